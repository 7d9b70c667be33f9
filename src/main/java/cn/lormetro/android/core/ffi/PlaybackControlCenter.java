/*
 * Wraps a native playback-control object, reached through a long handle, and exposes its
 * operations to Java and Kotlin callers. Two of those operations are synchronous calls and seven
 * start native futures. Every operation first claims a reference by raising callCounter with
 * compareAndSet. It then calls the native side with a handle from uniffiCloneHandle and drops the
 * reference in a finally block. Whichever path drops the count to zero, destroy or the last
 * operation to finish, runs the cleanable that frees the native object through UniffiCleanAction.
 * Each asynchronous operation hands its future handle to Uniffi_lormetroKt.uniffiRustCallAsync
 * together with its own poll, complete, free and lift helpers, which are the static methods in the
 * lower half of the class.
 */
package cn.lormetro.android.core.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;
import unnamed.StringFormatter;
import kotlin.Unit;

/**
 * While not destroyed, callCounter equals one plus the number of operations inside their reference
 * window. After destroy it equals just that in-flight number, so zero can only mean the native
 * object has been released.
 */
public class PlaybackControlCenter implements Disposable, AutoCloseable, PlaybackControlCenterInterface {

    public static final PlaybackControlCenter.Companion Companion = new PlaybackControlCenter.Companion(null);
    public static final int $stable = 8;

