/*
 * Wraps a Kotlin lambda as a CompoundButton checked-change listener, passing each button and its
 * new checked state straight through.
 */
package norvavel.tion.ru.presentation.controlDevice

import android.widget.CompoundButton

internal class CheckedChangeForwarder(
    private val callback: (CompoundButton, Boolean) -> Unit
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = callback(button, isChecked)
}
