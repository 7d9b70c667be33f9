/*
 * Declares the sync operations for a server and user: starting full or incremental syncs, pausing,
 * resuming or cancelling a task by id, listing tasks, and recovering after the network returns.
 * Every method except getSyncTask takes a Continuation and returns Object, following the Kotlin
 * suspend convention, so the return value is either the result or a suspension marker; getSyncTask
 * answers directly with a snapshot.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SyncManagerInterface {
    // Type-qualified so the initializer reads the nested class's singleton instead of referring to itself by simple name
    public static final Companion Companion = SyncManagerInterface.Companion.$$INSTANCE;

    Object cancelSync(String taskId, Continuation continuation);

    SyncTaskSnapshot getSyncTask(String taskId);

    Object listSyncTasks(String serverId, String userId, List<? extends SyncTaskStatus> list, Continuation continuation);

    Object pauseSync(String taskId, Continuation continuation);

    Object recoverAfterNetworkRestored(String serverId, String userId, Continuation continuation);

    Object resumeSync(String taskId, Continuation continuation);

    Object startFullSync(String serverId, String userId, Continuation continuation);

    /**
     * Unlike startFullSync, this also takes a checkpoint token alongside the server and user ids.
     */
    Object startIncrementalSync(String serverId, String userId, String checkpointToken, Continuation continuation);

    Object supportedModes(Continuation continuation);

    public final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
