/*
 * Binds the fragment_timer layout to typed, final references. Two of these, appbar and
 * includeProgress, hold binding objects for nested parts of the tree rather than views. Both
 * inflate methods inflate the layout resource and pass its root to bind. bind searches the tree id
 * by id, wraps the two nested roots through their own bind methods, and hands everything to the
 * private constructor. bind is all-or-nothing: the first id it cannot find aborts with an
 * exception naming that id, so no instance exists with a missing view, and the root must be a
 * RelativeLayout.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class FragmentTimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView airIntakeText;

  /**
   * Holds the binding built from the view with id appbar, not the view itself; that view's own
   * children are reached through this object.
   */
  @NonNull
  public final AppBarBinding appbar;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * dividerFanSpeed and dividerTimerInfo.
   */
  @NonNull
  public final View dividerAirIntake;

  @NonNull
  public final View dividerFanSpeed;

  @NonNull
  public final View dividerTimerInfo;

  @NonNull
  public final EditText editTimerName;

  /**
   * A ConstraintLayout Group. Changing its visibility changes the visibility of every view it
   * references, which is how groupAirIntake and groupInputOutput can show or hide several views at
   * once.
   */
  @NonNull
  public final Group groupAirIntake;

  @NonNull
  public final Group groupInputOutput;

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
  public final ImageView imgFaqFanSpeed;

  @NonNull
  public final ImageView imgFaqHeater;

  @NonNull
  public final ImageView imgTempInput;

  @NonNull
  public final ImageView imgTempOutput;

  /**
   * Like appbar, this is a nested binding built from the view with id include_progress; the raw
   * view is not kept.
   */
  @NonNull
  public final IncludeConnectionInProgressBinding includeProgress;

  @NonNull
  public final ConstraintLayout layBreezerControl;

  @NonNull
  public final ConstraintLayout layBreezerSettings;

  @NonNull
  public final ConstraintLayout layEnableDisableBreezer;

  @NonNull
  public final ConstraintLayout layTimerSettings;

  @NonNull
  public final ScrollView scrollRoot;

  /**
   * Six separate fields, speedFanButton0 to speedFanButton5, each bound from its own id. They are
   * not gathered into an array or list, so code that handles all speeds must name each one.
   */
  @NonNull
  public final Button speedFanButton0;

  @NonNull
  public final Button speedFanButton1;

  @NonNull
  public final Button speedFanButton2;

  @NonNull
  public final Button speedFanButton3;

  @NonNull
  public final Button speedFanButton4;

  @NonNull
  public final Button speedFanButton5;

  @NonNull
  public final TextView speedFanText;

  @NonNull
  public final SwitchCompat switchOff;

  @NonNull
  public final SwitchCompat switchOffHeater;

  @NonNull
  public final TextView textBreezerName;

  @NonNull
  public final TextView textTempInput;

  @NonNull
  public final TextView textTempOutput;

  @NonNull
  public final TextView textTimeEnd;

  @NonNull
  public final TextView textTimeStart;

  @NonNull
  public final TextView textTimerEndLbl;

  @NonNull
  public final TextView textTimerStartLbl;

  /**
   * The air intake options come as three button and title pairs (mixed, room, street). Each button
   * and each title is bound separately, so changing one does not affect its partner.
   */
  @NonNull
  public final ImageButton timerAirIntakeMixedButton;

  @NonNull
  public final TextView timerAirIntakeMixedTitle;

  @NonNull
  public final ImageButton timerAirIntakeRoomButton;

  @NonNull
  public final TextView timerAirIntakeRoomTitle;

  @NonNull
  public final ImageButton timerAirIntakeStreetButton;

  @NonNull
  public final TextView timerAirIntakeStreetTitle;

  /**
   * Private; bind is its only caller. Its parameters follow the field declaration order, so adding
   * a view means changing the field, this parameter list and the call in bind together.
   */
  private FragmentTimerBinding(@NonNull RelativeLayout rootView, @NonNull TextView airIntakeText,
      @NonNull AppBarBinding appbar, @NonNull View dividerAirIntake, @NonNull View dividerFanSpeed,
      @NonNull View dividerTimerInfo, @NonNull EditText editTimerName,
      @NonNull Group groupAirIntake, @NonNull Group groupInputOutput,
      @NonNull ImageButton heaterTemperatureMinus, @NonNull ImageButton heaterTemperaturePlus,
      @NonNull AppCompatTextView heaterTemperatureText,
      @NonNull AppCompatTextView heaterTemperatureTextHint, @NonNull TextView heaterText,
      @NonNull ImageView imgFaqAirIntake, @NonNull ImageView imgFaqFanSpeed,
      @NonNull ImageView imgFaqHeater, @NonNull ImageView imgTempInput,
      @NonNull ImageView imgTempOutput, @NonNull IncludeConnectionInProgressBinding includeProgress,
      @NonNull ConstraintLayout layBreezerControl, @NonNull ConstraintLayout layBreezerSettings,
      @NonNull ConstraintLayout layEnableDisableBreezer,
      @NonNull ConstraintLayout layTimerSettings, @NonNull ScrollView scrollRoot,
      @NonNull Button speedFanButton0, @NonNull Button speedFanButton1,
      @NonNull Button speedFanButton2, @NonNull Button speedFanButton3,
      @NonNull Button speedFanButton4, @NonNull Button speedFanButton5,
      @NonNull TextView speedFanText, @NonNull SwitchCompat switchOff,
      @NonNull SwitchCompat switchOffHeater, @NonNull TextView textBreezerName,
      @NonNull TextView textTempInput, @NonNull TextView textTempOutput,
      @NonNull TextView textTimeEnd, @NonNull TextView textTimeStart,
      @NonNull TextView textTimerEndLbl, @NonNull TextView textTimerStartLbl,
      @NonNull ImageButton timerAirIntakeMixedButton, @NonNull TextView timerAirIntakeMixedTitle,
      @NonNull ImageButton timerAirIntakeRoomButton, @NonNull TextView timerAirIntakeRoomTitle,
      @NonNull ImageButton timerAirIntakeStreetButton, @NonNull TextView timerAirIntakeStreetTitle) {
    this.rootView = rootView;
    this.airIntakeText = airIntakeText;
    this.appbar = appbar;
    this.dividerAirIntake = dividerAirIntake;
    this.dividerFanSpeed = dividerFanSpeed;
    this.dividerTimerInfo = dividerTimerInfo;
    this.editTimerName = editTimerName;
    this.groupAirIntake = groupAirIntake;
    this.groupInputOutput = groupInputOutput;
    this.heaterTemperatureMinus = heaterTemperatureMinus;
    this.heaterTemperaturePlus = heaterTemperaturePlus;
    this.heaterTemperatureText = heaterTemperatureText;
    this.heaterTemperatureTextHint = heaterTemperatureTextHint;
    this.heaterText = heaterText;
    this.imgFaqAirIntake = imgFaqAirIntake;
    this.imgFaqFanSpeed = imgFaqFanSpeed;
    this.imgFaqHeater = imgFaqHeater;
    this.imgTempInput = imgTempInput;
    this.imgTempOutput = imgTempOutput;
    this.includeProgress = includeProgress;
    this.layBreezerControl = layBreezerControl;
    this.layBreezerSettings = layBreezerSettings;
    this.layEnableDisableBreezer = layEnableDisableBreezer;
    this.layTimerSettings = layTimerSettings;
    this.scrollRoot = scrollRoot;
    this.speedFanButton0 = speedFanButton0;
    this.speedFanButton1 = speedFanButton1;
    this.speedFanButton2 = speedFanButton2;
    this.speedFanButton3 = speedFanButton3;
    this.speedFanButton4 = speedFanButton4;
    this.speedFanButton5 = speedFanButton5;
    this.speedFanText = speedFanText;
    this.switchOff = switchOff;
    this.switchOffHeater = switchOffHeater;
    this.textBreezerName = textBreezerName;
    this.textTempInput = textTempInput;
    this.textTempOutput = textTempOutput;
    this.textTimeEnd = textTimeEnd;
    this.textTimeStart = textTimeStart;
    this.textTimerEndLbl = textTimerEndLbl;
    this.textTimerStartLbl = textTimerStartLbl;
    this.timerAirIntakeMixedButton = timerAirIntakeMixedButton;
    this.timerAirIntakeMixedTitle = timerAirIntakeMixedTitle;
    this.timerAirIntakeRoomButton = timerAirIntakeRoomButton;
    this.timerAirIntakeRoomTitle = timerAirIntakeRoomTitle;
    this.timerAirIntakeStreetButton = timerAirIntakeStreetButton;
    this.timerAirIntakeStreetTitle = timerAirIntakeStreetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from View to RelativeLayout, so callers get RelativeLayout
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root, which bind needs
    // rather than the parent. The parent is still passed so that layout parameters are created
    // from it.
    View root = inflater.inflate(R.layout.fragment_timer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was just
    // searched. Returning from inside the block is the only successful exit, so code after it
    // always handles a missing view.
    missingId: {
      // Lookups run in alphabetical order of the id names, and this order decides which id is
      // reported when several are missing. For example, a tree lacking both heater_text and
      // switch_off fails naming heater_text.
      id = R.id.air_intake_text;
      TextView airIntakeText = rootView.findViewById(id);
      if (airIntakeText == null) {
        break missingId;
      }

      id = R.id.appbar;
      // Fetched as a plain View because only the nested binding built from it is kept. The null
      // check must come first, since the view is passed straight to AppBarBinding.bind.
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups run. Anything its bind
      // throws therefore surfaces ahead of a missing id later in this list.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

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

      id = R.id.divider_timer_info;
      View dividerTimerInfo = rootView.findViewById(id);
      if (dividerTimerInfo == null) {
        break missingId;
      }

      id = R.id.edit_timer_name;
      EditText editTimerName = rootView.findViewById(id);
      if (editTimerName == null) {
        break missingId;
      }

      id = R.id.group_air_intake;
      Group groupAirIntake = rootView.findViewById(id);
      if (groupAirIntake == null) {
        break missingId;
      }

      id = R.id.group_input_output;
      Group groupInputOutput = rootView.findViewById(id);
      if (groupInputOutput == null) {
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

      id = R.id.img_faq_fan_speed;
      ImageView imgFaqFanSpeed = rootView.findViewById(id);
      if (imgFaqFanSpeed == null) {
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

      id = R.id.include_progress;
      View includeProgress = rootView.findViewById(id);
      if (includeProgress == null) {
        break missingId;
      }
      // Same pattern as appbar: the found view is wrapped at once, and only the wrapper reaches
      // the constructor.
      IncludeConnectionInProgressBinding binding_includeProgress = IncludeConnectionInProgressBinding.bind(includeProgress);

      id = R.id.lay_breezer_control;
      ConstraintLayout layBreezerControl = rootView.findViewById(id);
      if (layBreezerControl == null) {
        break missingId;
      }

      id = R.id.lay_breezer_settings;
      ConstraintLayout layBreezerSettings = rootView.findViewById(id);
      if (layBreezerSettings == null) {
        break missingId;
      }

      id = R.id.lay_enable_disable_breezer;
      ConstraintLayout layEnableDisableBreezer = rootView.findViewById(id);
      if (layEnableDisableBreezer == null) {
        break missingId;
      }

      id = R.id.lay_timer_settings;
      ConstraintLayout layTimerSettings = rootView.findViewById(id);
      if (layTimerSettings == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      ScrollView scrollRoot = rootView.findViewById(id);
      if (scrollRoot == null) {
        break missingId;
      }

      // The six fan speed buttons are looked up in index order 0 to 5. If one is missing, bind
      // aborts before the later ones are tried.
      id = R.id.speed_fan_button_0;
      Button speedFanButton0 = rootView.findViewById(id);
      if (speedFanButton0 == null) {
        break missingId;
      }

      id = R.id.speed_fan_button_1;
      Button speedFanButton1 = rootView.findViewById(id);
      if (speedFanButton1 == null) {
        break missingId;
      }

      id = R.id.speed_fan_button_2;
      Button speedFanButton2 = rootView.findViewById(id);
      if (speedFanButton2 == null) {
        break missingId;
      }

      id = R.id.speed_fan_button_3;
      Button speedFanButton3 = rootView.findViewById(id);
      if (speedFanButton3 == null) {
        break missingId;
      }

      id = R.id.speed_fan_button_4;
      Button speedFanButton4 = rootView.findViewById(id);
      if (speedFanButton4 == null) {
        break missingId;
      }

      id = R.id.speed_fan_button_5;
      Button speedFanButton5 = rootView.findViewById(id);
      if (speedFanButton5 == null) {
        break missingId;
      }

      id = R.id.speed_fan_text;
      TextView speedFanText = rootView.findViewById(id);
      if (speedFanText == null) {
        break missingId;
      }

      id = R.id.switch_off;
      SwitchCompat switchOff = rootView.findViewById(id);
      if (switchOff == null) {
        break missingId;
      }

      id = R.id.switch_off_heater;
      SwitchCompat switchOffHeater = rootView.findViewById(id);
      if (switchOffHeater == null) {
        break missingId;
      }

      id = R.id.text_breezer_name;
      TextView textBreezerName = rootView.findViewById(id);
      if (textBreezerName == null) {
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

      id = R.id.text_time_end;
      TextView textTimeEnd = rootView.findViewById(id);
      if (textTimeEnd == null) {
        break missingId;
      }

      id = R.id.text_time_start;
      TextView textTimeStart = rootView.findViewById(id);
      if (textTimeStart == null) {
        break missingId;
      }

      id = R.id.text_timer_end_lbl;
      TextView textTimerEndLbl = rootView.findViewById(id);
      if (textTimerEndLbl == null) {
        break missingId;
      }

      id = R.id.text_timer_start_lbl;
      TextView textTimerStartLbl = rootView.findViewById(id);
      if (textTimerStartLbl == null) {
        break missingId;
      }

      id = R.id.timer_air_intake_mixed_button;
      ImageButton timerAirIntakeMixedButton = rootView.findViewById(id);
      if (timerAirIntakeMixedButton == null) {
        break missingId;
      }

      id = R.id.timer_air_intake_mixed_title;
      TextView timerAirIntakeMixedTitle = rootView.findViewById(id);
      if (timerAirIntakeMixedTitle == null) {
        break missingId;
      }

      id = R.id.timer_air_intake_room_button;
      ImageButton timerAirIntakeRoomButton = rootView.findViewById(id);
      if (timerAirIntakeRoomButton == null) {
        break missingId;
      }

      id = R.id.timer_air_intake_room_title;
      TextView timerAirIntakeRoomTitle = rootView.findViewById(id);
      if (timerAirIntakeRoomTitle == null) {
        break missingId;
      }

      id = R.id.timer_air_intake_street_button;
      ImageButton timerAirIntakeStreetButton = rootView.findViewById(id);
      if (timerAirIntakeStreetButton == null) {
        break missingId;
      }

      id = R.id.timer_air_intake_street_title;
      TextView timerAirIntakeStreetTitle = rootView.findViewById(id);
      if (timerAirIntakeStreetTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown
      // even after every lookup succeeded. The arguments must match the constructor's parameter
      // order exactly. Many share a type, such as TextView, so a swap would still compile and bind
      // a field to the wrong view.
      return new FragmentTimerBinding((RelativeLayout) rootView, airIntakeText, binding_appbar,
          dividerAirIntake, dividerFanSpeed, dividerTimerInfo, editTimerName, groupAirIntake,
          groupInputOutput, heaterTemperatureMinus, heaterTemperaturePlus, heaterTemperatureText,
          heaterTemperatureTextHint, heaterText, imgFaqAirIntake, imgFaqFanSpeed, imgFaqHeater,
          imgTempInput, imgTempOutput, binding_includeProgress, layBreezerControl,
          layBreezerSettings, layEnableDisableBreezer, layTimerSettings, scrollRoot,
          speedFanButton0, speedFanButton1, speedFanButton2, speedFanButton3, speedFanButton4,
          speedFanButton5, speedFanText, switchOff, switchOffHeater, textBreezerName, textTempInput,
          textTempOutput, textTimeEnd, textTimeStart, textTimerEndLbl, textTimerStartLbl,
          timerAirIntakeMixedButton, timerAirIntakeMixedTitle, timerAirIntakeRoomButton,
          timerAirIntakeRoomTitle, timerAirIntakeStreetButton, timerAirIntakeStreetTitle);
    }
    // Reached only through a break, with id naming the failed lookup. getResourceName converts it
    // to package:type/entry form for the message. The exception type is NullPointerException, so
    // that is the type a caller must catch to handle a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
