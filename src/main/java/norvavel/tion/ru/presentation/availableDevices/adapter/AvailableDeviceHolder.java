/*
 * Base row holder for the available-devices list. On bind it shows the device name and either its
 * avatar file, loaded by Glide with a circle crop and the size given to setSize, or a default logo
 * for its type. Card clicks go to the listener with the adapter position and the logo and title
 * views, and a long press builds a context menu from the device's state. It also supplies color
 * animators between gray and accent, which subclasses combine. Clicks and the menu read the stored
 * device and listener, so bindDevice must run first.
 */
package norvavel.tion.ru.presentation.availableDevices.adapter;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.presentation.availableDevices.AvailableDevicesFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

abstract class AvailableDeviceHolder
        extends RecyclerView.ViewHolder
        implements View.OnCreateContextMenuListener {

    @BindView(R.id.logo_device_img)
    ImageView logoDeviceImg;
    @BindView(R.id.title_device)
    TextView titleDevice;

    /**
     * Zero until setSize is called; loadAvatar reads them when it builds each request, so setSize
     * should come before bindDevice.
     */
    private int width, height;

    private AvailableDevicesFragment.IOnDeviceItemClickedListener itemClickListener;
    private CompositeBluetoothDevice device;

    AvailableDeviceHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        view.setOnCreateContextMenuListener(this);
    }

    public void bindDevice(CompositeBluetoothDevice device,
                           AvailableDevicesFragment.IOnDeviceItemClickedListener itemClickListener,
                           AvailableDevicesFragment.IOnCreateAnimatorListener animatorListener) {

        this.device = device;
        this.itemClickListener = itemClickListener;

        bindAvatar();

        titleDevice.setText(device.getName());
    }

    private void bindAvatar() {
        // TextUtils.isEmpty treats null and an empty path alike, and both fall back to the default
        // logo.
        if (TextUtils.isEmpty(device.getAvatarFilePath())) {
            bindDefaultLogo(device.getDeviceType());
        } else {
            loadAvatar(Uri.parse(device.getAvatarFilePath()));
        }
    }

    private void loadAvatar(@NonNull Uri avatar) {
        RequestBuilder<Drawable> request = Glide.with(itemView.getContext()).load(avatar);
        request = request.apply(RequestOptions.overrideOf(width, height));
        request.apply(RequestOptions.circleCropTransform())
                .into(logoDeviceImg);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * With switchValue true the filter runs from gray to accent, and with false from accent to
     * gray. ObjectAnimator sets the "colorFilter" property through setColorFilter(int) on each
     * frame.
     */
    protected Animator createColorFilterAnimator(ImageView imageView, boolean switchValue) {
        Context context = itemView.getContext();
        @SuppressLint("RestrictedApi") ObjectAnimator anim = ObjectAnimator.ofObject(
                imageView,
                "colorFilter",
                new ArgbEvaluator(),
                switchValue ? ContextCompat.getColor(context, R.color.gray) : ContextCompat.getColor(context, R.color.colorAccent),
                switchValue ? ContextCompat.getColor(context, R.color.colorAccent) : ContextCompat.getColor(context, R.color.gray)
        );

        return anim;
    }

    /**
     * The background must be a GradientDrawable. Each frame sets the stroke again at gap_2 width
     * with the current interpolated color; true runs from gray to accent.
     */
    protected Animator createStrokeAnimator(View view, boolean switchValue) {
        Context context = itemView.getContext();

        final GradientDrawable drawable = ((GradientDrawable) view.getBackground());

        ValueAnimator animator = ValueAnimator.ofObject(
                new ArgbEvaluator(),
                switchValue ? ContextCompat.getColor(context, R.color.gray) : ContextCompat.getColor(context, R.color.colorAccent),
                switchValue ? ContextCompat.getColor(context, R.color.colorAccent) : ContextCompat.getColor(context, R.color.gray)
        );
        animator.addUpdateListener(animation -> {
            drawable.setStroke(context.getResources().getDimensionPixelOffset(R.dimen.gap_2),
                    (int) animation.getAnimatedValue());
        });

        return animator;
    }

    /**
     * ObjectAnimator calls setTextColor(int) with each interpolated color, in the same direction
     * as the other two animators.
     */
    protected Animator createTextColorAnimator(TextView textView, boolean switchValue) {
        Context context = itemView.getContext();

        @SuppressLint("RestrictedApi") ObjectAnimator anim = ObjectAnimator.ofObject(
                textView,
                "textColor",
                new ArgbEvaluator(),
                switchValue ? ContextCompat.getColor(context, R.color.gray) : ContextCompat.getColor(context, R.color.colorAccent),
                switchValue ? ContextCompat.getColor(context, R.color.colorAccent) : ContextCompat.getColor(context, R.color.gray)
        );
        return anim;
    }

    /**
     * Any type not listed keeps icon at 0, and that value goes to setImageResource.
     */
    private void bindDefaultLogo(@NonNull DeviceType deviceType) {
        int icon = 0;
        switch (deviceType) {
            case BR_3S:
                icon = R.drawable.logo_breezer_3s_device;
                break;
            case BR_LITE:
                icon = R.drawable.logo_breezer_lite_device;
                break;
            case BR_4S:
                icon = R.drawable.logo_breezer_4s_device;
                break;
            case BR_DEMO:
                icon = R.drawable.logo_breezer_demo_device;
                break;
            case IQ_200:
                icon = R.drawable.logo_purifier_iq200_device;
                break;
            case IQ_400:
                icon = R.drawable.logo_purifier_iq400_device;
                break;
        }
        logoDeviceImg.setImageResource(icon);
    }

    @OnClick(R.id.available_device_card)
    void onCardClick() {
        // The position is read at click time.
        itemClickListener.onDeviceItemClicked(getAdapterPosition(), logoDeviceImg, titleDevice);
    }

    /**
     * Each item's group id is the adapter position, so the menu handler can tell which row was
     * pressed. Delete (id 1) is always added, and settings (id 0) only for a non-BR_DEMO device
     * that is enabled and connected. For example, a BR_4S that is enabled but disconnected gets
     * only delete.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        int position = this.getAdapterPosition();
        boolean isEnabled = device.getDevice().isEnable();
        boolean isConnected = device.getDevice().isConnected();
        menu.add(position, 1, 0, R.string.available_devices_menu_delete);
        if (device.getDeviceType() != DeviceType.BR_DEMO && isEnabled && isConnected) {
            menu.add(position, 0, 0, R.string.available_devices_menu_settings);
        }
    }
}
