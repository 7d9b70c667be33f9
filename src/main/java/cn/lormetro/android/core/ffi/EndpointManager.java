/*
 * Wraps a native endpoint-manager object, held as a long handle, and offers its operations as
 * Kotlin suspend calls. Each interface method forwards to a static $suspendImpl helper. The helper
 * takes a reference in callCounter, clones the handle, starts a native future, drops the
 * reference, and passes the future to uniffiRustCallAsync with four per-method callbacks: poll,
 * complete, free and lift. callCounter starts at 1 for the object's own reference, and destroy or
 * close removes that reference once. Whichever decrement brings the count to 0 runs the cleanable,
 * which frees the native handle through UniffiCleanAction. Results come back as RustBuffer values
 * that FfiConverter instances turn into Java types, or as Unit for the two void operations.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;
import unnamed.StringFormatter;
import kotlin.Unit;

/**
 * Implements AutoCloseable as well as Disposable, so it can sit in try-with-resources. close and
 * destroy share one release path, and every native call goes through the same reference-counting
 * entry and exit steps.
 */
public class EndpointManager implements Disposable, AutoCloseable, EndpointManagerInterface
{

	/**
	 * Flipped from false to true once, by the first destroy. It guards the single decrement that
	 * removes the object's own reference, so later destroy or close calls leave callCounter alone.
	 */
	private final AtomicBoolean wasDestroyed;

	/**
	 * Number of live references to the native handle: 1 for the object itself plus one for each
	 * call between its increment and its decrement. A value of 0 means the handle has been
	 * released, and every entry loop then refuses to start a call.
	 */
	private final AtomicLong callCounter;

	/**
	 * Native handle owned by this object. It is 0 only for objects built with the NoHandle
	 * constructor, and uniffiCloneHandle rejects that value.
	 */
	private final long handle;

	/**
	 * Free action registered for handle, or null for NoHandle objects. When it is null, a count
	 * that reaches 0 frees nothing.
	 */
	private final UniffiCleaner.Cleanable cleanable;

	public static final Companion Companion = new Companion(null);

	public static final int $stable = 8;

	/**
	 * Each interface method below only forwards to its static $suspendImpl, passing this as the
	 * manager. The Object it returns is either the finished result or the COROUTINE_SUSPENDED
	 * marker from uniffiRustCallAsync.
	 */
	@Override
	public Object activeConnectionUrl(final Continuation continuation) {
		return activeConnectionUrl$suspendImpl(this, continuation);
	}

	@Override
	public Object add(final AddEndpointRequest inputObj, final Continuation continuation) {
		return add$suspendImpl(this, inputObj, continuation);
	}

	/**
	 * Runs block with a fresh clone of the native handle while holding one call reference, and
	 * returns block's result cast to R. Unlike the suspend helpers, the reference stays held for
	 * the whole time block runs, so a destroy during block cannot free the handle until block
	 * returns.
	 */
	public final <R> R callWithHandle$app(final Function1 block) {
		// Throws NullPointerException for a null block before the counter is touched.
		block.getClass();
		long lastCallCount;
		// Inside a do-while, continue jumps to the loop condition, so an ordinary count goes
		// straight to compareAndSet. If another thread changed the count in between, the CAS fails
		// and the loop reads it again. Example: this thread reads 3, another call ends and the
		// count becomes 2, CAS(3,4) fails, the next pass reads 2, and CAS(2,3) succeeds.
		do {
			lastCallCount = this.callCounter.get();
			// A count of 0 means the handle has been released, so no new call may start. If fail
			// returns, the method throws IllegalStateException without running block.
			if (lastCallCount == 0L) {
				ErrorLog.fail(StringFormatter.concat(this, " object has already been destroyed"));
				throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
			}
			// Long.MAX_VALUE is the only value that cannot be incremented without wrapping to a
			// negative count.
			if (lastCallCount != Long.MAX_VALUE) {
				continue;
			}
			// With a saturated counter, the method logs through ErrorLog.fail and returns null. It
			// takes no reference and does not run block.
			ErrorLog.fail(StringFormatter.concat(this, " call counter would overflow"));
			return null;
		} while (!this.callCounter.compareAndSet(lastCallCount, 1L + lastCallCount));
		try {
			// The clone is taken inside try, so a failure from uniffiCloneHandle, such as the
			// InternalException for a NoHandle object, still releases the reference in finally.
			final long uniffiCloneHandle = this.uniffiCloneHandle();
			final Object invoke = block.invoke(uniffiCloneHandle);
			return (R)invoke;
		} finally {
			// Releases this call's reference. If destroy ran while the call was in flight, this is
			// the decrement that reaches 0 and frees the handle. Example: the count is 1, the call
			// starts and makes it 2, destroy makes it 1, the call ends and makes it 0, and clean
			// runs here.
			if (this.callCounter.decrementAndGet() == 0L) {
				final UniffiCleaner.Cleanable cleanable = this.cleanable;
				if (cleanable != null) {
					cleanable.clean();
				}
			}
		}
	}

	@Override
	public synchronized void close() {
		this.destroy();
	}

	@Override
	public Object delete(final long inputObj, final Continuation continuation) {
		return delete$suspendImpl(this, inputObj, continuation);
	}

