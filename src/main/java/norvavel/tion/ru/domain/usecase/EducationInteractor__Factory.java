/*
 * Lets Toothpick build an EducationInteractor without reflection by resolving its three
 * constructor arguments in the scope it is called with.
 */
package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import norvavel.tion.ru.domain.repository.IArticlesRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new EducationInteractor on each call from the articles repository, Application and
 * feed URL ("articlesUrl") bound in the scope.
 */
public final class EducationInteractor__Factory implements Factory<EducationInteractor> {
  @Override
  public EducationInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    IArticlesRepository articlesRepository = targetScope.getInstance(IArticlesRepository.class);
    Application application = targetScope.getInstance(Application.class);
    // The name must match the @Named("articlesUrl") qualifier on the constructor; an unnamed
    // String binding would not satisfy this lookup.
    String articlesUrl = targetScope.getInstance(String.class, "articlesUrl");
    return new EducationInteractor(articlesRepository, application, articlesUrl);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the caller's scope, so dependencies come from that scope or its parents.
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Both flags are false, so no instance is cached in any scope.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
