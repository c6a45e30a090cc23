/*
 * Assigns the fragment's presenterProvider a provider for TimerPresenter taken from the given
 * scope.
 */
package norvavel.tion.ru.presentation.timer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TimerFragment__MemberInjector implements MemberInjector<TimerFragment> {
  @Override public void inject(TimerFragment target, Scope scope) {
    target.presenterProvider = scope.getProvider(TimerPresenter.class);
  }
}
