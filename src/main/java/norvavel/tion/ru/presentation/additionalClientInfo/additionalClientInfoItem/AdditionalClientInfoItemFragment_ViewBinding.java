/*
 * ButterKnife binding that looks up each annotated view in the inflated layout and assigns it to
 * the fragment's fields. unbind clears those fields again.
 */
package norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.Group;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdditionalClientInfoItemFragment_ViewBinding implements Unbinder {
  private AdditionalClientInfoItemFragment target;

  @UiThread
  public AdditionalClientInfoItemFragment_ViewBinding(AdditionalClientInfoItemFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type, so a mismatch fails at bind time rather than later.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'nameEdit'", EditText.class);
    target.cityEdit = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'cityEdit'", AppCompatAutoCompleteTextView.class);
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_gender, "field 'genderRadioGroup'", RadioGroup.class);
    target.ageStageRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_age_stage, "field 'ageStageRadioGroup'", RadioGroup.class);
    target.cityGroup = Utils.findRequiredViewAsType(source, R.id.group_city, "field 'cityGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionalClientInfoItemFragment target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which marks the binding as used up.
    this.target = null;

    target.titleText = null;
    target.nameEdit = null;
    target.cityEdit = null;
    target.genderRadioGroup = null;
    target.ageStageRadioGroup = null;
    target.cityGroup = null;
  }
}
