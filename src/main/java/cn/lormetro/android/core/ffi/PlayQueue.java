/*
 * Wraps one native play-queue handle and keeps it alive while a call uses it, through a shared
 * count in callCounter. Each queue operation follows the same steps: raise the count by
 * compare-and-set, clone the handle, lower the arguments, make the native call, and lower the
 * count in a finally block. Whichever caller takes the count to zero runs the cleanable, and the
 * cleanable frees the handle through UniffiCleanAction. Suspending operations only start a native
 * future under the count, then await it through uniffiRustCallAsync with per-method poll,
 * complete, free and lift helpers. Synchronous getters check status with the null-status handler
 * and decode the result after the count is released.
 */
package cn.lormetro.android.core.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorLog;
import unnamed.StringFormatter;

/**
 * Java-side owner of a native play queue handle. Every method takes a count on callCounter, calls
 * the native function with a cloned handle, then releases the count. destroy() and close() drop
 * the owning count, and whoever brings the counter to 0 runs the cleanable that frees the handle.
 * Methods on a destroyed object report through ErrorLog.report and then throw
 * IllegalStateException. On counter overflow they report
 * and return null, false or 0 instead of throwing.
 */
public class PlayQueue implements Disposable, AutoCloseable, PlayQueueInterface
{
    /**
     * Shared singleton of the empty Companion class; it has no members, so it carries no state for
     * the queue.
     */
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Null only for the NoHandle constructor. Otherwise it is the registration of this object with
     * the library cleaner, whose action frees the handle. The code here invokes it only when
     * callCounter moves to zero. Because nothing ever raises a count that has reached zero, that
     * transition, and so this explicit clean call, happens once per object.
     */
    private final UniffiCleaner.Cleanable cleanable;
    // Starts at 1 for the owning reference; every call holds one more while it uses the handle.
    private final AtomicLong callCounter;
    /**
     * The owned native handle, or 0 for a NoHandle object. Queue methods never pass this value to
     * a native method directly. They pass a fresh copy from uniffiCloneHandle, so only cloning and
     * the clean action use the raw value.
     */
    private final long handle;
    /**
     * Flipped once by destroy(); the compare-and-set on it ensures the owning count of one is
     * subtracted at most once, however many times destroy() or close() is called.
     */
    private final AtomicBoolean wasDestroyed;

