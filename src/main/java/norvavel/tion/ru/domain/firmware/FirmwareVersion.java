/*
 * Holds the bundled firmware version numbers, parsed from hexadecimal strings, and a table of
 * firmware versions that count as interchangeable for each device type.
 */
package norvavel.tion.ru.domain.firmware;

import norvavel.tion.ru.data.constants.device.DeviceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirmwareVersion {
    public final static int LITE_VERSION = Integer.parseInt("0570", 16);
    public final static int S4_VERSION = Integer.parseInt("0356", 16);
    public final static int IQ_200_VERSION = Integer.parseInt("0001", 16);
    public final static int IQ_400_VERSION = Integer.parseInt("0001", 16);

    /**
     * Each inner list is a pack of versions. A device on one version of a pack does not need an
     * update to another version in the same pack.
     */
    public final static Map<DeviceType, List<List<Integer>>> versionEqualities = new HashMap<>();

    static {
        List<List<Integer>> compatibleFirmwaresForS4 = new ArrayList<>();
        List<Integer> pack = new ArrayList<>();
        pack.add(Integer.parseInt("02BC", 16));
        pack.add(Integer.parseInt("02BE", 16));
        compatibleFirmwaresForS4.add(pack);
        // BR_4S is the only type added, so a lookup for any other type returns null.
        versionEqualities.put(DeviceType.BR_4S, compatibleFirmwaresForS4);
    }
}
