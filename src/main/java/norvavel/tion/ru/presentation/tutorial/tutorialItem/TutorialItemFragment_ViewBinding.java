/*
 * Assigns and clears the fragment's three view fields for ButterKnife. The constructor looks up
 * each id in source, throwing if a view is missing or of the wrong type. unbind sets the fields to
 * null and drops the target, so a second unbind throws IllegalStateException.
 */
package norvavel.tion.ru.presentation.tutorial.tutorialItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TutorialItemFragment_ViewBinding implements Unbinder {
    private TutorialItemFragment target;

    @UiThread
    public TutorialItemFragment_ViewBinding(TutorialItemFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is absent.
        target.iconImg = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImg'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImg = null;
        target.titleText = null;
        target.descriptionText = null;
    }
}
