/*
 * Declares download, offline-storage and auto-download-rule operations as compiled Kotlin suspend
 * functions. Each takes a Continuation as its last argument and returns either the result or the
 * coroutine suspension marker, with the real result delivered through the continuation. Result
 * types are erased to Object.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface DownloadManagerInterface
{
    public static final Companion COMPANION = Companion.$$INSTANCE;

    Object activeCount_OGnWXxg(Continuation continuation);

    Object cancel(String str, Continuation continuation);

    Object cleanupOfflineByCapacity_V0uzKk8(long capacity, Continuation continuation);

    /**
     * Filters by a list of DownloadTaskStatus, not DownloadStatus; the two enums order COMPLETED
     * and FAILED differently.
     */
    Object clearDownloadTasks_lY_8dp8(String str, String str2, List<? extends DownloadTaskStatus> list, Continuation continuation);

    Object createAutoDownloadRule(AutoDownloadRuleInput autoDownloadRuleInput, Continuation continuation);

    Object deleteAutoDownloadRule(String str, Continuation continuation);

    Object deleteOfflineItem(String str, String str2, Continuation continuation);

    /**
     * Takes a whole DownloadRequest rather than separate string arguments.
     */
    Object enqueue(DownloadRequest downloadRequest, Continuation continuation);

    Object getOfflineStorageUsage(Continuation continuation);

    Object getProgress(String str, Continuation continuation);

    Object getQueuedItems(Continuation continuation);

    Object getTask(String str, Continuation continuation);

    Object listAutoDownloadRules(String str, Continuation continuation);

    Object listOfflineCatalog(String str, String str2, Continuation continuation);

    Object listOfflinePlayableItems(String str, String str2, Continuation continuation);

    /**
     * Takes the same kind of DownloadTaskStatus filter list as clearDownloadTasks_lY_8dp8.
     */
    Object listTasks(String str, String str2, List<? extends DownloadTaskStatus> list, Continuation continuation);

    Object pause_I7RO_PI(Continuation continuation);

    Object pendingCount_OGnWXxg(Continuation continuation);

    Object reconcileOfflineCatalog(String str, String str2, Continuation continuation);

    Object redownloadOfflineItem(String str, String str2, Continuation continuation);

    Object removeDownloadTask(String str, Continuation continuation);

    /**
     * The new order is given as a list of strings.
     */
    Object reorderQueue_ZIaKswc(List<String> list, Continuation continuation);

    Object resume_I7RO_PI(Continuation continuation);

    Object retryDownload(String str, String str2, Continuation continuation);

    Object runAutoDownloadRule(String str, Continuation continuation);

    Object runAutoDownloadScan(String str, Continuation continuation);

    Object setAutoCleanupEnabled(boolean enabled, Continuation continuation);

    Object setOfflineStorageQuota_4PLdz1A(long quota, Continuation continuation);

    Object setPriority_OsBMiQA(String str, int priority, Continuation continuation);

    /**
     * Like pause_I7RO_PI, resume_I7RO_PI and stop_I7RO_PI, start takes nothing but the
     * continuation.
     */
    Object start(Continuation continuation);

    Object stop_I7RO_PI(Continuation continuation);

    /**
     * Takes the same AutoDownloadRuleInput as createAutoDownloadRule, plus a string before it.
     */
    Object updateAutoDownloadRule(String str, AutoDownloadRuleInput autoDownloadRuleInput, Continuation continuation);

    public static final class Companion
    {
        static final Companion $$INSTANCE = new Companion();

        private Companion()
        {
        }
    }
}
