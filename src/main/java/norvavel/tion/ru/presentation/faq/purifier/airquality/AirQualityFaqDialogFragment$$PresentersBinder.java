/*
 * Tells the Moxy library which presenter field the dialog fragment owns and how to fill it. The
 * single PresenterBinder entry names the field "presenter", asks the fragment's own
 * providePresenter method for a new instance, and writes the resulting presenter back into that
 * field.
 */
package norvavel.tion.ru.presentation.faq.purifier.airquality;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AirQualityFaqDialogFragment$$PresentersBinder extends moxy.PresenterBinder<AirQualityFaqDialogFragment> {

    @Override
    public List<PresenterField<? super AirQualityFaqDialogFragment>> getPresenterFields() {
        List presenters = new ArrayList(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<AirQualityFaqDialogFragment> {
        public PresenterBinder() {
            super("presenter", null, AirQualityFaqPresenter.class);
        }

        @Override
        public void bind(AirQualityFaqDialogFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns an AirQualityFaqPresenter.
            target.presenter = (AirQualityFaqPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AirQualityFaqDialogFragment target) {
            return target.providePresenter();
        }
    }
}
