/*
 * Builds TionApiModule.LoggingInterceptorProvider with its no-argument constructor and needs
 * nothing from the scope. Both annotation checks return false, so Toothpick caches nothing and
 * creates a new provider each time one is requested.
 */
package norvavel.tion.ru.di.app;

import toothpick.Factory;
import toothpick.Scope;

public final class TionApiModule$LoggingInterceptorProvider__Factory implements Factory<TionApiModule.LoggingInterceptorProvider> {

	@Override
	public TionApiModule.LoggingInterceptorProvider createInstance(Scope scope) {
		return new TionApiModule.LoggingInterceptorProvider();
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
