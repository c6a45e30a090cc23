/*
 * Sets a ProfileFragment's presenterProvider to the given scope's provider for ProfilePresenter.
 */
package norvavel.tion.ru.presentation.profile;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragment__MemberInjector implements MemberInjector<ProfileFragment> {
  @Override public void inject(ProfileFragment target, Scope scope) {
    target.presenterProvider = scope.getProvider(ProfilePresenter.class);
  }
}
