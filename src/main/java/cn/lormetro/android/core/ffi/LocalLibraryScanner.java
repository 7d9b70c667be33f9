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
 * Wraps the native scanner of one local-folder library, returned by
 * Lormetro.localLibraryScanner(id). The scan methods are async; libraryId() is synchronous. The
 * native object is freed by destroy or close, or by the cleaner registered in the handle
 * constructor.
 */
public class LocalLibraryScanner implements Disposable, AutoCloseable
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

    public LocalLibraryScanner(UniffiWithHandle uniffiWithHandle, long handle)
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
    public LocalLibraryScanner(NoHandle noHandle)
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
     * Synchronous. The id of the library this scanner belongs to. Throws IllegalStateException if
     * this object is destroyed; null if the counter is at its limit.
     */
    public String libraryId()
    {
        RustBuffer.ByValue buffer = callWithHandle$app(handle -> {
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_locallibraryscanner_library_id((Long) handle, status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
            return result;
        });
        return buffer == null ? null : FfiConverterString.INSTANCE.lift(buffer);
    }

    public Object startScan(String mode, boolean separateDiscs, Continuation $completion)
    {
        return startScan$suspendImpl(this, mode, separateDiscs, $completion);
    }

    /**
     * Async, rust_buffer future. mode is lowered as a plain string and separateDiscs as one byte.
     * The result is the new scan's ScanStatus. Throws IllegalStateException if this object is
     * destroyed; null if the counter is at its limit.
     */
    public static Object startScan$suspendImpl(LocalLibraryScanner thisClass, String mode, boolean separateDiscs, Continuation $completion)
    {
        // The count is held only while the future is created.
        Long future = thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_locallibraryscanner_start_scan(
                (Long) handle, FfiConverterString.INSTANCE.lower(mode), FfiConverterBoolean.INSTANCE.lower(separateDiscs)));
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
                rustBuffer -> FfiConverterTypeScanStatus.INSTANCE.lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    public Object getScanStatus(String scanId, Continuation $completion)
    {
        return getScanStatus$suspendImpl(this, scanId, $completion);
    }

    /**
     * Async, rust_buffer future. The ScanStatus of the scan with this id.
     */
    public static Object getScanStatus$suspendImpl(LocalLibraryScanner thisClass, String scanId, Continuation $completion)
    {
        Long future = thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_locallibraryscanner_get_scan_status(
                (Long) handle, FfiConverterString.INSTANCE.lower(scanId)));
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
                rustBuffer -> FfiConverterTypeScanStatus.INSTANCE.lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    public Object getLatestScanStatus(Continuation $completion)
    {
        return getLatestScanStatus$suspendImpl(this, $completion);
    }

    /**
     * Async, rust_buffer future. The ScanStatus of this library's most recent scan.
     */
    public static Object getLatestScanStatus$suspendImpl(LocalLibraryScanner thisClass, Continuation $completion)
    {
        Long future = thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_locallibraryscanner_get_latest_scan_status(
                (Long) handle));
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
                // Before any scan the core answers an error, so the buffer always holds a plain
                // ScanStatus.
                rustBuffer -> FfiConverterTypeScanStatus.INSTANCE.lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    public Object cancelScan(String scanId, Continuation $completion)
    {
        return cancelScan$suspendImpl(this, scanId, $completion);
    }

    /**
     * Async, void future. Completes with Unit.
     */
    public static Object cancelScan$suspendImpl(LocalLibraryScanner thisClass, String scanId, Continuation $completion)
    {
        Long future = thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_locallibraryscanner_cancel_scan(
                (Long) handle, FfiConverterString.INSTANCE.lower(scanId)));
        if (future == null) {
            return null;
        }
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                future.longValue(),
                (rustFuture, callback, callbackData) -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(rustFuture, callback, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(rustFuture, status);
                    return Unit.INSTANCE;
                },
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(rustFuture);
                    return Unit.INSTANCE;
                },
                value -> Unit.INSTANCE,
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
            long cloned = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_locallibraryscanner(this.handle, status);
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
     * Frees the handle it was built with. Holds no reference to the LocalLibraryScanner.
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
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_locallibraryscanner(this.handle, status);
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
