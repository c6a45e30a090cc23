package norvavel.tion.ru.data.ble.utils;

import java.util.UUID;

public class UuidUtils {

	// Places the 32-bit id in front of the Bluetooth base UUID.
	public static UUID convertFromInteger(int i) {
		final long MSB = 0x0000000000001000L;
		final long LSB = 0x800000805F9B34FBL;
		long value = i & 0xFFFFFFFF;
		return new UUID(MSB | (value << 32), LSB);
	}

	public static UUID convertFromString(String str) {
		return UUID.fromString(str);
	}
}
