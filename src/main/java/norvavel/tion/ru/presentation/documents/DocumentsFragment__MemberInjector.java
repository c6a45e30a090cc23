package norvavel.tion.ru.presentation.documents;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector used to inject fields and methods into instances of 'norvavel.tion.ru.presentation.documents.DocumentsFragment' using
 * Toothpick for injection.
 * The following dependencies will be injected (member injection) into the fields of the instance to create:
 * * presenterProvider
 */
@SuppressWarnings("unchecked")
public final class DocumentsFragment__MemberInjector implements MemberInjector<norvavel.tion.ru.presentation.documents.DocumentsFragment> {

  @Override
  public void inject(norvavel.tion.ru.presentation.documents.DocumentsFragment target, Scope scope) {

    // This stores a provider, not a presenter, so no presenter exists until createPresenter calls
    // get(). DocumentsPresenter must be bound in this scope or an ancestor.
    target.presenterProvider = scope.getProvider(norvavel.tion.ru.presentation.documents.DocumentsPresenter.class);
  }

}
