/*
 * Stores the raw response as is; parseCommand always returns true, and getFullResponse gives the
 * last array or null.
 */
package norvavel.tion.ru.data.ble.model.response.s3;

import norvavel.tion.ru.data.ble.model.response.IDeviceResponseLinker;

public class DeviceResponse3sLinker implements IDeviceResponseLinker {
	private byte[] fullResponse;

	@Override
	public byte[] getFullResponse() {
		return fullResponse;
	}

	@Override
	public boolean parseCommand(byte[] response) {
		fullResponse = response;
		return true;
	}
}
