/*
 * Wraps one included parameter block of the air quality dialog, either PM or VOC, and fills its
 * views: name, unit postfix, scale labels, current value, icon tint and description. The
 * constructor binds the child views from rootView, and one init method then sets the fixed labels.
 * The setters called later by the fragment update the reading. A reading that the converter
 * reports as still initializing is shown as a dash.
 */
package norvavel.tion.ru.presentation.faq.purifier.airquality;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.converters.AirQualityConverter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;

public class AirQualityParameterView {
  @BindView(R.id.air_quality_icon)
  ImageView paramIconView;
  @BindView(R.id.air_quality_param_name)
  TextView paramNameView;
  @BindView(R.id.air_quality_param_description_text)
  TextView paramDescriptionView;
  @BindView(R.id.air_quality_value_text)
  TextView paramValueView;
  @BindView(R.id.air_quality_value_postfix)
  TextView paramValuePostfixView;
  @BindView(R.id.air_quality_scale_great_value)
  TextView paramScaleGreatValueView;
  @BindView(R.id.air_quality_scale_permissible_value)
  TextView paramScalePermissibleValueView;
  @BindView(R.id.air_quality_scale_low_value)
  TextView paramScaleLowValueView;

  private View rootView;
  /**
   * Shown instead of a number while the sensor is initializing.
   */
  private String placeholderValue = "-";

  public AirQualityParameterView(View rootView) {
    this.rootView = rootView;
    ButterKnife.bind(this, rootView);
  }

  public void initPmParamView() {
    setParamName(R.string.air_quality_pm_particles_param);
    setParamValuePostfix(R.string.air_quality_pm_param_postfix);
    setScaleGreatValue(R.string.air_quality_pm_param_great_value);
    setScalePermissibleValue(R.string.air_quality_pm_param_permissible_value);
    setScaleLowValue(R.string.air_quality_pm_param_postfix);
  }

  public void initVocParamView() {
    setParamName(R.string.air_quality_voc_gases_param);
    setParamValuePostfix(R.string.air_quality_voc_param_postfix);
    setScaleGreatValue(R.string.air_quality_voc_param_great_value);
    setScalePermissibleValue(R.string.air_quality_voc_param_permissible_value);
    setScaleLowValue(R.string.air_quality_voc_param_postfix);
  }

  public void setViewVisibility(boolean isVisible) {
    // Uses GONE rather than INVISIBLE, so a hidden block takes no space in the layout.
    rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  public void setParamValue(Integer paramValue) {
    // Unboxing throws NullPointerException on a null reading, so callers check for null first; the
    // fragment hides the PM block for null instead of calling this.
    final String value = AirQualityConverter.isSensorInitializing(paramValue.intValue()) ? placeholderValue : String.valueOf(paramValue);
    paramValueView.setText(value);
  }

  public void setParamValue(Float paramValue) {
    // The pattern "0.#" keeps at most one fractional digit and drops a trailing zero, so 12.34
    // becomes "12.3" and 5.0 becomes "5". Any dot is then replaced by a comma, which gives "12,3".
    DecimalFormat decimalFormat = new DecimalFormat("0.#");

    // The initializing check uses the value truncated to int, so 3.7 is tested as 3.
    String value = AirQualityConverter.isSensorInitializing(paramValue.intValue())
        ? placeholderValue
        : decimalFormat.format(paramValue).replace(".", ",");
    paramValueView.setText(value);
  }

  public void setParamIconColor(@ColorRes int iconColorRes) {
    // Resolves the color resource to an ARGB value before tinting the icon.
    int iconColor = rootView.getContext().getResources().getColor(iconColorRes);
    paramIconView.setColorFilter(iconColor);
  }

  public void setParamName(@StringRes int nameTextRes) {
    paramNameView.setText(nameTextRes);
  }

  public void setParamDescription(@StringRes int descriptionTextRes) {
    paramDescriptionView.setText(descriptionTextRes);
  }

  public void setParamValuePostfix(@StringRes int valuePostfixTextRes) {
    paramValuePostfixView.setText(valuePostfixTextRes);
  }

  public void setScaleGreatValue(@StringRes int greatValueTextRes) {
    paramScaleGreatValueView.setText(greatValueTextRes);
  }

  public void setScalePermissibleValue(@StringRes int permissibleValueTextRes) {
    paramScalePermissibleValueView.setText(permissibleValueTextRes);
  }

  public void setScaleLowValue(@StringRes int lowValueTextRes) {
    paramScaleLowValueView.setText(lowValueTextRes);
  }
}
