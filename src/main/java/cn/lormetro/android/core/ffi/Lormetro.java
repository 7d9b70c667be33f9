/*
 * Wraps one native Lormetro object for Java and Kotlin callers, and keeps that object alive while
 * calls use it. callCounter is shared by every method: each call first claims a reference with a
 * compareAndSet loop, then asks uniffiCloneHandle for a fresh native clone, then calls the
 * matching native method with the clone. The call releases its reference in finally, and whoever
 * brings the count to 0 runs the cleanable, which holds a UniffiCleanAction that frees the stored
 * handle. The synchronous methods lift the returned value with a type-specific FfiConverter. The
 * three suspend methods hand a future handle and static poll, complete, free and lift functions to
 * uniffiRustCallAsync. destroy and close give up the owner's reference; calls made after the count
 * has reached 0 log and throw instead of reaching native code.
 */
package cn.lormetro.android.core.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;
import unnamed.StringFormatter;
import kotlin.Unit;

/**
 * Java view of one native Lormetro object, reached through the raw handle. callCounter is a
 * reference count: the owner holds one, and each call in progress holds one more. Whoever brings
 * the count to 0 runs the cleanable, which frees the native object. With the NoHandle constructor
 * there is nothing to free.
 */
public class Lormetro implements Disposable, AutoCloseable, LormetroInterface
{

    /**
     * Single shared instance of the nested Companion class, which has only a private constructor
     * and no members.
     */
    public static final Companion Companion = new Companion();

    /**
     * Set by registering this object with the library cleaner in the handle constructor, and set
     * to null by the NoHandle constructor. Every release path checks it for null before calling
     * clean(), so the NoHandle form never frees anything.
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * The owned native handle. Methods never pass it to native code directly; only
     * uniffiCloneHandle and getHandle read it. A value of 0 marks the NoHandle form.
     */
    private final long handle;

    /**
     * Flipped once by destroy, so that the owner's single reference is subtracted at most once
     * however many times destroy or close runs.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    // Starts at 1 for the owning reference; every call in progress adds one more.
    private final AtomicLong callCounter = new AtomicLong(1L);

    /**
     * The withHandle argument is only null-checked. The pointer becomes both the stored handle and
     * the value the clean action will free.
     */
    public Lormetro(UniffiWithHandle withHandle, long pointer) {
        // getClass() throws NullPointerException when withHandle is null, before any field is set.
        withHandle.getClass();

        this.handle = pointer;
        // The clean action captures only the long pointer, not this, so the registered action
        // holds no reference back to the wrapper.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(pointer));
    }

    // Callbacks handed to uniffiRustCallAsync for the active context future.

    private static final Unit activeContextPoll(final long womPointer, final UniffiRustFutureContinuationCallback continuationCallback, final long continuationHandle) {
        // Null check on the callback, done before the native poll sees it.
        continuationCallback.getClass();
        // Polls the buffer-returning future. The continuation callback and its handle are passed
        // through so the native side can report progress back to the coroutine machinery.
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(womPointer, continuationCallback, continuationHandle);
        // Returns Unit so the method fits the function shape uniffiRustCallAsync expects for its
        // poll argument.
        return Unit.INSTANCE;
    }

    /**
     * Collects the finished future's result as a RustBuffer; the native side records any error in
     * status for the error handler to read.
     */
    private static final RustBuffer.ByValue activeContextComplete(final long womPointer, final UniffiRustCallStatus status) {
        // Null check on the status struct, made before it goes to native code.
        status.getClass();
        // The buffer returned here is what liftActiveContext later receives.
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(womPointer, status);
    }

    /**
     * Frees the native future; uses the rust_buffer variant so it matches the poll and complete
     * calls above.
     */
    private static final Unit activeContextFree(final long womPointer) {
        // Takes only the future pointer; no status is checked here.
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(womPointer);
        // Unit return matches the free function shape uniffiRustCallAsync takes.
        return Unit.INSTANCE;
    }

    /**
     * Turns the completed buffer into an ActiveContext value.
     */
    private static final ActiveContext liftActiveContext(final RustBuffer.ByValue buffer) {
        // A null buffer fails here with NullPointerException before the converter runs.
        buffer.getClass();
        // The cast widens the converter to FfiConverterRustBuffer to call lift, and the result is
        // cast back to ActiveContext.
        return (ActiveContext) ((FfiConverterRustBuffer)FfiConverterTypeActiveContext.INSTANCE).lift(buffer);
    }

