/*
 * Binds the include_air_quality_view layout, whose root is a MaterialCardView, into typed fields.
 * These cover an overall indicator and text, an image view named detailsButton, a second card with
 * a container, and two sets named pm and voc, each with an indicator, a title and a value. inflate
 * builds the tree and passes its root to bind, which looks up twelve ids in a fixed order and
 * builds the binding only when all of them are found. A missing id ends the lookups and throws
 * NullPointerException naming that id.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class IncludeAirQualityViewBinding implements ViewBinding {
  /**
   * Root card returned by getRoot; biosafetyView shares the type MaterialCardView but is filled
   * from its own id lookup, not from the root.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView airQualityIndicator;

  @NonNull
  public final MaterialTextView airQualityText;

  @NonNull
  public final LinearLayout bioSafetyContainerView;

  @NonNull
  public final MaterialCardView biosafetyView;

  @NonNull
  public final AppCompatImageView detailsButton;

  @NonNull
  public final AppCompatImageView pmIndicatorView;

  @NonNull
  public final MaterialTextView pmTitleText;

  @NonNull
  public final MaterialTextView pmValueText;

  /**
   * Group is a ConstraintLayout helper that refers to other views by id and draws nothing itself,
   * yet bind still requires it.
   */
  @NonNull
  public final Group vocGroup;

  @NonNull
  public final AppCompatImageView vocIndicatorView;

  @NonNull
  public final MaterialTextView vocTitleText;

  @NonNull
  public final MaterialTextView vocValueText;

  /**
   * Argument order mirrors the call in bind; several arguments share the type AppCompatImageView
   * or MaterialTextView, so a reordering would still compile.
   */
  private IncludeAirQualityViewBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView airQualityIndicator, @NonNull MaterialTextView airQualityText,
      @NonNull LinearLayout bioSafetyContainerView, @NonNull MaterialCardView biosafetyView,
      @NonNull AppCompatImageView detailsButton, @NonNull AppCompatImageView pmIndicatorView,
      @NonNull MaterialTextView pmTitleText, @NonNull MaterialTextView pmValueText,
      @NonNull Group vocGroup, @NonNull AppCompatImageView vocIndicatorView,
      @NonNull MaterialTextView vocTitleText, @NonNull MaterialTextView vocValueText) {
    this.rootView = rootView;
    this.airQualityIndicator = airQualityIndicator;
    this.airQualityText = airQualityText;
    this.bioSafetyContainerView = bioSafetyContainerView;
    this.biosafetyView = biosafetyView;
    this.detailsButton = detailsButton;
    this.pmIndicatorView = pmIndicatorView;
    this.pmTitleText = pmTitleText;
    this.pmValueText = pmValueText;
    this.vocGroup = vocGroup;
    this.vocIndicatorView = vocIndicatorView;
    this.vocTitleText = vocTitleText;
    this.vocValueText = vocValueText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAirQualityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAirQualityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching through addView keeps the card root as the
    // view handed to bind.
    View root = inflater.inflate(R.layout.include_air_quality_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAirQualityViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both pm_value_text and voc_group are absent, id holds R.id.pm_value_text at the break,
      // since its check runs first, and voc_group is never searched.
      id = R.id.air_quality_indicator;
      AppCompatImageView airQualityIndicator = rootView.findViewById(id);
      if (airQualityIndicator == null) {
        break missingId;
      }

      id = R.id.air_quality_text;
      MaterialTextView airQualityText = rootView.findViewById(id);
      if (airQualityText == null) {
        break missingId;
      }

      id = R.id.bio_safety_container_view;
      LinearLayout bioSafetyContainerView = rootView.findViewById(id);
      if (bioSafetyContainerView == null) {
        break missingId;
      }

      id = R.id.biosafety_view;
      MaterialCardView biosafetyView = rootView.findViewById(id);
      if (biosafetyView == null) {
        break missingId;
      }

      id = R.id.details_button;
      AppCompatImageView detailsButton = rootView.findViewById(id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.pm_indicator_view;
      AppCompatImageView pmIndicatorView = rootView.findViewById(id);
      if (pmIndicatorView == null) {
        break missingId;
      }

      id = R.id.pm_title_text;
      MaterialTextView pmTitleText = rootView.findViewById(id);
      if (pmTitleText == null) {
        break missingId;
      }

      id = R.id.pm_value_text;
      MaterialTextView pmValueText = rootView.findViewById(id);
      if (pmValueText == null) {
        break missingId;
      }

      // The group is checked before voc_indicator_view, voc_title_text and voc_value_text, so a
      // layout lacking all four reports voc_group.
      id = R.id.voc_group;
      Group vocGroup = rootView.findViewById(id);
      if (vocGroup == null) {
        break missingId;
      }

      id = R.id.voc_indicator_view;
      AppCompatImageView vocIndicatorView = rootView.findViewById(id);
      if (vocIndicatorView == null) {
        break missingId;
      }

      id = R.id.voc_title_text;
      MaterialTextView vocTitleText = rootView.findViewById(id);
      if (vocTitleText == null) {
        break missingId;
      }

      id = R.id.voc_value_text;
      MaterialTextView vocValueText = rootView.findViewById(id);
      if (vocValueText == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the cast throws ClassCastException if the root
      // given to bind is not a MaterialCardView.
      return new IncludeAirQualityViewBinding((MaterialCardView) rootView, airQualityIndicator,
          airQualityText, bioSafetyContainerView, biosafetyView, detailsButton, pmIndicatorView,
          pmTitleText, pmValueText, vocGroup, vocIndicatorView, vocTitleText, vocValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, for example "norvavel.tion.ru:id/voc_group".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
