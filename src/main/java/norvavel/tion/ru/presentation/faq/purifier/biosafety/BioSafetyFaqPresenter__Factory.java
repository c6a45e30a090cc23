/*
 * Builds BioSafetyFaqPresenter for Toothpick by resolving its three constructor arguments from the
 * given scope and passing them to the constructor.
 */
package norvavel.tion.ru.presentation.faq.purifier.biosafety;

import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.domain.usecase.BioSafetyInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class BioSafetyFaqPresenter__Factory implements Factory<BioSafetyFaqPresenter> {

  @Override
  public BioSafetyFaqPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved from this scope, or from a parent scope when it is not bound here.
    BioSafetyInteractor bioSafetyInteractor = targetScope.getInstance(BioSafetyInteractor.class);
    DeviceType deviceType = targetScope.getInstance(DeviceType.class);
    // The key is the Boolean type alone, so the presenter receives whichever Boolean is bound in
    // the scope; in the dialog's scope that is the replace-filter flag.
    Boolean replaceFilterNeeded = targetScope.getInstance(Boolean.class);
    BioSafetyFaqPresenter bioSafetyFaqPresenter = new BioSafetyFaqPresenter(bioSafetyInteractor, deviceType, replaceFilterNeeded);
    return bioSafetyFaqPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False here, yet the dialog's module binds the presenter with singletonInScope, so that scope
    // still reuses one instance.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
