/*
 * Binds PurifierFaqDialogFragment's view fields to views found by id in the inflated layout and
 * connects the accept button's click to onAcceptClicked. unbind clears the fields and the
 * listener, and it may run only once per binding.
 */
package norvavel.tion.ru.presentation.faq.purifier;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PurifierFaqDialogFragment_ViewBinding implements Unbinder {
    private PurifierFaqDialogFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's own button field has been
     * cleared.
     */
    private View acceptButtonView;

    @UiThread
    public PurifierFaqDialogFragment_ViewBinding(final PurifierFaqDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a mismatch fails at bind time.
        target.faqImage = Utils.findRequiredViewAsType(source, R.id.faq_img, "field 'faqImage'", ImageView.class);
        target.faqTitle = Utils.findRequiredViewAsType(source, R.id.faq_title_text, "field 'faqTitle'", TextView.class);
        target.faqDescription = Utils.findRequiredViewAsType(source, R.id.faq_description_text, "field 'faqDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.faq_accept_button, "field 'acceptButton' and method 'onAcceptClicked'");
        target.acceptButton = Utils.castView(view, R.id.faq_accept_button, "field 'acceptButton'", Button.class);
        acceptButtonView = view;
        // The debouncing listener ignores repeated taps that arrive before the current one has
        // been handled, so a quick double tap calls onAcceptClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAcceptClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PurifierFaqDialogFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faqImage = null;
        target.faqTitle = null;
        target.faqDescription = null;
        target.acceptButton = null;

        acceptButtonView.setOnClickListener(null);
        acceptButtonView = null;
    }
}
