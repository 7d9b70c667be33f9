/*
 * Defines the follow-up steps that can be suggested after a failure, with NONE for when no step
 * applies.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SuggestedAction {
    RETRY,
    REAUTHENTICATE,
    CHECK_NETWORK,
    CONTACT_SUPPORT,
    NONE;

    /**
     * getEntries returns this list built once at class load, holding the five constants in
     * declared order, ending with NONE.
     */
    private static final EnumEntries<SuggestedAction> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<SuggestedAction> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
