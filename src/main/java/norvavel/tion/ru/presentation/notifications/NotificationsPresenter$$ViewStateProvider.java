/*
 * Supplies a new command-queuing view state for the notifications presenter each time the
 * framework asks for one.
 */
package norvavel.tion.ru.presentation.notifications;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class NotificationsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new INotificationsView$$State();
    }
}
