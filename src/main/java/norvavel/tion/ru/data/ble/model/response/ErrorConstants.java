/*
 * Holds three pairs of tables, each an int bitmask array and a String code array, for turning an
 * error and warning word read from a device into code strings. A parser walks a mask array by
 * index and, for each mask whose bits are all present in the word, takes the code at the same
 * index, so within a pair the mask and the code at one index belong together. Codes beginning with
 * EC and WS sit side by side in one array.
 */
package norvavel.tion.ru.data.ble.model.response;

public final class ErrorConstants {
    /**
     * Seventeen masks paired with seventeen codes: the first eleven masks are bits 0 to 10 and
     * line up with EC01 to EC11, and the last six are bits 24 to 29 and line up with WS01 to WS06.
     */
    public static class s4 {
        public static final int errorsWarningsMask[] = new int[]{
                0x00000001,
                0x00000002,
                0x00000004,
                0x00000008,
                0x00000010,
                0x00000020,
                0x00000040,
                0x00000080,
                0x00000100,
                0x00000200,
                0x00000400,
                0x01000000,
                0x02000000,
                0x04000000,
                0x08000000,
                0x10000000,
                0x20000000
        };

        public static final String errorWarningsCodes[] = new String[]{
                "EC01",
                "EC02",
                "EC03",
                "EC04",
                "EC05",
                "EC06",
                "EC07",
                "EC08",
                "EC09",
                "EC10",
                "EC11",
                "WS01",
                "WS02",
                "WS03",
                "WS04",
                "WS05",
                "WS06"
        };
    }

    /**
     * Every mask here sets one of the high bits 28 or 29 as well as one lower bit, so a test that
     * needs all of a mask's bits, like the one the Lite parser uses, matches only when both are
     * set.
     */
    public static class s3 {
        public static final int errorsWarningsMask[] = new int[]{
                0x10000001,
                0x10000002,
                0x10000004,
                0x10000008,
                0x10000010,
                0x10000020,
                0x10000040,
                0x10000080,
                0x10000100,
                0x10000200,
                0x10000400,
                0x10000800,
                0x10001000,
                0x10002000,
                0x10004000,
                0x10008000,
                0x10010000,
                0x20020000,
                0x20040000,
                0x20080000
        };

        public static final String errorWarningsCodes[] = new String[]{
                "EC01",
                "EC02",
                "EC03",
                "EC04",
                "EC05",
                "EC06",
                "EC07",
                "EC08",
                "EC09",
                "EC10",
                "EC11",
                "EC12",
                "EC13",
                "EC14",
                "EC15"
        };
    }

    /**
     * Read index by index by the Lite state parser: bits 0 to 10 give EC01 to EC11 and bits 24 to
     * 27 give WS01 to WS04, and there any code containing EC becomes an error and the rest become
     * warnings.
     */
    public static class Lite {
        public static final int errorsWarningsMask[] = new int[]{
                0x00000001,
                0x00000002,
                0x00000004,
                0x00000008,
                0x00000010,
                0x00000020,
                0x00000040,
                0x00000080,
                0x00000100,
                0x00000200,
                0x00000400,
                0x01000000,
                0x02000000,
                0x04000000,
                0x08000000
        };

        public static final String errorWarningsCodes[] = new String[]{
                "EC01",
                "EC02",
                "EC03",
                "EC04",
                "EC05",
                "EC06",
                "EC07",
                "EC08",
                "EC09",
                "EC10",
                "EC11",
                "WS01",
                "WS02",
                "WS03",
                "WS04",
        };
    }
}
