/*
 * Wraps a native discovery object, reached through a long handle, as synchronous methods
 * (classifyProbeResponse, getState, localSubnet, pause, resume) and coroutine-style start, stop
 * and subscribe. Each method takes a reference on callCounter in a compare-and-set loop, clones
 * the handle for the native call, and then releases the reference. The count starts at 1 for the
 * object itself, and destroy or close drops that one. Whichever release brings the count to zero
 * runs the cleanable, which frees the native handle through UniffiCleanAction. The async methods
 * release their reference as soon as the native future exists, then drive it through the static
 * poll, complete, free and lift bridges.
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

/**
 * 设备发现服务。
 *
 * 纯本地运算（[`Self::classify_probe_response`]、[`Self::get_state`]、
 * [`Self::pause`]、[`Self::resume`]、[`Self::local_subnet`]）保持同步。
 */
public class Discovery implements Disposable, AutoCloseable, DiscoveryInterface {
    public static final Discovery.Companion Companion = new Discovery.Companion(null);
    public static final int $stable;
    /**
     * Set once by destroy, so the initial reference is released at most one time however often
     * destroy or close is called.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Counts live references: 1 for the object itself plus one per call in progress. Zero means
     * the native object has been or is being freed, and every method then throws
     * IllegalStateException.
     */
    private final AtomicLong callCounter;
    /**
     * Native handle; 0 marks an object built with NoHandle, which uniffiCloneHandle refuses and
     * UniffiCleanAction skips.
     */
    private final long handle;
    /**
     * Null only for NoHandle objects; running it frees the native handle, and the code here runs
     * it only from a release that takes callCounter to zero.
     */
    private final UniffiCleaner.Cleanable cleanable;

    static {
        $stable = 8;
    }

