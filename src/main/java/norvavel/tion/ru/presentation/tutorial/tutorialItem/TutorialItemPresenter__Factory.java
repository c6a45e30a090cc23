/*
 * Creates a new TutorialItemPresenter on every request, with no members to inject and no scope or
 * singleton binding, so the fragment's provider yields a fresh presenter each time.
 */
package norvavel.tion.ru.presentation.tutorial.tutorialItem;

import toothpick.Factory;
import toothpick.Scope;

public final class TutorialItemPresenter__Factory implements Factory<TutorialItemPresenter> {
    @Override
    public TutorialItemPresenter createInstance(Scope scope) {
        TutorialItemPresenter tutorialItemPresenter = new TutorialItemPresenter();
        return tutorialItemPresenter;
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
