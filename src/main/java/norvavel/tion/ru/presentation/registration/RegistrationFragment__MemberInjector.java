/*
 * Injects the fragment's one member by taking a `RegistrationPresenter` provider from the scope
 * instead of a ready-made presenter.
 */
package norvavel.tion.ru.presentation.registration;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RegistrationFragment__MemberInjector implements MemberInjector<RegistrationFragment> {
  @Override
  public void inject(RegistrationFragment target, Scope scope) {
    target.presenterProvider = scope.getProvider(RegistrationPresenter.class);
  }

}