    public Discovery(UniffiWithHandle withHandle, long handle) {
        wasDestroyed = new AtomicBoolean(false);
        callCounter = new AtomicLong(1L);
        this.handle = handle;
        // Registers this object with the shared cleaner, giving it an action that frees handle;
        // the returned cleanable is what the last release runs.
        cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Public bridges used as method references for uniffiRustCallAsync; each forwards to the
     * matching private lambda. This one frees the native void future created by start.
     */
    public static Unit freeStart(long future) {
        return start$lambda$3(future);
    }

    /**
     * Frees the u64 future created by subscribe.
     */
    public static Unit freeSubscribe(long future) {
        return subscribe$lambda$3(future);
    }

    /**
     * Frees the void future created by stop.
     */
    public static Unit freeStop(long future) {
        return stop$lambda$3(future);
    }

    /**
     * Lift for a void result: the input is ignored and Unit is returned.
     */
    public static Unit liftStart(Unit unit) {
        return start$lambda$4(unit);
    }

    /**
     * Collects the outcome of the finished start future into status.
     */
    public static Unit completeStart(long future, UniffiRustCallStatus status) {
        return start$lambda$2(future, status);
    }

    /**
     * Asks the native stop future to report progress through callback, handing callbackData back
     * to it.
     */
    public static Unit pollStop(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return stop$lambda$1(future, callback, callbackData);
    }

    /**
     * Returns the raw 64-bit subscribe result and fills status; liftSubscribe later turns that
     * value into a DiscoverySubscriptionHandle.
     */
    public static long completeSubscribe(long future, UniffiRustCallStatus status) {
        return subscribe$lambda$2(future, status);
    }

    public static Unit completeStop(long future, UniffiRustCallStatus status) {
        return stop$lambda$2(future, status);
    }

    /**
     * Poll bridge for the subscribe future, using the u64 variant.
     */
    public static Unit pollSubscribe(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return subscribe$lambda$1(future, callback, callbackData);
    }

    public static Unit liftStop(Unit unit) {
        return stop$lambda$4(unit);
    }

    /**
     * Poll bridge for the start future, using the void variant.
     */
    public static Unit pollStart(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return start$lambda$1(future, callback, callbackData);
    }

    /**
     * The start bridges use the void variants of the native future functions because start yields
     * no value.
     */
    private static final Unit start$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Writes the future's final status into status and produces nothing else.
     */
    private static final Unit start$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    /**
     * Releases the native future once the await is finished with it.
     */
    private static final Unit start$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * Nothing to convert for a void future.
     */
    private static final Unit start$lambda$4(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Holds a call reference only while the native method creates the future, and releases it
     * before awaiting. The method receives its own cloned handle, so the future does not rely on
     * this reference. After logging, throws IllegalStateException when the object is destroyed and
     * returns null when the counter is saturated.
     */
    public static Object start$suspendImpl(Discovery discovery, DiscoveryConfig config, Continuation continuation) {
        // Same reference-counting loop as callWithHandle$app, written out here so the reference
        // can be dropped before the await instead of after it.
        while (true) {
            long get = discovery.callCounter.get();
            // A count of 0 means the object is destroyed; leave the loop and throw below.
            if (get == 0L) {
                break;
            }
            // One more increment would wrap the count to a negative value, so this path logs and
            // returns null instead of starting the call.
            if (get == Long.MAX_VALUE) {
                ErrorLog.error(discovery.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            // If another thread changed the count since the read, the compare-and-set fails and
            // the loop retries. Example: it reads 2, another call moves the count to 3, this CAS
            // fails, and the next pass reads 3 and stores 4.
            if (discovery.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_lormetro_ffi_fn_method_discovery_start;
                try {
                    // The native method receives a separate cloned handle, not this.handle.
                    long uniffiCloneHandle = discovery.uniffiCloneHandle();
                    uniffi_lormetro_ffi_fn_method_discovery_start = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_discovery_start(uniffiCloneHandle,
                            ((FfiConverterRustBuffer) FfiConverterTypeDiscoveryConfig.INSTANCE).lower((Object) config));
                } finally {
                    // The release sits in finally, so a failing clone or lowering still gives the
                    // reference back. If destroy ran in the meantime, this release reaches zero
                    // and frees the native object.
                    if (discovery.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = discovery.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Awaits the future outside the counted region. Errors in the completion status
                // are mapped through LormetroException.ErrorHandler.
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_discovery_start,
                        Discovery::pollStart, Discovery::completeStart, Discovery::freeStart, Discovery::liftStart,
                        LormetroException.ErrorHandler, continuation);
                // A suspension marker goes back to the coroutine machinery unchanged; any
                // completed result becomes Unit, because start returns nothing.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only when the count was 0: the object was destroyed or fully released.
        ErrorLog.error(discovery.getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(discovery.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Stop bridges match the start ones except for the future they serve; stop also yields no
     * value.
     */
    private static final Unit stop$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Fills status with the outcome of the stop future.
     */
    private static final Unit stop$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    /**
     * Frees the stop future after the await.
     */
    private static final Unit stop$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit stop$lambda$4(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Same counted pattern as start$suspendImpl, with no arguments to lower.
     */
    public static Object stop$suspendImpl(Discovery discovery, Continuation continuation) {
        while (true) {
            long get = discovery.callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                ErrorLog.error(discovery.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            // Compare-and-set retry as in start; on success this call holds one reference until
            // the finally below.
            if (discovery.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_lormetro_ffi_fn_method_discovery_stop;
                try {
                    long uniffiCloneHandle = discovery.uniffiCloneHandle();
                    uniffi_lormetro_ffi_fn_method_discovery_stop = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_discovery_stop(uniffiCloneHandle);
                } finally {
                    // If this release takes the count to zero, the native object is freed here,
                    // while the stop future keeps its own cloned handle.
                    if (discovery.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = discovery.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // As in start, the wait happens only after the reference is released.
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_discovery_stop,
                        Discovery::pollStop, Discovery::completeStop, Discovery::freeStop, Discovery::liftStop,
                        LormetroException.ErrorHandler, continuation);
                // Suspension marker passed through; a finished stop becomes Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        // The destroyed path logs before throwing, the same way the other methods do.
        ErrorLog.error(discovery.getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(discovery.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Subscribe bridges use the u64 variants because the native future yields a 64-bit
     * subscription value.
     */
    private static final Unit subscribe$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_u64(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Returns the completed value directly, unlike the void bridges.
     */
    private static final long subscribe$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_u64(future, status);
    }

    /**
     * Frees the u64 future after the await.
     */
    private static final Unit subscribe$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_u64(future);
        return Unit.INSTANCE;
    }

    /**
     * Converts the raw 64-bit value into a DiscoverySubscriptionHandle through its converter.
     */
    private static final DiscoverySubscriptionHandle subscribe$lambda$4(long value) {
        return FfiConverterTypeDiscoverySubscriptionHandle.INSTANCE.lift(value);
    }

    /**
     * Lowers the listener, the mask and the optional platform string inside the counted region, so
     * every conversion finishes before the reference is released.
     */
    public static Object subscribe$suspendImpl(Discovery discovery, SdkDiscoveryEventListener listener, int eventTypeMask,
            String platform, Continuation continuation) {
        while (true) {
            long get = discovery.callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                ErrorLog.error(discovery.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (discovery.callCounter.compareAndSet(get, 1L + get)) {
                long uniffi_lormetro_ffi_fn_method_discovery_subscribe;
                try {
                    long uniffiCloneHandle = discovery.uniffiCloneHandle();
                    // platform goes through the optional-string converter, so null is an accepted
                    // value here.
                    uniffi_lormetro_ffi_fn_method_discovery_subscribe = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_discovery_subscribe(uniffiCloneHandle,
                            FfiConverterTypeSdkDiscoveryEventListener.INSTANCE.lower(listener),
                            FfiConverterInt.INSTANCE.lower(eventTypeMask),
                            ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower((Object) platform));
                } finally {
                    // Same release rule as start and stop: the last release to reach zero runs the
                    // cleanable.
                    if (discovery.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = discovery.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Unlike start and stop, the result is returned as is, because the lifted
                // DiscoverySubscriptionHandle is the value the caller awaits.
                return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_discovery_subscribe,
                        Discovery::pollSubscribe, Discovery::completeSubscribe, Discovery::freeSubscribe, Discovery::liftSubscribe,
                        LormetroException.ErrorHandler, continuation);
            }
        }
        // A destroyed object cannot subscribe; no native call is made.
        ErrorLog.error(discovery.getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(discovery.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Public bridge to the subscribe lift, used as a method reference in subscribe$suspendImpl.
     */
    public static DiscoverySubscriptionHandle liftSubscribe(long value) {
        return subscribe$lambda$4(value);
    }

    /**
     * Runs block with a freshly cloned handle while the counter keeps the object alive, and
     * returns the block's result. Throws IllegalStateException when destroyed; returns null when
     * the counter is saturated.
     */
    public final <R> R callWithHandle$app(Function1 block) {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        while (true) {
            long get = callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                ErrorLog.error(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(get, 1L + get)) {
                // Now we can safely do the method call without the handle being freed concurrently.
                try {
                    // The block receives a fresh clone of the handle, never the stored handle
                    // itself; its result is cast to R without a check.
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    // This decrement always matches the increment we performed above.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        // Reached only after reading a count of 0.
        ErrorLog.error(getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Synchronous call: lowers request, calls native code with a fresh clone and a new status, and
     * checks status with UniffiNullRustCallStatusErrorHandler, unlike pause and resume, which use
     * LormetroException.ErrorHandler.
     */
    @Override
    public ProbeClassificationResult classifyProbeResponse(ProbeClassificationRequest request) {
        FfiConverterTypeProbeClassificationResult converter = FfiConverterTypeProbeClassificationResult.INSTANCE;
        while (true) {
            long get = callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                ErrorLog.error(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(get, 1L + get)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_discovery_classify_probe_response(uniffiCloneHandle,
                            ((FfiConverterRustBuffer) FfiConverterTypeProbeClassificationRequest.INSTANCE)
                            .lower((Object) request), status);
                    // The status check runs inside the counted region, so a failure there still
                    // passes through finally and releases the reference.
                    Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifting runs after the reference is released; it reads only the returned buffer,
                // not the handle.
                return (ProbeClassificationResult) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        ErrorLog.error(getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Supports try-with-resources; it only delegates to destroy, which tolerates repeat calls.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    /**
     * Disconnect the object from the underlying Rust object.
     *
     * It can be called more than once, but once called, interacting with the object fails.
     */
    @Override
    public void destroy() {
        // Only allow a single call to this method; this decrement matches the initial count of 1.
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            // Reached only by the first destroy, and only when no call is in progress; otherwise
            // the last running call frees the object. Example: with a count of 3 and two calls
            // running, destroy makes it 2, the calls bring it to 1 and then 0, and the second of
            // them runs clean.
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    /**
     * Null for objects built with NoHandle.
     */
    public final UniffiCleaner.Cleanable getCleanable() {
        return cleanable;
    }

    /**
     * Returns the stored handle itself, not a clone.
     */
    public final long getHandle() {
        return handle;
    }

    /**
     * Same synchronous pattern as classifyProbeResponse, with no argument to lower.
     */
    @Override
    public DiscoveryState getState() {
        FfiConverterTypeDiscoveryState converter = FfiConverterTypeDiscoveryState.INSTANCE;
        while (true) {
            long get = callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                ErrorLog.error(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(get, 1L + get)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_discovery_get_state(uniffiCloneHandle,
                            status);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The buffer is lifted into a single DiscoveryState after the release.
                return (DiscoveryState) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        ErrorLog.error(getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Lifted through the optional-string converter, so an absent subnet comes back as null.
     */
    @Override
    public String localSubnet() {
        FfiConverterOptionalString converter = FfiConverterOptionalString.INSTANCE;
        while (true) {
            long get = callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                ErrorLog.error(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(get, 1L + get)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_discovery_local_subnet(uniffiCloneHandle,
                            status);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Converts the returned buffer after the reference has been given back.
                return (String) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        ErrorLog.error(getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Errors reported in status are checked through LormetroException.ErrorHandler. On a saturated
     * counter it logs and returns without calling native code.
     */
    @Override
    public void pause() {
        while (true) {
            long get = callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                ErrorLog.error(getClass().getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(get, 1L + get)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    LormetroException.ErrorHandler handler = LormetroException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_discovery_pause(uniffiCloneHandle, status);
                    // Checked before the finally releases the reference, so a failed pause still
                    // leaves the count balanced.
                    Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        ErrorLog.error(getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Same as pause but with the native resume entry point, the same error handler and the same
     * early return on a saturated counter.
     */
    @Override
    public void resume() {
        while (true) {
            long get = callCounter.get();
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                ErrorLog.error(getClass().getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(get, 1L + get)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    LormetroException.ErrorHandler handler = LormetroException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // No value comes back; only status reports the outcome.
                    UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_discovery_resume(uniffiCloneHandle, status);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        ErrorLog.error(getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Forwards to the static implementation, which takes the instance explicitly.
     */
    @Override
    public Object start(DiscoveryConfig config, Continuation continuation) {
        return start$suspendImpl(this, config, continuation);
    }

    /**
     * Forwards to stop$suspendImpl with this instance.
     */
    @Override
    public Object stop(Continuation continuation) {
        return stop$suspendImpl(this, continuation);
    }

    /**
     * Forwards all arguments unchanged to subscribe$suspendImpl.
     */
    @Override
    public Object subscribe(SdkDiscoveryEventListener listener, int eventTypeMask, String platform,
            Continuation continuation) {
        return subscribe$suspendImpl(this, listener, eventTypeMask, platform, continuation);
    }

    /**
     * Asks native code for a second handle to the same object, so each call gets its own handle
     * while this.handle stays with the cleanable.
     */
    public final long uniffiCloneHandle() {
        try {
            // A NoHandle object is rejected here instead of passing 0 to native code.
            if (handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long uniffi_lormetro_ffi_fn_clone_discovery = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_discovery(handle,
                    status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
            return uniffi_lormetro_ffi_fn_clone_discovery;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * This constructor can be used to instantiate a fake object. Any attempt to actually
     * use an object constructed this way will fail as there is no connected Rust object.
     */
    public Discovery(NoHandle noHandle) {
        wasDestroyed = new AtomicBoolean(false);
        callCounter = new AtomicLong(1L);
        // Handle 0 and no cleanable: uniffiCloneHandle throws on use, and a count reaching zero
        // frees nothing.
        this.handle = 0L;
        cleanable = null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T lets the compiler treat the throw as unchecked; at runtime the original
        // throwable is thrown as it is.
        throw (T) thrown;
    }

    /**
     * Stateless holder; the marker constructor ignores its argument and calls the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Cleanup action given to the cleaner. It holds only the long handle, so it keeps no reference
     * to the Discovery it frees.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A zero handle has no native object behind it.
            if (handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_discovery(handle, status);
            // A failure to free shows up through this status check, which uses the null error
            // handler.
            Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
        }
    }
}
