/*
 * Declares the operations on a play queue. Most take a trailing Continuation and return Object,
 * the compiled form of Kotlin suspend functions. The getters and cancelPrepareFromSource are plain
 * synchronous calls.
 */
package cn.lormetro.android.core.ffi;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface PlayQueueInterface {
    public static final Companion Companion_2 = Companion.$$INSTANCE;

    Object addToQueue(EnqueueRequest enqueueRequest, Continuation<? super Unit> continuation);

    QueueItem currentItem();

    Object enqueueMany(EnqueueManyRequest enqueueManyRequest, Continuation<? super Unit> continuation);

    QueueState getQueue();

    Object insertNext(EnqueueRequest enqueueRequest, Continuation<? super Unit> continuation);

    Object insertNextMany(EnqueueManyRequest enqueueManyRequest, Continuation<? super Unit> continuation);

    Object playNext(Continuation<? super QueueItem> continuation);

    /**
     * Yields a PreparedQueueFromSourceResult, the type that replacePreparedFromSource later takes
     * together with a QueueBuildRequest.
     */
    Object prepareFromSource(QueueBuildRequest queueBuildRequest, Continuation<? super PreparedQueueFromSourceResult> continuation);

    /**
     * Takes a taskId string, as cancelPrepareFromSource does.
     */
    Object prepareFromSourceWithTask(String taskId, QueueBuildRequest queueBuildRequest, Continuation<? super PreparedQueueFromSourceResult> continuation);

    Object previous(Continuation<? super QueueItem> continuation);

    Object removeFromQueue(int index, Continuation<? super Unit> continuation);

    Object replaceAll(ReplaceAllRequest replaceAllRequest, Continuation<? super Unit> continuation);

    Object replaceAllFromSource(QueueBuildRequest queueBuildRequest, Continuation<? super Unit> continuation);

    /**
     * Takes both the build request and an already prepared result, so it pairs with
     * prepareFromSource or prepareFromSourceWithTask.
     */
    Object replacePreparedFromSource(QueueBuildRequest queueBuildRequest, PreparedQueueFromSourceResult preparedQueueFromSourceResult, Continuation<? super Unit> continuation);

    Object seekTo(int index, Continuation<? super Unit> continuation);

    Object shuffle(boolean enabled, Continuation<? super Unit> continuation);

    Object updatePlaybackPosition(double position, Continuation<? super Unit> continuation);

    Object clear(Continuation<? super Unit> continuation);

    Object moveItem(MoveItemRequest moveItemRequest, Continuation<? super Unit> continuation);

    void cancelPrepareFromSource(String taskId);

    /**
     * Boxed Integer, so unlike len it can return null.
     */
    Integer currentIndex();

    boolean isEmpty();

    int len();

    /**
     * Loop playback, playback mode and repeat mode are each set by a separate method. Of these,
     * only repeat mode has a synchronous getter here, alongside shuffleEnabled.
     */
    Object setLoopPlayback(boolean enabled, Continuation<? super Unit> continuation);

    Object setPlaybackMode(PlaybackMode playbackMode, Continuation<? super Unit> continuation);

    Object setRepeatMode(RepeatMode repeatMode, Continuation<? super Unit> continuation);

    boolean shuffleEnabled();

    RepeatMode repeatMode();

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
