/*
 * Builds a ResetPasswordPresenter from the scope it is asked in. Both annotation flags are false,
 * so the presenter is shared only through the activity's singletonInScope binding.
 */
package norvavel.tion.ru.presentation.resetPassword;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ResetPasswordPresenter__Factory implements Factory<ResetPasswordPresenter> {

  @Override
  @SuppressWarnings("unchecked")
  public ResetPasswordPresenter createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    // Router, String and ResetPasswordInteractor are resolved in constructor order. The String is
    // whatever String the scope binds, here the email bound by ResetPasswordActivity.
    norvavel.tion.ru.presentation.resetPassword.ResetPasswordPresenter resetPasswordPresenter = new norvavel.tion.ru.presentation.resetPassword.ResetPasswordPresenter(scope_.getInstance(ru.terrakok.cicerone.Router.class), scope_.getInstance(String.class), scope_.getInstance(norvavel.tion.ru.domain.usecase.ResetPasswordInteractor.class));
    return resetPasswordPresenter;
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
