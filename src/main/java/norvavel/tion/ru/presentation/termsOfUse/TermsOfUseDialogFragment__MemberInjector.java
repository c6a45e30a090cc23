/*
 * Sets the fragment's presenterProvider to the given scope's provider for
 * TermsOfUseDialogPresenter, so presenters come from that scope.
 */
package norvavel.tion.ru.presentation.termsOfUse;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TermsOfUseDialogFragment__MemberInjector implements MemberInjector<TermsOfUseDialogFragment> {
  @Override public void inject(TermsOfUseDialogFragment target, Scope scope) {
    target.presenterProvider = scope.getProvider(TermsOfUseDialogPresenter.class);
  }
}
