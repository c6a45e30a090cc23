/*
 * ButterKnife binder that assigns AboutAppActivity's four view fields from a root view and clears
 * them on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package norvavel.tion.ru.presentation.aboutApp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, so a mismatched layout fails at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarImg = Utils.findRequiredViewAsType(source, R.id.img_toolbar_logo, "field 'toolbarImg'", ImageView.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.text_title_toolbar, "field 'toolbarTitleText'", TextView.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'versionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarImg = null;
    target.toolbarTitleText = null;
    target.versionText = null;
  }
}
