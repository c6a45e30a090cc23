/*
 * Binds a ControlDeviceFragment to its inflated layout with ButterKnife. The constructor looks up
 * each required view in source by resource id and casts it into the fragment's fields. It attaches
 * debouncing click listeners that forward to the fragment's handler methods, and it gathers the
 * fan-speed, air-intake and temperature controls into lists on the fragment. Every view that
 * receives a listener is also kept in this object's own fields, so unbind can detach it later.
 * Call unbind once, after the constructor: it nulls the fragment's bound fields, removes all 21
 * listeners, and throws IllegalStateException if called again.
 */
package norvavel.tion.ru.presentation.controlDevice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import norvavel.tion.ru.R;
import norvavel.tion.ru.views.SelectAgainSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

public class ControlDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings. It is set in the constructor and cleared in unbind, where
   * null serves as the already-unbound marker.
   */
  private ControlDeviceFragment target;

  /**
   * The View fields hold exactly the views that get a click listener, so unbind can call
   * setOnClickListener(null) on each. Several of them, such as the FAQ icons, street and room
   * buttons, speed buttons 0 to 3, lay_filter and the debug button, are never stored on the
   * fragment, so this object is the only place that still reaches them.
   */
  private View viewAirIntakeMixedButton;

  /**
   * speed_fan_button_4 and speed_fan_button_5 are bound as fragment fields and also appear in
   * listFanButtons. Buttons 0 to 3 reach the fragment only through that list.
   */
  private View viewSpeedFanButton4;

  private View viewSpeedFanButton5;

  private View viewChangeFilter;

  private View viewTimers;

  private View viewAddTimer;

  private View viewTimerWarning;

  private View viewFaqFanSpeed;

  private View viewFaqAirIntake;

  private View viewFaqHeater;

  private View viewFaqResourceFilters;

  private View viewFaqTimers;

  private View viewFaqWorkingMode;

  private View viewAirIntakeStreetButton;

  private View viewAirIntakeRoomButton;

  private View viewSpeedFanButton0;

  private View viewSpeedFanButton1;

  private View viewSpeedFanButton2;

  private View viewSpeedFanButton3;

  private View viewFilter;

  private View viewDebugSetResourceFilters;

  /**
   * Must run on the UI thread, with source being the root of the fragment's inflated layout. A
   * findRequiredView call throws IllegalStateException, quoting the description string, when the
   * id is absent from source. castView and findRequiredViewAsType also throw when the view has a
   * different type. So removing or retyping any of these ids in the layout fails here, at bind
   * time, rather than later in the fragment.
   */
  @UiThread
  public ControlDeviceFragment_ViewBinding(final ControlDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.heaterLay = Utils.findRequiredViewAsType(source, R.id.heater_lay, "field 'heaterLay'", ViewGroup.class);
    // A single lookup serves both the field and the click binding. findRequiredView returns the
    // untyped view, castView narrows it to ImageButton for the field, and the same instance is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.air_intake_mixed_button, "field 'airIntakeMixedButton' and method 'onCLickAirIntakeChangeButton'");
    target.airIntakeMixedButton = Utils.castView(view, R.id.air_intake_mixed_button, "field 'airIntakeMixedButton'", ImageButton.class);
    viewAirIntakeMixedButton = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable has been posted
    // to the main thread. That flag is shared by every instance, so a tap on any bound control
    // briefly suppresses taps on all the others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The mixed, street and room buttons all call onCLickAirIntakeChangeButton with the
        // clicked view, so the handler has to tell the three apart from that argument.
        target.onCLickAirIntakeChangeButton(clickedView);
      }
    });
    target.airIntakeLay = Utils.findRequiredViewAsType(source, R.id.air_intake_lay, "field 'airIntakeLay'", ConstraintLayout.class);
    target.groupAirIntakeStreetRoom = Utils.findRequiredViewAsType(source, R.id.group_air_intake_street_room, "field 'groupAirIntakeStreetRoom'", Group.class);
    target.groupAirIntakeMixed = Utils.findRequiredViewAsType(source, R.id.group_air_intake_mixed, "field 'groupAirIntakeMixed'", Group.class);
    target.airIntakeMixedTitleText = Utils.findRequiredViewAsType(source, R.id.air_intake_mixed_title, "field 'airIntakeMixedTitleText'", TextView.class);
    target.timeDebugText = Utils.findRequiredViewAsType(source, R.id.text_debug_time, "field 'timeDebugText'", TextView.class);
    target.heaterTemperatureMinus = Utils.findRequiredViewAsType(source, R.id.heater_temperature_minus, "field 'heaterTemperatureMinus'", ImageButton.class);
    target.heaterTemperaturePlus = Utils.findRequiredViewAsType(source, R.id.heater_temperature_plus, "field 'heaterTemperaturePlus'", ImageButton.class);
    target.heaterTemperatureText = Utils.findRequiredViewAsType(source, R.id.heater_temperature_text, "field 'heaterTemperatureText'", TextView.class);
    target.heaterText = Utils.findRequiredViewAsType(source, R.id.heater_text, "field 'heaterText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.resourceFilterPercents = Utils.findRequiredViewAsType(source, R.id.resourse_filter_precents, "field 'resourceFilterPercents'", TextView.class);
    target.resourceFiltersText = Utils.findRequiredViewAsType(source, R.id.resourse_filters_text, "field 'resourceFiltersText'", TextView.class);
    // All six speed buttons share onCLickSpeedFanButton and pass the clicked view. Only buttons 4
    // and 5 are also cast into dedicated fragment fields here.
    view = Utils.findRequiredView(source, R.id.speed_fan_button_4, "field 'speedFanButton4' and method 'onCLickSpeedFanButton'");
    target.speedFanButton4 = Utils.castView(view, R.id.speed_fan_button_4, "field 'speedFanButton4'", Button.class);
    viewSpeedFanButton4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLickSpeedFanButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_fan_button_5, "field 'speedFanButton5' and method 'onCLickSpeedFanButton'");
    target.speedFanButton5 = Utils.castView(view, R.id.speed_fan_button_5, "field 'speedFanButton5'", Button.class);
    viewSpeedFanButton5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLickSpeedFanButton(clickedView);
      }
    });
    // changeFilterBtnClicked takes no argument, so the clicked view is dropped. The timers,
    // add-timer, warning, filter and debug handlers below work the same way.
    view = Utils.findRequiredView(source, R.id.btn_change_filter, "field 'changeFilterBtn' and method 'changeFilterBtnClicked'");
    target.changeFilterBtn = Utils.castView(view, R.id.btn_change_filter, "field 'changeFilterBtn'", Button.class);
    viewChangeFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeFilterBtnClicked();
      }
    });
    // The views from here down to the timers block are plain field lookups with no listener. Any
    // user interaction with the switches and the debug edit text must be wired up by the fragment
    // itself.
    target.speedFanText = Utils.findRequiredViewAsType(source, R.id.speed_fan_text, "field 'speedFanText'", TextView.class);
    target.switchOffDevice = Utils.findRequiredViewAsType(source, R.id.switch_off, "field 'switchOffDevice'", SwitchCompat.class);
    target.switchOffHeater = Utils.findRequiredViewAsType(source, R.id.switch_off_heater, "field 'switchOffHeater'", SwitchCompat.class);
    target.heaterTemperatureTextHint = Utils.findRequiredViewAsType(source, R.id.heater_temperature_text_hint, "field 'heaterTemperatureTextHint'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tempOutputImg = Utils.findRequiredViewAsType(source, R.id.img_temp_output, "field 'tempOutputImg'", ImageView.class);
    target.tempInputText = Utils.findRequiredViewAsType(source, R.id.text_temp_input, "field 'tempInputText'", TextView.class);
    target.tempOutputText = Utils.findRequiredViewAsType(source, R.id.text_temp_output, "field 'tempOutputText'", TextView.class);
    target.filterResourceGroup = Utils.findRequiredViewAsType(source, R.id.group_filter_resource, "field 'filterResourceGroup'", Group.class);
    target.inputOutputTemperatureBlock = Utils.findRequiredViewAsType(source, R.id.group_input_output, "field 'inputOutputTemperatureBlock'", Group.class);
    target.progressLay = Utils.findRequiredViewAsType(source, R.id.item_connection_in_progress, "field 'progressLay'", ViewGroup.class);
    target.debugControlLay = Utils.findRequiredViewAsType(source, R.id.lay_debug_control, "field 'debugControlLay'", ViewGroup.class);
    target.resourceFiltersDebugEdit = Utils.findRequiredViewAsType(source, R.id.edit_debug_resource_filters, "field 'resourceFiltersDebugEdit'", EditText.class);
    target.breezerNameText = Utils.findRequiredViewAsType(source, R.id.text_device_name, "field 'breezerNameText'", TextView.class);
    // The whole timers layout is clickable as well as bound, so a tap anywhere in it reaches
    // timersClicked, unless a child view consumes the tap first.
    view = Utils.findRequiredView(source, R.id.lay_timers, "field 'timersLay' and method 'timersClicked'");
    target.timersLay = Utils.castView(view, R.id.lay_timers, "field 'timersLay'", ViewGroup.class);
    viewTimers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.timersClicked();
      }
    });
    target.timersInformationText = Utils.findRequiredViewAsType(source, R.id.text_information, "field 'timersInformationText'", TextView.class);
    target.timersBlockArrowImg = Utils.findRequiredViewAsType(source, R.id.img_arrow_timers, "field 'timersBlockArrowImg'", ImageView.class);
    // The add-timer text is both a field and a click target, so the fragment can change its text
    // or visibility while the click binding still applies.
    view = Utils.findRequiredView(source, R.id.text_add_timer, "field 'timerAddText' and method 'addTimerClicked'");
    target.timerAddText = Utils.castView(view, R.id.text_add_timer, "field 'timerAddText'", TextView.class);
    viewAddTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addTimerClicked();
      }
    });
    target.timerInfoGroup = Utils.findRequiredViewAsType(source, R.id.group_timer_info, "field 'timerInfoGroup'", Group.class);
    target.timerTimeText = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timerTimeText'", TextView.class);
    target.timerNameText = Utils.findRequiredViewAsType(source, R.id.text_timer_name, "field 'timerNameText'", TextView.class);
    target.timerStatusText = Utils.findRequiredViewAsType(source, R.id.text_timer_status, "field 'timerStatusText'", TextView.class);
    // The warning image is reachable as timerWarningImg, and its taps go to timerWarningClicked.
    view = Utils.findRequiredView(source, R.id.img_warning, "field 'timerWarningImg' and method 'timerWarningClicked'");
    target.timerWarningImg = Utils.castView(view, R.id.img_warning, "field 'timerWarningImg'", ImageView.class);
    viewTimerWarning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.timerWarningClicked();
      }
    });
    // No listeners are attached to the working-mode segmented group, its buttons or the turbo
    // spinner here. Their reactions have to be registered by the fragment.
    target.workingModeSegmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_btn_group_breezer_mode, "field 'workingModeSegmentedGroup'", SegmentedButtonGroup.class);
    target.manualModeSegmentedBtn = Utils.findRequiredViewAsType(source, R.id.segmented_btn_mode_manual, "field 'manualModeSegmentedBtn'", SegmentedButton.class);
    // layWorkingMode and the two dividers are bound as plain View without a cast, so any widget
    // type in the layout satisfies them.
    target.layWorkingMode = Utils.findRequiredView(source, R.id.lay_working_mode, "field 'layWorkingMode'");
    target.dividerWorkingMode = Utils.findRequiredView(source, R.id.divider_working_mode, "field 'dividerWorkingMode'");
    target.dividerTimers = Utils.findRequiredView(source, R.id.divider_timers, "field 'dividerTimers'");
    target.turboModeSegmentedBtn = Utils.findRequiredViewAsType(source, R.id.segmented_btn_mode_turbo, "field 'turboModeSegmentedBtn'", SegmentedButton.class);
    target.turboSettingsLay = Utils.findRequiredViewAsType(source, R.id.item_turbo_settings, "field 'turboSettingsLay'", ViewGroup.class);
    target.turboTimeProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_turbo, "field 'turboTimeProgressBar'", ProgressBar.class);
    target.turboPeriodSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_turbo_period, "field 'turboPeriodSpinner'", SelectAgainSpinner.class);
    // The six FAQ icons have no fragment field. They are looked up only to attach the shared
    // onViewClicked handler, which receives the clicked view to decide which help to show, and
    // each reference is stored solely here for unbind.
    view = Utils.findRequiredView(source, R.id.img_faq_fan_speed, "method 'onViewClicked'");
    viewFaqFanSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_faq_air_intake, "method 'onViewClicked'");
    viewFaqAirIntake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_faq_heater, "method 'onViewClicked'");
    viewFaqHeater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_faq_resource_filters, "method 'onViewClicked'");
    viewFaqResourceFilters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_faq_timers, "method 'onViewClicked'");
    viewFaqTimers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_faq_working_mode_breezer, "method 'onViewClicked'");
    viewFaqWorkingMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The street and room buttons get a listener here but no field. The fragment reaches them as
    // ImageButtons only through listAirIntakeButtons below.
    view = Utils.findRequiredView(source, R.id.air_intake_street_button, "method 'onCLickAirIntakeChangeButton'");
    viewAirIntakeStreetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLickAirIntakeChangeButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.air_intake_room_button, "method 'onCLickAirIntakeChangeButton'");
    viewAirIntakeRoomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLickAirIntakeChangeButton(clickedView);
      }
    });
    // Speed buttons 0 to 3 get the same handler as 4 and 5. The fragment can address them only
    // through listFanButtons.
    view = Utils.findRequiredView(source, R.id.speed_fan_button_0, "method 'onCLickSpeedFanButton'");
    viewSpeedFanButton0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLickSpeedFanButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_fan_button_1, "method 'onCLickSpeedFanButton'");
    viewSpeedFanButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLickSpeedFanButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_fan_button_2, "method 'onCLickSpeedFanButton'");
    viewSpeedFanButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLickSpeedFanButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_fan_button_3, "method 'onCLickSpeedFanButton'");
    viewSpeedFanButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLickSpeedFanButton(clickedView);
      }
    });
    // The filter layout is a click target with no fragment field; filterLayClicked receives no
    // view.
    view = Utils.findRequiredView(source, R.id.lay_filter, "method 'filterLayClicked'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.filterLayClicked();
      }
    });
    // The debug button has no field. Its handler takes no argument, so it has to read the value
    // from resourceFiltersDebugEdit or from other fragment state.
    view = Utils.findRequiredView(source, R.id.btn_debug_set_resource_filters, "method 'debugSetResourceFilterClicked'");
    viewDebugSetResourceFilters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.debugSetResourceFilterClicked();
      }
    });
    // Each button is found again by id rather than reusing the references above. Because
    // findRequiredViewAsType throws instead of returning null, listFilteringNull here always
    // yields all six buttons, in order: index 0 is speed_fan_button_0 and index 5 is
    // speed_fan_button_5.
    target.listFanButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.speed_fan_button_0, "field 'listFanButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.speed_fan_button_1, "field 'listFanButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.speed_fan_button_2, "field 'listFanButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.speed_fan_button_3, "field 'listFanButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.speed_fan_button_4, "field 'listFanButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.speed_fan_button_5, "field 'listFanButtons'", Button.class));
    // Order is mixed, room, street. This differs from the order in which click listeners were
    // attached above, so code that indexes this list must follow this order.
    target.listAirIntakeButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.air_intake_mixed_button, "field 'listAirIntakeButtons'", ImageButton.class), 
        Utils.findRequiredViewAsType(source, R.id.air_intake_room_button, "field 'listAirIntakeButtons'", ImageButton.class), 
        Utils.findRequiredViewAsType(source, R.id.air_intake_street_button, "field 'listAirIntakeButtons'", ImageButton.class));
    // Titles use the same mixed, room, street order as listAirIntakeButtons, so index i in both
    // lists refers to the same air-intake option. For example, index 1 pairs
    // air_intake_room_button with air_intake_room_title.
    target.listAirIntakeTitles = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.air_intake_mixed_title, "field 'listAirIntakeTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.air_intake_room_title, "field 'listAirIntakeTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.air_intake_street_title, "field 'listAirIntakeTitles'", TextView.class));
    // Plus sits at index 0 and minus at index 1. No click listener is attached to either here,
    // although both are also bound as single fields above.
    target.listChangeTemperatureButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.heater_temperature_plus, "field 'listChangeTemperatureButtons'", ImageButton.class), 
        Utils.findRequiredViewAsType(source, R.id.heater_temperature_minus, "field 'listChangeTemperatureButtons'", ImageButton.class));
  }

  /**
   * Copies target into a local before clearing the field, so the null check catches a repeated
   * call. Nulling the fragment's fields lets its old views be released. Detaching the listeners
   * matters as well, because each anonymous listener holds the fragment captured in the
   * constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    ControlDeviceFragment target = this.target;
    // A repeated call stops here, before any listener field is touched; those fields would already
    // be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heaterLay = null;
    target.airIntakeMixedButton = null;
    target.airIntakeLay = null;
    target.groupAirIntakeStreetRoom = null;
    target.groupAirIntakeMixed = null;
    target.airIntakeMixedTitleText = null;
    target.timeDebugText = null;
    target.heaterTemperatureMinus = null;
    target.heaterTemperaturePlus = null;
    target.heaterTemperatureText = null;
    target.heaterText = null;
    target.progressBar = null;
    target.resourceFilterPercents = null;
    target.resourceFiltersText = null;
    target.speedFanButton4 = null;
    target.speedFanButton5 = null;
    target.changeFilterBtn = null;
    target.speedFanText = null;
    target.switchOffDevice = null;
    target.switchOffHeater = null;
    target.heaterTemperatureTextHint = null;
    target.toolbar = null;
    target.tempOutputImg = null;
    target.tempInputText = null;
    target.tempOutputText = null;
    target.filterResourceGroup = null;
    target.inputOutputTemperatureBlock = null;
    target.progressLay = null;
    target.debugControlLay = null;
    target.resourceFiltersDebugEdit = null;
    target.breezerNameText = null;
    target.timersLay = null;
    target.timersInformationText = null;
    target.timersBlockArrowImg = null;
    target.timerAddText = null;
    target.timerInfoGroup = null;
    target.timerTimeText = null;
    target.timerNameText = null;
    target.timerStatusText = null;
    target.timerWarningImg = null;
    target.workingModeSegmentedGroup = null;
    target.manualModeSegmentedBtn = null;
    target.layWorkingMode = null;
    target.dividerWorkingMode = null;
    target.dividerTimers = null;
    target.turboModeSegmentedBtn = null;
    target.turboSettingsLay = null;
    target.turboTimeProgressBar = null;
    target.turboPeriodSpinner = null;
    // Nulling the lists only drops the fragment's references; the buttons and titles themselves
    // are untouched.
    target.listFanButtons = null;
    target.listAirIntakeButtons = null;
    target.listAirIntakeTitles = null;
    target.listChangeTemperatureButtons = null;

    // Listener removal has to go through these stored references: the fragment fields were just
    // nulled, and many of these views were never on the fragment at all. The field names differ
    // from the fragment's, for example viewChangeFilter holds btn_change_filter and viewTimers
    // holds lay_timers.
    viewAirIntakeMixedButton.setOnClickListener(null);
    viewAirIntakeMixedButton = null;
    viewSpeedFanButton4.setOnClickListener(null);
    viewSpeedFanButton4 = null;
    viewSpeedFanButton5.setOnClickListener(null);
    viewSpeedFanButton5 = null;
    viewChangeFilter.setOnClickListener(null);
    viewChangeFilter = null;
    viewTimers.setOnClickListener(null);
    viewTimers = null;
    viewAddTimer.setOnClickListener(null);
    viewAddTimer = null;
    viewTimerWarning.setOnClickListener(null);
    viewTimerWarning = null;
    viewFaqFanSpeed.setOnClickListener(null);
    viewFaqFanSpeed = null;
    viewFaqAirIntake.setOnClickListener(null);
    viewFaqAirIntake = null;
    viewFaqHeater.setOnClickListener(null);
    viewFaqHeater = null;
    viewFaqResourceFilters.setOnClickListener(null);
    viewFaqResourceFilters = null;
    viewFaqTimers.setOnClickListener(null);
    viewFaqTimers = null;
    viewFaqWorkingMode.setOnClickListener(null);
    viewFaqWorkingMode = null;
    viewAirIntakeStreetButton.setOnClickListener(null);
    viewAirIntakeStreetButton = null;
    viewAirIntakeRoomButton.setOnClickListener(null);
    viewAirIntakeRoomButton = null;
    viewSpeedFanButton0.setOnClickListener(null);
    viewSpeedFanButton0 = null;
    viewSpeedFanButton1.setOnClickListener(null);
    viewSpeedFanButton1 = null;
    viewSpeedFanButton2.setOnClickListener(null);
    viewSpeedFanButton2 = null;
    viewSpeedFanButton3.setOnClickListener(null);
    viewSpeedFanButton3 = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewDebugSetResourceFilters.setOnClickListener(null);
    viewDebugSetResourceFilters = null;
  }
}
