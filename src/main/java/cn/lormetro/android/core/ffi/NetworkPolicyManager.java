/*
 * Wraps a native network policy object that is reached through a long handle. It forwards
 * cost-class updates and reads, one-time playback authorization and two asynchronous policy
 * evaluations to UniffiLib native functions. Each call claims a reference by raising callCounter
 * with compare-and-set, passes a freshly cloned handle, and releases the reference in a finally
 * block. The counter starts at 1 for the object's own reference, which destroy or close gives up
 * once. Whichever release brings the count to 0 calls clean() on the cleanable registered with a
 * UniffiCleanAction for the handle, and later calls find 0 and throw IllegalStateException.
 */
package cn.lormetro.android.core.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public class NetworkPolicyManager implements Disposable, AutoCloseable, NetworkPolicyManagerInterface
{
    /**
     * The companion has no members; its marker constructor only delegates to the private one.
     */
    public static final NetworkPolicyManager.Companion Companion = new NetworkPolicyManager.Companion(null);
    /**
     * Registered for this object together with a UniffiCleanAction in the handle constructor, and
     * null for NoHandle objects. Every release path null-checks it before calling clean().
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Live reference count: 1 for the object itself plus one for each call in progress. Zero means
     * the object is destroyed and no further call may start.
     */
    private final AtomicLong callCounter;
    /**
     * Native handle. It is 0 for an object built from NoHandle.
     */
    private final long handle;
    /**
     * Flips once from false to true in destroy, so the object's own reference is released only
     * once however often destroy or close runs.
     */
    private final AtomicBoolean wasDestroyed;
    public static final int $stable = 8;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Frees the native handle through the library's free function. It holds only the long handle,
     * not the manager instance.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler;
            // A zero handle has nothing native behind it, so the action returns without calling
            // the free function.
            if (this.handle == 0L) {
                return;
            }
            uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_networkpolicymanager(this.handle, _status);
            // The free call's status is checked with the null error handler rather than
            // LormetroException's handler.
            Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
        }
    }

    /**
     * Stores the handle and registers the clean action for it. The counter starts at 1, the
     * object's own reference, which only destroy gives back.
     */
    public NetworkPolicyManager(UniffiWithHandle withHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(this.handle));
    }

    /**
     * This poll, complete and free trio is handed to uniffiRustCallAsync for the background
     * evaluation. It calls the same rust_buffer future functions as the playback trio, so the two
     * evaluations differ only in their lift step.
     */
    private static Unit pollBackgroundRustFuture(long rustFuture, UniffiRustFutureContinuationCallback continuation,
            long continuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, continuationHandle);
        return Unit.INSTANCE;
    }

    private static RustBuffer.ByValue completeBackgroundRustFuture(long rustFuture, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status);
    }

    private static Unit freeBackgroundRustFuture(long rustFuture) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
        return Unit.INSTANCE;
    }

    /**
     * Turns the completed buffer into a BackgroundTransferPolicyDecision with that type's
     * converter; the cast depends on the converter producing that type.
     */
    private static BackgroundTransferPolicyDecision liftBackgroundTransferDecision(RustBuffer.ByValue lhs) {
        FfiConverterRustBuffer converter;
        converter = FfiConverterTypeBackgroundTransferPolicyDecision.INSTANCE;
        Object lifted = converter.lift(lhs);
        return (BackgroundTransferPolicyDecision) lifted;
    }

    @Override // cn.lormetro.android.core.ffi.NetworkPolicyManagerInterface
    public void updateCurrentNetworkCostClass(NetworkCostClass costClass) {
        // Reads the count, checks it for 0 and for overflow, then tries compare-and-set. A failed
        // compare-and-set means another thread changed the count, so the loop retries with the new
        // value.
        while (true) {
            long dec = this.callCounter.get();
            if (dec == 0)
                break;
            // At Long.MAX_VALUE, adding 1 would wrap to Long.MIN_VALUE. The call is logged and
            // skipped without reaching native code.
            if (dec == Long.MAX_VALUE) {
                ErrorLog.reportError(getClass().getSimpleName()+" call counter would overflow");
                return;
            }
            // Example: an idle, live object at 1 goes to 2 while this call runs, then back to 1 in
            // the finally block.
            if (this.callCounter.compareAndSet(dec, 1 + dec)) {
                try {
                    // Each native call gets its own clone rather than this.handle.
                    long uniffiCloneHandle = uniffiCloneHandle();
                    LormetroException.ErrorHandler errorHandler = LormetroException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    FfiConverterRustBuffer converter = FfiConverterTypeNetworkCostClass.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_networkpolicymanager_update_current_network_cost_class(uniffiCloneHandle,
                            converter.lower(costClass), status);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    // If destroy ran while this call was in flight, the sequence is 2 during the
                    // call, 1 after destroy, and 0 here, so this thread calls clean().
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        // Reached only when the counter was zero. The caller gets a log entry and an
        // IllegalStateException.
        ErrorLog.reportError(getClass().getSimpleName()+" object has already been destroyed");
        throw new IllegalStateException(getClass().getSimpleName()+" object has already been destroyed");
    }

    @Override // cn.lormetro.android.core.ffi.NetworkPolicyManagerInterface
    public void grantOneTimeRemotePlaybackAuthorization() {
        while (true) {
            long dec = this.callCounter.get();
            if (dec == 0)
                break;
            if (dec == Long.MAX_VALUE) {
                ErrorLog.reportError(getClass().getSimpleName()+" call counter would overflow");
                return;
            }
            // Same claim and release pattern as updateCurrentNetworkCostClass, with no argument to
            // lower.
            if (this.callCounter.compareAndSet(dec, 1 + dec)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    LormetroException.ErrorHandler errorHandler = LormetroException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_networkpolicymanager_grant_one_time_remote_playback_authorization(uniffiCloneHandle,
                            status);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        ErrorLog.reportError(getClass().getSimpleName()+" object has already been destroyed");
        throw new IllegalStateException(getClass().getSimpleName()+" object has already been destroyed");
    }

    @Override // cn.lormetro.android.core.ffi.NetworkPolicyManagerInterface
    public NetworkCostClass currentNetworkCostClass() {
        // The converter is fetched before the loop because it is only used for the lift after the
        // reference has been released.
        FfiConverterRustBuffer converter = FfiConverterTypeNetworkCostClass.INSTANCE;
        while (true) {
            long dec = this.callCounter.get();
            if (dec == 0)
                break;
            if (dec == Long.MAX_VALUE) {
                ErrorLog.reportError(getClass().getSimpleName()+" call counter would overflow");
                // Overflow logs and returns null (a destroyed object throws instead), so callers
                // must accept a null cost class.
                return null;
            }
            if (this.callCounter.compareAndSet(dec, 1 + dec)) {
                RustBuffer.ByValue _result;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    LormetroException.ErrorHandler errorHandler = LormetroException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    _result = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_networkpolicymanager_current_network_cost_class(uniffiCloneHandle,
                            status);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                // Lifting runs after finally has released the reference and uses only the returned
                // buffer. If the status check throws, finally still releases and this line is not
                // reached.
                return (NetworkCostClass)converter.lift(_result);
            }
        }
        ErrorLog.reportError(getClass().getSimpleName()+" object has already been destroyed");
        throw new IllegalStateException(getClass().getSimpleName()+" object has already been destroyed");
    }

    private static Unit pollPlaybackRustFuture(long rustFuture, UniffiRustFutureContinuationCallback continuation,
            long continuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, continuationHandle);
        return Unit.INSTANCE;
    }

    private static RustBuffer.ByValue completePlaybackRustFuture(long rustFuture, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status);
    }

    private static Unit freePlaybackRustFuture(long rustFuture) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
        return Unit.INSTANCE;
    }

    /**
     * Playback counterpart of the background lift, producing a PlaybackTransferPolicyDecision.
     */
    private static PlaybackTransferPolicyDecision liftPlaybackTransferDecision(RustBuffer.ByValue lhs) {
        FfiConverterRustBuffer converter;
        converter = FfiConverterTypePlaybackTransferPolicyDecision.INSTANCE;
        Object lifted = converter.lift(lhs);
        return (PlaybackTransferPolicyDecision) lifted;
    }

    @Override // cn.lormetro.android.core.ffi.NetworkPolicyManagerInterface
    public Object evaluatePlayback(PlaybackTransferPolicyRequest playbackRequest, Continuation continuation) {
        while (true) {
            long dec = this.callCounter.get();
            if (dec == 0)
                break;
            if (dec == Long.MAX_VALUE) {
                ErrorLog.reportError(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            // The native method returns a future handle instead of a result. The finally block
            // releases the reference as soon as that handle exists, before the future is polled.
            if (this.callCounter.compareAndSet(dec, 1 + dec)) {
                long futureHandle;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    FfiConverterRustBuffer converter = FfiConverterTypePlaybackTransferPolicyRequest.INSTANCE;
                    // Starting the future takes no status object; the error handler is passed to
                    // uniffiRustCallAsync instead.
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_networkpolicymanager_evaluate_playback(uniffiCloneHandle,
                            converter.lower(playbackRequest));
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                // Drives the future with the playback helpers and reports errors through
                // LormetroException's handler. This throws IllegalStateException instead if the
                // object is destroyed, and returns null if the counter would overflow.
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle,
                        NetworkPolicyManager::pollPlaybackRustFuture,
                        NetworkPolicyManager::completePlaybackRustFuture,
                        NetworkPolicyManager::freePlaybackRustFuture,
                        NetworkPolicyManager::liftPlaybackTransferDecision,
                        LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.reportError(getClass().getSimpleName() + " object has already been destroyed");
        throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
    }

    @Override // cn.lormetro.android.core.ffi.NetworkPolicyManagerInterface
    public Object evaluateBackgroundDownloads(NetworkCostClass costClass, Continuation continuation) {
        while (true) {
            long dec = this.callCounter.get();
            if (dec == 0)
                break;
            if (dec == Long.MAX_VALUE) {
                ErrorLog.reportError(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (this.callCounter.compareAndSet(dec, 1 + dec)) {
                long futureHandle;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    FfiConverterRustBuffer converter = FfiConverterTypeNetworkCostClass.INSTANCE;
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_networkpolicymanager_evaluate_background_downloads(uniffiCloneHandle,
                            converter.lower(costClass));
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                // Same flow as evaluatePlayback, using the background trio and lift to produce a
                // BackgroundTransferPolicyDecision. Overflow returns null and a destroyed object
                // throws.
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle,
                        NetworkPolicyManager::pollBackgroundRustFuture,
                        NetworkPolicyManager::completeBackgroundRustFuture,
                        NetworkPolicyManager::freeBackgroundRustFuture,
                        NetworkPolicyManager::liftBackgroundTransferDecision,
                        LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.reportError(getClass().getSimpleName() + " object has already been destroyed");
        throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Runs block with a cloned handle while holding a counted reference. The counter is released
     * even if block throws. This throws IllegalStateException if the object is destroyed and
     * returns null if the counter would overflow.
     */
    public final <R> R callWithHandle$app(Function1 block) {
        while (true) {
            long dec = this.callCounter.get();
            if (dec == 0)
                break;
            if (dec == Long.MAX_VALUE) {
                ErrorLog.reportError(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (this.callCounter.compareAndSet(dec, 1 + dec)) {
                try {
                    // The cloned handle reaches block boxed as a Long, and block's result is cast
                    // to R without a check.
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
            }
        }
        ErrorLog.reportError(getClass().getSimpleName() + " object has already been destroyed");
        throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    /**
     * Builds an object with no native side: handle 0 and no cleanable. Releases therefore never
     * call clean(), and any method that reaches uniffiCloneHandle fails with InternalException.
     */
    public NetworkPolicyManager(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Asks the native library for a clone of the handle and checks the status with the null error
     * handler. Each caller passes the clone to exactly one native method.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle != 0L) {
                UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus _status = new UniffiRustCallStatus();
                long clonedHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_networkpolicymanager(this.handle, _status);
                Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                return clonedHandle;
            }
            // A NoHandle object has no handle to clone.
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
        } catch (Throwable thrown) {
            // Any throwable, including InternalException and whatever the status check raises, is
            // rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        // Only the first destroy passes compareAndSet and releases the object's own reference.
        // With no call running, the count goes from 1 to 0 and clean() runs here. With one call
        // running, it goes from 2 to 1 and that call's finally block cleans.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) cleanable.clean();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so a caller can write throw sneakyThrow(x), but it
        // never returns normally.
        throw (T) thrown;
    }

}
