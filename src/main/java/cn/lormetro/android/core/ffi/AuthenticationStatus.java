/*
 * Declares six enum constants with no fields or methods, plus a stateless companion and a cached
 * entries list.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthenticationStatus {
    SUCCESS,
    FAILED,
    TOKEN_REFRESHED,
    TOKEN_REFRESH_FAILED,
    REAUTHENTICATED,
    REAUTHENTICATION_FAILED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes an unused marker argument and only delegates to the private constructor. The one
         * instance lives in the static Companion field.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
