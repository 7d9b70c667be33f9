package unnamed;

public final class QueueItemSyncController {
    public final NodeCoordinator uiScope;
    public DecayProvider snapshotTrack;
    public DecayProvider coordinatorTrack;
    public final FadeController alphaAnimation;
    public Job2 syncJob;
    public SyncStatus syncStatus;
    public boolean isActive;

    /**
     * Starts fully transparent, with status Inserted, and active.
     */
    public QueueItemSyncController(NodeCoordinator nodeCoordinator, DecayProvider snapshotTrack, DecayProvider coordinatorTrack) {
        this.uiScope = nodeCoordinator;
        this.snapshotTrack = snapshotTrack;
        this.coordinatorTrack = coordinatorTrack;
        FadeController fade = SessionLookup.of(0.0F);
        this.alphaAnimation = fade;
        QueueItemSyncController queueItemSyncController = this;
        this.syncStatus = SyncStatus.Inserted;
        queueItemSyncController.isActive = true;
    }

    /**
     * isActive is cleared first. Any previous job is then asked to cancel before the new one is
     * launched, so only the newest job stays referenced.
     */
    public final void startSync(CoroutineScope scope) {
        this.isActive = false;
        JobHandle job = this.syncJob;
        if (job != null) {
            job.cancel(null);
        }
        this.syncJob = CoroutineLauncher.launch(scope, null, new SuspendBlock(this, this.uiScope, null, 28), 3);
    }
}
