/*
 * Lets Toothpick build ChangeFilterActivity: createInstance calls the no-argument constructor,
 * then fills the instance's injected members from the same scope through the member injector. The
 * two false flags tell Toothpick the class carries no scope or singleton annotation.
 */
package norvavel.tion.ru.presentation.filters.changeFilter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChangeFilterActivity__Factory implements Factory<ChangeFilterActivity> {
  private MemberInjector<ChangeFilterActivity> memberInjector = new ChangeFilterActivity__MemberInjector();

  @Override
  public ChangeFilterActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ChangeFilterActivity changeFilterActivity = new ChangeFilterActivity();
    memberInjector.inject(changeFilterActivity, targetScope);
    return changeFilterActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
