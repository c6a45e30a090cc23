/*
 * Feeds a RecyclerView with nearby CompositeBluetoothDevice entries, choosing a breezer or
 * purifier row layout from each entry's DeviceType. The constructor reads the square avatar size
 * once from resources. Each bind then hands that size, the device and both fragment listeners to
 * the row holder, which does its own drawing and click handling.
 */
package norvavel.tion.ru.presentation.availableDevices.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.presentation.availableDevices.AvailableDevicesFragment;

import java.util.List;

public class AvailableDevicesAdapter extends RecyclerView.Adapter<AvailableDeviceHolder> {

    /**
     * View type ids. TYPE_BREEZER is 0, the same value RecyclerView.Adapter returns by default
     * from getItemViewType.
     */
    private static final int TYPE_BREEZER = 0;
    private static final int TYPE_PURIFIER = 1;

    private Context context;
    /**
     * Held by reference, so items the caller adds to or removes from this list show up in
     * getItemCount on the next layout pass.
     */
    public List<CompositeBluetoothDevice> availableDevices;
    int avatarHeight;
    int avatarWidth;
    private final AvailableDevicesFragment.IOnDeviceItemClickedListener itemClickListener;
    private final AvailableDevicesFragment.IOnCreateAnimatorListener animatorListener;

    public AvailableDevicesAdapter(List<CompositeBluetoothDevice> availableDevices,
                                   AvailableDevicesFragment.IOnDeviceItemClickedListener listener,
                                   AvailableDevicesFragment.IOnCreateAnimatorListener animatorListener,
                                   Context context) {
        this.availableDevices = availableDevices;
        this.itemClickListener = listener;
        this.animatorListener = animatorListener;
        this.context = context;
        // Must run after context is assigned above, because it reads resources through it.
        computeAvatarSize();
    }

    private void computeAvatarSize() {
        avatarWidth = context.getResources().getDimensionPixelSize(R.dimen.device_avatar_size);
        // Avatars are square: a 48px dimension, for example, gives 48 by 48.
        avatarHeight = avatarWidth;
    }

    @Override
    public int getItemCount() {
        return availableDevices.size();
    }

    @Override
    public int getItemViewType(int position) {
        DeviceType deviceType = availableDevices.get(position).getDeviceType();

        // Device types without a case fall to the default, which returns 0 and so gets the breezer
        // layout.
        switch (deviceType) {
            case BR_LITE:
            case BR_3S:
                return TYPE_BREEZER;
            case BR_DEMO:
                return TYPE_BREEZER;
            case IQ_200:
            case IQ_400:
                return TYPE_PURIFIER;
            default:
                return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public AvailableDeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AvailableDeviceHolder holder;
        switch (viewType) {
            case TYPE_BREEZER: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_available_breezer, parent, false);

                holder = new AvailableBreezerHolder(view);
                break;
            }
            case TYPE_PURIFIER: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_available_purifier, parent, false);

                holder = new AvailablePurifierHolder(view);
                break;
            }
            // getItemViewType produces only 0 and 1, so reaching this means the two methods
            // disagree about view types.
            default:
                throw new RuntimeException("Provided wrong ViewHolder type");
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AvailableDeviceHolder holder, int position) {
        // For a null list or a position past the end, binding is skipped and the holder keeps
        // whatever it showed before.
        if (availableDevices != null && availableDevices.size() > position) {
            CompositeBluetoothDevice availableDevice = availableDevices.get(position);
            if (availableDevice != null) {
                // Size and listeners are applied again on every bind, because the holder may be
                // recycled from another position.
                holder.setSize(avatarHeight, avatarWidth);
                holder.bindDevice(availableDevices.get(position), itemClickListener, animatorListener);
            }
        }
    }
}
