/*
 * Looks up the eight child views of one parameter block inside the given root and stores them in
 * the matching fields of AirQualityParameterView; unbind sets them all to null again. Each lookup
 * is required and checks the view type, so a block layout that is missing an id or uses another
 * widget class fails at construction, with the field name in the message.
 */
package norvavel.tion.ru.presentation.faq.purifier.airquality;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AirQualityParameterView_ViewBinding implements Unbinder {
  private AirQualityParameterView target;

  @UiThread
  public AirQualityParameterView_ViewBinding(AirQualityParameterView target, View source) {
    this.target = target;

    // Runs when AirQualityParameterView's constructor calls ButterKnife.bind with its root view.
    // The ids are therefore searched only inside that block, which lets the PM and VOC blocks
    // reuse the same ids.
    target.paramIconView = Utils.findRequiredViewAsType(source, R.id.air_quality_icon, "field 'paramIconView'", ImageView.class);
    target.paramNameView = Utils.findRequiredViewAsType(source, R.id.air_quality_param_name, "field 'paramNameView'", TextView.class);
    target.paramDescriptionView = Utils.findRequiredViewAsType(source, R.id.air_quality_param_description_text, "field 'paramDescriptionView'", TextView.class);
    target.paramValueView = Utils.findRequiredViewAsType(source, R.id.air_quality_value_text, "field 'paramValueView'", TextView.class);
    target.paramValuePostfixView = Utils.findRequiredViewAsType(source, R.id.air_quality_value_postfix, "field 'paramValuePostfixView'", TextView.class);
    target.paramScaleGreatValueView = Utils.findRequiredViewAsType(source, R.id.air_quality_scale_great_value, "field 'paramScaleGreatValueView'", TextView.class);
    target.paramScalePermissibleValueView = Utils.findRequiredViewAsType(source, R.id.air_quality_scale_permissible_value, "field 'paramScalePermissibleValueView'", TextView.class);
    target.paramScaleLowValueView = Utils.findRequiredViewAsType(source, R.id.air_quality_scale_low_value, "field 'paramScaleLowValueView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirQualityParameterView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the references to the block's views, so the wrapper must
    // not be used after this.
    target.paramIconView = null;
    target.paramNameView = null;
    target.paramDescriptionView = null;
    target.paramValueView = null;
    target.paramValuePostfixView = null;
    target.paramScaleGreatValueView = null;
    target.paramScalePermissibleValueView = null;
    target.paramScaleLowValueView = null;
  }
}
