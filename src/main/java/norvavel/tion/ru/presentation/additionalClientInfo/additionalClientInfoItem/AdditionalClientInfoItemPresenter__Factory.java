/*
 * Builds AdditionalClientInfoItemPresenter objects for the Toothpick injector. createInstance
 * looks up the interactor and an Android Context in the scope that getTargetScope returns, which
 * here is the caller's own scope. Both annotation checks answer false, so the factory asks for no
 * scope binding and no singleton caching.
 */
package norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem;

import android.content.Context;

import norvavel.tion.ru.domain.usecase.AdditionalInfoInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class AdditionalClientInfoItemPresenter__Factory implements Factory<AdditionalClientInfoItemPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public AdditionalClientInfoItemPresenter createInstance(Scope scope) {
    // Both dependencies are resolved from the incoming scope unchanged, so they must be available
    // there when the presenter is requested.
    Scope scope_ = getTargetScope(scope);
    AdditionalInfoInteractor additionalInfoInteractor = scope_.getInstance(AdditionalInfoInteractor.class);
    Context context = scope_.getInstance(Context.class);
    return new AdditionalClientInfoItemPresenter(additionalInfoInteractor, context);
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
