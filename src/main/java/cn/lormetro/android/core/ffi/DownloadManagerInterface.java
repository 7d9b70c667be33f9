package cn.lormetro.android.core.ffi;

import java.util.List;

import unnamed.rk0;

/**
 * Every operation takes the continuation as its last parameter and returns Object, so callers must
 * know each operation's actual result type.
 */
public interface DownloadManagerInterface
{
    public static final Companion COMPANION = Companion.$$INSTANCE;

    Object activeCount_OGnWXxg(rk0 continuation);

    Object cancel(String str, rk0 continuation);

    Object cleanupOfflineByCapacity_V0uzKk8(long capacity, rk0 continuation);

    /**
     * Filters by DownloadTaskStatus, not DownloadStatus. The two enums order FAILED and COMPLETED
     * differently, so their ordinals do not match.
     */
    Object clearDownloadTasks_lY_8dp8(String str, String str2, List<? extends DownloadTaskStatus> list, rk0 continuation);

    Object createAutoDownloadRule(AutoDownloadRuleInput autoDownloadRuleInput, rk0 continuation);

    Object deleteAutoDownloadRule(String str, rk0 continuation);

    Object deleteOfflineItem(String str, String str2, rk0 continuation);

    Object enqueue(DownloadRequest downloadRequest, rk0 continuation);

    Object getOfflineStorageUsage(rk0 continuation);

    Object getProgress(String str, rk0 continuation);

    Object getQueuedItems(rk0 continuation);

    Object getTask(String str, rk0 continuation);

    Object listAutoDownloadRules(String str, rk0 continuation);

    Object listOfflineCatalog(String str, String str2, rk0 continuation);

    Object listOfflinePlayableItems(String str, String str2, rk0 continuation);

    /**
     * Takes the same two strings and status list as clearDownloadTasks, which makes it usable for
     * listing what a clear would match.
     */
    Object listTasks(String str, String str2, List<? extends DownloadTaskStatus> list, rk0 continuation);

    Object pause_I7RO_PI(rk0 continuation);

    Object pendingCount_OGnWXxg(rk0 continuation);

    Object reconcileOfflineCatalog(String str, String str2, rk0 continuation);

    Object redownloadOfflineItem(String str, String str2, rk0 continuation);

    Object removeDownloadTask(String str, rk0 continuation);

    Object reorderQueue_ZIaKswc(List<String> list, rk0 continuation);

    Object resume_I7RO_PI(rk0 continuation);

    Object retryDownload(String str, String str2, rk0 continuation);

    Object runAutoDownloadRule(String str, rk0 continuation);

    Object runAutoDownloadScan(String str, rk0 continuation);

    Object setAutoCleanupEnabled(boolean enabled, rk0 continuation);

    Object setOfflineStorageQuota_4PLdz1A(long quota, rk0 continuation);

    Object setPriority_OsBMiQA(String str, int priority, rk0 continuation);

    Object start(rk0 continuation);

    Object stop_I7RO_PI(rk0 continuation);

    Object updateAutoDownloadRule(String str, AutoDownloadRuleInput autoDownloadRuleInput, rk0 continuation);

    public static final class Companion
    {
        static final Companion $$INSTANCE = new Companion();

        private Companion()
        {
        }
    }
}
