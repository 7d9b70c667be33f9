/*
 * Lists the six states getState can report, from STOPPED through ERROR; Discovery lifts them from
 * native results through the state converter.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 设备发现状态机的状态。
 */
public enum DiscoveryState {

    STOPPED,
    STARTING,
    RUNNING,
    PAUSED,
    STOPPING,
    ERROR;

    /**
     * Built once from values(), so getEntries returns the same list on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
