/*
 * Builds a RegistrationPresenter for Toothpick from the scope it is asked in. Both annotation
 * flags return false, so the factory asks the scope to cache nothing.
 */
package norvavel.tion.ru.presentation.registration;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RegistrationPresenter__Factory implements Factory<RegistrationPresenter> {

  @Override
  @SuppressWarnings("unchecked")
  public RegistrationPresenter createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    // Constructor arguments are resolved in order: Router, RegistrationInteractor, then Context.
    // Each must be resolvable from scope_ for creation to succeed.
    norvavel.tion.ru.presentation.registration.RegistrationPresenter registrationPresenter = new norvavel.tion.ru.presentation.registration.RegistrationPresenter(scope_.getInstance(ru.terrakok.cicerone.Router.class), scope_.getInstance(norvavel.tion.ru.domain.usecase.RegistrationInteractor.class), scope_.getInstance(android.content.Context.class));
    return registrationPresenter;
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
