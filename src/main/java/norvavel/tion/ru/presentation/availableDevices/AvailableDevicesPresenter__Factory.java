/*
 * Builds an AvailableDevicesPresenter for Toothpick by pulling each of its seven constructor
 * dependencies out of the scope the caller passes and handing them to the constructor in parameter
 * order. The scope is used unchanged, and no singleton or scope annotation is reported, so
 * Toothpick does not cache the presenter between requests.
 */
package norvavel.tion.ru.presentation.availableDevices;

import android.content.Context;

import norvavel.tion.ru.data.repository.SavedDevicesRepository;
import norvavel.tion.ru.domain.ble.service.scan.BleScanService;
import norvavel.tion.ru.domain.usecase.FilterEmptyRemindInteractor;
import norvavel.tion.ru.domain.usecase.TimersInteractor;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for norvavel.tion.ru.presentation.availableDevices.AvailableDevicesPresenter. */
@SuppressWarnings("unchecked")
public final class AvailableDevicesPresenter__Factory implements Factory<AvailableDevicesPresenter> {

  @Override
  public AvailableDevicesPresenter createInstance(Scope scope) {

    // getTargetScope returns its argument, so all seven lookups below resolve in the caller's
    // scope or whatever that scope inherits from its parents.
    Scope targetScope = getTargetScope(scope);
    Router router = targetScope.getInstance(Router.class);
    AvailableDevicesInteractor deviceInteractor = targetScope.getInstance(AvailableDevicesInteractor.class);
    FilterEmptyRemindInteractor remindInteractor = targetScope.getInstance(FilterEmptyRemindInteractor.class);
    TimersInteractor timersInteractor = targetScope.getInstance(TimersInteractor.class);
    BleScanService bleScanService = targetScope.getInstance(BleScanService.class);
    SavedDevicesRepository savedDevicesRepository = targetScope.getInstance(SavedDevicesRepository.class);
    Context context = targetScope.getInstance(Context.class);
    return new AvailableDevicesPresenter(router, deviceInteractor, remindInteractor, timersInteractor, bleScanService, savedDevicesRepository, context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Returning false here and in hasScopeAnnotation means the presenter is tied to no particular
    // scope and each injection request builds a new one.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
