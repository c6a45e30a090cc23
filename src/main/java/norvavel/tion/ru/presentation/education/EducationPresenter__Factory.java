/*
 * Builds EducationPresenter for Toothpick by fetching EducationInteractor from the given scope and
 * passing it to the constructor. It reports no scope or singleton annotation, so the single
 * instance comes from the singletonInScope binding that the fragment installs.
 */
package norvavel.tion.ru.presentation.education;

import norvavel.tion.ru.domain.usecase.EducationInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class EducationPresenter__Factory implements Factory<EducationPresenter> {

  @Override
  public EducationPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    EducationInteractor parameter1 = (EducationInteractor)scope.getInstance(EducationInteractor.class);
    EducationPresenter target = new EducationPresenter(parameter1);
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
