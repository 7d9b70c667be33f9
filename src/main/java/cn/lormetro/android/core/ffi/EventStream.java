package cn.lormetro.android.core.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorLog;
import unnamed.StringFormatter;

/**
 * Wraps one native event stream, obtained from EventHub. next() waits for the following event;
 * cancel() ends the stream on the native side. The native object itself is freed by destroy or
 * close, or by the cleaner registered in the handle constructor.
 */
public class EventStream implements Disposable, AutoCloseable
{
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    /**
     * Makes destroy give back the owner's count at most once.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * One for the owner plus one per running call. Whoever brings it to zero runs the cleanable.
     */
    private final AtomicLong callCounter;
    /**
     * Zero only for objects built through NoHandle.
     */
    private final long handle;
    /**
     * Null for objects built through NoHandle.
     */
    private final UniffiCleaner.Cleanable cleanable;

    public EventStream(UniffiWithHandle uniffiWithHandle, long handle)
    {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        // The action holds only the handle value, so it keeps no reference back to this object.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * No native object: nothing is registered or freed, and uniffiCloneHandle throws.
     */
    public EventStream(NoHandle noHandle)
    {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = null;
    }

    public final long getHandle()
    {
        return this.handle;
    }

    public final UniffiCleaner.Cleanable getCleanable()
    {
        return this.cleanable;
    }

    /**
     * Runs block with a cloned handle while holding one count. Throws IllegalStateException after
     * logging if the object is destroyed; returns null after logging if the counter is at its
     * limit. The count is given back even if block throws.
     */
    @SuppressWarnings("unchecked")
    public final <R> R callWithHandle$app(Function1 block)
    {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                ErrorLog.log(StringFormatter.concat(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                ErrorLog.log(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    return (R) block.invoke(Long.valueOf(uniffiCloneHandle()));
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
    }

    /**
     * Synchronous. Ends the stream; a pending next() is then completed by the native side. On a
     * destroyed object this logs and then throws IllegalStateException; at the counter limit it
     * only logs.
     */
    public void cancel()
    {
        callWithHandle$app(handle -> {
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_eventstream_cancel((Long) handle, status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
            return Unit.INSTANCE;
        });
    }

    public Object next(Continuation $completion)
    {
        return next$suspendImpl(this, $completion);
    }

    /**
     * Async, rust_buffer future. Each call makes its own future, which uniffiRustCallAsync frees
     * even after cancel(). Throws IllegalStateException without a native call if the object is
     * destroyed; returns null without one if the counter is at its limit.
     */
    public static Object next$suspendImpl(EventStream thisClass, Continuation $completion)
    {
        // The count is held only while the future is created.
        Long future = thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_eventstream_next((Long) handle));
        if (future == null) {
            return null;
        }
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                future.longValue(),
                (rustFuture, callback, callbackData) -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, callback, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                // An optional LormetroEvent: null once the stream is cancelled.
                rustBuffer -> FfiConverterOptionalTypeLormetroEvent.INSTANCE.lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    @Override
    public void destroy()
    {
        // Only the first destroy gives back the owner's count. If a call is running, its finally
        // frees the handle instead.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    @Override
    public synchronized void close()
    {
        destroy();
    }

    /**
     * Asks the native side for a new handle to the same object. Throws InternalException on an
     * object built through NoHandle.
     */
    public final long uniffiCloneHandle()
    {
        try {
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_eventstream(this.handle, status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
            return cloned;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * Frees the handle it was built with. Holds no reference to the EventStream.
     */
    public static final class UniffiCleanAction implements Runnable
    {
        private final long handle;

        public UniffiCleanAction(long handle)
        {
            this.handle = handle;
        }

        @Override
        public void run()
        {
            // A zero handle has no native object.
            if (this.handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_eventstream(this.handle, status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
        }
    }

    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }

        private Companion()
        {
        }
    }
}
