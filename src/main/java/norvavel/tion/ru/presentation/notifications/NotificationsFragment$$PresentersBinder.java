/*
 * Tells the MVP framework that NotificationsFragment has one presenter field, how to create its
 * presenter and how to store it back into the fragment. The framework gets an instance through
 * providePresenter and hands it to bind.
 */
package norvavel.tion.ru.presentation.notifications;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class NotificationsFragment$$PresentersBinder extends moxy.PresenterBinder<norvavel.tion.ru.presentation.notifications.NotificationsFragment> {

    @Override
    public List<PresenterField<? super norvavel.tion.ru.presentation.notifications.NotificationsFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field registered below.
        List<PresenterField<? super norvavel.tion.ru.presentation.notifications.NotificationsFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterBinder());

        return presenterFields;
    }


    public class PresenterBinder extends PresenterField<NotificationsFragment> {

        public PresenterBinder() {
            super("presenter", null, NotificationsPresenter.class);
        }

        @Override
        public void bind(norvavel.tion.ru.presentation.notifications.NotificationsFragment target, MvpPresenter presenter) {
            // Writes the fragment's package-private field directly, so that field must stay
            // non-private.
            target.presenter = (NotificationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(norvavel.tion.ru.presentation.notifications.NotificationsFragment target) {
            // Routes creation through the fragment, so the presenter comes from the fragment's
            // Toothpick provider.
            return target.createPresenter();
        }
    }
}
