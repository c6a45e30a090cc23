/*
 * Builds a WhatsNewActivity for the injection library and fills its injected fields in the scope
 * it is given, using WhatsNewActivity__MemberInjector. Both flag methods report false, so the
 * class is treated as having no scope annotation.
 */
package norvavel.tion.ru.presentation.whatsNew;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WhatsNewActivity__Factory implements Factory<norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity> {
  private MemberInjector<norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity> memberInjector = new WhatsNewActivity__MemberInjector();
  @Override public norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity whatsNewActivity = new norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity();
    memberInjector.inject(whatsNewActivity, targetScope);
    return whatsNewActivity;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Returns the given scope unchanged, because the class carries no scope annotation to redirect
    // it.
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    // False here: any singleton behaviour must come from a module binding, not from this class.
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
