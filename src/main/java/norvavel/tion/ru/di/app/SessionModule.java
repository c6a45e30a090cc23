/*
 * Binds SessionHolder to a single instance created with the module. All injections in the
 * installing scope share it.
 */
package norvavel.tion.ru.di.app;

import norvavel.tion.ru.domain.session.SessionHolder;

import toothpick.config.Module;

public class SessionModule extends Module {

    public SessionModule() {
        bind(SessionHolder.class).toInstance(new SessionHolder());
    }
}
