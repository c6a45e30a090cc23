/*
 * Supplies IDbGateway as one RoomDbGateway, built from the Application when the module is
 * constructed. All injections in the installing scope share it.
 */
package norvavel.tion.ru.di.app;

import android.app.Application;

import norvavel.tion.ru.data.gateway.db.RoomDbGateway;
import norvavel.tion.ru.domain.gateway.IDbGateway;

import toothpick.config.Module;

public class DbGatewayModule extends Module {

    public DbGatewayModule(Application application) {
        bind(IDbGateway.class)
                .toInstance(new RoomDbGateway(application));
    }
}
