/*
 * Builds a MainPresenter for Toothpick by looking up its Router, MainInteractor and Context in the
 * given scope and passing them to the constructor. The scope is not redirected and the result is
 * not marked as a scoped singleton, so each createInstance call constructs a new presenter.
 */
package norvavel.tion.ru.presentation.bottomNav;

import android.content.Context;

import norvavel.tion.ru.domain.usecase.MainInteractor;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class MainPresenter__Factory implements Factory<MainPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public MainPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    norvavel.tion.ru.presentation.bottomNav.MainPresenter presenter = new norvavel.tion.ru.presentation.bottomNav.MainPresenter((Router)scope.getInstance(Router.class), (MainInteractor)scope.getInstance(MainInteractor.class), (Context)scope.getInstance(Context.class));
    return presenter;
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
