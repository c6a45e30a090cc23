/*
 * Supplies fixed UUID strings for one device kind: a service, a write characteristic, a notify
 * characteristic, and the standard client characteristic configuration descriptor 0x2902, which is
 * written to turn notifications on.
 */
package norvavel.tion.ru.data.ble.constants;

public class Breezer3sUuids implements DeviceUuids {

    @Override
    public String getDeviceUuid() {
        return "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    }

    @Override
    public String getWriteUuid() {
        return "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    }

    @Override
    public String getNotifyUuid() {
        return "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    }

    @Override
    public String getNotifyDescriptorUuid() {
        return "00002902-0000-1000-8000-00805f9b34fb";
    }
}
