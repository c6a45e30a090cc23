package norvavel.tion.ru.presentation.documents;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class used to construct instances of 'norvavel.tion.ru.presentation.documents.DocumentsFragment' using
 * Toothpick for injection.
 * The following dependencies will be injected (member injection) into the fields of the instance to create:
 * * presenterProvider
 */
@SuppressWarnings("unchecked")
public final class DocumentsFragment__Factory implements Factory<norvavel.tion.ru.presentation.documents.DocumentsFragment> {

  private MemberInjector<norvavel.tion.ru.presentation.documents.DocumentsFragment> memberInjector = new DocumentsFragment__MemberInjector();

  @Override
  public norvavel.tion.ru.presentation.documents.DocumentsFragment createInstance(Scope scope) {
    
    // The target scope is the given scope unchanged, since the fragment has no scope annotation.
    Scope targetScope = getTargetScope(scope);
    norvavel.tion.ru.presentation.documents.DocumentsFragment fragment = new norvavel.tion.ru.presentation.documents.DocumentsFragment();
    // Only field injection happens here; the fragment is built with its no-arg constructor.
    memberInjector.inject(fragment, targetScope);
    
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False means each createInstance call builds a new fragment.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
