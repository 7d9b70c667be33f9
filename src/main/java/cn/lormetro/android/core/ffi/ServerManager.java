/*
 * Wraps a native server-manager object, held as a long handle, and forwards each operation to a
 * matching UniffiLib function. Every method first takes a slot in callCounter through a
 * compare-and-set loop. It then clones the handle, lowers its arguments through FfiConverter
 * singletons and makes the native call. The slot is given back in finally, and whichever thread
 * brings the count to zero runs the cleanup that frees the handle through UniffiCleanAction. Most
 * methods are suspend-style: uniffiRustCallAsync polls, completes, frees and lifts the returned
 * future. endpoints and users instead return synchronously after a call-status check.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import unnamed.StringFormatter;
import unnamed.ErrorLog;
import kotlin.Unit;

/**
 * Both close and destroy end in the one decrement guarded by wasDestroyed. Every interface method
 * below runs the same counter guard before it touches the handle.
 */
public class ServerManager implements Disposable, AutoCloseable, ServerManagerInterface {
    /**
     * Sole instance of the nested Companion class. Its constructor is private and the class has no
     * members, so the instance carries no state.
     */
    public static final Companion Companion = new Companion();
    /**
     * Flips from false to true at most once, inside destroy. Only the thread that wins that flip
     * may drop the owning count, so repeated close or destroy calls change nothing after the
     * first.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    // Starts at 1 for the owning reference; reaching 0 frees the native object.
    private final AtomicLong callCounter = new AtomicLong(1L);
    /**
     * The handle is 0 only when the instance is built from NoHandle. Methods never pass this value
     * to a native method call. They pass a fresh clone instead, and only UniffiCleanAction
     * receives the original, to free it.
     */
    private final long handle;
    /**
     * Registration returned by the shared cleaner for this wrapper. It is null only for NoHandle
     * instances, which is why every path that reaches zero checks it before calling clean().
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * The uniffiWithHandle argument is not read here. Only the handle is stored, and the wrapper
     * is registered for cleanup.
     */
    public ServerManager(UniffiWithHandle uniffiWithHandle, long handle) {
        this.handle = handle;
        // The cleanup action is built from the handle alone and does not capture this. The
        // registered runnable therefore holds no reference back to the wrapper it cleans up after.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Asks the native side for a second handle to the same object. Every method passes this clone
     * to the native call, never `handle` itself. It throws InternalException on a NoHandle
     * instance.
     */
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable leaves unchanged and unwrapped.
        // The RuntimeException return type lets a caller write throw sneakyThrow(...), so the
        // branch visibly ends there.
        throw (T) thrown;
    }

    /**
     * Each call yields a new native reference for the same object. The clone is passed straight
     * into a native method call and is neither kept nor freed on this side.
     */
    public final long uniffiCloneHandle() {
        // Only the NoHandle constructor leaves the handle at 0. Such an instance reaches this
        // check on every guarded call, so every method on it throws InternalException rather than
        // calling native code.
        if (handle == 0) {
            throw sneakyThrow(new InternalException("uniffiCloneHandle() called on NoHandle object"));
        }
        // The status object is created fresh for each call so that results from an earlier call
        // cannot leak into this check.
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The native clone call writes its outcome into status rather than throwing across the
        // boundary.
        long clonedHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_servermanager(handle, status);
        // The status is checked before the clone is returned, so a rejected status surfaces here
        // instead of reaching the caller as a handle value.
        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
        return clonedHandle;
    }

