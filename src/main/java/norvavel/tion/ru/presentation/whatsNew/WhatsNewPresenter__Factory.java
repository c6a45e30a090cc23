/*
 * Creates WhatsNewPresenter by taking Application and Router from the given scope and passing them
 * to its constructor, so both must be bound in that scope or an ancestor.
 */
package norvavel.tion.ru.presentation.whatsNew;

import android.app.Application;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class WhatsNewPresenter__Factory implements Factory<norvavel.tion.ru.presentation.whatsNew.WhatsNewPresenter> {
  @Override public norvavel.tion.ru.presentation.whatsNew.WhatsNewPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application application = (Application) targetScope.getInstance(android.app.Application.class);
    Router router = (Router) targetScope.getInstance(ru.terrakok.cicerone.Router.class);

    return new norvavel.tion.ru.presentation.whatsNew.WhatsNewPresenter(application, router);
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Dependencies resolve in the scope passed in, which for the activity is the tutorial scope
    // under APP_SCOPE.
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    // False here: the presenter is a singleton only through the activity's singletonInScope module
    // binding.
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
