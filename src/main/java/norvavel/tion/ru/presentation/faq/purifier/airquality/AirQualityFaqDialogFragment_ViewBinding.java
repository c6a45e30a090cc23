/*
 * Connects the dialog fragment's annotated fields to views found in its inflated layout, and wires
 * the accept button to onAcceptButtonClicked; unbind undoes all of it. Each lookup is required, so
 * a layout that lacks one of the ids fails at bind time, with the quoted field or method name in
 * the message.
 */
package norvavel.tion.ru.presentation.faq.purifier.airquality;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AirQualityFaqDialogFragment_ViewBinding implements Unbinder {
  private AirQualityFaqDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View acceptButtonView;

  @UiThread
  public AirQualityFaqDialogFragment_ViewBinding(final AirQualityFaqDialogFragment target, View source) {
    this.target = target;

    View view;
    target.pmParamView = Utils.findRequiredView(source, R.id.air_quality_pm_layout, "field 'pmParamView'");
    target.vocParamView = Utils.findRequiredView(source, R.id.air_quality_voc_layout, "field 'vocParamView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.air_quality_title_text, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.air_quality_subtitle_text, "field 'subtitleView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.air_quality_description_text, "field 'descriptionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.air_quality_accept_button, "method 'onAcceptButtonClicked'");
    acceptButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AirQualityFaqDialogFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pmParamView = null;
    target.vocParamView = null;
    target.titleView = null;
    target.subtitleView = null;
    target.descriptionView = null;

    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
  }
}
