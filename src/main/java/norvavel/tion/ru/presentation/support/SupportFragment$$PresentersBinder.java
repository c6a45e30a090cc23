/*
 * Tells Moxy how to fill SupportFragment's presenter field. One PresenterField describes the field
 * named presenter, with a null tag and type SupportPresenter. It gets new instances from the
 * fragment's providePresenter method and assigns the resulting presenter back into that field.
 */
package norvavel.tion.ru.presentation.support;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class SupportFragment$$PresentersBinder extends moxy.PresenterBinder<SupportFragment> {

    public class PresenterBinder extends PresenterField<SupportFragment> {
        public PresenterBinder() {
            super("presenter", null, SupportPresenter.class);
        }

        @Override
        public void bind(SupportFragment target, MvpPresenter presenter) {
            target.presenter = (SupportPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SupportFragment target) {
            return target.providePresenter();
        }
    }

    public SupportFragment$$PresentersBinder() {
        super();
    }

    @Override
    public List<PresenterField<? super SupportFragment>> getPresenterFields() {
        // The list holds a single entry because the fragment declares one @InjectPresenter field.
        List<PresenterField<? super SupportFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
