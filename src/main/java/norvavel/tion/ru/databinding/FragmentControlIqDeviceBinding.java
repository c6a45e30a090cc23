/*
 * Builds typed references to the views of the fragment_control_iq_device layout so callers can use
 * them without looking each one up. Both inflate overloads create the view tree and then pass it
 * to bind, which does every lookup. The lookups run in a fixed order and stop at the first view
 * that is absent, and that id is reported in a NullPointerException. The two included sub-layouts
 * are wrapped in their own binding classes, and the root must be a RelativeLayout. Once built, an
 * instance only hands out final references and keeps no other state.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Each public field holds a descendant of the root found by id. A non-null instance exists only
 * when every one of the 32 lookups in bind succeeded, so callers never need to null-check these
 * fields.
 */
public final class FragmentControlIqDeviceBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding over an included sub-layout, not a plain view. Its children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final IncludeAirQualityViewBinding airQualityView;

  /**
   * Also an included sub-layout wrapped in its own binding class, built from the view found under
   * the appbar id.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final Button btnChangeFilter;

  @NonNull
  public final View dividerFanSpeed;

  @NonNull
  public final LinearLayout fanSpeedControlView;

  @NonNull
  public final ProgressBar filterResourcesProgressBar;

  @NonNull
  public final ImageView filtersResourcesFaqButton;

  @NonNull
  public final Group groupFilterResource;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ConstraintLayout layFilter;

  @NonNull
  public final TabLayout lightAndSoundTabs;

  @NonNull
  public final MaterialTextView lightAndSoundText;

  @NonNull
  public final ImageView lightAndSoundsFaqButton;

  @NonNull
  public final SwitchCompat lockSwitch;

  @NonNull
  public final MaterialTextView modeDescriptionText;

  @NonNull
  public final TabLayout modeTabs;

  @NonNull
  public final LinearLayout offTimerHeader;

  @NonNull
  public final LinearLayout offTimerView;

  @NonNull
  public final ImageView panelLockFaqButton;

  /**
   * A nested binding built from the view found under progress_view_root. The constraint for the
   * field comes from the constructor, as with every other field.
   */
  @NonNull
  public final IncludeConnectionInProgressBinding progressViewRoot;

  @NonNull
  public final TextView resourceFilterDays;

  @NonNull
  public final TextView resourseFiltersText;

  @NonNull
  public final ImageView shutdownTimerFaqButton;

  @NonNull
  public final Slider speedFanSlider;

  @NonNull
  public final TextView speedFanText;

  @NonNull
  public final MaterialTextView speedFanValue;

  @NonNull
  public final SwitchCompat switchOff;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final MaterialTextView timerChangeText;

  @NonNull
  public final SwitchCompat timerSwitch;

  @NonNull
  public final MaterialTextView timerText;

  @NonNull
  public final ImageView workModeFaqButton;

  /**
   * Private, so the only way in is through bind. Every field is assigned exactly once here, and
   * the argument order must match the order bind passes them in.
   */
  private FragmentControlIqDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeAirQualityViewBinding airQualityView, @NonNull AppBarBinding appbar,
      @NonNull Button btnChangeFilter, @NonNull View dividerFanSpeed,
      @NonNull LinearLayout fanSpeedControlView, @NonNull ProgressBar filterResourcesProgressBar,
      @NonNull ImageView filtersResourcesFaqButton, @NonNull Group groupFilterResource,
      @NonNull ImageView imgArrow, @NonNull ConstraintLayout layFilter,
      @NonNull TabLayout lightAndSoundTabs, @NonNull MaterialTextView lightAndSoundText,
      @NonNull ImageView lightAndSoundsFaqButton, @NonNull SwitchCompat lockSwitch,
      @NonNull MaterialTextView modeDescriptionText, @NonNull TabLayout modeTabs,
      @NonNull LinearLayout offTimerHeader, @NonNull LinearLayout offTimerView,
      @NonNull ImageView panelLockFaqButton, @NonNull IncludeConnectionInProgressBinding progressViewRoot,
      @NonNull TextView resourceFilterDays, @NonNull TextView resourseFiltersText,
      @NonNull ImageView shutdownTimerFaqButton, @NonNull Slider speedFanSlider,
      @NonNull TextView speedFanText, @NonNull MaterialTextView speedFanValue,
      @NonNull SwitchCompat switchOff, @NonNull TextView textDeviceName,
      @NonNull MaterialTextView timerChangeText, @NonNull SwitchCompat timerSwitch,
      @NonNull MaterialTextView timerText, @NonNull ImageView workModeFaqButton) {
    this.rootView = rootView;
    this.airQualityView = airQualityView;
    this.appbar = appbar;
    this.btnChangeFilter = btnChangeFilter;
    this.dividerFanSpeed = dividerFanSpeed;
    this.fanSpeedControlView = fanSpeedControlView;
    this.filterResourcesProgressBar = filterResourcesProgressBar;
    this.filtersResourcesFaqButton = filtersResourcesFaqButton;
    this.groupFilterResource = groupFilterResource;
    this.imgArrow = imgArrow;
    this.layFilter = layFilter;
    this.lightAndSoundTabs = lightAndSoundTabs;
    this.lightAndSoundText = lightAndSoundText;
    this.lightAndSoundsFaqButton = lightAndSoundsFaqButton;
    this.lockSwitch = lockSwitch;
    this.modeDescriptionText = modeDescriptionText;
    this.modeTabs = modeTabs;
    this.offTimerHeader = offTimerHeader;
    this.offTimerView = offTimerView;
    this.panelLockFaqButton = panelLockFaqButton;
    this.progressViewRoot = progressViewRoot;
    this.resourceFilterDays = resourceFilterDays;
    this.resourseFiltersText = resourseFiltersText;
    this.shutdownTimerFaqButton = shutdownTimerFaqButton;
    this.speedFanSlider = speedFanSlider;
    this.speedFanText = speedFanText;
    this.speedFanValue = speedFanValue;
    this.switchOff = switchOff;
    this.textDeviceName = textDeviceName;
    this.timerChangeText = timerChangeText;
    this.timerSwitch = timerSwitch;
    this.timerText = timerText;
    this.workModeFaqButton = workModeFaqButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the RelativeLayout held in rootView rather than a new lookup, so repeated calls
    // return the same view.
    return rootView;
  }

  @NonNull
  public static FragmentControlIqDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached anywhere and the caller must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlIqDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here because LayoutInflater returns the parent instead of
    // the new view when it attaches. Attaching by hand below keeps root pointing at the inflated
    // layout, which bind needs. Passing the real parent still lets the root's layout parameters be
    // resolved against it.
    View root = inflater.inflate(R.layout.fragment_control_iq_device, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view is reported only after the tree has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentControlIqDeviceBinding bind(@NonNull View rootView) {
    // Always holds the id most recently looked up. A failed check leaves the block with this id
    // still set, so the error below names exactly the view that was missing. For example, if the
    // app bar is absent, id stays R.id.appbar.
    int id;
    // Leaving this labeled block through any break skips the return at its end and falls through
    // to the throw. Reaching the end of the block means every lookup found a view.
    missingId: {
      id = R.id.air_quality_view;
      // findViewById searches rootView and its descendants. A null result means no view with this
      // id exists anywhere in that tree.
      View airQualityView = rootView.findViewById(id);
      if (airQualityView == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup succeeds. The included layout's own bind runs its
      // own required-view checks and can fail for its inner children.
      IncludeAirQualityViewBinding binding_airQualityView = IncludeAirQualityViewBinding.bind(airQualityView);

      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.btn_change_filter;
      // findViewById is generic, so the cast to Button is checked at this assignment. A view of
      // another class under this id raises ClassCastException, not the missing-id error.
      Button btnChangeFilter = rootView.findViewById(id);
      if (btnChangeFilter == null) {
        break missingId;
      }

      id = R.id.divider_fan_speed;
      // Declared as plain View, so any view class under this id is accepted without a cast
      // failure.
      View dividerFanSpeed = rootView.findViewById(id);
      if (dividerFanSpeed == null) {
        break missingId;
      }

      id = R.id.fan_speed_control_view;
      LinearLayout fanSpeedControlView = rootView.findViewById(id);
      if (fanSpeedControlView == null) {
        break missingId;
      }

      id = R.id.filter_resources_progress_bar;
      ProgressBar filterResourcesProgressBar = rootView.findViewById(id);
      if (filterResourcesProgressBar == null) {
        break missingId;
      }

      id = R.id.filters_resources_faq_button;
      ImageView filtersResourcesFaqButton = rootView.findViewById(id);
      if (filtersResourcesFaqButton == null) {
        break missingId;
      }

      id = R.id.group_filter_resource;
      // A ConstraintLayout helper object is looked up like any other view and must be present in
      // the tree as well.
      Group groupFilterResource = rootView.findViewById(id);
      if (groupFilterResource == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      ConstraintLayout layFilter = rootView.findViewById(id);
      if (layFilter == null) {
        break missingId;
      }

      id = R.id.light_and_sound_tabs;
      TabLayout lightAndSoundTabs = rootView.findViewById(id);
      if (lightAndSoundTabs == null) {
        break missingId;
      }

      id = R.id.light_and_sound_text;
      MaterialTextView lightAndSoundText = rootView.findViewById(id);
      if (lightAndSoundText == null) {
        break missingId;
      }

      id = R.id.light_and_sounds_faq_button;
      ImageView lightAndSoundsFaqButton = rootView.findViewById(id);
      if (lightAndSoundsFaqButton == null) {
        break missingId;
      }

      id = R.id.lock_switch;
      SwitchCompat lockSwitch = rootView.findViewById(id);
      if (lockSwitch == null) {
        break missingId;
      }

      id = R.id.mode_description_text;
      MaterialTextView modeDescriptionText = rootView.findViewById(id);
      if (modeDescriptionText == null) {
        break missingId;
      }

      id = R.id.mode_tabs;
      TabLayout modeTabs = rootView.findViewById(id);
      if (modeTabs == null) {
        break missingId;
      }

      id = R.id.off_timer_header;
      LinearLayout offTimerHeader = rootView.findViewById(id);
      if (offTimerHeader == null) {
        break missingId;
      }

      id = R.id.off_timer_view;
      LinearLayout offTimerView = rootView.findViewById(id);
      if (offTimerView == null) {
        break missingId;
      }

      id = R.id.panel_lock_faq_button;
      ImageView panelLockFaqButton = rootView.findViewById(id);
      if (panelLockFaqButton == null) {
        break missingId;
      }

      id = R.id.progress_view_root;
      // Fetched as a plain View first because it is only passed on to the included layout's bind,
      // which reads its children.
      View progressViewRoot = rootView.findViewById(id);
      if (progressViewRoot == null) {
        break missingId;
      }
      IncludeConnectionInProgressBinding binding_progressViewRoot = IncludeConnectionInProgressBinding.bind(progressViewRoot);

      id = R.id.resource_filter_days;
      TextView resourceFilterDays = rootView.findViewById(id);
      if (resourceFilterDays == null) {
        break missingId;
      }

      id = R.id.resourse_filters_text;
      TextView resourseFiltersText = rootView.findViewById(id);
      if (resourseFiltersText == null) {
        break missingId;
      }

      id = R.id.shutdown_timer_faq_button;
      ImageView shutdownTimerFaqButton = rootView.findViewById(id);
      if (shutdownTimerFaqButton == null) {
        break missingId;
      }

      id = R.id.speed_fan_slider;
      Slider speedFanSlider = rootView.findViewById(id);
      if (speedFanSlider == null) {
        break missingId;
      }

      id = R.id.speed_fan_text;
      TextView speedFanText = rootView.findViewById(id);
      if (speedFanText == null) {
        break missingId;
      }

      id = R.id.speed_fan_value;
      MaterialTextView speedFanValue = rootView.findViewById(id);
      if (speedFanValue == null) {
        break missingId;
      }

      id = R.id.switch_off;
      SwitchCompat switchOff = rootView.findViewById(id);
      if (switchOff == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = rootView.findViewById(id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.timer_change_text;
      MaterialTextView timerChangeText = rootView.findViewById(id);
      if (timerChangeText == null) {
        break missingId;
      }

      id = R.id.timer_switch;
      SwitchCompat timerSwitch = rootView.findViewById(id);
      if (timerSwitch == null) {
        break missingId;
      }

      id = R.id.timer_text;
      MaterialTextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.work_mode_faq_button;
      ImageView workModeFaqButton = rootView.findViewById(id);
      if (workModeFaqButton == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a RelativeLayout. Any other root
      // type fails here with ClassCastException even though every lookup succeeded.
      return new FragmentControlIqDeviceBinding((RelativeLayout) rootView, binding_airQualityView,
          binding_appbar, btnChangeFilter, dividerFanSpeed, fanSpeedControlView,
          filterResourcesProgressBar, filtersResourcesFaqButton, groupFilterResource, imgArrow,
          layFilter, lightAndSoundTabs, lightAndSoundText, lightAndSoundsFaqButton, lockSwitch,
          modeDescriptionText, modeTabs, offTimerHeader, offTimerView, panelLockFaqButton,
          binding_progressViewRoot, resourceFilterDays, resourseFiltersText, shutdownTimerFaqButton,
          speedFanSlider, speedFanText, speedFanValue, switchOff, textDeviceName, timerChangeText,
          timerSwitch, timerText, workModeFaqButton);
    }
    // Turns the numeric id into its package:type/entry name. For a missing app bar the name ends
    // in id/appbar, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so inflate and bind callers see a crash rather than a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
