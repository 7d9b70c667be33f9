package cn.lormetro.android.core.ffi;

import unnamed.ConstructorMarker;
import unnamed.EnumEntryFactory;
import unnamed.EnumEntryList;

/**
 * Only one purchasable product is defined.
 */
public enum MembershipProductId
{
    LIFETIME;

    /**
     * Built once from values(), so it follows declaration order. Adding constants changes it.
     */
    private static final EnumEntryList entries = EnumEntryFactory.create(values());

    public static EnumEntryList getEntries()
    {
        return entries;
    }

    public static final MembershipProductId.Companion Companion = new MembershipProductId.Companion(null);
    public static final class Companion
    {
        public Companion(ConstructorMarker marker)
        {
            this();
        }

        private Companion()
        {
        }
    }
}
