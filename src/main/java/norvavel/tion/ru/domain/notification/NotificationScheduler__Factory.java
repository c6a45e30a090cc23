/*
 * Lets Toothpick create NotificationScheduler: createInstance pulls the Context bound in the scope
 * it is given and passes it to the constructor. The target scope is the incoming scope unchanged,
 * and no scope or singleton annotation is reported.
 */
package norvavel.tion.ru.domain.notification;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class NotificationScheduler__Factory
        implements Factory<norvavel.tion.ru.domain.notification.NotificationScheduler> {
  @Override public norvavel.tion.ru.domain.notification.NotificationScheduler createInstance(
      Scope scope) {
    android.content.Context targetScopeInstance = getTargetScope(scope).getInstance(android.content.Context.class);
    return
        new norvavel.tion.ru.domain.notification.NotificationScheduler(
            targetScopeInstance);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