    /**
     * The general form of the guard that every method below repeats inline. The steps are: read
     * the counter, refuse at 0 or at Long.MAX_VALUE, CAS it up by one, run the block with a fresh
     * clone, then decrement in finally and free if the count reached 0. When refused, it logs; at 0
     * it then throws IllegalStateException, and at Long.MAX_VALUE it returns null. A block that
     * itself returns null looks the same to the caller as that null.
     */
    public final <R> R callWithHandle(Function1<Long, R> block) {
        // The loop repeats only when the compare-and-set below loses a race with another thread.
        // Each pass re-reads the counter, so it finally either takes a slot or hits one of the two
        // refusals.
        while (true) {
            long counter = callCounter.get();
            // Zero means destroy has already released the owning count and no call holds a slot.
            // The cleanup has therefore run or is running, and the handle must not be cloned.
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            // This is checked before adding one, so counter + 1 can never wrap round to
            // Long.MIN_VALUE and look like a live count.
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            // compareAndSet is used instead of incrementAndGet so that a count that reached zero
            // between the read and the increment is not brought back. For example, a thread reads
            // 1, destroy drops the count to 0, the CAS(1, 2) fails, and the next pass reads 0 and
            // throws.
            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {
                    // The clone is taken only after the slot is held, so the object cannot be
                    // freed between the clone and its use. If uniffiCloneHandle or the block
                    // throws, finally still returns the slot.
                    return block.invoke(uniffiCloneHandle());
                } finally {
                    // Reaching zero here means destroy ran while this block was in flight, so this
                    // thread, the last holder, must run the cleanup itself.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        // A NoHandle instance has no cleanup to run. For such an instance the
                        // count only reaches zero through destroy.
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
    }

    /**
     * Runnable handed to the cleaner in the constructor. It keeps only the raw handle, so running
     * it needs nothing from the wrapper.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A zero handle has no native object behind it, so there is nothing to free.
            if (this.handle == 0L) {
                return;
            }
            // This call has its own status and check, in the same pattern as uniffiCloneHandle.
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Frees through the original handle stored at construction, not a clone. Clones handed
            // to method calls are not tracked here.
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_servermanager(this.handle, status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
        }
    }

    /**
     * close() delegates to destroy(), so try-with-resources releases the owning count. Holding the
     * monitor does not make release happen only once; the flag inside destroy does that.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        // The && short-circuits, so the decrement happens only for the caller that flipped the
        // flag. For example, with count 2 and one call in flight, a first destroy gives 1, a
        // second destroy leaves 1, and the call's finally takes it to 0 and cleans up.
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                // Runs the cleanup registered in the constructor, which ends in UniffiCleanAction
                // freeing the original handle.
                cleanable.clean();
            }
        }
    }

    /**
     * Builds an instance with no native object: handle 0 and no cleaner registration. Calls on it
     * throw from uniffiCloneHandle(). After destroy() moves the count from 1 to 0, with nothing to
     * clean, calls log "already destroyed" and throw IllegalStateException instead.
     */
    public ServerManager(NoHandle handle) {
        // The NoHandle argument is not read. A zero handle is the marker that uniffiCloneHandle
        // and UniffiCleanAction both test for.
        this.handle = 0L;
        // No cleaner registration is made, so the null checks on every path to zero skip cleanup
        // for this instance.
        this.cleanable = null;
    }

    /**
     * Returns null for an instance built from NoHandle.
     */
    public final UniffiCleaner.Cleanable getCleanable() {
        return cleanable;
    }

    /**
     * Returns the stored original handle, not a clone, and returns 0 for a NoHandle instance.
     */
    public final long getHandle() {
        return handle;
    }

    /**
     * All asynchronous methods share this shape. The counter is held only while the future is
     * created. The future is then awaited with the counter released. The Object return follows the
     * suspend calling convention: either COROUTINE_SUSPENDED or the finished value. A destroyed
     * object logs and throws IllegalStateException instead; an overflowing one logs and yields
     * null.
     */
    @Override
    public Object activateLibrary(SetActiveLibraryRequest request, Continuation<? super Unit> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                // Declared outside the try so the future id outlives the finally and is used after
                // the slot has been returned.
                long rustFuture;
                try {
                    // The clone is taken inside the try, so if cloning throws, for example on a
                    // NoHandle instance, finally still hands the slot back.
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // The request is lowered inside the same try, so a failure in its converter
                    // also releases the slot before it propagates.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_activate_library(
                            uniffiCloneHandleResult,
                            FfiConverterTypeSetActiveLibraryRequest.INSTANCE.lower(request)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The async driver runs outside the guarded region, so awaiting the future holds
                // no slot in callCounter. It receives the future id, poll, complete and free
                // callbacks of the void family, a lift that ignores the value, and
                // LormetroException.ErrorHandler for failures.
                Object uniffiRustCallAsyncResult = Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            // Poll, complete and free must all come from the same family as the
                            // future that the native method returned; this method uses the void
                            // family throughout.
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
                            return Unit.INSTANCE;
                        },
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
                            return Unit.INSTANCE;
                        },
                        value -> Unit.INSTANCE,
                        LormetroException.ErrorHandler,
                        continuation
                );
                // The suspension marker is passed through unchanged so the caller suspends. Any
                // finished result is replaced by Unit.INSTANCE, which matches the Continuation<?
                // super Unit> type.
                return uniffiRustCallAsyncResult == CoroutineSingletons.COROUTINE_SUSPENDED ? uniffiRustCallAsyncResult : Unit.INSTANCE;
            }
        }
    }

    /**
     * Same void-future shape as activateLibrary. The only argument is the server name, lowered as
     * a string.
     */
    @Override
    public Object activateServer(String name, Continuation<? super Unit> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            // A failed compare-and-set leaves the counter untouched and loops back to re-read it.
            // A successful one commits this call to the finally below.
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_activate_server(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(name)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Awaited with the slot already released, so a destroy issued meanwhile takes
                // effect without waiting for this future.
                Object uniffiRustCallAsyncResult = Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
                            return Unit.INSTANCE;
                        },
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
                            return Unit.INSTANCE;
                        },
                        value -> Unit.INSTANCE,
                        LormetroException.ErrorHandler,
                        continuation
                );
                // Collapses a finished result to Unit.INSTANCE and passes COROUTINE_SUSPENDED
                // through unchanged.
                return uniffiRustCallAsyncResult == CoroutineSingletons.COROUTINE_SUSPENDED ? uniffiRustCallAsyncResult : Unit.INSTANCE;
            }
        }
    }

    /**
     * Returns the lifted value directly, without collapsing it to Unit. The optional converter
     * means a missing library comes back as null, which callers cannot tell apart from the
     * counter-overflow null.
     */
    @Override
    public Object activeLibrary(String serverName, Continuation<? super LibraryInfo> continuation) {
        // The serverName string is the only argument besides the clone. The result comes back
        // through the rust_buffer future family.
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_active_library(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(serverName)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Unlike the void methods, the driver's return value goes straight to the caller:
                // it is either the suspension marker or the lifted value.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            // Rust-buffer family: complete returns the buffer itself, and lift
                            // decodes it.
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterOptionalTypeLibraryInfo.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Takes no argument besides the clone. The result is lifted through the optional ServerInfo
     * converter, so an absent server and the overflow refusal both arrive as null.
     */
    @Override
    public Object activeServer(Continuation<? super ServerInfo> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // Only the cloned handle is passed, because this native method takes no
                    // further input.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_active_server(
                            uniffiCloneHandleResult
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The future is built while the slot is held and awaited after it has been given
                // back.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterOptionalTypeServerInfo.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Lowers the whole AddServerRequest through its record converter. The result is a non-optional
     * ServerInfo, so null here comes only from the overflow refusal.
     */
    @Override
    public Object add(AddServerRequest request, Continuation<? super ServerInfo> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // Both the clone and the lowered request are produced inside the try, so
                    // either one failing still returns the slot.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_add(
                            uniffiCloneHandleResult,
                            FfiConverterTypeAddServerRequest.INSTANCE.lower(request)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Result errors are routed through LormetroException.ErrorHandler, the same
                // handler used by every async method here.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterTypeServerInfo.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Void-future method taking baseUrl as a lowered string. A finished call reports
     * Unit.INSTANCE.
     */
    @Override
    public Object autoSelectHost(String baseUrl, Continuation<? super Unit> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            // Only one thread's compare-and-set can succeed for a given counter value. Losers loop
            // back and retry against the new value.
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_auto_select_host(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(baseUrl)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Each callback ignores its future id beyond passing it on, and the final lift
                // discards the value, because this call yields no payload.
                Object uniffiRustCallAsyncResult = Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
                            return Unit.INSTANCE;
                        },
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
                            return Unit.INSTANCE;
                        },
                        value -> Unit.INSTANCE,
                        LormetroException.ErrorHandler,
                        continuation
                );
                // The caller sees either COROUTINE_SUSPENDED or Unit.INSTANCE, apart from the null
                // overflow return and any thrown exception.
                return uniffiRustCallAsyncResult == CoroutineSingletons.COROUTINE_SUSPENDED ? uniffiRustCallAsyncResult : Unit.INSTANCE;
            }
        }
    }

    /**
     * Void-future method keyed by server name, in the same shape as activateServer.
     */
    @Override
    public Object cancelLoginAttempt(String serverName, Continuation<? super Unit> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            // Once the slot is taken the count is at least 2, so a concurrent destroy cannot reach
            // zero until this call's finally runs.
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_cancel_login_attempt(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(serverName)
                    );
                } finally {
                    // The decrement runs even when the clone or the native call throws, so a
                    // failed call never leaves a slot held.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Void family for poll, complete and free, matching the native method's future
                // type.
                Object uniffiRustCallAsyncResult = Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
                            return Unit.INSTANCE;
                        },
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
                            return Unit.INSTANCE;
                        },
                        value -> Unit.INSTANCE,
                        LormetroException.ErrorHandler,
                        continuation
                );
                return uniffiRustCallAsyncResult == CoroutineSingletons.COROUTINE_SUSPENDED ? uniffiRustCallAsyncResult : Unit.INSTANCE;
            }
        }
    }

    /**
     * Void-future method keyed by name.
     */
    @Override
    public Object delete(String name, Continuation<? super Unit> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            // A successful compare-and-set is followed by exactly one decrement in the finally,
            // which keeps the count balanced.
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_delete(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(name)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The await happens after the finally, so the slot covers only building the
                // future, not its completion.
                Object uniffiRustCallAsyncResult = Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
                            return Unit.INSTANCE;
                        },
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
                            return Unit.INSTANCE;
                        },
                        value -> Unit.INSTANCE,
                        LormetroException.ErrorHandler,
                        continuation
                );
                // A finished result is turned into Unit.INSTANCE; a suspended one passes the
                // marker through unchanged.
                return uniffiRustCallAsyncResult == CoroutineSingletons.COROUTINE_SUSPENDED ? uniffiRustCallAsyncResult : Unit.INSTANCE;
            }
        }
    }

    /**
     * Uses the i8 future family. The byte from complete is lifted into a Boolean by
     * FfiConverterBoolean, the same converter setDirectMode uses to lower its flag.
     */
    @Override
    public Object directMode(String serverName, Continuation<? super Boolean> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // serverName is lowered inside the try, alongside the clone.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_direct_mode(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(serverName)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // A null from this method can only mean the overflow refusal, because the lifted
                // value is always a Boolean.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            // i8 poll, complete and free functions, matching the single-byte
                            // result.
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_i8(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_i8(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_i8(future);
                            return Unit.INSTANCE;
                        },
                        (Byte value) -> FfiConverterBoolean.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Synchronous: no future is involved. The native call returns a handle for a new
     * EndpointManager, which is lifted after the slot is released.
     */
    @Override
    public EndpointManager endpoints(String serverName) {
        // The converter is fetched once, before the loop, and is used only on the success path.
        FfiConverterTypeEndpointManager converter = FfiConverterTypeEndpointManager.INSTANCE;
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            // While the slot is held, the clone, the native call and the status check all run
            // inside the try.
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long endpointsHandle;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // Each call gets its own status object for the check that follows.
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    endpointsHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_endpoints(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(serverName),
                            status
                    );
                    // The status is checked inside the try, so a rejected status throws before
                    // lifting and still releases the slot.
                    Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Reaching zero here frees this object's own handle. The returned handle was
                    // not touched by the release code before this point.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // This turns the returned handle into an EndpointManager. A destroyed object
                // throws and an overflowing object returns null before this point.
                return converter.lift(endpointsHandle);
            }
        }
    }

    /**
     * Optional result. An unknown name comes back as null, the same as the counter-overflow null.
     */
    @Override
    public Object get(String name, Continuation<? super ServerInfo> continuation) {
        // Same rust_buffer shape as activeLibrary, keyed by the server name.
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // The name is lowered as a string together with the cloned handle.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_get(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(name)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifted through the optional ServerInfo converter.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterOptionalTypeServerInfo.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * The scope record is lowered through FfiConverterTypeDailyRecommendationScopeInfo, the
     * converter resolveDailyRecommendationScope lifts with. A scope from that method can be passed
     * here unchanged.
     */
    @Override
    public Object getEffectiveMusicDailyRecommendationKind(DailyRecommendationScopeInfo scope, Continuation<? super MusicDailyRecommendationKind> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // Both the lowering of scope and the native call sit inside the try, so a
                    // failure in either releases the slot.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_get_effective_music_daily_recommendation_kind(
                            uniffiCloneHandleResult,
                            FfiConverterTypeDailyRecommendationScopeInfo.INSTANCE.lower(scope)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The result is a non-optional MusicDailyRecommendationKind, so null comes only
                // from the overflow refusal.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterTypeMusicDailyRecommendationKind.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * The sequence converter lifts an ordered List in native order. An empty list means no
     * libraries, while null means an overflowing object.
     */
    @Override
    public Object libraries(String serverName, Continuation<? super List<LibraryInfo>> continuation) {
        // Same shape as refreshLibraries: serverName in, a sequence of LibraryInfo out.
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // The native call receives the cloned handle and the lowered serverName.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_libraries(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(serverName)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Sequence converter over the rust_buffer result.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterSequenceTypeLibraryInfo.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Keyed by libraryId rather than by server name. The result goes through the optional
     * converter, so a missing config and the overflow refusal both yield null.
     */
    @Override
    public Object libraryUserConfig(String libraryId, Continuation<? super LibraryUserConfigInfo> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // libraryId is lowered as a plain string.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_library_user_config(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(libraryId)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Counterpart of setLibraryUserConfig, which lowers the same record type this
                // lifts.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterOptionalTypeLibraryUserConfigInfo.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Keyed by serverName. The result is a sequence of LibraryUserConfigInfo, where an empty list
     * and the overflow null are distinct.
     */
    @Override
    public Object libraryUserConfigs(String serverName, Continuation<? super List<LibraryUserConfigInfo>> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // The clone and the lowered name go to the native method together.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_library_user_configs(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(serverName)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Sequence converter over the rust_buffer result.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterSequenceTypeLibraryUserConfigInfo.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Takes no argument besides the clone. The result is a sequence of ServerInfo.
     */
    @Override
    public Object list(Continuation<? super List<ServerInfo>> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // Only the cloned handle is passed.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_list(
                            uniffiCloneHandleResult
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // An empty list is a normal result; only the overflow refusal yields null.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterSequenceTypeServerInfo.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Takes no argument besides the clone. The result is a sequence of ServerWithLibraries
     * records.
     */
    @Override
    public Object listWithLibraries(Continuation<? super List<ServerWithLibraries>> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // Only the cloned handle is passed.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_list_with_libraries(
                            uniffiCloneHandleResult
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifted through the ServerWithLibraries sequence converter.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterSequenceTypeServerWithLibraries.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * The password request record is lowered in the try. The result is a non-optional
     * ServerLoginResult, the same type selectPlexResource and submitTwoFactor return.
     */
    @Override
    public Object loginWithPassword(ServerPasswordLoginRequest request, Continuation<? super ServerLoginResult> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // Lowering the request inside the try means a converter failure still returns
                    // the slot.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_login_with_password(
                            uniffiCloneHandleResult,
                            FfiConverterTypeServerPasswordLoginRequest.INSTANCE.lower(request)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Rust-buffer family, lifted by FfiConverterTypeServerLoginResult.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterTypeServerLoginResult.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Takes an attempt id string and returns an OAuth attempt state record, which is non-optional.
     */
    @Override
    public Object pollPlexOauth(String attemptId, Continuation<? super PlexOAuthAttemptState> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // attemptId is lowered as a plain string.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_poll_plex_oauth(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(attemptId)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifted by FfiConverterTypePlexOAuthAttemptState.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterTypePlexOAuthAttemptState.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Same argument and result converter as libraries: serverName in, a LibraryInfo sequence out.
     */
    @Override
    public Object refreshLibraries(String serverName, Continuation<? super List<LibraryInfo>> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // The native method differs from the one libraries calls, while the Java-side
                    // handling is identical.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_refresh_libraries(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(serverName)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifted through FfiConverterSequenceTypeLibraryInfo.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterSequenceTypeLibraryInfo.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Lowers two strings, serverName then libraryId, in that order to the native method. It
     * returns a scope record in the form that getEffectiveMusicDailyRecommendationKind and
     * setMusicDailyRecommendationKind take.
     */
    @Override
    public Object resolveDailyRecommendationScope(String serverName, String libraryId, Continuation<? super DailyRecommendationScopeInfo> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // The argument order must match the native method: the clone, then serverName,
                    // then libraryId.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_resolve_daily_recommendation_scope(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(serverName),
                            FfiConverterString.INSTANCE.lower(libraryId)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Non-optional scope record lifted from the rust_buffer result.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterTypeDailyRecommendationScopeInfo.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Lowers a resource-selection request and returns a ServerLoginResult, like loginWithPassword.
     */
    @Override
    public Object selectPlexResource(ServerPlexResourceSelectionRequest request, Continuation<? super ServerLoginResult> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // The request is lowered within the guarded try.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_select_plex_resource(
                            uniffiCloneHandleResult,
                            FfiConverterTypeServerPlexResourceSelectionRequest.INSTANCE.lower(request)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifted by FfiConverterTypeServerLoginResult.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterTypeServerLoginResult.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Lowers the flag through FfiConverterBoolean, the converter directMode lifts with. Uses the
     * void future family.
     */
    @Override
    public Object setDirectMode(String serverName, boolean enabled, Continuation<? super Unit> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // Arguments go in the order clone, serverName, enabled.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_set_direct_mode(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(serverName),
                            FfiConverterBoolean.INSTANCE.lower(enabled)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Void-family callbacks; the lift discards the value.
                Object uniffiRustCallAsyncResult = Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
                            return Unit.INSTANCE;
                        },
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
                            return Unit.INSTANCE;
                        },
                        value -> Unit.INSTANCE,
                        LormetroException.ErrorHandler,
                        continuation
                );
                // A finished result collapses to Unit.INSTANCE.
                return uniffiRustCallAsyncResult == CoroutineSingletons.COROUTINE_SUSPENDED ? uniffiRustCallAsyncResult : Unit.INSTANCE;
            }
        }
    }

    /**
     * Lowers a whole LibraryUserConfigInfo record, the same type libraryUserConfig lifts. Void
     * future.
     */
    @Override
    public Object setLibraryUserConfig(LibraryUserConfigInfo config, Continuation<? super Unit> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // The config record is lowered inside the try with the clone.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_set_library_user_config(
                            uniffiCloneHandleResult,
                            FfiConverterTypeLibraryUserConfigInfo.INSTANCE.lower(config)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Void-family callbacks; the lift discards the value.
                Object uniffiRustCallAsyncResult = Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
                            return Unit.INSTANCE;
                        },
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
                            return Unit.INSTANCE;
                        },
                        value -> Unit.INSTANCE,
                        LormetroException.ErrorHandler,
                        continuation
                );
                // A finished result collapses to Unit.INSTANCE.
                return uniffiRustCallAsyncResult == CoroutineSingletons.COROUTINE_SUSPENDED ? uniffiRustCallAsyncResult : Unit.INSTANCE;
            }
        }
    }

    /**
     * Lowers libraryId as a string and userType through its enum converter. Void future.
     */
    @Override
    public Object setLibraryUserType(String libraryId, UserLibraryType userType, Continuation<? super Unit> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // Arguments go in the order clone, libraryId, userType.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_set_library_user_type(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(libraryId),
                            FfiConverterTypeUserLibraryType.INSTANCE.lower(userType)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Void-family callbacks; the lift discards the value.
                Object uniffiRustCallAsyncResult = Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
                            return Unit.INSTANCE;
                        },
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
                            return Unit.INSTANCE;
                        },
                        value -> Unit.INSTANCE,
                        LormetroException.ErrorHandler,
                        continuation
                );
                // A finished result collapses to Unit.INSTANCE.
                return uniffiRustCallAsyncResult == CoroutineSingletons.COROUTINE_SUSPENDED ? uniffiRustCallAsyncResult : Unit.INSTANCE;
            }
        }
    }

    /**
     * Lowers scope, then kind, through the same converters that
     * getEffectiveMusicDailyRecommendationKind and resolveDailyRecommendationScope use. Void
     * future.
     */
    @Override
    public Object setMusicDailyRecommendationKind(DailyRecommendationScopeInfo scope, MusicDailyRecommendationKind kind, Continuation<? super Unit> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // Arguments go in the order clone, scope, kind.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_set_music_daily_recommendation_kind(
                            uniffiCloneHandleResult,
                            FfiConverterTypeDailyRecommendationScopeInfo.INSTANCE.lower(scope),
                            FfiConverterTypeMusicDailyRecommendationKind.INSTANCE.lower(kind)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Void-family callbacks; the lift discards the value.
                Object uniffiRustCallAsyncResult = Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
                            return Unit.INSTANCE;
                        },
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
                            return Unit.INSTANCE;
                        },
                        value -> Unit.INSTANCE,
                        LormetroException.ErrorHandler,
                        continuation
                );
                // A finished result collapses to Unit.INSTANCE.
                return uniffiRustCallAsyncResult == CoroutineSingletons.COROUTINE_SUSPENDED ? uniffiRustCallAsyncResult : Unit.INSTANCE;
            }
        }
    }

    /**
     * Lowers an OAuth start request and returns a non-optional session-start record.
     */
    @Override
    public Object startPlexOauth(ServerPlexOAuthStartRequest request, Continuation<? super PlexOAuthSessionStart> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // The request is lowered inside the guarded try.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_start_plex_oauth(
                            uniffiCloneHandleResult,
                            FfiConverterTypeServerPlexOAuthStartRequest.INSTANCE.lower(request)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifted by FfiConverterTypePlexOAuthSessionStart.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterTypePlexOAuthSessionStart.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Lowers a two-factor request and returns a ServerLoginResult, like the other login methods.
     */
    @Override
    public Object submitTwoFactor(ServerTwoFactorRequest request, Continuation<? super ServerLoginResult> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // The request is lowered inside the guarded try.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_submit_two_factor(
                            uniffiCloneHandleResult,
                            FfiConverterTypeServerTwoFactorRequest.INSTANCE.lower(request)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifted by FfiConverterTypeServerLoginResult.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterTypeServerLoginResult.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Synchronous, in the same pattern as endpoints: a handle returned for serverName is lifted
     * into a UserManager once the slot is released.
     */
    @Override
    public UserManager users(String serverName) {
        FfiConverterTypeUserManager converter = FfiConverterTypeUserManager.INSTANCE;
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long usersHandle;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // Each call gets its own status object for the check that follows.
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    usersHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_users(
                            uniffiCloneHandleResult,
                            FfiConverterString.INSTANCE.lower(serverName),
                            status
                    );
                    // A rejected status throws inside the try, so the slot is still given back and
                    // nothing is lifted.
                    Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifting happens outside the guard. This object's own handle is not used again
                // after the finally.
                return converter.lift(usersHandle);
            }
        }
    }

    /**
     * Optional result. With no active server it comes back as null, which looks the same as the
     * counter-overflow null.
     */
    @Override
    public Object warmupActiveServerClient(Continuation<? super ServerInfo> continuation) {
        // Takes no argument besides the clone and lifts an optional ServerInfo from the
        // rust_buffer result.
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // Only the cloned handle is passed.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_warmup_active_server_client(
                            uniffiCloneHandleResult
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Returned directly: the suspension marker or the lifted value.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterOptionalTypeServerInfo.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Lowers an UpdateServerRequest and returns the non-optional ServerInfo. Null comes only from
     * the overflow refusal.
     */
    @Override
    public Object update(UpdateServerRequest request, Continuation<? super ServerInfo> continuation) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                long rustFuture;
                try {
                    long uniffiCloneHandleResult = uniffiCloneHandle();
                    // The request is lowered inside the guarded try.
                    rustFuture = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_servermanager_update(
                            uniffiCloneHandleResult,
                            FfiConverterTypeUpdateServerRequest.INSTANCE.lower(request)
                    );
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifted by FfiConverterTypeServerInfo, the same converter add uses.
                return Uniffi_lormetroKt.uniffiRustCallAsync(
                        rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        value -> FfiConverterTypeServerInfo.INSTANCE.lift(value),
                        LormetroException.ErrorHandler,
                        continuation
                );
            }
        }
    }

    /**
     * Holds no fields or methods. Its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {}
    }
}
