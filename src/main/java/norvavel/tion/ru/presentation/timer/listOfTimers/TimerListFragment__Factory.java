/*
 * Creates a TimerListFragment and injects its presenterProvider through
 * TimerListFragment__MemberInjector, using the scope unchanged.
 */
package norvavel.tion.ru.presentation.timer.listOfTimers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TimerListFragment__Factory implements Factory<TimerListFragment> {
  /**
   * One injector instance is kept per factory and reused for every fragment that factory creates.
   */
  private MemberInjector<TimerListFragment> memberInjector = new TimerListFragment__MemberInjector();

  @Override public TimerListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TimerListFragment timerListFragment = new TimerListFragment();
    memberInjector.inject(timerListFragment, targetScope);
    return timerListFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
