/*
 * Lets Toothpick build a RateAppDialogFragment with a plain constructor and then inject its
 * presenterProvider from the given scope. Neither a scope annotation nor a singleton annotation
 * applies.
 */
package norvavel.tion.ru.presentation.rateApp;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RateAppDialogFragment__Factory implements Factory<RateAppDialogFragment> {
    /**
     * Member injection is delegated to RateAppDialogFragment__MemberInjector.
     */
    private MemberInjector<RateAppDialogFragment> memberInjector = new RateAppDialogFragment__MemberInjector();

    @Override
    public RateAppDialogFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        RateAppDialogFragment rateAppDialogFragment = new RateAppDialogFragment();
        memberInjector.inject(rateAppDialogFragment, targetScope);
        return rateAppDialogFragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

}
