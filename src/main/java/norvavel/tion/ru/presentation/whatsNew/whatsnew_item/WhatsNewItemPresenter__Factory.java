/*
 * Creates presenters for the dependency injector with the no-argument constructor and no fields to
 * inject.
 */
package norvavel.tion.ru.presentation.whatsNew.whatsnew_item;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class WhatsNewItemPresenter__Factory
    implements Factory<WhatsNewItemPresenter> {
  @Override public WhatsNewItemPresenter createInstance(Scope scope) {
    WhatsNewItemPresenter whatsNewItemPresenter =
        (WhatsNewItemPresenter) new WhatsNewItemPresenter();
    return whatsNewItemPresenter;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * There is no scope or singleton annotation, so each get on the fragment's provider builds a new
   * presenter.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
