/*
 * Wraps a native auth object, reached through a long handle, and exposes its operations as Java
 * methods that lower arguments, call into UniffiLib and lift the results. Every call shares one
 * reference count in callCounter: it starts at 1 for the owner, each call raises it for its own
 * duration, and destroy or close drops the owner's share. Whichever of them brings the count to
 * zero calls clean() on the registered Cleanable, which frees the native object. Synchronous
 * methods check a call status and convert the returned buffer. The suspend methods hold the count
 * only while starting a native future, then hand that future, with per-method poll, complete, free
 * and lift functions, to uniffiRustCallAsync. Once the count is zero, every further method that
 * reads it throws IllegalStateException.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import unnamed.ErrorLog;
import unnamed.StringFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Works with try-with-resources, where close gives up the owner's share of callCounter exactly as
 * destroy does.
 */
public class Auth implements Disposable , AutoCloseable , AuthInterface {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Guards destroy so that the owner's single share of callCounter is released at most once,
     * however many times destroy or close are called.
     */
    private final AtomicBoolean wasDestroyed;
    // Running calls plus one for the owner; the native handle is freed when it drops to zero
    private final AtomicLong callCounter;
    /**
     * Native handle. It is 0 only for objects built with NoHandle, and uniffiCloneHandle rejects
     * that value instead of passing it to native code.
     */
    private final long handle;
    /**
     * Cleanup registered in the handle constructor, or null without a handle. This is why every
     * release path checks for null before calling clean().
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Registers this object and a UniffiCleanAction for its handle with the library cleaner; every
     * release path calls clean() on the returned Cleanable. The uniffiWithHandle argument is never
     * read and only selects this constructor.
     */
    public Auth(UniffiWithHandle uniffiWithHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        // The owner's share, later given up by destroy; calls add to it and take away from it.
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Builds an object with no native handle: the handle is 0 and there is no cleanable. Releasing
     * the count therefore never frees anything, and any method that clones the handle throws
     * InternalException. The noHandle argument is never read.
     */
    public Auth(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = null;
    }

    public final long getHandle() {
        return this.handle;
    }

    /**
     * Frees the native object for one handle. It is a static nested class that holds only the long
     * handle, not the Auth, so the registered action keeps no reference to the object it cleans up
     * after.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            long handle = this.handle;
            // A zero handle never came from native code, so there is nothing to free.
            if (handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            // The free result goes through the same null-status handler that the clone step uses.
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_auth(handle, uniffiRustCallStatus);
            Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        }
    }

    /**
     * Asks the native side for a connection string for plexResource. The result is lifted as an
     * optional string, so null is a possible value from native code as well as the overflow
     * return.
     */
    @Override
    public String bestPlexConnection(PlexResource plexResource) {
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        // Retry loop: the count is read again whenever compareAndSet loses a race with another
        // call or with destroy.
        while (true) {
            long count = this.callCounter.get();
            // Zero means the owner's share and every call's share are gone, and clean() has
            // already been called.
            if (count != 0) {
                // Refuses the call rather than let count + 1 wrap to Long.MIN_VALUE. A wrapped
                // value would look like a live count and would never reach the zero test.
                if (count == Long.MAX_VALUE) {
                    ErrorLog.log(StringFormatter.describe(this, " call counter would overflow"));
                    return null;
                }
                // Example: an idle object has count 1 and this call makes it 2. A concurrent
                // destroy drops it to 1, and this call's finally then takes it to 0 and calls
                // clean().
                if (this.callCounter.compareAndSet(count, count + 1)) {
                    RustBuffer.ByValue value;
                    try {
                        // The clone is made inside the try, so an InternalException from a
                        // NoHandle object still gives back this call's share in the finally.
                        long clonedHandle = uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                        // The argument is lowered and the native call made while the share is
                        // held. A native error is raised by uniffiCheckCallStatus through the
                        // null-status handler.
                        value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_auth_best_plex_connection(clonedHandle, FfiConverterTypePlexResource.INSTANCE.lower(plexResource), uniffiRustCallStatus);
                        Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    } finally {
                        // The release sits in finally so that a thrown status error still drops
                        // this call's share. If destroy ran during the call, this is the point
                        // where the native object gets freed.
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                    // Lifting runs after the share is released. It reads only the returned buffer,
                    // not the handle.
                    return ffiConverterOptionalString.lift(value);
                }
            } else {
                // After destroy, calls log and then throw IllegalStateException. Callers of
                // non-void methods must still allow for a null result from the overflow path.
                ErrorLog.log(StringFormatter.describe(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
            }
        }
    }

    /**
     * Runs function1 with a cloned handle, boxed as Long, under the same count rules as the
     * generated methods, and returns its result with an unchecked cast to R. Because of erasure, a
     * wrong R shows up only where the caller uses the value. It returns null on the overflow path.
     */
    @SuppressWarnings("unchecked")
    public final <R> R callWithHandle$app(Function1 function1) {
        while (true) {
            long count = this.callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    ErrorLog.log(StringFormatter.describe(this, " call counter would overflow"));
                    return null;
                }
                if (this.callCounter.compareAndSet(count, count + 1)) {
                    try {
                        // Cloning inside the try means a NoHandle failure or an exception from
                        // function1 still releases the share before it propagates.
                        return (R) function1.invoke(Long.valueOf(uniffiCloneHandle()));
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                }
            } else {
                ErrorLog.log(StringFormatter.describe(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
            }
        }
    }

    /**
     * Sends the id to the native cancel call. There is no result, so the overflow path only logs
     * and returns, and the caller cannot tell that the cancel was skipped.
     */
    @Override
    public void cancelPlexOauth(String id) {
        while (true) {
            long count = this.callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    ErrorLog.log(StringFormatter.describe(this, " call counter would overflow"));
                    return;
                }
                if (this.callCounter.compareAndSet(count, count + 1)) {
                    try {
                        long clonedHandle = uniffiCloneHandle();
                        // Native errors here go through LormetroException.ErrorHandler.
                        // bestPlexConnection, serverCapabilities and twoFactorMethods use
                        // UniffiNullRustCallStatusErrorHandler instead.
                        LormetroException.ErrorHandler errorHandler = LormetroException.ErrorHandler;
                        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                        // The id is lowered to native form with the string converter before the
                        // call.
                        UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_auth_cancel_plex_oauth(clonedHandle, FfiConverterString.INSTANCE.lower(id), uniffiRustCallStatus);
                        Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                    return;
                }
            } else {
                ErrorLog.log(StringFormatter.describe(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
            }
        }
    }

    /**
     * Same effect as destroy. synchronized only orders concurrent close calls; destroy itself
     * relies on the atomic flag, not on this lock.
     */
    @Override // java.lang.AutoCloseable
    public synchronized void close() {
        destroy();
    }

    /**
     * Delegates to the static currentUserAccessInfo$suspendImpl with this object and the
     * continuation.
     */
    @Override
    public Object currentUserAccessInfo(Continuation rk) {
        return currentUserAccessInfo$suspendImpl(this, rk);
    }

    /**
     * Only the first destroy gives up the owner's share: compareAndSet fails on later calls, so
     * the decrement is skipped. If calls are still running the count stays above zero, and the
     * last of them calls clean(). Example: count 3 (owner plus two calls) becomes 2 here, then 1
     * and 0 as the calls finish.
     */
    @Override
    public void destroy() {
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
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
        return this.cleanable;
    }

    /**
     * Delegates to the static plexResources$suspendImpl with this object, the request and the
     * continuation.
     */
    @Override
    public Object plexResources(PlexResourcesRequest plexResourcesRequest, Continuation rk) {
        return plexResources$suspendImpl(this, plexResourcesRequest, rk);
    }

    /**
     * Lowers serverType, checks the status with the null-status handler, and lifts a
     * ServerCapabilitiesInfo from the buffer once the share is released.
     */
    @Override
    public ServerCapabilitiesInfo serverCapabilities(ServerType serverType) {
        FfiConverterTypeServerCapabilitiesInfo ffiConverterTypeServerCapabilitiesInfo = FfiConverterTypeServerCapabilitiesInfo.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count != 0) {
                // Same overflow guard as every other method; a caller sees null here, not an
                // exception.
                if (count == Long.MAX_VALUE) {
                    ErrorLog.log(StringFormatter.describe(this, " call counter would overflow"));
                    return null;
                }
                if (this.callCounter.compareAndSet(count, count + 1)) {
                    RustBuffer.ByValue value;
                    try {
                        long clonedHandle = uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                        value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_auth_server_capabilities(clonedHandle, FfiConverterTypeServerType.INSTANCE.lower(serverType), uniffiRustCallStatus);
                        Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                    return ffiConverterTypeServerCapabilitiesInfo.lift(value);
                }
            } else {
                ErrorLog.log(StringFormatter.describe(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
            }
        }
    }

    /**
     * Lowers both the request and the listener to native form in one call. Errors are mapped
     * through LormetroException.ErrorHandler, and the lifted PlexAuthSession is returned after the
     * share is released.
     */
    @Override
    public PlexAuthSession startPlexOauth(PlexOAuthRequest plexOAuthRequest, SdkPlexAuthListener sdkPlexAuthListener) {
        FfiConverterTypePlexAuthSession ffiConverterTypePlexAuthSession = FfiConverterTypePlexAuthSession.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    ErrorLog.log(StringFormatter.describe(this, " call counter would overflow"));
                    return null;
                }
                if (this.callCounter.compareAndSet(count, count + 1)) {
                    RustBuffer.ByValue value;
                    try {
                        long clonedHandle = uniffiCloneHandle();
                        LormetroException.ErrorHandler errorHandler = LormetroException.ErrorHandler;
                        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                        // The listener is lowered by FfiConverterTypeSdkPlexAuthListener alongside
                        // the request.
                        value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_auth_start_plex_oauth(clonedHandle, FfiConverterTypePlexOAuthRequest.INSTANCE.lower(plexOAuthRequest), FfiConverterTypeSdkPlexAuthListener.INSTANCE.lower(sdkPlexAuthListener), uniffiRustCallStatus);
                        Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                    return ffiConverterTypePlexAuthSession.lift(value);
                }
            } else {
                ErrorLog.log(StringFormatter.describe(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
            }
        }
    }

    /**
     * Delegates to the static submitTwoFactor$suspendImpl with this object, the request and the
     * continuation.
     */
    @Override
    public Object submitTwoFactor(Submit2FaRequest submit2FaRequest, Continuation rk) {
        return submitTwoFactor$suspendImpl(this, submit2FaRequest, rk);
    }

    /**
     * Delegates to the static test$suspendImpl with this object, the request and the continuation.
     */
    @Override
    public Object test(TestAuthRequest testAuthRequest, Continuation rk) {
        return test$suspendImpl(this, testAuthRequest, rk);
    }

    /**
     * Lists the two-factor methods for serverType through the same synchronous pattern and
     * null-status handler as serverCapabilities.
     */
    @Override
    public List<TwoFactorMethod> twoFactorMethods(ServerType serverType) {
        FfiConverterSequenceTypeTwoFactorMethod ffiConverterSequenceTypeTwoFactorMethod = FfiConverterSequenceTypeTwoFactorMethod.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    ErrorLog.log(StringFormatter.describe(this, " call counter would overflow"));
                    return null;
                }
                if (this.callCounter.compareAndSet(count, count + 1)) {
                    RustBuffer.ByValue value;
                    try {
                        long clonedHandle = uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                        value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_auth_two_factor_methods(clonedHandle, FfiConverterTypeServerType.INSTANCE.lower(serverType), uniffiRustCallStatus);
                        Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                    // The sequence converter's result is cast to List without a check on its
                    // elements.
                    return (List) ffiConverterSequenceTypeTwoFactorMethod.lift(value);
                }
            } else {
                ErrorLog.log(StringFormatter.describe(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
            }
        }
    }

    /**
     * Asks native code for a clone of this.handle, checked with the null-status handler, and every
     * method passes that clone instead of the handle itself. Handle 0 is rejected with
     * InternalException, thrown through sneakyThrow.
     */
    public final long uniffiCloneHandle() {
        if (this.handle != 0) {
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_auth(this.handle, uniffiRustCallStatus);
            Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
            return clonedHandle;
        }
        throw sneakyThrow(new InternalException("uniffiCloneHandle() called on NoHandle object"));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so that the
        // compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Holds no state or methods. Its public constructor takes a DefaultConstructorMarker, which
     * the static field passes as null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Static body of the suspend method. It holds a share of the count only while starting the
     * native future and releases it before awaiting, so the count does not cover the time the
     * future runs. The result comes from an optional converter, so it may be null.
     */
    public static Object currentUserAccessInfo$suspendImpl(Auth auth, Continuation rk) {
        while (true) {
            long count = auth.callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    ErrorLog.log(StringFormatter.describe(auth, " call counter would overflow"));
                    return null;
                }
                if (auth.callCounter.compareAndSet(count, count + 1)) {
                    // Holds the native future handle returned by the start call; it is read only
                    // after the finally has run.
                    long future;
                    try {
                        // No call status is passed here. Errors from this call come back when the
                        // future completes and are raised through LormetroException.ErrorHandler
                        // inside uniffiRustCallAsync.
                        future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_auth_current_user_access_info(auth.uniffiCloneHandle());
                    } finally {
                        if (auth.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = auth.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                    // Suspends on rk. The three lambda objects and LormetroException.ErrorHandler
                    // drive polling, completion, freeing, lifting and error mapping for this
                    // future.
                    return Uniffi_lormetroKt.uniffiRustCallAsync(future, Auth::currentUserAccessInfoLambda1, Auth::currentUserAccessInfoLambda2, Auth::currentUserAccessInfoLambda3, Auth::currentUserAccessInfoLambda4, LormetroException.ErrorHandler, rk);
                }
            } else {
                ErrorLog.log(StringFormatter.describe(auth, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.describe(auth, " object has already been destroyed"));
            }
        }
    }

    /**
     * Same shape as currentUserAccessInfo$suspendImpl, but it lowers the request and lifts a List
     * of PlexResource. As in the other async starts, the start function takes no call status.
     */
    public static Object plexResources$suspendImpl(Auth auth, PlexResourcesRequest plexResourcesRequest, Continuation rk) {
        while (true) {
            long count = auth.callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    ErrorLog.log(StringFormatter.describe(auth, " call counter would overflow"));
                    return null;
                }
                if (auth.callCounter.compareAndSet(count, count + 1)) {
                    long future;
                    try {
                        // The handle is cloned before the request is lowered; a failure in either
                        // step still runs the finally.
                        long clonedHandle = auth.uniffiCloneHandle();
                        future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_auth_plex_resources(clonedHandle, FfiConverterTypePlexResourcesRequest.INSTANCE.lower(plexResourcesRequest));
                    } finally {
                        if (auth.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = auth.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                    // The plexResources lambdas supply the poll, complete, free and lift steps for
                    // this future.
                    return Uniffi_lormetroKt.uniffiRustCallAsync(future, Auth::plexResourcesLambda1, Auth::plexResourcesLambda2, Auth::plexResourcesLambda3, Auth::plexResourcesLambda4, LormetroException.ErrorHandler, rk);
                }
            } else {
                ErrorLog.log(StringFormatter.describe(auth, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.describe(auth, " object has already been destroyed"));
            }
        }
    }

    /**
     * Starts the native two-factor submission with the lowered request, then awaits a lifted
     * AuthResult through uniffiRustCallAsync, with errors mapped by
     * LormetroException.ErrorHandler.
     */
    public static Object submitTwoFactor$suspendImpl(Auth auth, Submit2FaRequest submit2FaRequest, Continuation rk) {
        while (true) {
            long count = auth.callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    ErrorLog.log(StringFormatter.describe(auth, " call counter would overflow"));
                    return null;
                }
                if (auth.callCounter.compareAndSet(count, count + 1)) {
                    long future;
                    try {
                        long clonedHandle = auth.uniffiCloneHandle();
                        // The request is lowered with FfiConverterTypeSubmit2FARequest.
                        future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_auth_submit_two_factor(clonedHandle, FfiConverterTypeSubmit2FARequest.INSTANCE.lower(submit2FaRequest));
                    } finally {
                        if (auth.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = auth.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                    return Uniffi_lormetroKt.uniffiRustCallAsync(future, Auth::submitTwoFactorLambda1, Auth::submitTwoFactorLambda2, Auth::submitTwoFactorLambda3, Auth::submitTwoFactorLambda4, LormetroException.ErrorHandler, rk);
                }
            } else {
                ErrorLog.log(StringFormatter.describe(auth, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.describe(auth, " object has already been destroyed"));
            }
        }
    }

    /**
     * Starts the native test call with the lowered request and awaits an AuthResult, in the same
     * way as submitTwoFactor$suspendImpl.
     */
    public static Object test$suspendImpl(Auth auth, TestAuthRequest testAuthRequest, Continuation rk) {
        while (true) {
            long count = auth.callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    ErrorLog.log(StringFormatter.describe(auth, " call counter would overflow"));
                    return null;
                }
                if (auth.callCounter.compareAndSet(count, count + 1)) {
                    long future;
                    try {
                        long clonedHandle = auth.uniffiCloneHandle();
                        // The request is lowered with FfiConverterTypeTestAuthRequest.
                        future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_auth_test(clonedHandle, FfiConverterTypeTestAuthRequest.INSTANCE.lower(testAuthRequest));
                    } finally {
                        if (auth.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = auth.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                    return Uniffi_lormetroKt.uniffiRustCallAsync(future, Auth::testLambda1, Auth::testLambda2, Auth::testLambda3, Auth::testLambda4, LormetroException.ErrorHandler, rk);
                }
            } else {
                ErrorLog.log(StringFormatter.describe(auth, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.describe(auth, " object has already been destroyed"));
            }
        }
    }

    /**
     * Poll step: passes the continuation callback and its callbackData to the future. All four
     * async methods use the same rust-buffer poll entry point.
     */
    private static final Unit currentUserAccessInfoLambda1(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Complete step: fills uniffiRustCallStatus and returns the result buffer, which
     * uniffiRustCallAsync then passes to the lift step.
     */
    private static final RustBuffer.ByValue currentUserAccessInfoLambda2(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus);
    }

    /**
     * Free step: releases the native future. All four async methods share this entry point.
     */
    private static final Unit currentUserAccessInfoLambda3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lift step: the converter is optional, so a missing value comes back as null.
     */
    private static final CurrentUserAccessInfo currentUserAccessInfoLambda4(RustBuffer.ByValue byValue) {
        return FfiConverterOptionalTypeCurrentUserAccessInfo.INSTANCE.lift(byValue);
    }

    /**
     * Poll step for plexResources, using the same native entry point as the other futures.
     */
    private static final Unit plexResourcesLambda1(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Complete step for plexResources: returns the result buffer and fills the status.
     */
    private static final RustBuffer.ByValue plexResourcesLambda2(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus);
    }

    /**
     * Free step for plexResources.
     */
    private static final Unit plexResourcesLambda3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lift step: the sequence converter returns a raw List of PlexResource.
     */
    private static final List plexResourcesLambda4(RustBuffer.ByValue byValue) {
        return FfiConverterSequenceTypePlexResource.INSTANCE.lift(byValue);
    }

    /**
     * Poll step for submitTwoFactor.
     */
    private static final Unit submitTwoFactorLambda1(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Complete step for submitTwoFactor.
     */
    private static final RustBuffer.ByValue submitTwoFactorLambda2(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus);
    }

    /**
     * Free step for submitTwoFactor.
     */
    private static final Unit submitTwoFactorLambda3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lift step: submitTwoFactor and test use the same converter, so both produce AuthResult.
     */
    private static final AuthResult submitTwoFactorLambda4(RustBuffer.ByValue byValue) {
        return FfiConverterTypeAuthResult.INSTANCE.lift(byValue);
    }

    /**
     * Poll step for test.
     */
    private static final Unit testLambda1(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Complete step for test.
     */
    private static final RustBuffer.ByValue testLambda2(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus);
    }

    /**
     * Free step for test.
     */
    private static final Unit testLambda3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Lift step for test, using the same AuthResult converter as submitTwoFactor.
     */
    private static final AuthResult testLambda4(RustBuffer.ByValue byValue) {
        return FfiConverterTypeAuthResult.INSTANCE.lift(byValue);
    }

    // Accessors for the future callbacks passed to uniffiRustCallAsync
    public static RustBuffer.ByValue submitTwoFactorComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        // Each accessor forwards its arguments unchanged to the matching private step and adds no
        // handling of its own.
        return submitTwoFactorLambda2(future, uniffiRustCallStatus);
    }

    public static RustBuffer.ByValue testComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return testLambda2(future, uniffiRustCallStatus);
    }

    /**
     * Calling this frees the native future, so it must not be followed by complete or poll on the
     * same future.
     */
    public static Unit submitTwoFactorFree(long future) {
        return submitTwoFactorLambda3(future);
    }

    public static RustBuffer.ByValue currentUserAccessInfoComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return currentUserAccessInfoLambda2(future, uniffiRustCallStatus);
    }

    /**
     * Forwards to the poll step; the callback and callbackData go to native code as given.
     */
    public static Unit currentUserAccessInfoPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        return currentUserAccessInfoLambda1(future, uniffiRustFutureContinuationCallback, callbackData);
    }

    public static RustBuffer.ByValue plexResourcesComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return plexResourcesLambda2(future, uniffiRustCallStatus);
    }

    public static Unit plexResourcesPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        return plexResourcesLambda1(future, uniffiRustFutureContinuationCallback, callbackData);
    }

    /**
     * Lifts a completed test buffer into an AuthResult.
     */
    public static AuthResult testLift(RustBuffer.ByValue byValue) {
        return testLambda4(byValue);
    }

    public static Unit currentUserAccessInfoFree(long future) {
        return currentUserAccessInfoLambda3(future);
    }

    public static Unit submitTwoFactorPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        return submitTwoFactorLambda1(future, uniffiRustFutureContinuationCallback, callbackData);
    }

    public static Unit plexResourcesFree(long future) {
        return plexResourcesLambda3(future);
    }

    /**
     * The result may be null because the lift uses the optional converter.
     */
    public static CurrentUserAccessInfo currentUserAccessInfoLift(RustBuffer.ByValue byValue) {
        return currentUserAccessInfoLambda4(byValue);
    }

    public static Unit testPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        return testLambda1(future, uniffiRustFutureContinuationCallback, callbackData);
    }

    public static AuthResult submitTwoFactorLift(RustBuffer.ByValue byValue) {
        return submitTwoFactorLambda4(byValue);
    }

    /**
     * Returns a raw List, as the plexResources lift step does.
     */
    public static List plexResourcesLift(RustBuffer.ByValue byValue) {
        return plexResourcesLambda4(byValue);
    }

    /**
     * Frees the test future through the rust-buffer free entry point that every future in this
     * class uses.
     */
    public static Unit testFree(long future) {
        return testLambda3(future);
    }
}
