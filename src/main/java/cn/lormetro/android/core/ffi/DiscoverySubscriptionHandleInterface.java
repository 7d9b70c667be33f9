/*
 * Declares cancel, the one operation a discovery subscription offers, implemented by
 * DiscoverySubscriptionHandle; the companion is empty.
 */
package cn.lormetro.android.core.ffi;

public interface DiscoverySubscriptionHandleInterface
{
    public static final Companion COMPANION = Companion.$$INSTANCE;

    void cancel();

    public static final class Companion
    {
        static final Companion $$INSTANCE = new Companion();

        private Companion()
        {
        }
    }
}
