/*
 * Draws one purifier row: connection state, warning and error icons, timer, on/off switch, and the
 * mode, fan speed, lock and air quality badges. It forwards switch and icon taps to the fragment
 * listener. bindDevice stores the device and listeners in fields that every update method reads,
 * so none of them may run before the first bind. Toggling the switch writes the new state into the
 * Device model and replays the badge colours as an animation, while a full bind sets them at once.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.constants.air_quality.AirQualityAvailableDeviceValues;
import norvavel.tion.ru.data.converters.AirQualityConverter;
import norvavel.tion.ru.data.wrappers.device.DeviceWrapper;
import norvavel.tion.ru.presentation.availableDevices.AvailableDevicesFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class AvailablePurifierHolder extends AvailableDeviceHolder implements View.OnCreateContextMenuListener {

    /**
     * These fields are filled by ButterKnife.bind in the constructor, through
     * AvailablePurifierHolder_ViewBinding.
     */
    @BindView(R.id.img_timer_status)
    ImageView timerStatusImg;
    @BindView(R.id.switch_off)
    SwitchCompat switchOff;
    @BindView(R.id.img_warning)
    ImageView warningImg;
    @BindView(R.id.img_error)
    ImageView errorImg;
    @BindView(R.id.bluetooth_img)
    ImageView bluetoothImg;
    @BindView(R.id.title_no_connected)
    TextView titleNotConnected;
    @BindView(R.id.speed_fan_text)
    TextView speedFanText;
    @BindView(R.id.mode_img)
    ImageView modeImg;
    @BindView(R.id.lock_img)
    ImageView lockImg;
    @BindView(R.id.air_quality_img)
    ImageView airQualityImg;
    @BindView(R.id.air_quality_text)
    TextView airQualityText;
    @BindView(R.id.air_quality_view)
    View airQualityView;
    @BindView(R.id.device_controls_view)
    View deviceControlsView;
    @BindView(R.id.group_no_connected)
    Group groupNoConnected;
    private AvailableDevicesFragment.IOnDeviceItemClickedListener itemClickListener;
    private AvailableDevicesFragment.IOnCreateAnimatorListener animatorListener;
    /**
     * Null until the first bindDevice call, and the update methods dereference it without a check.
     */
    private CompositeBluetoothDevice compositeDevice;

    AvailablePurifierHolder(View itemView) {
        super(itemView);
        // Binding must happen before any update method touches the view fields.
        ButterKnife.bind(this, itemView);
        itemView.setOnCreateContextMenuListener(this);
    }

    /**
     * Returns false when the stored device or its error list is null or empty. Only an ERROR entry
     * counts; a list holding only WARNING entries gives false.
     */
    private boolean hasDeviceError() {
        Device deviceInfo = compositeDevice.getDevice();
        if (deviceInfo == null) {
            return false;
        }
        List<Device.ErrorWarning> errorWarning = deviceInfo.getErrorWarning();
        if (errorWarning == null || errorWarning.isEmpty()) {
            return false;
        }

        for (Device.ErrorWarning warning : errorWarning) {
            if (warning.getType() == Device.ErrorWarning.Type.ERROR) {
                return true;
            }
        }

        return false;
    }

    /**
     * The caller must pass a non-null list; updateWarningIcons checks for null and empty before
     * calling.
     */
    private boolean containsError(@NonNull List<Device.ErrorWarning> errorWarning) {
        for (Device.ErrorWarning warning : errorWarning) {
            if (warning.getType() == Device.ErrorWarning.Type.ERROR) {
                return true;
            }
        }
        return false;
    }

    private boolean containsWarning(@NonNull List<Device.ErrorWarning> errorWarning) {
        for (Device.ErrorWarning warning : errorWarning) {
            if (warning.getType() == Device.ErrorWarning.Type.WARNING) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    private AnimatorSet createModeAnimator(boolean deviceEnabled, boolean heaterEnabled) {
        // All eight stroke, text colour and colour filter transitions run in parallel over 250 ms,
        // so the mode, speed, lock and air quality badges change colour together.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                createStrokeAnimator(modeImg, deviceEnabled),
                createStrokeAnimator(speedFanText, deviceEnabled),
                createTextColorAnimator(speedFanText, deviceEnabled),
                createColorFilterAnimator(modeImg, deviceEnabled),
                createStrokeAnimator(lockImg, deviceEnabled),
                createColorFilterAnimator(lockImg, deviceEnabled),
                createTextColorAnimator(airQualityText, deviceEnabled),
                createStrokeAnimator(airQualityView, deviceEnabled)
        );
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.setDuration(250);

        return set;
    }

    @Override
    public void bindDevice(CompositeBluetoothDevice compositeDevice,
                           AvailableDevicesFragment.IOnDeviceItemClickedListener itemClickListener,
                           AvailableDevicesFragment.IOnCreateAnimatorListener animatorListener) {
        this.compositeDevice = compositeDevice;
        this.itemClickListener = itemClickListener;
        this.animatorListener = animatorListener;

        // The base holder's binding runs before the purifier-specific updates below.
        super.bindDevice(compositeDevice, itemClickListener, animatorListener);

        // updateConnectionState must come before updateWarningIcons. The first makes the switch
        // visible when the device is connected, and the second hides it again when an ERROR is
        // present; in the reverse order, a device with an error would keep its switch showing.
        updateConnectionState();
        updateWarningIcons();
        updateTimerStatus();

        Device deviceInfo = compositeDevice.getDevice();
        // The listener is removed first because CompoundButton reports programmatic changes as
        // well, so setChecked would otherwise fire the listener captured for the previously bound
        // device.
        switchOff.setOnCheckedChangeListener(null);
        switchOff.setChecked(deviceInfo.isEnable());
        switchOff.setOnCheckedChangeListener((buttonView, isChecked) ->
                onSwitchChanged(deviceInfo, itemClickListener, buttonView, isChecked));

        // No animation on a bind, so recycled rows show their final colours at once.
        updateControls(false);
    }

    private void onSwitchChanged(Device deviceInfo,
                                 AvailableDevicesFragment.IOnDeviceItemClickedListener itemClickListener,
                                 CompoundButton buttonView, boolean isChecked) {
        // Setting the switch back to unchecked calls this method again with false. hasDeviceError
        // is still true, and setChecked(false) on a switch that is already unchecked fires
        // nothing, so the call chain stops there and the model is left unchanged.
        if (hasDeviceError()) {
            switchOff.setChecked(false);
        } else {
            // The model is updated before updateControls so that the animation reads the new
            // isEnable value.
            deviceInfo.setEnable(isChecked);
            updateControls(true);
            // The position is read at tap time, not captured at bind time.
            itemClickListener.onSwitchOffClicked(getAdapterPosition(), isChecked);
        }
    }

    private void onWarningClicked(int adapterPosition, View view) {
        itemClickListener.onWarningClicked(adapterPosition);
    }

    private void onErrorClicked(int adapterPosition, View view) {
        itemClickListener.onErrorClicked(adapterPosition);
    }

    private void updateAirQualityColor() {
        Context context = itemView.getContext();
        Device deviceInfo = compositeDevice.getDevice();
        boolean isEnabled = deviceInfo.isEnable();
        int colorRes = isEnabled ? R.color.colorAccent : R.color.gray;
        int textColor = ContextCompat.getColor(context, colorRes);

        airQualityText.setTextColor(textColor);
        updateViewStroke(airQualityView, isEnabled);
    }

    private void updateAirQualityIcon() {
        Device deviceInfo = compositeDevice.getDevice();
        boolean isEnabled = deviceInfo.isEnable();
        DeviceWrapper deviceWrapper = new DeviceWrapper(deviceInfo);
        // Matches the wrapper's air quality constant to AirQualityAvailableDeviceValues by name.
        // valueOf throws IllegalArgumentException if no constant has that name.
        int iconDrawable = AirQualityAvailableDeviceValues.valueOf(
                deviceWrapper.getAirQuality().name())
                .getIconDrawable();
        // A disabled device shows one fixed icon, whatever the reading.
        airQualityImg.setImageResource(isEnabled ? iconDrawable : R.drawable.ic_air_quality_disabled);
    }

    private void updateViewStroke(View it, boolean isEnabled) {
        Context context = itemView.getContext();
        // The cast requires the view's background to be a GradientDrawable; setStroke then changes
        // that drawable in place.
        GradientDrawable borderDrawable = (GradientDrawable) it.getBackground();

        // getDimensionPixelOffset truncates the dimension to whole pixels.
        int strokeWidth = context.getResources().getDimensionPixelOffset(R.dimen.gap_2);
        int colorRes = isEnabled ? R.color.colorAccent : R.color.gray;
        int colorStroke = ContextCompat.getColor(context, colorRes);

        borderDrawable.setStroke(strokeWidth, colorStroke);
    }

    private void updateControls(boolean withAnimation) {
        Context context = itemView.getContext();
        Device deviceInfo = compositeDevice.getDevice();
        boolean isEnabled = deviceInfo.isEnable();

        // The animated path only recolours the badges. It does not call updateModeIcon,
        // updateSpeedFan or updateLockIcon, so the icon choice, speed text and lock visibility
        // stay as the last full bind left them.
        if (withAnimation) {
            playAnimation(isEnabled);
        } else {
            updateViewStroke(speedFanText, isEnabled);

            updateModeIcon();
            updateAirQualityColor();
            updateSpeedFan();
            updateLockIcon();

            int textColor = ContextCompat.getColor(context, isEnabled ? R.color.colorAccent : R.color.gray);
            speedFanText.setTextColor(textColor);
        }

        // These run on both paths, so the air quality icon swaps instantly even while the other
        // badges animate.
        updateAirQualityIcon();
        updateAirQualityVisibility(deviceInfo);
    }

    private void updateWarningIcons() {
        Device deviceInfo = compositeDevice.getDevice();
        List<Device.ErrorWarning> errorWarning = deviceInfo.getErrorWarning();

        // Both icons are hidden for a device that is unavailable or disconnected, even when its
        // list holds entries.
        if (!deviceInfo.isAvailable() || !deviceInfo.isConnected() || errorWarning == null || errorWarning.size() <= 0) {
            warningImg.setVisibility(View.GONE);
            errorImg.setVisibility(View.GONE);
        } else {
            // The position is captured once here, so if the row moves without being rebound, the
            // click listeners send the old position.
            int adapterPosition = getAdapterPosition();
            warningImg.setOnClickListener(view -> onWarningClicked(adapterPosition, view));
            errorImg.setOnClickListener(view -> onErrorClicked(adapterPosition, view));
            boolean containsWarning = containsWarning(errorWarning);
            boolean containsError = containsError(errorWarning);
            warningImg.setVisibility(containsWarning ? View.VISIBLE : View.GONE);
            errorImg.setVisibility(containsError ? View.VISIBLE : View.GONE);
            // This only hides the switch; updateConnectionState shows it again on the next bind.
            if (containsError) {
                switchOff.setVisibility(View.GONE);
            }
        }
    }

    private void updateLockIcon() {
        Context context = itemView.getContext();
        Device deviceInfo = compositeDevice.getDevice();
        boolean isEnabled = deviceInfo.isEnable();
        int textColor = ContextCompat.getColor(context, isEnabled ? R.color.colorAccent : R.color.gray);

        lockImg.setColorFilter(textColor);
        updateViewStroke(lockImg, isEnabled);

        boolean isLocked = deviceInfo.isLocked();
        lockImg.setVisibility(isLocked ? View.VISIBLE : View.GONE);
    }

    private void updateModeIcon() {
        Context context = itemView.getContext();

        Device deviceInfo = compositeDevice.getDevice();
        boolean isEnabled = deviceInfo.isEnable();
        boolean isAutoMode = deviceInfo.isAutoMode();
        boolean isNightMode = deviceInfo.isNightMode();
        // Auto mode wins when both flags are set. With neither flag set, the night icon is loaded
        // but the view is hidden.
        boolean isModeActive = isAutoMode || isNightMode;
        int drawableRes = isAutoMode ? R.drawable.ic_auto_mode : R.drawable.ic_night_mode;

        modeImg.setImageResource(drawableRes);
        modeImg.setVisibility(isModeActive ? View.VISIBLE : View.GONE);

        int colorRes = isEnabled ? R.color.colorAccent : R.color.gray;
        modeImg.setColorFilter(ContextCompat.getColor(context, colorRes));
        updateViewStroke(modeImg, isEnabled);
    }

    private void updateSpeedFan() {
        String s = String.valueOf(compositeDevice.getDevice().getSpeedFan());
        speedFanText.setText(s);
    }

    private void updateTimerStatus() {
        Device deviceInfo = compositeDevice.getDevice();
        // Unlike the other updates this one tolerates a null device. A timer value of 0 shows no
        // icon.
        boolean isTimerEnabled = deviceInfo != null
                && deviceInfo.isConnected()
                && deviceInfo.getTimer() != 0;
        timerStatusImg.setVisibility(isTimerEnabled ? View.VISIBLE : View.GONE);
    }

    private void updateAirQualityVisibility(Device deviceInfo) {
        // Hides the whole air quality badge while AirQualityConverter reports the sensor as
        // initializing for the current PM value.
        boolean isSensorInit = AirQualityConverter.isSensorInitializing(deviceInfo.getPmValue());

        airQualityView.setVisibility(isSensorInit ? View.GONE : View.VISIBLE);
    }

    private void updateConnectionState() {
        Device deviceInfo = compositeDevice.getDevice();
        boolean isConnected = deviceInfo.isConnected();
        boolean isAvailable = deviceInfo.isAvailable();

        switchOff.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        deviceControlsView.setVisibility(isConnected ? View.VISIBLE : View.GONE);

        // There are three outcomes. Available gives the accent-coloured connecting text, with the
        // group shown only while not connected. Neither available nor connected gives the red
        // not-found text, with the group shown. Connected but not available matches neither
        // branch, so the text, icon and group keep whatever an earlier bind set.
        if (isAvailable) {
            titleNotConnected.setText(R.string.available_devices_connecting);
            titleNotConnected.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorAccent));
            bluetoothImg.setImageResource(R.drawable.ic_bluetooth);
            groupNoConnected.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        }

        if (!isAvailable && !isConnected) {
            titleNotConnected.setText(R.string.available_devices_not_found);
            titleNotConnected.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
            bluetoothImg.setImageResource(R.drawable.ic_bluetooth_not_active);
            groupNoConnected.setVisibility(View.VISIBLE);
        }
    }

    private void playAnimation(boolean isEnabled) {
        boolean heaterEnabled = compositeDevice.getDevice().isHeaterEnabled();
        AnimatorSet set = createModeAnimator(isEnabled, heaterEnabled);
        // The listener receives the set and the row position before start, so it can keep or
        // cancel the running animation.
        animatorListener.onCreateAnimator(set, getAdapterPosition());
        set.start();
    }
}
