/*
 * Fills each @BindView field of AvailablePurifierHolder from the row view and clears the fields
 * again, on top of the base holder's binding. The constructor lets the superclass resolve the base
 * fields first, then looks up each purifier id in source and checks its type. unbind nulls the
 * purifier fields before the base ones, and may run only once per binding.
 */
package norvavel.tion.ru.presentation.availableDevices.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import norvavel.tion.ru.R;

import butterknife.internal.Utils;

public class AvailablePurifierHolder_ViewBinding extends AvailableDeviceHolder_ViewBinding {
    /**
     * Holds the holder until unbind. A null value here marks the bindings as already cleared.
     */
    private AvailablePurifierHolder target;

    @UiThread
    public AvailablePurifierHolder_ViewBinding(AvailablePurifierHolder target, View source) {
        // Base fields are bound before the purifier fields, mirroring unbind, which clears the
        // purifier fields before calling super.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent
        // from source or the view has another class. The layout and the field types must therefore
        // agree.
        target.timerStatusImg = Utils.findRequiredViewAsType(source, R.id.img_timer_status, "field 'timerStatusImg'", ImageView.class);
        target.switchOff = Utils.findRequiredViewAsType(source, R.id.switch_off, "field 'switchOff'", SwitchCompat.class);
        target.warningImg = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'warningImg'", ImageView.class);
        target.errorImg = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'errorImg'", ImageView.class);
        target.bluetoothImg = Utils.findRequiredViewAsType(source, R.id.bluetooth_img, "field 'bluetoothImg'", ImageView.class);
        target.titleNotConnected = Utils.findRequiredViewAsType(source, R.id.title_no_connected, "field 'titleNotConnected'", TextView.class);
        target.speedFanText = Utils.findRequiredViewAsType(source, R.id.speed_fan_text, "field 'speedFanText'", TextView.class);
        target.modeImg = Utils.findRequiredViewAsType(source, R.id.mode_img, "field 'modeImg'", ImageView.class);
        target.lockImg = Utils.findRequiredViewAsType(source, R.id.lock_img, "field 'lockImg'", ImageView.class);
        target.airQualityImg = Utils.findRequiredViewAsType(source, R.id.air_quality_img, "field 'airQualityImg'", ImageView.class);
        target.airQualityText = Utils.findRequiredViewAsType(source, R.id.air_quality_text, "field 'airQualityText'", TextView.class);
        // These two fields are plain View, so only the presence of the id is checked, not the
        // view's class.
        target.airQualityView = Utils.findRequiredView(source, R.id.air_quality_view, "field 'airQualityView'");
        target.deviceControlsView = Utils.findRequiredView(source, R.id.device_controls_view, "field 'deviceControlsView'");
        target.groupNoConnected = Utils.findRequiredViewAsType(source, R.id.group_no_connected, "field 'groupNoConnected'", Group.class);
    }

    @Override
    public void unbind() {
        AvailablePurifierHolder target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later call hits the check above.
        this.target = null;

        target.timerStatusImg = null;
        target.switchOff = null;
        target.warningImg = null;
        target.errorImg = null;
        target.bluetoothImg = null;
        target.titleNotConnected = null;
        target.speedFanText = null;
        target.modeImg = null;
        target.lockImg = null;
        target.airQualityImg = null;
        target.airQualityText = null;
        target.airQualityView = null;
        target.deviceControlsView = null;
        target.groupNoConnected = null;

        // The base fields are released last, after the purifier fields.
        super.unbind();
    }
}
