/*
 * Fills the fragment's presenterProvider from the scope; the provider defers creating
 * RateAppPresenter until get() is called.
 */
package norvavel.tion.ru.presentation.rateApp;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RateAppDialogFragment__MemberInjector implements MemberInjector<RateAppDialogFragment> {
  @Override public void inject(RateAppDialogFragment target, Scope scope) {
    target.presenterProvider = scope.getProvider(RateAppPresenter.class);

  }
}
