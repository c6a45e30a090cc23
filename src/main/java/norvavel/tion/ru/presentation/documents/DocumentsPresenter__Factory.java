package norvavel.tion.ru.presentation.documents;

import norvavel.tion.ru.presentation.termsOfUse.TermsOfUseInteractor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of 'norvavel.tion.ru.presentation.documents.DocumentsPresenter' using
 * Toothpick for injection.
 * The following dependencies will be injected (constructor injection) into the instance to create:
 * * norvavel.tion.ru.presentation.termsOfUse.TermsOfUseInteractor termsOfUseInteractor
 */
@SuppressWarnings("unchecked")
public final class DocumentsPresenter__Factory implements Factory<norvavel.tion.ru.presentation.documents.DocumentsPresenter> {

  @Override
  public norvavel.tion.ru.presentation.documents.DocumentsPresenter createInstance(Scope scope) {
    
    Scope targetScope = getTargetScope(scope);
    // The interactor must be bound in the passed scope or one of its parents.
    norvavel.tion.ru.presentation.termsOfUse.TermsOfUseInteractor parametertermsOfUseInteractor = targetScope.getInstance(norvavel.tion.ru.presentation.termsOfUse.TermsOfUseInteractor.class);
    norvavel.tion.ru.presentation.documents.DocumentsPresenter presenter = new norvavel.tion.ru.presentation.documents.DocumentsPresenter(parametertermsOfUseInteractor
    );
    return presenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False here; the presenter is a singleton only because DocumentsFragment.inject binds it with
    // singletonInScope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
