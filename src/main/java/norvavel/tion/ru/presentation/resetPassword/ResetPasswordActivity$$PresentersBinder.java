/*
 * Tells Moxy that ResetPasswordActivity has one presenter field and how to fill it. Moxy gets an
 * instance through the activity's own providePresenter, and bind then writes it into the presenter
 * field.
 */
package norvavel.tion.ru.presentation.resetPassword;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

@SuppressWarnings("ALL")
public class ResetPasswordActivity$$PresentersBinder extends moxy.PresenterBinder<ResetPasswordActivity> {
    @Override
    public List<PresenterField<? super ResetPasswordActivity>> getPresenterFields() {
        List<PresenterField<? super ResetPasswordActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<ResetPasswordActivity> {
        public PresenterBinder() {
            // The tag "presenter" and a null presenter id identify the field, and
            // ResetPasswordPresenter.class is the type Moxy keeps.
            super("presenter", null, ResetPasswordPresenter.class);
        }

        @Override
        public void bind(ResetPasswordActivity target, MvpPresenter presenter) {
            target.presenter = (ResetPasswordPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ResetPasswordActivity target) {
            return target.providePresenter();
        }
    }
}
