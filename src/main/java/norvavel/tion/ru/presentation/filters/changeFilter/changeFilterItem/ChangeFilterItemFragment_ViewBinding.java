/*
 * Connects the three view fields of ChangeFilterItemFragment to views found by id in the given
 * root view, and clears those fields again on unbind.
 */
package norvavel.tion.ru.presentation.filters.changeFilter.changeFilterItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeFilterItemFragment_ViewBinding implements Unbinder {
  private ChangeFilterItemFragment target;

  @UiThread
  public ChangeFilterItemFragment_ViewBinding(ChangeFilterItemFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes the constructor
    // throw an error that names the field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeFilterItemFragment target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.descriptionText = null;
    target.iconImg = null;
  }
}
