/*
 * Connects DocumentsFragment to its inflated layout. The constructor finds the toolbar and the
 * three document rows by id and assigns the toolbar to the fragment. Each row gets a debouncing
 * click listener that calls documentItemClicked with the clicked view. The rows are kept so unbind
 * can remove those listeners; unbind clears everything and can succeed only once.
 */
package norvavel.tion.ru.presentation.documents;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DocumentsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as cleared.
     */
    private DocumentsFragment target;

    private View agreementLayView;

    private View policyPrivacyLayView;

    private View personalDataLayView;

    @UiThread
    public DocumentsFragment_ViewBinding(final DocumentsFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is missing from the layout, naming the field or
        // method in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.agreement_lay, "method 'documentItemClicked'");
        agreementLayView = view;
        // DebouncingOnClickListener drops clicks that follow too closely, so a fast double tap
        // triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.documentItemClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.policy_privacy_lay, "method 'documentItemClicked'");
        policyPrivacyLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.documentItemClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_lay, "method 'documentItemClicked'");
        personalDataLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.documentItemClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DocumentsFragment target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        // Removing the listeners stops the views from holding references back to the fragment.
        agreementLayView.setOnClickListener(null);
        agreementLayView = null;
        policyPrivacyLayView.setOnClickListener(null);
        policyPrivacyLayView = null;
        personalDataLayView.setOnClickListener(null);
        personalDataLayView = null;
    }
}
