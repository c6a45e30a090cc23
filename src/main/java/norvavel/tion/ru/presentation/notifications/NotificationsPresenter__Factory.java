/*
 * Toothpick factory that builds a new NotificationsPresenter on each createInstance call, taking
 * its context, notifications interactor and session holder from the given scope. It has no scope
 * or singleton annotation, so it resolves from the scope passed in.
 */
package norvavel.tion.ru.presentation.notifications;

import android.content.Context;

import norvavel.tion.ru.domain.session.SessionHolder;
import norvavel.tion.ru.domain.usecase.NotificationsInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationsPresenter__Factory implements Factory<NotificationsPresenter> {
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @SuppressWarnings("unchecked")
  public NotificationsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The three lookups follow the constructor's parameter order, and each type must be bound in
    // the scope or this call fails.
    Context param1 = targetScope.getInstance(Context.class);
    NotificationsInteractor param2 = targetScope.getInstance(NotificationsInteractor.class);
    SessionHolder param3 = targetScope.getInstance(SessionHolder.class);

    return new NotificationsPresenter(param1, param2, param3
    );
  }
}