    /**
     * Delegates to the static implementation, passing this as the receiver.
     */
    @Override
    public Object activeContext(final Continuation<? super ActiveContext> $completion) {
        // Returns either the result or the coroutine suspension marker, whichever the static form
        // gives.
        return Lormetro.activeContext$suspendImpl(this, $completion);
    }

    /**
     * Claims a reference, obtains a future handle from native code, releases the reference, then
     * waits on the future through uniffiRustCallAsync.
     */
    public static Object activeContext$suspendImpl(Lormetro lormetro, Continuation $completion) {
        // Loops only to retry a lost compareAndSet; every other path returns, breaks or throws.
        while (true) {
            // Snapshot of the count; it may change before the compareAndSet below.
            long counter = lormetro.callCounter.get();
            // A count of 0 means the native object is already freed, so the loop ends and the code
            // after it throws.
            if (counter == 0L) {
                break;
            }

            // Adding 1 to Long.MAX_VALUE would wrap to Long.MIN_VALUE, so the claim is refused and
            // the counter stays as it was.
            if (counter == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat(lormetro, " call counter would overflow"));
                return null;
            }

            // Fails when another thread changed the count after the read. Example: this thread
            // reads 1, another call raises it to 2, compareAndSet(1, 2) fails, the loop reads 2
            // and compareAndSet(2, 3) succeeds.
            if (!lormetro.callCounter.compareAndSet(counter, 1L + counter)) {
                // Retry with a fresh snapshot; nothing has been claimed yet.
                continue;
            }

            // Declared outside try so the value set inside is still in scope after finally runs.
            long futureHandle;
            try {
                // The native method receives a fresh clone made by
                // uniffi_lormetro_ffi_fn_clone_lormetro, not the stored handle. The stored handle
                // stays owned by this object and its clean action.
                long uniffiCloneHandle = lormetro.uniffiCloneHandle();
                // Returns a long future handle at once; the work itself is awaited later through
                // uniffiRustCallAsync.
                futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_active_context(uniffiCloneHandle);
            } finally {
                // Releases this call's reference. A result of 0 means destroy ran while the call
                // was in progress, so this call must free the native object.
                if (lormetro.callCounter.decrementAndGet() == 0L) {
                    // Read into a local so the null check and the clean() call use the same value.
                    UniffiCleaner.Cleanable cleanable = lormetro.cleanable;
                    if (cleanable != null) {
                        // Runs the registered clean action, which calls the native free for the
                        // stored handle.
                        cleanable.clean();
                    }
                }
            }

            // By this point the counter is already released; the future depends only on
            // futureHandle. The poll, complete and free callbacks must use the rust_buffer
            // variants to match the buffer result, which liftActiveContext decodes. Errors are
            // mapped through LormetroException.ErrorHandler.
            return Uniffi_lormetroKt.uniffiRustCallAsync
                    (
                            futureHandle,
                            Lormetro::activeContextPoll,
                            Lormetro::activeContextComplete,
                            Lormetro::activeContextFree,
                            Lormetro::liftActiveContext,
                            LormetroException.ErrorHandler,
                            $completion
                    );
        }

