/*
 * Builds an EducationFragment for Toothpick and runs member injection against the given scope,
 * which fills the fragment's presenter provider. The fragment carries no scope or singleton
 * annotation, so it is created in whatever scope asks for it.
 */
package norvavel.tion.ru.presentation.education;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EducationFragment__Factory implements Factory<EducationFragment> {

  private MemberInjector<EducationFragment> memberInjector = new EducationFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public EducationFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    EducationFragment target = new EducationFragment();
    memberInjector.inject(target, scope);
    return target;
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
