/*
 * Fills the fragment's presenter provider from the Toothpick scope it is given, for use by
 * providePresenter.
 */
package norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AdditionalClientInfoItemFragment__MemberInjector implements MemberInjector<AdditionalClientInfoItemFragment> {
  @Override
  public void inject(AdditionalClientInfoItemFragment target, Scope scope) {
    target.presenterProvider = scope.getProvider(norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem.AdditionalClientInfoItemPresenter.class);
  }
}
