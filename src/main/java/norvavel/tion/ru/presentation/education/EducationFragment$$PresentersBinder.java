/*
 * Tells the Moxy framework which presenter field the fragment has and how to fill it. The single
 * field entry returned here is asked for a presenter through providePresenter, and that presenter
 * is then passed to bind, which stores it in the fragment's presenter field.
 */
package norvavel.tion.ru.presentation.education;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class EducationFragment$$PresentersBinder extends moxy.PresenterBinder<EducationFragment> {

    public class PresenterBinder extends PresenterField<EducationFragment> {
        public PresenterBinder() {
            // Field name "presenter", no tag, presenter type EducationPresenter.
            super("presenter", null, EducationPresenter.class);
        }

        @Override
        public void bind(EducationFragment target, MvpPresenter presenter) {
            target.presenter = (EducationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EducationFragment target) {
            // Delegates to the fragment's own factory method, so the fragment's injected provider
            // must already be set when this runs.
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super EducationFragment>> getPresenterFields() {
        List<PresenterField<? super EducationFragment>> presenters;
        presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
