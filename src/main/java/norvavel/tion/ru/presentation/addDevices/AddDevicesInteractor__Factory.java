/*
 * Toothpick factory that builds an AddDevicesInteractor from the ISavedDevicesRepository found in
 * the scope it is given.
 */
package norvavel.tion.ru.presentation.addDevices;

import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AddDevicesInteractor__Factory implements Factory<AddDevicesInteractor> {
  @Override
  public AddDevicesInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository is resolved from the passed scope or its ancestors on each call. No scope
    // annotation is declared, so every call returns a new interactor.
    ISavedDevicesRepository iSavedDevicesRepository = (ISavedDevicesRepository) targetScope.getInstance(ISavedDevicesRepository.class);
    return new AddDevicesInteractor(iSavedDevicesRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
