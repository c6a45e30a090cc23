/*
 * Lets Moxy create and set AuthorizationFragment's presenter field. The single PresenterBinder in
 * the returned list gets an instance from the fragment's providePresenter, and bind casts it back
 * into the fragment's presenter field.
 */
package norvavel.tion.ru.presentation.authorization;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AuthorizationFragment$$PresentersBinder extends moxy.PresenterBinder<AuthorizationFragment> {
    @Override
    public List<PresenterField<? super AuthorizationFragment>> getPresenterFields() {
        List<PresenterField<? super AuthorizationFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new PresenterBinder());
        return presenterBinders;
    }

    public class PresenterBinder extends PresenterField<AuthorizationFragment> {
        public PresenterBinder() {
            // The class literal tells Moxy which presenter type this field holds.
            super("presenter", null, AuthorizationPresenter.class);
        }

        @Override
        public void bind(AuthorizationFragment target, MvpPresenter presenter) {
            target.presenter = (AuthorizationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthorizationFragment target) {
            return target.providePresenter();
        }
    }
}
