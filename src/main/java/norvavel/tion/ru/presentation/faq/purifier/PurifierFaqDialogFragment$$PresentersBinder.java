/*
 * Connects PurifierFaqDialogFragment's presenter field to Moxy. Its one PresenterField reports the
 * field name and presenter class, gets a new presenter from the fragment's createPresenter, and
 * writes the instance back into target.presenter.
 */
package norvavel.tion.ru.presentation.faq.purifier;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class PurifierFaqDialogFragment$$PresentersBinder extends moxy.PresenterBinder<PurifierFaqDialogFragment> {

    public class PresenterBinder extends PresenterField<PurifierFaqDialogFragment>
    {
        public PresenterBinder() {
            super("presenter", null, PurifierFaqPresenter.class);
        }

        @Override
        public void bind(PurifierFaqDialogFragment target, MvpPresenter presenter) {
            // The cast holds because this field declares PurifierFaqPresenter.class as its
            // presenter type.
            target.presenter = (PurifierFaqPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PurifierFaqDialogFragment target) {
            // Delegating to createPresenter is what gives the presenter the FAQ type taken from
            // the fragment's arguments.
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<? super PurifierFaqDialogFragment>> getPresenterFields() {
        List<PresenterField<? super PurifierFaqDialogFragment>> result = new ArrayList<>(1);
        result.add(new PresenterBinder());
        return result;
    }
}
