/*
 * Saves and reads the current firmware version string through static PreferencesTion calls,
 * passing the injected Application as the context; the class keeps no other state.
 */
package norvavel.tion.ru.data.repository;

import android.app.Application;

import norvavel.tion.ru.domain.repository.IUpdateFirmwareRepository;

import javax.inject.Inject;

public class UpdateFirmwareRepository implements IUpdateFirmwareRepository {
    private final Application application;

    @Inject
    UpdateFirmwareRepository(Application application) {
        this.application = application;
    }

    @Override
    public void saveCurrentFirmwareVersion(String version) {
        PreferencesTion.saveCurrentFirmwareVersion(application, version);
    }

    @Override
    public String takeCurrentFirmwareVersion() {
        return PreferencesTion.takeCurrentFirmwareVersion(application);
    }
}
