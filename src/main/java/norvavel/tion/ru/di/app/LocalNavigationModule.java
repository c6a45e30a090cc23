/*
 * Binds LocalCiceroneHolder to one instance created with the module, so every injection in the
 * installing scope shares it.
 */
package norvavel.tion.ru.di.app;

import norvavel.tion.ru.presentation.navigation.LocalCiceroneHolder;

import toothpick.config.Module;

public final class LocalNavigationModule extends Module {

    public LocalNavigationModule() {
        bind(LocalCiceroneHolder.class)
                .toInstance(new LocalCiceroneHolder());
    }
}
