/*
 * Builds a TutorialActivity for a Toothpick scope and fills its injected members through
 * TutorialActivity__MemberInjector. Both flags return false, so the type has no scope annotation
 * and no singleton marking, and getTargetScope keeps the caller's scope unchanged.
 */
package norvavel.tion.ru.presentation.tutorial;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Injection factory implementation
public final class TutorialActivity__Factory implements Factory<TutorialActivity> {
  private MemberInjector<TutorialActivity> memberInjector = new TutorialActivity__MemberInjector();

  @Override public TutorialActivity createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    TutorialActivity activity = new TutorialActivity();
    this.memberInjector.inject(activity, targetScope);
    return activity;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
