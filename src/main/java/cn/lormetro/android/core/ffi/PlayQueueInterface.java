package cn.lormetro.android.core.ffi;

import kotlin.coroutines.Continuation;

/**
 * Methods that take a Continuation suspend. currentItem, getQueue, currentIndex, isEmpty, len,
 * shuffleEnabled, repeatMode and cancelPrepareFromSource return directly.
 */
public interface PlayQueueInterface {
    public static final Companion Companion_2 = Companion.$$INSTANCE;

    Object addToQueue(EnqueueRequest enqueueRequest, Continuation continuation);

    QueueItem currentItem();

    Object enqueueMany(EnqueueManyRequest enqueueManyRequest, Continuation continuation);

    QueueState getQueue();

    Object insertNext(EnqueueRequest enqueueRequest, Continuation continuation);

    Object insertNextMany(EnqueueManyRequest enqueueManyRequest, Continuation continuation);

    Object playNext(Continuation continuation);

    Object prepareFromSource(QueueBuildRequest queueBuildRequest, Continuation continuation);

    Object prepareFromSourceWithTask(String taskId, QueueBuildRequest queueBuildRequest, Continuation continuation);

    Object previous(Continuation continuation);

    Object removeFromQueue(int index, Continuation continuation);

    Object replaceAll(ReplaceAllRequest replaceAllRequest, Continuation continuation);

    Object replaceAllFromSource(QueueBuildRequest queueBuildRequest, Continuation continuation);

    Object replacePreparedFromSource(QueueBuildRequest queueBuildRequest, PreparedQueueFromSourceResult preparedQueueFromSourceResult, Continuation continuation);

    Object seekTo(int index, Continuation continuation);

    Object shuffle(boolean enabled, Continuation continuation);

    Object updatePlaybackPosition(double position, Continuation continuation);

    Object clear(Continuation continuation);

    Object moveItem(MoveItemRequest moveItemRequest, Continuation continuation);

    /**
     * Does not suspend. taskId is the same kind of string that prepareFromSourceWithTask takes.
     */
    void cancelPrepareFromSource(String taskId);

    /**
     * Returns a boxed Integer, so callers must allow for null.
     */
    Integer currentIndex();

    boolean isEmpty();

    int len();

    Object setLoopPlayback(boolean enabled, Continuation continuation);

    Object setPlaybackMode(PlaybackMode playbackMode, Continuation continuation);

    Object setRepeatMode(RepeatMode repeatMode, Continuation continuation);

    boolean shuffleEnabled();

    RepeatMode repeatMode();

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
