/*
 * Builds a FiltersPresenter by pulling the device and context bound in the scope and passing them
 * to its constructor. Nothing here caches the instance; the singleton binding set up in
 * FiltersFragment is what keeps a single presenter per scope.
 */
package norvavel.tion.ru.presentation.filters;

import android.content.Context;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;

import toothpick.Factory;
import toothpick.Scope;

public final class FiltersPresenter__Factory implements Factory<norvavel.tion.ru.presentation.filters.FiltersPresenter> {
  @SuppressWarnings("unchecked")
  @Override public norvavel.tion.ru.presentation.filters.FiltersPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CompositeBluetoothDevice device = scope.getInstance(CompositeBluetoothDevice.class);
    Context context = scope.getInstance(Context.class);
    return new norvavel.tion.ru.presentation.filters.FiltersPresenter(device, context);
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
