/*
 * Toothpick factory that builds a TimersInteractor around a TimersRepository looked up in the
 * supplied scope.
 */
package norvavel.tion.ru.domain.usecase;

import norvavel.tion.ru.data.repository.TimersRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class TimersInteractor__Factory implements Factory<TimersInteractor> {
  @Override
  public TimersInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The factory keeps no instance of its own, so each createInstance call resolves the
    // repository again and returns a new interactor.
    TimersRepository timersRepository = (TimersRepository) targetScope.getInstance(TimersRepository.class);
    return new TimersInteractor(timersRepository);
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
