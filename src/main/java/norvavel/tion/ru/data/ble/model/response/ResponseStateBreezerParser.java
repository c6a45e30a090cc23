/*
 * Base for parsers that decode a raw state frame, kept as given at construction, into a Device
 * through the subclass's parse.
 */
package norvavel.tion.ru.data.ble.model.response;

import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;

public abstract class ResponseStateBreezerParser {

    private final byte[] data;

    protected ResponseStateBreezerParser(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
    public abstract Device parse();
}
