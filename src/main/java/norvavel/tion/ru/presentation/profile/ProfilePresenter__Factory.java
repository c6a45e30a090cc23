/*
 * Builds a new ProfilePresenter for Toothpick by resolving the router, content resolver, context
 * and interactor from the given scope and passing them to the constructor. It reports no scope or
 * singleton annotation and uses the caller's scope as its target, so each createInstance call
 * returns a separate presenter resolved in that scope.
 */
package norvavel.tion.ru.presentation.profile;

import android.content.ContentResolver;
import android.content.Context;

import norvavel.tion.ru.domain.usecase.ProfileInteractor;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfilePresenter__Factory implements Factory<ProfilePresenter> {
  @Override public ProfilePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Router router = targetScope.getInstance(Router.class);
    ContentResolver contentResolver = targetScope.getInstance(ContentResolver.class);
    Context context = targetScope.getInstance(Context.class);
    ProfileInteractor profileInteractor = targetScope.getInstance(ProfileInteractor.class);
    return new ProfilePresenter(router, contentResolver, context, profileInteractor);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
