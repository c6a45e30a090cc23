/*
 * Builds a BioSafetyFaqDialogFragment for Toothpick: it calls the no-argument constructor and then
 * fills the fragment's injected members from the given scope.
 */
package norvavel.tion.ru.presentation.faq.purifier.biosafety;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BioSafetyFaqDialogFragment__Factory implements Factory<BioSafetyFaqDialogFragment> {

  /**
   * Fills presenterProvider on each instance this factory creates.
   */
  private MemberInjector<BioSafetyFaqDialogFragment> memberInjector = new BioSafetyFaqDialogFragment__MemberInjector();

  @Override
  public BioSafetyFaqDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BioSafetyFaqDialogFragment bioSafetyFaqDialogFragment = new BioSafetyFaqDialogFragment();
    memberInjector.inject(bioSafetyFaqDialogFragment, targetScope);
    return bioSafetyFaqDialogFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No scope annotation is present, so the instance is built in whatever scope asks for it.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both false, so Toothpick does not cache what this factory builds; each request creates a new
    // fragment.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
