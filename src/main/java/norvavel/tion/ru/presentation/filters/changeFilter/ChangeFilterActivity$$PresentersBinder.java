/*
 * Tells Moxy how to fill the single presenter field of ChangeFilterActivity. getPresenterFields
 * lists one PresenterField. Moxy calls providePresenter, which obtains the instance through the
 * activity's createPresenter, and then bind assigns it into the activity's presenter field.
 */
package norvavel.tion.ru.presentation.filters.changeFilter;

import java.util.List;

import moxy.MvpPresenter;

public class ChangeFilterActivity$$PresentersBinder extends moxy.PresenterBinder<ChangeFilterActivity> {
    @Override
    public List<moxy.presenter.PresenterField<? super ChangeFilterActivity>> getPresenterFields() {
        java.util.List<moxy.presenter.PresenterField<? super ChangeFilterActivity>> presenters = new java.util.ArrayList<>(1);
        presenters.add(new ChangeFilterActivity$$PresentersBinder.PresenterBinder());
        return presenters;
    }


    public class PresenterBinder extends moxy.presenter.PresenterField<ChangeFilterActivity> {
        public PresenterBinder() {
            super("presenter", null, ChangeFilterPresenter.class);
        }

        @Override
        public void bind(ChangeFilterActivity target, MvpPresenter presenter) {
            // The cast relies on Moxy passing back the presenter that providePresenter created,
            // which is a ChangeFilterPresenter.
            target.presenter = (ChangeFilterPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(ChangeFilterActivity delegate) {
            return delegate.createPresenter();
        }
    }
}
