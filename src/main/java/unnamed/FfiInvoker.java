/*
 * Dispatches a two-argument call to one of many native-binding completion functions, chosen by the
 * variant fixed at construction, so one class can serve as many distinct function objects.
 * Variants 0–16 complete LibraryBrowser futures and 17–20 complete LocalLibraryScanner futures.
 * Variants 22–28, and every value not listed, go to MembershipManager. Each of these casts the
 * first argument to Long and the second to UniffiRustCallStatus, then returns the callee's result
 * as is. Variant 21 instead treats its arguments as a composer and an Integer and builds a fresh
 * StateHolder inside a group.
 */
package unnamed;

import cn.lormetro.android.core.ffi.LibraryBrowser;
import cn.lormetro.android.core.ffi.LocalLibraryScanner;
import cn.lormetro.android.core.ffi.MembershipManager;
import cn.lormetro.android.core.ffi.UniffiRustCallStatus;

public final class FfiInvoker implements BinaryFunction {
    /**
     * Selects the branch in invoke; any value outside 0–28, including negatives, lands in the
     * default completeClearPayment branch.
     */
    public final int variant;

    public FfiInvoker(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts happen per call, so an argument of the wrong type surfaces as a ClassCastException
        // when invoke runs rather than at construction.
        switch (variant) {
            case 0:
                return LibraryBrowser.completeStarredArtistsPageFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 1:
                return LibraryBrowser.completePlaylistTracksPageFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 2:
                return LibraryBrowser.completeTracksFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 3:
                return LibraryBrowser.completePlaylistFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 4:
                return LibraryBrowser.completeAlbumDetailFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 5:
                return LibraryBrowser.completePlaylistTracksFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 6:
                return LibraryBrowser.completeArtistsFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 7:
                return LibraryBrowser.completeSearchFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 8:
                return LibraryBrowser.completeArtistDetailFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 9:
                return LibraryBrowser.completeGenresFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 10:
                return LibraryBrowser.completeSongsFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 11:
                return LibraryBrowser.completeStarredTracksPageFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 12:
                return LibraryBrowser.completeAlbumFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 13:
                return LibraryBrowser.completeCanonicalLyricsFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 14:
                return LibraryBrowser.completeArtistAlbumsFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 15:
                return LibraryBrowser.completeSupportedArtistRolesFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 16:
                return LibraryBrowser.completeAlbumsFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 17:
                return LocalLibraryScanner.completeStartScanFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 18:
                return LocalLibraryScanner.completeScanStatusFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 19:
                return LocalLibraryScanner.completeScanResultFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 20:
                return LocalLibraryScanner.completeCancelScanFuture((Long) obj, (UniffiRustCallStatus) obj2);
            case 21:
                {
                    // The Integer cast and getClass() make a null or non-Integer second argument
                    // throw here, even though its value is not otherwise used.
                    ComposerHandle composer = (ComposerHandle) obj;
                    ((Integer) obj2).getClass();
                    // The holder is created between a startGroup and a matching endGroup(false),
                    // so the composer sees a balanced group on every call.
                    composer.startGroup(-237728226);
                    StateHolder holder = new StateHolder();
                    composer.endGroup(false);
                    return holder;
                }
            case 22:
                return MembershipManager.completeBindEmail((Long) obj, (UniffiRustCallStatus) obj2);
            case 23:
                return MembershipManager.completeRestoreByEmail((Long) obj, (UniffiRustCallStatus) obj2);
            case 24:
                return MembershipManager.completeActivateBetaTrial((Long) obj, (UniffiRustCallStatus) obj2);
            case 25:
                return MembershipManager.completeEntitlement((Long) obj, (UniffiRustCallStatus) obj2);
            case 26:
                return MembershipManager.completeCancelBetaTrial((Long) obj, (UniffiRustCallStatus) obj2);
            case 27:
                return MembershipManager.completeVerifyAlipayTransaction((Long) obj, (UniffiRustCallStatus) obj2);
            case 28:
                return MembershipManager.completeLoadLifetimeProduct((Long) obj, (UniffiRustCallStatus) obj2);
            // Reached for 29 and for any value not listed above, so an out-of-range variant maps
            // to completeClearPayment instead of raising an error.
            default:
                return MembershipManager.completeClearPayment((Long) obj, (UniffiRustCallStatus) obj2);
        }
    }
}
