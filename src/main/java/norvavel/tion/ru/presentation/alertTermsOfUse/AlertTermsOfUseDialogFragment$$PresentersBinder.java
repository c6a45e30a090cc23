/*
 * Tells Moxy which presenter field AlertTermsOfUseDialogFragment has and how to fill it.
 * getPresenterFields returns a one-element list whose PresenterBinder names the field "presenter"
 * and gets a new instance from the fragment's providePresenter. bind then writes that instance
 * back into the fragment's package-visible presenter field.
 */
package norvavel.tion.ru.presentation.alertTermsOfUse;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AlertTermsOfUseDialogFragment$$PresentersBinder extends moxy.PresenterBinder<AlertTermsOfUseDialogFragment> {
    @Override
    public List<PresenterField<? super AlertTermsOfUseDialogFragment>> getPresenterFields() {
        List<PresenterField<? super AlertTermsOfUseDialogFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new PresenterBinder());
        return presenterBinders;
    }

    public class PresenterBinder extends PresenterField<AlertTermsOfUseDialogFragment> {
        public PresenterBinder() {
            super("presenter", null, AlertTermsOfUsePresenter.class);
        }

        @Override
        public void bind(AlertTermsOfUseDialogFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy handing back an instance of the class named in the
            // constructor, AlertTermsOfUsePresenter.
            target.presenter = (AlertTermsOfUsePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AlertTermsOfUseDialogFragment target) {
            return target.providePresenter();
        }
    }
}
