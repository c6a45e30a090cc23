/*
 * Byte constants for framing: four one-byte chunk-position markers that differ only in their top
 * two bits, a magic byte placed after the frame length, and a fixed two-byte trailer.
 */
package norvavel.tion.ru.data.ble.constants;

public class BreezerConst {
    public static class Lite{
        public static final byte FIRST_POCKET_ID = 0;
        public static final byte MIDDLE_POCKET_ID = 0x40;
        public static final byte END_POCKET_ID = -0x40;
        public static final byte SINGLE_POCKET_ID = -0x80;

        public static final byte MAGIC_NUMBER = 0x3a;

        public static final byte[] CHECK_SUMM = new byte[]{ -0x56, -0x45 };
    }
}
