/*
 * Maps five domain-layer repository interfaces to their data-layer classes for any scope that
 * installs this module. Each binding uses to() rather than toInstance(), so Toothpick builds the
 * class through its own factory when the interface is requested. Whether instances are shared or
 * recreated therefore depends on scope annotations on those classes, not on this module.
 */
package norvavel.tion.ru.di.app;

import norvavel.tion.ru.data.repository.ArticlesRepository;
import norvavel.tion.ru.data.repository.ClientRepository;
import norvavel.tion.ru.data.repository.SavedDevicesRepository;
import norvavel.tion.ru.data.repository.TimersRepository;
import norvavel.tion.ru.data.repository.UpdateFirmwareRepository;
import norvavel.tion.ru.domain.repository.IArticlesRepository;
import norvavel.tion.ru.domain.repository.IClientRepository;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;
import norvavel.tion.ru.domain.repository.ITimersRepository;
import norvavel.tion.ru.domain.repository.IUpdateFirmwareRepository;

import toothpick.config.Module;

public class RepositoryModule extends Module {

    public RepositoryModule() {
        bind(ISavedDevicesRepository.class).to(SavedDevicesRepository.class);
        bind(IArticlesRepository.class).to(ArticlesRepository.class);
        bind(IUpdateFirmwareRepository.class).to(UpdateFirmwareRepository.class);
        bind(IClientRepository.class).to(ClientRepository.class);
        bind(ITimersRepository.class).to(TimersRepository.class);
    }
}
