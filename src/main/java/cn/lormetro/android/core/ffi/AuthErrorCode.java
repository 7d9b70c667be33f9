/*
 * Defines a closed set of ten enum constants with no fields or behaviour, plus a cached entries
 * list and an empty companion holder.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthErrorCode {
    INVALID_CREDENTIALS,
    TOKEN_EXPIRED,
    INVALID_TOKEN,
    REFRESH_FAILED,
    REQUIRES2_FA,
    INVALID2_FA_CODE,
    ACCOUNT_LOCKED,
    INSUFFICIENT_PERMISSIONS,
    O_AUTH_FAILED,
    SESSION_EXPIRED;

    /**
     * Built once at class load from values(), so getEntries returns this same list, in declaration
     * order, on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
