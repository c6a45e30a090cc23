/*
 * Lets Toothpick build the activity itself. createInstance calls the no-argument constructor, then
 * runs the member injector against the scope it was given, which fills presenterProvider. The
 * factory reports no scope annotation and no singleton, so each request creates a new instance.
 */
package norvavel.tion.ru.presentation.additionalClientInfo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AdditionalClientInfoActivity__Factory implements Factory<norvavel.tion.ru.presentation.additionalClientInfo.AdditionalClientInfoActivity> {

  /**
   * One member injector is shared by every createInstance call on this factory.
   */
  private MemberInjector<norvavel.tion.ru.presentation.additionalClientInfo.AdditionalClientInfoActivity> memberInjector = new norvavel.tion.ru.presentation.additionalClientInfo.AdditionalClientInfoActivity__MemberInjector();

  @Override
  public norvavel.tion.ru.presentation.additionalClientInfo.AdditionalClientInfoActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    norvavel.tion.ru.presentation.additionalClientInfo.AdditionalClientInfoActivity instance = new norvavel.tion.ru.presentation.additionalClientInfo.AdditionalClientInfoActivity();
    memberInjector.inject(instance, targetScope);
    return instance;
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
