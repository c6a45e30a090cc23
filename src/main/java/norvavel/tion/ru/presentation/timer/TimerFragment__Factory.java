/*
 * Creates a TimerFragment and fills its injected field through TimerFragment__MemberInjector
 * before returning it.
 */
package norvavel.tion.ru.presentation.timer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TimerFragment__Factory implements Factory<TimerFragment> {
  private MemberInjector<TimerFragment> memberInjector = new TimerFragment__MemberInjector();

  @Override public TimerFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TimerFragment timerFragment = new TimerFragment();
    // Injection must happen before the fragment is returned; otherwise the caller gets a fragment
    // whose presenterProvider is unset.
    memberInjector.inject(timerFragment, targetScope);
    return timerFragment;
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
