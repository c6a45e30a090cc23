/*
 * Lets Toothpick construct AirQualityFaqPresenter by taking the CompositeBluetoothDevice bound in
 * the given scope and passing it to the injected constructor. The false flags leave scoping to the
 * binding, which the dialog fragment declares as a singleton in its scope.
 */
package norvavel.tion.ru.presentation.faq.purifier.airquality;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;

import toothpick.Factory;
import toothpick.Scope;

public final class AirQualityFaqPresenter__Factory implements Factory<AirQualityFaqPresenter> {

  @Override
  public AirQualityFaqPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CompositeBluetoothDevice compositeBluetoothDevice = targetScope.getInstance(norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice.class);
    return new AirQualityFaqPresenter(compositeBluetoothDevice);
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
