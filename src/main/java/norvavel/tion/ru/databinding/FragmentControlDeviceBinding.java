/*
 * Holds typed references to the views of the fragment_control_device layout, so callers reach each
 * child without their own findViewById calls. inflate builds the view tree from that layout
 * resource and passes its root to bind. bind looks up every required child by ID, wraps included
 * sub-layouts in their own binding classes, and passes everything to the private constructor. All
 * references are final and set once, so one instance always reflects exactly one inflated tree. If
 * a required view is absent, bind throws instead of returning a partly filled binding.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Instances come
 * only from the static bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class FragmentControlDeviceBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout airIntakeLay;

  @NonNull
  public final ImageButton airIntakeMixedButton;

  @NonNull
  public final TextView airIntakeMixedTitle;

  @NonNull
  public final TextView airIntakeMixedTitleFake;

  @NonNull
  public final ImageButton airIntakeRoomButton;

  @NonNull
  public final TextView airIntakeRoomTitle;

  @NonNull
  public final ImageButton airIntakeStreetButton;

  @NonNull
  public final TextView airIntakeStreetTitle;

  @NonNull
  public final TextView airIntakeText;

  /**
   * Holds the binding object of an included layout rather than a raw view, so views inside the
   * include are reached through the nested binding's own fields.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final Button btnDebugSetResourceFilters;

  @NonNull
  public final View dividerAirIntake;

  @NonNull
  public final View dividerFanSpeed;

  @NonNull
  public final View dividerHeater;

  @NonNull
  public final View dividerTimers;

  @NonNull
  public final View dividerWorkingMode;

  @NonNull
  public final EditText editDebugResourceFilters;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so the
   * referenced views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupAirIntakeMixed;

  @NonNull
  public final Group groupAirIntakeStreetRoom;

  @NonNull
  public final Group groupInputOutput;

  @NonNull
  public final ConstraintLayout heaterLay;

  @NonNull
  public final ImageButton heaterTemperatureMinus;

  @NonNull
  public final ImageButton heaterTemperaturePlus;

  @NonNull
  public final AppCompatTextView heaterTemperatureText;

  @NonNull
  public final AppCompatTextView heaterTemperatureTextHint;

  @NonNull
  public final TextView heaterText;

  @NonNull
  public final ImageView imgFaqAirIntake;

  @NonNull
  public final ImageView imgFaqHeater;

  @NonNull
  public final ImageView imgTempInput;

  @NonNull
  public final ImageView imgTempOutput;

  /**
   * This and the other item fields below hold nested bindings built from included layouts,
   * following the same pattern as appbar.
   */
  @NonNull
  public final IncludeOffOnDeviceBinding itemAvailableDeviceLay;

  @NonNull
  public final IncludeConnectionInProgressBinding itemConnectionInProgress;

  @NonNull
  public final IncludeFanSpeedsBinding itemFanSpeeds;

  @NonNull
  public final IncludeTurboSettingsBinding itemTurboSettings;

  /**
   * Unlike layFilter, layTimers and layWorkingMode, which hold nested bindings, this field is a
   * plain ConstraintLayout looked up directly.
   */
  @NonNull
  public final ConstraintLayout layDebugControl;

  @NonNull
  public final IncludeFilterLifeBinding layFilter;

  @NonNull
  public final IncludeControlTimerBinding layTimers;

  @NonNull
  public final IncludeBreezerModeWorkBinding layWorkingMode;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final SwitchCompat switchOffHeater;

  @NonNull
  public final TextView textDebugTime;

  @NonNull
  public final TextView textDebugTitle;

  @NonNull
  public final TextView textTempInput;

  @NonNull
  public final TextView textTempOutput;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument is ever null. Fields
   * whose type is a binding class receive the nested binding that bind built, not the raw view
   * that was found by ID.
   */
  private FragmentControlDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout airIntakeLay, @NonNull ImageButton airIntakeMixedButton,
      @NonNull TextView airIntakeMixedTitle, @NonNull TextView airIntakeMixedTitleFake,
      @NonNull ImageButton airIntakeRoomButton, @NonNull TextView airIntakeRoomTitle,
      @NonNull ImageButton airIntakeStreetButton, @NonNull TextView airIntakeStreetTitle,
      @NonNull TextView airIntakeText, @NonNull AppBarBinding appbar,
      @NonNull Button btnDebugSetResourceFilters, @NonNull View dividerAirIntake,
      @NonNull View dividerFanSpeed, @NonNull View dividerHeater, @NonNull View dividerTimers,
      @NonNull View dividerWorkingMode, @NonNull EditText editDebugResourceFilters,
      @NonNull Group groupAirIntakeMixed, @NonNull Group groupAirIntakeStreetRoom,
      @NonNull Group groupInputOutput, @NonNull ConstraintLayout heaterLay,
      @NonNull ImageButton heaterTemperatureMinus, @NonNull ImageButton heaterTemperaturePlus,
      @NonNull AppCompatTextView heaterTemperatureText,
      @NonNull AppCompatTextView heaterTemperatureTextHint, @NonNull TextView heaterText,
      @NonNull ImageView imgFaqAirIntake, @NonNull ImageView imgFaqHeater,
      @NonNull ImageView imgTempInput, @NonNull ImageView imgTempOutput,
      @NonNull IncludeOffOnDeviceBinding itemAvailableDeviceLay,
      @NonNull IncludeConnectionInProgressBinding itemConnectionInProgress,
      @NonNull IncludeFanSpeedsBinding itemFanSpeeds,
      @NonNull IncludeTurboSettingsBinding itemTurboSettings,
      @NonNull ConstraintLayout layDebugControl, @NonNull IncludeFilterLifeBinding layFilter,
      @NonNull IncludeControlTimerBinding layTimers,
      @NonNull IncludeBreezerModeWorkBinding layWorkingMode, @NonNull ScrollView scrollRoot,
      @NonNull SwitchCompat switchOffHeater, @NonNull TextView textDebugTime,
      @NonNull TextView textDebugTitle, @NonNull TextView textTempInput,
      @NonNull TextView textTempOutput) {
    this.rootView = rootView;
    this.airIntakeLay = airIntakeLay;
    this.airIntakeMixedButton = airIntakeMixedButton;
    this.airIntakeMixedTitle = airIntakeMixedTitle;
    this.airIntakeMixedTitleFake = airIntakeMixedTitleFake;
    this.airIntakeRoomButton = airIntakeRoomButton;
    this.airIntakeRoomTitle = airIntakeRoomTitle;
    this.airIntakeStreetButton = airIntakeStreetButton;
    this.airIntakeStreetTitle = airIntakeStreetTitle;
    this.airIntakeText = airIntakeText;
    this.appbar = appbar;
    this.btnDebugSetResourceFilters = btnDebugSetResourceFilters;
    this.dividerAirIntake = dividerAirIntake;
    this.dividerFanSpeed = dividerFanSpeed;
    this.dividerHeater = dividerHeater;
    this.dividerTimers = dividerTimers;
    this.dividerWorkingMode = dividerWorkingMode;
    this.editDebugResourceFilters = editDebugResourceFilters;
    this.groupAirIntakeMixed = groupAirIntakeMixed;
    this.groupAirIntakeStreetRoom = groupAirIntakeStreetRoom;
    this.groupInputOutput = groupInputOutput;
    this.heaterLay = heaterLay;
    this.heaterTemperatureMinus = heaterTemperatureMinus;
    this.heaterTemperaturePlus = heaterTemperaturePlus;
    this.heaterTemperatureText = heaterTemperatureText;
    this.heaterTemperatureTextHint = heaterTemperatureTextHint;
    this.heaterText = heaterText;
    this.imgFaqAirIntake = imgFaqAirIntake;
    this.imgFaqHeater = imgFaqHeater;
    this.imgTempInput = imgTempInput;
    this.imgTempOutput = imgTempOutput;
    this.itemAvailableDeviceLay = itemAvailableDeviceLay;
    this.itemConnectionInProgress = itemConnectionInProgress;
    this.itemFanSpeeds = itemFanSpeeds;
    this.itemTurboSettings = itemTurboSettings;
    this.layDebugControl = layDebugControl;
    this.layFilter = layFilter;
    this.layTimers = layTimers;
    this.layWorkingMode = layWorkingMode;
    this.scrollRoot = scrollRoot;
    this.switchOffHeater = switchOffHeater;
    this.textDebugTime = textDebugTime;
    this.textDebugTitle = textDebugTitle;
    this.textTempInput = textTempInput;
    this.textTempOutput = textTempOutput;
  }

  /**
   * Satisfies ViewBinding by returning the view this binding was created from. Callers attach or
   * return this view, and every other field refers to a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller must add the returned root
   * to a container itself.
   */
  @NonNull
  public static FragmentControlDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater returns the parent rather
    // than the inflated root, so bind would search and cast the wrong view. Passing parent still
    // lets the inflater build layout parameters for the root that suit that parent.
    View root = inflater.inflate(R.layout.fragment_control_device, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here. The
    // root is added only after inflation, so the view handed to bind is always the layout's own
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. rootView must be a ConstraintLayout, because
   * it is cast before the constructor call, and it must contain every ID checked below, because
   * findViewById searches rootView and its descendants.
   */
  @NonNull
  public static FragmentControlDeviceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labelled block acts as a single exit. Any break jumps past the return to the error path
    // below, and id then still holds the ID whose lookup failed. For example, if air_intake_lay is
    // found but air_intake_mixed_button is not, the second break leaves id equal to
    // R.id.air_intake_mixed_button, and that name appears in the exception.
    missingId: {
      // id is assigned before each lookup rather than after it. That order is what makes the error
      // path report the view that failed instead of the last one found.
      id = R.id.air_intake_lay;
      ConstraintLayout airIntakeLay = rootView.findViewById(id);
      if (airIntakeLay == null) {
        break missingId;
      }

      id = R.id.air_intake_mixed_button;
      ImageButton airIntakeMixedButton = rootView.findViewById(id);
      if (airIntakeMixedButton == null) {
        break missingId;
      }

      id = R.id.air_intake_mixed_title;
      TextView airIntakeMixedTitle = rootView.findViewById(id);
      if (airIntakeMixedTitle == null) {
        break missingId;
      }

      id = R.id.air_intake_mixed_title_fake;
      TextView airIntakeMixedTitleFake = rootView.findViewById(id);
      if (airIntakeMixedTitleFake == null) {
        break missingId;
      }

      id = R.id.air_intake_room_button;
      ImageButton airIntakeRoomButton = rootView.findViewById(id);
      if (airIntakeRoomButton == null) {
        break missingId;
      }

      id = R.id.air_intake_room_title;
      TextView airIntakeRoomTitle = rootView.findViewById(id);
      if (airIntakeRoomTitle == null) {
        break missingId;
      }

      id = R.id.air_intake_street_button;
      ImageButton airIntakeStreetButton = rootView.findViewById(id);
      if (airIntakeStreetButton == null) {
        break missingId;
      }

      id = R.id.air_intake_street_title;
      TextView airIntakeStreetTitle = rootView.findViewById(id);
      if (airIntakeStreetTitle == null) {
        break missingId;
      }

      id = R.id.air_intake_text;
      TextView airIntakeText = rootView.findViewById(id);
      if (airIntakeText == null) {
        break missingId;
      }

      // An included layout is looked up as a plain View because only its root is known at this
      // level. The typed views inside it come from the nested binding built next.
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // Only the nested binding is kept; the raw appbar view is not stored in any field. This
      // happens before the remaining lookups, so the nested bind runs even if a later ID turns out
      // to be missing.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.btn_debug_set_resource_filters;
      Button btnDebugSetResourceFilters = rootView.findViewById(id);
      if (btnDebugSetResourceFilters == null) {
        break missingId;
      }

      id = R.id.divider_air_intake;
      View dividerAirIntake = rootView.findViewById(id);
      if (dividerAirIntake == null) {
        break missingId;
      }

      id = R.id.divider_fan_speed;
      View dividerFanSpeed = rootView.findViewById(id);
      if (dividerFanSpeed == null) {
        break missingId;
      }

      id = R.id.divider_heater;
      View dividerHeater = rootView.findViewById(id);
      if (dividerHeater == null) {
        break missingId;
      }

      id = R.id.divider_timers;
      View dividerTimers = rootView.findViewById(id);
      if (dividerTimers == null) {
        break missingId;
      }

      id = R.id.divider_working_mode;
      View dividerWorkingMode = rootView.findViewById(id);
      if (dividerWorkingMode == null) {
        break missingId;
      }

      id = R.id.edit_debug_resource_filters;
      EditText editDebugResourceFilters = rootView.findViewById(id);
      if (editDebugResourceFilters == null) {
        break missingId;
      }

      id = R.id.group_air_intake_mixed;
      Group groupAirIntakeMixed = rootView.findViewById(id);
      if (groupAirIntakeMixed == null) {
        break missingId;
      }

      id = R.id.group_air_intake_street_room;
      Group groupAirIntakeStreetRoom = rootView.findViewById(id);
      if (groupAirIntakeStreetRoom == null) {
        break missingId;
      }

      id = R.id.group_input_output;
      Group groupInputOutput = rootView.findViewById(id);
      if (groupInputOutput == null) {
        break missingId;
      }

      id = R.id.heater_lay;
      ConstraintLayout heaterLay = rootView.findViewById(id);
      if (heaterLay == null) {
        break missingId;
      }

      id = R.id.heater_temperature_minus;
      ImageButton heaterTemperatureMinus = rootView.findViewById(id);
      if (heaterTemperatureMinus == null) {
        break missingId;
      }

      id = R.id.heater_temperature_plus;
      ImageButton heaterTemperaturePlus = rootView.findViewById(id);
      if (heaterTemperaturePlus == null) {
        break missingId;
      }

      id = R.id.heater_temperature_text;
      // The declared type must match the class inflated for this ID. findViewById is generic, so a
      // mismatch shows up as a ClassCastException here, not as a null.
      AppCompatTextView heaterTemperatureText = rootView.findViewById(id);
      if (heaterTemperatureText == null) {
        break missingId;
      }

      id = R.id.heater_temperature_text_hint;
      AppCompatTextView heaterTemperatureTextHint = rootView.findViewById(id);
      if (heaterTemperatureTextHint == null) {
        break missingId;
      }

      id = R.id.heater_text;
      TextView heaterText = rootView.findViewById(id);
      if (heaterText == null) {
        break missingId;
      }

      id = R.id.img_faq_air_intake;
      ImageView imgFaqAirIntake = rootView.findViewById(id);
      if (imgFaqAirIntake == null) {
        break missingId;
      }

      id = R.id.img_faq_heater;
      ImageView imgFaqHeater = rootView.findViewById(id);
      if (imgFaqHeater == null) {
        break missingId;
      }

      id = R.id.img_temp_input;
      ImageView imgTempInput = rootView.findViewById(id);
      if (imgTempInput == null) {
        break missingId;
      }

      id = R.id.img_temp_output;
      ImageView imgTempOutput = rootView.findViewById(id);
      if (imgTempOutput == null) {
        break missingId;
      }

      id = R.id.item_available_device_lay;
      View itemAvailableDeviceLay = rootView.findViewById(id);
      if (itemAvailableDeviceLay == null) {
        break missingId;
      }
      // Same pattern as appbar: the include's root is wrapped and only the resulting binding is
      // passed on. The same holds for the other item and lay include lookups that follow.
      IncludeOffOnDeviceBinding binding_itemAvailableDeviceLay = IncludeOffOnDeviceBinding.bind(itemAvailableDeviceLay);

      id = R.id.item_connection_in_progress;
      View itemConnectionInProgress = rootView.findViewById(id);
      if (itemConnectionInProgress == null) {
        break missingId;
      }
      IncludeConnectionInProgressBinding binding_itemConnectionInProgress = IncludeConnectionInProgressBinding.bind(itemConnectionInProgress);

      id = R.id.item_fan_speeds;
      View itemFanSpeeds = rootView.findViewById(id);
      if (itemFanSpeeds == null) {
        break missingId;
      }
      IncludeFanSpeedsBinding binding_itemFanSpeeds = IncludeFanSpeedsBinding.bind(itemFanSpeeds);

      id = R.id.item_turbo_settings;
      View itemTurboSettings = rootView.findViewById(id);
      if (itemTurboSettings == null) {
        break missingId;
      }
      IncludeTurboSettingsBinding binding_itemTurboSettings = IncludeTurboSettingsBinding.bind(itemTurboSettings);

      // A plain lookup with no wrapping, so its children stay reachable only through this
      // ConstraintLayout and are not bound as fields.
      id = R.id.lay_debug_control;
      ConstraintLayout layDebugControl = rootView.findViewById(id);
      if (layDebugControl == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      View layFilter = rootView.findViewById(id);
      if (layFilter == null) {
        break missingId;
      }
      IncludeFilterLifeBinding binding_layFilter = IncludeFilterLifeBinding.bind(layFilter);

      id = R.id.lay_timers;
      View layTimers = rootView.findViewById(id);
      if (layTimers == null) {
        break missingId;
      }
      IncludeControlTimerBinding binding_layTimers = IncludeControlTimerBinding.bind(layTimers);

      id = R.id.lay_working_mode;
      View layWorkingMode = rootView.findViewById(id);
      if (layWorkingMode == null) {
        break missingId;
      }
      IncludeBreezerModeWorkBinding binding_layWorkingMode = IncludeBreezerModeWorkBinding.bind(layWorkingMode);

      // The ScrollView is found by ID like any other child. It is a separate object from rootView,
      // which must be a ConstraintLayout for the cast at the end to succeed.
      id = R.id.scroll_root;
      ScrollView scrollRoot = rootView.findViewById(id);
      if (scrollRoot == null) {
        break missingId;
      }

      // SwitchCompat is the AppCompat switch class, so the layout must declare that class, or a
      // subclass of it, for this ID.
      id = R.id.switch_off_heater;
      SwitchCompat switchOffHeater = rootView.findViewById(id);
      if (switchOffHeater == null) {
        break missingId;
      }

      id = R.id.text_debug_time;
      TextView textDebugTime = rootView.findViewById(id);
      if (textDebugTime == null) {
        break missingId;
      }

      id = R.id.text_debug_title;
      TextView textDebugTitle = rootView.findViewById(id);
      if (textDebugTitle == null) {
        break missingId;
      }

      id = R.id.text_temp_input;
      TextView textTempInput = rootView.findViewById(id);
      if (textTempInput == null) {
        break missingId;
      }

      id = R.id.text_temp_output;
      TextView textTempOutput = rootView.findViewById(id);
      if (textTempOutput == null) {
        break missingId;
      }

      // Reached only if every lookup in the block succeeded. The cast of rootView happens last, so
      // a root that is not a ConstraintLayout fails with a ClassCastException only after all child
      // lookups have run.
      return new FragmentControlDeviceBinding((ConstraintLayout) rootView, airIntakeLay,
          airIntakeMixedButton, airIntakeMixedTitle, airIntakeMixedTitleFake, airIntakeRoomButton,
          airIntakeRoomTitle, airIntakeStreetButton, airIntakeStreetTitle, airIntakeText,
          binding_appbar, btnDebugSetResourceFilters, dividerAirIntake, dividerFanSpeed,
          dividerHeater, dividerTimers, dividerWorkingMode, editDebugResourceFilters,
          groupAirIntakeMixed, groupAirIntakeStreetRoom, groupInputOutput, heaterLay,
          heaterTemperatureMinus, heaterTemperaturePlus, heaterTemperatureText,
          heaterTemperatureTextHint, heaterText, imgFaqAirIntake, imgFaqHeater, imgTempInput,
          imgTempOutput, binding_itemAvailableDeviceLay, binding_itemConnectionInProgress,
          binding_itemFanSpeeds, binding_itemTurboSettings, layDebugControl, binding_layFilter,
          binding_layTimers, binding_layWorkingMode, scrollRoot, switchOffHeater, textDebugTime,
          textDebugTitle, textTempInput, textTempOutput);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so a missing heater_text yields a message ending in id/heater_text,
    // which identifies the view without a numeric lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means every binding that bind returns has non-null fields, as the @NonNull
    // annotations state. A layout missing a required view fails at binding time rather than at the
    // first later use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
