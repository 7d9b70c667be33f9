/*
 * Wraps a native UserActions object, reached through a long handle, and exposes rate, star,
 * unstar, starMany and unstarMany as suspending calls. Each call takes a reference on callCounter,
 * clones the handle with uniffiCloneHandle and passes the clone and the lowered arguments to a
 * native method that returns a future handle. It then drops the reference and hands the future to
 * Uniffi_lormetroKt.uniffiRustCallAsync with matching poll, complete, free and consume-or-lift
 * adapters. callCounter starts at 1 for the object's own reference, and destroy drops that
 * reference. Whichever decrement reaches zero runs the cleanable, which frees the native handle
 * through UniffiCleanAction; after that every counted call throws IllegalStateException.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public class UserActions implements Disposable, AutoCloseable, UserActionsInterface
{

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    /**
     * Guards destroy so the object's own reference on callCounter is released at most once,
     * however many times destroy or close is called.
     */
    private final AtomicBoolean wasDestroyed;

    /**
     * Holds 1 for the owning reference plus one per call currently creating its native future;
     * zero means the native handle has been or is being freed.
     */
    private final AtomicLong callCounter;

    /**
     * Zero for instances built from NoHandle, which uniffiCloneHandle rejects.
     */
    private final long handle;

    /**
     * Null for NoHandle instances; otherwise registered against this object with a
     * UniffiCleanAction for the raw handle, so clean() frees the native side.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Registers the cleanup action before any call can run, so the first decrement of callCounter
     * to zero has something to clean.
     */
    public UserActions(UniffiWithHandle handle, long rawHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = rawHandle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(rawHandle));
    }

    /**
     * The public static adapters each delegate to a private one of the same action;
     * uniffiRustCallAsync receives them as method references to drive a native future through
     * poll, complete and free, and to consume or lift its result.
     */
    public static final Unit freeUnstarFuture(long future) {
        return unstarFree(future);
    }

    public static final Unit consumeStarUnit(Unit future) {
        return starConsume(future);
    }

    public static final Unit pollRateFuture(long future, UniffiRustFutureContinuationCallback continuation, long continuationHandle) {
        return ratePoll(future, continuation, continuationHandle);
    }

    public static final Unit pollUnstarManyFuture(long future, UniffiRustFutureContinuationCallback continuation, long continuationHandle) {
        return unstarManyPoll(future, continuation, continuationHandle);
    }

    public static final Unit consumeUnstarUnit(Unit future) {
        return unstarConsume(future);
    }

    public static final Unit freeStarManyFuture(long future) {
        return starManyFree(future);
    }

    public static final RustBuffer.ByValue completeStarManyFuture(long future, UniffiRustCallStatus uniffiStatus) {
        return starManyComplete(future, uniffiStatus);
    }

    public static final Unit freeUnstarManyFuture(long future) {
        return unstarManyFree(future);
    }

    public static final Unit freeStarFuture(long future) {
        return starFree(future);
    }

    public static final Unit completeUnstarFuture(long future, UniffiRustCallStatus uniffiStatus) {
        return unstarComplete(future, uniffiStatus);
    }

    public static final Unit completeStarFuture(long future, UniffiRustCallStatus uniffiStatus) {
        return starComplete(future, uniffiStatus);
    }

    public static final RustBuffer.ByValue completeUnstarManyFuture(long future, UniffiRustCallStatus uniffiStatus) {
        return unstarManyComplete(future, uniffiStatus);
    }

    public static final Unit pollUnstarFuture(long future, UniffiRustFutureContinuationCallback continuation, long continuationHandle) {
        return unstarPoll(future, continuation, continuationHandle);
    }

    public static final BatchFavoriteResult liftStarManyResult(RustBuffer.ByValue future) {
        return starManyLift(future);
    }

    public static final Unit pollStarManyFuture(long future, UniffiRustFutureContinuationCallback continuation, long continuationHandle) {
        return starManyPoll(future, continuation, continuationHandle);
    }

    public static final Unit freeRateFuture(long future) {
        return rateFree(future);
    }

    /**
     * Example with no concurrent destroy: the count goes from 1 to 2 while the future is created
     * and back to 1 in the finally block. The counter reference covers only the creation of the
     * future, not the time it is awaited.
     */
    public static Object rate_Zo7BePA$suspendImpl(UserActions $this, String itemId, byte rating, Continuation $completion) {
        // Take a call reference so the native handle cannot be freed while it is being cloned.
        while (true) {
            // Rereads the count on each pass because a failed compareAndSet means another thread
            // changed it.
            long count = $this.callCounter.get();
            // Zero means destroy released the last reference, so the loop leaves and the method
            // throws below.
            if (count == 0L) {
                break;
            }
            // Stops before an increment would wrap the count to a negative value.
            if (count == Long.MAX_VALUE) {
                ErrorLog.fail($this.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            // Succeeds only if the count is still the value read, so a concurrent destroy that
            // reaches zero cannot be followed by a new reference.
            if ($this.callCounter.compareAndSet(count, 1L + count)) {
                long futureHandle;
                try {
                    // The rating byte is lowered as an unsigned byte, so a Java value of -1 is
                    // passed on as 255.
                    long clonedHandle = $this.uniffiCloneHandle();
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_useractions_rate(clonedHandle,
                            FfiConverterString.INSTANCE.lower(itemId), FfiConverterUByte.INSTANCE.lower_7apg3OU(rating));
                } finally {
                    // If destroy ran while this call held its reference, this decrement reaches
                    // zero and frees the native handle here instead of in destroy.
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Poll, complete and free for this future go through the adapters; failures are
                // mapped by LormetroException.ErrorHandler.
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle,
                        UserActions::pollRateFuture, UserActions::completeRateFuture, UserActions::freeRateFuture, UserActions::consumeRateUnit,
                        LormetroException.ErrorHandler, $completion);
                // Returns the suspension marker so the coroutine machinery resumes the caller once
                // the future completes; any other value is dropped because rate yields no result.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only when the count was read as zero.
        ErrorLog.fail($this.getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * The rate adapters use the void flavour of the native future functions; rateConsume ignores
     * its argument and yields Unit.
     */
    private static final Unit ratePoll(long future, UniffiRustFutureContinuationCallback continuation, long continuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, continuation, continuationHandle);
        return Unit.INSTANCE;
    }

    private static final Unit rateComplete(long future, UniffiRustCallStatus uniffiStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiStatus);
        return Unit.INSTANCE;
    }

    private static final Unit rateFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit rateConsume(Unit future) {
        return Unit.INSTANCE;
    }

    /**
     * The star adapters match the rate ones: void future functions, with a consume step that
     * always returns Unit.
     */
    private static final Unit starPoll(long future, UniffiRustFutureContinuationCallback continuation, long continuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, continuation, continuationHandle);
        return Unit.INSTANCE;
    }

    private static final Unit starComplete(long future, UniffiRustCallStatus uniffiStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiStatus);
        return Unit.INSTANCE;
    }

    private static final Unit starFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit starConsume(Unit future) {
        return Unit.INSTANCE;
    }

    /**
     * Same reference-counting protocol as rate; the item type is lowered with
     * FfiConverterTypeFavoriteItemType and the native method is the star one.
     */
    public static Object star$suspendImpl(UserActions $this, String itemId, FavoriteItemType type, Continuation $completion) {
        while (true) {
            long count = $this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.fail($this.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(count, 1L + count)) {
                long futureHandle;
                try {
                    long clonedHandle = $this.uniffiCloneHandle();
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_useractions_star(clonedHandle,
                            FfiConverterString.INSTANCE.lower(itemId),
                            FfiConverterTypeFavoriteItemType.INSTANCE.lower(type));
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Errors reported by the native future are mapped by
                // LormetroException.ErrorHandler, as in rate.
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle,
                        UserActions::pollStarFuture, UserActions::completeStarFuture, UserActions::freeStarFuture, UserActions::consumeStarUnit,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.fail($this.getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * The batch adapters use the rust_buffer flavour; complete returns the buffer that
     * starManyLift turns into a BatchFavoriteResult.
     */
    private static final Unit starManyPoll(long future, UniffiRustFutureContinuationCallback continuation, long continuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, continuation, continuationHandle);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue starManyComplete(long future, UniffiRustCallStatus uniffiStatus) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, uniffiStatus);
    }

    private static final Unit starManyFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final BatchFavoriteResult starManyLift(RustBuffer.ByValue future) {
        return FfiConverterTypeBatchFavoriteResult.INSTANCE.lift(future);
    }

    /**
     * Same protocol as star, but the whole item list is lowered as one sequence and the native
     * future yields a buffer rather than nothing.
     */
    public static Object starMany$suspendImpl(UserActions $this, List<FavoriteItem> items, Continuation $completion) {
        while (true) {
            long count = $this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.fail($this.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(count, 1L + count)) {
                long futureHandle;
                try {
                    long clonedHandle = $this.uniffiCloneHandle();
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_useractions_star_many(clonedHandle,
                            FfiConverterSequenceTypeFavoriteItem.INSTANCE.lower(items));
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Returns what uniffiRustCallAsync returns directly, either the suspension marker
                // or the lifted BatchFavoriteResult, with no Unit substitution.
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle,
                        UserActions::pollStarManyFuture, UserActions::completeStarManyFuture, UserActions::freeStarManyFuture, UserActions::liftStarManyResult,
                        LormetroException.ErrorHandler, $completion);
            }
        }
        ErrorLog.fail($this.getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    public static final Unit completeRateFuture(long future, UniffiRustCallStatus uniffiStatus) {
        return rateComplete(future, uniffiStatus);
    }

    public static final Unit pollStarFuture(long future, UniffiRustFutureContinuationCallback continuation, long continuationHandle) {
        return starPoll(future, continuation, continuationHandle);
    }

    /**
     * The unstar adapters mirror the star ones, using the void native future functions.
     */
    private static final Unit unstarPoll(long future, UniffiRustFutureContinuationCallback continuation, long continuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, continuation, continuationHandle);
        return Unit.INSTANCE;
    }

    private static final Unit unstarComplete(long future, UniffiRustCallStatus uniffiStatus) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, uniffiStatus);
        return Unit.INSTANCE;
    }

    private static final Unit unstarFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit unstarConsume(Unit future) {
        return Unit.INSTANCE;
    }

    /**
     * Same protocol as star with the unstar native method; arguments are lowered in the same
     * order, item id then type.
     */
    public static Object unstar$suspendImpl(UserActions $this, String itemId, FavoriteItemType type, Continuation $completion) {
        while (true) {
            long count = $this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.fail($this.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(count, 1L + count)) {
                long futureHandle;
                try {
                    long clonedHandle = $this.uniffiCloneHandle();
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_useractions_unstar(clonedHandle,
                            FfiConverterString.INSTANCE.lower(itemId),
                            FfiConverterTypeFavoriteItemType.INSTANCE.lower(type));
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle,
                        UserActions::pollUnstarFuture, UserActions::completeUnstarFuture, UserActions::freeUnstarFuture, UserActions::consumeUnstarUnit,
                        LormetroException.ErrorHandler, $completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.fail($this.getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Mirrors the starMany adapters: a rust_buffer future whose completed buffer is lifted into a
     * BatchFavoriteResult.
     */
    private static final Unit unstarManyPoll(long future, UniffiRustFutureContinuationCallback continuation, long continuationHandle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, continuation, continuationHandle);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue unstarManyComplete(long future, UniffiRustCallStatus uniffiStatus) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, uniffiStatus);
    }

    private static final Unit unstarManyFree(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final BatchFavoriteResult unstarManyLift(RustBuffer.ByValue future) {
        return FfiConverterTypeBatchFavoriteResult.INSTANCE.lift(future);
    }

    /**
     * Same protocol as starMany with the unstar_many native method.
     */
    public static Object unstarMany$suspendImpl(UserActions $this, List<FavoriteItem> items, Continuation $completion) {
        while (true) {
            long count = $this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.fail($this.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(count, 1L + count)) {
                long futureHandle;
                try {
                    long clonedHandle = $this.uniffiCloneHandle();
                    futureHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_useractions_unstar_many(clonedHandle,
                            FfiConverterSequenceTypeFavoriteItem.INSTANCE.lower(items));
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // As in starMany, the result is passed back unchanged, either the suspension
                // marker or the lifted batch result.
                return Uniffi_lormetroKt.uniffiRustCallAsync(futureHandle,
                        UserActions::pollUnstarManyFuture, UserActions::completeUnstarManyFuture, UserActions::freeUnstarManyFuture, UserActions::liftUnstarManyResult,
                        LormetroException.ErrorHandler, $completion);
            }
        }
        ErrorLog.fail($this.getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    public static final BatchFavoriteResult liftUnstarManyResult(RustBuffer.ByValue future) {
        return unstarManyLift(future);
    }

    public static final Unit consumeRateUnit(Unit future) {
        return rateConsume(future);
    }

    /**
     * Runs block with a fresh cloned handle while holding a counter reference, using the same
     * retry loop as the suspending methods. The finally block releases the reference even if block
     * throws. The result is cast to R without a check, so a wrong type surfaces only where the
     * caller uses it.
     */
    public final <R> R callWithHandle$app(Function1 block) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.fail(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        ErrorLog.fail(getClass().getSimpleName().concat(" object has already been destroyed"));
        throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        // The compareAndSet lets only the first destroy drop the owning reference. Example: an
        // idle object goes from 1 to 0 and is cleaned here, but with one call in flight the count
        // goes from 2 to 1 and that call's finally block does the cleaning.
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

    public final long getHandle() {
        return this.handle;
    }

    @Override
    public Object rate_Zo7BePA(String str, byte b, Continuation continuation) {
        return rate_Zo7BePA$suspendImpl(this, str, b, continuation);
    }

    @Override
    public Object star(String str, FavoriteItemType favoriteItemType, Continuation continuation) {
        return star$suspendImpl(this, str, favoriteItemType, continuation);
    }

    @Override
    public Object starMany(List<FavoriteItem> list, Continuation continuation) {
        return starMany$suspendImpl(this, list, continuation);
    }

    /**
     * Asks the native side for a second handle to the same object and checks the returned status
     * with the null error handler before returning it. Any throwable, including InternalException
     * for a zero handle, leaves through sneakyThrow unchanged.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_useractions(this.handle, status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
            return clonedHandle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object unstar(String str, FavoriteItemType favoriteItemType, Continuation continuation) {
        return unstar$suspendImpl(this, str, favoriteItemType, continuation);
    }

    @Override
    public Object unstarMany(List<FavoriteItem> list, Continuation continuation) {
        return unstarMany$suspendImpl(this, list, continuation);
    }

    /**
     * A handle-less instance: with a null cleanable, reaching zero frees nothing, and any call
     * that needs a clone fails in uniffiCloneHandle.
     */
    public UserActions(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = null;
    }

    // Rethrows any throwable unchanged, including checked ones.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the compiler asks for no throws
        // clause while the original throwable, checked or not, is thrown as is.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Keeps only the raw handle, so running the free needs nothing from the UserActions instance.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A zero handle has no native object, so nothing is freed.
            if (this.handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The status filled in by the free call is checked right after with the null error
            // handler.
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_useractions(this.handle, status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
        }
    }
}
