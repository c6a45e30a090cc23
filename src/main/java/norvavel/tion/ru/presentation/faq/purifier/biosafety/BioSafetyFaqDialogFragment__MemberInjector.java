/*
 * Sets presenterProvider from the scope, so each get resolves BioSafetyFaqPresenter there; in the
 * dialog's scope that binding is a singleton.
 */
package norvavel.tion.ru.presentation.faq.purifier.biosafety;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BioSafetyFaqDialogFragment__MemberInjector implements MemberInjector<BioSafetyFaqDialogFragment> {

  @Override
  public void inject(BioSafetyFaqDialogFragment target, Scope scope) {
    target.presenterProvider = scope.getProvider(BioSafetyFaqPresenter.class);
  }

}
