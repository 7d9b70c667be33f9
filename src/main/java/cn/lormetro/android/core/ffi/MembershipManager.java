/*
 * Wraps a native membership object reached through a long handle and exposes its operations as
 * Kotlin suspend functions. Each public override forwards to a static implementation that takes a
 * count on callCounter, clones the handle, converts arguments to native form with converter
 * singletons, and starts a native future. The future then goes to uniffiRustCallAsync together
 * with that method's poll, complete, free and lift helpers, which sit at the end of the file. The
 * count starts at 1 for the owner. destroy() or close() drops it, and whichever release reaches
 * zero runs the cleanable registered at construction, which frees the native object through
 * UniffiCleanAction.
 */
package cn.lormetro.android.core.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import unnamed.StringFormatter;
import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

/**
 * Implements both Disposable and AutoCloseable, so the object can be released by an explicit
 * destroy() or by try-with-resources; both end in the same single release of the initial count.
 */
public class MembershipManager implements Disposable, AutoCloseable, MembershipManagerInterface {
    /**
     * Owned native handle; stays 0 for objects built with NoHandle, which makes uniffiCloneHandle
     * throw and makes UniffiCleanAction skip the free call.
     */
    private final long handle;
    /**
     * Null exactly when the NoHandle constructor was used, which is why every release path checks
     * for null before calling clean().
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Flipped once by destroy() so the initial count is dropped at most one time, however often
     * destroy() or close() is called.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    // Starts at 1; destroy() drops that initial reference, the last release frees the native object
    private final AtomicLong callCounter = new AtomicLong(1);
    public static final MembershipManager.Companion Companion = new MembershipManager.Companion(null);
    public static final int $stable = 8;

    /**
     * Builds an object with no native counterpart: handle 0 and no cleanable. The count still
     * starts at 1, so a method call passes the counting step and then fails inside
     * uniffiCloneHandle.
     */
    public MembershipManager(NoHandle noHandle) {
        // Null is refused up front because the argument only selects this constructor and carries
        // no data.
        if (noHandle == null) {
            throw new NullPointerException();
        } else {
            this.handle = 0L;
            this.cleanable = null;
        }
    }

