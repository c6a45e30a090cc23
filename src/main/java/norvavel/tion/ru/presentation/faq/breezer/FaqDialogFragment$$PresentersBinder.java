/*
 * Tells Moxy how to supply FaqDialogFragment's presenter field: a single binder names the field
 * "presenter", creates the instance through the fragment's createPresenter and writes it back into
 * that field.
 */
package norvavel.tion.ru.presentation.faq.breezer;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class FaqDialogFragment$$PresentersBinder extends moxy.PresenterBinder<FaqDialogFragment> {
    @Override
    public List<PresenterField<? super FaqDialogFragment>> getPresenterFields() {
        List<PresenterField<? super FaqDialogFragment>> list = new ArrayList<>(1);

        list.add(new PresenterBinder());
        return list;
    }

    public class PresenterBinder extends PresenterField<FaqDialogFragment> {
        public PresenterBinder() {
            super("presenter", null, FaqDialogPresenter.class);
        }

        @Override
        public void bind(FaqDialogFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns the FaqDialogPresenter built by
            // createPresenter.
            target.presenter = (FaqDialogPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FaqDialogFragment target) {
            return target.createPresenter();
        }
    }
}
