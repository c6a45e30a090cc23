/*
 * Binds IApiGateway to ApiGateway, so a scope that installs this module supplies ApiGateway
 * wherever IApiGateway is injected.
 */
package norvavel.tion.ru.di.app;

import norvavel.tion.ru.data.gateway.api.ApiGateway;
import norvavel.tion.ru.domain.gateway.IApiGateway;

import toothpick.config.Module;

public class ApiGatewayModule extends Module {

    public ApiGatewayModule() {
        bind(IApiGateway.class).to(ApiGateway.class);
    }
}
