/*
 * Wraps a native cache-manager object reached through the UniffiLib bindings, exposing six
 * asynchronous operations and a helper that runs code with a handle. Each asynchronous operation
 * follows one pattern: atomically raise callCounter, clone the native handle, start a Rust future
 * with the clone, lower the counter, then pass the future to uniffiRustCallAsync with four
 * callbacks that poll, complete, free and lift the result. callCounter starts at 1 for the
 * object's own reference, and destroy drops that reference once. Whichever decrement reaches zero
 * calls clean() on the Cleanable registered with a UniffiCleanAction for the handle. On a
 * destroyed object or a saturated counter, calls report through ErrorLog and return null instead
 * of throwing.
 */
package cn.lormetro.android.core.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;
import kotlin.ULong;
import kotlin.Unit;

public class CacheManager implements Disposable, AutoCloseable, CacheManagerInterface
{

    public static final Companion Companion = new Companion(null);

    /**
     * Native handle owned by this wrapper; 0 marks a NoHandle instance, which uniffiCloneHandle
     * rejects and UniffiCleanAction skips.
     */
    private final long handle;

    /**
     * Null for NoHandle instances, so every zero-counter path checks for null before calling
     * clean().
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Guards destroy so the initial reference held in callCounter is dropped at most once, however
     * many times destroy or close are called.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);

    /**
     * Starts at 1 for the object's own reference, and each call in progress adds one. Example: an
     * idle object holds 1, a call raises it to 2 and its finally brings it back to 1. If destroy
     * runs during that call, the count goes from 2 to 1, and the call's finally then reaches 0 and
     * cleans.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);

    public CacheManager(UniffiWithHandle noHandle, long handle) {
        this.handle = handle;
        // UniffiCleanAction holds only the long handle, not this wrapper; the returned Cleanable
        // is what the zero-counter paths call clean() on.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(this.handle));
    }

    public final long getHandle() {
        return this.handle;
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Builds a placeholder with no native object: handle 0 and no Cleanable, so uniffiCloneHandle
     * throws InternalException and nothing is ever cleaned.
     */
    public CacheManager(NoHandle noHandle) {
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Poll step for clear: forwards the poll to the RustBuffer-returning native future, passing
     * the callback and continuation handle through unchanged.
     */
    private static final Unit clear$lambda$1(long $future, UniffiRustFutureContinuationCallback uniffiCallback, long uniffiContinuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer($future, uniffiCallback, uniffiContinuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Takes the finished RustBuffer result from the future; failures are written into _status
     * rather than thrown here.
     */
    private static final RustBuffer.ByValue clear$lambda$2(long $future, UniffiRustCallStatus _status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer($future, _status);
    }

    /**
     * Free step: releases the native future once uniffiRustCallAsync is done with it.
     */
    private static final Unit clear$lambda$3(long $future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer($future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the RustBuffer result of clear into a CacheStats value.
     */
    private static final CacheStats clear$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterTypeCacheStats.INSTANCE.lift(it);
    }

    /**
     * Returns null after reporting through ErrorLog if the object is destroyed or the counter is
     * at its limit. It never throws for those cases.
     */
    public static Object clear$suspendImpl(CacheManager cacheManager, Continuation cancellationFlag) {
        // Retry until the call counter is raised; a counter of zero means the object is destroyed
        while (true) {
            long counter = cacheManager.callCounter.get();
            if (counter == 0) {
                break;
            }
            // Raising past Long.MAX_VALUE would wrap to a negative count and break the zero test,
            // so the call is refused instead.
            if (counter == Long.MAX_VALUE) {
                String str2 = cacheManager.getClass().getSimpleName() + " call counter would overflow";
                ErrorLog.allowBackgroundRecovery(str2);
                return null;
            }
            // compareAndSet fails if another thread changed the count since the read, including a
            // destroy that lowered it. The loop then rereads, and a count that has reached 0
            // leaves the loop for the destroyed report.
            if (cacheManager.callCounter.compareAndSet(counter, 1 + counter)) {
                long futureHandle;
                try {
                    // A fresh clone of the handle, not this.handle itself, is given to the Rust
                    // method.
                    long jUniffiCloneHandle = cacheManager.uniffiCloneHandle();
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_cachemanager_clear(jUniffiCloneHandle);
                } finally {
                    // The count is lowered whether or not cloning or starting the future threw.
                    // Reaching 0 here means destroy ran while this call held the count, so this
                    // call is the one that frees the object.
                    if (cacheManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable it2 = cacheManager.cleanable;
                        if (it2 != null) {
                            it2.clean();
                        }
                    }
                }
                // The count is already lowered at this point. It covers only the clone and the
                // start of the future, not the wait inside uniffiRustCallAsync.
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle, CacheManager::clear$lambda$1, CacheManager::clear$lambda$2, CacheManager::clear$lambda$3, CacheManager::clear$lambda$4, LormetroException.ErrorHandler, cancellationFlag);
            }
        }
        // Reached only after the loop reads a count of 0, which happens once destroy has run and
        // every call in progress has finished.
        String str = cacheManager.getClass().getSimpleName() + " object has already been destroyed";
        ErrorLog.allowBackgroundRecovery(str);
        return null;
    }

    private static final Unit clearStreamAudio$lambda$1(long $future, UniffiRustFutureContinuationCallback uniffiCallback, long uniffiContinuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer($future, uniffiCallback, uniffiContinuationHandle);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue clearStreamAudio$lambda$2(long $future, UniffiRustCallStatus _status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer($future, _status);
    }

    private static final Unit clearStreamAudio$lambda$3(long $future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer($future);
        return Unit.INSTANCE;
    }

    /**
     * The stream-audio clear result is also lifted as CacheStats, the same as clear.
     */
    private static final CacheStats clearStreamAudio$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterTypeCacheStats.INSTANCE.lift(it);
    }

    /**
     * Uses the same counter protocol as clear$suspendImpl but starts the clear_stream_audio Rust
     * method. It returns null after an ErrorLog report if the object is destroyed or the count is
     * saturated.
     */
    public static Object clearStreamAudio$suspendImpl(CacheManager cacheManager, Continuation cancellationFlag) {
        while (true) {
            long counter = cacheManager.callCounter.get();
            if (counter == 0) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                String str2 = cacheManager.getClass().getSimpleName() + " call counter would overflow";
                ErrorLog.allowBackgroundRecovery(str2);
                return null;
            }
            if (cacheManager.callCounter.compareAndSet(counter, 1 + counter)) {
                long futureHandle;
                try {
                    long jUniffiCloneHandle = cacheManager.uniffiCloneHandle();
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_cachemanager_clear_stream_audio(jUniffiCloneHandle);
                } finally {
                    if (cacheManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable it2 = cacheManager.cleanable;
                        if (it2 != null) {
                            it2.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle, CacheManager::clearStreamAudio$lambda$1, CacheManager::clearStreamAudio$lambda$2, CacheManager::clearStreamAudio$lambda$3, CacheManager::clearStreamAudio$lambda$4, LormetroException.ErrorHandler, cancellationFlag);
            }
        }
        String str = cacheManager.getClass().getSimpleName() + " object has already been destroyed";
        ErrorLog.allowBackgroundRecovery(str);
        return null;
    }

    /**
     * Uses the same counter protocol, but the Rust method returns a u64. Its helpers below
     * therefore use the u64 poll, complete and free calls rather than the RustBuffer ones.
     */
    public static Object enforceStreamAudioQuota_I7RO_PI$suspendImpl(CacheManager cacheManager, Continuation cancellationFlag) {
        while (true) {
            long counter = cacheManager.callCounter.get();
            if (counter == 0) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                String str2 = cacheManager.getClass().getSimpleName() + " call counter would overflow";
                ErrorLog.allowBackgroundRecovery(str2);
                return null;
            }
            if (cacheManager.callCounter.compareAndSet(counter, 1 + counter)) {
                long jUniffi_lormetro_ffi_fn_method_cachemanager_enforce_stream_audio_quota;
                try {
                    long jUniffiCloneHandle = cacheManager.uniffiCloneHandle();
                    jUniffi_lormetro_ffi_fn_method_cachemanager_enforce_stream_audio_quota = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_cachemanager_enforce_stream_audio_quota(jUniffiCloneHandle);
                } finally {
                    if (cacheManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable it2 = cacheManager.cleanable;
                        if (it2 != null) {
                            it2.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(jUniffi_lormetro_ffi_fn_method_cachemanager_enforce_stream_audio_quota, CacheManager::enforceStreamAudioQuota$lambda$1, CacheManager::enforceStreamAudioQuota$lambda$2, CacheManager::enforceStreamAudioQuota$lambda$3, CacheManager::enforceStreamAudioQuota$lambda$4, LormetroException.ErrorHandler, cancellationFlag);
            }
        }
        String str = cacheManager.getClass().getSimpleName() + " object has already been destroyed";
        ErrorLog.allowBackgroundRecovery(str);
        return null;
    }

    private static final Unit enforceStreamAudioQuota$lambda$1(long $future, UniffiRustFutureContinuationCallback uniffiCallback, long uniffiContinuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_u64($future, uniffiCallback, uniffiContinuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Yields the raw 64-bit result as a long instead of a buffer.
     */
    private static final long enforceStreamAudioQuota$lambda$2(long $future, UniffiRustCallStatus _status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_u64($future, _status);
    }

    private static final Unit enforceStreamAudioQuota$lambda$3(long $future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_u64($future);
        return Unit.INSTANCE;
    }

    /**
     * Passes the raw long through FfiConverterULong and boxes it, so the caller receives an
     * unsigned Kotlin ULong.
     */
    private static final ULong enforceStreamAudioQuota$lambda$4(long it) {
        return UnsignedBoxes.boxULong(FfiConverterULong.INSTANCE.liftValue(it));
    }

    private static final Unit getStats$lambda$1(long $future, UniffiRustFutureContinuationCallback uniffiCallback, long uniffiContinuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer($future, uniffiCallback, uniffiContinuationHandle);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue getStats$lambda$2(long $future, UniffiRustCallStatus _status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer($future, _status);
    }

    private static final Unit getStats$lambda$3(long $future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer($future);
        return Unit.INSTANCE;
    }

    private static final CacheStats getStats$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterTypeCacheStats.INSTANCE.lift(it);
    }

    /**
     * Uses the same counter protocol as the other async methods, starting the get_stats Rust
     * method and lifting CacheStats.
     */
    public static Object getStats$suspendImpl(CacheManager cacheManager, Continuation cancellationFlag) {
        while (true) {
            long counter = cacheManager.callCounter.get();
            if (counter == 0) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                String str2 = cacheManager.getClass().getSimpleName() + " call counter would overflow";
                ErrorLog.allowBackgroundRecovery(str2);
                return null;
            }
            if (cacheManager.callCounter.compareAndSet(counter, 1 + counter)) {
                long futureHandle;
                try {
                    long jUniffiCloneHandle = cacheManager.uniffiCloneHandle();
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_cachemanager_get_stats(jUniffiCloneHandle);
                } finally {
                    if (cacheManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable it2 = cacheManager.cleanable;
                        if (it2 != null) {
                            it2.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle, CacheManager::getStats$lambda$1, CacheManager::getStats$lambda$2, CacheManager::getStats$lambda$3, CacheManager::getStats$lambda$4, LormetroException.ErrorHandler, cancellationFlag);
            }
        }
        String str = cacheManager.getClass().getSimpleName() + " object has already been destroyed";
        ErrorLog.allowBackgroundRecovery(str);
        return null;
    }

    private static final Unit getStreamAudioStats$lambda$1(long $future, UniffiRustFutureContinuationCallback uniffiCallback, long uniffiContinuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer($future, uniffiCallback, uniffiContinuationHandle);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue getStreamAudioStats$lambda$2(long $future, UniffiRustCallStatus _status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer($future, _status);
    }

    private static final Unit getStreamAudioStats$lambda$3(long $future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer($future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the stream-audio statistics into the same CacheStats type used for the whole cache.
     */
    private static final CacheStats getStreamAudioStats$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterTypeCacheStats.INSTANCE.lift(it);
    }

    public static Object getStreamAudioStats$suspendImpl(CacheManager cacheManager, Continuation cancellationFlag) {
        while (true) {
            long counter = cacheManager.callCounter.get();
            if (counter == 0) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                String str2 = cacheManager.getClass().getSimpleName() + " call counter would overflow";
                ErrorLog.allowBackgroundRecovery(str2);
                return null;
            }
            if (cacheManager.callCounter.compareAndSet(counter, 1 + counter)) {
                long futureHandle;
                try {
                    long jUniffiCloneHandle = cacheManager.uniffiCloneHandle();
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_cachemanager_get_stream_audio_stats(jUniffiCloneHandle);
                } finally {
                    if (cacheManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable it2 = cacheManager.cleanable;
                        if (it2 != null) {
                            it2.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle, CacheManager::getStreamAudioStats$lambda$1, CacheManager::getStreamAudioStats$lambda$2, CacheManager::getStreamAudioStats$lambda$3, CacheManager::getStreamAudioStats$lambda$4, LormetroException.ErrorHandler, cancellationFlag);
            }
        }
        String str = cacheManager.getClass().getSimpleName() + " object has already been destroyed";
        ErrorLog.allowBackgroundRecovery(str);
        return null;
    }

    private static final Unit lookupStreamAudioFileUrl$lambda$1(long $future, UniffiRustFutureContinuationCallback uniffiCallback, long uniffiContinuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer($future, uniffiCallback, uniffiContinuationHandle);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue lookupStreamAudioFileUrl$lambda$2(long $future, UniffiRustCallStatus _status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer($future, _status);
    }

    private static final Unit lookupStreamAudioFileUrl$lambda$3(long $future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer($future);
        return Unit.INSTANCE;
    }

    private static final String lookupStreamAudioFileUrl$lambda$4(RustBuffer.ByValue it) {
        return FfiConverterOptionalString.INSTANCE.lift(it);
    }

    /**
     * entryId and variant are lowered into Rust strings inside the try, after the count is raised,
     * so a conversion failure still lowers the count in finally.
     */
    public static Object lookupStreamAudioFileUrl$suspendImpl(CacheManager cacheManager, String entryId, String variant, Continuation cancellationFlag) {
        while (true) {
            long counter = cacheManager.callCounter.get();
            if (counter == 0) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                String str2 = cacheManager.getClass().getSimpleName() + " call counter would overflow";
                ErrorLog.allowBackgroundRecovery(str2);
                return null;
            }
            if (cacheManager.callCounter.compareAndSet(counter, 1 + counter)) {
                long futureHandle;
                try {
                    long jUniffiCloneHandle = cacheManager.uniffiCloneHandle();
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_cachemanager_lookup_stream_audio_file_url(jUniffiCloneHandle, FfiConverterString.INSTANCE.lower(entryId), FfiConverterString.INSTANCE.lower(variant));
                } finally {
                    if (cacheManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable it2 = cacheManager.cleanable;
                        if (it2 != null) {
                            it2.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle, CacheManager::lookupStreamAudioFileUrl$lambda$1, CacheManager::lookupStreamAudioFileUrl$lambda$2, CacheManager::lookupStreamAudioFileUrl$lambda$3, CacheManager::lookupStreamAudioFileUrl$lambda$4, LormetroException.ErrorHandler, cancellationFlag);
            }
        }
        String str = cacheManager.getClass().getSimpleName() + " object has already been destroyed";
        ErrorLog.allowBackgroundRecovery(str);
        return null;
    }

    /**
     * Each interface method delegates to its static suspendImpl, passing this and the caller's
     * continuation unchanged.
     */
    @Override
    public Object clear(Continuation continuation) {
        return clear$suspendImpl(this, continuation);
    }

    @Override
    public Object clearStreamAudio(Continuation continuation) {
        return clearStreamAudio$suspendImpl(this, continuation);
    }

    @Override
    public Object enforceStreamAudioQuota_I7RO_PI(Continuation continuation) {
        return enforceStreamAudioQuota_I7RO_PI$suspendImpl(this, continuation);
    }

    @Override
    public Object getStats(Continuation continuation) {
        return getStats$suspendImpl(this, continuation);
    }

    @Override
    public Object getStreamAudioStats(Continuation continuation) {
        return getStreamAudioStats$suspendImpl(this, continuation);
    }

    @Override
    public Object lookupStreamAudioFileUrl(String str, String str2, Continuation continuation) {
        return lookupStreamAudioFileUrl$suspendImpl(this, str, str2, continuation);
    }

    /**
     * Runs block with a cloned handle boxed as a Long and returns its result. Unlike the async
     * methods, the count stays raised for the whole block, so the last decrement cannot reach 0
     * and free the object while block runs. Returns null after an ErrorLog report on a destroyed
     * or saturated object.
     */
    public final <R> R callWithHandle$app(Function1 block) {
        // Retry until the call counter is raised; a counter of zero means the object is destroyed
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                String str2 = getClass().getSimpleName() + " call counter would overflow";
                ErrorLog.allowBackgroundRecovery(str2);
                return null;
            }
            if (this.callCounter.compareAndSet(counter, 1 + counter)) {
                try {
                    return (R) block.invoke(Long.valueOf(uniffiCloneHandle()));
                } finally {
                    // An exception from block or from the clone still lowers the count here, and
                    // may trigger the deferred clean.
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable it = this.cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
            }
        }
        String str = getClass().getSimpleName() + " object has already been destroyed";
        ErrorLog.allowBackgroundRecovery(str);
        return null;
    }

    @Override
    public void destroy() {
        // Only the first call gets past this check; later destroy or close calls return without
        // touching the counter.
        if (!this.wasDestroyed.compareAndSet(false, true)) {
            return;
        }
        // Drops the reference the counter started with. If calls are in progress, the count stays
        // above 0 and the last of them cleans instead.
        boolean zEquals = this.callCounter.decrementAndGet() == 0;
        if (zEquals) {
            UniffiCleaner.Cleanable it = this.cleanable;
            if (it != null) {
                it.clean();
            }
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    /**
     * Asks the native side for a new handle to the same object, then checks the status the clone
     * call wrote before returning the new handle.
     */
    public final long uniffiCloneHandle() {
        try {
            long jUniffi_lormetro_ffi_fn_clone_cachemanager;
            // A NoHandle instance has no native object to clone.
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();
            jUniffi_lormetro_ffi_fn_clone_cachemanager = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_cachemanager(this.handle, _status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, _status);
            return jUniffi_lormetro_ffi_fn_clone_cachemanager;
        } catch (Throwable thrown) {
            // Every throwable, including the InternalException above, is rethrown as it is,
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Frees the native object for a captured handle. It keeps only the long value, so it holds no
     * reference to the wrapper.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // Handle 0 means there is no native object to free.
            if (this.handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_cachemanager(this.handle, _status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, _status);
        }
    }

    /**
     * Holds no state; the marker constructor only forwards to the private one, which builds the
     * single Companion instance in the static field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
