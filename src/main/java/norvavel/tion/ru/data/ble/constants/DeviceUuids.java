/*
 * Contract for the four UUID strings that a device kind exposes for communication.
 */
package norvavel.tion.ru.data.ble.constants;

public interface DeviceUuids {
    String getDeviceUuid();
    String getWriteUuid();
    String getNotifyUuid();
    String getNotifyDescriptorUuid();
}
