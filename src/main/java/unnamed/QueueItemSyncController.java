/*
 * Holds the sync state of one queue item: two decay tracks, a fade controller starting at 0, the
 * current job, and a status that starts as Inserted with the controller active. startSync marks
 * the controller inactive, cancels any job left from an earlier call and launches a new coroutine
 * in the given scope, so each call replaces the previous job.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class QueueItemSyncController {
    public final NodeCoordinator uiScope;
    public DecayProvider snapshotTrack;
    public DecayProvider coordinatorTrack;
    public final FadeController alphaAnimation;
    public Job syncJob;
    public SyncStatus syncStatus;
    public boolean isActive;

    public QueueItemSyncController(NodeCoordinator nodeCoordinator, DecayProvider snapshotTrack, DecayProvider coordinatorTrack) {
        this.uiScope = nodeCoordinator;
        this.snapshotTrack = snapshotTrack;
        this.coordinatorTrack = coordinatorTrack;
        // The fade starts at 0.0.
        FadeController fade = SessionLookup.of(0.0F);
        this.alphaAnimation = fade;
        QueueItemSyncController queueItemSyncController = this;
        this.syncStatus = SyncStatus.Inserted;
        queueItemSyncController.isActive = true;
    }

    public final void startSync(CoroutineScope scope) {
        this.isActive = false;
        Job job = this.syncJob;
        if (job != null) {
            // Cancels without a cause; the handle is replaced right after.
            job.cancel(null);
        }
        // Launched with the default start and an empty extra context, so it inherits the caller's
        // scope context.
        this.syncJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(this, this.uiScope, null, 28));
    }
}
