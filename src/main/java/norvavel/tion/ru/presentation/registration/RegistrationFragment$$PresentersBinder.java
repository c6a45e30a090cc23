/*
 * Connects `RegistrationFragment` to Moxy's presenter handling. There is one presenter field,
 * tagged "presenter" with no explicit id. Its instance is supplied by the fragment's
 * `@ProvidePresenter` method and written back into the fragment's `presenter` field.
 */
package norvavel.tion.ru.presentation.registration;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class RegistrationFragment$$PresentersBinder extends moxy.PresenterBinder<RegistrationFragment> {
  public class PresenterBinder extends PresenterField<RegistrationFragment> {
    public PresenterBinder() {
      // The null id means Moxy falls back to its default way of keying this presenter.
      super("presenter", null, RegistrationPresenter.class);
    }

    @Override
    public void bind(RegistrationFragment target, MvpPresenter presenter) {
      // The cast assumes Moxy passes back the `RegistrationPresenter` it got from
      // `providePresenter`.
      target.presenter = (RegistrationPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(RegistrationFragment target) {
      return target.provideRegistrationPresenter();
    }
  }

  @Override
  public List<PresenterField<? super RegistrationFragment>> getPresenterFields() {
    // Capacity 1 matches the single presenter field declared by the fragment.
    List<PresenterField<? super RegistrationFragment>> presenterFields = new ArrayList<>(1);
    presenterFields.add(new PresenterBinder());
    return presenterFields;
  }
}
