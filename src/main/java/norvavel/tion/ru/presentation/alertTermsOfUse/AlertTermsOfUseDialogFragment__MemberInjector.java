/*
 * Fills AlertTermsOfUseDialogFragment's presenterProvider from the given scope; only the provider
 * is stored, and a presenter is created later when providePresenter calls get().
 */
package norvavel.tion.ru.presentation.alertTermsOfUse;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AlertTermsOfUseDialogFragment__MemberInjector implements
    MemberInjector<norvavel.tion.ru.presentation.alertTermsOfUse.AlertTermsOfUseDialogFragment> {
  @Override
  public void inject(
      norvavel.tion.ru.presentation.alertTermsOfUse.AlertTermsOfUseDialogFragment target,
      Scope scope) {
    target.presenterProvider = scope.getProvider(AlertTermsOfUsePresenter.class);
  }
}
