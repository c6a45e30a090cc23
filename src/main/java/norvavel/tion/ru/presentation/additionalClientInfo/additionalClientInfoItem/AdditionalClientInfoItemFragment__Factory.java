/*
 * Toothpick factory that builds the fragment with its no-argument constructor and injects its
 * members from the scope it is given.
 */
package norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AdditionalClientInfoItemFragment__Factory implements Factory<AdditionalClientInfoItemFragment> {
  private MemberInjector<AdditionalClientInfoItemFragment> memberInjector = new norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem.AdditionalClientInfoItemFragment__MemberInjector();

  @Override
  public AdditionalClientInfoItemFragment createInstance(Scope scope) {
    // The scope passed in is used as is, since no scope annotation applies.
    Scope targetScope = getTargetScope(scope);
    AdditionalClientInfoItemFragment fragment = new AdditionalClientInfoItemFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Neither scope annotation is present, so each createInstance call returns a new fragment.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
      }
}
