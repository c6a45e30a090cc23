/*
 * Decodes a breezer state response into a Device. parse first strips the framing bytes into
 * stateBytes, and then each private accessor reads a fixed offset or bit of that payload, so the
 * accessors are valid only after that step. Offsets below are payload indices, which are raw
 * response indices minus two. When extractPayload returns null, parse skips decoding and returns a
 * Device holding only its constructor's values.
 */
package norvavel.tion.ru.data.ble.model.response.s3;

import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.ble.model.response.ErrorConstants;
import norvavel.tion.ru.data.ble.model.response.ResponseStateBreezerParser;
import norvavel.tion.ru.data.ble.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StateResponseStateBreezerParser3S extends ResponseStateBreezerParser {

	/**
	 * The accessors read indices up to 16, so a payload under 17 bytes (a response under 20) makes
	 * parse throw ArrayIndexOutOfBoundsException.
	 */
	private byte[] stateBytes;

	public StateResponseStateBreezerParser3S(byte[] bytes) {
		super(bytes);
	}

	// Drops the two leading bytes and the last byte of the response.
	private byte[] extractPayload() {
		byte[] payload = null;
		try {
			// A 20-byte response gives a 17-byte payload holding raw indices 2 to 18.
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

	private int getFilterLifeRaw() {
		// Little-endian: byte 8 is the high byte, so byte 7 = 0x68 and byte 8 = 0x01 give 0x0168 =
		// 360.
		return Utils.byteArrayToInt(new byte[]{stateBytes[8], stateBytes[7]});
	}

	private int getAirIntakeCode() {
		int code = 0;
		try {
			// Parses the first hex digit (the high nibble of byte 0) as decimal; a nibble from A
			// to F fails, and the catch leaves 0, which maps to CLOSED.
			code = Integer.parseInt(Utils.hexString(stateBytes).substring(0, 1));
		} catch (Exception ignored) {
		}
		return code;
	}

	private int getHours() {
		return stateBytes[9];
	}

	private int getInputTemperature() {
		return stateBytes[6];
	}

	private int getMinutes() {
		return stateBytes[10];
	}

	private int getOutputTemperature() {
		// A byte that is zero or negative is replaced by the other byte before averaging, so 20
		// and 0 give (20 + 20) / 2 = 20.
		int out = (stateBytes[4] <= 0 ? stateBytes[5] : stateBytes[4])
				+ (stateBytes[5] <= 0 ? stateBytes[4] : stateBytes[5]);
		try {
			out = out / 2;
		} catch (Exception e) {
			out = 0;
		}
		return out;
	}

	/**
	 * Byte 2 is a bit field: bit 0 heater, bit 1 enable, bit 2 timer, bit 3 sound, bit 5 MagicAir;
	 * shift binds tighter than &, so each flag is (b >> n) & 1.
	 */
	private int getHeaterFlag() {
		return stateBytes[2] & 1;
	}

	private int getMagicAirFlag() {
		return stateBytes[2] >> 5 & 1;
	}

	private int getEnableFlag() {
		return stateBytes[2] >> 1 & 1;
	}

	private int getPresetsFlag() {
		return stateBytes[3] & 1;
	}

	private int getSoundFlag() {
		return stateBytes[2] >> 3 & 1;
	}

	private int getTimerFlag() {
		return stateBytes[2] >> 2 & 1;
	}

	private int getHeaterTemp() {
		return stateBytes[1];
	}

	private int getSpeedFan() {
		try {
			// Low nibble of byte 0: byte 0x13 gives speed 3 here and intake code 1 (MIXED) above.
			return Integer.parseInt(Utils.hexString(stateBytes).substring(1, 2));
		} catch (Exception e) {
			return 0;
		}
	}

	private int getFirmwareVersion() {
		// Byte 15 is the high byte here, while getFirmwareVersionHex prints byte 16 first: bytes
		// 0x02, 0x1A give 538 here and "1A02" there.
		return Utils.byteArrayToInt(new byte[]{stateBytes[15], stateBytes[16]});
	}

	private Device.AirIntake toAirIntake(int id) {
		Device.AirIntake intake = null;
		switch (id) {
			case 0:
				intake = Device.AirIntake.CLOSED;
				break;
			case 1:
				intake = Device.AirIntake.MIXED;
				break;
			default:
				intake = Device.AirIntake.OPEN;
		}
		return intake;
	}

	private List<Device.ErrorWarning> getErrorWarnings() {
		List<Device.ErrorWarning> errorWarnings = new ArrayList<Device.ErrorWarning>();
		// Byte 11 is a 1-based index into the s3 codes; zero, negative (raw above 127) or
		// out-of-range values add nothing, so the list holds at most one ERROR.
		if (stateBytes[11] > 0 && stateBytes[11] <= ErrorConstants.s3.errorWarningsCodes.length) {
			String errorCode = ErrorConstants.s3.errorWarningsCodes[stateBytes[11] - 1];
			Device.ErrorWarning errorWarning = new Device.ErrorWarning();
			errorWarning.setCode(errorCode);
			errorWarning.setType(Device.ErrorWarning.Type.ERROR);
			errorWarnings.add(errorWarning);
		}
		return errorWarnings;
	}

	private int getResourceFiltersInDays() {
		int resource = getFilterLifeRaw();
		return ((resource > 0) && (resource <= 360)) ? resource : 1;
	}

	private int getResourceFiltersPercentage() {
		int resource = getFilterLifeRaw();
		// Both filter values fall back to 1 outside raw 1 to 360; raw 180 gives 180 * 100 / 360 =
		// 50 percent.
		return ((resource > 0) && (resource <= 360)) ? (resource * 100 / 360) : 1;
	}

	private String getFirmwareVersionHex() {
		return Utils.hexString(new byte[]{stateBytes[16], stateBytes[15]}).replaceAll(" ", "");
	}

	@Override
	public Device parse() {

		Device device = new Device();

		stateBytes = extractPayload();

		if (stateBytes != null) {

			device.setEnable(getEnableFlag() == 1);

			device.setTimerOn(getTimerFlag() == 1);

			device.setSoundIndicationEnabled(getSoundFlag() == 1);

			device.setHeaterEnabled(getHeaterFlag() == 1);

			device.setHeaterTemp(getHeaterTemp());

			device.setSpeedFan(getSpeedFan());

			// Runs after setEnable, so a fan speed of 0, including an unparsable nibble, overrides
			// the enable bit.
			if (device.getSpeedFan() == 0) {
				device.setEnable(false);
			}

			device.setVersionOfFirmware(getFirmwareVersion());

			device.setInputTemperature(getInputTemperature());

			device.setOutputTemperature(getOutputTemperature());

			device.setVersionOfFirmwareHex(getFirmwareVersionHex());

			device.setAirIntake(toAirIntake(getAirIntakeCode()));

			device.setResourceFiltersPercentage(getResourceFiltersPercentage());

			device.setResourceFiltersInDays(getResourceFiltersInDays());

			device.setErrorWarning(getErrorWarnings());

			device.setHours(getHours());

			device.setMinutes(getMinutes());

			device.setPresetsOn(getPresetsFlag() == 1);

			device.setMagicAirConnected(getMagicAirFlag() == 1);
		}
		Timber.d(device.toString());

		return device;
	}
}
