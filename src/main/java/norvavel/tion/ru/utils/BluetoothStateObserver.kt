/*
 * Watches the system-wide Bluetooth adapter state while the activity is in the foreground and
 * reports to one listener when Bluetooth turns off. The observer must be added to a lifecycle,
 * whose resume and pause events register and unregister the broadcast receiver. While the activity
 * is paused, no state changes are seen.
 */
package norvavel.tion.ru.utils

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Метод activity.registerReceiver позволяет узнать изменилось ли глобальное
 * состояние bluetooth-адаптера.
 */
class BluetoothStateObserver(private val activity: Activity) : LifecycleObserver {

    private val btAdapter = BluetoothAdapter.getDefaultAdapter()
    /**
     * Optional, so state changes are silently dropped until a listener is set.
     */
    private var listener: BluetoothStateListener? = null

    private val bluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent!!.action
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // Reads the adapter's current state directly, not the state carried in the
                // broadcast.
                val state = btAdapter.state
                // Only the final off state triggers the callback. Turning off, turning on and on
                // are ignored.
                if (state == BluetoothAdapter.STATE_OFF && listener != null) {
                    listener!!.onBluetoothDisconnected()
                }
            }
        }
    }

    /**
     * Registration and unregistration must stay paired: unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onStart() {
        activity.registerReceiver(bluetoothReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onStop() {
        activity.unregisterReceiver(bluetoothReceiver)
    }

    /**
     * Replaces any previously set listener; only one is notified.
     */
    fun setListener(bluetoothStateListener: BluetoothStateListener) {
        listener = bluetoothStateListener
    }

    interface BluetoothStateListener {
        /**
         * Состояние bluetooth-адаптера глобально изменилось - отключился.
         */
        fun onBluetoothDisconnected()
    }
}
