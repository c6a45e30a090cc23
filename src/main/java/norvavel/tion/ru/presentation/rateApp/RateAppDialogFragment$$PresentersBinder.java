/*
 * Tells Moxy that RateAppDialogFragment has one presenter field. The presenter is obtained through
 * the fragment's providePresenter and written back into its presenter field.
 */
package norvavel.tion.ru.presentation.rateApp;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class RateAppDialogFragment$$PresentersBinder extends moxy.PresenterBinder<RateAppDialogFragment> {

    @Override
    public List<PresenterField<? super RateAppDialogFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super RateAppDialogFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }

    public class PresenterBinder extends PresenterField<RateAppDialogFragment> {
        public PresenterBinder() {
            super("presenter", null, RateAppPresenter.class);
        }

        @Override
        public void bind(RateAppDialogFragment target, MvpPresenter presenter) {
            // This is a direct field write, so the fragment's presenter field has to stay
            // non-private and in this package.
            target.presenter = (RateAppPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RateAppDialogFragment target) {
            return target.providePresenter();
        }
    }

}
