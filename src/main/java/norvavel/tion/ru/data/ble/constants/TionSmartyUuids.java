/*
 * Supplies fixed UUID strings for another device kind: its service, write and notify
 * characteristics, plus the standard 0x2902 client characteristic configuration descriptor used to
 * enable notifications.
 */
package norvavel.tion.ru.data.ble.constants;

public class TionSmartyUuids implements DeviceUuids {

    @Override
    public String getDeviceUuid() {
        return "98f00001-3788-83ea-453e-f52244709ddb";
    }

    @Override
    public String getWriteUuid() {
        return "98f00002-3788-83ea-453e-f52244709ddb";
    }

    @Override
    public String getNotifyUuid() {
        return "98f00003-3788-83ea-453e-f52244709ddb";
    }

    @Override
    public String getNotifyDescriptorUuid() {
        return "00002902-0000-1000-8000-00805f9b34fb";
    }
}
