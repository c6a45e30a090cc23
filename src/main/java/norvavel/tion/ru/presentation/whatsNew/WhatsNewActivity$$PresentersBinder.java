/*
 * Tells the presenter library how to obtain and assign WhatsNewActivity's presenter.
 * getPresenterFields returns a single field descriptor. The library calls providePresenter, which
 * delegates to the activity's createPresenter, and then calls bind to store the result in the
 * activity's presenter field.
 */
package norvavel.tion.ru.presentation.whatsNew;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class WhatsNewActivity$$PresentersBinder extends moxy.PresenterBinder<norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity> {

    public class PresenterBinder extends PresenterField<norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity> {
        public PresenterBinder() {
            // Field name, tag and presenter class; passing null gives no custom tag for this
            // presenter.
            super("presenter", null, norvavel.tion.ru.presentation.whatsNew.WhatsNewPresenter.class);
        }

        @Override
        public void bind(norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns what createPresenter
            // gives, a WhatsNewPresenter.
            target.presenter = (norvavel.tion.ru.presentation.whatsNew.WhatsNewPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity delegated) {
            return delegated.createPresenter();
        }
    }

    @Override
    public List<PresenterField<? super norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity>> getPresenterFields() {
        ArrayList<PresenterField<? super norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
