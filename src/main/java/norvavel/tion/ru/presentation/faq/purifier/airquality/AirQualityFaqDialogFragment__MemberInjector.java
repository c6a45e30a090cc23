/*
 * Fills the fragment's presenterProvider with a provider for AirQualityFaqPresenter from the given
 * scope. The presenter is built only when the provider's get is called.
 */
package norvavel.tion.ru.presentation.faq.purifier.airquality;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AirQualityFaqDialogFragment__MemberInjector implements MemberInjector<AirQualityFaqDialogFragment> {
  @Override
  public void inject(AirQualityFaqDialogFragment target, Scope scope) {
    target.presenterProvider = scope.getProvider(norvavel.tion.ru.presentation.faq.purifier.airquality.AirQualityFaqPresenter.class);
  }
}
