/*
 * Fills the fragment's presenter provider from the scope it is given.
 */
package norvavel.tion.ru.presentation.whatsNew.whatsnew_item;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link norvavel.tion.ru.presentation.whatsNew.whatsnew_item.WhatsNewItemFragment} */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class WhatsNewItemFragment__MemberInjector
    implements MemberInjector<norvavel.tion.ru.presentation.whatsNew.whatsnew_item.WhatsNewItemFragment> {
  @Override public void inject(norvavel.tion.ru.presentation.whatsNew.whatsnew_item.WhatsNewItemFragment target, Scope scope) {
    // Stores a provider, not a presenter. A presenter is only created when providePresenter calls
    // get.
    target.presenterProvider = scope.getProvider(norvavel.tion.ru.presentation.whatsNew.whatsnew_item.WhatsNewItemPresenter.class);
  }
}
