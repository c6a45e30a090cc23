/*
 * Tells Moxy how to create and fill the activity's single presenter field. getPresenterFields
 * returns one PresenterBinder. That binder asks the activity's providePresenter for an instance
 * and later assigns the ready presenter to the activity's presenter field.
 */
package norvavel.tion.ru.presentation.splash;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class SplashActivity$$PresentersBinder extends moxy.PresenterBinder<norvavel.tion.ru.presentation.splash.SplashActivity> {

    public SplashActivity$$PresentersBinder() {
        super();
    }

    @NonNull
    @Override
    public List<PresenterField<? super norvavel.tion.ru.presentation.splash.SplashActivity>> getPresenterFields() {
        List<PresenterField<? super SplashActivity>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }

    public class PresenterBinder extends PresenterField<norvavel.tion.ru.presentation.splash.SplashActivity> {
        public PresenterBinder() {
            // Names the field presenter, passes no explicit tag (null) and uses SplashPresenter as
            // the presenter class.
            super("presenter", null, SplashPresenter.class);
        }

        @Override
        public void bind(@NonNull norvavel.tion.ru.presentation.splash.SplashActivity target, @NonNull MvpPresenter presenter) {
            // The cast holds because providePresenter only returns a SplashPresenter.
            target.presenter = (SplashPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(@NonNull norvavel.tion.ru.presentation.splash.SplashActivity target) {
            // Delegates to the activity so the presenter comes from the Toothpick provider rather
            // than a default constructor.
            return target.providePresenter();
        }
    }
}
