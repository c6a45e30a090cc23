/*
 * Lets Moxy fill MainActivity's presenter field. getPresenterFields hands Moxy one PresenterField.
 * Moxy calls providePresenter to create a MainPresenter through the activity, then calls bind to
 * store the instance it keeps in target.presenter.
 */
package norvavel.tion.ru.presentation.bottomNav;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class MainActivity$$PresentersBinder extends moxy.PresenterBinder<MainActivity> {
  @Override
  public List<PresenterField<? super MainActivity>> getPresenterFields() {
    List<PresenterField<? super MainActivity>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterBinder());
    return presenters;
  }

  public class PresenterBinder extends PresenterField<MainActivity> {
    public PresenterBinder() {
      super("presenter", null, norvavel.tion.ru.presentation.bottomNav.MainPresenter.class);
    }

    @Override
    public void bind(norvavel.tion.ru.presentation.bottomNav.MainActivity target, MvpPresenter presenter) {
      target.presenter = (norvavel.tion.ru.presentation.bottomNav.MainPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(norvavel.tion.ru.presentation.bottomNav.MainActivity target) {
      // Delegates to the activity's @ProvidePresenter method, which reads the Toothpick provider,
      // so injection must already have run.
      return target.providePresenter();
    }
  }
}
