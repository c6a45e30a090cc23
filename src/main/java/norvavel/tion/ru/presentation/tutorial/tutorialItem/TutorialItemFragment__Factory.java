/*
 * Builds a TutorialItemFragment for Toothpick and fills its injected field through the member
 * injector, using the scope it is given unchanged. Both annotation checks return false, so the
 * instance is neither cached as a singleton nor bound to a particular scope.
 */
package norvavel.tion.ru.presentation.tutorial.tutorialItem;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TutorialItemFragment__Factory implements Factory<TutorialItemFragment> {
    private MemberInjector<TutorialItemFragment> memberInjector = new norvavel.tion.ru.presentation.tutorial.tutorialItem.TutorialItemFragment__MemberInjector();

    @Override
    public TutorialItemFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        TutorialItemFragment tutorialItemFragment = new TutorialItemFragment();
        memberInjector.inject(tutorialItemFragment, targetScope);
        return tutorialItemFragment;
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
