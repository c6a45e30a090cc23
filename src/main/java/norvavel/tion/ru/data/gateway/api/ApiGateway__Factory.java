/*
 * Toothpick factory for ApiGateway. createInstance resolves TionApiService and
 * ApiTransformerFactory from the scope returned by getTargetScope, which is the caller's own
 * scope, and builds a new ApiGateway on each call.
 */
package norvavel.tion.ru.data.gateway.api;

import norvavel.tion.ru.data.source.api.TionApiService;
import norvavel.tion.ru.data.source.api.transformer.ApiTransformerFactory;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ApiGateway__Factory implements Factory<ApiGateway> {

	@Override
	public ApiGateway createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		TionApiService apiService = targetScope.getInstance(TionApiService.class);
		ApiTransformerFactory transformerFactory = targetScope.getInstance(ApiTransformerFactory.class);
		return new ApiGateway(apiService, transformerFactory);
	}

	/**
	 * Both annotation checks return false, so the factory reports no scope or singleton annotation
	 * on ApiGateway.
	 */
	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

}
