/*
 * Lets Toothpick build SessionHolder through its no-argument constructor, using the given scope as
 * target scope and reporting no scope or singleton annotation.
 */
package norvavel.tion.ru.domain.session;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SessionHolder__Factory implements Factory<norvavel.tion.ru.domain.session.SessionHolder> {
  @Override public norvavel.tion.ru.domain.session.SessionHolder createInstance(Scope scope) {
    return new norvavel.tion.ru.domain.session.SessionHolder();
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
