/*
 * Base for parsers that turn a raw device-info frame, kept as given at construction, into a
 * DeviceInfo through the subclass's parse.
 */
package norvavel.tion.ru.data.ble.model.response;

import norvavel.tion.ru.data.ble.model.DeviceInfo;

public abstract class DeviceInfoResponseParser {
    private final byte[] data;

    protected DeviceInfoResponseParser(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public abstract DeviceInfo parse();
}
