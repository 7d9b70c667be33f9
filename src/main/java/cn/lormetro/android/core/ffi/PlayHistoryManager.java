/*
 * Wraps a Rust-side play history object reached through a native handle and exposes three
 * asynchronous queries: two return lists of records and one returns a stats snapshot. Each call
 * raises callCounter, clones the handle for the Rust call, then lowers the counter again. destroy
 * lowers the object's own starting count of one. Whichever of these brings the counter to zero
 * runs the cleanable, which is registered with UniffiCleanAction to free the Rust object. Each
 * async method passes four FFI steps (poll, complete, free, lift) to uniffiRustCallAsync, which
 * suspends on the continuation.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.UInt;
import kotlin.Unit;

public class PlayHistoryManager implements Disposable, AutoCloseable, PlayHistoryManagerInterface {
    public static final PlayHistoryManager.Companion Companion = new PlayHistoryManager.Companion(null);
    /**
     * Native handle of the Rust object. The value 0 marks an instance built with NoHandle:
     * uniffiCloneHandle refuses it, and no cleaner registration exists for it.
     */
    private final long handle;
    /**
     * Registration of UniffiCleanAction with the shared cleaner, cleaned once the counter reaches
     * zero. It is null for NoHandle instances, which is why every clean() is guarded by a null
     * check.
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Set by the first destroy only. The compare-and-set makes later destroy or close calls
     * no-ops, so the object's own count is dropped exactly once.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Starts at 1 for the object itself, and each call in progress adds 1; zero means destroyed,
     * and no new call may start. Example: an idle object holds 1 and a call raises it to 2. A
     * destroy during that call lowers it to 1 without cleaning. The call's finally block then
     * lowers it to 0 and cleans.
     */
    private final AtomicLong callCounter;
    public static final int $stable = 8;

    public PlayHistoryManager(UniffiWithHandle withHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = handle;
        // The clean action captures only the handle value, not this wrapper.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new PlayHistoryManager.UniffiCleanAction(handle));
    }

    /**
     * Frees the Rust object for one handle value. A zero handle is skipped, so no free call is
     * made for it.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            long currentHandle = handle;
            if (currentHandle != 0) {
                UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_playhistorymanager(currentHandle, status);
                // The status filled in by the free call is checked with the null error handler
                // rather than a typed one.
                Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
            }
        }
    }

    @Override // cn.lormetro.android.core.ffi.Disposable
    public void destroy() {
        // Only the first destroy passes the compare-and-set and gives up the object's own count.
        // With no call in progress this takes the counter from 1 to 0 and cleans now; otherwise
        // the last call to finish does the cleaning.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    @Override // java.lang.AutoCloseable
    public synchronized void close() {
        destroy();
    }

    @Override // cn.lormetro.android.core.ffi.PlayHistoryManagerInterface
    public Object listRecentlyPlayed_HqaIMu8(String key, String optionalKey, UInt optionalCount, Continuation continuation) {
        return listRecentlyPlayed_HqaIMu8$suspendImpl(this, key, optionalKey, optionalCount, continuation);
    }

    @Override // cn.lormetro.android.core.ffi.PlayHistoryManagerInterface
    public Object listHistory_HqaIMu8(String key, String optionalKey, UInt optionalCount, Continuation continuation) {
        return listHistory_HqaIMu8$suspendImpl(this, key, optionalKey, optionalCount, continuation);
    }

    @Override // cn.lormetro.android.core.ffi.PlayHistoryManagerInterface
    public Object getStats(String key, String optionalKey, Continuation continuation) {
        return getStats$suspendImpl(this, key, optionalKey, continuation);
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    /**
     * Builds a placeholder with handle 0 and no cleanable. destroy only changes the flag and
     * counter. Any method needing the handle fails inside uniffiCloneHandle, and the finally
     * blocks still restore the counter.
     */
    public PlayHistoryManager(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * The four listRecentlyPlayed steps, in the order uniffiRustCallAsync takes them: poll the
     * future with the given callback and its data, complete it into a result buffer while filling
     * the call status, free the future, and lift the buffer.
     */
    private static final Unit listRecentlyPlayed_HqaIMu8$lambda$1(long futureHandle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(futureHandle, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue listRecentlyPlayed_HqaIMu8$lambda$2(long futureHandle, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(futureHandle, uniffiRustCallStatus);
    }

    private static final Unit listRecentlyPlayed_HqaIMu8$lambda$3(long futureHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(futureHandle);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the buffer through the sequence converter into a List of RecentlyPlayedItemRecord
     * values; the cast is unchecked.
     */
    private static final List listRecentlyPlayed_HqaIMu8$lambda$4(RustBuffer.ByValue buffer) {
        return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeRecentlyPlayedItemRecord.INSTANCE).lift(buffer);
    }

    /**
     * Public static entry points that map one-to-one onto the private step lambdas and need no
     * instance.
     */
    public static RustBuffer.ByValue completeListRecentlyPlayed(long futureHandle, UniffiRustCallStatus uniffiRustCallStatus) {
        return listRecentlyPlayed_HqaIMu8$lambda$2(futureHandle, uniffiRustCallStatus);
    }

    public static Unit freeListRecentlyPlayed(long futureHandle) {
        return listRecentlyPlayed_HqaIMu8$lambda$3(futureHandle);
    }

    public static List liftListRecentlyPlayed(RustBuffer.ByValue buffer) {
        return listRecentlyPlayed_HqaIMu8$lambda$4(buffer);
    }

    public static Unit pollListRecentlyPlayed(long futureHandle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return listRecentlyPlayed_HqaIMu8$lambda$1(futureHandle, callback, callbackData);
    }

    /**
     * Starts the Rust call and suspends on continuation. Throws IllegalStateException if the object
     * is destroyed (count 0); logs and returns null if the counter is at Long.MAX_VALUE.
     */
    public static Object listRecentlyPlayed_HqaIMu8$suspendImpl(final PlayHistoryManager playHistoryManager, String key, String optionalKey, UInt optionalCount, Continuation continuation) {
        // Loops until the compare-and-set wins, so a counter changed by another thread between get
        // and set is simply read again.
        while (true) {
            long count = playHistoryManager.callCounter.get();
            if (count == 0) {
                break;
            }
            // Long.MAX_VALUE is refused because count + 1 would wrap around to Long.MIN_VALUE.
            if (count == Long.MAX_VALUE) {
                ErrorLog.error(playHistoryManager.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (playHistoryManager.callCounter.compareAndSet(count, count + 1)) {
                long futureHandle;
                try {
                    // The count is held only while the handle is cloned and the future is created.
                    // The cloned handle travels with the call, so the wrapper can be destroyed
                    // while the future still runs. key goes through the string converter; the two
                    // optional arguments are lowered into RustBuffers.
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playhistorymanager_list_recently_played(playHistoryManager.uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(key), ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower(optionalKey), ((FfiConverterRustBuffer) FfiConverterOptionalUInt.INSTANCE).lower(optionalCount));
                } finally {
                    // Drops this call's count even if cloning or lowering throws. If destroy ran
                    // in the meantime, this decrement reaches 0 and this call performs the
                    // cleanup.
                    if (playHistoryManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playHistoryManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Suspends on continuation until the Rust future finishes; error statuses are
                // handled by LormetroException.ErrorHandler.
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle, PlayHistoryManager::listRecentlyPlayed_HqaIMu8$lambda$1, PlayHistoryManager::listRecentlyPlayed_HqaIMu8$lambda$2, PlayHistoryManager::listRecentlyPlayed_HqaIMu8$lambda$3, PlayHistoryManager::listRecentlyPlayed_HqaIMu8$lambda$4, LormetroException.ErrorHandler, continuation);
            }
        }
        // Reached only through the break on count 0, after destroy and all calls have given up
        // their counts.
        throw new IllegalStateException(playHistoryManager.getClass().getSimpleName() + " object has already been destroyed");
    }

    private static final Unit listHistory_HqaIMu8$lambda$1(long futureHandle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(futureHandle, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue listHistory_HqaIMu8$lambda$2(long futureHandle, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(futureHandle, uniffiRustCallStatus);
    }

    private static final Unit listHistory_HqaIMu8$lambda$3(long futureHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(futureHandle);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the list_history result into a List of PlayHistoryEntryRecord values; the cast is
     * unchecked.
     */
    private static final List listHistory_HqaIMu8$lambda$4(RustBuffer.ByValue buffer) {
        return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypePlayHistoryEntryRecord.INSTANCE).lift(buffer);
    }

    public static RustBuffer.ByValue completeListHistory(long futureHandle, UniffiRustCallStatus uniffiRustCallStatus) {
        return listHistory_HqaIMu8$lambda$2(futureHandle, uniffiRustCallStatus);
    }

    public static Unit freeListHistory(long futureHandle) {
        return listHistory_HqaIMu8$lambda$3(futureHandle);
    }

    public static List liftListHistory(RustBuffer.ByValue buffer) {
        return listHistory_HqaIMu8$lambda$4(buffer);
    }

    public static Unit pollListHistory(long futureHandle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return listHistory_HqaIMu8$lambda$1(futureHandle, callback, callbackData);
    }

    public static Object listHistory_HqaIMu8$suspendImpl(final PlayHistoryManager playHistoryManager, String key, String optionalKey, UInt optionalCount, Continuation continuation) {
        // Same counting rules as listRecentlyPlayed: refuse at 0, refuse at Long.MAX_VALUE, and
        // hold one count only while the future is created.
        while (true) {
            long count = playHistoryManager.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.error(playHistoryManager.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (playHistoryManager.callCounter.compareAndSet(count, count + 1)) {
                long futureHandle;
                try {
                    // Arguments are lowered exactly as for listRecentlyPlayed; only the Rust
                    // method and the lifted record type differ.
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playhistorymanager_list_history(playHistoryManager.uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(key), ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower(optionalKey), ((FfiConverterRustBuffer) FfiConverterOptionalUInt.INSTANCE).lower(optionalCount));
                } finally {
                    if (playHistoryManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playHistoryManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle, PlayHistoryManager::listHistory_HqaIMu8$lambda$1, PlayHistoryManager::listHistory_HqaIMu8$lambda$2, PlayHistoryManager::listHistory_HqaIMu8$lambda$3, PlayHistoryManager::listHistory_HqaIMu8$lambda$4, LormetroException.ErrorHandler, continuation);
            }
        }
        throw new IllegalStateException(playHistoryManager.getClass().getSimpleName() + " object has already been destroyed");
    }

    private static final Unit getStats$lambda$1(long futureHandle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(futureHandle, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue getStats$lambda$2(long futureHandle, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(futureHandle, uniffiRustCallStatus);
    }

    private static final Unit getStats$lambda$3(long futureHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(futureHandle);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the single result buffer into one PlaybackStatsSnapshotRecord instead of a list.
     */
    private static final PlaybackStatsSnapshotRecord getStats$lambda$4(RustBuffer.ByValue buffer) {
        return (PlaybackStatsSnapshotRecord) ((FfiConverterRustBuffer) FfiConverterTypePlaybackStatsSnapshotRecord.INSTANCE).lift(buffer);
    }

    public static RustBuffer.ByValue completeStats(long futureHandle, UniffiRustCallStatus uniffiRustCallStatus) {
        return getStats$lambda$2(futureHandle, uniffiRustCallStatus);
    }

    public static Unit freeStats(long futureHandle) {
        return getStats$lambda$3(futureHandle);
    }

    public static PlaybackStatsSnapshotRecord liftStats(RustBuffer.ByValue buffer) {
        return getStats$lambda$4(buffer);
    }

    public static Unit pollStats(long futureHandle, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return getStats$lambda$1(futureHandle, callback, callbackData);
    }

    public static Object getStats$suspendImpl(final PlayHistoryManager playHistoryManager, String key, String optionalKey, Continuation continuation) {
        // Same counting rules again, but with no count argument.
        while (true) {
            long count = playHistoryManager.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.error(playHistoryManager.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (playHistoryManager.callCounter.compareAndSet(count, count + 1)) {
                long futureHandle;
                try {
                    // Only key and optionalKey are lowered here.
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playhistorymanager_get_stats(playHistoryManager.uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(key), ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower(optionalKey));
                } finally {
                    if (playHistoryManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playHistoryManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle, PlayHistoryManager::getStats$lambda$1, PlayHistoryManager::getStats$lambda$2, PlayHistoryManager::getStats$lambda$3, PlayHistoryManager::getStats$lambda$4, LormetroException.ErrorHandler, continuation);
            }
        }
        throw new IllegalStateException(playHistoryManager.getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Runs action with a cloned handle while holding a count. Unlike the async methods, the count
     * is held until action returns or throws. Throws IllegalStateException if destroyed; logs and
     * returns null if the counter would overflow.
     */
    public final <R> R callWithHandle$app(Function1 action) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.error(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (this.callCounter.compareAndSet(count, count + 1)) {
                try {
                    // A destroy that runs during action finds the counter above 1, so the cleanup
                    // is deferred to this finally block.
                    return (R) action.invoke(uniffiCloneHandle());
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
    }

    public final long uniffiCloneHandle() {
        try {
            // NoHandle instances hold 0 and have nothing to clone.
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Each call yields a new handle from the clone function, and the async methods pass it
            // straight into one Rust call.
            long uniffi_lormetro_ffi_fn_clone_playhistorymanager = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_playhistorymanager(this.handle, status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
            return uniffi_lormetro_ffi_fn_clone_playhistorymanager;
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, including the InternalException above,
            // instead of wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