	@Override
	public void destroy() {
		if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
			final UniffiCleaner.Cleanable cleanable = this.cleanable;
			if (cleanable != null) {
				cleanable.clean();
			}
		}
	}

	public final UniffiCleaner.Cleanable getCleanable() {
		return this.cleanable;
	}

	/**
	 * Returns the original handle, not a clone. Native method calls always receive a clone from
	 * uniffiCloneHandle instead.
	 */
	public final long getHandle() {
		return this.handle;
	}

	@Override
	public Object list(final Continuation<? super List<EndpointInfo>> continuation) {
		return list$suspendImpl(this, continuation);
	}

	@Override
	public Object listHealth(final Continuation continuation) {
		return listHealth$suspendImpl(this, continuation);
	}

	@Override
	public Object primaryEndpoint(final Continuation continuation) {
		return primaryEndpoint$suspendImpl(this, continuation);
	}

	@Override
	public Object rebindActiveConnection(final Continuation continuation) {
		return rebindActiveConnection$suspendImpl(this, continuation);
	}

	@Override
	public Object refreshAndRebindActiveConnection(final Continuation continuation) {
		return refreshAndRebindActiveConnection$suspendImpl(this, continuation);
	}

	@Override
	public Object refreshAndRebindActiveConnectionSimple(final Continuation continuation) {
		return refreshAndRebindActiveConnectionSimple$suspendImpl(this, continuation);
	}

	@Override
	public Object refreshHealth(final Continuation continuation) {
		return refreshHealth$suspendImpl(this, continuation);
	}

	@Override
	public Object setPrimaryEndpoint(final long inputObj, final Continuation continuation) {
		return setPrimaryEndpoint$suspendImpl(this, inputObj, continuation);
	}

	/**
	 * Asks the native library for a new handle to the same object and returns it. Each native
	 * method call receives such a clone rather than handle itself. The native call fills a status
	 * that uniffiCheckCallStatus checks with the null-status error handler. Any throwable, checked
	 * or not, leaves through rethrow unchanged.
	 */
	public final long uniffiCloneHandle() {
		try {
			// A 0 handle marks an object built through the NoHandle constructor, which has no
			// native object to clone.
			if (this.handle == 0L) {
				throw new InternalException("uniffiCloneHandle() called on NoHandle object");
			}
			final UniffiNullRustCallStatusErrorHandler instance = UniffiNullRustCallStatusErrorHandler.INSTANCE;
			// A new status object is created for each clone and checked right after the native
			// call, before the cloned handle is returned.
			final UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
			final long uniffi_lormetro_ffi_fn_clone_endpointmanager = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_endpointmanager(this.handle, uniffiRustCallStatus);
			Uniffi_lormetroKt.uniffiCheckCallStatus(instance, uniffiRustCallStatus);
			return uniffi_lormetro_ffi_fn_clone_endpointmanager;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public Object update(final UpdateEndpointRequest inputObj, final Continuation continuation) {
		return update$suspendImpl(this, inputObj, continuation);
	}

	/**
	 * Free callback for the void delete future. It releases the native future through the
	 * void-typed free function and returns Unit because there is no value.
	 */
	private static final Unit deleteFree(final long rustFuture) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(rustFuture);
		return Unit.INSTANCE;
	}

	/**
	 * Complete callback for delete. Status must be non-null and receives the outcome of the native
	 * completion. Unit stands in because the void future produces no buffer.
	 */
	private static final Unit deleteComplete(final long rustFuture, final UniffiRustCallStatus status) {
		status.getClass();
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(rustFuture, status);
		return Unit.INSTANCE;
	}

	/**
	 * Lift callback for a void result. There is nothing to convert, so after the null check on
	 * value it returns the Unit singleton.
	 */
	private static final Unit deleteLift(final Unit value) {
		value.getClass();
		return Unit.INSTANCE;
	}

	/**
	 * Starts the native delete for the endpoint id inputObj, which is lowered with
	 * FfiConverterLong. Unlike most helpers here, a count of 0 makes it log and return null
	 * instead of throwing. The reference is held only while the native future is created; the
	 * future is then awaited with no reference held.
	 */
	public static Object delete$suspendImpl(final EndpointManager manager, final long inputObj, final Continuation continuation) {
		long lastCallCount;
		do {
			lastCallCount = manager.callCounter.get();
			if (lastCallCount == 0L) {
				ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
				return null;
			}
			if (lastCallCount != Long.MAX_VALUE) {
				continue;
			}
			ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
			return null;
		} while (!manager.callCounter.compareAndSet(lastCallCount, 1L + lastCallCount));
		// Receives the long the native method returns, which identifies the future the delete
		// callbacks below receive as rustFuture.
		long uniffi_lormetro_ffi_fn_method_endpointmanager_delete;
		try {
			final long uniffiCloneHandle = manager.uniffiCloneHandle();
			uniffi_lormetro_ffi_fn_method_endpointmanager_delete = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_endpointmanager_delete(uniffiCloneHandle, FfiConverterLong.INSTANCE.lower(inputObj));
		}
		finally {
			// Releases the reference taken by the loop above. This happens before the future is
			// awaited, so a later destroy can reach 0 while delete is still pending.
			if (manager.callCounter.decrementAndGet() == 0L) {
				final UniffiCleaner.Cleanable cleanable = manager.cleanable;
				if (cleanable != null) {
					cleanable.clean();
				}
			}
		}
		// The poll, complete, free and lift callback objects drive the native future to
		// completion, and errors go through LormetroException.ErrorHandler.
		final Object uniffi_lormetro_ffi_fn_method_endpointmanager_delete2 = Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_endpointmanager_delete, EndpointManager::pollDelete, EndpointManager::completeDelete, EndpointManager::freeDelete, EndpointManager::liftDelete, LormetroException.ErrorHandler, continuation);
		// When the coroutine must suspend, the marker is passed up so the caller suspends too. Any
		// other outcome is a finished void call, reported as Unit whatever value came back.
		if (uniffi_lormetro_ffi_fn_method_endpointmanager_delete2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return uniffi_lormetro_ffi_fn_method_endpointmanager_delete2;
		}
		return Unit.INSTANCE;
	}

	/**
	 * liftDelete, freeDelete, pollDelete and completeDelete are public static forwards to the
	 * private delete callbacks, passed to uniffiRustCallAsync as method references.
	 */
	public static Unit liftDelete(final Unit uniffiRustCallAsync) {
		final Unit access$deleteLift = deleteLift(uniffiRustCallAsync);
		return access$deleteLift;
	}

	public static Unit freeDelete(final long rustFuture) {
		final Unit access$deleteFree = deleteFree(rustFuture);
		return access$deleteFree;
	}

	/**
	 * The third long is handed on unchanged to the private poll, where the native poll function
	 * receives it.
	 */
	public static Unit pollDelete(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long uniffiRustCallAsync) {
		final Unit access$deletePoll = deletePoll(rustFuture, continuation, uniffiRustCallAsync);
		return access$deletePoll;
	}

	/**
	 * Null-checks continuation, then passes rustFuture, continuation and the long to the
	 * void-typed native poll function. Delete and setPrimaryEndpoint use the void poll; every
	 * other operation uses the rust_buffer variant.
	 */
	private static final Unit deletePoll(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long status) {
		continuation.getClass();
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(rustFuture, continuation, status);
		return Unit.INSTANCE;
	}

	public static Unit completeDelete(final long uniffiRustCallAsync, final UniffiRustCallStatus status) {
		final Unit access$deleteComplete = deleteComplete(uniffiRustCallAsync, status);
		return access$deleteComplete;
	}

	/**
	 * Free callback for the activeConnectionUrl future. It uses the rust_buffer free function
	 * because this operation returns a buffer rather than void.
	 */
	private static final Unit activeConnectionUrlFree(final long rustFuture) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the future and returns the RustBuffer holding the encoded result, with the outcome
	 * written into status.
	 */
	private static final RustBuffer.ByValue activeConnectionUrlComplete(final long rustFuture, final UniffiRustCallStatus status) {
		status.getClass();
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status);
	}

	/**
	 * Decodes the buffer with the optional-string converter, so the result is a String or null,
	 * and casts it. value must be non-null.
	 */
	private static final String activeConnectionUrlLift(final RustBuffer.ByValue value) {
		value.getClass();
		final Object lift = ((FfiConverterRustBuffer)FfiConverterOptionalString.INSTANCE).lift(value);
		return (String)lift;
	}

	/**
	 * Same pattern as delete, but with no argument to lower, and a destroyed manager throws
	 * IllegalStateException. The result of uniffiRustCallAsync is returned directly: the lifted
	 * String, null, or COROUTINE_SUSPENDED. The overflow branch also returns null.
	 */
	public static Object activeConnectionUrl$suspendImpl(final EndpointManager manager, final Continuation continuation) {
		long lastCallCount;
		do {
			lastCallCount = manager.callCounter.get();
			if (lastCallCount == 0L) {
				ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
				throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
			}
			if (lastCallCount != Long.MAX_VALUE) {
				continue;
			}
			ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
			return null;
		} while (!manager.callCounter.compareAndSet(lastCallCount, 1L + lastCallCount));
		long uniffi_lormetro_ffi_fn_method_endpointmanager_active_connection_url;
		try {
			final long uniffiCloneHandle = manager.uniffiCloneHandle();
			uniffi_lormetro_ffi_fn_method_endpointmanager_active_connection_url = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_endpointmanager_active_connection_url(uniffiCloneHandle);
		}
		finally {
			if (manager.callCounter.decrementAndGet() == 0L) {
				final UniffiCleaner.Cleanable cleanable = manager.cleanable;
				if (cleanable != null) {
					cleanable.clean();
				}
			}
		}
		// No Unit substitution is needed here, because the lifted value from
		// liftActiveConnectionUrl is itself the answer.
		return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_endpointmanager_active_connection_url, EndpointManager::pollActiveConnectionUrl, EndpointManager::completeActiveConnectionUrl, EndpointManager::freeActiveConnectionUrl, EndpointManager::liftActiveConnectionUrl, LormetroException.ErrorHandler, continuation);
	}

	public static String liftActiveConnectionUrl(final RustBuffer.ByValue uniffiRustCallAsync) {
		final String access$activeConnectionUrlLift = activeConnectionUrlLift(uniffiRustCallAsync);
		return access$activeConnectionUrlLift;
	}

	public static Unit freeActiveConnectionUrl(final long rustFuture) {
		final Unit access$activeConnectionUrlFree = activeConnectionUrlFree(rustFuture);
		return access$activeConnectionUrlFree;
	}

	public static Unit pollActiveConnectionUrl(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long uniffiRustCallAsync) {
		final Unit access$activeConnectionUrlPoll = activeConnectionUrlPoll(rustFuture, continuation, uniffiRustCallAsync);
		return access$activeConnectionUrlPoll;
	}

	private static final Unit activeConnectionUrlPoll(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long status) {
		continuation.getClass();
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, status);
		return Unit.INSTANCE;
	}

	public static RustBuffer.ByValue completeActiveConnectionUrl(final long uniffiRustCallAsync, final UniffiRustCallStatus status) {
		final RustBuffer.ByValue access$activeConnectionUrlComplete = activeConnectionUrlComplete(uniffiRustCallAsync, status);
		return access$activeConnectionUrlComplete;
	}

	/**
	 * Free callback for add, which frees a rust_buffer future because add returns an encoded
	 * EndpointInfo.
	 */
	private static final Unit addFree(final long rustFuture) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
		return Unit.INSTANCE;
	}

	private static final RustBuffer.ByValue addComplete(final long rustFuture, final UniffiRustCallStatus status) {
		status.getClass();
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status);
	}

	/**
	 * Lifts the buffer with the EndpointInfo converter, so add yields the endpoint record the
	 * native side returns.
	 */
	private static final EndpointInfo addLift(final RustBuffer.ByValue value) {
		value.getClass();
		return ((FfiConverterRustBuffer<? extends EndpointInfo>)FfiConverterTypeEndpointInfo.INSTANCE).lift(value);
	}

	/**
	 * Adds an endpoint described by inputObj. The request is lowered into a RustBuffer inside try,
	 * after the reference is taken, so a conversion failure still releases the reference in
	 * finally.
	 */
	public static Object add$suspendImpl(final EndpointManager manager, final AddEndpointRequest inputObj, final Continuation continuation) {
		long lastCallCount;
		do {
			lastCallCount = manager.callCounter.get();
			if (lastCallCount == 0L) {
				ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
				throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
			}
			if (lastCallCount != Long.MAX_VALUE) {
				continue;
			}
			ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
			return null;
		} while (!manager.callCounter.compareAndSet(lastCallCount, 1L + lastCallCount));
		long uniffi_lormetro_ffi_fn_method_endpointmanager_add;
		try {
			final long uniffiCloneHandle = manager.uniffiCloneHandle();
			// The cloned handle and the lowered request go to the native add, which returns the
			// future identifier without waiting for it.
			uniffi_lormetro_ffi_fn_method_endpointmanager_add = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_endpointmanager_add(uniffiCloneHandle, ((FfiConverterRustBuffer)FfiConverterTypeAddEndpointRequest.INSTANCE).lower((Object)inputObj));
		}
		finally {
			if (manager.callCounter.decrementAndGet() == 0L) {
				final UniffiCleaner.Cleanable cleanable = manager.cleanable;
				if (cleanable != null) {
					cleanable.clean();
				}
			}
		}
		// The add callbacks route the finished future's buffer through liftAdd, and errors through
		// LormetroException.ErrorHandler.
		return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_endpointmanager_add, EndpointManager::pollAdd, EndpointManager::completeAdd, EndpointManager::freeAdd, EndpointManager::liftAdd, LormetroException.ErrorHandler, continuation);
	}

	public static EndpointInfo liftAdd(final RustBuffer.ByValue uniffiRustCallAsync) {
		final EndpointInfo access$addLift = addLift(uniffiRustCallAsync);
		return access$addLift;
	}

	public static Unit freeAdd(final long rustFuture) {
		final Unit access$addFree = addFree(rustFuture);
		return access$addFree;
	}

	public static Unit pollAdd(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long uniffiRustCallAsync) {
		final Unit access$addPoll = addPoll(rustFuture, continuation, uniffiRustCallAsync);
		return access$addPoll;
	}

	private static final Unit addPoll(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long status) {
		continuation.getClass();
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, status);
		return Unit.INSTANCE;
	}

	public static RustBuffer.ByValue completeAdd(final long uniffiRustCallAsync, final UniffiRustCallStatus status) {
		final RustBuffer.ByValue access$addComplete = addComplete(uniffiRustCallAsync, status);
		return access$addComplete;
	}

	/**
	 * Free callback for the list future, which carries a buffer-encoded sequence.
	 */
	private static final Unit listFree(final long rustFuture) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
		return Unit.INSTANCE;
	}

	private static final RustBuffer.ByValue listComplete(final long rustFuture, final UniffiRustCallStatus status) {
		status.getClass();
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status);
	}

	/**
	 * Lifts the buffer with the EndpointInfo sequence converter and returns it as a raw List of
	 * EndpointInfo values.
	 */
	private static final List listLift(final RustBuffer.ByValue value) {
		value.getClass();
		final Object lift = ((FfiConverterRustBuffer<? extends List<? extends EndpointInfo>>)FfiConverterSequenceTypeEndpointInfo.INSTANCE).lift(value);
		return (List)lift;
	}

	/**
	 * Lists endpoints without any argument. A destroyed manager throws, overflow returns null, and
	 * otherwise the lifted List or the suspend marker is returned.
	 */
	public static Object list$suspendImpl(final EndpointManager manager, final Continuation continuation) {
		long lastCallCount;
		do {
			lastCallCount = manager.callCounter.get();
			if (lastCallCount == 0L) {
				ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
				throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
			}
			if (lastCallCount != Long.MAX_VALUE) {
				continue;
			}
			ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
			return null;
		} while (!manager.callCounter.compareAndSet(lastCallCount, 1L + lastCallCount));
		long uniffi_lormetro_ffi_fn_method_endpointmanager_list;
		try {
			final long uniffiCloneHandle = manager.uniffiCloneHandle();
			// Only the cloned handle is passed, since list takes no input.
			uniffi_lormetro_ffi_fn_method_endpointmanager_list = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_endpointmanager_list(uniffiCloneHandle);
		}
		finally {
			if (manager.callCounter.decrementAndGet() == 0L) {
				final UniffiCleaner.Cleanable cleanable = manager.cleanable;
				if (cleanable != null) {
					cleanable.clean();
				}
			}
		}
		return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_endpointmanager_list, EndpointManager::pollList, EndpointManager::completeList, EndpointManager::freeList, EndpointManager::liftList, LormetroException.ErrorHandler, continuation);
	}

	public static List liftList(final RustBuffer.ByValue uniffiRustCallAsync) {
		final List access$listLift = listLift(uniffiRustCallAsync);
		return access$listLift;
	}

	public static Unit freeList(final long rustFuture) {
		final Unit access$listFree = listFree(rustFuture);
		return access$listFree;
	}

	public static Unit pollList(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long uniffiRustCallAsync) {
		final Unit access$listPoll = listPoll(rustFuture, continuation, uniffiRustCallAsync);
		return access$listPoll;
	}

	private static final Unit listPoll(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long status) {
		continuation.getClass();
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, status);
		return Unit.INSTANCE;
	}

	public static RustBuffer.ByValue completeList(final long uniffiRustCallAsync, final UniffiRustCallStatus status) {
		final RustBuffer.ByValue access$listComplete = listComplete(uniffiRustCallAsync, status);
		return access$listComplete;
	}

	/**
	 * Free callback for the listHealth future.
	 */
	private static final Unit listHealthFree(final long rustFuture) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
		return Unit.INSTANCE;
	}

	private static final RustBuffer.ByValue listHealthComplete(final long rustFuture, final UniffiRustCallStatus status) {
		status.getClass();
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status);
	}

	/**
	 * Decodes the buffer as a sequence of EndpointHealthInfo. refreshHealthLift uses the same
	 * converter, so both operations give the same element type.
	 */
	private static final List listHealthLift(final RustBuffer.ByValue value) {
		value.getClass();
		final Object lift = ((FfiConverterRustBuffer<? extends List<? extends EndpointHealthInfo>>)FfiConverterSequenceTypeEndpointHealthInfo.INSTANCE).lift(value);
		return (List)lift;
	}

	/**
	 * Fetches health entries through the shared entry, clone, release and await pattern, with no
	 * argument lowered.
	 */
	public static Object listHealth$suspendImpl(final EndpointManager manager, final Continuation continuation) {
		long lastCallCount;
		do {
			lastCallCount = manager.callCounter.get();
			if (lastCallCount == 0L) {
				ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
				throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
			}
			if (lastCallCount != Long.MAX_VALUE) {
				continue;
			}
			ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
			return null;
		} while (!manager.callCounter.compareAndSet(lastCallCount, 1L + lastCallCount));
		long uniffi_lormetro_ffi_fn_method_endpointmanager_list_health;
		try {
			final long uniffiCloneHandle = manager.uniffiCloneHandle();
			uniffi_lormetro_ffi_fn_method_endpointmanager_list_health = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_endpointmanager_list_health(uniffiCloneHandle);
		}
		finally {
			if (manager.callCounter.decrementAndGet() == 0L) {
				final UniffiCleaner.Cleanable cleanable = manager.cleanable;
				if (cleanable != null) {
					cleanable.clean();
				}
			}
		}
		return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_endpointmanager_list_health, EndpointManager::pollListHealth, EndpointManager::completeListHealth, EndpointManager::freeListHealth, EndpointManager::liftListHealth, LormetroException.ErrorHandler, continuation);
	}

	public static List liftListHealth(final RustBuffer.ByValue uniffiRustCallAsync) {
		final List access$listHealthLift = listHealthLift(uniffiRustCallAsync);
		return access$listHealthLift;
	}

	public static Unit freeListHealth(final long rustFuture) {
		final Unit access$listHealthFree = listHealthFree(rustFuture);
		return access$listHealthFree;
	}

	public static Unit pollListHealth(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long uniffiRustCallAsync) {
		final Unit access$listHealthPoll = listHealthPoll(rustFuture, continuation, uniffiRustCallAsync);
		return access$listHealthPoll;
	}

	private static final Unit listHealthPoll(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long status) {
		continuation.getClass();
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, status);
		return Unit.INSTANCE;
	}

	public static RustBuffer.ByValue completeListHealth(final long uniffiRustCallAsync, final UniffiRustCallStatus status) {
		final RustBuffer.ByValue access$listHealthComplete = listHealthComplete(uniffiRustCallAsync, status);
		return access$listHealthComplete;
	}

	/**
	 * Free callback for the primaryEndpoint future.
	 */
	private static final Unit primaryEndpointFree(final long rustFuture) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
		return Unit.INSTANCE;
	}

	private static final RustBuffer.ByValue primaryEndpointComplete(final long rustFuture, final UniffiRustCallStatus status) {
		status.getClass();
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status);
	}

	/**
	 * Uses the optional EndpointInfo converter, so the lifted value is an EndpointInfo or null,
	 * and the cast keeps a null as null.
	 */
	private static final EndpointInfo primaryEndpointLift(final RustBuffer.ByValue value) {
		value.getClass();
		final Object lift = ((FfiConverterRustBuffer)FfiConverterOptionalTypeEndpointInfo.INSTANCE).lift(value);
		return (EndpointInfo)lift;
	}

	/**
	 * Reads the primary endpoint. A caller may get null either as a lifted absent value or from
	 * the overflow branch.
	 */
	public static Object primaryEndpoint$suspendImpl(final EndpointManager manager, final Continuation continuation) {
		long lastCallCount;
		do {
			lastCallCount = manager.callCounter.get();
			if (lastCallCount == 0L) {
				ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
				throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
			}
			if (lastCallCount != Long.MAX_VALUE) {
				continue;
			}
			ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
			return null;
		} while (!manager.callCounter.compareAndSet(lastCallCount, 1L + lastCallCount));
		long uniffi_lormetro_ffi_fn_method_endpointmanager_primary_endpoint;
		try {
			final long uniffiCloneHandle = manager.uniffiCloneHandle();
			uniffi_lormetro_ffi_fn_method_endpointmanager_primary_endpoint = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_endpointmanager_primary_endpoint(uniffiCloneHandle);
		}
		finally {
			if (manager.callCounter.decrementAndGet() == 0L) {
				final UniffiCleaner.Cleanable cleanable = manager.cleanable;
				if (cleanable != null) {
					cleanable.clean();
				}
			}
		}
		return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_endpointmanager_primary_endpoint, EndpointManager::pollPrimaryEndpoint, EndpointManager::completePrimaryEndpoint, EndpointManager::freePrimaryEndpoint, EndpointManager::liftPrimaryEndpoint, LormetroException.ErrorHandler, continuation);
	}

	public static EndpointInfo liftPrimaryEndpoint(final RustBuffer.ByValue uniffiRustCallAsync) {
		final EndpointInfo access$primaryEndpointLift = primaryEndpointLift(uniffiRustCallAsync);
		return access$primaryEndpointLift;
	}

	public static Unit freePrimaryEndpoint(final long rustFuture) {
		final Unit access$primaryEndpointFree = primaryEndpointFree(rustFuture);
		return access$primaryEndpointFree;
	}

	public static Unit pollPrimaryEndpoint(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long uniffiRustCallAsync) {
		final Unit access$primaryEndpointPoll = primaryEndpointPoll(rustFuture, continuation, uniffiRustCallAsync);
		return access$primaryEndpointPoll;
	}

	private static final Unit primaryEndpointPoll(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long status) {
		continuation.getClass();
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, status);
		return Unit.INSTANCE;
	}

	public static RustBuffer.ByValue completePrimaryEndpoint(final long uniffiRustCallAsync, final UniffiRustCallStatus status) {
		final RustBuffer.ByValue access$primaryEndpointComplete = primaryEndpointComplete(uniffiRustCallAsync, status);
		return access$primaryEndpointComplete;
	}

	/**
	 * Free callback for the rebindActiveConnection future.
	 */
	private static final Unit rebindActiveConnectionFree(final long rustFuture) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
		return Unit.INSTANCE;
	}

	private static final RustBuffer.ByValue rebindActiveConnectionComplete(final long rustFuture, final UniffiRustCallStatus status) {
		status.getClass();
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status);
	}

	/**
	 * Lifts a RebindActiveConnectionResult; refreshAndRebindActiveConnection decodes its buffer
	 * with this same converter.
	 */
	private static final RebindActiveConnectionResult rebindActiveConnectionLift(final RustBuffer.ByValue value) {
		value.getClass();
		final Object lift = ((FfiConverterRustBuffer<? extends RebindActiveConnectionResult>)FfiConverterTypeRebindActiveConnectionResult.INSTANCE).lift(value);
		return (RebindActiveConnectionResult)lift;
	}

	/**
	 * Starts the native rebind with no argument and returns the lifted
	 * RebindActiveConnectionResult or the suspend marker.
	 */
	public static Object rebindActiveConnection$suspendImpl(final EndpointManager manager, final Continuation continuation) {
		long lastCallCount;
		do {
			lastCallCount = manager.callCounter.get();
			if (lastCallCount == 0L) {
				ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
				throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
			}
			if (lastCallCount != Long.MAX_VALUE) {
				continue;
			}
			ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
			return null;
		} while (!manager.callCounter.compareAndSet(lastCallCount, 1L + lastCallCount));
		long uniffi_lormetro_ffi_fn_method_endpointmanager_rebind_active_connection;
		try {
			final long uniffiCloneHandle = manager.uniffiCloneHandle();
			uniffi_lormetro_ffi_fn_method_endpointmanager_rebind_active_connection = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_endpointmanager_rebind_active_connection(uniffiCloneHandle);
		}
		finally {
			if (manager.callCounter.decrementAndGet() == 0L) {
				final UniffiCleaner.Cleanable cleanable = manager.cleanable;
				if (cleanable != null) {
					cleanable.clean();
				}
			}
		}
		return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_endpointmanager_rebind_active_connection, EndpointManager::pollRebindActiveConnection, EndpointManager::completeRebindActiveConnection, EndpointManager::freeRebindActiveConnection, EndpointManager::liftRebindActiveConnection, LormetroException.ErrorHandler, continuation);
	}

	public static RebindActiveConnectionResult liftRebindActiveConnection(final RustBuffer.ByValue uniffiRustCallAsync) {
		final RebindActiveConnectionResult access$rebindActiveConnectionLift = rebindActiveConnectionLift(uniffiRustCallAsync);
		return access$rebindActiveConnectionLift;
	}

	public static Unit freeRebindActiveConnection(final long rustFuture) {
		final Unit access$rebindActiveConnectionFree = rebindActiveConnectionFree(rustFuture);
		return access$rebindActiveConnectionFree;
	}

	public static Unit pollRebindActiveConnection(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long uniffiRustCallAsync) {
		final Unit access$rebindActiveConnectionPoll = rebindActiveConnectionPoll(rustFuture, continuation, uniffiRustCallAsync);
		return access$rebindActiveConnectionPoll;
	}

	private static final Unit rebindActiveConnectionPoll(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long status) {
		continuation.getClass();
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, status);
		return Unit.INSTANCE;
	}

	public static RustBuffer.ByValue completeRebindActiveConnection(final long uniffiRustCallAsync, final UniffiRustCallStatus status) {
		final RustBuffer.ByValue access$rebindActiveConnectionComplete = rebindActiveConnectionComplete(uniffiRustCallAsync, status);
		return access$rebindActiveConnectionComplete;
	}

	/**
	 * Free callback for the refreshAndRebindActiveConnection future.
	 */
	private static final Unit refreshAndRebindActiveConnectionFree(final long rustFuture) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
		return Unit.INSTANCE;
	}

	private static final RustBuffer.ByValue refreshAndRebindActiveConnectionComplete(final long rustFuture, final UniffiRustCallStatus status) {
		status.getClass();
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status);
	}

	/**
	 * Decodes into RebindActiveConnectionResult, the same type rebindActiveConnection produces.
	 */
	private static final RebindActiveConnectionResult refreshAndRebindActiveConnectionLift(final RustBuffer.ByValue value) {
		value.getClass();
		final Object lift = ((FfiConverterRustBuffer<? extends RebindActiveConnectionResult>)FfiConverterTypeRebindActiveConnectionResult.INSTANCE).lift(value);
		return (RebindActiveConnectionResult)lift;
	}

	/**
	 * Starts the combined refresh-and-rebind native call through the same counted entry and exit
	 * steps as the other helpers.
	 */
	public static Object refreshAndRebindActiveConnection$suspendImpl(final EndpointManager manager, final Continuation continuation) {
		long lastCallCount;
		do {
			lastCallCount = manager.callCounter.get();
			if (lastCallCount == 0L) {
				ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
				throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
			}
			if (lastCallCount != Long.MAX_VALUE) {
				continue;
			}
			ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
			return null;
		} while (!manager.callCounter.compareAndSet(lastCallCount, 1L + lastCallCount));
		long uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_and_rebind_active_connection;
		try {
			final long uniffiCloneHandle = manager.uniffiCloneHandle();
			uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_and_rebind_active_connection = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_and_rebind_active_connection(uniffiCloneHandle);
		}
		finally {
			if (manager.callCounter.decrementAndGet() == 0L) {
				final UniffiCleaner.Cleanable cleanable = manager.cleanable;
				if (cleanable != null) {
					cleanable.clean();
				}
			}
		}
		return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_and_rebind_active_connection, EndpointManager::pollRefreshAndRebindActiveConnection, EndpointManager::completeRefreshAndRebindActiveConnection, EndpointManager::freeRefreshAndRebindActiveConnection, EndpointManager::liftRefreshAndRebindActiveConnection, LormetroException.ErrorHandler, continuation);
	}

	public static RebindActiveConnectionResult liftRefreshAndRebindActiveConnection(final RustBuffer.ByValue uniffiRustCallAsync) {
		final RebindActiveConnectionResult access$refreshAndRebindActiveConnectionLift = refreshAndRebindActiveConnectionLift(uniffiRustCallAsync);
		return access$refreshAndRebindActiveConnectionLift;
	}

	public static Unit freeRefreshAndRebindActiveConnection(final long rustFuture) {
		final Unit access$refreshAndRebindActiveConnectionFree = refreshAndRebindActiveConnectionFree(rustFuture);
		return access$refreshAndRebindActiveConnectionFree;
	}

	public static Unit pollRefreshAndRebindActiveConnection(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long uniffiRustCallAsync) {
		final Unit access$refreshAndRebindActiveConnectionPoll = refreshAndRebindActiveConnectionPoll(rustFuture, continuation, uniffiRustCallAsync);
		return access$refreshAndRebindActiveConnectionPoll;
	}

	private static final Unit refreshAndRebindActiveConnectionPoll(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long status) {
		continuation.getClass();
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, status);
		return Unit.INSTANCE;
	}

	public static RustBuffer.ByValue completeRefreshAndRebindActiveConnection(final long uniffiRustCallAsync, final UniffiRustCallStatus status) {
		final RustBuffer.ByValue access$refreshAndRebindActiveConnectionComplete = refreshAndRebindActiveConnectionComplete(uniffiRustCallAsync, status);
		return access$refreshAndRebindActiveConnectionComplete;
	}

	/**
	 * Free callback for the simple refresh-and-rebind future.
	 */
	private static final Unit refreshAndRebindActiveConnectionSimpleFree(final long rustFuture) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
		return Unit.INSTANCE;
	}

	private static final RustBuffer.ByValue refreshAndRebindActiveConnectionSimpleComplete(final long rustFuture, final UniffiRustCallStatus status) {
		status.getClass();
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status);
	}

	/**
	 * The simple variant decodes into ActiveConnectionRebindResult, a different type from the
	 * non-simple refresh-and-rebind result.
	 */
	private static final ActiveConnectionRebindResult refreshAndRebindActiveConnectionSimpleLift(final RustBuffer.ByValue value) {
		value.getClass();
		final Object lift = ((FfiConverterRustBuffer<? extends ActiveConnectionRebindResult>)FfiConverterTypeActiveConnectionRebindResult.INSTANCE).lift(value);
		return (ActiveConnectionRebindResult)lift;
	}

	/**
	 * Starts the simple refresh-and-rebind native call and returns the lifted
	 * ActiveConnectionRebindResult or the suspend marker.
	 */
	public static Object refreshAndRebindActiveConnectionSimple$suspendImpl(final EndpointManager manager, final Continuation continuation) {
		long lastCallCount;
		do {
			lastCallCount = manager.callCounter.get();
			if (lastCallCount == 0L) {
				ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
				throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
			}
			if (lastCallCount != Long.MAX_VALUE) {
				continue;
			}
			ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
			return null;
		} while (!manager.callCounter.compareAndSet(lastCallCount, 1L + lastCallCount));
		long uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_and_rebind_active_connection_simple;
		try {
			final long uniffiCloneHandle = manager.uniffiCloneHandle();
			uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_and_rebind_active_connection_simple = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_and_rebind_active_connection_simple(uniffiCloneHandle);
		}
		finally {
			if (manager.callCounter.decrementAndGet() == 0L) {
				final UniffiCleaner.Cleanable cleanable = manager.cleanable;
				if (cleanable != null) {
					cleanable.clean();
				}
			}
		}
		return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_and_rebind_active_connection_simple, EndpointManager::pollRefreshAndRebindActiveConnectionSimple, EndpointManager::completeRefreshAndRebindActiveConnectionSimple, EndpointManager::freeRefreshAndRebindActiveConnectionSimple, EndpointManager::liftRefreshAndRebindActiveConnectionSimple, LormetroException.ErrorHandler, continuation);
	}

	public static ActiveConnectionRebindResult liftRefreshAndRebindActiveConnectionSimple(final RustBuffer.ByValue uniffiRustCallAsync) {
		final ActiveConnectionRebindResult access$refreshAndRebindActiveConnectionSimpleLift = refreshAndRebindActiveConnectionSimpleLift(uniffiRustCallAsync);
		return access$refreshAndRebindActiveConnectionSimpleLift;
	}

	public static Unit freeRefreshAndRebindActiveConnectionSimple(final long rustFuture) {
		final Unit access$refreshAndRebindActiveConnectionSimpleFree = refreshAndRebindActiveConnectionSimpleFree(rustFuture);
		return access$refreshAndRebindActiveConnectionSimpleFree;
	}

	public static Unit pollRefreshAndRebindActiveConnectionSimple(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long uniffiRustCallAsync) {
		final Unit access$refreshAndRebindActiveConnectionSimplePoll = refreshAndRebindActiveConnectionSimplePoll(rustFuture, continuation, uniffiRustCallAsync);
		return access$refreshAndRebindActiveConnectionSimplePoll;
	}

	private static final Unit refreshAndRebindActiveConnectionSimplePoll(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long status) {
		continuation.getClass();
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, status);
		return Unit.INSTANCE;
	}

	public static RustBuffer.ByValue completeRefreshAndRebindActiveConnectionSimple(final long uniffiRustCallAsync, final UniffiRustCallStatus status) {
		final RustBuffer.ByValue access$refreshAndRebindActiveConnectionSimpleComplete = refreshAndRebindActiveConnectionSimpleComplete(uniffiRustCallAsync, status);
		return access$refreshAndRebindActiveConnectionSimpleComplete;
	}

	/**
	 * Free callback for the refreshHealth future.
	 */
	private static final Unit refreshHealthFree(final long rustFuture) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
		return Unit.INSTANCE;
	}

	private static final RustBuffer.ByValue refreshHealthComplete(final long rustFuture, final UniffiRustCallStatus status) {
		status.getClass();
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status);
	}

	private static final List refreshHealthLift(final RustBuffer.ByValue value) {
		value.getClass();
		final Object lift = ((FfiConverterRustBuffer<? extends List<? extends EndpointHealthInfo>>)FfiConverterSequenceTypeEndpointHealthInfo.INSTANCE).lift(value);
		return (List)lift;
	}

	/**
	 * Starts a health refresh. Its result decodes into the same EndpointHealthInfo list type as
	 * listHealth.
	 */
	public static Object refreshHealth$suspendImpl(final EndpointManager manager, final Continuation continuation) {
		long lastCallCount;
		do {
			lastCallCount = manager.callCounter.get();
			if (lastCallCount == 0L) {
				ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
				throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
			}
			if (lastCallCount != Long.MAX_VALUE) {
				continue;
			}
			ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
			return null;
		} while (!manager.callCounter.compareAndSet(lastCallCount, 1L + lastCallCount));
		long uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_health;
		try {
			final long uniffiCloneHandle = manager.uniffiCloneHandle();
			uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_health = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_health(uniffiCloneHandle);
		}
		finally {
			if (manager.callCounter.decrementAndGet() == 0L) {
				final UniffiCleaner.Cleanable cleanable = manager.cleanable;
				if (cleanable != null) {
					cleanable.clean();
				}
			}
		}
		return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_health, EndpointManager::pollRefreshHealth, EndpointManager::completeRefreshHealth, EndpointManager::freeRefreshHealth, EndpointManager::liftRefreshHealth, LormetroException.ErrorHandler, continuation);
	}

	public static List liftRefreshHealth(final RustBuffer.ByValue uniffiRustCallAsync) {
		final List access$refreshHealthLift = refreshHealthLift(uniffiRustCallAsync);
		return access$refreshHealthLift;
	}

	public static Unit freeRefreshHealth(final long rustFuture) {
		final Unit access$refreshHealthFree = refreshHealthFree(rustFuture);
		return access$refreshHealthFree;
	}

	public static Unit pollRefreshHealth(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long uniffiRustCallAsync) {
		final Unit access$refreshHealthPoll = refreshHealthPoll(rustFuture, continuation, uniffiRustCallAsync);
		return access$refreshHealthPoll;
	}

	private static final Unit refreshHealthPoll(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long status) {
		continuation.getClass();
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, status);
		return Unit.INSTANCE;
	}

	public static RustBuffer.ByValue completeRefreshHealth(final long uniffiRustCallAsync, final UniffiRustCallStatus status) {
		final RustBuffer.ByValue access$refreshHealthComplete = refreshHealthComplete(uniffiRustCallAsync, status);
		return access$refreshHealthComplete;
	}

	/**
	 * Free callback for setPrimaryEndpoint, which uses the void free function like delete.
	 */
	private static final Unit setPrimaryEndpointFree(final long rustFuture) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(rustFuture);
		return Unit.INSTANCE;
	}

	/**
	 * Void completion: status receives the outcome and Unit is returned, because no buffer exists.
	 */
	private static final Unit setPrimaryEndpointComplete(final long rustFuture, final UniffiRustCallStatus status) {
		status.getClass();
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(rustFuture, status);
		return Unit.INSTANCE;
	}

	private static final Unit setPrimaryEndpointLift(final Unit value) {
		value.getClass();
		return Unit.INSTANCE;
	}

	/**
	 * Sets the primary endpoint to the id inputObj, lowered with FfiConverterLong. Unlike delete,
	 * a destroyed manager throws here rather than returning null.
	 */
	public static Object setPrimaryEndpoint$suspendImpl(final EndpointManager manager, final long inputObj, final Continuation continuation) {
		long lastCallCount;
		do {
			lastCallCount = manager.callCounter.get();
			if (lastCallCount == 0L) {
				ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
				throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
			}
			if (lastCallCount != Long.MAX_VALUE) {
				continue;
			}
			ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
			return null;
		} while (!manager.callCounter.compareAndSet(lastCallCount, 1L + lastCallCount));
		long uniffi_lormetro_ffi_fn_method_endpointmanager_set_primary_endpoint;
		try {
			final long uniffiCloneHandle = manager.uniffiCloneHandle();
			uniffi_lormetro_ffi_fn_method_endpointmanager_set_primary_endpoint = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_endpointmanager_set_primary_endpoint(uniffiCloneHandle, FfiConverterLong.INSTANCE.lower(inputObj));
		}
		finally {
			if (manager.callCounter.decrementAndGet() == 0L) {
				final UniffiCleaner.Cleanable cleanable = manager.cleanable;
				if (cleanable != null) {
					cleanable.clean();
				}
			}
		}
		final Object uniffi_lormetro_ffi_fn_method_endpointmanager_set_primary_endpoint2 = Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_endpointmanager_set_primary_endpoint, EndpointManager::pollSetPrimaryEndpoint, EndpointManager::completeSetPrimaryEndpoint, EndpointManager::freeSetPrimaryEndpoint, EndpointManager::liftSetPrimaryEndpoint, LormetroException.ErrorHandler, continuation);
		// Suspends along with the native call when needed; otherwise it reports completion as
		// Unit, regardless of the value uniffiRustCallAsync returned.
		if (uniffi_lormetro_ffi_fn_method_endpointmanager_set_primary_endpoint2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return uniffi_lormetro_ffi_fn_method_endpointmanager_set_primary_endpoint2;
		}
		return Unit.INSTANCE;
	}

	public static Unit liftSetPrimaryEndpoint(final Unit uniffiRustCallAsync) {
		final Unit access$setPrimaryEndpointLift = setPrimaryEndpointLift(uniffiRustCallAsync);
		return access$setPrimaryEndpointLift;
	}

	public static Unit freeSetPrimaryEndpoint(final long rustFuture) {
		final Unit access$setPrimaryEndpointFree = setPrimaryEndpointFree(rustFuture);
		return access$setPrimaryEndpointFree;
	}

	public static Unit pollSetPrimaryEndpoint(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long uniffiRustCallAsync) {
		final Unit access$setPrimaryEndpointPoll = setPrimaryEndpointPoll(rustFuture, continuation, uniffiRustCallAsync);
		return access$setPrimaryEndpointPoll;
	}

	private static final Unit setPrimaryEndpointPoll(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long status) {
		continuation.getClass();
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(rustFuture, continuation, status);
		return Unit.INSTANCE;
	}

	public static Unit completeSetPrimaryEndpoint(final long uniffiRustCallAsync, final UniffiRustCallStatus status) {
		final Unit access$setPrimaryEndpointComplete = setPrimaryEndpointComplete(uniffiRustCallAsync, status);
		return access$setPrimaryEndpointComplete;
	}

	/**
	 * Free callback for the update future.
	 */
	private static final Unit updateFree(final long rustFuture) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
		return Unit.INSTANCE;
	}

	private static final RustBuffer.ByValue updateComplete(final long rustFuture, final UniffiRustCallStatus status) {
		status.getClass();
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status);
	}

	/**
	 * Lifts the buffer into the updated EndpointInfo with the same converter add uses.
	 */
	private static final EndpointInfo updateLift(final RustBuffer.ByValue value) {
		value.getClass();
		final Object lift = ((FfiConverterRustBuffer<? extends EndpointInfo>)FfiConverterTypeEndpointInfo.INSTANCE).lift(value);
		return (EndpointInfo)lift;
	}

	/**
	 * Updates an endpoint from inputObj, which is lowered inside try so a lowering failure still
	 * drops the reference taken by the loop.
	 */
	public static Object update$suspendImpl(final EndpointManager manager, final UpdateEndpointRequest inputObj, final Continuation continuation) {
		long lastCallCount;
		do {
			lastCallCount = manager.callCounter.get();
			if (lastCallCount == 0L) {
				ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
				throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
			}
			if (lastCallCount != Long.MAX_VALUE) {
				continue;
			}
			ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
			return null;
		} while (!manager.callCounter.compareAndSet(lastCallCount, 1L + lastCallCount));
		long uniffi_lormetro_ffi_fn_method_endpointmanager_update;
		try {
			final long uniffiCloneHandle = manager.uniffiCloneHandle();
			// The lowered UpdateEndpointRequest buffer is passed with the cloned handle, and the
			// native call returns the future identifier.
			uniffi_lormetro_ffi_fn_method_endpointmanager_update = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_endpointmanager_update(uniffiCloneHandle, ((FfiConverterRustBuffer)FfiConverterTypeUpdateEndpointRequest.INSTANCE).lower((Object)inputObj));
		}
		finally {
			if (manager.callCounter.decrementAndGet() == 0L) {
				final UniffiCleaner.Cleanable cleanable = manager.cleanable;
				if (cleanable != null) {
					cleanable.clean();
				}
			}
		}
		return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_endpointmanager_update, EndpointManager::pollUpdate, EndpointManager::completeUpdate, EndpointManager::freeUpdate, EndpointManager::liftUpdate, LormetroException.ErrorHandler, continuation);
	}

	public static EndpointInfo liftUpdate(final RustBuffer.ByValue uniffiRustCallAsync) {
		final EndpointInfo access$updateLift = updateLift(uniffiRustCallAsync);
		return access$updateLift;
	}

	public static Unit freeUpdate(final long rustFuture) {
		final Unit access$updateFree = updateFree(rustFuture);
		return access$updateFree;
	}

	public static Unit pollUpdate(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long uniffiRustCallAsync) {
		final Unit access$updatePoll = updatePoll(rustFuture, continuation, uniffiRustCallAsync);
		return access$updatePoll;
	}

	private static final Unit updatePoll(final long rustFuture, final UniffiRustFutureContinuationCallback continuation, final long status) {
		continuation.getClass();
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, status);
		return Unit.INSTANCE;
	}

	public static RustBuffer.ByValue completeUpdate(final long uniffiRustCallAsync, final UniffiRustCallStatus status) {
		final RustBuffer.ByValue access$updateComplete = updateComplete(uniffiRustCallAsync, status);
		return access$updateComplete;
	}

	/**
	 * Builds an object with no native counterpart: handle 0, no cleanable, and a count of 1.
	 * Method calls on it fail in uniffiCloneHandle, and destroy only drops the count to 0.
	 * noHandle must be non-null.
	 */
	public EndpointManager(final NoHandle noHandle) {
		noHandle.getClass();
		this.wasDestroyed = new AtomicBoolean(false);
		this.callCounter = new AtomicLong(1L);
		this.handle = 0L;
		this.cleanable = null;
	}

	/**
	 * Takes ownership of handle and registers a UniffiCleanAction for it against this object with
	 * the library's cleaner. The returned Cleanable is kept, so the decrement that reaches 0 can
	 * run the free directly.
	 */
	public EndpointManager(final UniffiWithHandle uniffiWithHandle, final long handle) {
		uniffiWithHandle.getClass();
		this.wasDestroyed = new AtomicBoolean(false);
		this.callCounter = new AtomicLong(1L);
		this.handle = handle;
		// The action captures only the long handle, not this, so the registration itself does not
		// keep the manager reachable.
		this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register((Object)this, (Runnable)new UniffiCleanAction(handle));
	}

	// Rethrows any throwable without having to declare it.
	private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
		// The unchecked cast to T lets a checked throwable pass through, and the RuntimeException
		// return type lets callers write throw rethrow(t) so the compiler sees the path end.
		throw (T)t;
	}

	/**
	 * Holds no state. Its public constructor takes a DefaultConstructorMarker and only forwards to
	 * the private one.
	 */
	public static final class Companion
	{
		private Companion() {
		}

		public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	/**
	 * Frees the native object behind one handle when its cleanable is cleaned. It keeps just the
	 * handle value, so it can run without the manager.
	 */
	public static final class UniffiCleanAction implements Runnable
	{
		private final long handle;

		public UniffiCleanAction(final long handle) {
			this.handle = handle;
		}

		@Override
		public void run() {
			// A 0 handle has nothing to free, so run returns without a native call.
			if (this.handle == 0L) {
				return;
			}
			final UniffiNullRustCallStatusErrorHandler instance = UniffiNullRustCallStatusErrorHandler.INSTANCE;
			final UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
			// The free fills a new status, which is then checked, so a native failure during the
			// free surfaces through uniffiCheckCallStatus from run.
			UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_endpointmanager(this.handle, uniffiRustCallStatus);
			Uniffi_lormetroKt.uniffiCheckCallStatus(instance, uniffiRustCallStatus);
		}
	}
}
