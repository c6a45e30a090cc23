/*
 * Sets the fragment's presenterProvider to the scope's provider for NotificationsPresenter, which
 * in the notifications scope yields the singleton bound there.
 */
package norvavel.tion.ru.presentation.notifications;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class NotificationsFragment__MemberInjector implements MemberInjector<NotificationsFragment> {

    @Override
    public void inject(NotificationsFragment target, Scope scope) {

        target.presenterProvider = scope.getProvider(NotificationsPresenter.class);

    }

}
