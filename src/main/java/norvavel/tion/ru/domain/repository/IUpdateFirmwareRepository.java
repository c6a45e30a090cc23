/*
 * Saves a firmware version string and reads the stored one back.
 */
package norvavel.tion.ru.domain.repository;

public interface IUpdateFirmwareRepository {
    void saveCurrentFirmwareVersion(String v);

    String takeCurrentFirmwareVersion();
}
