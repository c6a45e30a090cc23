/*
 * Toothpick factory for MainActivity. It builds the object with the no-argument constructor and
 * fills its fields with MainActivity__MemberInjector in the scope it is given. Both annotation
 * checks return false, so no scope is tied to the class.
 */
package norvavel.tion.ru.presentation.bottomNav;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainActivity__Factory implements Factory<MainActivity> {

  private MemberInjector<MainActivity> memberInjector = new MainActivity__MemberInjector();

  @Override
  public MainActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainActivity mainActivity = new MainActivity();
    memberInjector.inject(mainActivity, targetScope);

    return mainActivity;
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
