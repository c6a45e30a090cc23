/*
 * Connects an EducationViewHolder to the views of one inflated list item: the constructor looks up
 * the background image, title text and root layout by id and stores them in the holder's fields,
 * and unbind clears them again.
 */
package norvavel.tion.ru.presentation.education.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EducationAdapter$EducationViewHolder_ViewBinding implements Unbinder {
  private EducationAdapter.EducationViewHolder target;

  @UiThread
  public EducationAdapter$EducationViewHolder_ViewBinding(
      EducationAdapter.EducationViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another view type, so a layout
    // lacking any of these three views fails at bind time.
    target.backgroundImg = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'backgroundImg'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.rootLay = Utils.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationAdapter.EducationViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImg = null;
    target.titleText = null;
    target.rootLay = null;
  }
}
