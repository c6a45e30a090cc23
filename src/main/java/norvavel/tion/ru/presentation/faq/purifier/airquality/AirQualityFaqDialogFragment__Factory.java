/*
 * Lets Toothpick build an AirQualityFaqDialogFragment: createInstance calls the no-argument
 * constructor, then has the member injector fill presenterProvider from the scope passed in. Both
 * flags report false, so the instance is not tied to a particular scope or cached in one.
 */
package norvavel.tion.ru.presentation.faq.purifier.airquality;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AirQualityFaqDialogFragment__Factory implements Factory<AirQualityFaqDialogFragment> {
  private MemberInjector<AirQualityFaqDialogFragment> memberInjector = new AirQualityFaqDialogFragment__MemberInjector();

  @Override
  public AirQualityFaqDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AirQualityFaqDialogFragment airQualityFaqDialogFragment = new AirQualityFaqDialogFragment();
    memberInjector.inject(airQualityFaqDialogFragment, targetScope);
    return airQualityFaqDialogFragment;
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
