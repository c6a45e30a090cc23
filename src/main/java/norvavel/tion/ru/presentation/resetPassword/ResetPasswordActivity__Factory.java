/*
 * Lets Toothpick build a ResetPasswordActivity: it creates it with the no-arg constructor, then
 * runs the member injector with the same scope. That fills BaseActivity's fields and the presenter
 * provider. No scope annotation is reported, so each call returns a new instance.
 */
package norvavel.tion.ru.presentation.resetPassword;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ResetPasswordActivity__Factory implements Factory<ResetPasswordActivity> {

  private MemberInjector<norvavel.tion.ru.presentation.resetPassword.ResetPasswordActivity> memberInjector = new norvavel.tion.ru.presentation.resetPassword.ResetPasswordActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public ResetPasswordActivity createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    norvavel.tion.ru.presentation.resetPassword.ResetPasswordActivity resetPasswordActivity = new norvavel.tion.ru.presentation.resetPassword.ResetPasswordActivity();
    memberInjector.inject(resetPasswordActivity, scope_);
    return resetPasswordActivity;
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
