/*
 * Shows found Bluetooth devices as rows and reports taps on them to a listener supplied by the
 * fragment. Each row gets a name, a logo and an info text chosen by device type. onBindViewHolder
 * stores the row position in the holder, and bindItem reads that position once and captures it in
 * three click handlers. The add and more buttons pass the position to the listener, and a tap on
 * the card expands or collapses the info text while the arrow rotates. The adapter keeps the
 * caller's list by reference, so the count and every bind read its current contents.
 */
package norvavel.tion.ru.presentation.addDevices.adapter;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.repository.SavedDevicesRepository;
import norvavel.tion.ru.presentation.addDevices.AddDevicesFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class AddDevicesAdapter extends RecyclerView.Adapter<AddDevicesAdapter.DeviceViewHolder> {

    /**
     * This is the caller's own list, not a copy, so row positions index into whatever it holds at
     * bind or click time.
     */
    private List<CompositeBluetoothDevice> devices;
    private AddDevicesFragment.IAddDeviceItemClickedListener itemClickListener;

    public AddDevicesAdapter(@NonNull List<CompositeBluetoothDevice> dataList, AddDevicesFragment.IAddDeviceItemClickedListener itemClickListener) {
        this.devices = dataList;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Animates the rotation property from the view's current angle to the given absolute angle
     * over 250 ms. Calling it with 180 turns the arrow half a turn, and calling it with 0 turns it
     * back. A call made mid-animation starts from wherever the view currently is.
     */
    private void rotateView(@NonNull View view, int degree) {
        ObjectAnimator animation =
                ObjectAnimator.ofFloat(view, "rotation", degree);
        animation.setDuration(250);
        animation.start();
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.founded_device_card)
        ViewGroup itemRootLay;
        @BindView(R.id.title_device)
        TextView title;
        @BindView(R.id.logo_device_img)
        ImageView logoDeviceImg;
        @BindView(R.id.text_info)
        TextView infoText;
        @BindView(R.id.btn_add_device)
        ImageButton addDeviceImgBtn;
        @BindView(R.id.img_arrow)
        ImageView arrowImg;
        @BindView(R.id.btn_more)
        Button moreBtn;
        /**
         * onBindViewHolder sets this just before bindItem. It stays NO_POSITION until the holder
         * is first bound.
         */
        private int boundPosition = RecyclerView.NO_POSITION;

        private void onAddDeviceClicked(int position, View v) {
            itemClickListener.deviceItemClicked(position);
        }

        private void onMoreClicked(int position, View v) {
            itemClickListener.moreBtnClicked(position);
        }

        /**
         * The visibility of infoText serves as the expanded state, and GONE means collapsed.
         * Expanding shows the more button for every type except BR_DEMO and turns the arrow to
         * 180. Collapsing hides both views and turns the arrow back to 0.
         */
        private void toggleDetails(int position, View v) {
            if (infoText.getVisibility() == View.GONE) {
                infoText.setVisibility(View.VISIBLE);
                moreBtn.setVisibility(devices.get(position).getDeviceType() == DeviceType.BR_DEMO ? View.GONE : View.VISIBLE);
                rotateView(arrowImg, 180);
            } else {
                infoText.setVisibility(View.GONE);
                moreBtn.setVisibility(View.GONE);
                rotateView(arrowImg, 0);
            }
        }

        DeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The device type picks a matching text and vector logo. A type not listed falls to the
         * default case and sets nothing, so the row keeps the text and logo from an earlier bind
         * of this holder.
         */
        private void bindTypeInfo(int position) {
            switch (devices.get(position).getDeviceType()) {
                case BR_LITE:
                    infoText.setText(R.string.search_devices_info_lite);
                    logoDeviceImg.setImageDrawable(VectorDrawableCompat.create(logoDeviceImg.getResources(), R.drawable.logo_breezer_lite_device, null));
                    break;
                case BR_3S:
                    infoText.setText(R.string.search_devices_info_3s);
                    logoDeviceImg.setImageDrawable(VectorDrawableCompat.create(logoDeviceImg.getResources(), R.drawable.logo_breezer_3s_device, null));
                    break;
                case BR_4S:
                    infoText.setText(R.string.search_devices_info_4s);
                    logoDeviceImg.setImageDrawable(VectorDrawableCompat.create(logoDeviceImg.getResources(), R.drawable.logo_breezer_4s_device, null));
                    break;
                case BR_DEMO:
                    infoText.setText(R.string.search_devices_info_demo);
                    logoDeviceImg.setImageDrawable(VectorDrawableCompat.create(logoDeviceImg.getResources(), R.drawable.logo_breezer_demo_device, null));
                    break;
                case IQ_200:
                    infoText.setText(R.string.search_devices_info_iq200);
                    logoDeviceImg.setImageDrawable(VectorDrawableCompat.create(logoDeviceImg.getResources(), R.drawable.logo_purifier_iq200_device, null));
                    break;
                case IQ_400:
                    infoText.setText(R.string.search_devices_info_iq400);
                    logoDeviceImg.setImageDrawable(VectorDrawableCompat.create(logoDeviceImg.getResources(), R.drawable.logo_purifier_iq400_device, null));
                    break;
                default:
                    break;
            }
        }

        /**
         * Holders are reused across rows, so every bind rewrites the title, resets the row to
         * collapsed and replaces all three click listeners with ones that capture the new
         * position.
         */
        public void bindItem() {
            // Read once per bind and captured by the listeners below. This is the position given
            // to onBindViewHolder.
            int position = boundPosition;
            // If the position is outside the list, the first devices.get throws before any view
            // changes. The row then keeps the title, listeners and state from its previous bind.
            try {
                title.setText(SavedDevicesRepository.getNameByType(title.getContext(), devices.get(position).getDeviceType()));
                addDeviceImgBtn.setOnClickListener(v -> onAddDeviceClicked(position, v));
                // These resets undo an expanded state left by whatever row this holder showed
                // before.
                infoText.setVisibility(View.GONE);
                moreBtn.setVisibility(View.GONE);
                // Sets the rotation instantly, with no animation, so a recycled row never shows a
                // turned arrow.
                arrowImg.setRotation(0);
                moreBtn.setOnClickListener(v -> onMoreClicked(position, v));
                itemRootLay.setOnClickListener(v -> toggleDetails(position, v));
                bindTypeInfo(position);
            }catch (IndexOutOfBoundsException e){
                // Positions no longer in the list are ignored
            }
        }
    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list on each call.
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        // The holder is given the position argument before binding.
        holder.boundPosition = position;
        holder.bindItem();
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is
        // passed so that the layout's params are resolved against it.
        View view = layoutInflater.inflate(R.layout.item_founded_device, parent, false);
        return new DeviceViewHolder(view);
    }

}
