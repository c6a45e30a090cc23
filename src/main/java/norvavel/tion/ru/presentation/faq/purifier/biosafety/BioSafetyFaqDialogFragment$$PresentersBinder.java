/*
 * Tells Moxy about the single presenter field of BioSafetyFaqDialogFragment and how to fill it.
 * The one PresenterField asks the fragment's createPresenter for an instance through
 * providePresenter, and bind then stores that instance in the fragment's presenter field.
 */
package norvavel.tion.ru.presentation.faq.purifier.biosafety;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

public class BioSafetyFaqDialogFragment$$PresentersBinder extends moxy.PresenterBinder<BioSafetyFaqDialogFragment> {
  @NonNull
  @Override
  public List<moxy.presenter.PresenterField<? super BioSafetyFaqDialogFragment>> getPresenterFields() {
    // The list holds just this one field, because the fragment declares one injected presenter.
    List<moxy.presenter.PresenterField<? super BioSafetyFaqDialogFragment>> list = new ArrayList<>(1);


    moxy.presenter.PresenterField<BioSafetyFaqDialogFragment> presenterBinder = new PresenterBinder();
    list.add(presenterBinder);
    return list;
  }

  public class PresenterBinder extends moxy.presenter.PresenterField<BioSafetyFaqDialogFragment> {
    public PresenterBinder() {
      // The class argument tells Moxy which presenter type this field holds.
      super("presenter", null, BioSafetyFaqPresenter.class);
    }

    @Override
    public void bind(@NonNull BioSafetyFaqDialogFragment target, @NonNull MvpPresenter presenter) {
      // The cast holds because the presenter comes from providePresenter, which returns the
      // fragment's createPresenter result, a BioSafetyFaqPresenter.
      target.presenter = (BioSafetyFaqPresenter) presenter;
    }

    @NonNull
    @Override
    public MvpPresenter<?> providePresenter(@NonNull BioSafetyFaqDialogFragment delegate) {
      return delegate.createPresenter();
    }
  }
}
