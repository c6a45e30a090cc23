/*
 * Toothpick factory that builds a FirmwareUpdateActivity through its no-argument constructor and
 * then fills its injected fields with FirmwareUpdateActivity__MemberInjector. The target scope is
 * the scope passed in. Both annotation checks return false, so Toothpick treats the activity as
 * unscoped and does not cache the instance.
 */
package norvavel.tion.ru.presentation.firmwareUpdate;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FirmwareUpdateActivity__Factory implements Factory<norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity> {

  private MemberInjector<norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity> memberInjector = new norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity__MemberInjector();

  @Override
  public norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity activity = new norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity();
    // Field injection, including presenterProvider, finishes before the instance is returned.
    memberInjector.inject(activity, targetScope);
    return activity;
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