    /**
     * Holder with no members beyond its constructors; instances exist only as the static Companion
     * field above.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a marker argument that is never read and delegates to the private constructor, so
         * the single instance is created without exposing a public no-argument constructor.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Cleanup task handed to the cleaner. It holds only the long handle value, not the PlayQueue,
     * so running it needs nothing from the wrapper object.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override // java.lang.Runnable
        public void run() {
            // A zero handle belongs to a NoHandle object and has nothing native to free, so the
            // free call is skipped.
            if (handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            // A fresh status object per call; the native free writes its outcome into it, and the
            // check below reads it back.
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_playqueue(handle, uniffiRustCallStatus);
            // A failing free is checked with the null-status handler, not with
            // LormetroException.ErrorHandler.
            Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        }
    }

    /**
     * Starts with a count of 1 for the owner's reference and registers this object with the
     * cleaner at once. The handle is freed either when that count reaches zero or when the cleaner
     * acts on its own. The first parameter only selects this overload and is not read.
     */
    public PlayQueue(UniffiWithHandle unused, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Builds a wrapper with no native object behind it: handle 0 and no cleanable. destroy() just
     * drops the count. Any queue call still gets past the counter check but then fails inside
     * uniffiCloneHandle with InternalException, after which its finally block restores the count.
     */
    public PlayQueue(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Poll helper shared in shape by every void-returning operation. It forwards the future, the
     * continuation callback and its data to the native void poll, and returns Unit only to fit the
     * function type uniffiRustCallAsync expects.
     */
    private static Unit addToQueuePoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Collects the outcome of a finished void future. Nothing is returned, but the native side
     * records any error in the status object, which uniffiRustCallAsync then checks with
     * LormetroException.ErrorHandler.
     */
    private static Unit addToQueueComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    /**
     * Releases the native future through the void free function; it is passed to
     * uniffiRustCallAsync as the free step and is not called directly by the operation itself.
     */
    private static Unit addToQueueFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * Lift step for a void future: there is no buffer to decode, so the incoming Unit is ignored
     * and Unit.INSTANCE is returned.
     */
    private static Unit addToQueueResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending addToQueue. Starts the native future under a count, then awaits it after the
     * count is released. Errors from the future go through LormetroException.ErrorHandler.
     */
    public static Object addToQueue$suspendImpl(PlayQueue queue, EnqueueRequest enqueueRequest, Continuation $completion) {
        // Acquire loop. Example: a live object with no calls in flight has count 1; this reads 1,
        // sets 2, and the finally block returns it to 1. If another thread changes the count
        // between get and compareAndSet, the swap fails and the loop rereads instead of
        // overwriting that thread's change.
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            // Refusing to increment at Long.MAX_VALUE keeps the count from wrapping to a negative
            // number, which would break the zero test. This path returns null rather than a Unit
            // or COROUTINE_SUSPENDED value, and it does not call the continuation.
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    // Cloning inside the try means a failing clone, such as the InternalException
                    // thrown for a NoHandle object, still reaches the finally block and gives the
                    // count back.
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_add_to_queue(clonedHandle,
                            FfiConverterTypeEnqueueRequest.INSTANCE.lower(enqueueRequest));
                } finally {
                    // Example: if destroy() ran while this call held the count, destroy took it
                    // from 2 to 1 and returned without cleaning. This decrement then takes 1 to 0,
                    // so this thread runs the cleanable instead. Skipping the zero check here
                    // would leave the handle to the cleaner alone.
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // The future is awaited only after the finally block has released the count. The
                // count therefore covers creating the future, not the wait: destroy() during the
                // wait can drop the count to zero and run the cleanable while this future is still
                // pending.
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::addToQueuePoll, PlayQueue::addToQueueComplete, PlayQueue::addToQueueFree, PlayQueue::addToQueueResult,
                        LormetroException.ErrorHandler, $completion);
                // COROUTINE_SUSPENDED is the Kotlin marker for a call that has suspended. It must
                // be returned unchanged so the caller's coroutine machinery resumes through the
                // continuation later.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                // Reached when the async call finished without suspending; its value is discarded
                // because addToQueue returns Unit.
                return Unit.INSTANCE;
            }
        }
        // Reached only through the zero-count break. The call reports and then throws
        // IllegalStateException.
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit clearPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit clearComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit clearFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit clearResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending clear. It follows the addToQueue pattern exactly, except that the native method
     * takes only the cloned handle and no lowered argument.
     */
    public static Object clear$suspendImpl(PlayQueue queue, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                // On overflow this returns null without starting a future, so nothing is cleared
                // and no error reaches the continuation.
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_clear(clonedHandle);
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // The void helpers above are paired with LormetroException.ErrorHandler, so a
                // failed clear surfaces through the continuation as that handler's exception, not
                // through the null-status handler the synchronous getters use.
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::clearPoll, PlayQueue::clearComplete, PlayQueue::clearFree, PlayQueue::clearResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit enqueueManyPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit enqueueManyComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit enqueueManyFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit enqueueManyResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending enqueueMany. It has the same counted start as addToQueue, but the argument is an
     * EnqueueManyRequest lowered by its own converter.
     */
    public static Object enqueueMany$suspendImpl(PlayQueue queue, EnqueueManyRequest enqueueManyRequest, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    // Lowering happens while the count is held and inside the try. If the
                    // converter throws, no future exists, the finally block still restores the
                    // count, and the exception propagates to the caller.
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_enqueue_many(clonedHandle,
                            FfiConverterTypeEnqueueManyRequest.INSTANCE.lower(enqueueManyRequest));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::enqueueManyPoll, PlayQueue::enqueueManyComplete, PlayQueue::enqueueManyFree, PlayQueue::enqueueManyResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit insertNextPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit insertNextComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit insertNextFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit insertNextResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending insertNext. It takes the same EnqueueRequest type and converter as addToQueue but
     * calls a different native method; the Java side does the same counted start and await for
     * both.
     */
    public static Object insertNext$suspendImpl(PlayQueue queue, EnqueueRequest enqueueRequest, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_insert_next(clonedHandle,
                            FfiConverterTypeEnqueueRequest.INSTANCE.lower(enqueueRequest));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::insertNextPoll, PlayQueue::insertNextComplete, PlayQueue::insertNextFree, PlayQueue::insertNextResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit insertNextManyPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit insertNextManyComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit insertNextManyFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit insertNextManyResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending insertNextMany. Its arguments match enqueueMany, and its control flow matches the
     * other void operations: count, clone, lower, start the future, release, then await.
     */
    public static Object insertNextMany$suspendImpl(PlayQueue queue, EnqueueManyRequest enqueueManyRequest, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_insert_next_many(clonedHandle,
                            FfiConverterTypeEnqueueManyRequest.INSTANCE.lower(enqueueManyRequest));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::insertNextManyPoll, PlayQueue::insertNextManyComplete, PlayQueue::insertNextManyFree, PlayQueue::insertNextManyResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit moveItemPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit moveItemComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit moveItemFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit moveItemResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending moveItem. The MoveItemRequest is lowered whole, so any check of its positions
     * happens on the native side, not here.
     */
    public static Object moveItem$suspendImpl(PlayQueue queue, MoveItemRequest moveItemRequest, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_move_item(clonedHandle,
                            FfiConverterTypeMoveItemRequest.INSTANCE.lower(moveItemRequest));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::moveItemPoll, PlayQueue::moveItemComplete, PlayQueue::moveItemFree, PlayQueue::moveItemResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    /**
     * Poll helper for futures that resolve to a buffer. It uses the rust_buffer poll function,
     * because the void poll used by the Unit operations would not match this future's result type.
     */
    private static Unit playNextPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Completes the buffer future and hands the raw buffer to uniffiRustCallAsync, which passes it
     * to playNextLift once the status check passes.
     */
    private static RustBuffer.ByValue playNextComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus);
    }

    private static Unit playNextFree(long future) {
        // Frees the native future with the buffer variant of the free function, matching the poll
        // and complete helpers above.
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes with the optional QueueItem converter, so a null result is a valid answer that
     * carries no item, not an error.
     */
    private static QueueItem playNextLift(RustBuffer.ByValue byValue) {
        return (QueueItem) FfiConverterOptionalTypeQueueItem.INSTANCE.lift(byValue);
    }

    /**
     * Suspending playNext. Unlike the Unit operations, the value from uniffiRustCallAsync is
     * returned directly. That value is either COROUTINE_SUSPENDED or the lifted QueueItem, which
     * may itself be null.
     */
    public static Object playNext$suspendImpl(PlayQueue queue, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                // Returns null on overflow, the same value a successful call returns when there is
                // no item. A caller cannot tell the two apart from the result alone.
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_play_next(clonedHandle);
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // No suspended-marker check is needed here: whatever uniffiRustCallAsync returns,
                // marker or value, is already the right thing to hand back.
                return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::playNextPoll, PlayQueue::playNextComplete, PlayQueue::playNextFree, PlayQueue::playNextLift,
                        LormetroException.ErrorHandler, $completion);
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    /**
     * Buffer-variant poll for prepareFromSource. It has the same shape as the playNext helpers;
     * only the lift step below differs.
     */
    private static Unit prepareFromSourcePoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static RustBuffer.ByValue prepareFromSourceComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus);
    }

    private static Unit prepareFromSourceFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes a PreparedQueueFromSourceResult. That value can later go to
     * replacePreparedFromSource together with a QueueBuildRequest, and is lowered back there with
     * the same converter.
     */
    private static PreparedQueueFromSourceResult prepareFromSourceLift(RustBuffer.ByValue byValue) {
        return (PreparedQueueFromSourceResult) FfiConverterTypePreparedQueueFromSourceResult.INSTANCE.lift(byValue);
    }

    /**
     * Suspending prepareFromSource. It lowers the QueueBuildRequest under the count and returns
     * the async result directly, so the caller receives the prepared result when the future
     * completes.
     */
    public static Object prepareFromSource$suspendImpl(PlayQueue queue, QueueBuildRequest queueBuildRequest, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_prepare_from_source(clonedHandle,
                            FfiConverterTypeQueueBuildRequest.INSTANCE.lower(queueBuildRequest));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::prepareFromSourcePoll, PlayQueue::prepareFromSourceComplete, PlayQueue::prepareFromSourceFree, PlayQueue::prepareFromSourceLift,
                        LormetroException.ErrorHandler, $completion);
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit prepareFromSourceWithTaskPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static RustBuffer.ByValue prepareFromSourceWithTaskComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus);
    }

    private static Unit prepareFromSourceWithTaskFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static PreparedQueueFromSourceResult prepareFromSourceWithTaskLift(RustBuffer.ByValue byValue) {
        return (PreparedQueueFromSourceResult) FfiConverterTypePreparedQueueFromSourceResult.INSTANCE.lift(byValue);
    }

    /**
     * Variant of prepareFromSource that also passes a taskId string. The string is lowered with
     * FfiConverterString, as in cancelPrepareFromSource, which takes a task id as well.
     */
    public static Object prepareFromSourceWithTask$suspendImpl(PlayQueue queue, String taskId, QueueBuildRequest queueBuildRequest,
            Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    // Both arguments are lowered in order, taskId first, while the count is held.
                    // If the second lowering throws, the finally block still releases the count
                    // and no future is created.
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_prepare_from_source_with_task(clonedHandle,
                            FfiConverterString.INSTANCE.lower(taskId),
                            FfiConverterTypeQueueBuildRequest.INSTANCE.lower(queueBuildRequest));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // As with prepareFromSource, the result, marker or prepared value, is returned
                // without inspection.
                return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::prepareFromSourceWithTaskPoll, PlayQueue::prepareFromSourceWithTaskComplete, PlayQueue::prepareFromSourceWithTaskFree, PlayQueue::prepareFromSourceWithTaskLift,
                        LormetroException.ErrorHandler, $completion);
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit previousPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static RustBuffer.ByValue previousComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus);
    }

    private static Unit previousFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Same optional QueueItem decoding as playNextLift, so a null result from previous means no
     * item, not a failure.
     */
    private static QueueItem previousLift(RustBuffer.ByValue byValue) {
        return (QueueItem) FfiConverterOptionalTypeQueueItem.INSTANCE.lift(byValue);
    }

    /**
     * Suspending previous. It mirrors playNext, with its own native method and its own set of
     * buffer helpers.
     */
    public static Object previous$suspendImpl(PlayQueue queue, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_previous(clonedHandle);
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::previousPoll, PlayQueue::previousComplete, PlayQueue::previousFree, PlayQueue::previousLift,
                        LormetroException.ErrorHandler, $completion);
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit removeFromQueuePoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit removeFromQueueComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit removeFromQueueFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit removeFromQueueResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending removeFromQueue. The index is lowered with FfiConverterInt without any range or
     * sign check on this side, so handling of a negative or too-large index rests with the native
     * code.
     */
    public static Object removeFromQueue$suspendImpl(PlayQueue queue, int index, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_remove_from_queue(clonedHandle,
                            FfiConverterInt.INSTANCE.lower(index));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::removeFromQueuePoll, PlayQueue::removeFromQueueComplete, PlayQueue::removeFromQueueFree, PlayQueue::removeFromQueueResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit replaceAllPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit replaceAllComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit replaceAllFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit replaceAllResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending replaceAll. The whole ReplaceAllRequest is lowered in one step, and the void
     * helpers make the result plain Unit.
     */
    public static Object replaceAll$suspendImpl(PlayQueue queue, ReplaceAllRequest replaceAllRequest, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_replace_all(clonedHandle,
                            FfiConverterTypeReplaceAllRequest.INSTANCE.lower(replaceAllRequest));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::replaceAllPoll, PlayQueue::replaceAllComplete, PlayQueue::replaceAllFree, PlayQueue::replaceAllResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit replaceAllFromSourcePoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit replaceAllFromSourceComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit replaceAllFromSourceFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit replaceAllFromSourceResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending replaceAllFromSource. It takes the same QueueBuildRequest as prepareFromSource
     * but returns Unit instead of a prepared result.
     */
    public static Object replaceAllFromSource$suspendImpl(PlayQueue queue, QueueBuildRequest queueBuildRequest, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_replace_all_from_source(clonedHandle,
                            FfiConverterTypeQueueBuildRequest.INSTANCE.lower(queueBuildRequest));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::replaceAllFromSourcePoll, PlayQueue::replaceAllFromSourceComplete, PlayQueue::replaceAllFromSourceFree, PlayQueue::replaceAllFromSourceResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit replacePreparedFromSourcePoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit replacePreparedFromSourceComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit replacePreparedFromSourceFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit replacePreparedFromSourceResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending replacePreparedFromSource. Both the build request and a previously prepared
     * result are lowered, in that order, before the future starts. Both lowerings run while the
     * count is held.
     */
    public static Object replacePreparedFromSource$suspendImpl(PlayQueue queue, QueueBuildRequest queueBuildRequest,
            PreparedQueueFromSourceResult preparedQueueFromSourceResult, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_replace_prepared_from_source(clonedHandle,
                            FfiConverterTypeQueueBuildRequest.INSTANCE.lower(queueBuildRequest),
                            FfiConverterTypePreparedQueueFromSourceResult.INSTANCE.lower(preparedQueueFromSourceResult));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::replacePreparedFromSourcePoll, PlayQueue::replacePreparedFromSourceComplete, PlayQueue::replacePreparedFromSourceFree, PlayQueue::replacePreparedFromSourceResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit seekToPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit seekToComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit seekToFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit seekToResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending seekTo. Like removeFromQueue, the int index is passed through FfiConverterInt
     * with no check here.
     */
    public static Object seekTo$suspendImpl(PlayQueue queue, int index, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_seek_to(clonedHandle,
                            FfiConverterInt.INSTANCE.lower(index));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::seekToPoll, PlayQueue::seekToComplete, PlayQueue::seekToFree, PlayQueue::seekToResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit setLoopPlaybackPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit setLoopPlaybackComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit setLoopPlaybackFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit setLoopPlaybackResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending setLoopPlayback. The flag is lowered with FfiConverterBoolean, the same converter
     * that isEmpty and shuffleEnabled use to lift their results.
     */
    public static Object setLoopPlayback$suspendImpl(PlayQueue queue, boolean enabled, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_set_loop_playback(clonedHandle,
                            FfiConverterBoolean.INSTANCE.lower(enabled));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::setLoopPlaybackPoll, PlayQueue::setLoopPlaybackComplete, PlayQueue::setLoopPlaybackFree, PlayQueue::setLoopPlaybackResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit setPlaybackModePoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit setPlaybackModeComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit setPlaybackModeFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit setPlaybackModeResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending setPlaybackMode. The enum value is lowered with FfiConverterTypePlaybackMode;
     * nothing else about the call differs from the other void operations.
     */
    public static Object setPlaybackMode$suspendImpl(PlayQueue queue, PlaybackMode playbackMode, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_set_playback_mode(clonedHandle,
                            FfiConverterTypePlaybackMode.INSTANCE.lower(playbackMode));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::setPlaybackModePoll, PlayQueue::setPlaybackModeComplete, PlayQueue::setPlaybackModeFree, PlayQueue::setPlaybackModeResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit setRepeatModePoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit setRepeatModeComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit setRepeatModeFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit setRepeatModeResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending setRepeatMode. repeatMode() reads the setting back synchronously with the
     * matching converter.
     */
    public static Object setRepeatMode$suspendImpl(PlayQueue queue, RepeatMode repeatMode, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_set_repeat_mode(clonedHandle,
                            FfiConverterTypeRepeatMode.INSTANCE.lower(repeatMode));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::setRepeatModePoll, PlayQueue::setRepeatModeComplete, PlayQueue::setRepeatModeFree, PlayQueue::setRepeatModeResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit shufflePoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit shuffleComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit shuffleFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit shuffleResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending shuffle. It takes a boolean, and shuffleEnabled() reads the state back
     * synchronously.
     */
    public static Object shuffle$suspendImpl(PlayQueue queue, boolean enabled, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_shuffle(clonedHandle,
                            FfiConverterBoolean.INSTANCE.lower(enabled));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::shufflePoll, PlayQueue::shuffleComplete, PlayQueue::shuffleFree, PlayQueue::shuffleResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    private static Unit updatePlaybackPositionPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static Unit updatePlaybackPositionComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static Unit updatePlaybackPositionFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit updatePlaybackPositionResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Suspending updatePlaybackPosition. The double is lowered as is, so NaN, infinities and
     * negative values reach the native call unchanged.
     */
    public static Object updatePlaybackPosition$suspendImpl(PlayQueue queue, double position, Continuation $completion) {
        while (true) {
            long count = queue.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(queue, " call counter would overflow"));
                return null;
            }
            if (queue.callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = queue.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_update_playback_position(clonedHandle,
                            FfiConverterDouble.INSTANCE.lower(position));
                } finally {
                    if (queue.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = queue.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlayQueue::updatePlaybackPositionPoll, PlayQueue::updatePlaybackPositionComplete, PlayQueue::updatePlaybackPositionFree, PlayQueue::updatePlaybackPositionResult,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.report(StringFormatter.format(queue, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(queue, " object has already been destroyed"));
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object addToQueue(EnqueueRequest enqueueRequest, Continuation<? super Unit> $completion) {
        // Bridges the interface method to the static implementation, passing this object as the
        // queue.
        return addToQueue$suspendImpl(this, enqueueRequest, $completion);
    }

    /**
     * Runs block with a cloned handle while a count is held, so destroy() cannot free the handle
     * until block returns. On a destroyed object it reports and throws IllegalStateException
     * without calling block. When the counter is at Long.MAX_VALUE, it reports and returns null
     * without calling block.
     */
    public final <R> R callWithHandle$app(Function1<? super Long, ? extends R> block) {
        // Same acquire loop as the queue methods, but block decides what to do with the handle. It
        // runs only after a successful increment, so it never sees a freed handle through this
        // path.
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(this, " call counter would overflow"));
                // On overflow this returns null without calling block. For a block whose own
                // result may be null, that looks the same as a successful call.
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1L + count)) {
                try {
                    // The count is held until block returns or throws. A long-running block
                    // therefore delays any cleanup that destroy() would trigger, and the finally
                    // block performs that cleanup once block is done.
                    return block.invoke(uniffiCloneHandle());
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = this.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
            }
        }
        ErrorLog.report(StringFormatter.format(this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(this, " object has already been destroyed"));
    }

    /**
     * Synchronous call. Its status is checked with the null-status handler, not
     * LormetroException.ErrorHandler. It takes a taskId string of the same form passed to
     * prepareFromSourceWithTask. On a destroyed object it reports and throws IllegalStateException.
     */
    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public void cancelPrepareFromSource(String taskId) {
        // Synchronous, so the native call and its status check both run inside the counted
        // section, unlike the suspending operations.
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(this, " call counter would overflow"));
                // On overflow the cancel is skipped after the report, and the caller gets a normal
                // return with no sign that nothing was sent.
                return;
            }
            if (this.callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_cancel_prepare_from_source(clonedHandle, FfiConverterString.INSTANCE.lower(taskId), uniffiRustCallStatus);
                    // The status check is inside the try, so a failure it raises still passes
                    // through the finally block and returns the count before propagating.
                    Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = this.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // After one successful increment the method returns. The loop repeats only when
                // the compare-and-set loses a race.
                return;
            }
        }
        ErrorLog.report(StringFormatter.format(this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(this, " object has already been destroyed"));
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object clear(Continuation<? super Unit> $completion) {
        // Bridges the interface method to the static implementation, which starts the native clear
        // future.
        return clear$suspendImpl(this, $completion);
    }

    @Override // java.lang.AutoCloseable
    public synchronized void close() {
        destroy();
    }

    /**
     * Synchronous. Decodes the returned buffer with the optional int converter. Throws
     * IllegalStateException when the object is destroyed; returns null when the counter would
     * overflow.
     */
    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Integer currentIndex() {
        // The converter is fetched once before the loop; decoding with it happens after the count
        // is released, because lifting only reads the returned buffer and does not need the
        // handle.
        FfiConverterOptionalInt ffiConverterOptionalInt = FfiConverterOptionalInt.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue buffer;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    buffer = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_current_index(clonedHandle, uniffiRustCallStatus);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = this.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // Cast to Integer from the optional int converter, so null means the native side
                // reported no current index. null also comes back on counter overflow.
                return (Integer) ffiConverterOptionalInt.lift(buffer);
            }
        }
        ErrorLog.report(StringFormatter.format(this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(this, " object has already been destroyed"));
    }

    /**
     * Synchronous. Decodes an optional QueueItem from the buffer. Throws IllegalStateException
     * when the object is destroyed; returns null when the counter would overflow.
     */
    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public QueueItem currentItem() {
        // Same shape as currentIndex: fetch the converter, make a counted native call, check
        // status with the null-status handler, then lift outside the count.
        FfiConverterOptionalTypeQueueItem ffiConverterOptionalTypeQueueItem = FfiConverterOptionalTypeQueueItem.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue buffer;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    buffer = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_current_item(clonedHandle, uniffiRustCallStatus);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = this.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // A null QueueItem here is a decoded empty optional; the overflow path above also
                // returns null.
                return (QueueItem) ffiConverterOptionalTypeQueueItem.lift(buffer);
            }
        }
        ErrorLog.report(StringFormatter.format(this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(this, " object has already been destroyed"));
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public void destroy() {
        // Only the first caller gets past this swap. Later destroy() or close() calls do nothing,
        // which keeps the owner's single count from being subtracted twice.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // A non-zero result means calls are still in flight, for example 2 dropping to 1. The
            // last of those calls to finish takes the count to zero and runs the cleanable from
            // its finally block.
            if (this.callCounter.decrementAndGet() != 0L) {
                return;
            }
            UniffiCleaner.Cleanable it = this.cleanable;
            if (it != null) {
                it.clean();
            }
        }
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object enqueueMany(EnqueueManyRequest enqueueManyRequest, Continuation<? super Unit> $completion) {
        return enqueueMany$suspendImpl(this, enqueueManyRequest, $completion);
    }

    /**
     * Returns the registration without touching the count; it is null for a NoHandle object.
     */
    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Returns the raw handle without taking a count. Holding this value does not keep the native
     * object from being freed by destroy() or the cleaner.
     */
    public final long getHandle() {
        return this.handle;
    }

    /**
     * Synchronous snapshot of the queue, decoded as a QueueState after the count is released.
     * Throws IllegalStateException when the object is destroyed; returns null when the counter
     * would overflow.
     */
    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public QueueState getQueue() {
        // Same counted synchronous pattern; the buffer is lifted into a QueueState after the
        // finally block has released the count.
        FfiConverterTypeQueueState ffiConverterTypeQueueState = FfiConverterTypeQueueState.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(this, " call counter would overflow"));
                // Returns null on overflow, so the caller gets no QueueState and no exception.
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue buffer;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    buffer = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_get_queue(clonedHandle, uniffiRustCallStatus);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = this.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // Unlike the optional converters used elsewhere, this converter is for a plain
                // QueueState.
                return (QueueState) ffiConverterTypeQueueState.lift(buffer);
            }
        }
        ErrorLog.report(StringFormatter.format(this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(this, " object has already been destroyed"));
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object insertNext(EnqueueRequest enqueueRequest, Continuation<? super Unit> $completion) {
        return insertNext$suspendImpl(this, enqueueRequest, $completion);
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object insertNextMany(EnqueueManyRequest enqueueManyRequest, Continuation<? super Unit> $completion) {
        return insertNextMany$suspendImpl(this, enqueueManyRequest, $completion);
    }

    /**
     * Synchronous. Throws IllegalStateException when the object is destroyed. Returns false on
     * counter overflow, so false alone does not show that the queue has items.
     */
    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public boolean isEmpty() {
        // Same counted pattern; the native method returns a byte that FfiConverterBoolean turns
        // into a boolean.
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(this, " call counter would overflow"));
                return false;
            }
            if (this.callCounter.compareAndSet(count, 1L + count)) {
                byte rawValue;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    // The raw byte is assigned inside the try and read after the finally block. If
                    // the call or status check throws, the method exits without ever reading it.
                    rawValue = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_is_empty(clonedHandle, uniffiRustCallStatus);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = this.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return ffiConverterBoolean.lift(rawValue);
            }
        }
        ErrorLog.report(StringFormatter.format(this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(this, " object has already been destroyed"));
    }

    /**
     * Synchronous. Throws IllegalStateException when the object is destroyed. Returns 0 on
     * counter overflow, which is the same value an empty queue gives.
     */
    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public int len() {
        // Same counted pattern with a raw int; FfiConverterInt.lift turns it into the Java int
        // returned below.
        FfiConverterInt ffiConverterInt = FfiConverterInt.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(this, " call counter would overflow"));
                return 0;
            }
            if (this.callCounter.compareAndSet(count, 1L + count)) {
                int rawValue;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    rawValue = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_len(clonedHandle, uniffiRustCallStatus);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = this.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return ffiConverterInt.lift(rawValue);
            }
        }
        ErrorLog.report(StringFormatter.format(this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(this, " object has already been destroyed"));
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object moveItem(MoveItemRequest moveItemRequest, Continuation<? super Unit> $completion) {
        return moveItem$suspendImpl(this, moveItemRequest, $completion);
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object playNext(Continuation<? super QueueItem> $completion) {
        return playNext$suspendImpl(this, $completion);
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object prepareFromSource(QueueBuildRequest queueBuildRequest, Continuation<? super PreparedQueueFromSourceResult> $completion) {
        return prepareFromSource$suspendImpl(this, queueBuildRequest, $completion);
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object prepareFromSourceWithTask(String taskId, QueueBuildRequest queueBuildRequest, Continuation<? super PreparedQueueFromSourceResult> $completion) {
        return prepareFromSourceWithTask$suspendImpl(this, taskId, queueBuildRequest, $completion);
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object previous(Continuation<? super QueueItem> $completion) {
        return previous$suspendImpl(this, $completion);
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object removeFromQueue(int index, Continuation<? super Unit> $completion) {
        return removeFromQueue$suspendImpl(this, index, $completion);
    }

    /**
     * Synchronous. Decodes a RepeatMode from the buffer. Throws IllegalStateException when the
     * object is destroyed; returns null when the counter would overflow.
     */
    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public RepeatMode repeatMode() {
        // Same counted pattern; the buffer is decoded with the non-optional RepeatMode converter
        // after the count is released.
        FfiConverterTypeRepeatMode ffiConverterTypeRepeatMode = FfiConverterTypeRepeatMode.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(this, " call counter would overflow"));
                // Returns null on overflow, though a successful call always decodes a RepeatMode.
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue buffer;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    buffer = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_repeat_mode(clonedHandle, uniffiRustCallStatus);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = this.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return (RepeatMode) ffiConverterTypeRepeatMode.lift(buffer);
            }
        }
        ErrorLog.report(StringFormatter.format(this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(this, " object has already been destroyed"));
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object replaceAll(ReplaceAllRequest replaceAllRequest, Continuation<? super Unit> $completion) {
        return replaceAll$suspendImpl(this, replaceAllRequest, $completion);
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object replaceAllFromSource(QueueBuildRequest queueBuildRequest, Continuation<? super Unit> $completion) {
        return replaceAllFromSource$suspendImpl(this, queueBuildRequest, $completion);
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object replacePreparedFromSource(QueueBuildRequest queueBuildRequest, PreparedQueueFromSourceResult preparedQueueFromSourceResult, Continuation<? super Unit> $completion) {
        return replacePreparedFromSource$suspendImpl(this, queueBuildRequest, preparedQueueFromSourceResult, $completion);
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object seekTo(int index, Continuation<? super Unit> $completion) {
        return seekTo$suspendImpl(this, index, $completion);
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object setLoopPlayback(boolean enabled, Continuation<? super Unit> $completion) {
        return setLoopPlayback$suspendImpl(this, enabled, $completion);
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object setPlaybackMode(PlaybackMode playbackMode, Continuation<? super Unit> $completion) {
        return setPlaybackMode$suspendImpl(this, playbackMode, $completion);
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object setRepeatMode(RepeatMode repeatMode, Continuation<? super Unit> $completion) {
        return setRepeatMode$suspendImpl(this, repeatMode, $completion);
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object shuffle(boolean enabled, Continuation<? super Unit> $completion) {
        return shuffle$suspendImpl(this, enabled, $completion);
    }

    /**
     * Synchronous. Throws IllegalStateException when the object is destroyed. Returns false on
     * counter overflow, the same as shuffle being off.
     */
    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public boolean shuffleEnabled() {
        // Same counted pattern as isEmpty, with the shuffle state returned as a raw byte and
        // lifted to a boolean.
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.report(StringFormatter.format(this, " call counter would overflow"));
                return false;
            }
            if (this.callCounter.compareAndSet(count, 1L + count)) {
                byte rawValue;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    rawValue = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playqueue_shuffle_enabled(clonedHandle, uniffiRustCallStatus);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = this.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return ffiConverterBoolean.lift(rawValue);
            }
        }
        ErrorLog.report(StringFormatter.format(this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.format(this, " object has already been destroyed"));
    }

    /**
     * Asks the native side for a new reference to the same object. Each queue call passes this
     * clone to its native method instead of the owned handle.
     */
    public final long uniffiCloneHandle() {
        try {
            // A NoHandle object has handle 0 and nothing to clone, so this throws
            // InternalException before any native call. Queue methods reach this only after taking
            // a count, and their finally blocks give the count back.
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_playqueue(this.handle, uniffiRustCallStatus);
            // The null-status handler checks the clone call; if it throws, no clone is returned
            // and the caller's finally block still runs.
            Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
            return clonedHandle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // cn.lormetro.android.core.ffi.PlayQueueInterface
    public Object updatePlaybackPosition(double position, Continuation<? super Unit> $completion) {
        // Bridges the interface method to the static implementation that lowers the position and
        // starts the future.
        return updatePlaybackPosition$suspendImpl(this, position, $completion);
    }

    // Public forwarders to the future helpers above, under the names the merged lambda classes of
    // unnamed call (EndpointManager holds its own the same way).
    public static Unit pollPlayNext(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        // Forwards to the buffer-variant poll, since the playNext future yields a buffer rather
        // than nothing.
        return playNextPoll(future, uniffiRustFutureContinuationCallback, callbackData);
    }

    public static Unit pollReplacePreparedFromSource(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        // Forwards to the void poll helper, since the replacePreparedFromSource future carries no
        // value.
        return replacePreparedFromSourcePoll(future, uniffiRustFutureContinuationCallback, callbackData);
    }

    public static Unit pollInsertNext(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        // Forwards to the void poll helper for the insertNext future.
        return insertNextPoll(future, uniffiRustFutureContinuationCallback, callbackData);
    }

    public static Unit pollSetLoopPlayback(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        // Forwards to the void poll helper for the setLoopPlayback future.
        return setLoopPlaybackPoll(future, uniffiRustFutureContinuationCallback, callbackData);
    }

    public static Unit pollPrevious(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        // Like pollPlayNext, this uses the buffer-variant poll, because previous resolves to an
        // optional QueueItem.
        return previousPoll(future, uniffiRustFutureContinuationCallback, callbackData);
    }

    public static Unit pollSetPlaybackMode(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        // Forwards to the void poll helper for the setPlaybackMode future.
        return setPlaybackModePoll(future, uniffiRustFutureContinuationCallback, callbackData);
    }

    public static Unit pollShuffle(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        // Forwards to the void poll helper for the shuffle future.
        return shufflePoll(future, uniffiRustFutureContinuationCallback, callbackData);
    }

    public static Unit pollInsertNextMany(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        // Forwards to the void poll helper for the insertNextMany future.
        return insertNextManyPoll(future, uniffiRustFutureContinuationCallback, callbackData);
    }

    // Rethrows the throwable unchanged without declaring its checked type.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown as is. The declared RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees the path end; the method never actually returns.
        throw (T) thrown;
    }
}
