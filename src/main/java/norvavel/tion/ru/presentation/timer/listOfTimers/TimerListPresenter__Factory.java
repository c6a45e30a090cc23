/*
 * Builds a new TimerListPresenter on each call from the ControlDeviceInteractor, TimersInteractor
 * and Android Context found in the given scope. That scope is used unchanged as the target scope.
 */
package norvavel.tion.ru.presentation.timer.listOfTimers;

import android.content.Context;

import norvavel.tion.ru.domain.usecase.ControlDeviceInteractor;
import norvavel.tion.ru.domain.usecase.TimersInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class TimerListPresenter__Factory implements Factory<TimerListPresenter> {
  @Override public TimerListPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ControlDeviceInteractor controlDeviceInteractor = targetScope.getInstance(ControlDeviceInteractor.class);
    TimersInteractor timersInteractor = targetScope.getInstance(TimersInteractor.class);
    // The Context is resolved from the scope just like the interactors, so the presenter gets
    // whatever Context that scope binds.
    Context context = targetScope.getInstance(Context.class);
    return new TimerListPresenter(controlDeviceInteractor, timersInteractor, context);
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
