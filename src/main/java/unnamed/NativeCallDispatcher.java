package unnamed;

import cn.lormetro.android.core.ffi.DownloadManager;
import cn.lormetro.android.core.ffi.EndpointManager;
import cn.lormetro.android.core.ffi.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

/**
 * One class serves many native poll functions, selected by variant. The variant numbers are bound
 * to call sites, so reordering the cases changes which native function each caller reaches.
 */
public final class NativeCallDispatcher implements Function3 {
    public final int variant;

    public NativeCallDispatcher(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments are cast without checks. Wrong types throw ClassCastException, and a null
        // first argument is passed on as null.
        Long l = (Long) obj;
        switch (this.variant) {
            // Variants 0 through 20 go to DownloadManager and 21 through 28 to EndpointManager.
            case 0:
                return DownloadManager.pollTaskResult(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 1:
                return DownloadManager.pollSetOfflineStorageQuota(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 2:
                return DownloadManager.pollRemoveDownloadTask(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 3:
                return DownloadManager.pollCreateAutoDownloadRule(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 4:
                return DownloadManager.pollPendingCount(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 5:
                return DownloadManager.pollGetQueuedItems(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 6:
                return DownloadManager.pollStart(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 7:
                return DownloadManager.pollClearDownloadTasks(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 8:
                return DownloadManager.pollCancel(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 9:
                return DownloadManager.pollEnqueue(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 10:
                return DownloadManager.pollRetryDownload(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 11:
                return DownloadManager.pollReconcileOfflineCatalog(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 12:
                return DownloadManager.pollSetAutoCleanupEnabled(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 13:
                return DownloadManager.pollListOfflineCatalog(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 14:
                return DownloadManager.pollGetOfflineStorageUsage(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 15:
                return DownloadManager.pollPause(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 16:
                return DownloadManager.pollRedownloadOfflineItem(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 17:
                return DownloadManager.pollRunAutoDownloadScan(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 18:
                return DownloadManager.pollRunAutoDownloadRule(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 19:
                return DownloadManager.pollGetProgress(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
            case 20:
                return DownloadManager.pollReorderQueue(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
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
            // Every other variant, including negative ones, ends up at pollRefreshHealth.
            default:
                return EndpointManager.pollRefreshHealth(l, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
        }
    }
}
