/*
 * Lists the network failure kinds held in the code field of LormetroException.Network.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkErrorCode {
    UNAVAILABLE,
    TIMEOUT,
    CONNECTION_REFUSED,
    DNS_RESOLUTION_FAILED,
    SSL_ERROR,
    SERVER_UNREACHABLE;

    /**
     * Filled once at class load in declaration order; getEntries hands back this same instance,
     * whereas values() builds a fresh array on each call.
     */
    private static final EnumEntries<NetworkErrorCode> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<NetworkErrorCode> getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
