/*
 * Builds, once at class load, a table from DownloadTaskStatus ordinals to small case numbers from
 * 1 to 6 and publishes it in a static field.
 */
package unnamed;

import cn.lormetro.android.core.ffi.DownloadTaskStatus;

public abstract class DownloadTaskStatusMap {
    public static final int[] $SwitchMap$unnamed$b11;

    static {
        int[] stateMap = new int[DownloadState.values().length];
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        // The table is sized from values().length, so every ordinal has a slot, and a constant not
        // listed below keeps the default 0.
        int[] statusMap = new int[DownloadTaskStatus.values().length];
        // Each entry sits in its own try because a NoSuchFieldError, thrown if the enum lacks that
        // constant at run time, must skip only that entry. For example, PENDING maps to 1 and
        // CANCELLED to 6.
        try {
            statusMap[DownloadTaskStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DownloadTaskStatus.DOWNLOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DownloadTaskStatus.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DownloadTaskStatus.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DownloadTaskStatus.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DownloadTaskStatus.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Only the status table is published, and callers index it by ordinal.
        $SwitchMap$unnamed$b11 = statusMap;
    }
}
