/*
 * Sets the fragment's presenterProvider to the scope's provider for TutorialItemPresenter, so each
 * get resolves through that scope.
 */
package norvavel.tion.ru.presentation.tutorial.tutorialItem;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TutorialItemFragment__MemberInjector implements MemberInjector<TutorialItemFragment> {
    @Override
    public void inject(TutorialItemFragment target, Scope scope) {
        target.presenterProvider = scope.getProvider(TutorialItemPresenter.class);
    }
}
