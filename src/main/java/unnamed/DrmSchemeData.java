/*
 * Pairs a scheme UUID with its initialization bytes, and works out once, when the class loads,
 * from Build.MANUFACTURER and Build.MODEL whether the device matches two Amazon models.
 */
package unnamed;

import android.os.Build;

import java.util.UUID;

public final class DrmSchemeData {
    /** True on the Amazon Fire TV models AFTM and AFTB. */
    public static final boolean isAmazonFireTv;
    public final UUID uuid;
    /**
     * Holds the caller's array itself, not a copy, so later writes to that array show through this
     * field.
     */
    public final byte[] initData;

    static {
        // A local is used so the final static field is assigned exactly once; any other
        // manufacturer or model leaves it false.
        boolean amazonFireTv = false;
        if ("Amazon".equals(Build.MANUFACTURER)) {
            String model = Build.MODEL;
            if ("AFTM".equals(model) || "AFTB".equals(model)) {
                amazonFireTv = true;
            }
        }
        isAmazonFireTv = amazonFireTv;
    }

    public DrmSchemeData(UUID uuid, byte[] initData) {
        this.uuid = uuid;
        this.initData = initData;
    }
}
