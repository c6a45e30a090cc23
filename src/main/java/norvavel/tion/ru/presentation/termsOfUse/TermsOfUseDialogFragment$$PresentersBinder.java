/*
 * Connects the dialog's presenter field to Moxy through a single PresenterField. It names the
 * field presenter, gets the instance from the fragment's providePresenter, and writes it back into
 * the field with a cast.
 */
package norvavel.tion.ru.presentation.termsOfUse;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class TermsOfUseDialogFragment$$PresentersBinder extends moxy.PresenterBinder<TermsOfUseDialogFragment> {
  @Override
  public List<PresenterField<? super TermsOfUseDialogFragment>> getPresenterFields() {
    List<PresenterField<? super TermsOfUseDialogFragment>> list = new ArrayList<>(1);
    list.add(new PresenterBinder());
    return list;
  }

  /**
   * Presenter field annotated with {@link norvavel.tion.ru.presentation.termsOfUse.TermsOfUseDialogFragment#presenter}
   */
  public class PresenterBinder extends PresenterField<TermsOfUseDialogFragment> {
    public PresenterBinder() {
      super("presenter", null, TermsOfUseDialogPresenter.class);
    }

    @Override
    public void bind(TermsOfUseDialogFragment target, MvpPresenter presenter) {
      // The cast relies on the presenter having come from providePresenter, which returns this
      // type.
      target.presenter = (TermsOfUseDialogPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(TermsOfUseDialogFragment target) {
      return target.providePresenter();
    }
  }
}
