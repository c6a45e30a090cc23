/*
 * Sets the timer list fragment's presenterProvider to the scope's provider for TimerListPresenter,
 * so its presenters come from that scope.
 */
package norvavel.tion.ru.presentation.timer.listOfTimers;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TimerListFragment__MemberInjector implements MemberInjector<TimerListFragment> {
  @Override public void inject(TimerListFragment target, Scope scope) {
    target.presenterProvider = scope.getProvider(TimerListPresenter.class);
  }
}
