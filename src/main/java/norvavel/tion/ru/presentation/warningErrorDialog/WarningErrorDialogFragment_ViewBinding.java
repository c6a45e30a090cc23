/*
 * Connects the fragment's view fields and click handlers to the inflated layout, and later
 * disconnects them. The constructor looks up each view by id and assigns the four fields the
 * fragment uses. It also gives each of the four buttons a debouncing click listener that forwards
 * to the matching fragment method, and unbind reverses all of this.
 */
package norvavel.tion.ru.presentation.warningErrorDialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WarningErrorDialogFragment_ViewBinding implements Unbinder
{
    private WarningErrorDialogFragment target;
    private View okBtnView;
    private View sendBtnView;
    private View callBtnView;
    private View cancelBtnView;

    @UiThread
    public WarningErrorDialogFragment_ViewBinding(WarningErrorDialogFragment target, View source)
    {
        this.target = target;

        // Required lookups throw, using the quoted description, if the layout lacks the id or the
        // view has a different type.
        target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameText'", TextView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'messageText'", TextView.class);
        View view;
        // btn_ok is both a field and a click target, so one lookup serves both, and the view is
        // kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'okBtn' and method 'onOkBtnClicked'");
        target.okBtn = Utils.castView(view, R.id.btn_ok, "field 'okBtn'", Button.class);
        this.okBtnView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap does not trigger the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onOkBtnClicked();
            }
        });
        target.errorBtnsGroup = Utils.findRequiredViewAsType(source, R.id.group_error_btns, "field 'errorBtnsGroup'", Group.class);
        // The send, call and cancel buttons have no field; their views are kept here only so
        // unbind can clear their listeners.
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onSendBtnClicked'");
        this.sendBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onSendBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_call, "method 'onCallBtnClicked'");
        this.callBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onCallBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelBtnClicked'");
        this.cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onCancelBtnClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind()
    {
        // Clearing target first makes a second unbind throw, so each binding can be undone only
        // once.
        WarningErrorDialogFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            this.target = null;

            // Nulling the fields stops the fragment from holding views after they are gone, so the
            // fragment must not use them after unbind.
            target.nameText = null;
            target.messageText = null;
            target.okBtn = null;
            target.errorBtnsGroup = null;

            // Removing the listeners cuts the link from each button back to the fragment.
            this.okBtnView.setOnClickListener(null);
            this.okBtnView = null;
            this.sendBtnView.setOnClickListener(null);
            this.sendBtnView = null;
            this.callBtnView.setOnClickListener(null);
            this.callBtnView = null;
            this.cancelBtnView.setOnClickListener(null);
            this.cancelBtnView = null;
        }
    }
}