    /**
     * Takes ownership of pointer. From here on the native object is freed only through the
     * cleanable registered below, never directly by this class.
     */
    public MembershipManager(UniffiWithHandle unused, long pointer) {
        if (unused == null) {
            throw new NullPointerException();
        } else {
            this.handle = pointer;
            // The registered action is a static nested class that holds only the raw pointer, so
            // it keeps no reference back to this wrapper.
            this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(pointer));
        }
    }

    /**
     * Asks the native side for a second handle to the same object. The suspending methods and
     * callWithHandle pass this clone to native code instead of this.handle.
     */
    public final long uniffiCloneHandle() {
        try {
            // A zero handle means the NoHandle constructor was used; with no native object to
            // clone, the call is refused before native code runs.
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            // Fresh status per call; the native clone function writes its outcome into it, and the
            // check on the next lines reads it back.
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long _retval = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_membershipmanager(this.handle, status);
            // Checks the status with the null error handler, which maps no error types of its own,
            // so a failed clone surfaces here instead of returning a bad handle.
            Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
            return _retval;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged. Writing it as "throw
            // sneakyThrow(...)" tells the compiler this path ends, so no return value is needed.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T checks nothing at runtime, so the original exception
        // object propagates with its own type and stack trace.
        throw (T) thrown;
    }

    /**
     * Each override passes this and the coroutine continuation to the matching static
     * implementation. The returned Object is either the finished result or the COROUTINE_SUSPENDED
     * marker, in which case the result arrives later through the continuation.
     */
    @Override
    public Object entitlement(Continuation continuation) {
        return entitlement$suspendImpl(this, continuation);
    }

    /**
     * The result is decoded by liftLifetimeProduct into a lifetime product snapshot, not an
     * entitlement snapshot.
     */
    @Override
    public Object loadLifetimeProduct(Continuation continuation) {
        return loadLifetimeProduct$suspendImpl(this, continuation);
    }

    /**
     * Completes with a payment snapshot decoded by liftPaymentSnapshot.
     */
    @Override
    public Object paymentSnapshot(Continuation continuation) {
        return paymentSnapshot$suspendImpl(this, continuation);
    }

    /**
     * Both strings are lowered in this order, email then scene. The method completes with Unit.
     */
    @Override
    public Object sendEmailVerificationCode(String email, String scene, Continuation continuation) {
        return sendEmailVerificationCode$suspendImpl(this, email, scene, continuation);
    }

    /**
     * Arguments reach native code in the order code, email, body, which differs from
     * restoreByEmail, where email comes first.
     */
    @Override
    public Object bindEmail(String code, String email, String body, Continuation continuation) {
        return bindEmail$suspendImpl(this, code, email, body, continuation);
    }

    /**
     * The transaction id is lowered as a plain string and the device info as a buffer, and the
     * result is an entitlement snapshot.
     */
    @Override
    public Object verifyAlipayTransaction(String transactionId, MembershipDeviceInfo deviceInfo, Continuation continuation) {
        return verifyAlipayTransaction$suspendImpl(this, transactionId, deviceInfo, continuation);
    }

    /**
     * Same argument shape as the other verification method: a receipt string plus device info,
     * completing with an entitlement snapshot.
     */
    @Override
    public Object verifyStoreTransaction(String receipt, MembershipDeviceInfo deviceInfo, Continuation continuation) {
        return verifyStoreTransaction$suspendImpl(this, receipt, deviceInfo, continuation);
    }

    /**
     * The single string argument goes through the optional-string converter, while the result is
     * lifted as a plain string.
     */
    @Override
    public Object createAlipayOrder(String alipayOrder, Continuation continuation) {
        return createAlipayOrder$suspendImpl(this, alipayOrder, continuation);
    }

    /**
     * Takes no arguments besides the continuation and completes with Unit.
     */
    @Override
    public Object clearPayment(Continuation continuation) {
        return clearPayment$suspendImpl(this, continuation);
    }

    /**
     * Completes with the entitlement snapshot decoded by liftActivateBetaTrial.
     */
    @Override
    public Object activateBetaTrial(Continuation continuation) {
        return activateBetaTrial$suspendImpl(this, continuation);
    }

    /**
     * Completes with an entitlement snapshot, decoded the same way as activateBetaTrial.
     */
    @Override
    public Object cancelBetaTrial(Continuation continuation) {
        return cancelBetaTrial$suspendImpl(this, continuation);
    }

    /**
     * force is lowered through the boolean converter next to the device info. The method completes
     * with Unit.
     */
    @Override
    public Object maybeRefreshOnlineStatus(MembershipDeviceInfo deviceInfo, boolean force, Continuation continuation) {
        return maybeRefreshOnlineStatus$suspendImpl(this, deviceInfo, force, continuation);
    }

    /**
     * Lowers the order id as a string and the device info as a buffer, then completes with an
     * entitlement snapshot.
     */
    @Override
    public Object restoreByOrderId(String orderId, MembershipDeviceInfo deviceInfo, Continuation continuation) {
        return restoreByOrderId$suspendImpl(this, orderId, deviceInfo, continuation);
    }

    /**
     * Arguments reach native code in the order email, code, body, deviceInfo.
     */
    @Override
    public Object restoreByEmail(String email, String code, String body, MembershipDeviceInfo deviceInfo, Continuation continuation) {
        return restoreByEmail$suspendImpl(this, email, code, body, deviceInfo, continuation);
    }

    /**
     * Only the first call gets past compareAndSet. Example: with no call in flight the count goes
     * 1 to 0 and the object is freed at once; with one call in flight it goes 2 to 1, and that
     * call's finally block takes it to 0 and frees it.
     */
    @Override
    public void destroy() {
        // The decrement sits after compareAndSet inside the same condition, so a repeated
        // destroy() never drops a count that belongs to a running call.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                // Triggers the action registered in the constructor, which frees the native object
                // through UniffiCleanAction.
                cleanable.clean();
            }
        }

    }

    /**
     * Delegates to destroy(), so ending a try-with-resources block has the same effect as calling
     * destroy() directly.
     */
    @Override
    public synchronized void close() {
        this.destroy();
    }

    /**
     * Free action handed to the cleaner. It keeps the pointer in its own field so it can run
     * without the wrapper.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // Guards against a zero handle, so the free call is made only for a real native
            // object.
            if (this.handle != 0L) {
                UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // Frees the native object; the status is checked afterwards like any other native
                // call, so a failed free is reported instead of ignored.
                UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_membershipmanager(this.handle, status);
                Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
            }

        }
    }

    /**
     * Holds no members; the public constructor only exists to take the marker argument and
     * delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Shared shape of every suspending method below. Take a count with a compareAndSet loop, then
     * clone the handle and start the native future. Give the count back in finally, then await the
     * future. If the object is already freed (count 0), the method logs, throws
     * IllegalStateException and never calls native code. If the count is at Long.MAX_VALUE, it
     * logs, returns null and never calls native code.
     */
    public static Object activateBetaTrial$suspendImpl(MembershipManager $this, Continuation continuation) {
        // The loop retries when compareAndSet loses a race. Example: two threads both read 1; one
        // moves it to 2, the other fails, rereads 2 and moves it to 3.
        while (true) {
            long _status = $this.callCounter.get();
            // A count of 0 means the last release has already run the cleanable, so the loop
            // leaves and the code after it reports the destroyed object.
            if (_status == 0L) {
                break;
            }
            // Checked before adding 1, so the increment can never wrap past Long.MAX_VALUE to a
            // negative count.
            if (_status == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat($this, " call counter would overflow"));
                return null;
            }
            // If another thread changed the count since get(), this fails and the loop starts
            // again with a fresh read.
            if ($this.callCounter.compareAndSet(_status, _status + 1)) {
                long future;
                try {
                    // Cloning happens inside the try, so a clone that throws, for example on a
                    // NoHandle object, still gives the count back in finally.
                    long handle = $this.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_membershipmanager_activate_beta_trial(handle);
                } finally {
                    // If destroy() ran while this call held its count, this decrement is the one
                    // that reaches 0 and frees the native object; the native method has already
                    // been given the cloned handle.
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }

                }

                // Awaited outside the counted section, so a long wait does not hold off destroy().
                // Failures go through LormetroException.ErrorHandler.
                return Uniffi_lormetroKt.uniffiRustCallAsync(future, MembershipManager::pollActivateBetaTrial, MembershipManager::completeActivateBetaTrial, MembershipManager::freeActivateBetaTrial, MembershipManager::liftActivateBetaTrial, LormetroException.ErrorHandler, continuation);
            }
        }
        // Reached only through the break above, that is, after a read of 0; the message is logged
        // first and then thrown.
        ErrorLog.error(StringFormatter.concat($this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat($this, " object has already been destroyed"));
    }

    /**
     * Completes with Unit. The value of the finished native future is discarded and Unit.INSTANCE
     * is returned in its place.
     */
    public static Object bindEmail$suspendImpl(MembershipManager $this, String code, String email, String body, Continuation continuation) {
        while (true) {
            long _status = $this.callCounter.get();
            if (_status == 0L) {
                break;
            }
            if (_status == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat($this, " call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(_status, _status + 1)) {
                long future;
                try {
                    long handle = $this.uniffiCloneHandle();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    FfiConverterString stringConverter = FfiConverterString.INSTANCE;
                    // Each string is lowered to its native form inside the counted section, so a
                    // converter that throws still gives the count back.
                    future = lib.uniffi_lormetro_ffi_fn_method_membershipmanager_bind_email(
                            handle,
                            stringConverter.lower(code),
                            stringConverter.lower(email),
                            stringConverter.lower(body)
                    );
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }

                }

                // Uses the void family of helpers; failures from the native side go through the
                // exception type's ErrorHandler passed here.
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future, MembershipManager::pollBindEmail, MembershipManager::completeBindEmail, MembershipManager::freeBindEmail, MembershipManager::liftBindEmail, LormetroException.ErrorHandler, continuation);
                // COROUTINE_SUSPENDED has to be passed back unchanged, so the caller suspends and
                // later resumes through the continuation; replacing it with Unit would complete
                // the call before the native work finished.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.error(StringFormatter.concat($this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat($this, " object has already been destroyed"));
    }

    /**
     * Same counting shape as activateBetaTrial; the result comes from liftCancelBetaTrial as an
     * entitlement snapshot.
     */
    public static Object cancelBetaTrial$suspendImpl(MembershipManager $this, Continuation continuation) {
        while (true) {
            long _status = $this.callCounter.get();
            if (_status == 0L) {
                break;
            }
            if (_status == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat($this, " call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(_status, _status + 1)) {
                long future;
                try {
                    long handle = $this.uniffiCloneHandle();
                    // Takes only the cloned handle; there are no arguments to lower.
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_membershipmanager_cancel_beta_trial(handle);
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }

                // The value returned here may be the suspension marker or the finished snapshot,
                // and either one goes straight to the caller.
                return Uniffi_lormetroKt.uniffiRustCallAsync(future, MembershipManager::pollCancelBetaTrial, MembershipManager::completeCancelBetaTrial, MembershipManager::freeCancelBetaTrial, MembershipManager::liftCancelBetaTrial, LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.error(StringFormatter.concat($this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat($this, " object has already been destroyed"));
    }

    /**
     * One of the four Unit-returning methods; it uses the void poll, complete and free helpers.
     */
    public static Object clearPayment$suspendImpl(MembershipManager $this, Continuation continuation) {
        while (true) {
            long _status = $this.callCounter.get();
            if (_status == 0L) {
                break;
            }
            if (_status == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat($this, " call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(_status, _status + 1)) {
                long future;
                try {
                    // The handle is cloned as an argument expression, which still runs inside the
                    // try, so a failed clone gives the count back.
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_membershipmanager_clear_payment($this.uniffiCloneHandle());
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }

                // Because completeClearPayment returns Unit, only the suspension check below
                // matters; any finished value is replaced with Unit.INSTANCE.
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future, MembershipManager::pollClearPayment, MembershipManager::completeClearPayment, MembershipManager::freeClearPayment, MembershipManager::liftClearPayment, LormetroException.ErrorHandler, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.error(StringFormatter.concat($this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat($this, " object has already been destroyed"));
    }

    /**
     * The order string may go through the optional converter, while the value returned after the
     * native future completes is lifted as a plain string.
     */
    public static Object createAlipayOrder$suspendImpl(MembershipManager $this, String alipayOrder, Continuation continuation) {
        while (true) {
            long _status = $this.callCounter.get();
            if (_status == 0L) {
                break;
            }
            if (_status == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat($this, " call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(_status, _status + 1)) {
                long future;
                try {
                    long handle = $this.uniffiCloneHandle();
                    // The converter is cast to the buffer converter type before lower is called,
                    // so the argument reaches native code as a buffer.
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_membershipmanager_create_alipay_order(
                            handle,
                            ((FfiConverterRustBuffer<String>) FfiConverterOptionalString.INSTANCE).lower(alipayOrder)
                    );
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }

                // The completed native value is decoded by liftCreateAlipayOrder through the plain
                // string converter.
                return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        MembershipManager::pollCreateAlipayOrder, MembershipManager::completeCreateAlipayOrder, MembershipManager::freeCreateAlipayOrder, MembershipManager::liftCreateAlipayOrder,
                        LormetroException.ErrorHandler,
                        continuation);
            }
        }
        ErrorLog.error(StringFormatter.concat($this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat($this, " object has already been destroyed"));
    }

    /**
     * Reads the current entitlement; the buffer-returning helpers decode the result into an
     * entitlement snapshot.
     */
    public static Object entitlement$suspendImpl(MembershipManager $this, Continuation continuation) {
        while (true) {
            long _status = $this.callCounter.get();
            if (_status == 0L) {
                break;
            }
            if (_status == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat($this, " call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(_status, _status + 1)) {
                long future;
                try {
                    // There are no arguments to lower; only the cloned handle is passed.
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_membershipmanager_entitlement($this.uniffiCloneHandle());
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }

                }

                return Uniffi_lormetroKt.uniffiRustCallAsync(future, MembershipManager::pollEntitlement, MembershipManager::completeEntitlement, MembershipManager::freeEntitlement, MembershipManager::liftEntitlement, LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.error(StringFormatter.concat($this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat($this, " object has already been destroyed"));
    }

    /**
     * Produces a lifetime product snapshot; note that the lift helper passed below is
     * liftLifetimeProduct, named without the load prefix.
     */
    public static Object loadLifetimeProduct$suspendImpl(MembershipManager $this, Continuation continuation) {
        while (true) {
            long _status = $this.callCounter.get();
            if (_status == 0L) {
                break;
            }
            if (_status == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat($this, " call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(_status, _status + 1)) {
                long future;
                try {
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_membershipmanager_load_lifetime_product($this.uniffiCloneHandle());
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }

                }

                // Poll, complete and free all come from the buffer family, matching the snapshot
                // buffer that liftLifetimeProduct decodes.
                return Uniffi_lormetroKt.uniffiRustCallAsync(future, MembershipManager::pollLoadLifetimeProduct, MembershipManager::completeLoadLifetimeProduct, MembershipManager::freeLoadLifetimeProduct, MembershipManager::liftLifetimeProduct, LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.error(StringFormatter.concat($this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat($this, " object has already been destroyed"));
    }

    /**
     * The device info is lowered through its buffer converter and force through the boolean
     * converter before the native call; the method completes with Unit.
     */
    public static Object maybeRefreshOnlineStatus$suspendImpl(MembershipManager $this, MembershipDeviceInfo deviceInfo, boolean force, Continuation continuation) {
        while (true) {
            long _status = $this.callCounter.get();
            if (_status == 0L) {
                break;
            }
            if (_status == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat($this, " call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(_status, _status + 1)) {
                long future;
                try {
                    long handle = $this.uniffiCloneHandle();
                    // Arguments are lowered inside the try, so an exception from a converter still
                    // leads to the finally block and the release of the count.
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_membershipmanager_maybe_refresh_online_status(
                            handle,
                            ((FfiConverterRustBuffer<MembershipDeviceInfo>)FfiConverterTypeMembershipDeviceInfo.INSTANCE).lower(deviceInfo),
                            FfiConverterBoolean.INSTANCE.lower(force)
                    );
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }

                }

                // Uses the void helper family, since completion yields no value to decode.
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future, MembershipManager::pollMaybeRefreshOnlineStatus, MembershipManager::completeMaybeRefreshOnlineStatus, MembershipManager::freeMaybeRefreshOnlineStatus, MembershipManager::liftMaybeRefreshOnlineStatus, LormetroException.ErrorHandler, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.error(StringFormatter.concat($this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat($this, " object has already been destroyed"));
    }

    /**
     * Produces a payment snapshot through the buffer-returning helpers and liftPaymentSnapshot.
     */
    public static Object paymentSnapshot$suspendImpl(MembershipManager $this, Continuation continuation) {
        while (true) {
            long _status = $this.callCounter.get();
            if (_status == 0L) {
                break;
            }
            if (_status == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat($this, " call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(_status, _status + 1)) {
                long future;
                try {
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_membershipmanager_payment_snapshot($this.uniffiCloneHandle());
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }

                }

                // The result type is decided solely by liftPaymentSnapshot, which decodes with the
                // payment snapshot converter.
                return Uniffi_lormetroKt.uniffiRustCallAsync(future, MembershipManager::pollPaymentSnapshot, MembershipManager::completePaymentSnapshot, MembershipManager::freePaymentSnapshot, MembershipManager::liftPaymentSnapshot, LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.error(StringFormatter.concat($this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat($this, " object has already been destroyed"));
    }

    /**
     * Lowers three strings and then the device info; the order matches the native function's
     * parameters, which is not the order used by bindEmail.
     */
    public static Object restoreByEmail$suspendImpl(MembershipManager $this, String email, String code, String body, MembershipDeviceInfo deviceInfo, Continuation continuation) {
        while (true) {
            long _status = $this.callCounter.get();
            if (_status == 0L) {
                break;
            }
            if (_status == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat($this, " call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(_status, _status + 1)) {
                long future;
                try {
                    long handle = $this.uniffiCloneHandle();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    FfiConverterString stringConverter = FfiConverterString.INSTANCE;
                    // All four lowered values are computed before the native call, inside the
                    // counted section.
                    future = lib.uniffi_lormetro_ffi_fn_method_membershipmanager_restore_by_email(
                            handle,
                            stringConverter.lower(email),
                            stringConverter.lower(code),
                            stringConverter.lower(body),
                            ((FfiConverterRustBuffer<MembershipDeviceInfo>)FfiConverterTypeMembershipDeviceInfo.INSTANCE).lower(deviceInfo)
                    );
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }

                // The result is an entitlement snapshot decoded by liftRestoreByEmail.
                return Uniffi_lormetroKt.uniffiRustCallAsync(future, MembershipManager::pollRestoreByEmail, MembershipManager::completeRestoreByEmail, MembershipManager::freeRestoreByEmail, MembershipManager::liftRestoreByEmail, LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.error(StringFormatter.concat($this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat($this, " object has already been destroyed"));
    }

    /**
     * Restores by order id; the result is an entitlement snapshot decoded by liftRestoreByOrderId.
     */
    public static Object restoreByOrderId$suspendImpl(MembershipManager $this, String orderId, MembershipDeviceInfo deviceInfo, Continuation continuation) {
        while (true) {
            long _status = $this.callCounter.get();
            if (_status == 0L) {
                break;
            }
            if (_status == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat($this, " call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(_status, _status + 1)) {
                long future;
                try {
                    long handle = $this.uniffiCloneHandle();
                    // The order id uses the plain string converter, and the device info uses its
                    // buffer converter.
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_membershipmanager_restore_by_order_id(
                            handle,
                            FfiConverterString.INSTANCE.lower(orderId),
                            ((FfiConverterRustBuffer<MembershipDeviceInfo>)FfiConverterTypeMembershipDeviceInfo.INSTANCE).lower(deviceInfo)
                    );
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }

                return Uniffi_lormetroKt.uniffiRustCallAsync(future, MembershipManager::pollRestoreByOrderId, MembershipManager::completeRestoreByOrderId, MembershipManager::freeRestoreByOrderId, MembershipManager::liftRestoreByOrderId, LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.error(StringFormatter.concat($this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat($this, " object has already been destroyed"));
    }

    /**
     * Unit-returning; lowers email and then scene, and uses the void helper family.
     */
    public static Object sendEmailVerificationCode$suspendImpl(MembershipManager $this, String email, String scene, Continuation continuation) {
        while (true) {
            long _status = $this.callCounter.get();
            if (_status == 0L) {
                break;
            }
            if (_status == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat($this, " call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(_status, _status + 1)) {
                long future;
                try {
                    long handle = $this.uniffiCloneHandle();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    FfiConverterString stringConverter = FfiConverterString.INSTANCE;
                    future = lib.uniffi_lormetro_ffi_fn_method_membershipmanager_send_email_verification_code(
                            handle,
                            stringConverter.lower(email),
                            stringConverter.lower(scene)
                    );
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }

                // As in the other Unit-returning methods, only COROUTINE_SUSPENDED is passed
                // through; a finished result becomes Unit.INSTANCE.
                Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future, MembershipManager::pollSendEmailVerificationCode, MembershipManager::completeSendEmailVerificationCode, MembershipManager::freeSendEmailVerificationCode, MembershipManager::liftSendEmailVerificationCode, LormetroException.ErrorHandler, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.error(StringFormatter.concat($this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat($this, " object has already been destroyed"));
    }

    /**
     * Verifies a transaction by id; the id and the device info are lowered, and the result is an
     * entitlement snapshot.
     */
    public static Object verifyAlipayTransaction$suspendImpl(MembershipManager $this, String transactionId, MembershipDeviceInfo deviceInfo, Continuation continuation) {
        while (true) {
            long _status = $this.callCounter.get();
            if (_status == 0L) {
                break;
            }
            if (_status == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat($this, " call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(_status, _status + 1)) {
                long future;
                try {
                    long handle = $this.uniffiCloneHandle();
                    // The transaction id goes through the plain string converter, unlike the
                    // optional converter used by the order-creation method.
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_membershipmanager_verify_alipay_transaction(
                            handle,
                            FfiConverterString.INSTANCE.lower(transactionId),
                            ((FfiConverterRustBuffer<MembershipDeviceInfo>)FfiConverterTypeMembershipDeviceInfo.INSTANCE).lower(deviceInfo)
                    );
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }

                return Uniffi_lormetroKt.uniffiRustCallAsync(future, MembershipManager::pollVerifyAlipayTransaction, MembershipManager::completeVerifyAlipayTransaction, MembershipManager::freeVerifyAlipayTransaction, MembershipManager::liftVerifyAlipayTransaction, LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.error(StringFormatter.concat($this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat($this, " object has already been destroyed"));
    }

    /**
     * Verifies a store receipt; same lowering and the same result type as the transaction id
     * verification above.
     */
    public static Object verifyStoreTransaction$suspendImpl(MembershipManager $this, String receipt, MembershipDeviceInfo deviceInfo, Continuation continuation) {
        while (true) {
            long _status = $this.callCounter.get();
            if (_status == 0L) {
                break;
            }
            if (_status == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.concat($this, " call counter would overflow"));
                return null;
            }
            if ($this.callCounter.compareAndSet(_status, _status + 1)) {
                long future;
                try {
                    long handle = $this.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_membershipmanager_verify_store_transaction(
                            handle,
                            FfiConverterString.INSTANCE.lower(receipt),
                            ((FfiConverterRustBuffer<MembershipDeviceInfo>)FfiConverterTypeMembershipDeviceInfo.INSTANCE).lower(deviceInfo)
                    );
                } finally {
                    if ($this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = $this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }

                // The helpers here come from the buffer family, because liftVerifyStoreTransaction
                // decodes a buffer into an entitlement snapshot.
                return Uniffi_lormetroKt.uniffiRustCallAsync(future, MembershipManager::pollVerifyStoreTransaction, MembershipManager::completeVerifyStoreTransaction, MembershipManager::freeVerifyStoreTransaction, MembershipManager::liftVerifyStoreTransaction, LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.error(StringFormatter.concat($this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat($this, " object has already been destroyed"));
    }

    /**
     * Returns null for objects built with NoHandle.
     */
    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Returns the owned handle itself, not a clone; it is 0 for objects built with NoHandle.
     */
    public final long getHandle() {
        return this.handle;
    }

    /**
     * Runs block with a freshly cloned handle, not this.handle, under the same counting as the
     * suspending methods. The count is given back when block returns or throws. After logging,
     * throws IllegalStateException if the object is already freed, and returns null if the count
     * is saturated.
     */
    public final <R> R callWithHandle$app(Function1 block) {
        // A null block is refused before any count is taken, so a failed call leaves the counter
        // unchanged.
        if (block == null) {
            throw new NullPointerException();
        } else {
            while(true) {
                long _status = this.callCounter.get();
                if (_status == 0L) {
                    break;
                }

                if (_status == Long.MAX_VALUE) {
                    ErrorLog.error(StringFormatter.concat(this, " call counter would overflow"));
                    return null;
                }

                if (this.callCounter.compareAndSet(_status, _status + 1)) {
                    try {
                        // The clone is made inside the try, so a failed clone still releases the
                        // count; the block's result is cast to R without a runtime check.
                        return (R) block.invoke(this.uniffiCloneHandle());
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
            // Reached only after a count of 0 was read, meaning the object has already been freed.
            ErrorLog.error(StringFormatter.concat(this, " object has already been destroyed"));
            throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
        }
    }

    /**
     * The poll, complete, free and lift statics below are passed as method references to
     * uniffiRustCallAsync. Each method uses one family of native future functions consistently:
     * void for the four Unit-returning methods and rust_buffer for the rest.
     */
    public static Unit pollRestoreByOrderId(long future, UniffiRustFutureContinuationCallback callback, long continuationHandle) {
        // getClass() is called only so that a null callback throws NullPointerException before the
        // native poll call.
        callback.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the completed buffer into a lifetime product snapshot for loadLifetimeProduct.
     */
    public static MembershipLifetimeProductSnapshot liftLifetimeProduct(RustBuffer.ByValue it) {
        it.getClass();
        return (MembershipLifetimeProductSnapshot)((FfiConverterRustBuffer)FfiConverterTypeMembershipLifetimeProductSnapshot.INSTANCE).lift(it);
    }

    /**
     * Releases the native future once its result has been taken or the call has ended.
     */
    public static Unit freeVerifyStoreTransaction(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    /**
     * Returns the raw buffer that liftCancelBetaTrial then decodes; the native side writes success
     * or failure into the status passed in.
     */
    public static RustBuffer.ByValue completeCancelBetaTrial(long future, UniffiRustCallStatus it) {
        it.getClass();
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, it);
    }

    /**
     * Buffer-family free, matching the buffer-family poll and complete used by the same method.
     */
    public static Unit freeVerifyAlipayTransaction(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    /**
     * Releases the future started by loadLifetimeProduct.
     */
    public static Unit freeLoadLifetimeProduct(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    /**
     * There is no value to return, but the native call still fills in the status, so errors are
     * still reported for void methods.
     */
    public static Unit completeSendEmailVerificationCode(long future, UniffiRustCallStatus it) {
        it.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, it);
        return Unit.INSTANCE;
    }

    /**
     * Void-family poll, matching completeBindEmail and freeBindEmail.
     */
    public static Unit pollBindEmail(long future, UniffiRustFutureContinuationCallback callback, long continuationHandle) {
        callback.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Returns the buffer holding the string result of the order-creation method.
     */
    public static RustBuffer.ByValue completeCreateAlipayOrder(long future, UniffiRustCallStatus it) {
        it.getClass();
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, it);
    }

    /**
     * Void-family poll for sendEmailVerificationCode.
     */
    public static Unit pollSendEmailVerificationCode(long future, UniffiRustFutureContinuationCallback callback, long continuationHandle) {
        callback.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * The returned buffer is decoded afterwards by liftPaymentSnapshot.
     */
    public static RustBuffer.ByValue completePaymentSnapshot(long future, UniffiRustCallStatus it) {
        it.getClass();
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, it);
    }

    /**
     * Releases the future started by paymentSnapshot.
     */
    public static Unit freePaymentSnapshot(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    /**
     * Decodes with the entitlement snapshot converter, which is shared by the restore, verify,
     * beta trial and entitlement methods.
     */
    public static MembershipEntitlementSnapshot liftRestoreByEmail(RustBuffer.ByValue it) {
        it.getClass();
        return (MembershipEntitlementSnapshot)((FfiConverterRustBuffer)FfiConverterTypeMembershipEntitlementSnapshot.INSTANCE).lift(it);
    }

    /**
     * Releases the future started by restoreByEmail.
     */
    public static Unit freeRestoreByEmail(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    /**
     * Void-family poll, matching the void complete and free used by clearPayment.
     */
    public static Unit pollClearPayment(long future, UniffiRustFutureContinuationCallback callback, long continuationHandle) {
        callback.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the completed buffer into the entitlement snapshot returned by activateBetaTrial.
     */
    public static MembershipEntitlementSnapshot liftActivateBetaTrial(RustBuffer.ByValue it) {
        it.getClass();
        return (MembershipEntitlementSnapshot)((FfiConverterRustBuffer)FfiConverterTypeMembershipEntitlementSnapshot.INSTANCE).lift(it);
    }

    /**
     * Buffer-family poll for paymentSnapshot.
     */
    public static Unit pollPaymentSnapshot(long future, UniffiRustFutureContinuationCallback callback, long continuationHandle) {
        callback.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Returns the buffer that liftEntitlement decodes.
     */
    public static RustBuffer.ByValue completeEntitlement(long future, UniffiRustCallStatus it) {
        it.getClass();
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, it);
    }

    /**
     * Turns the buffer into the snapshot that entitlement() completes with.
     */
    public static MembershipEntitlementSnapshot liftEntitlement(RustBuffer.ByValue it) {
        it.getClass();
        return (MembershipEntitlementSnapshot)((FfiConverterRustBuffer)FfiConverterTypeMembershipEntitlementSnapshot.INSTANCE).lift(it);
    }

    /**
     * Void-family free, since clearPayment's future yields no buffer.
     */
    public static Unit freeClearPayment(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(handle);
        return Unit.INSTANCE;
    }

    /**
     * Releases the future started by restoreByOrderId.
     */
    public static Unit freeRestoreByOrderId(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    /**
     * Void-family poll for maybeRefreshOnlineStatus.
     */
    public static Unit pollMaybeRefreshOnlineStatus(long future, UniffiRustFutureContinuationCallback callback, long continuationHandle) {
        callback.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Buffer-family poll for loadLifetimeProduct.
     */
    public static Unit pollLoadLifetimeProduct(long future, UniffiRustFutureContinuationCallback callback, long continuationHandle) {
        callback.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Returns the buffer that liftActivateBetaTrial decodes.
     */
    public static RustBuffer.ByValue completeActivateBetaTrial(long future, UniffiRustCallStatus it) {
        it.getClass();
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, it);
    }

    /**
     * Void lifts receive Unit, check it for null, and return the shared Unit instance.
     */
    public static Unit liftSendEmailVerificationCode(Unit it) {
        it.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Returns the buffer that liftVerifyAlipayTransaction decodes.
     */
    public static RustBuffer.ByValue completeVerifyAlipayTransaction(long future, UniffiRustCallStatus it) {
        it.getClass();
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, it);
    }

    /**
     * Returns the buffer that liftLifetimeProduct decodes.
     */
    public static RustBuffer.ByValue completeLoadLifetimeProduct(long future, UniffiRustCallStatus it) {
        it.getClass();
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, it);
    }

    /**
     * Releases the future started by entitlement().
     */
    public static Unit freeEntitlement(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer into the entitlement snapshot returned by cancelBetaTrial.
     */
    public static MembershipEntitlementSnapshot liftCancelBetaTrial(RustBuffer.ByValue it) {
        it.getClass();
        return (MembershipEntitlementSnapshot)((FfiConverterRustBuffer)FfiConverterTypeMembershipEntitlementSnapshot.INSTANCE).lift(it);
    }

    /**
     * Void completion: the native call reports only through the status argument.
     */
    public static Unit completeClearPayment(long future, UniffiRustCallStatus it) {
        it.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, it);
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared Unit instance; the caller replaces the value with Unit.INSTANCE anyway.
     */
    public static Unit liftClearPayment(Unit it) {
        it.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Buffer-family poll for restoreByEmail.
     */
    public static Unit pollRestoreByEmail(long future, UniffiRustFutureContinuationCallback callback, long continuationHandle) {
        callback.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Returns the buffer that liftRestoreByEmail decodes.
     */
    public static RustBuffer.ByValue completeRestoreByEmail(long future, UniffiRustCallStatus it) {
        it.getClass();
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, it);
    }

    /**
     * Buffer-family poll for entitlement().
     */
    public static Unit pollEntitlement(long future, UniffiRustFutureContinuationCallback callback, long continuationHandle) {
        callback.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared Unit instance for maybeRefreshOnlineStatus.
     */
    public static Unit liftMaybeRefreshOnlineStatus(Unit it) {
        it.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Void completion for maybeRefreshOnlineStatus; any error travels in the status.
     */
    public static Unit completeMaybeRefreshOnlineStatus(long future, UniffiRustCallStatus it) {
        it.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, it);
        return Unit.INSTANCE;
    }

    /**
     * Lifts with the plain string converter, not the optional one used to lower this method's
     * argument.
     */
    public static String liftCreateAlipayOrder(RustBuffer.ByValue it) {
        it.getClass();
        return FfiConverterString.INSTANCE.lift(it);
    }

    /**
     * Buffer-family poll for the transaction id verification.
     */
    public static Unit pollVerifyAlipayTransaction(long future, UniffiRustFutureContinuationCallback callback, long continuationHandle) {
        callback.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Buffer-family poll for the order-creation method.
     */
    public static Unit pollCreateAlipayOrder(long future, UniffiRustFutureContinuationCallback callback, long continuationHandle) {
        callback.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Releases the future started by the order-creation method.
     */
    public static Unit freeCreateAlipayOrder(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer into the entitlement snapshot returned by verifyStoreTransaction.
     */
    public static MembershipEntitlementSnapshot liftVerifyStoreTransaction(RustBuffer.ByValue it) {
        it.getClass();
        return (MembershipEntitlementSnapshot)((FfiConverterRustBuffer)FfiConverterTypeMembershipEntitlementSnapshot.INSTANCE).lift(it);
    }

    /**
     * Returns the buffer that liftVerifyStoreTransaction decodes.
     */
    public static RustBuffer.ByValue completeVerifyStoreTransaction(long future, UniffiRustCallStatus it) {
        it.getClass();
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, it);
    }

    /**
     * Buffer-family poll for verifyStoreTransaction.
     */
    public static Unit pollVerifyStoreTransaction(long future, UniffiRustFutureContinuationCallback callback, long continuationHandle) {
        callback.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer into the entitlement snapshot returned by the transaction id
     * verification.
     */
    public static MembershipEntitlementSnapshot liftVerifyAlipayTransaction(RustBuffer.ByValue it) {
        it.getClass();
        return (MembershipEntitlementSnapshot)((FfiConverterRustBuffer)FfiConverterTypeMembershipEntitlementSnapshot.INSTANCE).lift(it);
    }

    /**
     * Void-family free for maybeRefreshOnlineStatus.
     */
    public static Unit freeMaybeRefreshOnlineStatus(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(handle);
        return Unit.INSTANCE;
    }

    /**
     * Void-family free for sendEmailVerificationCode.
     */
    public static Unit freeSendEmailVerificationCode(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(handle);
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared Unit instance for bindEmail.
     */
    public static Unit liftBindEmail(Unit it) {
        it.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Releases the future started by cancelBetaTrial.
     */
    public static Unit freeCancelBetaTrial(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer with the payment snapshot converter, the only lift here that uses it.
     */
    public static MembershipPaymentSnapshot liftPaymentSnapshot(RustBuffer.ByValue it) {
        it.getClass();
        return (MembershipPaymentSnapshot)((FfiConverterRustBuffer)FfiConverterTypeMembershipPaymentSnapshot.INSTANCE).lift(it);
    }

    /**
     * Buffer-family poll for activateBetaTrial.
     */
    public static Unit pollActivateBetaTrial(long future, UniffiRustFutureContinuationCallback callback, long continuationHandle) {
        callback.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Releases the future started by activateBetaTrial.
     */
    public static Unit freeActivateBetaTrial(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(handle);
        return Unit.INSTANCE;
    }

    /**
     * Buffer-family poll for cancelBetaTrial.
     */
    public static Unit pollCancelBetaTrial(long future, UniffiRustFutureContinuationCallback callback, long continuationHandle) {
        callback.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuationHandle);
        return Unit.INSTANCE;
    }

    /**
     * Void-family free for bindEmail.
     */
    public static Unit freeBindEmail(long handle) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(handle);
        return Unit.INSTANCE;
    }

    /**
     * Returns the buffer that liftRestoreByOrderId decodes.
     */
    public static RustBuffer.ByValue completeRestoreByOrderId(long future, UniffiRustCallStatus it) {
        it.getClass();
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, it);
    }

    /**
     * Void completion for bindEmail; any failure travels in the status.
     */
    public static Unit completeBindEmail(long future, UniffiRustCallStatus it) {
        it.getClass();
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, it);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer into the entitlement snapshot returned by restoreByOrderId.
     */
    public static MembershipEntitlementSnapshot liftRestoreByOrderId(RustBuffer.ByValue it) {
        it.getClass();
        return (MembershipEntitlementSnapshot)((FfiConverterRustBuffer)FfiConverterTypeMembershipEntitlementSnapshot.INSTANCE).lift(it);
    }

}
