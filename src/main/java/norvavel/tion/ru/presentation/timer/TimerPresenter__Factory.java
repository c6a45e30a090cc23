/*
 * Builds a new TimerPresenter on each call from the scope's ControlDeviceInteractor,
 * TimersInteractor and TimerEntity. The scope is used unchanged, and the false annotation flags
 * mean nothing is cached.
 */
package norvavel.tion.ru.presentation.timer;

import norvavel.tion.ru.data.source.db.entity.TimerEntity;
import norvavel.tion.ru.domain.usecase.ControlDeviceInteractor;
import norvavel.tion.ru.domain.usecase.TimersInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class TimerPresenter__Factory implements Factory<TimerPresenter> {
  @Override public TimerPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ControlDeviceInteractor controlDeviceInteractor = targetScope.getInstance(ControlDeviceInteractor.class);
    TimersInteractor timersInteractor = targetScope.getInstance(TimersInteractor.class);
    // The timer comes from the scope just like the services, so a scope holding a different
    // TimerEntity yields a presenter for that timer.
    TimerEntity timer = targetScope.getInstance(TimerEntity.class);
    return new TimerPresenter(controlDeviceInteractor, timersInteractor, timer);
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
