/*
 * Answers whether the saved devices include a demo device or a real one. Each answer is a direct
 * query to the injected saved-devices repository, with nothing cached here.
 */
package norvavel.tion.ru.presentation.addDevices;

import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;

import javax.inject.Inject;

public class AddDevicesInteractor {
    private final ISavedDevicesRepository savedDevicesRepository;

    @Inject
    AddDevicesInteractor(ISavedDevicesRepository savedDevicesRepository) {
        this.savedDevicesRepository = savedDevicesRepository;
    }

    boolean hasDemoDevice() {
        return savedDevicesRepository.containsDemoDevice();
    }

    boolean hasRealDevice() {
        return savedDevicesRepository.containsRealDevice();
    }
}
