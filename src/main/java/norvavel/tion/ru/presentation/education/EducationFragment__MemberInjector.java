/*
 * Sets the fragment's only injected field, presenterProvider, to a provider from the given scope;
 * the presenter itself is obtained only when get is called.
 */
package norvavel.tion.ru.presentation.education;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("Convert2Lambda,Anonymous2MethodRef")
public final class EducationFragment__MemberInjector implements MemberInjector<EducationFragment> {
  @Override public void inject(EducationFragment target, Scope scope) {
    target.presenterProvider = scope.getProvider(EducationPresenter.class);
  }
}
