/*
 * Toothpick factory for SupportInteractor. The constructor takes no dependencies, so the scope is
 * never consulted, and with both scope flags false each request creates a new instance.
 */
package norvavel.tion.ru.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class SupportInteractor__Factory implements Factory<SupportInteractor> {
  @Override
  public SupportInteractor createInstance(Scope scope) {
    return new SupportInteractor();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
