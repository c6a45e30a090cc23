/*
 * Moxy presenter binder for PermissionsFaqDialogFragment. It reports a single presenter field,
 * whose binder gets the presenter from the fragment's createPresenter and writes it into the
 * fragment's presenter field.
 */
package norvavel.tion.ru.presentation.permissions;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class PermissionsFaqDialogFragment$$PresentersBinder extends moxy.PresenterBinder<PermissionsFaqDialogFragment> {

  public List<PresenterField<? super PermissionsFaqDialogFragment>> getPresenterFields() {
    ArrayList<PresenterField<? super PermissionsFaqDialogFragment>> presenters = new ArrayList<>(1);

    presenters.add(new PresenterBinder());

    return presenters;
  }

  public class PresenterBinder extends PresenterField<PermissionsFaqDialogFragment> {
    public PresenterBinder() {
      // The arguments are the field name, no explicit tag, and the presenter class Moxy uses for
      // the lookup.
      super("presenter",  null, PermissionsFaqDialogPresenter.class);
    }

    @Override
    public void bind(PermissionsFaqDialogFragment target, MvpPresenter presenter) {
      target.presenter = (PermissionsFaqDialogPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(PermissionsFaqDialogFragment target) {
       // Moxy calls this only when it has to create the presenter, so the fragment's factory
       // method decides how the instance is built.
       return target.createPresenter();
    }
  }
}
