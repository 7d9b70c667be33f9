/*
 * Wraps a native Rust object behind a long handle and exposes its five async operations as
 * Kotlin-style suspend calls. Each operation reserves a slot on callCounter, clones the handle,
 * starts a native future with the lowered arguments, and releases the slot. It then passes the
 * future handle to uniffiRustCallAsync together with four static functions (poll, complete, free,
 * lift or discard), reached through the access$ forwarders. callCounter and cleanable are shared
 * by every call and by destroy: the native object is freed exactly when the counter first reaches
 * 0, whether that happens in destroy or in a call's release step.
 */
package cn.lormetro.android.core.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class CustomApiProvider implements Disposable, AutoCloseable, CustomApiProviderInterface {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Set by the first destroy call, so the object's own reference on callCounter is dropped at
     * most once and later destroy or close calls change nothing.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Starts at 1 for the object's own reference and rises by one for each call that is starting;
     * 0 means the native object has been freed and no new call may start. For example, a fresh
     * object holds 1, a starting call raises it to 2 and lowers it back to 1, and destroy then
     * takes it to 0.
     */
    private final AtomicLong callCounter;
    /**
     * 0 only for an instance built with the NoHandle constructor; UniffiCleanAction and
     * uniffiCloneHandle both test for that value.
     */
    private final long handle;
    /**
     * null for the NoHandle instance, so the null checks before clean() matter there; otherwise
     * clean() is run by whichever decrement brings callCounter to 0.
     */
    private final UniffiCleaner.Cleanable cleanable;

    public CustomApiProvider(UniffiWithHandle withHandle, long handle) {
        wasDestroyed = new AtomicBoolean(false);
        callCounter = new AtomicLong(1L);
        this.handle = handle;
        cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Builds an instance with no native object: each operation fails inside uniffiCloneHandle with
     * InternalException, and destroy only sets the flag because there is nothing to clean.
     */
    public CustomApiProvider(NoHandle noHandle) {
        wasDestroyed = new AtomicBoolean(false);
        callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * The access$ methods forward to private static helpers so they can be passed as method
     * references to uniffiRustCallAsync; each async method passes a matching set of four.
     */
    public static Unit access$confirmLyricsPoll(long handle, UniffiRustFutureContinuationCallback callback,
            long continuationHandle) {
        return confirmLyricsPoll(handle, callback, continuationHandle);
    }

    public static RustBuffer.ByValue access$configSnapshotComplete(long handle, UniffiRustCallStatus status) {
        return configSnapshotComplete(handle, status);
    }

    public static Unit access$testLyricApiPoll(long handle, UniffiRustFutureContinuationCallback callback,
            long continuationHandle) {
        return testLyricApiPoll(handle, callback, continuationHandle);
    }

    public static CustomApiTestResult access$testLyricApiLift(RustBuffer.ByValue byValue) {
        return testLyricApiLift(byValue);
    }

    public static CustomApiConfigSnapshot access$configSnapshotLift(RustBuffer.ByValue byValue) {
        return configSnapshotLift(byValue);
    }

    public static Unit access$testCoverApiFree(long handle) {
        return testCoverApiFree(handle);
    }

    public static Unit access$testCoverApiPoll(long handle, UniffiRustFutureContinuationCallback callback,
            long continuationHandle) {
        return testCoverApiPoll(handle, callback, continuationHandle);
    }

    /**
     * confirmLyrics returns nothing, so its helpers use the _void future functions; the other four
     * operations use the rust_buffer variants because their results come back as a buffer that a
     * converter lifts.
     */
    private static final Unit confirmLyricsPoll(long handle, UniffiRustFutureContinuationCallback callback,
            long continuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(handle, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    private static final Unit confirmLyricsComplete(long handle, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(handle, status);
        return Unit.INSTANCE;
    }

    private static final Unit confirmLyricsFree(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(handle);
        return Unit.INSTANCE;
    }

    /**
     * Fills the lift slot for the void future: the completed value is ignored and Unit is
     * returned.
     */
    private static final Unit confirmLyricsDiscard(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Runs confirmLyrics under the slot protocol. It logs and returns null if the counter is full,
     * and logs and throws IllegalStateException if the object is destroyed.
     */
    public static Object confirmLyrics$suspendImpl(CustomApiProvider provider, CustomLyricConfirmRequest request,
            Continuation continuation) {
        // Reserve a call slot so the native object cannot be freed while the call is being started.
        while (true) {
            long count = provider.callCounter.get();
            // Zero means destroy and every earlier call have finished and the native object is
            // gone, so retrying cannot succeed.
            if (count == 0L) {
                break;
            }
            // Incrementing Long.MAX_VALUE would wrap to a negative count, so the call logs and
            // returns null without starting anything.
            if (count == Long.MAX_VALUE) {
                ErrorLog.error(provider.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            // The compareAndSet fails if another thread changed the count after get; the loop then
            // rereads it. For example, if two callers both read 1, one moves it to 2 and the other
            // retries, reads 2 and moves it to 3.
            if (provider.callCounter.compareAndSet(count, count + 1L)) {
                long futureHandle;
                try {
                    // The clone is taken while the slot is held, so destroy cannot free the handle
                    // between reading it and cloning it.
                    long clonedHandle = provider.uniffiCloneHandle();
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_customapiprovider_confirm_lyrics(
                            clonedHandle, FfiConverterTypeCustomLyricConfirmRequest.INSTANCE.lower(request));
                } finally {
                    // Runs even if cloning or lowering throws, so the slot is always returned. If
                    // destroy ran during the call, this decrement is the one that reaches 0 and
                    // frees the object: 2, then 1 after destroy, then 0 here.
                    if (provider.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = provider.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The slot covers only starting the future; waiting for it uses only futureHandle,
                // so destroy may free the provider while the future is still running.
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle,
                        CustomApiProvider::access$confirmLyricsPoll, CustomApiProvider::access$confirmLyricsComplete, CustomApiProvider::access$confirmLyricsFree, CustomApiProvider::access$confirmLyricsDiscard, LormetroException.ErrorHandler, continuation);
                // The suspension marker is passed through so the caller's coroutine suspends;
                // otherwise the finished void call yields Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        // This is reached only when the count was 0. The object was destroyed, so the call logs
        // and throws IllegalStateException instead of starting.
        ErrorLog.error(provider.getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(provider.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    public static RustBuffer.ByValue access$testLyricConfirmApiComplete(long handle, UniffiRustCallStatus status) {
        return testLyricConfirmApiComplete(handle, status);
    }

    public static Unit access$testLyricConfirmApiPoll(long handle, UniffiRustFutureContinuationCallback callback,
            long continuationHandle) {
        return testLyricConfirmApiPoll(handle, callback, continuationHandle);
    }

    private static final Unit configSnapshotPoll(long handle, UniffiRustFutureContinuationCallback callback,
            long continuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(handle, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue configSnapshotComplete(long handle, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(handle, status);
    }

    private static final Unit configSnapshotFree(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    private static final CustomApiConfigSnapshot configSnapshotLift(RustBuffer.ByValue byValue) {
        return (CustomApiConfigSnapshot) FfiConverterTypeCustomApiConfigSnapshot.INSTANCE.lift(byValue);
    }

    /**
     * Same slot protocol as confirmLyrics, with no arguments; the buffer from the future is lifted
     * into a CustomApiConfigSnapshot.
     */
    public static Object getConfigSnapshot$suspendImpl(CustomApiProvider provider, Continuation continuation) {
        while (true) {
            long count = provider.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.error(provider.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (provider.callCounter.compareAndSet(count, count + 1L)) {
                long futureHandle;
                try {
                    long clonedHandle = provider.uniffiCloneHandle();
                    futureHandle = UniffiLib.INSTANCE
                            .uniffi_lormetro_ffi_fn_method_customapiprovider_get_config_snapshot(clonedHandle);
                } finally {
                    if (provider.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = provider.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Returns either the suspension marker or the lifted snapshot, unchanged from
                // uniffiRustCallAsync.
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle,
                        CustomApiProvider::access$configSnapshotPoll, CustomApiProvider::access$configSnapshotComplete, CustomApiProvider::access$configSnapshotFree, CustomApiProvider::access$configSnapshotLift, LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.error(provider.getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(provider.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    public static RustBuffer.ByValue access$testCoverApiComplete(long handle, UniffiRustCallStatus status) {
        return testCoverApiComplete(handle, status);
    }

    public static Unit access$confirmLyricsFree(long handle) {
        return confirmLyricsFree(handle);
    }

    public static Unit access$configSnapshotFree(long handle) {
        return configSnapshotFree(handle);
    }

    public static Unit access$confirmLyricsDiscard(Unit unit) {
        return confirmLyricsDiscard(unit);
    }

    public static CustomApiTestResult access$testCoverApiLift(RustBuffer.ByValue byValue) {
        return testCoverApiLift(byValue);
    }

    public static Unit access$testLyricConfirmApiFree(long handle) {
        return testLyricConfirmApiFree(handle);
    }

    public static Unit access$testLyricApiFree(long handle) {
        return testLyricApiFree(handle);
    }

    public static Unit access$confirmLyricsComplete(long handle, UniffiRustCallStatus status) {
        return confirmLyricsComplete(handle, status);
    }

    private static final Unit testCoverApiPoll(long handle, UniffiRustFutureContinuationCallback callback,
            long continuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(handle, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue testCoverApiComplete(long handle, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(handle, status);
    }

    private static final Unit testCoverApiFree(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    private static final CustomApiTestResult testCoverApiLift(RustBuffer.ByValue byValue) {
        return (CustomApiTestResult) FfiConverterTypeCustomApiTestResult.INSTANCE.lift(byValue);
    }

    /**
     * Same slot protocol; first is lowered as a plain string and second as an optional string, so
     * only second may be null, and the buffer is lifted into a CustomApiTestResult.
     */
    public static Object testCoverApi$suspendImpl(CustomApiProvider provider, String first, String second,
            Continuation continuation) {
        while (true) {
            long count = provider.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.error(provider.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (provider.callCounter.compareAndSet(count, count + 1L)) {
                long futureHandle;
                try {
                    long clonedHandle = provider.uniffiCloneHandle();
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_customapiprovider_test_cover_api(
                            clonedHandle, FfiConverterString.INSTANCE.lower(first),
                            FfiConverterOptionalString.INSTANCE.lower(second));
                } finally {
                    if (provider.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = provider.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle,
                        CustomApiProvider::access$testCoverApiPoll, CustomApiProvider::access$testCoverApiComplete, CustomApiProvider::access$testCoverApiFree, CustomApiProvider::access$testCoverApiLift, LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.error(provider.getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(provider.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    private static final Unit testLyricApiPoll(long handle, UniffiRustFutureContinuationCallback callback,
            long continuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(handle, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue testLyricApiComplete(long handle, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(handle, status);
    }

    private static final Unit testLyricApiFree(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    private static final CustomApiTestResult testLyricApiLift(RustBuffer.ByValue byValue) {
        return (CustomApiTestResult) FfiConverterTypeCustomApiTestResult.INSTANCE.lift(byValue);
    }

    /**
     * Same slot protocol with three strings, each lowered by the same FfiConverterString; the
     * result is lifted into a CustomApiTestResult.
     */
    public static Object testLyricApi$suspendImpl(CustomApiProvider provider, String first, String second,
            String third, Continuation continuation) {
        while (true) {
            long count = provider.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.error(provider.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (provider.callCounter.compareAndSet(count, count + 1L)) {
                long futureHandle;
                try {
                    long clonedHandle = provider.uniffiCloneHandle();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    futureHandle = uniffiLib.uniffi_lormetro_ffi_fn_method_customapiprovider_test_lyric_api(
                            clonedHandle, ffiConverterString.lower(first), ffiConverterString.lower(second),
                            ffiConverterString.lower(third));
                } finally {
                    if (provider.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = provider.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle,
                        CustomApiProvider::access$testLyricApiPoll, CustomApiProvider::access$testLyricApiComplete, CustomApiProvider::access$testLyricApiFree, CustomApiProvider::access$testLyricApiLift, LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.error(provider.getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(provider.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    private static final Unit testLyricConfirmApiPoll(long handle, UniffiRustFutureContinuationCallback callback,
            long continuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(handle, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue testLyricConfirmApiComplete(long handle, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(handle, status);
    }

    private static final Unit testLyricConfirmApiFree(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    private static final CustomApiTestResult testLyricConfirmApiLift(RustBuffer.ByValue byValue) {
        return (CustomApiTestResult) FfiConverterTypeCustomApiTestResult.INSTANCE.lift(byValue);
    }

    /**
     * Same slot protocol with four strings in order first to fourth; the result is lifted into a
     * CustomApiTestResult.
     */
    public static Object testLyricConfirmApi$suspendImpl(CustomApiProvider provider, String first, String second,
            String third, String fourth, Continuation continuation) {
        while (true) {
            long count = provider.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.error(provider.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (provider.callCounter.compareAndSet(count, count + 1L)) {
                long futureHandle;
                try {
                    long clonedHandle = provider.uniffiCloneHandle();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    futureHandle = uniffiLib.uniffi_lormetro_ffi_fn_method_customapiprovider_test_lyric_confirm_api(
                            clonedHandle, ffiConverterString.lower(first), ffiConverterString.lower(second),
                            ffiConverterString.lower(third), ffiConverterString.lower(fourth));
                } finally {
                    if (provider.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = provider.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle,
                        CustomApiProvider::access$testLyricConfirmApiPoll, CustomApiProvider::access$testLyricConfirmApiComplete, CustomApiProvider::access$testLyricConfirmApiFree, CustomApiProvider::access$testLyricConfirmApiLift, LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.error(provider.getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(provider.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    public static CustomApiTestResult access$testLyricConfirmApiLift(RustBuffer.ByValue byValue) {
        return testLyricConfirmApiLift(byValue);
    }

    public static Unit access$configSnapshotPoll(long handle, UniffiRustFutureContinuationCallback callback,
            long continuationHandle) {
        return configSnapshotPoll(handle, callback, continuationHandle);
    }

    public static RustBuffer.ByValue access$testLyricApiComplete(long handle, UniffiRustCallStatus status) {
        return testLyricApiComplete(handle, status);
    }

    /**
     * Runs block with a cloned handle and holds a call slot for the whole block, so the native
     * object cannot be freed while it runs. It throws IllegalStateException after logging if the
     * object was destroyed, and returns null after logging if the counter is full.
     */
    public final <R> R callWithHandle$app(Function1 block) {
        // Unlike the suspend methods, the slot stays held until block returns, so destroy cannot
        // free the object while block is using the handle.
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.error(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                try {
                    // block receives a fresh clone on each call; whatever block returns is cast to
                    // R without checking.
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        ErrorLog.error(getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public Object confirmLyrics(CustomLyricConfirmRequest request, Continuation continuation) {
        return confirmLyrics$suspendImpl(this, request, continuation);
    }

    @Override
    public void destroy() {
        // Only the first call gets past the compareAndSet, so the object's own reference is
        // dropped once. If calls are in flight, the count stays above 0 and the last call's
        // release step runs clean() instead.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    @Override
    public Object getConfigSnapshot(Continuation continuation) {
        return getConfigSnapshot$suspendImpl(this, continuation);
    }

    public final long getHandle() {
        return this.handle;
    }

    @Override
    public Object testCoverApi(String first, String second, Continuation continuation) {
        return testCoverApi$suspendImpl(this, first, second, continuation);
    }

    @Override
    public Object testLyricApi(String first, String second, String third, Continuation continuation) {
        return testLyricApi$suspendImpl(this, first, second, third, continuation);
    }

    @Override
    public Object testLyricConfirmApi(String first, String second, String third, String fourth,
            Continuation continuation) {
        return testLyricConfirmApi$suspendImpl(this, first, second, third, fourth, continuation);
    }

    /**
     * Each call yields a new native clone of handle; callers use it only inside a held slot.
     */
    public final long uniffiCloneHandle() {
        try {
            // The NoHandle instance has no native object to clone, so the call fails here before
            // any native call.
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_customapiprovider(this.handle, status);
            // Checks the status that the clone call filled in before the clone is returned.
            Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
            return clonedHandle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Holds only the raw handle value; run frees the native object once and does nothing for
     * handle 0.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            if (this.handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The free call reports through a fresh status, which is checked on the next line.
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_customapiprovider(this.handle, status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
        }
    }
}
