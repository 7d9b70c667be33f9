/*
 * Wraps a native discovery subscription, addressed by a long handle, and calls UniffiLib on it. A
 * call counter starts at 1 for the owner's reference. Each native call raises it, works on a
 * freshly cloned handle and lowers it again, while destroy or close drops the owner's reference
 * once. Whichever step brings the counter to 0 runs the cleanable, whose UniffiCleanAction frees
 * the handle. A NoHandle instance has handle 0 and no cleanable, so cloning it throws and
 * releasing it frees nothing.
 */
package cn.lormetro.android.core.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class DiscoverySubscriptionHandle implements Disposable, AutoCloseable, DiscoverySubscriptionHandleInterface
{

    public static final Companion Companion = new Companion(null);

    /**
     * 0 marks a NoHandle instance, which uniffiCloneHandle refuses.
     */
    private final long handle;
    /**
     * Holds 1 for the owner's reference plus 1 per call in flight; 0 means released, and neither
     * call path raises it again from 0.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);
    /**
     * Null for NoHandle instances, hence the null checks before each clean.
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Makes destroy drop the owner's reference only once.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);

    public DiscoverySubscriptionHandle(UniffiWithHandle withHandle, long handle)
    {
        withHandle.getClass();
        this.handle = handle;
        // The clean action holds only the long handle, not a reference to this wrapper.
        cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    public DiscoverySubscriptionHandle(NoHandle noHandle)
    {
        noHandle.getClass();
        handle = 0L;
        cleanable = null;
    }

    /**
     * Any throwable, including the InternalException for handle 0 or a failed call status, leaves
     * through sneakyThrow unchanged.
     */
    public final long uniffiCloneHandle()
    {
        try {
            if (handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            long uniffi_lormetro_ffi_fn_clone_discoverysubscriptionhandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_discoverysubscriptionhandle(handle, uniffiRustCallStatus);
            Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
            return uniffi_lormetro_ffi_fn_clone_discoverysubscriptionhandle;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Logs and throws IllegalStateException if the object is already destroyed; logs and returns
     * null if the counter is at Long.MAX_VALUE. A failed compareAndSet means another thread changed the count, so the loop
     * reads it again.
     */
    public final <R> R callWithHandle$app(Function1 function1)
    {
        function1.getClass();
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                ErrorLog.error(getClass().getSimpleName() + " object has already been destroyed");
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.error(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            // Raising the count first keeps the native object alive during the call: count 1
            // becomes 2, a concurrent destroy lowers it to 1, and the decrement in finally then
            // reaches 0 and frees it.
            if (callCounter.compareAndSet(count, 1 + count)) {
                try {
                    // The function gets a cloned handle, never the stored one.
                    return (R) function1.invoke(uniffiCloneHandle());
                } finally {
                    // Also runs when the function throws; whoever brings the count to 0 releases
                    // the native object.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void cancel()
    {
        // Counts like callWithHandle$app, but a destroyed instance or a full counter only logs and
        // returns, without calling native cancel or throwing.
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                ErrorLog.error(getClass().getSimpleName() + " object has already been destroyed");
                break;
            }
            if (count == Long.MAX_VALUE) {
                ErrorLog.error(getClass().getSimpleName() + " call counter would overflow");
                break;
            }
            if (callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_discoverysubscriptionhandle_cancel(clonedHandle, uniffiRustCallStatus);
                    Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    // A failing status check throws out of the loop instead, after finally has
                    // lowered the count.
                    break;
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
    }

    @Override
    public synchronized void close()
    {
        destroy();
    }

    @Override
    public void destroy()
    {
        // Only the first call decrements. With no call in flight the count goes from 1 to 0 and
        // the handle is freed at once; otherwise the last call's finally frees it.
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    public final UniffiCleaner.Cleanable getCleanable()
    {
        return this.cleanable;
    }

    public final long getHandle()
    {
        return this.handle;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Returning RuntimeException lets callers write throw sneakyThrow(t); the cast to T is
        // erased, so the original throwable is thrown as is.
        throw (T) thrown;
    }

    public static final class UniffiCleanAction
            implements Runnable
    {
        private final long handle;

        public UniffiCleanAction(long handle)
        {
            this.handle = handle;
        }

        @Override
        public void run()
        {
            // A zero handle has no native object to free.
            if (this.handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_discoverysubscriptionhandle(this.handle, uniffiRustCallStatus);
            Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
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
