/*
 * Adapts a three-argument function slot to one of thirty static native-call helpers, chosen by the
 * variant fixed at construction, so each instance always routes to the same target. Every target
 * receives the first argument as a Long, the second as a continuation callback and the third as a
 * Long, all passed on unchanged. Whatever the target returns is handed straight back. Variants 0
 * to 20 go to DownloadManager helpers, and 21 to 28 go to EndpointManager helpers.
 */
package unnamed;

import cn.lormetro.android.core.ffi.DownloadManager;
import cn.lormetro.android.core.ffi.EndpointManager;
import cn.lormetro.android.core.ffi.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class NativeCallDispatcher implements Function3 {
    /**
     * Read on every invoke to pick the target; because it is final, an instance can never switch
     * targets.
     */
    public final int variant;

    public NativeCallDispatcher(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is cast before the switch, so a non-Long first argument throws
        // ClassCastException whatever the variant. The other two arguments are cast inside each
        // branch.
        Long l = (Long) obj;
        switch (this.variant) {
            // Numbering is purely positional, so renumbering a case reroutes every instance
            // created with that number.
            case 0:
                return DownloadManager.access$getTask$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 1:
                return DownloadManager.access$setOfflineStorageQuota_4PLdz1A$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 2:
                return DownloadManager.access$removeDownloadTask$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 3:
                return DownloadManager.access$createAutoDownloadRule$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 4:
                return DownloadManager.access$pendingCount_OGnWXxg$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 5:
                return DownloadManager.access$getQueuedItems$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 6:
                return DownloadManager.access$start$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 7:
                return DownloadManager.access$clearDownloadTasks_lY_8dp8$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 8:
                return DownloadManager.access$cancel$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 9:
                return DownloadManager.access$enqueue$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 10:
                return DownloadManager.access$retryDownload$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 11:
                return DownloadManager.access$reconcileOfflineCatalog$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 12:
                return DownloadManager.access$setAutoCleanupEnabled$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 13:
                return DownloadManager.access$listOfflineCatalog$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 14:
                return DownloadManager.access$getOfflineStorageUsage$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 15:
                return DownloadManager.access$pause_I7RO_PI$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 16:
                return DownloadManager.access$redownloadOfflineItem$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 17:
                return DownloadManager.access$runAutoDownloadScan$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 18:
                return DownloadManager.access$runAutoDownloadRule$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 19:
                return DownloadManager.access$getProgress$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 20:
                return DownloadManager.access$reorderQueue_ZIaKswc$lambda$1(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 21:
                return EndpointManager.pollDelete(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 22:
                return EndpointManager.pollList(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 23:
                return EndpointManager.pollRefreshAndRebindActiveConnectionSimple(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 24:
                return EndpointManager.pollSetPrimaryEndpoint(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 25:
                return EndpointManager.pollRebindActiveConnection(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 26:
                return EndpointManager.pollActiveConnectionUrl(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 27:
                return EndpointManager.pollPrimaryEndpoint(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 28:
                return EndpointManager.pollListHealth(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            // Every variant outside 0 to 28, negatives included, ends up here.
            default:
                return EndpointManager.pollRefreshHealth(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
        }
    }
}
