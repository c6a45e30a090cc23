/*
 * Binds the include_air_quality_param layout into typed fields: an icon inside its own container,
 * a name, a description and a value with a postfix. It also binds three groups named low,
 * permissible and great, each with a text, a value and a View field. inflate builds the tree and
 * hands its root to bind, and bind can also take a root inflated by another layout. bind looks up
 * fifteen ids in a fixed order and throws NullPointerException naming the first one that is
 * absent. airQualityParamLayout is never looked up by id: bind fills it with the root itself, so
 * it and getRoot return the same object.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.material.textview.MaterialTextView;

public final class IncludeAirQualityParamBinding implements ViewBinding {
  /**
   * Layout root; the same instance is also stored in airQualityParamLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView airQualityIcon;

  /**
   * Filled from its own id lookup, unlike airQualityParamLayout, which bind takes from the root
   * without any lookup.
   */
  @NonNull
  public final ConstraintLayout airQualityIconLayout;

  @NonNull
  public final MaterialTextView airQualityParamDescriptionText;

  /**
   * Not a separate view: bind passes the cast root here, so this field and getRoot refer to the
   * same ConstraintLayout, and a change made through one shows through the other.
   */
  @NonNull
  public final ConstraintLayout airQualityParamLayout;

  @NonNull
  public final MaterialTextView airQualityParamName;

  @NonNull
  public final MaterialTextView airQualityScaleGreatText;

  @NonNull
  public final MaterialTextView airQualityScaleGreatValue;

  /**
   * Typed only as View, as are the low and permissible counterparts, so callers get just View
   * methods without a cast.
   */
  @NonNull
  public final View airQualityScaleGreatView;

  @NonNull
  public final MaterialTextView airQualityScaleLowText;

  @NonNull
  public final MaterialTextView airQualityScaleLowValue;

  @NonNull
  public final View airQualityScaleLowView;

  @NonNull
  public final MaterialTextView airQualityScalePermissibleText;

  @NonNull
  public final MaterialTextView airQualityScalePermissibleValue;

  @NonNull
  public final View airQualityScalePermissibleView;

  @NonNull
  public final MaterialTextView airQualityValuePostfix;

  @NonNull
  public final MaterialTextView airQualityValueText;

  /**
   * Parameter order must match the call at the end of bind; many neighbouring parameters share the
   * type MaterialTextView or View, so a swap still compiles and binds fields to the wrong views.
   */
  private IncludeAirQualityParamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView airQualityIcon, @NonNull ConstraintLayout airQualityIconLayout,
      @NonNull MaterialTextView airQualityParamDescriptionText,
      @NonNull ConstraintLayout airQualityParamLayout, @NonNull MaterialTextView airQualityParamName,
      @NonNull MaterialTextView airQualityScaleGreatText,
      @NonNull MaterialTextView airQualityScaleGreatValue,
      @NonNull View airQualityScaleGreatView,
      @NonNull MaterialTextView airQualityScaleLowText,
      @NonNull MaterialTextView airQualityScaleLowValue, @NonNull View airQualityScaleLowView,
      @NonNull MaterialTextView airQualityScalePermissibleText,
      @NonNull MaterialTextView airQualityScalePermissibleValue,
      @NonNull View airQualityScalePermissibleView, @NonNull MaterialTextView airQualityValuePostfix,
      @NonNull MaterialTextView airQualityValueText) {
    this.rootView = rootView;
    this.airQualityIcon = airQualityIcon;
    this.airQualityIconLayout = airQualityIconLayout;
    this.airQualityParamDescriptionText = airQualityParamDescriptionText;
    this.airQualityParamLayout = airQualityParamLayout;
    this.airQualityParamName = airQualityParamName;
    this.airQualityScaleGreatText = airQualityScaleGreatText;
    this.airQualityScaleGreatValue = airQualityScaleGreatValue;
    this.airQualityScaleGreatView = airQualityScaleGreatView;
    this.airQualityScaleLowText = airQualityScaleLowText;
    this.airQualityScaleLowValue = airQualityScaleLowValue;
    this.airQualityScaleLowView = airQualityScaleLowView;
    this.airQualityScalePermissibleText = airQualityScalePermissibleText;
    this.airQualityScalePermissibleValue = airQualityScalePermissibleValue;
    this.airQualityScalePermissibleView = airQualityScalePermissibleView;
    this.airQualityValuePostfix = airQualityValuePostfix;
    this.airQualityValueText = airQualityValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAirQualityParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAirQualityParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView does the attaching, so bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.include_air_quality_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAirQualityParamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order: icon, icon layout, description, name, the great, low and
      // permissible groups, postfix, then value text. The exception reports whichever absent id
      // comes first in that order.
      id = R.id.air_quality_icon;
      ImageView airQualityIcon = rootView.findViewById(id);
      if (airQualityIcon == null) {
        break missingId;
      }

      id = R.id.air_quality_icon_layout;
      ConstraintLayout airQualityIconLayout = rootView.findViewById(id);
      if (airQualityIconLayout == null) {
        break missingId;
      }

      id = R.id.air_quality_param_description_text;
      MaterialTextView airQualityParamDescriptionText = rootView.findViewById(id);
      if (airQualityParamDescriptionText == null) {
        break missingId;
      }

      // The cast sits midway through the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first three views are found; a missing air_quality_icon
      // is still reported as a missing view in that case.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // bind never searches for an id for airQualityParamLayout, so that field cannot trigger the
      // missing-view exception.
      id = R.id.air_quality_param_name;
      MaterialTextView airQualityParamName = rootView.findViewById(id);
      if (airQualityParamName == null) {
        break missingId;
      }

      id = R.id.air_quality_scale_great_text;
      MaterialTextView airQualityScaleGreatText = rootView.findViewById(id);
      if (airQualityScaleGreatText == null) {
        break missingId;
      }

      id = R.id.air_quality_scale_great_value;
      MaterialTextView airQualityScaleGreatValue = rootView.findViewById(id);
      if (airQualityScaleGreatValue == null) {
        break missingId;
      }

      id = R.id.air_quality_scale_great_view;
      View airQualityScaleGreatView = rootView.findViewById(id);
      if (airQualityScaleGreatView == null) {
        break missingId;
      }

      id = R.id.air_quality_scale_low_text;
      MaterialTextView airQualityScaleLowText = rootView.findViewById(id);
      if (airQualityScaleLowText == null) {
        break missingId;
      }

      id = R.id.air_quality_scale_low_value;
      MaterialTextView airQualityScaleLowValue = rootView.findViewById(id);
      if (airQualityScaleLowValue == null) {
        break missingId;
      }

      id = R.id.air_quality_scale_low_view;
      View airQualityScaleLowView = rootView.findViewById(id);
      if (airQualityScaleLowView == null) {
        break missingId;
      }

      id = R.id.air_quality_scale_permissible_text;
      MaterialTextView airQualityScalePermissibleText = rootView.findViewById(id);
      if (airQualityScalePermissibleText == null) {
        break missingId;
      }

      id = R.id.air_quality_scale_permissible_value;
      MaterialTextView airQualityScalePermissibleValue = rootView.findViewById(id);
      if (airQualityScalePermissibleValue == null) {
        break missingId;
      }

      id = R.id.air_quality_scale_permissible_view;
      View airQualityScalePermissibleView = rootView.findViewById(id);
      if (airQualityScalePermissibleView == null) {
        break missingId;
      }

      id = R.id.air_quality_value_postfix;
      MaterialTextView airQualityValuePostfix = rootView.findViewById(id);
      if (airQualityValuePostfix == null) {
        break missingId;
      }

      id = R.id.air_quality_value_text;
      MaterialTextView airQualityValueText = rootView.findViewById(id);
      if (airQualityValueText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field and passed again, as root, in the
      // fifth position as airQualityParamLayout.
      return new IncludeAirQualityParamBinding((ConstraintLayout) rootView, airQualityIcon,
          airQualityIconLayout, airQualityParamDescriptionText, root, airQualityParamName,
          airQualityScaleGreatText, airQualityScaleGreatValue, airQualityScaleGreatView,
          airQualityScaleLowText, airQualityScaleLowValue, airQualityScaleLowView,
          airQualityScalePermissibleText, airQualityScalePermissibleValue,
          airQualityScalePermissibleView, airQualityValuePostfix, airQualityValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first absent id, for example
    // "norvavel.tion.ru:id/air_quality_value_text".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
