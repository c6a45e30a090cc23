package norvavel.tion.ru.di.app;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

import toothpick.config.Module;

public class NavigationModule extends Module {

    public NavigationModule() {
        // One app-wide Cicerone, created with the module: the global Router and the
        // NavigatorHolder the activities attach their navigators to belong to the same instance.
        Cicerone<Router> cicerone = Cicerone.create();
        bind(Router.class).toInstance(cicerone.getRouter());
        bind(NavigatorHolder.class).toInstance(cicerone.getNavigatorHolder());
    }
}
