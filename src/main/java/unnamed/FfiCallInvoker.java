/*
 * Packs many small callbacks into one Function2, and the variant given to the constructor fixes
 * which of them invoke runs. Most variants pass a Long handle and a UniffiRustCallStatus unchanged
 * to a single static call on CustomApiProvider, Discovery or DownloadManager, and return that
 * call's result as is. The remaining variants run a suspend call, pass a value through, read a
 * key, or take a snapshot of a pager's position. Arguments are cast without checks, so a caller
 * must pass the types its variant expects or get a ClassCastException.
 */
package unnamed;

import cn.lormetro.android.core.ffi.CustomApiProvider;
import cn.lormetro.android.core.ffi.Discovery;
import cn.lormetro.android.core.ffi.DownloadManager;
import cn.lormetro.android.core.ffi.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

/* Dispatches two-argument lambdas; most of them call into the native library with a handle. */
public final class FfiCallInvoker implements Function2 {

    /**
     * Set at construction. The values 0 to 28 select a case; any other value, including a negative
     * one, falls to the default DownloadManager call.
     */
    public final int variant;

    public FfiCallInvoker(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        switch (i) {
            case 0:
                // Variants 0 and 1 behave the same way: the second argument is handed to the first
                // as its continuation.
                return ((SuspendCallable) obj).call((Continuation) obj2);
            case 1:
                return ((SuspendCallable) obj).call((Continuation) obj2);
            case 2:
                // The second argument is ignored. The first is returned after a cast that fails on
                // anything other than a Boolean or null.
                return (Boolean) obj;
            case 3:
                // Variants 3 to 7 each map to one CustomApiProvider method with the same number.
                return CustomApiProvider.callFfi3((Long) obj, (UniffiRustCallStatus) obj2);
            case 4:
                return CustomApiProvider.callFfi4((Long) obj, (UniffiRustCallStatus) obj2);
            case 5:
                return CustomApiProvider.callFfi5((Long) obj, (UniffiRustCallStatus) obj2);
            case 6:
                return CustomApiProvider.callFfi6((Long) obj, (UniffiRustCallStatus) obj2);
            case 7:
                return CustomApiProvider.callFfi7((Long) obj, (UniffiRustCallStatus) obj2);
            case 8:
                PagerPosition pagerPosition = (PagerPosition) obj2;
                // The first argument is ignored. The offset fraction is clamped to [-0.5, 0.5], so
                // 0.7 is stored as 0.5. The list always holds page, offset and count, in that
                // order.
                return CollectionsKt.listOf(new Object[]{pagerPosition.currentPage(), RangeMath.clamp(pagerPosition.currentPageOffsetFraction(), -0.5f, 0.5f), pagerPosition.pageCount()});
            case 9:
                // Only the second argument is used, and its key field is returned as is.
                return ((KeyedItem) obj2).key;
            case 10:
                // Variants 10 to 12 each call the Discovery method with the matching number.
                return Discovery.callFfi10((Long) obj, (UniffiRustCallStatus) obj2);
            case 11:
                return Discovery.callFfi11((Long) obj, (UniffiRustCallStatus) obj2);
            case 12:
                return Discovery.callFfi12((Long) obj, (UniffiRustCallStatus) obj2);
            case 13:
                // Variants 13 to 28 each call the DownloadManager method with the matching number,
                // and every other value calls callFfi29.
                return DownloadManager.callFfi13((Long) obj, (UniffiRustCallStatus) obj2);
            case 14:
                return DownloadManager.callFfi14((Long) obj, (UniffiRustCallStatus) obj2);
            case 15:
                return DownloadManager.callFfi15((Long) obj, (UniffiRustCallStatus) obj2);
            case 16:
                return DownloadManager.callFfi16((Long) obj, (UniffiRustCallStatus) obj2);
            case 17:
                return DownloadManager.callFfi17((Long) obj, (UniffiRustCallStatus) obj2);
            case 18:
                return DownloadManager.callFfi18((Long) obj, (UniffiRustCallStatus) obj2);
            case 19:
                return DownloadManager.callFfi19((Long) obj, (UniffiRustCallStatus) obj2);
            case 20:
                return DownloadManager.callFfi20((Long) obj, (UniffiRustCallStatus) obj2);
            case 21:
                return DownloadManager.callFfi21((Long) obj, (UniffiRustCallStatus) obj2);
            case 22:
                return DownloadManager.callFfi22((Long) obj, (UniffiRustCallStatus) obj2);
            case 23:
                return DownloadManager.callFfi23((Long) obj, (UniffiRustCallStatus) obj2);
            case 24:
                return DownloadManager.callFfi24((Long) obj, (UniffiRustCallStatus) obj2);
            case 25:
                return DownloadManager.callFfi25((Long) obj, (UniffiRustCallStatus) obj2);
            case 26:
                return DownloadManager.callFfi26((Long) obj, (UniffiRustCallStatus) obj2);
            case 27:
                return DownloadManager.callFfi27((Long) obj, (UniffiRustCallStatus) obj2);
            case 28:
                return DownloadManager.callFfi28((Long) obj, (UniffiRustCallStatus) obj2);
            default:
                return DownloadManager.callFfi29((Long) obj, (UniffiRustCallStatus) obj2);
        }
    }
}
