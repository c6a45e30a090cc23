/*
 * Wires the cancel and OK buttons of a purifier filter-change cancel dialog to the fragment's
 * onCancelClick and onOkClick, and removes that wiring on unbind. The button views are kept in
 * fields so unbind can detach their listeners. unbind may run only once; after that the binding is
 * spent.
 */
package norvavel.tion.ru.presentation.filters.changeFilter;

import android.view.View;

import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class CancelChangePurifierFilterDialogFragment_ViewBinding implements Unbinder {
  private CancelChangePurifierFilterDialogFragment target;

  private View cancelButton;

  private View okButton;

  @UiThread
  public CancelChangePurifierFilterDialogFragment_ViewBinding(
      final CancelChangePurifierFilterDialogFragment fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredView throws if the layout lacks cancel_btn, naming onCancelClick in the message,
    // so a missing button fails at bind time.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    cancelButton = view;
    // DebouncingOnClickListener ignores further clicks until the main thread returns to its queue,
    // so a quick double tap triggers onCancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        fragment.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onOkClick'");
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        fragment.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    okButton.setOnClickListener(null);
    okButton = null;
  }
}