    /**
     * Native handle for this instance. Zero marks an instance built with NoHandle: for it
     * uniffiCloneHandle throws and UniffiCleanAction does nothing.
     */
    private final long handle;
    /**
     * Null only for NoHandle instances, which is why every release path checks it before calling
     * clean.
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Lets destroy give up the owner's reference at most once, so repeated destroy or close calls
     * cannot push callCounter below the number of operations still running.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    // Starts at 1 for the owner's reference; the native object is freed once it drops to 0.
    private final AtomicLong callCounter = new AtomicLong(1);

    /**
     * Registers a UniffiCleanAction for handle with the cleaner from UniffiLib, so the native
     * object is freed when the returned cleanable runs. The withHandle argument only selects this
     * overload and is not read.
     */
    public PlaybackControlCenter(UniffiWithHandle withHandle, long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Builds an instance with no native object: handle 0 and no cleanable. Release paths therefore
     * skip cleaning, and any operation fails inside uniffiCloneHandle after it has taken its
     * reference.
     */
    public PlaybackControlCenter(NoHandle noHandle) {
        this.handle = 0;
        this.cleanable = null;
    }

    public final long getHandle() {
        return this.handle;
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Asks the native side for another handle to the same object and returns it. The call status
     * is checked with the null error handler. Any throwable, including the InternalException for a
     * zero handle, leaves through sneakyThrow unchanged.
     */
    public final long uniffiCloneHandle() {
        try {
            long uniffi_lormetro_ffi_fn_clone_playbackcontrolcenter;
            // Checked before any native call, so a NoHandle instance never passes 0 to the clone
            // function.
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            uniffi_lormetro_ffi_fn_clone_playbackcontrolcenter = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_playbackcontrolcenter(this.handle, uniffiRustCallStatus);
            Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
            return uniffi_lormetro_ffi_fn_clone_playbackcontrolcenter;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable propagates as it is.
        // The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Runs function with a cloned native handle while holding a call reference, so the native
     * object cannot be freed during the call. It returns null if the overflow guard trips and
     * ErrorLog.illegalState returns; the destroyed guard throws IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    public final <R> R callWithHandle$app(Function1 function) {
        // Retries until compareAndSet wins. A failed compareAndSet means another thread changed
        // the count after it was read, so the loop reads it again instead of overwriting that
        // change.
        while (true) {
            long count = this.callCounter.get();
            // Zero means destroy already ran and every in-flight operation has finished, so the
            // native object may already be freed and no new reference may be taken.
            if (count == 0) {
                ErrorLog.illegalState(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            // Adding one to Long.MAX_VALUE would wrap to a negative count, so the loop leaves
            // through break to the overflow report instead of incrementing.
            if (count == Long.MAX_VALUE) {
                break;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    // The function receives the fresh handle from uniffiCloneHandle rather than
                    // this.handle, and its result is cast to R without a check. If cloning throws,
                    // the finally block still releases the reference.
                    return (R) function.invoke(uniffiCloneHandle());
                } finally {
                    // Example: the count starts at 1 and this call raises it to 2. If destroy runs
                    // meanwhile, the count drops to 1, and this decrement reaches 0, so the call
                    // that finishes last runs the cleanable. Without a destroy, the count just
                    // returns to 1.
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        // Reached only through the break on an overflowing count. No reference was taken, so there
        // is nothing to release.
        ErrorLog.illegalState(StringFormatter.concat(this, " call counter would overflow"));
        return null;
    }

    @Override // cn.lormetro.android.core.ffi.Disposable
    public void destroy() {
        // Only the first destroy wins the compareAndSet and releases the owner's reference. If an
        // operation still holds one, the count stays above zero, and that operation's finally
        // block does the cleaning.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    /**
     * synchronized serialises concurrent close calls only. destroy relies on wasDestroyed rather
     * than on this lock, so direct destroy calls are not blocked by it.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    /**
     * Synchronous native call: it lowers provider through its converter and checks the call status
     * with the null error handler. The reference taken by the loop is released in finally even if
     * cloning, lowering or the status check throws.
     */
    @Override // cn.lormetro.android.core.ffi.PlaybackControlCenterInterface
    public void attachHostPlaybackStateProvider(SdkHostPlaybackStateProvider provider) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                ErrorLog.illegalState(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            // Unlike callWithHandle, overflow here logs and returns without attaching anything,
            // and the caller receives no signal beyond whatever ErrorLog.illegalState does.
            if (count == Long.MAX_VALUE) {
                ErrorLog.illegalState(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    // provider is lowered only after the handle has been cloned, because Java
                    // evaluates arguments left to right. A clone failure therefore never converts
                    // the provider.
                    UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_attach_host_playback_state_provider(clonedHandle, FfiConverterTypeSdkHostPlaybackStateProvider.INSTANCE.lower(provider), uniffiRustCallStatus);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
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
    }

    @Override // cn.lormetro.android.core.ffi.PlaybackControlCenterInterface
    public void detachHostPlaybackStateProvider() {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                ErrorLog.illegalState(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.illegalState(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_detach_host_playback_state_provider(clonedHandle, uniffiRustCallStatus);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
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
    }

    /**
     * Each of these interface methods takes the Continuation of Kotlin's suspend calling
     * convention and returns whatever its static $suspendImpl counterpart returns, including null
     * when the counter would overflow. This one resolves through the HostPlaybackWindowSyncResult
     * converter.
     */
    @Override // cn.lormetro.android.core.ffi.PlaybackControlCenterInterface
    public Object confirmHostMediaSwitch(HostPlaybackSwitchEvent hostPlaybackSwitchEvent, Continuation continuation) {
        return confirmHostMediaSwitch$suspendImpl(this, hostPlaybackSwitchEvent, continuation);
    }

    /**
     * Resolves through the optional HostPlaybackRuntimeState converter rather than a plain type
     * converter.
     */
    @Override // cn.lormetro.android.core.ffi.PlaybackControlCenterInterface
    public Object hostRuntimeState(Continuation continuation) {
        return hostRuntimeState$suspendImpl(this, continuation);
    }

    /**
     * Resolves to a PlaybackControlCenterSnapshot, decoded with the same converter as snapshot and
     * resetPlaybackContext.
     */
    @Override // cn.lormetro.android.core.ffi.PlaybackControlCenterInterface
    public Object notifyHostTerminalEvent(HostPlaybackTerminalEvent hostPlaybackTerminalEvent, Continuation continuation) {
        return notifyHostTerminalEvent$suspendImpl(this, hostPlaybackTerminalEvent, continuation);
    }

    /**
     * Resolves through the optional HostPlaybackSwitchPlan converter.
     */
    @Override // cn.lormetro.android.core.ffi.PlaybackControlCenterInterface
    public Object planHostMediaSwitch(HostPlaybackSwitchCommand hostPlaybackSwitchCommand, Continuation continuation) {
        return planHostMediaSwitch$suspendImpl(this, hostPlaybackSwitchCommand, continuation);
    }

    /**
     * Resolves through the optional HostPlaybackWindow converter and takes no argument besides the
     * continuation.
     */
    @Override // cn.lormetro.android.core.ffi.PlaybackControlCenterInterface
    public Object prepareHostPlaybackWindow(Continuation continuation) {
        return prepareHostPlaybackWindow$suspendImpl(this, continuation);
    }

    /**
     * Resolves to a PlaybackControlCenterSnapshot, like snapshot and notifyHostTerminalEvent.
     */
    @Override // cn.lormetro.android.core.ffi.PlaybackControlCenterInterface
    public Object resetPlaybackContext(Continuation continuation) {
        return resetPlaybackContext$suspendImpl(this, continuation);
    }

    /**
     * The only asynchronous operation whose completion is checked with
     * UniffiNullRustCallStatusErrorHandler rather than LormetroException.ErrorHandler.
     */
    @Override // cn.lormetro.android.core.ffi.PlaybackControlCenterInterface
    public Object snapshot(Continuation continuation) {
        return snapshot$suspendImpl(this, continuation);
    }

    /**
     * Cleanup action for the cleaner. As a static nested class it holds only the long handle, not
     * the PlaybackControlCenter, so it keeps no reference to the wrapper it frees.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override // java.lang.Runnable
        public void run() {
            // A zero handle has no native object, so nothing is freed and no native call is made.
            if (this.handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            // Frees the native object. Any error status is raised by uniffiCheckCallStatus with
            // the null error handler, from inside whichever clean call ran this action.
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_playbackcontrolcenter(this.handle, uniffiRustCallStatus);
            Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        }
    }

    /**
     * Holds no state. The public constructor taking DefaultConstructorMarker only delegates to the
     * private one, and the class creates its single instance with null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * This and the other public static wrappers expose the private future helpers as method
     * references for uniffiRustCallAsync. Each forwards to its private counterpart without
     * changing arguments or result.
     */
    public static final PlaybackControlCenterSnapshot liftNotifyHostTerminalEvent(RustBuffer.ByValue value) {
        return notifyHostTerminalEventLift(value);
    }

    /**
     * Poll wrappers pass future, callback and callbackData straight through, so the native side
     * calls back with the same data it was given.
     */
    public static final Unit pollConfirmHostMediaSwitch(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return confirmHostMediaSwitchPoll(future, callback, callbackData);
    }

    public static final Unit pollPlanHostMediaSwitch(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return planHostMediaSwitchPoll(future, callback, callbackData);
    }

    public static final Unit freePlanHostMediaSwitch(long future) {
        return planHostMediaSwitchFree(future);
    }

    /**
     * Complete wrappers return the raw buffer and leave any error in status for the code that
     * passed status in.
     */
    public static final RustBuffer.ByValue completeSnapshot(long future, UniffiRustCallStatus status) {
        return snapshotComplete(future, status);
    }

    public static final Unit freeSnapshot(long future) {
        return snapshotFree(future);
    }

    public static final PlaybackControlCenterSnapshot liftSnapshot(RustBuffer.ByValue value) {
        return snapshotLift(value);
    }

    public static final Unit pollSnapshot(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return snapshotPoll(future, callback, callbackData);
    }

    public static final Unit pollResetPlaybackContext(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return resetPlaybackContextPoll(future, callback, callbackData);
    }

    public static final Unit pollNotifyHostTerminalEvent(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return notifyHostTerminalEventPoll(future, callback, callbackData);
    }

    public static final RustBuffer.ByValue completeConfirmHostMediaSwitch(long future, UniffiRustCallStatus status) {
        return confirmHostMediaSwitchComplete(future, status);
    }

    public static final RustBuffer.ByValue completeResetPlaybackContext(long future, UniffiRustCallStatus status) {
        return resetPlaybackContextComplete(future, status);
    }

    public static final PlaybackControlCenterSnapshot liftResetPlaybackContext(RustBuffer.ByValue value) {
        return resetPlaybackContextLift(value);
    }

    public static final RustBuffer.ByValue completePrepareHostPlaybackWindow(long future, UniffiRustCallStatus status) {
        return prepareHostPlaybackWindowComplete(future, status);
    }

    public static final HostPlaybackRuntimeState liftHostRuntimeState(RustBuffer.ByValue value) {
        return hostRuntimeStateLift(value);
    }

    public static final Unit freePrepareHostPlaybackWindow(long future) {
        return prepareHostPlaybackWindowFree(future);
    }

    public static final HostPlaybackWindow liftPrepareHostPlaybackWindow(RustBuffer.ByValue value) {
        return prepareHostPlaybackWindowLift(value);
    }

    public static final HostPlaybackWindowSyncResult liftConfirmHostMediaSwitch(RustBuffer.ByValue value) {
        return confirmHostMediaSwitchLift(value);
    }

    public static final Unit freeConfirmHostMediaSwitch(long future) {
        return confirmHostMediaSwitchFree(future);
    }

    public static final Unit freeResetPlaybackContext(long future) {
        return resetPlaybackContextFree(future);
    }

    public static final RustBuffer.ByValue completeNotifyHostTerminalEvent(long future, UniffiRustCallStatus status) {
        return notifyHostTerminalEventComplete(future, status);
    }

    public static final RustBuffer.ByValue completePlanHostMediaSwitch(long future, UniffiRustCallStatus status) {
        return planHostMediaSwitchComplete(future, status);
    }

    public static final Unit pollPrepareHostPlaybackWindow(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return prepareHostPlaybackWindowPoll(future, callback, callbackData);
    }

    public static final Unit pollHostRuntimeState(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return hostRuntimeStatePoll(future, callback, callbackData);
    }

    /**
     * Every poll helper in this class forwards to the rust_buffer variant of future polling.
     * Returning Unit fits the function shape expected for the poll argument of
     * uniffiRustCallAsync.
     */
    private static final Unit confirmHostMediaSwitchPoll(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Every complete helper uses the rust_buffer variant, so each lift below decodes a
     * RustBuffer.ByValue regardless of the result type.
     */
    private static final RustBuffer.ByValue confirmHostMediaSwitchComplete(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    /**
     * Every free helper uses the rust_buffer variant too, keeping poll, complete and free within
     * the same future family.
     */
    private static final Unit confirmHostMediaSwitchFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the completed buffer with the HostPlaybackWindowSyncResult converter. The cast
     * assumes that converter's lift yields this type.
     */
    private static final HostPlaybackWindowSyncResult confirmHostMediaSwitchLift(RustBuffer.ByValue value) {
        return (HostPlaybackWindowSyncResult) FfiConverterTypeHostPlaybackWindowSyncResult.INSTANCE.lift(value);
    }

    /**
     * Holds a reference only for the synchronous step that starts the native future, then releases
     * it before awaiting. The count therefore covers calls entering the native side, not pending
     * futures.
     */
    public static final Object confirmHostMediaSwitch$suspendImpl(PlaybackControlCenter center, HostPlaybackSwitchEvent event, Continuation continuation) {
        while (true) {
            long count = center.callCounter.get();
            if (count == 0) {
                ErrorLog.illegalState(StringFormatter.concat(center, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(center, " object has already been destroyed"));
            }
            // Overflow returns null before event is lowered or any native future is started.
            if (count == Long.MAX_VALUE) {
                ErrorLog.illegalState(StringFormatter.concat(center, " call counter would overflow"));
                return null;
            }
            if (center.callCounter.compareAndSet(count, 1 + count)) {
                long uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_confirm_host_media_switch;
                try {
                    // The native method receives the cloned handle and the lowered event and
                    // returns a future handle. Unlike the synchronous methods, it takes no call
                    // status here.
                    uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_confirm_host_media_switch = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_confirm_host_media_switch(center.uniffiCloneHandle(), FfiConverterTypeHostPlaybackSwitchEvent.INSTANCE.lower(event));
                } finally {
                    if (center.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = center.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // This suspends until the future completes. ErrorLog are mapped through
                // LormetroException.ErrorHandler, and the four dispatcher arguments must stay
                // paired with this method's own future helpers.
                return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_confirm_host_media_switch, PlaybackControlCenter::pollConfirmHostMediaSwitch, PlaybackControlCenter::completeConfirmHostMediaSwitch, PlaybackControlCenter::freeConfirmHostMediaSwitch, PlaybackControlCenter::liftConfirmHostMediaSwitch, LormetroException.ErrorHandler, continuation);
            }
        }
    }

    private static final Unit hostRuntimeStatePoll(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue hostRuntimeStateComplete(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit hostRuntimeStateFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Goes through the optional converter for HostPlaybackRuntimeState rather than a plain type
     * converter. A null lift result passes the cast unchanged.
     */
    private static final HostPlaybackRuntimeState hostRuntimeStateLift(RustBuffer.ByValue value) {
        return (HostPlaybackRuntimeState) FfiConverterOptionalTypeHostPlaybackRuntimeState.INSTANCE.lift(value);
    }

    /**
     * Same start-then-await shape as confirmHostMediaSwitch$suspendImpl, with no argument to
     * lower, so cloning the handle is the only step inside the try.
     */
    public static final Object hostRuntimeState$suspendImpl(PlaybackControlCenter center, Continuation continuation) {
        while (true) {
            long count = center.callCounter.get();
            if (count == 0) {
                ErrorLog.illegalState(StringFormatter.concat(center, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(center, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.illegalState(StringFormatter.concat(center, " call counter would overflow"));
                return null;
            }
            if (center.callCounter.compareAndSet(count, 1 + count)) {
                long uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_host_runtime_state;
                try {
                    uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_host_runtime_state = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_host_runtime_state(center.uniffiCloneHandle());
                } finally {
                    if (center.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = center.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Completion errors are mapped by LormetroException.ErrorHandler. The poll,
                // complete, free and lift references all belong to hostRuntimeState.
                return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_host_runtime_state, PlaybackControlCenter::pollHostRuntimeState, PlaybackControlCenter::completeHostRuntimeState, PlaybackControlCenter::freeHostRuntimeState, PlaybackControlCenter::liftHostRuntimeState, LormetroException.ErrorHandler, continuation);
            }
        }
    }

    private static final Unit notifyHostTerminalEventPoll(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue notifyHostTerminalEventComplete(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit notifyHostTerminalEventFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Uses the plain PlaybackControlCenterSnapshot converter, the same one as snapshotLift and
     * resetPlaybackContextLift.
     */
    private static final PlaybackControlCenterSnapshot notifyHostTerminalEventLift(RustBuffer.ByValue value) {
        return (PlaybackControlCenterSnapshot) FfiConverterTypePlaybackControlCenterSnapshot.INSTANCE.lift(value);
    }

    /**
     * event is lowered inside the try, so a failing conversion still releases the reference before
     * the exception leaves.
     */
    public static final Object notifyHostTerminalEvent$suspendImpl(PlaybackControlCenter center, HostPlaybackTerminalEvent event, Continuation continuation) {
        while (true) {
            long count = center.callCounter.get();
            if (count == 0) {
                ErrorLog.illegalState(StringFormatter.concat(center, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(center, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.illegalState(StringFormatter.concat(center, " call counter would overflow"));
                return null;
            }
            if (center.callCounter.compareAndSet(count, 1 + count)) {
                long uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_notify_host_terminal_event;
                try {
                    uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_notify_host_terminal_event = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_notify_host_terminal_event(center.uniffiCloneHandle(), FfiConverterTypeHostPlaybackTerminalEvent.INSTANCE.lower(event));
                } finally {
                    if (center.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = center.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The future handle from the native call is the only value carried out of the
                // reference window.
                return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_notify_host_terminal_event, PlaybackControlCenter::pollNotifyHostTerminalEvent, PlaybackControlCenter::completeNotifyHostTerminalEvent, PlaybackControlCenter::freeNotifyHostTerminalEvent, PlaybackControlCenter::liftNotifyHostTerminalEvent, LormetroException.ErrorHandler, continuation);
            }
        }
    }

    private static final Unit planHostMediaSwitchPoll(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue planHostMediaSwitchComplete(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit planHostMediaSwitchFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Optional converter, as for hostRuntimeState and prepareHostPlaybackWindow, with the cast
     * applied to its result.
     */
    private static final HostPlaybackSwitchPlan planHostMediaSwitchLift(RustBuffer.ByValue value) {
        return (HostPlaybackSwitchPlan) FfiConverterOptionalTypeHostPlaybackSwitchPlan.INSTANCE.lift(value);
    }

    /**
     * On overflow it returns null before command is lowered or any native future is started.
     */
    public static final Object planHostMediaSwitch$suspendImpl(PlaybackControlCenter center, HostPlaybackSwitchCommand command, Continuation continuation) {
        while (true) {
            long count = center.callCounter.get();
            if (count == 0) {
                ErrorLog.illegalState(StringFormatter.concat(center, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(center, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.illegalState(StringFormatter.concat(center, " call counter would overflow"));
                return null;
            }
            if (center.callCounter.compareAndSet(count, 1 + count)) {
                long uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_plan_host_media_switch;
                try {
                    // The command is lowered with the HostPlaybackSwitchCommand converter after
                    // the handle is cloned, because arguments are evaluated left to right.
                    uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_plan_host_media_switch = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_plan_host_media_switch(center.uniffiCloneHandle(), FfiConverterTypeHostPlaybackSwitchCommand.INSTANCE.lower(command));
                } finally {
                    if (center.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = center.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_plan_host_media_switch, PlaybackControlCenter::pollPlanHostMediaSwitch, PlaybackControlCenter::completePlanHostMediaSwitch, PlaybackControlCenter::freePlanHostMediaSwitch, PlaybackControlCenter::liftPlanHostMediaSwitch, LormetroException.ErrorHandler, continuation);
            }
        }
    }

    private static final Unit prepareHostPlaybackWindowPoll(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue prepareHostPlaybackWindowComplete(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit prepareHostPlaybackWindowFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Optional HostPlaybackWindow converter, so the lift does not use the plain type converter.
     */
    private static final HostPlaybackWindow prepareHostPlaybackWindowLift(RustBuffer.ByValue value) {
        return (HostPlaybackWindow) FfiConverterOptionalTypeHostPlaybackWindow.INSTANCE.lift(value);
    }

    /**
     * Takes no argument to lower. Cloning the handle and starting the future are the only steps
     * inside the reference window.
     */
    public static final Object prepareHostPlaybackWindow$suspendImpl(PlaybackControlCenter center, Continuation continuation) {
        while (true) {
            long count = center.callCounter.get();
            if (count == 0) {
                ErrorLog.illegalState(StringFormatter.concat(center, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(center, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.illegalState(StringFormatter.concat(center, " call counter would overflow"));
                return null;
            }
            if (center.callCounter.compareAndSet(count, 1 + count)) {
                long uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_prepare_host_playback_window;
                try {
                    uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_prepare_host_playback_window = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_prepare_host_playback_window(center.uniffiCloneHandle());
                } finally {
                    if (center.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = center.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_prepare_host_playback_window, PlaybackControlCenter::pollPrepareHostPlaybackWindow, PlaybackControlCenter::completePrepareHostPlaybackWindow, PlaybackControlCenter::freePrepareHostPlaybackWindow, PlaybackControlCenter::liftPrepareHostPlaybackWindow, LormetroException.ErrorHandler, continuation);
            }
        }
    }

    private static final Unit resetPlaybackContextPoll(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue resetPlaybackContextComplete(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit resetPlaybackContextFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * The same snapshot converter as notifyHostTerminalEvent and snapshot, so all three operations
     * resolve to the same result type.
     */
    private static final PlaybackControlCenterSnapshot resetPlaybackContextLift(RustBuffer.ByValue value) {
        return (PlaybackControlCenterSnapshot) FfiConverterTypePlaybackControlCenterSnapshot.INSTANCE.lift(value);
    }

    /**
     * Same reference protocol as the other suspend implementations. Overflow returns null before
     * the native reset is started.
     */
    public static final Object resetPlaybackContext$suspendImpl(PlaybackControlCenter center, Continuation continuation) {
        while (true) {
            long count = center.callCounter.get();
            if (count == 0) {
                ErrorLog.illegalState(StringFormatter.concat(center, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(center, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.illegalState(StringFormatter.concat(center, " call counter would overflow"));
                return null;
            }
            if (center.callCounter.compareAndSet(count, 1 + count)) {
                long uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_reset_playback_context;
                try {
                    uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_reset_playback_context = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_reset_playback_context(center.uniffiCloneHandle());
                } finally {
                    if (center.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = center.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_reset_playback_context, PlaybackControlCenter::pollResetPlaybackContext, PlaybackControlCenter::completeResetPlaybackContext, PlaybackControlCenter::freeResetPlaybackContext, PlaybackControlCenter::liftResetPlaybackContext, LormetroException.ErrorHandler, continuation);
            }
        }
    }

    private static final Unit snapshotPoll(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue snapshotComplete(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit snapshotFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Plain snapshot converter, shared with resetPlaybackContextLift and
     * notifyHostTerminalEventLift.
     */
    private static final PlaybackControlCenterSnapshot snapshotLift(RustBuffer.ByValue value) {
        return (PlaybackControlCenterSnapshot) FfiConverterTypePlaybackControlCenterSnapshot.INSTANCE.lift(value);
    }

    /**
     * Same start-then-await shape as the other suspend implementations, differing only in the
     * error handler given to uniffiRustCallAsync.
     */
    public static final Object snapshot$suspendImpl(PlaybackControlCenter center, Continuation continuation) {
        while (true) {
            long count = center.callCounter.get();
            if (count == 0) {
                ErrorLog.illegalState(StringFormatter.concat(center, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(center, " object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.illegalState(StringFormatter.concat(center, " call counter would overflow"));
                return null;
            }
            if (center.callCounter.compareAndSet(count, 1 + count)) {
                long uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_snapshot;
                try {
                    uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_snapshot = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_snapshot(center.uniffiCloneHandle());
                } finally {
                    if (center.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = center.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Unlike the other async methods, snapshot passes
                // UniffiNullRustCallStatusErrorHandler rather than LormetroException.ErrorHandler.
                return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_snapshot, PlaybackControlCenter::pollSnapshot, PlaybackControlCenter::completeSnapshot, PlaybackControlCenter::freeSnapshot, PlaybackControlCenter::liftSnapshot, UniffiNullRustCallStatusErrorHandler.INSTANCE, continuation);
            }
        }
    }

    /**
     * The remaining public wrappers complete the set of method references the asynchronous
     * operations pass to uniffiRustCallAsync. Each one only forwards to its private helper.
     */
    public static final RustBuffer.ByValue completeHostRuntimeState(long future, UniffiRustCallStatus status) {
        return hostRuntimeStateComplete(future, status);
    }

    public static final Unit freeNotifyHostTerminalEvent(long future) {
        return notifyHostTerminalEventFree(future);
    }

    public static final Unit freeHostRuntimeState(long future) {
        return hostRuntimeStateFree(future);
    }

    /**
     * Forwards to the optional HostPlaybackSwitchPlan lift used by
     * planHostMediaSwitch$suspendImpl.
     */
    public static final HostPlaybackSwitchPlan liftPlanHostMediaSwitch(RustBuffer.ByValue value) {
        return planHostMediaSwitchLift(value);
    }
}
