/*
 * Renders one row of the available-devices list and builds on the base holder, which handles the
 * avatar, the title, card clicks and the context menu. bindDevice stores the device and listeners
 * and lets the superclass fill the avatar and name. It then sets the connection groups, the error
 * and warning badges, the timer badge, the air-intake icon, the fan speed, the row visibility and
 * the power switch, and paints the final colors without animation. When the user flips the switch,
 * the new enabled flag is written into the device model. The colors then animate for 250 ms, with
 * the AnimatorSet handed to the animator listener before it starts, and the change is reported to
 * the click listener with the adapter position. Every update method reads the device field, so
 * bindDevice must set it before any of them runs.
 */
package norvavel.tion.ru.presentation.availableDevices.adapter;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.presentation.availableDevices.AvailableDevicesFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class AvailableBreezerHolder extends AvailableDeviceHolder implements View.OnCreateContextMenuListener {

    @BindView(R.id.air_intake_img)
    ImageView airIntakeImg;
    @BindView(R.id.speed_fan_text)
    TextView speedFanText;
    @BindView(R.id.switch_off)
    SwitchCompat switchOff;
    @BindView(R.id.temperature_img)
    ImageView temperatureImg;
    @BindView(R.id.title_device)
    TextView titleDevice;
    @BindView(R.id.title_no_connected)
    TextView titleNotConnected;
    @BindView(R.id.available_device_card)
    CardView cardDevice;
    @BindView(R.id.item_available_device_lay)
    ConstraintLayout deviceLay;
    @BindView(R.id.bluetooth_img)
    ImageView bluetoothImg;
    @BindView(R.id.img_warning)
    ImageView warningImg;
    @BindView(R.id.img_error)
    ImageView errorImg;
    @BindView(R.id.img_timer_status)
    ImageView timerStatusImg;
    @BindView(R.id.group_device_attributes)
    Group groupAttributes;
    @BindView(R.id.group_device_attributes_lite)
    Group groupAttributesLite;
    @BindView(R.id.group_no_connected)
    Group groupNoConnected;

    private AvailableDevicesFragment.IOnDeviceItemClickedListener itemClickListener;
    /**
     * This holder's own copy of the bound device, read by every update method here; the superclass
     * keeps a separate private copy, which super.bindDevice sets from the same argument.
     */
    private CompositeBluetoothDevice device;

    /**
     * Receives each AnimatorSet, together with the adapter position, before the set is started.
     */
    private AvailableDevicesFragment.IOnCreateAnimatorListener animatorListener;

    AvailableBreezerHolder(View view) {
        super(view);
        // ButterKnife picks the binding class from the runtime class, so this fills this class's
        // view fields, the superclass's view fields and the card click listener.
        ButterKnife.bind(this, view);

        // This class does not override onCreateContextMenu, so long presses build the superclass's
        // menu.
        view.setOnCreateContextMenuListener(this);
    }

    @Override
    public void bindDevice(CompositeBluetoothDevice device, AvailableDevicesFragment.IOnDeviceItemClickedListener itemClickListener, AvailableDevicesFragment.IOnCreateAnimatorListener animatorListener) {
        this.device = device;
        this.itemClickListener = itemClickListener;
        this.animatorListener = animatorListener;

        super.bindDevice(device, itemClickListener, animatorListener);

        // The connection state runs first because it sets the switch visibility from the
        // connection alone; updateErrorWarning may then hide the switch again. In the reverse
        // order a connected device with an error would show its switch.
        updateConnectionState();
        updateErrorWarning();
        updateTimerStatus();

        // The air-intake icon is set only for the three breezer types, and only when a position is
        // known, because updateAirIntakeIcon switches on that value; the icon is blue when the
        // device is enabled and gray otherwise.
        if (isBreezerType(device.getDeviceType())) {
            if (device.getDevice().getAirIntake() != null) updateAirIntakeIcon(device.getDevice().isEnable());
        }

        speedFanText.setText(String.valueOf(device.getDevice().getSpeedFan()));

        // A row whose device is flagged as not visible stays in the adapter but collapses to GONE.
        itemView.setVisibility(device.getDevice().isVisibleInList() ? View.VISIBLE : View.GONE);

        // The listener is removed before setChecked, so that restoring the state from the model on
        // a recycled row does not run onSwitchChanged and report a toggle the user never made.
        switchOff.setOnCheckedChangeListener(null);
        switchOff.setChecked(device.getDevice().isEnable());
        // The lambda captures this bind's device and listener, so a later rebind replaces it with
        // one for the new device.
        switchOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSwitchChanged(device, itemClickListener, buttonView, isChecked);
        });

        // The final colors are painted directly on bind; only a user toggle animates.
        updateColors(false);
    }

    /**
     * Returns true for BR_3S, BR_4S and BR_DEMO and false for every other type; deviceType must
     * not be null, since a switch on a null enum throws.
     */
    private boolean isBreezerType(DeviceType deviceType) {
        switch (deviceType) {
            case BR_3S:
            case BR_4S:
            case BR_DEMO:
                return true;

        }
        return false;
    }

    /**
     * Unlike hasError, this accepts a null device model or a null or empty list and returns false
     * for them; otherwise it returns true at the first ERROR entry.
     */
    private boolean hasDeviceError(CompositeBluetoothDevice device) {
        if (device.getDevice() == null || device.getDevice().getErrorWarning() == null
                || device.getDevice().getErrorWarning().isEmpty()) {
            return false;
        } else {
            for (Device.ErrorWarning errorWarning : device.getDevice().getErrorWarning()) {
                if (errorWarning.getType() == Device.ErrorWarning.Type.ERROR) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The list must be non-null, which updateErrorWarning checks first; an empty list gives false.
     */
    private boolean hasError(@NonNull List<Device.ErrorWarning> errorWarnings) {
        for (Device.ErrorWarning errorWarning : errorWarnings) {
            if (errorWarning.getType() == Device.ErrorWarning.Type.ERROR) {
                return true;
            }
        }

        return false;
    }

    /**
     * This scans the same list as hasError, so a list holding both kinds makes both badges
     * visible.
     */
    private boolean hasWarning(@NonNull List<Device.ErrorWarning> errorWarnings) {
        for (Device.ErrorWarning errorWarning : errorWarnings) {
            if (errorWarning.getType() == Device.ErrorWarning.Type.WARNING) {
                return true;
            }
        }

        return false;
    }

    /**
     * Plays four animators together: the strokes of the air intake and the fan speed, the
     * temperature stroke and the fan text color. With reverse true they run from gray to accent
     * and with false from accent to gray. The temperature stroke goes toward accent only when the
     * heater is also enabled; otherwise it animates toward gray.
     */
    @NonNull
    private AnimatorSet createAttributesAnimator(boolean reverse, boolean heaterEnabled) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                createStrokeAnimator(airIntakeImg, reverse),
                createStrokeAnimator(speedFanText, reverse),
                createStrokeAnimator(temperatureImg, heaterEnabled && reverse),
                createTextColorAnimator(speedFanText, reverse)
        );
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());

        // The duration is set on the set, so it applies to each of the four child animators.
        animatorSet.setDuration(250);
        return animatorSet;
    }

    /**
     * If the device has any ERROR entry, the switch is forced back off and nothing is written or
     * reported. setChecked(false) calls this listener again with isChecked false, and that call
     * returns early here too.
     */
    private void onSwitchChanged(CompositeBluetoothDevice device, AvailableDevicesFragment.IOnDeviceItemClickedListener itemClickListener, CompoundButton buttonView, boolean isChecked) {
        if (hasDeviceError(device)) {
            switchOff.setChecked(false);
            return;
        }

        // The model must change before updateColors, because animateState reads isEnable to choose
        // the direction of the animation.
        device.getDevice().setEnable(isChecked);
        updateColors(true);
        itemClickListener.onSwitchOffClicked(getAdapterPosition(), isChecked);
    }

    /**
     * The position was read when updateErrorWarning ran during the bind, not at the time of the
     * click; the view argument is not used.
     */
    private void onWarningClick(int position, View view) {
        itemClickListener.onWarningClicked(position);
    }

    private void onErrorClick(int position, View view) {
        itemClickListener.onErrorClicked(position);
    }

    /**
     * Chooses the blue or gray drawable for OPEN, MIXED or CLOSED; any other value leaves the
     * current image. The air-intake value must not be null, which both callers check first.
     */
    private void updateAirIntakeIcon(boolean active) {
        Device.AirIntake pos = device.getDevice().getAirIntake();
        Context context = this.itemView.getContext();
        switch (pos) {
            case OPEN:
                airIntakeImg.setImageDrawable(VectorDrawableCompat.create(context.getResources(),
                        active ? R.drawable.ic_item_airtake_street_blue : R.drawable.ic_item_airtake_street_gray, null));
                break;
            case MIXED:
                airIntakeImg.setImageDrawable(VectorDrawableCompat.create(context.getResources(),
                        active ? R.drawable.ic_item_airtake_mixed_blue : R.drawable.ic_item_airtake_mixed_gray, null));
                break;
            case CLOSED:
                airIntakeImg.setImageDrawable(VectorDrawableCompat.create(context.getResources(),
                        active ? R.drawable.ic_item_airtake_room_blue : R.drawable.ic_item_airtake_room_gray, null));
                break;
        }
    }

    /**
     * The view's background must be a GradientDrawable, or the cast throws; the stroke width comes
     * from gap_2 and the color is accent when active and gray otherwise.
     */
    private void updateViewStroke(View view, boolean active) {
        Context context = itemView.getContext();

        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setStroke(context.getResources().getDimensionPixelOffset(R.dimen.gap_2),
                ContextCompat.getColor(context, active ? R.color.colorAccent : R.color.gray));
    }

    /**
     * With animate true this only hands off to animateState. Otherwise it sets the end colors
     * directly, and the temperature counts as active only when both the heater and the device are
     * enabled. For example, enabled with the heater off gives accent for the air intake and fan,
     * and gray for the temperature.
     */
    private void updateColors(boolean animate) {
        Context context = itemView.getContext();

        if (animate) {
            // isEnable is passed as the direction: true animates from gray to accent.
            animateState(device.getDevice().isEnable());
            return;
        }

        updateViewStroke(airIntakeImg, device.getDevice().isEnable());
        updateViewStroke(speedFanText, device.getDevice().isEnable());
        updateViewStroke(temperatureImg, device.getDevice().isHeaterEnabled() && device.getDevice().isEnable());

        updateTemperatureIcon(temperatureImg, device.getDevice().isHeaterEnabled() && device.getDevice().isEnable());
        speedFanText.setTextColor(ContextCompat.getColor(context, device.getDevice().isEnable() ? R.color.colorAccent : R.color.gray));
    }

    /**
     * Badges show only for a device that is available and connected and has a non-empty list;
     * otherwise both are hidden. An error hides the switch, but nothing here shows it again;
     * updateConnectionState sets it on the next bind.
     */
    private void updateErrorWarning() {
        Device loadedDevice = device.getDevice();
        if (loadedDevice.isAvailable() && loadedDevice.isConnected() && loadedDevice.getErrorWarning() != null && loadedDevice.getErrorWarning().size() > 0) {
            // The position is captured now, so a row that moves without a rebind reports its old
            // position on a badge click.
            int pos = this.getAdapterPosition();
            warningImg.setOnClickListener(v -> onWarningClick(pos, v));
            errorImg.setOnClickListener(v -> onErrorClick(pos, v));
            boolean error = hasError(loadedDevice.getErrorWarning());
            boolean warning = hasWarning(loadedDevice.getErrorWarning());

            warningImg.setVisibility(warning ? View.VISIBLE : View.GONE);
            errorImg.setVisibility(error ? View.VISIBLE : View.GONE);

            if (error) switchOff.setVisibility(View.GONE);

        } else {
            warningImg.setVisibility(View.GONE);
            errorImg.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter hides the field of the same name; callers pass the temperatureImg field.
     */
    private void updateTemperatureIcon(@NonNull ImageView temperatureImg, boolean isColor) {
        temperatureImg.setImageDrawable(VectorDrawableCompat.create(itemView.getContext().getResources(),
                isColor ? R.drawable.ic_temperature_blue : R.drawable.ic_temperature_gray, null));
    }

    /**
     * The badge is visible only when a timer status exists and the device is connected. The image
     * still follows ACTIVE or WAIT while the badge is hidden, and any other status keeps the
     * previous image.
     */
    private void updateTimerStatus() {
        timerStatusImg.setVisibility(device.getTimerStatus() != null && device.getDevice().isConnected() ? View.VISIBLE : View.GONE);

        if (device.getTimerStatus() != null) {
            switch (device.getTimerStatus()) {
                case ACTIVE:
                    timerStatusImg.setImageResource(R.drawable.ic_timer_is_active);
                    break;
                case WAIT:
                    timerStatusImg.setImageResource(R.drawable.ic_timer_is_waiting);
                    break;
            }
        }
    }

    /**
     * For the breezer types, the full attribute group, the lite group and the switch all follow
     * the connection; for other types the full group is always hidden. Then an available device
     * gets the accent "connecting" label, shown only while it is not connected. A device neither
     * available nor connected gets the red "not found" label and the inactive Bluetooth icon. An
     * unavailable but connected device changes neither the label nor the group.
     */
    private void updateConnectionState() {
        if (device.getDeviceType() == DeviceType.BR_3S ||
                device.getDeviceType() == DeviceType.BR_4S ||
                device.getDeviceType() == DeviceType.BR_DEMO) {
            groupAttributes.setVisibility(device.getDevice().isConnected() ? View.VISIBLE : View.GONE);
            switchOff.setVisibility(device.getDevice().isConnected() ? View.VISIBLE : View.GONE);
            groupAttributesLite.setVisibility(device.getDevice().isConnected() ? View.VISIBLE : View.GONE);
        } else {
            groupAttributes.setVisibility(View.GONE);
            groupAttributesLite.setVisibility(device.getDevice().isConnected() ? View.VISIBLE : View.GONE);
            switchOff.setVisibility(device.getDevice().isConnected() ? View.VISIBLE : View.GONE);
        }
        if (device.getDevice().isAvailable()) {
            titleNotConnected.setText(R.string.available_devices_connecting);
            titleNotConnected.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorAccent));
            bluetoothImg.setImageResource(R.drawable.ic_bluetooth);
            groupNoConnected.setVisibility(!device.getDevice().isConnected() ? View.VISIBLE : View.GONE);
        }

        if (!device.getDevice().isAvailable() && !device.getDevice().isConnected()) {
            titleNotConnected.setText(R.string.available_devices_not_found);
            titleNotConnected.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
            bluetoothImg.setImageResource(R.drawable.ic_bluetooth_not_active);
            groupNoConnected.setVisibility(View.VISIBLE);
        }
    }

    /**
     * reversed is the new enabled state. The temperature and air-intake icons swap at once, while
     * the strokes and text color animate toward the same state.
     */
    private void animateState(boolean reversed) {
        updateTemperatureIcon(temperatureImg, device.getDevice().isHeaterEnabled() && device.getDevice().isEnable());

        if ((device.getDeviceType() == DeviceType.BR_3S || device.getDeviceType() == DeviceType.BR_4S ||
                device.getDeviceType() == DeviceType.BR_DEMO) && device.getDevice().getAirIntake() != null)
            updateAirIntakeIcon(reversed);

        AnimatorSet animator = createAttributesAnimator(reversed, device.getDevice().isHeaterEnabled());
        // The listener gets the set before start, with the current adapter position.
        animatorListener.onCreateAnimator(animator, getAdapterPosition());
        animator.start();
    }
}
