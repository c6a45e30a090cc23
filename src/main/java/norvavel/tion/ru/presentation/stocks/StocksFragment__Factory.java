/*
 * Lets the injection library create a StocksFragment: it calls the no-argument constructor, then
 * injects the fragment's members in the scope it was asked for. Both flags return false, so no
 * scope annotation applies and each call yields a new fragment.
 */
package norvavel.tion.ru.presentation.stocks;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for StocksFragment. */
public final class StocksFragment__Factory implements Factory<StocksFragment> {
    private MemberInjector<StocksFragment> memberInjector = new StocksFragment__MemberInjector();

    @Override
    public StocksFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        StocksFragment fragment = new StocksFragment();
        memberInjector.inject(fragment, targetScope);
        return fragment;
    }

    @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

    @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
