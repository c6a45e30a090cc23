/*
 * Shows and edits the live state of one connected device: power, fan speed, air intake, heater,
 * working mode, turbo period, filter resource and timers. The presenter drives the screen through
 * the IControlDeviceView methods. User input goes back to that same presenter through listeners
 * and ButterKnife click handlers, which forward view ids or values. Whenever a control is set from
 * code, its listener is detached first and reattached afterwards, so the change is not reported
 * back as user input. The device passed to newInstance is read in inject and bound into a
 * Toothpick scope together with the presenter, and Moxy gets the presenter from that scope through
 * createPresenter.
 */
package norvavel.tion.ru.presentation.controlDevice;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.common.ui.RouterProvider;
import norvavel.tion.ru.presentation.faq.breezer.FaqDialogFragment;
import norvavel.tion.ru.presentation.faq.breezer.IFaqDialogView;
import norvavel.tion.ru.presentation.filters.changeFilter.ChangeFilterActivity;
import norvavel.tion.ru.presentation.model.timer.TimerStatus;
import norvavel.tion.ru.utils.SnackbarBuilder;
import norvavel.tion.ru.utils.Utils;
import norvavel.tion.ru.utils.UtilsAnimator;
import norvavel.tion.ru.views.SelectAgainSpinner;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.ViewCollections;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import timber.log.Timber;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class ControlDeviceFragment extends BaseFragment implements IControlDeviceView, BackButtonListener {

    /**
     * Key for the device in two places: the fragment arguments written by newInstance and the
     * Intent extra sent to ChangeFilterActivity.
     */
    private static final String KEY_BLE_DEVICE = "ble_device";

    /**
     * Request code that onActivityResult matches to recognise results coming back from the filter
     * change screen.
     */
    private static final int REQUEST_CODE_OPEN_RESET_FILTER_SCREEN = 245;

    @BindView(R.id.text_device_name)
    TextView breezerNameText;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.switch_off)
    SwitchCompat switchOffDevice;
    @BindView(R.id.lay_working_mode)
    View layWorkingMode;
    @BindView(R.id.segmented_btn_group_breezer_mode)
    SegmentedButtonGroup workingModeSegmentedGroup;
    @BindView(R.id.segmented_btn_mode_manual)
    SegmentedButton manualModeSegmentedBtn;
    @BindView(R.id.segmented_btn_mode_turbo)
    SegmentedButton turboModeSegmentedBtn;
    /**
     * The list order matches speed buttons 0 to 5, and the index ButterKnife passes to each action
     * is the position in this list.
     */
    @BindViews({R.id.speed_fan_button_0, R.id.speed_fan_button_1, R.id.speed_fan_button_2, R.id.speed_fan_button_3, R.id.speed_fan_button_4, R.id.speed_fan_button_5})
    List<Button> listFanButtons;
    @BindView(R.id.speed_fan_text)
    TextView speedFanText;
    @BindView(R.id.speed_fan_button_4)
    Button speedFanButton4;
    @BindView(R.id.speed_fan_button_5)
    Button speedFanButton5;
    @BindView(R.id.text_debug_time)
    TextView timeDebugText;
    @BindView(R.id.group_air_intake_mixed)
    Group groupAirIntakeMixed;
    @BindView(R.id.group_air_intake_street_room)
    Group  groupAirIntakeStreetRoom;
    @BindView(R.id.air_intake_lay)
    ConstraintLayout airIntakeLay;
    /**
     * Titles are listed in the same mixed, room, street order as listAirIntakeButtons below.
     */
    @BindViews({R.id.air_intake_mixed_title, R.id.air_intake_room_title, R.id.air_intake_street_title})
    List<TextView> listAirIntakeTitles;
    @BindViews({R.id.air_intake_mixed_button, R.id.air_intake_room_button, R.id.air_intake_street_button})
    List<ImageButton> listAirIntakeButtons;
    @BindView(R.id.air_intake_mixed_button)
    ImageButton airIntakeMixedButton;
    @BindView(R.id.air_intake_mixed_title)
    TextView airIntakeMixedTitleText;
    @BindView(R.id.heater_text)
    TextView heaterText;
    @BindView(R.id.heater_lay)
    ViewGroup heaterLay;
    @BindView(R.id.switch_off_heater)
    SwitchCompat switchOffHeater;
    @BindView(R.id.heater_temperature_text)
    TextView heaterTemperatureText;
    @BindView(R.id.heater_temperature_text_hint)
    TextView heaterTemperatureTextHint;
    @BindView(R.id.heater_temperature_plus)
    ImageButton heaterTemperaturePlus;
    @BindView(R.id.heater_temperature_minus)
    ImageButton heaterTemperatureMinus;
    @BindViews({R.id.heater_temperature_plus, R.id.heater_temperature_minus})
    List<ImageButton> listChangeTemperatureButtons;

    @BindView(R.id.resourse_filters_text)
    TextView resourceFiltersText;
    @BindView(R.id.resourse_filter_precents)
    TextView resourceFilterPercents;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.item_connection_in_progress)
    ViewGroup progressLay;
    @BindView(R.id.group_filter_resource)
    Group filterResourceGroup;
    @BindView(R.id.btn_change_filter)
    Button changeFilterBtn;
    @BindView(R.id.text_information)
    TextView timersInformationText;
    @BindView(R.id.text_timer_status)
    TextView timerStatusText;
    @BindView(R.id.text_timer_name)
    TextView timerNameText;
    @BindView(R.id.img_warning)
    ImageView timerWarningImg;
    @BindView(R.id.text_time)
    TextView timerTimeText;
    @BindView(R.id.text_add_timer)
    TextView timerAddText;
    @BindView(R.id.img_arrow_timers)
    ImageView timersBlockArrowImg;
    @BindView(R.id.group_timer_info)
    Group timerInfoGroup;
    @BindView(R.id.divider_timers)
    View dividerTimers;
    @BindView(R.id.divider_working_mode)
    View dividerWorkingMode;
    @BindView(R.id.group_input_output)
    Group inputOutputTemperatureBlock;
    @BindView(R.id.text_temp_input)
    TextView tempInputText;
    @BindView(R.id.img_temp_output)
    ImageView tempOutputImg;
    @BindView(R.id.text_temp_output)
    TextView tempOutputText;
    @BindView(R.id.lay_timers)
    ViewGroup timersLay;
    @BindView(R.id.lay_debug_control)
    ViewGroup debugControlLay;
    @BindView(R.id.item_turbo_settings)
    ViewGroup turboSettingsLay;
    @BindView(R.id.spinner_turbo_period)
    SelectAgainSpinner turboPeriodSpinner;
    @BindView(R.id.progress_turbo)
    ProgressBar turboTimeProgressBar;
    @BindView(R.id.edit_debug_resource_filters)
    EditText resourceFiltersDebugEdit;

    /**
     * Filled by Moxy through ControlDeviceFragment$$PresentersBinder, which gets the instance from
     * createPresenter.
     */
    @InjectPresenter
    ControlDevicePresenter presenter;

    /**
     * Injected by Toothpick in inject. The presenter is bound singletonInScope, so every get()
     * within one CONTROL_DEVICE_SCOPE returns the same instance.
     */
    @Inject
    Provider<ControlDevicePresenter> presenterProvider;

    /**
     * Kept so that onStop can dismiss the fixed snackbar shown by showTimerIsOffDialog.
     */
    private Snackbar timerOffSnackbar;
    /**
     * Device read from the arguments. It is also bound into the scope and consulted for its type
     * and for its filter days.
     */
    private CompositeBluetoothDevice bleDevice;
    private Unbinder unbinder;
    /**
     * Assigned only in onCreateOptionsMenu for non-demo devices, which is why showProgress and
     * hideProgress check it for null.
     */
    private MenuItem settingsMenuItem;
    /**
     * Badge inside the settings action view. It is assigned together with settingsMenuItem, so it
     * stays null for BR_DEMO devices.
     */
    private View notificationBadgeView;

    /**
     * False means the next onItemSelected callback from the turbo spinner is swallowed instead of
     * sent to the presenter. onResume and onDestroyView clear it, and that first swallowed
     * callback sets it to true.
     */
    private boolean turboSpinnerReady = false;

    /**
     * One listener serves both the power switch and the heater switch and dispatches on the view
     * id. Any other id is ignored.
     */
    private final CompoundButton.OnCheckedChangeListener switchCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.switch_off:
                    presenter.onPowerSwitched(isChecked);
                    break;
                case R.id.switch_off_heater:
                    presenter.onHeaterSwitched(isChecked);
                    break;
            }
        }
    };

    /**
     * Shared by the plus and minus heater buttons. The view only reports which button was pressed,
     * and the presenter changes the temperature.
     */
    private View.OnClickListener heaterTemperatureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.heater_temperature_plus) {
                presenter.increaseHeaterTemp();
            } else if (v.getId() == R.id.heater_temperature_minus) {
                presenter.decreaseHeaterTemp();
            }
        }
    };

    /**
     * Forwards the raw segment position. setWorkingMode detaches this listener while it moves the
     * group from code.
     */
    private final SegmentedButtonGroup.OnPositionChangedListener workingModeChangedListener = new SegmentedButtonGroup.OnPositionChangedListener() {
        @Override
        public void onPositionChanged(int position) {
            presenter.workingModeSelected(position);
        }
    };

    /**
     * A Spinner reports a selection when it is laid out with an adapter, without any user input;
     * the turboSpinnerReady check drops that first call.
     */
    private final AdapterView.OnItemSelectedListener turboPeriodSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (turboSpinnerReady) {
                // The selected position indexes the integer array turbo_mode_periods, and the
                // value is multiplied by 60 before it is sent: an entry of 10 becomes 600.
                presenter.turboModeDurationSelected(getResources().getIntArray(R.array.turbo_mode_periods)[position] * 60);
            } else {
                ControlDeviceFragment.this.turboSpinnerReady = true;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Stores the device as a Parcelable argument so that it survives fragment recreation. inject
     * reads it back through readDeviceArgument.
     */
    public static ControlDeviceFragment newInstance(CompositeBluetoothDevice device) {
        Bundle args = new Bundle();
        ControlDeviceFragment fragment = new ControlDeviceFragment();
        args.putParcelable(KEY_BLE_DEVICE, device);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Moxy calls this through the binder's providePresenter when it needs a new presenter, so
     * presenterProvider must already be injected.
     */
    @ProvidePresenter
    ControlDevicePresenter createPresenter() {
        return presenterProvider.get();
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Must run before the module is built, because toInstance captures the current value of
        // bleDevice. When there are no arguments, bleDevice is not assigned.
        readDeviceArgument();
        // Opens the chain of scopes from APP_SCOPE down to CONTROL_DEVICE_SCOPE and returns the
        // innermost one, where this screen's bindings are installed.
        Scope scope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "TAB_CONTAINER_SCOPE", "CONTROL_DEVICE_SCOPE");
        scope.installModules(new Module() {
            {
                // A singleton within this scope, so the presenter lives until closeScope closes
                // CONTROL_DEVICE_SCOPE.
                bind(ControlDevicePresenter.class).singletonInScope();
                bind(CompositeBluetoothDevice.class).toInstance(bleDevice);
                bind(Context.class).toInstance(getContext());
            }
        });
        Toothpick.inject(this, scope);
    }

    @Override
    protected void closeScope() {
        // Closes only the innermost scope opened in inject; the parent scopes stay open.
        Toothpick.closeScope("CONTROL_DEVICE_SCOPE");
    }

    private void readDeviceArgument() {
        if (getArguments() != null) {
            bleDevice = getArguments().getParcelable(KEY_BLE_DEVICE);
        }
    }

    /**
     * Builds an animator of the button's textColor from one color resource to another, with
     * ArgbEvaluator blending the color channels. It does not start the animator: callers add it to
     * the list that animateButtonScale plays.
     */
    private ObjectAnimator createTextColorAnimator(Button btn, int startColorRes, int endColorRes) {
        return ObjectAnimator.ofObject(btn, "textColor", new ArgbEvaluator(),
                ContextCompat.getColor(getContext(), startColorRes),
                ContextCompat.getColor(getContext(), endColorRes));
    }

    /**
     * Moves one air intake button toward the state implied by selectedId, animating only
     * transitions. A selected button whose id differs is deselected, given its gray icon and
     * scaled back to 1. The button with the matching id is selected, given its white icon and
     * scaled to 1.3. A button already in the right state is left alone, so repeated calls with the
     * same id start no animations.
     */
    private void updateAirIntakeButton(int selectedId, ImageButton button, int index) {

        VectorDrawableCompat vectorDrawableCompat;

        List<Animator> animatorsList = new ArrayList<>();

        if (button.isSelected() && button.getId() != selectedId) {
            button.setSelected(false);
            // getAirIntakeIcon returns null for ids other than the three air intake buttons, and
            // in that case the current image is kept.
            vectorDrawableCompat = getAirIntakeIcon(button, false);
            if (vectorDrawableCompat != null) {
                button.setImageDrawable(vectorDrawableCompat);
            }
            animateButtonScale(button, animatorsList, 1, false);
        } else
        if (button.getId() == selectedId && !button.isSelected()) {
            button.setSelected(true);
            vectorDrawableCompat = getAirIntakeIcon(button, true);
            if (vectorDrawableCompat != null) {
                button.setImageDrawable(vectorDrawableCompat);
            }
            animateButtonScale(button, animatorsList, 1.3f, true);
        }
    }

    /**
     * Applies the same transition rule as updateAirIntakeButton to a title: only a title whose
     * selected flag disagrees with selectedID is changed and animated.
     */
    private void updateAirIntakeTitle(int selectedID, TextView AirIntakeTitle, int index) {

        List<Animator> animatorsList = new ArrayList<>();

        if (AirIntakeTitle.isSelected() && AirIntakeTitle.getId() != selectedID) {
            AirIntakeTitle.setSelected(false);
            animateTextSelection(AirIntakeTitle, animatorsList, false);
        } else if (AirIntakeTitle.getId() == selectedID && !AirIntakeTitle.isSelected()) {
            AirIntakeTitle.setSelected(true);
            animateTextSelection(AirIntakeTitle, animatorsList, true);
        }
    }

    /**
     * Disabling affects only a selected button, which is deselected, disabled, given its gray icon
     * and scaled back; unselected buttons keep their current enabled state. Enabling just sets the
     * button enabled, without changing selection or icon.
     */
    private void updateAirIntakeButtonEnabled(boolean isEnabled, ImageButton button, int index) {

        VectorDrawableCompat vectorDrawableCompat;

        List<Animator> animatorsList = new ArrayList<>();

        if (!isEnabled) {
            if (button.isSelected()) {
                button.setSelected(false);
                button.setEnabled(false);
                vectorDrawableCompat = getAirIntakeIcon(button, false);
                if (vectorDrawableCompat != null) {
                    button.setImageDrawable(vectorDrawableCompat);
                }
                animateButtonScale(button, animatorsList, 1, false);
            }
        } else {
            button.setEnabled(true);
        }
    }

    /**
     * Clears the selected look of a title without checking any id. It is used when the whole air
     * intake block is disabled.
     */
    private void resetAirIntakeTitle(TextView AirIntakeTitle, int index){
        List<Animator> animatorsList = new ArrayList<>();

        if (AirIntakeTitle.isSelected()) {
            AirIntakeTitle.setSelected(false);
            animateTextSelection(AirIntakeTitle, animatorsList, false);
        }
    }

    /**
     * Picks the white or the gray vector for the three air intake button ids; any other id yields
     * null.
     */
    private VectorDrawableCompat getAirIntakeIcon(ImageButton button, final boolean isActive) {

        VectorDrawableCompat resVector = null;

        switch (button.getId()){
            case R.id.air_intake_street_button:
                resVector = VectorDrawableCompat.create(getResources(), isActive ? R.drawable.ic_airintake_street_white : R.drawable.ic_airintake_street_gray, null);
                break;
            case R.id.air_intake_room_button:
                resVector = VectorDrawableCompat.create(getResources(), isActive ? R.drawable.ic_airintake_room_white : R.drawable.ic_airintake_room_gray, null);
                break;
            case R.id.air_intake_mixed_button:
                resVector = VectorDrawableCompat.create(getResources(), isActive ? R.drawable.ic_airintake_mixed_white : R.drawable.ic_airintake_mixed_gray, null);
                break;
        }

        return resVector;
    }

    /**
     * Follows the same transition rule as the air intake buttons. On deselection the text fades
     * from white to gray_middle_btn if disableFanButtonsExclude made the button non-clickable, and
     * to gray_dark otherwise. On selection the text fades from gray_dark to white and the button
     * scales to 1.2.
     */
    private void updateFanButtonSelection(int selectedId, Button fanButton, int index) {

        List<Animator> animatorsList = new ArrayList<>();

        if (fanButton.isSelected() && fanButton.getId() != selectedId) {
            fanButton.setSelected(false);

            animatorsList.add(createTextColorAnimator(fanButton, R.color.white, !fanButton.isClickable() ? R.color.gray_middle_btn : R.color.gray_dark));

            animateButtonScale(fanButton, animatorsList, 1, false);

        } else if (fanButton.getId() == selectedId && !fanButton.isSelected()) {
            fanButton.setSelected(true);

            animatorsList.add(createTextColorAnimator(fanButton, R.color.gray_dark, R.color.white));

            animateButtonScale(fanButton, animatorsList, 1.2f, true);
        }
    }

    /**
     * When control is disabled, only the selected fan button changes: it is deselected and
     * disabled, its text fades to gray_dark, and it shrinks back. Enabling sets the button enabled
     * without selecting it again.
     */
    private void updateFanButtonEnabled(boolean isControlEnable, Button fanButton, int index) {
        // обновляет зависимые от isControlEnable параметры

        List<Animator> animatorsList = new ArrayList<>();

        if (!isControlEnable) {
            if (fanButton.isSelected()) {
                fanButton.setSelected(false);
                fanButton.setEnabled(false);

                animatorsList.add(createTextColorAnimator(fanButton, R.color.white, R.color.gray_dark));

                animateButtonScale(fanButton, animatorsList, 1, false);
            }
        } else {
            fanButton.setEnabled(true);
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the OK button, which hands control to
     * the presenter.
     */
    @Override
    public void showDisconnectDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.breezer_control_disconnect_dialog_title)
                .setMessage(R.string.breezer_control_disconnect_dialog_message)
                .setNegativeButton(android.R.string.ok, (dialog, which) -> onDisconnectDialogOkClicked(dialog, which))
                .setCancelable(false)
                .create()
                .show();
    }

    private void onDisconnectDialogOkClicked(DialogInterface dialog, int which) {
        presenter.closeDisconnectDialogClicked();
    }

    /**
     * Adds scale animators for both axes to the caller's list, plus a background color animator,
     * and plays them all together over 300 ms. The radius argument is the target scale factor.
     * changeColor is passed to UtilsAnimator together with colorAccent and gray.
     */
    private void animateButtonScale(View button, List<Animator> animatorsList, float radius, boolean changeColor) {

        AnimatorSet animatorSet = new AnimatorSet();

        animatorsList.add(ObjectAnimator.ofFloat(button, "scaleX", radius));
        animatorsList.add(ObjectAnimator.ofFloat(button, "scaleY", radius));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the background must be a RippleDrawable that holds a
            // GradientDrawable layer with id gray_oval_drawable, or the casts throw. Both
            // drawables are mutated so that the color change does not reach other views sharing
            // the same drawable state.
            GradientDrawable ovalDrawable = (GradientDrawable) ((RippleDrawable) button.getBackground().mutate()).findDrawableByLayerId(R.id.gray_oval_drawable).mutate();

            animatorsList.add(UtilsAnimator.getDrawableBckgrndColorChangeAnimator(ovalDrawable, button.getContext(), changeColor, R.color.colorAccent, R.color.gray));
        } else {
            // Older versions swap the background resource at once, with no color animation.
            button.setBackgroundResource(changeColor ? R.drawable.round_button_blue_background : R.drawable.round_button_grey_background);
        }

        animatorSet.playTogether(animatorsList);
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.setDuration(300L);
        animatorSet.start();
    }

    /**
     * Selecting (changeColor true) makes the text bold, fades it from gray_caption to colorAccent
     * and scales it from 1 to 1.2 about its centre; deselecting does the reverse. The scale is a
     * view animation with fillAfter, so the text stays drawn at its final size while the view's
     * own scale properties do not change.
     */
    private void animateTextSelection(TextView textView, List<Animator> animatorsList, boolean changeColor) {

        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL; passing null uses the default family.
        textView.setTypeface(null, changeColor ? 1 : 0);

        final int blueColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
        final int greyColor = ContextCompat.getColor(getContext(), R.color.gray_caption);

        ObjectAnimator colorAnimator = ObjectAnimator.ofObject(textView, "textColor", new ArgbEvaluator(), (changeColor ? greyColor : blueColor), (changeColor ? blueColor : greyColor));
        colorAnimator.setInterpolator(new LinearInterpolator());
        colorAnimator.setDuration(300L);
        colorAnimator.start();

        ScaleAnimation scaleAnimation;
        scaleAnimation = new ScaleAnimation(changeColor ? 1 : 1.2f, changeColor ? 1.2f : 1, changeColor ? 1 : 1.2f, changeColor ? 1.2f : 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300L);
        scaleAnimation.setFillAfter(true);
        textView.startAnimation(scaleAnimation);



    }

    /**
     * selectedFanButton is a view id, compared against each button's id.
     */
    @Override
    public void setSelectedButtonFan(int selectedFanButton) {
        //выбрать только нужную кнопку, убрать выделение со всех остальных
        ViewCollections.run(listFanButtons, (btn, index) -> updateFanButtonSelection(selectedFanButton, btn, index));
    }

    @Override
    public void setEnableFanSpeedBlock(boolean isEnabled) {
        ViewCollections.run(listFanButtons, (btn, index) -> updateFanButtonEnabled(isEnabled, btn, index));
    }

    /**
     * Both arguments are view ids, one for the title and one for the button. Titles are updated
     * before buttons.
     */
    @Override
    public void setControlSelectedButtonAirIntake(int airIntakeSelectedId, int idSelectedAirIntakeTitle) {
        ViewCollections.run(listAirIntakeTitles, (btn, index) -> updateAirIntakeTitle(idSelectedAirIntakeTitle, btn, index));
        ViewCollections.run(listAirIntakeButtons, (btn, index) -> updateAirIntakeButton(airIntakeSelectedId, btn, index));
    }

    /**
     * Disabling also resets every title, because titles are otherwise cleared only when another
     * one is selected.
     */
    @Override
    public void setEnableAirIntakeBlock(boolean isEnable) {
        ViewCollections.run(listAirIntakeButtons, (btn, index) -> updateAirIntakeButtonEnabled(isEnable, btn, index));
        if (!isEnable) {
            ViewCollections.run(listAirIntakeTitles, (titleView, index) -> resetAirIntakeTitle(titleView, index));
        }
    }

    /**
     * Any NullPointerException raised while reading the device or updating the views is printed
     * and answered with presenter.init().
     */
    @Override
    public void updateViewState(@NonNull CompositeBluetoothDevice device) {
        try {
            //блокируем слушатель переключения состояния во избежание зацикливания
            switchOffDevice.setOnCheckedChangeListener(null);
            Device breezerDevice = device.getDevice();

            boolean isDeviceEnabled = breezerDevice.isEnable();
            switchOffDevice.setChecked(isDeviceEnabled);
            //возвращаем слушатель
            switchOffDevice.setOnCheckedChangeListener(switchCheckedListener);

            // Negative heater temperatures are shown as 0: -3 becomes 0, while 18 stays 18.
            int temperatureHeater = Math.max(breezerDevice.getHeaterTemperature(), 0);
            heaterTemperatureText.setText(String.valueOf(temperatureHeater));

            int resourceFiltersPercents = breezerDevice.getResourceFiltersPercentage();
            updateFilterResource(resourceFiltersPercents);
        } catch (NullPointerException e) {
            e.printStackTrace();
            presenter.init();
        }
    }

    @Override
    public void setNameOfDevice(@NonNull String deviceName) {
        breezerNameText.setText(deviceName);
    }

    /**
     * Attaches the switch, button and segment listeners and fills the turbo spinner from
     * turbo_mode_periods_with_postfix. The spinner's selection listener is attached only by
     * setSelectedTurboPeriod.
     */
    @Override
    public void initListeners() {
        switchOffHeater.setOnCheckedChangeListener(switchCheckedListener);
        switchOffDevice.setOnCheckedChangeListener(switchCheckedListener);
        heaterTemperaturePlus.setOnClickListener(heaterTemperatureClickListener);
        heaterTemperatureMinus.setOnClickListener(heaterTemperatureClickListener);
        workingModeSegmentedGroup.setOnPositionChangedListener(workingModeChangedListener);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.turbo_mode_periods_with_postfix, R.layout.item_spinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        turboPeriodSpinner.setAdapter(adapter);
    }

    @Override
    public void setActiveHeaterBlock(boolean isActive, boolean forMaintainMode) {
        // Starts a delayed transition on heaterLay so that the visibility and enabled changes
        // below animate over 150 ms.
        TransitionManager.beginDelayedTransition(heaterLay, new AutoTransition()
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(150));
        heaterTemperatureText.setVisibility(isActive ? View.VISIBLE : View.INVISIBLE);
        heaterTemperatureTextHint.setVisibility(isActive ? View.INVISIBLE : View.VISIBLE);
        // The maintenance hint replaces the text only when the block is inactive in maintain mode;
        // in all other cases the hint keeps the text it already had.
        if(forMaintainMode && !isActive) {
            heaterTemperatureTextHint.setText(R.string.breezer_control_heater_temperature_maintenance_hint);
        }
        heaterTemperaturePlus.setEnabled(isActive);
        heaterTemperatureMinus.setEnabled(isActive);
        // Detached so that setChecked does not report back through onHeaterSwitched.
        switchOffHeater.setOnCheckedChangeListener(null);
        switchOffHeater.setChecked(isActive);
        switchOffHeater.setOnCheckedChangeListener(switchCheckedListener);
        heaterTemperaturePlus.setImageResource(isActive ? R.drawable.ic_plus_enabled: R.drawable.ic_plus_disabled);
        heaterTemperatureMinus.setImageResource(isActive ? R.drawable.ic_horizontal_line_gray_dark: R.drawable.ic_horizontal_line_gray_hint);
    }

    /**
     * Unlike setActiveHeaterBlock, this changes enabled state and visibility without touching the
     * switch's checked state, and it sets a visibility only when it differs from the current one.
     */
    @Override
    public void setEnableHeaterBlock(boolean isEnabled) {
        switchOffHeater.setEnabled(isEnabled);
        heaterTemperaturePlus.setEnabled(isEnabled);
        heaterTemperatureMinus.setEnabled(isEnabled);
        if (heaterTemperatureText.getVisibility() != (isEnabled ? View.VISIBLE : View.INVISIBLE))
            heaterTemperatureText.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
        if (heaterTemperatureTextHint.getVisibility() != (isEnabled ? View.INVISIBLE : View.VISIBLE))
            heaterTemperatureTextHint.setVisibility(isEnabled ? View.INVISIBLE : View.VISIBLE);
        if (!isEnabled) {
            // bleDevice and its type must be non-null here, because switching on a null enum
            // throws. Only BR_LITE and BR_4S get the generic hint; other types keep the current
            // hint text.
            switch (bleDevice.getDeviceType()) {
                case BR_LITE:
                case BR_4S:
                    heaterTemperatureTextHint.setText(R.string.breezer_control_heater_temperature_hint);
                    break;
                default:
                    break;
            }
        }
        heaterTemperaturePlus.setImageResource(isEnabled ? R.drawable.ic_plus_enabled: R.drawable.ic_plus_disabled);
        heaterTemperatureMinus.setImageResource(isEnabled ? R.drawable.ic_horizontal_line_gray_dark: R.drawable.ic_horizontal_line_gray_hint);
    }

    @Override
    public void setEnableHeaterSwitcher(boolean isEnabled) {
        switchOffHeater.setEnabled(isEnabled);
    }

    /**
     * Gives the heater block a fully disabled look: the switch and buttons are off, the caption is
     * greyed, and the generic hint is shown in place of the temperature.
     */
    @Override
    public void setHeaterNotExistState() {
        switchOffHeater.setEnabled(false);
        heaterText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text_hint));
        heaterTemperatureText.setVisibility(View.INVISIBLE);
        heaterTemperatureTextHint.setVisibility(View.VISIBLE);
        heaterTemperatureTextHint.setText(R.string.breezer_control_heater_temperature_hint);
        heaterTemperaturePlus.setEnabled(false);
        heaterTemperatureMinus.setEnabled(false);
        heaterTemperaturePlus.setImageResource(R.drawable.ic_plus_disabled);
        heaterTemperatureMinus.setImageResource(R.drawable.ic_horizontal_line_gray_hint);
    }

    @Override
    public void setHeaterTemperature(int temperature) {
        heaterTemperatureText.setText(String.valueOf(temperature));
    }

    /**
     * The message is shown in a snackbar rather than a dialog, and the reference is kept for
     * onStop.
     */
    @Override
    public void showTimerIsOffDialog(String message) {
        timerOffSnackbar = SnackbarBuilder.showFixedSnackbar(getView(), message);
    }

    /**
     * Sends the device under the same key used for the arguments and waits for a result, which
     * onActivityResult handles.
     */
    @Override
    public void goToChangeFilterScreen(@NonNull CompositeBluetoothDevice device) {
        Intent intent = new Intent(getContext(), ChangeFilterActivity.class);
        intent.putExtra(KEY_BLE_DEVICE, device);
        startActivityForResult(intent, REQUEST_CODE_OPEN_RESET_FILTER_SCREEN);
    }

    @Override
    public void setVisibilityOfChangeFilterBtn(boolean enable) {
        changeFilterBtn.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityOfGroupFilterResource(boolean enable) {
        filterResourceGroup.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFilterResourceLabelText(int resourceId) {
        resourceFiltersText.setText(resourceId);
    }

    /**
     * The divider is toggled along with the block so that no stray line remains when timers are
     * hidden.
     */
    @Override
    public void setVisibilityTimersBlock(boolean enable) {
        timersLay.setVisibility(enable ? View.VISIBLE : View.GONE);
        dividerTimers.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityDebugBlock(boolean enable) {
        debugControlLay.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityTurboSettingsLay(boolean enable) {
        turboSettingsLay.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityOfWorkingModeView(boolean enable) {
        layWorkingMode.setVisibility(enable ? View.VISIBLE : View.GONE);
        dividerWorkingMode.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden block keeps its space in the layout.
     */
    @Override
    public void setVisibilityInputOutputTemperatureBlock(boolean enable) {
        inputOutputTemperatureBlock.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setTimersBlockClickable(boolean enable) {
        timersLay.setClickable(enable);
    }

    @Override
    public void setVisibilityOfTimerInfoGroup(boolean enable) {
        timerInfoGroup.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityOfTimerBlockArrow(boolean enable) {
        timersBlockArrowImg.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityOfAddTimerText(boolean enable) {
        timerAddText.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityOfTimerWarningView(boolean enable) {
        timerWarningImg.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityOfTimerStatusView(boolean enable) {
        timerStatusText.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * toggleOutput picks the hot or the cold icon for the output temperature; both values are
     * shown as plain integers.
     */
    @Override
    public void setInputOutputTemperatureValues(boolean toggleOutput, int temperatureInput, int temperatureOutput) {
        tempOutputImg.setImageResource(toggleOutput ? R.drawable.ic_temp_hot : R.drawable.ic_temp_cold);
        tempInputText.setText(String.valueOf(temperatureInput));
        tempOutputText.setText(String.valueOf(temperatureOutput));
    }

    @Override
    public void setVisibilityOfTimerInfoText(boolean enable) {
        timersInformationText.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTimersInfoText(int resourceId) {
        timersInformationText.setText(resourceId);
    }

    /**
     * TimerStatus supplies the background, text and style resources. From API 23,
     * setTextAppearance takes only the style; older versions need the overload that also takes a
     * Context.
     */
    @Override
    public void setTimerStatus(TimerStatus status) {
        timerStatusText.setBackgroundResource(status.getBackground());
        timerStatusText.setText(status.getValue());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            timerStatusText.setTextAppearance(status.getStyle());
        } else {
            timerStatusText.setTextAppearance(getContext(), status.getStyle());
        }
    }

    @Override
    public void setTimerName(String name) {
        timerNameText.setText(name);
    }

    @Override
    public void setTimerTime(String time) {
        timerTimeText.setText(time);
    }

    /**
     * color is a color resource id, resolved against the current context.
     */
    @Override
    public void setTimerTimeTextColor(int color) {
        timerTimeText.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * The positive button only dismisses the dialog; nothing is reported to the presenter.
     */
    @Override
    public void showTimerWarningDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(R.string.dialog_timer_from_magic_air_is_used_title);
        dialog.setMessage(R.string.dialog_timer_from_magic_air_is_used_message);
        dialog.setPositiveButton(R.string.dialog_timer_from_magic_air_is_used_pos_btn, (d, which) -> d.dismiss());
        dialog.create().show();
    }

    @Override
    public void settingViewDependsOnBreezerType(@NonNull DeviceType deviceType) {
        applyDeviceTypeLayout(deviceType);
    }

    /**
     * Adjusts the layout to the device type. BR_LITE removes the heater caption's top margin and
     * hides the whole air intake area. BR_4S shows only street and room and then re-spreads those
     * two buttons with margins of 16 and 20 dp converted to pixels. BR_3S and BR_DEMO show both
     * groups. Other types leave the layout as inflated.
     */
    private void applyDeviceTypeLayout(@NonNull DeviceType deviceType) {
        switch (deviceType) {
            case BR_LITE:
                ConstraintLayout.LayoutParams heaterTextLayoutParams = (ConstraintLayout.LayoutParams) heaterText.getLayoutParams();
                heaterTextLayoutParams.topMargin = 0;
                heaterText.setLayoutParams(heaterTextLayoutParams);

                groupAirIntakeStreetRoom.setVisibility(View.GONE);
                groupAirIntakeMixed.setVisibility(View.GONE);
                airIntakeLay.setVisibility(View.GONE);
                break;
            case BR_4S:
                groupAirIntakeStreetRoom.setVisibility(View.VISIBLE);
                groupAirIntakeMixed.setVisibility(View.GONE);

                //сместить кнопки, задав им собственные отступы
                ConstraintSet constraintSet = new ConstraintSet();
                // Cloning the current constraints first keeps every constraint not edited below,
                // and applyTo writes the edited set back onto airIntakeLay.
                constraintSet.clone(airIntakeLay);
                constraintSet.setHorizontalChainStyle(R.id.air_intake_room_button, ConstraintSet.CHAIN_SPREAD);
                constraintSet.setHorizontalChainStyle(R.id.air_intake_street_button, ConstraintSet.CHAIN_SPREAD);
                constraintSet.setMargin(R.id.air_intake_room_button, ConstraintSet.END, Utils.dpToPx(20));
                constraintSet.setMargin(R.id.air_intake_room_button, ConstraintSet.START, Utils.dpToPx(16));
                constraintSet.setMargin(R.id.air_intake_street_button, ConstraintSet.END, Utils.dpToPx(16));
                constraintSet.applyTo(airIntakeLay);
                break;
            case BR_3S:
            case BR_DEMO:
                groupAirIntakeStreetRoom.setVisibility(View.VISIBLE);
                groupAirIntakeMixed.setVisibility(View.VISIBLE);
                break;
            default: break;
        }
    }

    /**
     * BR_LITE gets its own text. Every other type, and a missing device or type, falls back to the
     * 3s text.
     */
    private int getFilterEmptyText() {
        int resourceId = R.string.breezer_control_resource_filters_empty_text_3s;
        if (bleDevice != null && bleDevice.getDeviceType() != null) {
            switch (bleDevice.getDeviceType()) {
                case BR_LITE:
                    resourceId = R.string.breezer_control_resource_filters_empty_text_lite;
                    break;
                case BR_3S:
                case BR_4S:
                case BR_DEMO:
                default:
                    resourceId = R.string.breezer_control_resource_filters_empty_text_3s;
                    break;
            }
        }
        return resourceId;
    }

    /**
     * Follows the same fallback rule as getFilterEmptyText: a lite label for BR_LITE and the
     * general label otherwise.
     */
    private int getFilterResourceText() {
        int resourceId = R.string.breezer_control_resource_filters_text;
        if (bleDevice != null && bleDevice.getDeviceType() != null) {
            switch (bleDevice.getDeviceType()) {
                case BR_LITE:
                    resourceId = R.string.breezer_lite_control_resourse_filters_text;
                    break;
                case BR_3S:
                case BR_4S:
                case BR_DEMO:
                default:
                    resourceId = R.string.breezer_control_resource_filters_text;
                    break;
            }
        }

        return resourceId;
    }

    /**
     * Reset button caption, with the same split between BR_LITE and the default.
     */
    private int getFilterResetButtonText() {
        int resourceId = R.string.breezer_control_filter_reset_btn_3s;
        if (bleDevice != null && bleDevice.getDeviceType() != null) {
            switch (bleDevice.getDeviceType()) {
                case BR_LITE:
                    resourceId = R.string.breezer_control_filter_reset_btn_lite;
                    break;
                case BR_3S:
                case BR_4S:
                case BR_DEMO:
                default:
                    resourceId = R.string.breezer_control_filter_reset_btn_3s;
                    break;
            }
        }

        return resourceId;
    }

    /**
     * Lays out the filter block for a percentage; the progress bar works in the range 0 to 100. At
     * 10 or below, the change button and the empty text are shown and the resource group is
     * hidden; above 10 it is the reverse. The bar drawable follows bands: above 60 full, 31 to 60
     * middle, 11 to 30 small, and at 10 or below the last drawable set stays. For example, 45
     * shows the group, the general label and the middle drawable.
     */
    private void updateFilterResource(int filterResourcePercent) {

        setVisibilityOfChangeFilterBtn(filterResourcePercent <= 10);
        setVisibilityOfGroupFilterResource(filterResourcePercent > 10);

        //1-10% - время замены фильтров
        int labelTextId = filterResourcePercent <= 10 ? getFilterEmptyText() : getFilterResourceText();
        setFilterResourceLabelText(labelTextId);

        progressBar.setProgress(filterResourcePercent);

        changeFilterBtn.setText(getFilterResetButtonText());

        resourceFilterPercents.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

        if (filterResourcePercent > 60) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.filters_progress_drawable_full));
        } else if (filterResourcePercent > 30) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.filters_progress_drawable_middle));
        } else if (filterResourcePercent > 10) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.filters_progress_drawable_small));
        }

        //показываем ресурс фильтров в днях
        int resourceFiltersInDays = bleDevice.getDevice().getResourceFiltersInDays();
        resourceFilterPercents.setText(String.valueOf(resourceFiltersInDays));
    }

    /**
     * The value is logged under the TURBO_TIMER tag and set directly on the bar; ProgressBar
     * clamps values outside its range.
     */
    @Override
    public void setTurboTimeProgress(int progressTurboTime) {
        Timber.tag("TURBO_TIMER").d("progress = %s", progressTurboTime);
        turboTimeProgressBar.setProgress(progressTurboTime);
    }

    /**
     * Finds the first position whose turbo_mode_periods entry equals period. This compares the raw
     * entry, without the 60 multiplier used when a choice is reported. With no match the spinner
     * stays as it is. The listener is removed around setSelection and attached afterwards, and
     * this is the only place where it is attached.
     */
    @Override
    public void setSelectedTurboPeriod(int period) {
        int[] turboModePeriods = getResources().getIntArray(R.array.turbo_mode_periods);
        for (int i = 0; i < turboModePeriods.length; i++) {
            if (turboModePeriods[i] == period) {
                turboPeriodSpinner.setOnItemSelectedListener(null);
                turboPeriodSpinner.setSelection(i);
                turboPeriodSpinner.setOnItemSelectedListener(turboPeriodSelectedListener);
                break;
            }
        }
    }

    /**
     * Does nothing when the group is already at workingMode. Otherwise it moves the group with
     * animation while the listener is detached.
     */
    @Override
    public void setWorkingMode(int workingMode) {
        if (workingModeSegmentedGroup.getPosition() != workingMode) {
            workingModeSegmentedGroup.setOnPositionChangedListener(null);
            workingModeSegmentedGroup.setPosition(workingMode, true);
            workingModeSegmentedGroup.setOnPositionChangedListener(workingModeChangedListener);
        }
    }

    /**
     * Runs only when the enabled state actually changes. Enabling fades the mixed button from 0.4
     * to full opacity if it was dimmed, and disabling fades it from full opacity to 0.4 if it was
     * opaque, each over 350 ms.
     */
    @Override
    public void setEnableOfMixedAirIntakeMode(boolean enabled) {
        if (airIntakeMixedButton.isEnabled() != enabled) {
            airIntakeMixedButton.setEnabled(enabled);
            if (enabled) {
                if (airIntakeMixedButton.getAlpha() < 1) {
                    ObjectAnimator.ofFloat(airIntakeMixedButton, View.ALPHA, 0.4f, 1.0f).setDuration(350L).start();
                }
            } else {
                if (airIntakeMixedButton.getAlpha() == 1) {
                    ObjectAnimator.ofFloat(airIntakeMixedButton, View.ALPHA, 1.0f, 0.4f).setDuration(350L).start();
                }
            }
        }
    }

    @Override
    public void setEnablePowerSwitcher(boolean enable) {
        switchOffDevice.setEnabled(enable);
    }

    /**
     * Hides the settings menu item while loading. The fade-in runs only from an alpha of exactly
     * 0, so a repeated call during or after a fade-in does nothing. Visibility is set when the
     * fade starts, because the layout may still be GONE from an earlier hideProgress.
     */
    @Override
    public void showProgress() {
        if (settingsMenuItem != null) settingsMenuItem.setVisible(false);
        if(progressLay.getAlpha() == 0f) {
            ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(progressLay, View.ALPHA, 0f, 1f).setDuration(350L);
            progressAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // ButterKnife's unbind nulls this field, and the animation can outlive the
                    // view.
                    if(progressLay != null) {
                        progressLay.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            progressAnimator.start();
        }
    }

    /**
     * A fade-out starts from the current alpha whenever the view is not fully transparent. The view
     * becomes GONE when the fade ends, which can be after onDestroyView.
     */
    @Override
    public void hideProgress() {
        if (settingsMenuItem != null) settingsMenuItem.setVisible(true);
        if (progressLay.getAlpha() > 0f) {
            ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(progressLay, View.ALPHA, progressLay.getAlpha(), 0f).setDuration(350L);
            progressAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (progressLay != null) {
                        progressLay.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            progressAnimator.start();
        }
    }

    @Override
    public void fillTimeDevice(String time) {
        timeDebugText.setText(time);
    }

    @OnClick(R.id.btn_change_filter)
    public void changeFilterBtnClicked() {
        presenter.openFilterChangeScreen();
    }

    /**
     * Passes only the clicked view id to the presenter.
     */
    @OnClick({R.id.air_intake_mixed_button, R.id.air_intake_room_button, R.id.air_intake_street_button})
    public void onCLickAirIntakeChangeButton(View v) {
        presenter.onAirIntakeClicked(v.getId());
    }

    /**
     * Same id-based forwarding, for the six speed buttons.
     */
    @OnClick({R.id.speed_fan_button_0, R.id.speed_fan_button_1, R.id.speed_fan_button_2, R.id.speed_fan_button_3, R.id.speed_fan_button_4, R.id.speed_fan_button_5})
    public void onCLickSpeedFanButton(View v) {
        presenter.onFanSpeedClicked(v.getId());
    }

    @OnClick(R.id.lay_timers)
    void timersClicked() {
        presenter.openTimerList();
    }

    @OnClick(R.id.img_warning)
    public void timerWarningClicked() {
        presenter.showTimerWarning();
    }

    @OnClick(R.id.text_add_timer)
    void addTimerClicked() {
        presenter.addTimerClicked();
    }

    @OnClick(R.id.iv_filter_arrow)
    public void filterLayClicked() {
        presenter.openFilters();
    }

    /**
     * Debug-only entry. An empty or non-numeric value makes parseInt throw; the exception is
     * printed and nothing is sent.
     */
    @OnClick(R.id.btn_debug_set_filters_resource)
    void debugSetResourceFilterClicked() {
        try {
            int resourceFilters = Integer.parseInt(resourceFiltersDebugEdit.getText().toString());
            presenter.skipFilterReminder(resourceFilters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The six FAQ icons share one handler keyed by view id.
     */
    @OnClick({R.id.icon_faq_2, R.id.icon_faq_1, R.id.icon_faq_3, R.id.icon_faq_4, R.id.icon_faq_5, R.id.icon_faq_6})
    public void onViewClicked(View view) {
        presenter.onFaqClicked(view.getId());
    }

    @Override
    public void openFaqDialog(IFaqDialogView.Type type, DeviceType deviceType) {
        DialogFragment dialog = FaqDialogFragment.newInstance(type, deviceType);
        // Without a FragmentManager the dialog is not shown.
        if (getFragmentManager() != null) {
            dialog.show(getFragmentManager().beginTransaction(), FaqDialogFragment.TAG);
        }
    }

    /**
     * Always reports the back press as handled and leaves navigation to the presenter.
     */
    @Override
    public boolean onBackPressed() {
        presenter.onBackPressed();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an abort from the filter change screen is handled: an error is shown through the
        // parent and the presenter navigates back. Other results, including success, are ignored
        // here.
        if (requestCode == REQUEST_CODE_OPEN_RESET_FILTER_SCREEN && resultCode == ChangeFilterActivity.RESULT_ABORT) {
            showError(R.string.error_reset_filter);

            presenter.onBackPressed();
        }
    }

    private void initToolbarAndRouter() {
        initActionBar();
        initRouter();
    }

    /**
     * Runs after onCreateView. Toolbar and router setup need the bound toolbar and an existing
     * presenter.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initToolbarAndRouter();
    }

    /**
     * The parent fragment is cast to RouterProvider, so any parent must implement it. Without a
     * parent, no router is given to the presenter.
     */
    private void initRouter() {
        //роутер берём у родительского фрагмента, если он есть
        if (getParentFragment() != null) {
            presenter.setRouter(((RouterProvider) getParentFragment()).getRouter());
        }
    }

    /**
     * The toolbar is set up only when the host is an AppCompatActivity, and its navigation click
     * goes to the presenter's back handling.
     */
    private void initActionBar() {
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            settingActionBar(getString(R.string.breezer_control_title_toolbar), toolbar, view -> onToolbarBackClicked(view));
        }
    }

    private void onToolbarBackClicked(View view) {
        presenter.onBackPressed();
    }

    private void onSettingsMenuClicked(View view) {
        presenter.openDeviceSettings();
    }

    /**
     * setHasOptionsMenu makes the host call onCreateOptionsMenu. The Unbinder is kept for
     * onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_control_device, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Demo devices get no toolbar menu. For all other devices the settings action view gets
        // its own click listener, because a custom action view does not route clicks through
        // onOptionsItemSelected.
        if (bleDevice.getDeviceType() != DeviceType.BR_DEMO) {
            inflater.inflate(R.menu.toolbar_menu, menu);
            settingsMenuItem = menu.findItem(R.id.menu_settings);
            View settingsView = settingsMenuItem.getActionView();
            settingsView.setOnClickListener(v -> onSettingsMenuClicked(v));
            notificationBadgeView = settingsView.findViewById(R.id.notification_badge);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void showUpdateAvailable(boolean isAvailable) {
        notificationBadgeView.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
    }

    /**
     * hideProgress runs before unbind, so the fade-out starts while progressLay is still bound.
     * The presenter's command timer is stopped along with the view. The turbo flag is cleared so
     * that a new view drops its first spinner callback.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgress();
        presenter.stopCommandTimer();

        unbinder.unbind();

        turboSpinnerReady = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        turboSpinnerReady = false;
    }

    /**
     * On each start, in this order, the presenter refreshes the heater limit, resumes the device
     * and is told that the screen started.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.updateHeaterTempLimit();
        presenter.onResumeDevice();
        presenter.onStartCalled();
    }

    /**
     * Errors are forwarded to the parent fragment, which must implement IGeneralView; without a
     * parent the error is dropped.
     */
    @Override
    public void showError(int messageId, int... args) {
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showError(messageId, args);
        }
    }

    @Override
    public void showError(String message, int... args) {
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showError(message, args);
        }
    }

    /**
     * Buttons whose ids are not in the list become non-clickable but stay enabled, and their text
     * turns white if selected and gray_middle_btn otherwise. Buttons in the list are left
     * unchanged. For example, a list holding the ids of buttons 0 to 3 greys out only buttons 4
     * and 5.
     */
    @Override
    public void disableFanButtonsExclude(List<Integer> list) {
        for (Button button : listFanButtons) {
            if (!list.contains(button.getId())) {
                button.setClickable(false);
                button.setTextColor(ContextCompat.getColor(getContext(), button.isSelected() ? R.color.white : R.color.gray_middle_btn));
            }
        }
    }

    /**
     * Undoes both disableFanButtonsExclude and updateFanButtonEnabled(false) for every button,
     * restoring each text color from the selected flag.
     */
    @Override
    public void enableFunButtons() {
        for (Button button : listFanButtons) {
            button.setEnabled(true);
            button.setClickable(true);
            if(!button.isSelected()) {
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_dark));
            } else {
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }
    }

    @Override
    public void onStop() {
        // The timer snackbar is dismissed before the fragment stops, so it does not stay on
        // screen.
        if(timerOffSnackbar != null) {
            timerOffSnackbar.dismiss();
        }
        super.onStop();
    }
}
