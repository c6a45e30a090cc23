/*
 * Lets Toothpick build a ProfileFragment. createInstance uses the no-argument constructor and
 * injects members from the scope it was given, because getTargetScope returns its argument
 * unchanged. The two false flags mark the fragment as neither scope-annotated nor a scope
 * singleton.
 */
package norvavel.tion.ru.presentation.profile;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragment__Factory implements Factory<ProfileFragment> {
  private MemberInjector<ProfileFragment> memberInjector = new ProfileFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public ProfileFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileFragment profileFragment = new ProfileFragment();
    memberInjector.inject(profileFragment, targetScope);
    return profileFragment;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
