/*
 * Decodes a timers response into four timer entries. parse strips the two leading bytes and the
 * trailing byte, reads the payload as consecutive byte pairs, one pair per timer, and wraps the
 * list in a TimersInfoFromDevice. It returns null only when extractPayload does.
 */
package norvavel.tion.ru.data.ble.model.response.s3;

import androidx.annotation.Nullable;

import norvavel.tion.ru.data.ble.model.TimerInfoFromDevice;
import norvavel.tion.ru.data.ble.model.TimersInfoFromDevice;
import norvavel.tion.ru.data.ble.utils.Utils;
import norvavel.tion.ru.data.source.db.model.BreezerForTimerState;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TimersStateResponseParser3S {

	private final byte[] responseBytes;

	public TimersStateResponseParser3S(byte[] responseBytes) {
		this.responseBytes = responseBytes;
	}

	// Drops the two leading bytes and the last byte of the response.
	private byte[] extractPayload() {
		byte[] payload = null;
		try {
			// Payload indices 0 to 7 are read, so a response needs at least 11 bytes or parse
			// throws.
			payload = new byte[getData().length - 3];
			int i = 0;
			for (int byteIndex = 2; byteIndex < getData().length - 1; byteIndex++, i++) {
				payload[i] = getData()[byteIndex];
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
			payload = null;
		}
		return payload;
	}

	private byte[] getData() {
		return responseBytes;
	}

	@Nullable
	public TimersInfoFromDevice parse() {
		Timber.d("parse response = %s", Utils.hexString(getData()));
		final byte[] payload = extractPayload();
		TimersInfoFromDevice timersInfoFromDevice = null;
		if (payload != null) {
			List<TimerInfoFromDevice> timerInfoFromDevices = new ArrayList<>();
			// Timer n takes payload bytes 2n and 2n + 1 (raw bytes 2n + 2 and 2n + 3), with null
			// and a fresh BreezerForTimerState as the remaining arguments.
			timerInfoFromDevices.add(
					new TimerInfoFromDevice(0,
							payload[0],
							payload[1],
							null,
							new BreezerForTimerState()));
			timerInfoFromDevices.add(
					new TimerInfoFromDevice(1,
							payload[2],
							payload[3],
							null,
							new BreezerForTimerState()));
			timerInfoFromDevices.add(
					new TimerInfoFromDevice(2,
							payload[4],
							payload[5],
							null,
							new BreezerForTimerState()));
			timerInfoFromDevices.add(
					new TimerInfoFromDevice(3,
							payload[6],
							payload[7],
							null,
							new BreezerForTimerState()));
			timersInfoFromDevice = new TimersInfoFromDevice(timerInfoFromDevices);
		}
		if (timersInfoFromDevice != null) {
			Timber.d(timersInfoFromDevice.toString());
		}
		return timersInfoFromDevice;
	}
}
