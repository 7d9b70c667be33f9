/*
 * Enumerates four client log levels, declared so that ordinal() rises from DEBUG to ERROR.
 */
package cn.lormetro.android.core.ffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ClientLogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR;

    public static final Companion Companion = new Companion(null);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        /**
         * The static Companion field calls this with null; the marker is ignored and construction
         * goes to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
