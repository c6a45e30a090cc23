/*
 * Builds NotificationsFragment instances for Toothpick and injects their members from the given
 * scope.
 */
package norvavel.tion.ru.presentation.notifications;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class NotificationsFragment__Factory implements Factory<NotificationsFragment> {

    /**
     * With both flags false, the factory is tied to no scope, and each createInstance call makes a
     * new fragment.
     */
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    private MemberInjector<NotificationsFragment> memberInjector = new NotificationsFragment__MemberInjector();

    @Override
    public NotificationsFragment createInstance(Scope scope) {
        //noinspection UnnecessaryLocalVariable
        Scope toothpick_injector_scope = getTargetScope(scope);
        @SuppressWarnings("UnnecessaryLocalVariable")
        NotificationsFragment notificationsFragment = new NotificationsFragment();
        // Member injection fills presenterProvider before the fragment is returned.
        memberInjector.inject(notificationsFragment, toothpick_injector_scope);
        return notificationsFragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Injects from the scope it is given, unchanged.
        return scope;
    }
}