        // Reached only when the counter was observed as 0. IllegalStateException is thrown after
        // logging, and no native call is made.
        ErrorLog.error(StringFormatter.concat(lormetro, " object has already been destroyed"));
        // The message is the object's string form followed by the fixed text, the same text that
        // was logged.
        throw new IllegalStateException(StringFormatter.concat(lormetro, " object has already been destroyed"));
    }

    /**
     * Poll function for the byte-returning future of hasActiveContext.
     */
    private static final Unit hasActiveContextPoll(final long womPointer, final UniffiRustFutureContinuationCallback continuationCallback, final long continuationHandle) {
        // Null check on the callback before it goes to native code.
        continuationCallback.getClass();
        // Uses the i8 poll variant to match the single-byte result of this native method.
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_i8(womPointer, continuationCallback, continuationHandle);
        // Unit return fits the poll shape uniffiRustCallAsync takes.
        return Unit.INSTANCE;
    }

    /**
     * Completes the i8 future and returns its raw byte.
     */
    private static final byte hasActiveContextComplete(final long womPointer, final UniffiRustCallStatus status) {
        // Null check on the status struct before the native call.
        status.getClass();
        // The byte returned here is what liftHasActiveContext turns into a boolean.
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_i8(womPointer, status);
    }

    /**
     * Frees the i8 future, matching the poll and complete variants above.
     */
    private static final Unit hasActiveContextFree(final long womPointer) {
        // Takes the future pointer only; no status is checked.
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_i8(womPointer);
        return Unit.INSTANCE;
    }

    /**
     * Lifts the raw byte through FfiConverterBoolean.
     */
    private static final boolean liftHasActiveContext(final byte value) {
        return FfiConverterBoolean.INSTANCE.lift(value);
    }

    /**
     * Delegates to the static implementation with this as the receiver.
     */
    @Override
    public Object hasActiveContext(final Continuation<? super Boolean> $completion) {
        return Lormetro.hasActiveContext$suspendImpl(this, $completion);
    }

    /**
     * Same claim, clone, call and release steps as activeContext, but a 0 count throws inside the
     * loop instead of breaking out of it.
     */
    public static Object hasActiveContext$suspendImpl(Lormetro lormetro, Continuation $completion) {
        while (true) {
            // Snapshot that the compareAndSet below must still match.
            long counter = lormetro.callCounter.get();

            // 0 means the native object is already freed; no clone or native call is attempted.
            if (counter == 0L) {
                ErrorLog.error(StringFormatter.concat(lormetro, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(lormetro, " object has already been destroyed"));
            }

            // Refuses to claim a reference that would wrap the counter past Long.MAX_VALUE.
            if (counter == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat(lormetro, " call counter would overflow"));
                return null;
            }

            // A lost race leaves the counter as the other thread set it, and the loop reads again.
            if (!lormetro.callCounter.compareAndSet(counter, counter + 1L)) {
                continue;
            }

            // Kept outside try so it is usable after finally.
            long futureHandle;
            try {
                // The clone is made only after the claim succeeds, so the stored handle cannot be
                // freed between claim and clone.
                long uniffiCloneHandle = lormetro.uniffiCloneHandle();
                // Starts the native query and returns its future handle.
                futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_has_active_context(uniffiCloneHandle);
            } finally {
                // Releases the reference; reaching 0 here means destroy came in during the call,
                // so this call frees the native object.
                if (lormetro.callCounter.decrementAndGet() == 0L) {
                    UniffiCleaner.Cleanable cleanable = lormetro.cleanable;
                    if (cleanable != null) {
                        cleanable.clean();
                    }
                }
            }

            // Unlike activeContext and shutdown, errors from this future go to
            // UniffiNullRustCallStatusErrorHandler instead of LormetroException.ErrorHandler.
            return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle,
                    Lormetro::hasActiveContextPoll,
                    Lormetro::hasActiveContextComplete,
                    Lormetro::hasActiveContextFree,
                    Lormetro::liftHasActiveContext,
                    UniffiNullRustCallStatusErrorHandler.INSTANCE,
                    $completion
            );
        }
    }

    /**
     * Poll function for the void future of shutdown.
     */
    private static final Unit shutdownPoll(final long womPointer, final UniffiRustFutureContinuationCallback continuationCallback, final long continuationHandle) {
        // Null check on the callback before the native poll.
        continuationCallback.getClass();
        // Uses the void poll variant because this native method has no result value.
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(womPointer, continuationCallback, continuationHandle);
        // Unit return fits the poll shape.
        return Unit.INSTANCE;
    }

    /**
     * Completes the void future; any error is left in status for the error handler.
     */
    private static final Unit shutdownComplete(final long womPointer, final UniffiRustCallStatus status) {
        // Null check on the status struct before it goes to native code.
        status.getClass();
        // The native void completion has no value, so the method returns Unit itself.
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(womPointer, status);
        // Unit is what shutdownUnitResult then receives.
        return Unit.INSTANCE;
    }

    /**
     * Frees the void future, matching the poll and complete variants above.
     */
    private static final Unit shutdownFree(final long womPointer) {
        // Takes only the future pointer.
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(womPointer);
        return Unit.INSTANCE;
    }

    /**
     * Lift step for a void result: checks the value and maps it to Unit.
     */
    private static final Unit shutdownUnitResult(final Unit unit) {
        // A null value fails here with NullPointerException.
        unit.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Delegates to the static implementation with this as the receiver.
     */
    @Override
    public Object shutdown(final Continuation<? super Unit> $completion) {
        // Returns either Unit or the suspension marker from the static form.
        return Lormetro.shutdown$suspendImpl(this, $completion);
    }

    /**
     * The do-while claims a reference in the same way as the while loops elsewhere. Throwing
     * inside it on 0 or returning on Long.MAX_VALUE leaves the counter untouched.
     */
    public static Object shutdown$suspendImpl(Lormetro lormetro, Continuation $completion) {
        // Declared outside the loop so the while condition can use the last snapshot.
        long counter;
        // Each pass reads, checks both limits, then tries to claim.
        do {
            // Snapshot that the compareAndSet in the loop condition must match.
            counter = lormetro.callCounter.get();
            // A freed object throws here, before any claim.
            if (counter == 0L) {
                ErrorLog.error(StringFormatter.concat(lormetro, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(lormetro, " object has already been destroyed"));
            }

            // Refuses a claim that would wrap the counter.
            if(counter == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat(lormetro, " call counter would overflow"));
                return  null;
            }
        } while(!lormetro.callCounter.compareAndSet(counter, 1L + counter));

        // Declared outside try so it survives the finally block.
        long futureHandle;
        try {
            // Fresh clone for the native call; the stored handle stays with this object.
            long uniffiCloneHandle = lormetro.uniffiCloneHandle();
            // Starts the native shutdown and returns its future handle.
            futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_shutdown(uniffiCloneHandle);
        } finally {
            // Releases the reference taken by the loop; at 0, this call frees the native object.
            if (lormetro.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = lormetro.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }

        }

        // Errors from this future go through LormetroException.ErrorHandler.
        Object result = Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle,
                Lormetro::shutdownPoll,
                Lormetro::shutdownComplete,
                Lormetro::shutdownFree,
                Lormetro::shutdownUnitResult,
                LormetroException.ErrorHandler,
                $completion);
        // When uniffiRustCallAsync suspends, the suspension marker is passed up unchanged;
        // otherwise the method returns Unit for the finished call.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }




    /**
     * Synchronous form of the protocol. The status struct is filled by the native call and checked
     * while the reference is still held. If the check throws, finally still releases the counter.
     * Throws IllegalStateException after logging when the object is destroyed; returns null after
     * logging when the counter is at its limit.
     */
    @Override
    public Auth auth()
    {
        // The converter is fetched once, before the loop, and used only after the reference is
        // released.
        FfiConverterTypeAuth instance = FfiConverterTypeAuth.INSTANCE;
        while (true) {
            // The local named handle holds the reference count, not a native handle.
            long handle = this.callCounter.get();
            // 0 means freed; throws after logging, as the method comment says.
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // At the limit the claim is skipped, and control falls through to the null return
                // at the end of the loop body.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries only when another thread changed the count after the read.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    // Declared outside try so the value returned by native code is still in scope
                    // for lift.
                    long authHandle;
                    try {
                        // Cloned only after the claim succeeds.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        // A fresh status struct for each call, so a previous call's error cannot
                        // carry over.
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Passes the clone and the status struct; the long it returns is what
                        // FfiConverterTypeAuth lifts.
                        authHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_auth(
                                uniffiCloneHandle,
                                status
                        );
                        // Throws if status reports an error, and finally still releases the
                        // reference.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Releases this call's reference; at 0, this call frees the native object.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifting happens after the release because it uses only the returned long,
                    // not this object's handle.
                    return instance.lift(authHandle);
                }
            }

            // Reached only from the overflow branch.
            return null;
        }
    }

    /**
     * Same claim, clone, call and release steps as auth(), lifting the result with
     * FfiConverterTypeCacheManager.
     */
    @Override
    public CacheManager cache()
    {
        // Fetched once, before the loop.
        FfiConverterTypeCacheManager instance = FfiConverterTypeCacheManager.INSTANCE;
        while (true) {
            // The local handle holds the reference count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // At the limit no reference is taken; the null return below follows.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // A lost compareAndSet race means a fresh read on the next pass.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long cacheHandle;
                    try {
                        // Cloned after the claim so the stored handle cannot be freed in between.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native cache accessor; it fills status and returns the long that is
                        // lifted below.
                        cacheHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_cache(
                                uniffiCloneHandle,
                                status
                        );
                        // Throws on an error status; finally still runs.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; a 0 result frees the native object.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifts the returned long after the reference is released.
                    return instance.lift(cacheHandle);
                }
            }

            // Reached only after the overflow log.
            return null;
        }
    }

    /**
     * Gives block its own cloned handle. Unlike the typed methods, the reference is held for the
     * whole run of block, so the object cannot be freed while block runs. Throws
     * IllegalStateException after logging when the object is destroyed; returns null after logging
     * when the counter is at its limit. A null block fails at
     * getClass() before the counter changes.
     */
    public final <R> R callWithHandle$app(Function1 block)
    {
        // A null block throws NullPointerException here, before the counter is read.
        block.getClass();
        while (true) {
            // The local named handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // At the limit the block is not run, and the method returns null below.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries only on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    try {
                        // block receives a fresh clone rather than the stored handle. This method
                        // does not free that clone, and the cast to R is unchecked.
                        return (R) block.invoke(this.uniffiCloneHandle());
                    } finally {
                        // Runs after block returns or throws, so the reference is always given
                        // back.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                }
            }

            // Reached only from the overflow branch.
            return null;
        }
    }

    /**
     * close and destroy share one path, so closing after destroy or closing twice changes nothing
     * more.
     */
    @Override
    public synchronized void close() {
        // wasDestroyed inside destroy limits the owner's release to a single decrement.
        this.destroy();
    }

    /**
     * Claims a reference, calls the native config accessor with a fresh clone and lifts the long
     * through FfiConverterTypeConfigAccessor.
     */
    @Override
    public ConfigAccessor config()
    {
        // Fetched once, before the loop.
        FfiConverterTypeConfigAccessor instance = FfiConverterTypeConfigAccessor.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // Refuses a claim at the limit; the method then returns null.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost compareAndSet race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    // The local named cacheHandle holds this method's config result.
                    long cacheHandle;
                    try {
                        // Fresh clone after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native config accessor; fills status and returns the long lifted below.
                        cacheHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_config(
                                uniffiCloneHandle,
                                status
                        );
                        // An error status throws here; finally still releases.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; a count of 0 means this call frees the native object.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release from the returned long alone.
                    return instance.lift(cacheHandle);
                }
            }

            // Reached only after the overflow log.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypePlaybackControlCenter.
     */
    @Override
    public PlaybackControlCenter controlCenter()
    {
        // Fetched once, before the loop.
        FfiConverterTypePlaybackControlCenter instance = FfiConverterTypePlaybackControlCenter.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // At the limit no reference is taken; null is returned below.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long controlCenterHandle;
                    try {
                        // Clone made only after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native control center accessor with the clone and a fresh status.
                        controlCenterHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_control_center(
                                uniffiCloneHandle,
                                status
                        );
                        // Throws on an error status after the native call.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; frees the native object when this was the last reference.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(controlCenterHandle);
                }
            }

            // Reached only from the overflow branch.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypeCustomApiProvider.
     */
    @Override
    public CustomApiProvider customApi()
    {
        // Fetched once, before the loop.
        FfiConverterTypeCustomApiProvider instance = FfiConverterTypeCustomApiProvider.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // Refuses a claim at the limit.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long customApiHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native custom API accessor; the long it returns is lifted below.
                        customApiHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_custom_api(
                                uniffiCloneHandle,
                                status
                        );
                        // Error status throws here; finally still releases.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; a count of 0 frees the native object.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(customApiHandle);
                }
            }

            // Reached only after the overflow log.
            return null;
        }
    }

    /**
     * Gives up the owner's reference. Only the first caller wins the compareAndSet, so the initial
     * 1 is subtracted once. If calls are still in progress, the count stays above 0, and the last
     * call's finally frees the native object instead. Later calls find 0, log and throw
     * IllegalStateException instead of calling native code.
     */
    @Override
    public void destroy() {
        // && short-circuits, so the decrement runs only for the caller that flips wasDestroyed.
        // Example: count 1 and no calls running gives 0, so the object is freed now; count 3 with
        // two calls running gives 2, and the second call to finish brings it to 0 and frees it.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            // Read into a local so the null check and clean() use the same value.
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                // Runs the clean action, which frees the native object through its stored pointer.
                cleanable.clean();
            }
        }

    }


    /**
     * Same reference protocol, lifting the result with FfiConverterTypeDiscovery.
     */
    @Override
    public Discovery discovery()
    {
        // Fetched once, before the loop.
        FfiConverterTypeDiscovery instance = FfiConverterTypeDiscovery.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // Refuses a claim at the limit; null follows.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long discoveryHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native discovery accessor with the clone and a fresh status.
                        discoveryHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_discovery(
                                uniffiCloneHandle,
                                status
                        );
                        // Throws on an error status.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; frees when the count reaches 0.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release from the returned long.
                    return instance.lift(discoveryHandle);
                }
            }

            // Reached only from the overflow branch.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypeDownloadManager.
     */
    @Override
    public DownloadManager downloadManager()
    {
        // Fetched once, before the loop.
        FfiConverterTypeDownloadManager instance = FfiConverterTypeDownloadManager.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // At the limit no reference is taken.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long downloadManagerHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native download manager accessor; returns the long lifted below.
                        downloadManagerHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_download_manager(
                                uniffiCloneHandle,
                                status
                        );
                        // Error status throws here; finally still runs.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; at 0 this call frees the native object.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(downloadManagerHandle);
                }
            }

            // Reached only after the overflow log.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypeEventHub.
     */
    @Override
    public EventHub events()
    {
        // Fetched once, before the loop.
        FfiConverterTypeEventHub instance = FfiConverterTypeEventHub.INSTANCE;

        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // Refuses a claim at the limit.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long eventsHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native events accessor with the clone and a fresh status.
                        eventsHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_events(
                                uniffiCloneHandle,
                                status
                        );
                        // Throws on an error status.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; frees when this was the last reference.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(eventsHandle);
                }
            }

            // Reached only from the overflow branch.
            return null;
        }
    }

    /**
     * Returns the registered cleanable, or null for the NoHandle form.
     */
    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Returns the stored handle itself, not a clone, and 0 for the NoHandle form; the value is
     * still owned by this object's clean action.
     */
    public final long getHandle() {
        return this.handle;
    }

    /**
     * Same pattern as auth(), but the result is a byte lifted to boolean. When the object is
     * destroyed, IllegalStateException is thrown after logging; when the counter is at its limit,
     * false is returned after logging.
     */
    @Override
    public boolean isShutdown()
    {
        // Fetched once, before the loop.
        FfiConverterBoolean instance = FfiConverterBoolean.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // At the limit no reference is taken; false is returned below.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    // Holds the raw byte from native code; the local is named isShutdownHandle.
                    byte isShutdownHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native shutdown query; returns one byte and fills status.
                        isShutdownHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_is_shutdown(
                                uniffiCloneHandle,
                                status
                        );
                        // Error status throws here; finally still releases.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; at 0 this call frees the native object.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // FfiConverterBoolean turns the byte into the boolean result.
                    return instance.lift(isShutdownHandle);
                }
            }

            // Reached only after the overflow log.
            return false;
        }
    }

    /**
     * Same protocol, but passes accountId to native code and lifts the result with
     * FfiConverterTypeLibraryBrowser.
     */
    @Override
    public LibraryBrowser library(String accountId)
    {
        // A null accountId throws NullPointerException here, before any reference is claimed.
        accountId.getClass();
        FfiConverterTypeLibraryBrowser instance = FfiConverterTypeLibraryBrowser.INSTANCE;
        // Each pass reads the count fresh.
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // Refuses a claim at the limit; null follows.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long libraryHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // accountId is lowered inside try, so if lowering throws, finally still
                        // releases the reference.
                        libraryHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_library(
                                uniffiCloneHandle,
                                FfiConverterString.INSTANCE.lower(accountId),
                                status
                        );
                        // Throws on an error status.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; frees when the count reaches 0.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(libraryHandle);
                }
            }

            // Reached only from the overflow branch.
            return null;
        }
    }

    /**
     * Like library(String), but the native call is the local library scanner and the result is
     * lifted with FfiConverterTypeLocalLibraryScanner.
     */
    @Override
    public LocalLibraryScanner localLibraryScanner(String accountId)
    {
        // A null accountId fails here, before the counter is touched.
        accountId.getClass();
        FfiConverterTypeLocalLibraryScanner instance = FfiConverterTypeLocalLibraryScanner.INSTANCE;
        // Each pass reads the count fresh.
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // At the limit no reference is taken.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long localLibraryScannerHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Lowers accountId and calls the native scanner accessor with the clone
                        // and a fresh status.
                        localLibraryScannerHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_local_library_scanner(
                                uniffiCloneHandle,
                                FfiConverterString.INSTANCE.lower(accountId),
                                status
                        );
                        // Error status throws here; finally still runs.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; a count of 0 frees the native object.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(localLibraryScannerHandle);
                }
            }

            // Reached only after the overflow log.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypeLogIngress.
     */
    @Override
    public LogIngress logs()
    {
        // Fetched once, before the loop.
        FfiConverterTypeLogIngress instance = FfiConverterTypeLogIngress.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // Refuses a claim at the limit.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long logsHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native logs accessor; returns the long lifted below.
                        logsHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_logs(
                                uniffiCloneHandle,
                                status
                        );
                        // Throws on an error status.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; frees when this was the last reference.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(logsHandle);
                }
            }

            // Reached only from the overflow branch.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypeLongAudioManager.
     */
    @Override
    public LongAudioManager longAudio()
    {
        // Fetched once, before the loop.
        FfiConverterTypeLongAudioManager instance = FfiConverterTypeLongAudioManager.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // At the limit no reference is taken; null follows.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long longAudioHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native long audio accessor with the clone and a fresh status.
                        longAudioHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_long_audio(
                                uniffiCloneHandle,
                                status
                        );
                        // Error status throws here; finally still releases.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; at 0 this call frees the native object.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(longAudioHandle);
                }
            }

            // Reached only after the overflow log.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypeMembershipManager.
     */
    @Override
    public MembershipManager membership()
    {
        // Fetched once, before the loop.
        FfiConverterTypeMembershipManager instance = FfiConverterTypeMembershipManager.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // Refuses a claim at the limit.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long membershipHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native membership accessor; returns the long lifted below.
                        membershipHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_membership(
                                uniffiCloneHandle,
                                status
                        );
                        // Throws on an error status.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; frees when the count reaches 0.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(membershipHandle);
                }
            }

            // Reached only from the overflow branch.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypeNetworkPolicyManager.
     */
    @Override
    public NetworkPolicyManager networkPolicy()
    {
        // Fetched once, before the loop.
        FfiConverterTypeNetworkPolicyManager instance = FfiConverterTypeNetworkPolicyManager.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // At the limit no reference is taken.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long networkPolicyHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native network policy accessor with the clone and a fresh status.
                        networkPolicyHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_network_policy(
                                uniffiCloneHandle,
                                status
                        );
                        // Error status throws here; finally still runs.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; a count of 0 frees the native object.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(networkPolicyHandle);
                }
            }

            // Reached only after the overflow log.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypePlayHistoryManager.
     */
    @Override
    public PlayHistoryManager playHistory()
    {
        // Fetched once, before the loop.
        FfiConverterTypePlayHistoryManager instance = FfiConverterTypePlayHistoryManager.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // Refuses a claim at the limit; null follows.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long playHistoryHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native play history accessor; returns the long lifted below.
                        playHistoryHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_play_history(
                                uniffiCloneHandle,
                                status
                        );
                        // Throws on an error status.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; frees when this was the last reference.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(playHistoryHandle);
                }
            }

            // Reached only from the overflow branch.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypePlaylistManager.
     */
    @Override
    public PlaylistManager playlists()
    {
        // Fetched once, before the loop.
        FfiConverterTypePlaylistManager instance = FfiConverterTypePlaylistManager.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // At the limit no reference is taken.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long playlistsHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native playlists accessor with the clone and a fresh status.
                        playlistsHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_playlists(
                                uniffiCloneHandle,
                                status
                        );
                        // Error status throws here; finally still releases.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; at 0 this call frees the native object.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(playlistsHandle);
                }
            }

            // Reached only after the overflow log.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypePlayQueue.
     */
    @Override
    public PlayQueue queue()
    {
        // Fetched once, before the loop.
        FfiConverterTypePlayQueue instance = FfiConverterTypePlayQueue.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // Refuses a claim at the limit.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long queueHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native queue accessor; returns the long lifted below.
                        queueHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_queue(
                                uniffiCloneHandle,
                                status
                        );
                        // Throws on an error status.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; frees when the count reaches 0.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(queueHandle);
                }
            }

            // Reached only from the overflow branch.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypeScrobbleManager.
     */
    @Override
    public ScrobbleManager scrobbleManager()
    {
        // Fetched once, before the loop.
        FfiConverterTypeScrobbleManager instance = FfiConverterTypeScrobbleManager.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // At the limit no reference is taken; null follows.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long scrobbleManagerHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native scrobble manager accessor with the clone and a fresh status.
                        scrobbleManagerHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_scrobble_manager(
                                uniffiCloneHandle,
                                status
                        );
                        // Error status throws here; finally still runs.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; a count of 0 frees the native object.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(scrobbleManagerHandle);
                }
            }

            // Reached only after the overflow log.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypeServerManager.
     */
    @Override
    public ServerManager servers()
    {
        // Fetched once, before the loop.
        FfiConverterTypeServerManager instance = FfiConverterTypeServerManager.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // Refuses a claim at the limit.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long serversHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native servers accessor; returns the long lifted below.
                        serversHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_servers(
                                uniffiCloneHandle,
                                status
                        );
                        // Throws on an error status.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; frees when this was the last reference.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(serversHandle);
                }
            }

            // Reached only from the overflow branch.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypeSmartPlaylistManager.
     */
    @Override
    public SmartPlaylistManager smartPlaylists()
    {
        // Fetched once, before the loop.
        FfiConverterTypeSmartPlaylistManager instance = FfiConverterTypeSmartPlaylistManager.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // At the limit no reference is taken.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long smartPlaylistsHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native smart playlists accessor with the clone and a fresh status.
                        smartPlaylistsHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_smart_playlists(
                                uniffiCloneHandle,
                                status
                        );
                        // Error status throws here; finally still releases.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; at 0 this call frees the native object.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(smartPlaylistsHandle);
                }
            }

            // Reached only after the overflow log.
            return null;
        }
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypeSyncManager.
     */
    @Override
    public SyncManager syncManager()
    {
        // Fetched once, before the loop.
        FfiConverterTypeSyncManager instance = FfiConverterTypeSyncManager.INSTANCE;
        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();

            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // Refuses a claim at the limit; null follows.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long syncManagerHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // Native sync manager accessor; returns the long lifted below.
                        syncManagerHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_sync_manager(
                                uniffiCloneHandle,
                                status
                        );
                        // Throws on an error status.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; frees when the count reaches 0.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(syncManagerHandle);
                }
            }

            // Reached only from the overflow branch.
            return null;
        }
    }

    /**
     * Asks native code for a new handle to the same object, so a native method can receive a
     * handle while the stored one stays owned here. Every method calls it only after claiming a
     * reference.
     */
    public final long uniffiCloneHandle() {
        // Declared outside try so it can be returned after the catch.
        long clonedHandle;
        try {
            // The NoHandle form stores 0, so every method on such an object reaches this throw
            // even though its claim succeeded.
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }

            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            // A fresh status struct for each clone.
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Passes the stored handle and returns the clone that the caller hands on.
            clonedHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_lormetro(
                    this.handle,
                    status
            );

            // Throws when status reports a failed clone.
            Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
        } catch (Throwable throwable) {
            // Catches the InternalException above and anything from the status check, and rethrows
            // each one unchanged. The throw keyword marks this path as ending, because
            // rethrowUnchecked never returns normally.
            throw rethrowUnchecked(throwable);
        }

        // Reached only when the clone succeeded.
        return clonedHandle;
    }

    /**
     * Same reference protocol, lifting the result with FfiConverterTypeUserActions.
     */
    @Override
    public UserActions userActions()
    {
        // Fetched once, before the loop.
        FfiConverterTypeUserActions instance = FfiConverterTypeUserActions.INSTANCE;

        while (true) {
            // The local handle holds the count.
            long handle = this.callCounter.get();
            if (handle == 0L) {
                ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            } else {
                // At the limit no reference is taken.
                if (handle == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                } else {
                    // Retries on a lost race.
                    if (!this.callCounter.compareAndSet(handle, 1L + handle)) {
                        continue;
                    }

                    long userActionsHandle;
                    try {
                        // Clone made after the claim.
                        long uniffiCloneHandle = this.uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();

                        // Native user actions accessor with the clone and a fresh status.
                        userActionsHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_lormetro_user_actions(
                                uniffiCloneHandle ,
                                status
                        );
                        // Error status throws here; finally still runs.
                        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                    } finally {
                        // Release; a count of 0 frees the native object.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }

                    }
                    // Lifted after release.
                    return instance.lift(userActionsHandle);
                }
            }

            // Reached only after the overflow log.
            return null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends java.lang.Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // Because of generic erasure, the cast to T does no check at run time, so the original
        // throwable, checked or not, is thrown as it is without wrapping.
        throw (T) throwable;
    }

    /**
     * Builds a wrapper with no native object. The counter still starts at 1, so claims succeed,
     * but uniffiCloneHandle then throws InternalException; destroy finds a null cleanable and
     * frees nothing.
     */
    public Lormetro(NoHandle object) {
        // getClass() throws NullPointerException when the marker argument is null.
        object.getClass();
        // 0 is the value uniffiCloneHandle checks to reject this form.
        this.handle = 0;
        // A null cleanable makes every release path skip clean().
        this.cleanable  = null;
    }

    /**
     * Holds no state; it exists only as the type of the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Frees the native object for a given pointer; it keeps only that long, never the wrapper.
     */
    public static final class UniffiCleanAction implements Runnable {
        /**
         * The pointer given to the handle constructor, the same value stored in Lormetro.handle.
         */
        private final long handle;

        /**
         * Stores the pointer; nothing is freed until run is called.
         */
        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        /**
         * Called through the cleanable's clean(), when a reference count reaches 0.
         */
        @Override
        public void run() {
            // A 0 pointer means there is nothing to free, so run returns without a native call.
            if (this.handle == 0L) {
                return;
            } else {
                UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // Calls the native free for the stored pointer with a fresh status struct.
                UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_lormetro(this.handle, status);
                // Throws out of run if the native free reports an error in status.
                Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
            }
        }
    }
}
