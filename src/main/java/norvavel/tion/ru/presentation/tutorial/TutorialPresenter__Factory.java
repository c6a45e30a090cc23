/*
 * Creates a TutorialPresenter by resolving Application and Router from the given scope and passing
 * them to the constructor. It keeps no instance, so each createInstance call returns a new
 * presenter; the single shared presenter comes from the singletonInScope binding that
 * TutorialActivity installs.
 */
package norvavel.tion.ru.presentation.tutorial;

import android.app.Application;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

// Injection factory implementation
public final class TutorialPresenter__Factory implements Factory<TutorialPresenter> {
  @Override public TutorialPresenter createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    Router router = targetScope.getInstance(Router.class);
    TutorialPresenter presenter = new TutorialPresenter(application ,router);
    return presenter;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
