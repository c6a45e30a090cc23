/*
 * Byte helpers for the response parsers.
 */
package norvavel.tion.ru.data.ble.utils;

public class Utils {

	public static int byteArrayToInt(byte[] b) {
		int i = 0;
		// Big-endian; four bytes give a signed int, two bytes give an unsigned 0 to 65535 ({0x01,
		// 0xFF} gives 511), and other lengths give 0.
		if (b.length == 4)
			i = i | (b[0] << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
		else if (b.length == 2)
			i = i | ((b[0] & 0xFF) << 8) | (b[1] & 0xFF);

		return i;
	}

	public static String hexString(byte[] response) {
		StringBuilder stringBuilder = new StringBuilder();
		for (byte aResponse : response) {
			// {0x1A, 0x05} gives "1A 05 ".
			stringBuilder.append(String.format("%02X ", aResponse));
		}
		return stringBuilder.toString();
	}
}
