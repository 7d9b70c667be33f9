/*
 * Lists the purchasable membership products, which here is LIFETIME only.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum MembershipProductId
{
    LIFETIME;

    /**
     * Cached from values() once, so getEntries returns the same list each time.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries()
    {
        return entries;
    }

    public static final MembershipProductId.Companion Companion = new MembershipProductId.Companion(null);
    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }

        private Companion()
        {
        }
    }
}
