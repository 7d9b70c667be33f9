/*
 * Defines the two ways a smart playlist's rules can be combined, ALL or ANY.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SmartPlaylistRuleGroup {
    ALL,
    ANY;

    /**
     * The entries list is built once from values() when the class loads, so getEntries hands back
     * the same list, in declaration order, on every call.
     */
    private static final EnumEntries<SmartPlaylistRuleGroup> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<SmartPlaylistRuleGroup> getEntries() {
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
