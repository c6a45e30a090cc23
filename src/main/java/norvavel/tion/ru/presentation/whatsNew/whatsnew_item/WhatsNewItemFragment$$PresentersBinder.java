/*
 * Connects the fragment's presenter field to the presenter machinery: it lists one field, creates
 * the presenter through the fragment, and assigns the result back to the fragment.
 */
package norvavel.tion.ru.presentation.whatsNew.whatsnew_item;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

/**
 * Binds the presenters annotated with @InjectPresenter.
 */

public class WhatsNewItemFragment$$PresentersBinder extends moxy.PresenterBinder<norvavel.tion.ru.presentation.whatsNew.whatsnew_item.WhatsNewItemFragment> {
    @Override
    public List<moxy.presenter.PresenterField<? super norvavel.tion.ru.presentation.whatsNew.whatsnew_item.WhatsNewItemFragment>> getPresenterFields() {
        // The list has a single entry because the fragment has one injected presenter field.
        List<moxy.presenter.PresenterField<? super norvavel.tion.ru.presentation.whatsNew.whatsnew_item.WhatsNewItemFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }

    public class PresenterBinder extends moxy.presenter.PresenterField<norvavel.tion.ru.presentation.whatsNew.whatsnew_item.WhatsNewItemFragment> {

        public PresenterBinder() {
            // Names the field "presenter" and gives the presenter class that the field holds.
            super("presenter", null, WhatsNewItemPresenter.class);
        }

        @Override
        public void bind(norvavel.tion.ru.presentation.whatsNew.whatsnew_item.WhatsNewItemFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns this presenter type.
            target.presenter = (WhatsNewItemPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(norvavel.tion.ru.presentation.whatsNew.whatsnew_item.WhatsNewItemFragment target) {
            // Delegates to the fragment, which takes the presenter from its injected provider, so
            // injection must have run first.
            return target.providePresenter();
        }
    }
}
