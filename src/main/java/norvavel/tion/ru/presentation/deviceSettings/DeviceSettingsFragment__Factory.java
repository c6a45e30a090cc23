/*
 * Creates DeviceSettingsFragment instances for a Toothpick scope by calling the no-argument
 * constructor and then letting the member injector fill the injected fields from that same scope.
 * The fragment carries no scope annotation, so each call returns a new instance.
 */
package norvavel.tion.ru.presentation.deviceSettings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeviceSettingsFragment__Factory implements Factory<DeviceSettingsFragment> {
  private MemberInjector<DeviceSettingsFragment> memberInjector = new norvavel.tion.ru.presentation.deviceSettings.DeviceSettingsFragment__MemberInjector();

  @Override
  public DeviceSettingsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeviceSettingsFragment deviceSettingsFragment = new DeviceSettingsFragment();
    memberInjector.inject(deviceSettingsFragment, targetScope);
    return deviceSettingsFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The class has no scope annotation, so the scope passed in is used unchanged.
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False means instances are not tied to any particular scope.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False means no single instance is cached, and each createInstance call builds a fresh
    // fragment.
    return false;
  }
}
