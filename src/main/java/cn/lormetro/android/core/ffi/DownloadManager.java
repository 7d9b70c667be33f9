/*
 * Wraps one native download-manager object, reached through a long handle, and exposes its
 * operations as suspend functions that take a Continuation. Each operation takes a reference on
 * callCounter, clones the handle, passes the clone and its lowered arguments to a native method
 * that returns a future, drops the reference, and then gives the future to uniffiRustCallAsync
 * with four static helpers that poll, complete, free and lift it. destroy(), close() and every
 * operation share callCounter, wasDestroyed and cleanable. The native object is released through
 * the cleanable when the counter reaches zero, and that needs destroy() to have dropped the
 * initial reference first.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import unnamed.ErrorLog;
import unnamed.StringFormatter;
import kotlin.UInt;
import kotlin.ULong;

/**
 * Callers can release an instance through destroy() or through close(), since both end in the same
 * counter logic. Every interface operation is an instance method that forwards to a static
 * suspendImpl, and that static method holds the real work.
 */
public class DownloadManager implements Disposable, AutoCloseable, DownloadManagerInterface
{
	/**
	 * A single shared Companion built through the marker constructor. The companion carries no
	 * fields or behaviour of its own.
	 */
	public static final DownloadManager.Companion Companion = new DownloadManager.Companion(null);
	public static final int $stable;
	/**
	 * Set only by the first destroy(). It guards the single decrement of the initial reference, so
	 * repeated destroy() or close() calls cannot push callCounter below zero.
	 */
	private final AtomicBoolean wasDestroyed;
	/**
	 * Holds the initial reference plus one for each call that sits between its successful
	 * increment and its finally block. A value of 0 means the handle is released and no operation
	 * may start; each operation checks for that before doing anything.
	 */
	private final AtomicLong callCounter;
	/**
	 * The native object's handle. Zero marks a wrapper built without one: UniffiCleanAction skips
	 * it and uniffiCloneHandle rejects it.
	 */
	private final long handle;
	/**
	 * The cleaner registration for this object's UniffiCleanAction. It is null for NoHandle
	 * wrappers, so every clean() site reads it into a local and checks for null.
	 */
	private final UniffiCleaner.Cleanable cleanable;

	static
	{
		$stable = 8;
	}

	/**
	 * The withHandle argument only selects this overload and is not stored. The given handle
	 * becomes this wrapper's to release, through the clean action registered below.
	 */
	public DownloadManager(UniffiWithHandle withHandle, long handle)
	{
		this.wasDestroyed = new AtomicBoolean(false);
		this.callCounter = new AtomicLong(1);
		this.handle = handle;
		// The action receives only the long handle and holds no reference to this wrapper. The
		// returned cleanable is what destroy() and the operations call clean() on when the count
		// reaches zero.
		this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
	}

	/**
	 * Builds a wrapper with no native object: handle 0 and no cleanable. destroy() then only
	 * changes the flag and the counter. Any operation takes a reference, fails in
	 * uniffiCloneHandle with InternalException, gives the reference back in its finally block and
	 * lets the exception propagate.
	 */
	public DownloadManager(NoHandle noHandle)
	{
		this.wasDestroyed = new AtomicBoolean(false);
		this.callCounter = new AtomicLong(1);
		this.handle = 0;
		this.cleanable = null;
	}

	/**
	 * A stateless companion. Its public constructor takes a DefaultConstructorMarker only to
	 * differ in signature from the private one, and it delegates straight to it.
	 */
	public static final class Companion
	{
		private Companion()
		{
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker)
		{
			this();
		}
	}

	/**
	 * A Runnable that frees one native handle. It is the action the registered cleanable runs,
	 * either when the reference count reaches zero or when the cleaner itself triggers it.
	 */
	public static final class UniffiCleanAction implements Runnable
	{
		/**
		 * A copy of the wrapper's handle, so that freeing needs nothing from the wrapper.
		 */
		private final long handle;

		public UniffiCleanAction(long handle)
		{
			this.handle = handle;
		}

		@Override
		public void run()
		{
			// A zero handle has no native object behind it, so there is nothing to free and no
			// native call is made.
			if (this.handle == 0)
				return;
			UniffiNullRustCallStatusErrorHandler uniffiHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
			// A fresh status per free receives any error the native side reports. The null-status
			// handler is used because this path has no typed error to map to.
			UniffiRustCallStatus status = new UniffiRustCallStatus();
			// Frees exactly the handle captured at construction. The status is filled in by the
			// native call and checked on the next line.
			UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_downloadmanager(this.handle, status);
			// Inspects the status after the free, so that a native failure surfaces here rather
			// than being silently dropped.
			Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiHandler, status);
		}
	}

	/**
	 * synchronized serialises concurrent close() calls on this object's monitor. destroy() can
	 * still be called directly without the lock and depends only on its atomics, so the lock adds
	 * no guarantee beyond them.
	 */
	@Override
	public synchronized void close()
	{
		destroy();
	}

	@Override
	public void destroy()
	{
		// compareAndSet lets only the first destroy() continue, and that call then drops the
		// initial reference. Example: with one call in flight the counter is 2, so destroy() takes
		// it to 1 and does not clean; that call's finally takes it to 0 and cleans. A second
		// destroy() fails the compareAndSet and leaves the counter unchanged.
		if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0)
		{
			// Read into a local and null-checked because NoHandle wrappers have no cleanable. For
			// them, reaching zero releases nothing.
			UniffiCleaner.Cleanable cleanable = this.cleanable;
			if (cleanable != null)
				cleanable.clean();
		}
	}

	// The counter starts at 1 and reaches 0 once destroyed; every call holds one extra reference while it runs.
	public final <R> R callWithHandle$app(Function1 block)
	{
		// A retry loop for a lock-free increment. It ends in one of three ways: by breaking when
		// the counter is 0, by returning from the overflow branch, or by running the block after a
		// successful compareAndSet. A failed swap just goes round again.
		while (true)
		{
			long currentCount = this.callCounter.get();
			// Zero means destroy() and every running call have already given back their
			// references, so the handle may already be freed and no new call is allowed to start.
			if (currentCount == 0)
				break;
			// Incrementing Long.MAX_VALUE would wrap to a negative count. This branch reports
			// through ErrorLog and returns null without taking a reference.
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format(this, " call counter would overflow"));
				return null;
			}
			// If another thread changed the counter since the read, the swap fails and the loop
			// reads again. Example: two threads both read 1, one swaps to 2, the other's swap from
			// 1 fails and it retries from 2 to 3.
			if (!this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			try
			{
				// The block receives a clone of the handle, not the stored handle. If cloning
				// throws, the finally block still gives back the reference taken above.
				long handle = uniffiCloneHandle();
				// The cast to R is unchecked because of erasure, so a mismatched block result
				// fails only where the caller uses it as R.
				return (R) block.invoke(handle);
			}
			finally
			{
				// Gives back this call's reference. If destroy() ran while the block was running,
				// this call may be the last holder, and then it releases the native object through
				// the cleanable.
				if (this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
		}
		// Reached only after the counter read 0. ErrorLog.throwIllegalState is called first, and
		// the explicit throw after it makes sure the method never returns normally on this path.
		ErrorLog.throwIllegalState(StringFormatter.format(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format(this, " object has already been destroyed"));
	}

	/**
	 * Asks the native side for a second handle to the same object and returns it. Every operation
	 * passes this clone to its native method instead of the stored handle, and always while
	 * holding a counter reference.
	 */
	public final long uniffiCloneHandle()
	{
		try
		{
			// NoHandle wrappers stop here, before any native call, with the exception that the
			// catch below passes on unchanged.
			if (this.handle == 0)
				throw new InternalException("uniffiCloneHandle() called on NoHandle object");
			// The null-status handler is used because cloning has no typed error; a failure
			// reported in the status is checked right after the call.
			UniffiNullRustCallStatusErrorHandler uniffiHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
			UniffiRustCallStatus status = new UniffiRustCallStatus();
			// The status collects any native error from the clone. The returned long is handed
			// back only after the check on the next line passes.
			long clonedHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_downloadmanager(this.handle, status);
			Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiHandler, status);
			return clonedHandle;
		}
		catch (Throwable throwable)
		{
			// InternalException is checked on the JVM; pass it through unchanged
			throw rethrow(throwable);
		}
	}

	/**
	 * A generic rethrow: T is erased, so the cast is unchecked and the JVM throws any Throwable,
	 * checked or not, without a throws clause at the call site. The method never returns. Its
	 * RuntimeException return type only lets callers write throw rethrow(...) so the compiler sees
	 * the branch end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	/**
	 * Returns the stored handle directly. Unlike callWithHandle$app, it takes no counter reference
	 * and makes no clone.
	 */
	public final long getHandle()
	{
		return this.handle;
	}

	/**
	 * Exposes the cleaner registration, which is null for wrappers built with NoHandle.
	 */
	public final UniffiCleaner.Cleanable getCleanable()
	{
		return this.cleanable;
	}

	/**
	 * The poll helper for a future with no result value. It forwards the future, the continuation
	 * callback and the callback data to the void-result poll function, and returns Unit so it fits
	 * the helper's function type.
	 */
	private static final Unit enqueue$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * The complete helper for a void future. Any error from the native side is written into status
	 * for the error handler passed to uniffiRustCallAsync.
	 */
	private static final Unit enqueue$lambda$2(long future, UniffiRustCallStatus status)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
		return Unit.INSTANCE;
	}

	/**
	 * The free helper. It releases the native future handle with the void-result free function,
	 * which must match the poll and complete functions used for the same future.
	 */
	private static final Unit enqueue$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
		return Unit.INSTANCE;
	}

	/**
	 * The lift helper. A void future has no value to convert, so the Unit argument is ignored and
	 * Unit is returned.
	 */
	private static final Unit enqueue$lambda$4(Unit unit)
	{
		return Unit.INSTANCE;
	}

	/**
	 * Public static forwarders to the private helpers. The method references in
	 * enqueue$suspendImpl point at these, and each only passes its arguments through.
	 */
	public static Unit access$enqueue$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return enqueue$lambda$1(future, callback, callbackData);
	}

	public static Unit access$enqueue$lambda$2(long future, UniffiRustCallStatus status)
	{
		return enqueue$lambda$2(future, status);
	}

	public static Unit access$enqueue$lambda$3(long future)
	{
		return enqueue$lambda$3(future);
	}

	public static Unit access$enqueue$lambda$4(Unit unit)
	{
		return enqueue$lambda$4(unit);
	}

	/**
	 * Interface entry point. It delegates to the static suspendImpl with this as $this, so all of
	 * the operation's logic lives in one place.
	 */
	@Override
	public Object enqueue(DownloadRequest request, Continuation $completion)
	{
		return enqueue$suspendImpl(this, request, $completion);
	}

	/**
	 * Returns either CoroutineSingletons.COROUTINE_SUSPENDED or Unit. It fails with
	 * IllegalStateException once the counter has reached 0, and returns null if the counter sits
	 * at Long.MAX_VALUE.
	 */
	public static Object enqueue$suspendImpl(DownloadManager $this, DownloadRequest request, Continuation $completion)
	{
		while (true)
		{
			// The same reference-taking loop as callWithHandle$app, written inline so that the
			// future can be created under the reference and awaited after it.
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			// Only a successful swap owns the extra reference that the finally block below gives
			// back. A failed swap retries with a fresh read.
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				// The clone is taken first, and the request is then lowered into a buffer by
				// FfiConverterTypeDownloadRequest inside the call expression. The long that comes
				// back is the native future's handle.
				long handle = $this.uniffiCloneHandle();
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_enqueue(handle, ((FfiConverterRustBuffer) FfiConverterTypeDownloadRequest.INSTANCE).lower(request));
			}
			finally
			{
				// The reference is dropped as soon as the future handle exists, before any
				// waiting. The await inside uniffiRustCallAsync therefore holds no counter
				// reference, and a concurrent destroy() does not wait for it.
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			// The four helper references are passed in a fixed order (poll, complete, free, lift),
			// and failures are mapped through LormetroException.ErrorHandler. Swapping helpers
			// from another return type would pair the wrong native functions with this future.
			Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$enqueue$lambda$1, DownloadManager::access$enqueue$lambda$2, DownloadManager::access$enqueue$lambda$3, DownloadManager::access$enqueue$lambda$4, LormetroException.ErrorHandler, $completion);
			// A void operation has no value to hand back. The suspension marker is passed up
			// unchanged, and any finished result is replaced by Unit.
			if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
				return result;
			return Unit.INSTANCE;
		}
		// Reached only when the loop saw a zero counter, meaning the wrapper was already destroyed
		// and released.
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * The buffer-returning variant of the poll helper. The finished value arrives as a RustBuffer,
	 * which the lift helper then decodes.
	 */
	private static final Unit listTasks$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the future and returns its RustBuffer by value. Errors are written into status and
	 * read there by the error handler.
	 */
	private static final RustBuffer.ByValue listTasks$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the future with the buffer-result free function, matching the poll and complete
	 * functions above.
	 */
	private static final Unit listTasks$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Decodes the buffer as a sequence of DownloadTaskSnapshot values. The cast is to a raw List,
	 * so the element type is not checked here.
	 */
	private static final List listTasks$lambda$4(RustBuffer.ByValue value)
	{
		return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeDownloadTaskSnapshot.INSTANCE).lift(value);
	}

	/**
	 * Static forwarders used as the method references in listTasks$suspendImpl. They add no
	 * behaviour.
	 */
	public static Unit access$listTasks$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return listTasks$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$listTasks$lambda$2(long future, UniffiRustCallStatus status)
	{
		return listTasks$lambda$2(future, status);
	}

	public static Unit access$listTasks$lambda$3(long future)
	{
		return listTasks$lambda$3(future);
	}

	public static List access$listTasks$lambda$4(RustBuffer.ByValue value)
	{
		return listTasks$lambda$4(value);
	}

	/**
	 * Forwards to the static implementation with this instance.
	 */
	@Override
	public Object listTasks(String ownerId, String query, List<? extends DownloadTaskStatus> statuses, Continuation $completion)
	{
		return listTasks$suspendImpl(this, ownerId, query, statuses, $completion);
	}

	/**
	 * Lists task snapshots for one owner, filtered by an optional query and a list of statuses. It
	 * follows the same reference, clone, release and await sequence as enqueue.
	 */
	public static Object listTasks$suspendImpl(DownloadManager $this, String ownerId, String query, List<? extends DownloadTaskStatus> statuses, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// The arguments are lowered in order: ownerId as a plain string, query through the
				// optional-string converter, and statuses as a sequence of DownloadTaskStatus
				// values. Each of them is built before the native call is made.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_list_tasks(handle, FfiConverterString.INSTANCE.lower(ownerId), ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower(query), ((FfiConverterRustBuffer) FfiConverterSequenceTypeDownloadTaskStatus.INSTANCE).lower(statuses));
			}
			finally
			{
				// The reference is given back here, whether or not cloning or lowering threw. If
				// this was the last reference after a destroy(), the handle is released now.
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			// The outcome is returned as is: either the suspension marker or the finished value.
			// Errors are mapped through LormetroException.ErrorHandler.
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$listTasks$lambda$1, DownloadManager::access$listTasks$lambda$2, DownloadManager::access$listTasks$lambda$3, DownloadManager::access$listTasks$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Buffer-result poll for getTask. Its body is identical to the other buffer-returning poll
	 * helpers; each operation keeps its own copy.
	 */
	private static final Unit getTask$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the getTask future and returns its buffer.
	 */
	private static final RustBuffer.ByValue getTask$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the getTask future.
	 */
	private static final Unit getTask$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Uses the optional snapshot converter, so the lifted value may be absent. The cast passes a
	 * null value through unchanged.
	 */
	private static final DownloadTaskSnapshot getTask$lambda$4(RustBuffer.ByValue value)
	{
		return (DownloadTaskSnapshot) ((FfiConverterRustBuffer) FfiConverterOptionalTypeDownloadTaskSnapshot.INSTANCE).lift(value);
	}

	/**
	 * Forwarders for getTask$suspendImpl's method references.
	 */
	public static Unit access$getTask$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return getTask$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$getTask$lambda$2(long future, UniffiRustCallStatus status)
	{
		return getTask$lambda$2(future, status);
	}

	public static Unit access$getTask$lambda$3(long future)
	{
		return getTask$lambda$3(future);
	}

	public static DownloadTaskSnapshot access$getTask$lambda$4(RustBuffer.ByValue value)
	{
		return getTask$lambda$4(value);
	}

	@Override
	public Object getTask(String taskId, Continuation $completion)
	{
		return getTask$suspendImpl(this, taskId, $completion);
	}

	/**
	 * Fetches one task by id, and resolves to a snapshot or to nothing when the converter lifts an
	 * empty option.
	 */
	public static Object getTask$suspendImpl(DownloadManager $this, String taskId, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// taskId is the only argument besides the clone, and it is lowered as a plain
				// string.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_get_task(handle, FfiConverterString.INSTANCE.lower(taskId));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			// Errors go through LormetroException.ErrorHandler, and the result is returned as is,
			// either the suspension marker or the lifted snapshot.
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$getTask$lambda$1, DownloadManager::access$getTask$lambda$2, DownloadManager::access$getTask$lambda$3, DownloadManager::access$getTask$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Buffer-result poll for retryDownload.
	 */
	private static final Unit retryDownload$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the retryDownload future and returns its buffer.
	 */
	private static final RustBuffer.ByValue retryDownload$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the retryDownload future.
	 */
	private static final Unit retryDownload$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Decodes the result buffer into a String with FfiConverterString.
	 */
	private static final String retryDownload$lambda$4(RustBuffer.ByValue value)
	{
		return FfiConverterString.INSTANCE.lift(value);
	}

	/**
	 * Forwarders for retryDownload$suspendImpl.
	 */
	public static Unit access$retryDownload$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return retryDownload$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$retryDownload$lambda$2(long future, UniffiRustCallStatus status)
	{
		return retryDownload$lambda$2(future, status);
	}

	public static Unit access$retryDownload$lambda$3(long future)
	{
		return retryDownload$lambda$3(future);
	}

	public static String access$retryDownload$lambda$4(RustBuffer.ByValue value)
	{
		return retryDownload$lambda$4(value);
	}

	@Override
	public Object retryDownload(String taskId, String scope, Continuation $completion)
	{
		return retryDownload$suspendImpl(this, taskId, scope, $completion);
	}

	/**
	 * Asks the native side to retry a task within a scope, and resolves to the string the lift
	 * helper decodes.
	 */
	public static Object retryDownload$suspendImpl(DownloadManager $this, String taskId, String scope, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// Local aliases for the library and the string converter. taskId and scope are
				// lowered in argument order, taskId first, before the call.
				UniffiLib lib = UniffiLib.INSTANCE;
				FfiConverterString string = FfiConverterString.INSTANCE;
				future = lib.uniffi_lormetro_ffi_fn_method_downloadmanager_retry_download(handle, string.lower(taskId), string.lower(scope));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			// Returns the suspension marker or the decoded String. Failures are mapped through
			// LormetroException.ErrorHandler.
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$retryDownload$lambda$1, DownloadManager::access$retryDownload$lambda$2, DownloadManager::access$retryDownload$lambda$3, DownloadManager::access$retryDownload$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * The i8 variant of the poll helper: the native result is a single byte.
	 */
	private static final Unit removeDownloadTask$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_i8(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the future and returns its byte, with any error written to status.
	 */
	private static final byte removeDownloadTask$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_i8(future, status);
	}

	/**
	 * Frees the future with the i8 free function, matching the poll and complete functions above.
	 */
	private static final Unit removeDownloadTask$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_i8(future);
		return Unit.INSTANCE;
	}

	/**
	 * FfiConverterBoolean turns the byte into a boolean. Which byte values count as true is
	 * decided inside that converter.
	 */
	private static final boolean removeDownloadTask$lambda$4(byte value)
	{
		return FfiConverterBoolean.INSTANCE.lift(value);
	}

	/**
	 * Forwarders for removeDownloadTask$suspendImpl.
	 */
	public static Unit access$removeDownloadTask$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return removeDownloadTask$lambda$1(future, callback, callbackData);
	}

	public static byte access$removeDownloadTask$lambda$2(long future, UniffiRustCallStatus status)
	{
		return removeDownloadTask$lambda$2(future, status);
	}

	public static Unit access$removeDownloadTask$lambda$3(long future)
	{
		return removeDownloadTask$lambda$3(future);
	}

	public static boolean access$removeDownloadTask$lambda$4(byte value)
	{
		return removeDownloadTask$lambda$4(value);
	}

	@Override
	public Object removeDownloadTask(String taskId, Continuation $completion)
	{
		return removeDownloadTask$suspendImpl(this, taskId, $completion);
	}

	/**
	 * Removes a task by id and resolves to the boolean lifted from the native byte.
	 */
	public static Object removeDownloadTask$suspendImpl(DownloadManager $this, String taskId, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// taskId is lowered as a plain string and passed after the clone.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_remove_download_task(handle, FfiConverterString.INSTANCE.lower(taskId));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$removeDownloadTask$lambda$1, DownloadManager::access$removeDownloadTask$lambda$2, DownloadManager::access$removeDownloadTask$lambda$3, DownloadManager::access$removeDownloadTask$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Buffer-result poll for listAutoDownloadRules.
	 */
	private static final Unit listAutoDownloadRules$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the rule-listing future and returns its buffer.
	 */
	private static final RustBuffer.ByValue listAutoDownloadRules$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the rule-listing future.
	 */
	private static final Unit listAutoDownloadRules$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Decodes the buffer as a sequence of AutoDownloadRule values, returned as a raw List.
	 */
	private static final List listAutoDownloadRules$lambda$4(RustBuffer.ByValue value)
	{
		return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeAutoDownloadRule.INSTANCE).lift(value);
	}

	/**
	 * Forwarders for listAutoDownloadRules$suspendImpl.
	 */
	public static Unit access$listAutoDownloadRules$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return listAutoDownloadRules$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$listAutoDownloadRules$lambda$2(long future, UniffiRustCallStatus status)
	{
		return listAutoDownloadRules$lambda$2(future, status);
	}

	public static Unit access$listAutoDownloadRules$lambda$3(long future)
	{
		return listAutoDownloadRules$lambda$3(future);
	}

	public static List access$listAutoDownloadRules$lambda$4(RustBuffer.ByValue value)
	{
		return listAutoDownloadRules$lambda$4(value);
	}

	@Override
	public Object listAutoDownloadRules(String ownerId, Continuation $completion)
	{
		return listAutoDownloadRules$suspendImpl(this, ownerId, $completion);
	}

	/**
	 * Lists the automatic download rules for one owner, following the shared reference, clone,
	 * release and await sequence.
	 */
	public static Object listAutoDownloadRules$suspendImpl(DownloadManager $this, String ownerId, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// ownerId is lowered as a plain string and is the only argument besides the clone.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_list_auto_download_rules(handle, FfiConverterString.INSTANCE.lower(ownerId));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$listAutoDownloadRules$lambda$1, DownloadManager::access$listAutoDownloadRules$lambda$2, DownloadManager::access$listAutoDownloadRules$lambda$3, DownloadManager::access$listAutoDownloadRules$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Buffer-result poll for createAutoDownloadRule.
	 */
	private static final Unit createAutoDownloadRule$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the creation future and returns its buffer.
	 */
	private static final RustBuffer.ByValue createAutoDownloadRule$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the creation future.
	 */
	private static final Unit createAutoDownloadRule$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Decodes the buffer as a single AutoDownloadRule record.
	 */
	private static final AutoDownloadRule createAutoDownloadRule$lambda$4(RustBuffer.ByValue value)
	{
		return (AutoDownloadRule) ((FfiConverterRustBuffer) FfiConverterTypeAutoDownloadRule.INSTANCE).lift(value);
	}

	/**
	 * Forwarders for createAutoDownloadRule$suspendImpl.
	 */
	public static Unit access$createAutoDownloadRule$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return createAutoDownloadRule$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$createAutoDownloadRule$lambda$2(long future, UniffiRustCallStatus status)
	{
		return createAutoDownloadRule$lambda$2(future, status);
	}

	public static Unit access$createAutoDownloadRule$lambda$3(long future)
	{
		return createAutoDownloadRule$lambda$3(future);
	}

	public static AutoDownloadRule access$createAutoDownloadRule$lambda$4(RustBuffer.ByValue value)
	{
		return createAutoDownloadRule$lambda$4(value);
	}

	@Override
	public Object createAutoDownloadRule(AutoDownloadRuleInput input, Continuation $completion)
	{
		return createAutoDownloadRule$suspendImpl(this, input, $completion);
	}

	/**
	 * Creates a rule from an input record and resolves to the AutoDownloadRule decoded from the
	 * reply.
	 */
	public static Object createAutoDownloadRule$suspendImpl(DownloadManager $this, AutoDownloadRuleInput input, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// The input record is lowered into a buffer by its own converter inside the call,
				// after the clone has been taken.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_create_auto_download_rule(handle, ((FfiConverterRustBuffer) FfiConverterTypeAutoDownloadRuleInput.INSTANCE).lower(input));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$createAutoDownloadRule$lambda$1, DownloadManager::access$createAutoDownloadRule$lambda$2, DownloadManager::access$createAutoDownloadRule$lambda$3, DownloadManager::access$createAutoDownloadRule$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Buffer-result poll for updateAutoDownloadRule.
	 */
	private static final Unit updateAutoDownloadRule$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the update future and returns its buffer.
	 */
	private static final RustBuffer.ByValue updateAutoDownloadRule$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the update future.
	 */
	private static final Unit updateAutoDownloadRule$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Decodes the buffer as an AutoDownloadRule, using the same converter as creation.
	 */
	private static final AutoDownloadRule updateAutoDownloadRule$lambda$4(RustBuffer.ByValue value)
	{
		return (AutoDownloadRule) ((FfiConverterRustBuffer) FfiConverterTypeAutoDownloadRule.INSTANCE).lift(value);
	}

	/**
	 * Forwarders for updateAutoDownloadRule$suspendImpl.
	 */
	public static Unit access$updateAutoDownloadRule$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return updateAutoDownloadRule$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$updateAutoDownloadRule$lambda$2(long future, UniffiRustCallStatus status)
	{
		return updateAutoDownloadRule$lambda$2(future, status);
	}

	public static Unit access$updateAutoDownloadRule$lambda$3(long future)
	{
		return updateAutoDownloadRule$lambda$3(future);
	}

	public static AutoDownloadRule access$updateAutoDownloadRule$lambda$4(RustBuffer.ByValue value)
	{
		return updateAutoDownloadRule$lambda$4(value);
	}

	@Override
	public Object updateAutoDownloadRule(String ruleId, AutoDownloadRuleInput input, Continuation $completion)
	{
		return updateAutoDownloadRule$suspendImpl(this, ruleId, input, $completion);
	}

	/**
	 * Replaces a rule's settings by id. The shape of the reply matches createAutoDownloadRule.
	 */
	public static Object updateAutoDownloadRule$suspendImpl(DownloadManager $this, String ruleId, AutoDownloadRuleInput input, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// ruleId is lowered as a string, then the input record as a buffer, in that order.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_update_auto_download_rule(handle, FfiConverterString.INSTANCE.lower(ruleId), ((FfiConverterRustBuffer) FfiConverterTypeAutoDownloadRuleInput.INSTANCE).lower(input));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$updateAutoDownloadRule$lambda$1, DownloadManager::access$updateAutoDownloadRule$lambda$2, DownloadManager::access$updateAutoDownloadRule$lambda$3, DownloadManager::access$updateAutoDownloadRule$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * i8 poll for deleteAutoDownloadRule.
	 */
	private static final Unit deleteAutoDownloadRule$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_i8(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the deletion future and returns its byte.
	 */
	private static final byte deleteAutoDownloadRule$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_i8(future, status);
	}

	/**
	 * Frees the deletion future.
	 */
	private static final Unit deleteAutoDownloadRule$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_i8(future);
		return Unit.INSTANCE;
	}

	/**
	 * Turns the native byte into a boolean through FfiConverterBoolean.
	 */
	private static final boolean deleteAutoDownloadRule$lambda$4(byte value)
	{
		return FfiConverterBoolean.INSTANCE.lift(value);
	}

	/**
	 * Forwarders for deleteAutoDownloadRule$suspendImpl.
	 */
	public static Unit access$deleteAutoDownloadRule$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return deleteAutoDownloadRule$lambda$1(future, callback, callbackData);
	}

	public static byte access$deleteAutoDownloadRule$lambda$2(long future, UniffiRustCallStatus status)
	{
		return deleteAutoDownloadRule$lambda$2(future, status);
	}

	public static Unit access$deleteAutoDownloadRule$lambda$3(long future)
	{
		return deleteAutoDownloadRule$lambda$3(future);
	}

	public static boolean access$deleteAutoDownloadRule$lambda$4(byte value)
	{
		return deleteAutoDownloadRule$lambda$4(value);
	}

	@Override
	public Object deleteAutoDownloadRule(String ruleId, Continuation $completion)
	{
		return deleteAutoDownloadRule$suspendImpl(this, ruleId, $completion);
	}

	/**
	 * Deletes a rule by id and resolves to the boolean lifted from the byte result.
	 */
	public static Object deleteAutoDownloadRule$suspendImpl(DownloadManager $this, String ruleId, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// ruleId is lowered as a plain string and passed after the clone.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_delete_auto_download_rule(handle, FfiConverterString.INSTANCE.lower(ruleId));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$deleteAutoDownloadRule$lambda$1, DownloadManager::access$deleteAutoDownloadRule$lambda$2, DownloadManager::access$deleteAutoDownloadRule$lambda$3, DownloadManager::access$deleteAutoDownloadRule$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Buffer-result poll for runAutoDownloadScan.
	 */
	private static final Unit runAutoDownloadScan$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the scan future and returns its buffer.
	 */
	private static final RustBuffer.ByValue runAutoDownloadScan$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the scan future.
	 */
	private static final Unit runAutoDownloadScan$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Decodes the buffer as an AutoDownloadScanSummary record.
	 */
	private static final AutoDownloadScanSummary runAutoDownloadScan$lambda$4(RustBuffer.ByValue value)
	{
		return (AutoDownloadScanSummary) ((FfiConverterRustBuffer) FfiConverterTypeAutoDownloadScanSummary.INSTANCE).lift(value);
	}

	/**
	 * Forwarders for runAutoDownloadScan$suspendImpl.
	 */
	public static Unit access$runAutoDownloadScan$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return runAutoDownloadScan$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$runAutoDownloadScan$lambda$2(long future, UniffiRustCallStatus status)
	{
		return runAutoDownloadScan$lambda$2(future, status);
	}

	public static Unit access$runAutoDownloadScan$lambda$3(long future)
	{
		return runAutoDownloadScan$lambda$3(future);
	}

	public static AutoDownloadScanSummary access$runAutoDownloadScan$lambda$4(RustBuffer.ByValue value)
	{
		return runAutoDownloadScan$lambda$4(value);
	}

	@Override
	public Object runAutoDownloadScan(String ownerId, Continuation $completion)
	{
		return runAutoDownloadScan$suspendImpl(this, ownerId, $completion);
	}

	/**
	 * Runs a scan for one owner and resolves to the decoded summary.
	 */
	public static Object runAutoDownloadScan$suspendImpl(DownloadManager $this, String ownerId, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// ownerId is lowered as a plain string.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_run_auto_download_scan(handle, FfiConverterString.INSTANCE.lower(ownerId));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$runAutoDownloadScan$lambda$1, DownloadManager::access$runAutoDownloadScan$lambda$2, DownloadManager::access$runAutoDownloadScan$lambda$3, DownloadManager::access$runAutoDownloadScan$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Buffer-result poll for runAutoDownloadRule.
	 */
	private static final Unit runAutoDownloadRule$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the single-rule run future and returns its buffer.
	 */
	private static final RustBuffer.ByValue runAutoDownloadRule$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the single-rule run future.
	 */
	private static final Unit runAutoDownloadRule$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Decodes the buffer as an AutoDownloadRuleScanResult. This is a different record type from
	 * the owner-wide scan summary.
	 */
	private static final AutoDownloadRuleScanResult runAutoDownloadRule$lambda$4(RustBuffer.ByValue value)
	{
		return (AutoDownloadRuleScanResult) ((FfiConverterRustBuffer) FfiConverterTypeAutoDownloadRuleScanResult.INSTANCE).lift(value);
	}

	/**
	 * Forwarders for runAutoDownloadRule$suspendImpl.
	 */
	public static Unit access$runAutoDownloadRule$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return runAutoDownloadRule$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$runAutoDownloadRule$lambda$2(long future, UniffiRustCallStatus status)
	{
		return runAutoDownloadRule$lambda$2(future, status);
	}

	public static Unit access$runAutoDownloadRule$lambda$3(long future)
	{
		return runAutoDownloadRule$lambda$3(future);
	}

	public static AutoDownloadRuleScanResult access$runAutoDownloadRule$lambda$4(RustBuffer.ByValue value)
	{
		return runAutoDownloadRule$lambda$4(value);
	}

	@Override
	public Object runAutoDownloadRule(String ruleId, Continuation $completion)
	{
		return runAutoDownloadRule$suspendImpl(this, ruleId, $completion);
	}

	/**
	 * Runs one rule by id, and differs from runAutoDownloadScan in both its argument and its
	 * result type.
	 */
	public static Object runAutoDownloadRule$suspendImpl(DownloadManager $this, String ruleId, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// ruleId is lowered as a plain string.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_run_auto_download_rule(handle, FfiConverterString.INSTANCE.lower(ruleId));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$runAutoDownloadRule$lambda$1, DownloadManager::access$runAutoDownloadRule$lambda$2, DownloadManager::access$runAutoDownloadRule$lambda$3, DownloadManager::access$runAutoDownloadRule$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Buffer-result poll for listOfflineCatalog.
	 */
	private static final Unit listOfflineCatalog$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the catalog future and returns its buffer.
	 */
	private static final RustBuffer.ByValue listOfflineCatalog$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the catalog future.
	 */
	private static final Unit listOfflineCatalog$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Decodes the buffer as a sequence of OfflineCatalogEntry values in a raw List.
	 */
	private static final List listOfflineCatalog$lambda$4(RustBuffer.ByValue value)
	{
		return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeOfflineCatalogEntry.INSTANCE).lift(value);
	}

	/**
	 * Forwarders for listOfflineCatalog$suspendImpl.
	 */
	public static Unit access$listOfflineCatalog$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return listOfflineCatalog$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$listOfflineCatalog$lambda$2(long future, UniffiRustCallStatus status)
	{
		return listOfflineCatalog$lambda$2(future, status);
	}

	public static Unit access$listOfflineCatalog$lambda$3(long future)
	{
		return listOfflineCatalog$lambda$3(future);
	}

	public static List access$listOfflineCatalog$lambda$4(RustBuffer.ByValue value)
	{
		return listOfflineCatalog$lambda$4(value);
	}

	@Override
	public Object listOfflineCatalog(String ownerId, String query, Continuation $completion)
	{
		return listOfflineCatalog$suspendImpl(this, ownerId, query, $completion);
	}

	/**
	 * Lists catalog entries for an owner, with an optional query filter.
	 */
	public static Object listOfflineCatalog$suspendImpl(DownloadManager $this, String ownerId, String query, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// ownerId is lowered as a plain string, and query through the optional-string
				// converter.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_list_offline_catalog(handle, FfiConverterString.INSTANCE.lower(ownerId), ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower(query));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$listOfflineCatalog$lambda$1, DownloadManager::access$listOfflineCatalog$lambda$2, DownloadManager::access$listOfflineCatalog$lambda$3, DownloadManager::access$listOfflineCatalog$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Buffer-result poll for reconcileOfflineCatalog.
	 */
	private static final Unit reconcileOfflineCatalog$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the reconcile future and returns its buffer.
	 */
	private static final RustBuffer.ByValue reconcileOfflineCatalog$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the reconcile future.
	 */
	private static final Unit reconcileOfflineCatalog$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Uses the same entry-sequence converter as listOfflineCatalog, so both operations return
	 * lists of the same element type.
	 */
	private static final List reconcileOfflineCatalog$lambda$4(RustBuffer.ByValue value)
	{
		return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeOfflineCatalogEntry.INSTANCE).lift(value);
	}

	/**
	 * Forwarders for reconcileOfflineCatalog$suspendImpl.
	 */
	public static Unit access$reconcileOfflineCatalog$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return reconcileOfflineCatalog$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$reconcileOfflineCatalog$lambda$2(long future, UniffiRustCallStatus status)
	{
		return reconcileOfflineCatalog$lambda$2(future, status);
	}

	public static Unit access$reconcileOfflineCatalog$lambda$3(long future)
	{
		return reconcileOfflineCatalog$lambda$3(future);
	}

	public static List access$reconcileOfflineCatalog$lambda$4(RustBuffer.ByValue value)
	{
		return reconcileOfflineCatalog$lambda$4(value);
	}

	@Override
	public Object reconcileOfflineCatalog(String ownerId, String query, Continuation $completion)
	{
		return reconcileOfflineCatalog$suspendImpl(this, ownerId, query, $completion);
	}

	/**
	 * Takes the same arguments as listOfflineCatalog but calls the native reconcile method, and
	 * returns the resulting entries.
	 */
	public static Object reconcileOfflineCatalog$suspendImpl(DownloadManager $this, String ownerId, String query, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// The argument lowering is the same as in listOfflineCatalog: ownerId as a string
				// and query as an optional string.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_reconcile_offline_catalog(handle, FfiConverterString.INSTANCE.lower(ownerId), ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower(query));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$reconcileOfflineCatalog$lambda$1, DownloadManager::access$reconcileOfflineCatalog$lambda$2, DownloadManager::access$reconcileOfflineCatalog$lambda$3, DownloadManager::access$reconcileOfflineCatalog$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Buffer-result poll for listOfflinePlayableItems.
	 */
	private static final Unit listOfflinePlayableItems$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the playable-items future and returns its buffer.
	 */
	private static final RustBuffer.ByValue listOfflinePlayableItems$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the playable-items future.
	 */
	private static final Unit listOfflinePlayableItems$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Decodes the buffer as a sequence of OfflinePlayableItem values.
	 */
	private static final List listOfflinePlayableItems$lambda$4(RustBuffer.ByValue value)
	{
		return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeOfflinePlayableItem.INSTANCE).lift(value);
	}

	/**
	 * Forwarders for listOfflinePlayableItems$suspendImpl.
	 */
	public static Unit access$listOfflinePlayableItems$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return listOfflinePlayableItems$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$listOfflinePlayableItems$lambda$2(long future, UniffiRustCallStatus status)
	{
		return listOfflinePlayableItems$lambda$2(future, status);
	}

	public static Unit access$listOfflinePlayableItems$lambda$3(long future)
	{
		return listOfflinePlayableItems$lambda$3(future);
	}

	public static List access$listOfflinePlayableItems$lambda$4(RustBuffer.ByValue value)
	{
		return listOfflinePlayableItems$lambda$4(value);
	}

	@Override
	public Object listOfflinePlayableItems(String ownerId, String query, Continuation $completion)
	{
		return listOfflinePlayableItems$suspendImpl(this, ownerId, query, $completion);
	}

	/**
	 * Lists playable offline items for an owner with an optional query.
	 */
	public static Object listOfflinePlayableItems$suspendImpl(DownloadManager $this, String ownerId, String query, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// ownerId is lowered as a string, and query through the optional-string converter.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_list_offline_playable_items(handle, FfiConverterString.INSTANCE.lower(ownerId), ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower(query));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$listOfflinePlayableItems$lambda$1, DownloadManager::access$listOfflinePlayableItems$lambda$2, DownloadManager::access$listOfflinePlayableItems$lambda$3, DownloadManager::access$listOfflinePlayableItems$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Buffer-result poll for getProgress.
	 */
	private static final Unit getProgress$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the progress future and returns its buffer.
	 */
	private static final RustBuffer.ByValue getProgress$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the progress future.
	 */
	private static final Unit getProgress$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Uses the optional progress converter, so the lifted value may be absent, and the cast passes
	 * null through.
	 */
	private static final DownloadTaskProgress getProgress$lambda$4(RustBuffer.ByValue value)
	{
		return (DownloadTaskProgress) ((FfiConverterRustBuffer) FfiConverterOptionalTypeDownloadTaskProgress.INSTANCE).lift(value);
	}

	/**
	 * Forwarders for getProgress$suspendImpl.
	 */
	public static Unit access$getProgress$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return getProgress$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$getProgress$lambda$2(long future, UniffiRustCallStatus status)
	{
		return getProgress$lambda$2(future, status);
	}

	public static Unit access$getProgress$lambda$3(long future)
	{
		return getProgress$lambda$3(future);
	}

	public static DownloadTaskProgress access$getProgress$lambda$4(RustBuffer.ByValue value)
	{
		return getProgress$lambda$4(value);
	}

	@Override
	public Object getProgress(String taskId, Continuation $completion)
	{
		return getProgress$suspendImpl(this, taskId, $completion);
	}

	/**
	 * Reads the progress of one task by id. Its reply may be empty, like getTask's.
	 */
	public static Object getProgress$suspendImpl(DownloadManager $this, String taskId, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// taskId is lowered as a plain string.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_get_progress(handle, FfiConverterString.INSTANCE.lower(taskId));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			// Unlike most methods here, this one passes
			// UniffiNullRustCallStatusErrorHandler.INSTANCE instead of
			// LormetroException.ErrorHandler. Keep the handler paired with its method when copying
			// this pattern.
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$getProgress$lambda$1, DownloadManager::access$getProgress$lambda$2, DownloadManager::access$getProgress$lambda$3, DownloadManager::access$getProgress$lambda$4, UniffiNullRustCallStatusErrorHandler.INSTANCE, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * The u64 variant of the poll helper: the native result is a 64-bit unsigned number carried in
	 * a long.
	 */
	private static final Unit clearDownloadTasks_lY_8dp8$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_u64(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the future and returns the raw long, with errors written to status.
	 */
	private static final long clearDownloadTasks_lY_8dp8$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_u64(future, status);
	}

	/**
	 * Frees the future with the u64 free function, matching the poll and complete functions above.
	 */
	private static final Unit clearDownloadTasks_lY_8dp8$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_u64(future);
		return Unit.INSTANCE;
	}

	/**
	 * liftValue converts the raw long, and the result is boxed as a kotlin ULong. Values at or
	 * above 2^63 are held in the long as negatives, for example 2^63 as Long.MIN_VALUE.
	 */
	private static final ULong clearDownloadTasks_lY_8dp8$lambda$4(long value)
	{
		long lifted = FfiConverterULong.INSTANCE.liftValue(value);
		return UnsignedBoxes.boxULong(lifted);
	}

	/**
	 * Forwarders for clearDownloadTasks_lY_8dp8$suspendImpl.
	 */
	public static Unit access$clearDownloadTasks_lY_8dp8$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return clearDownloadTasks_lY_8dp8$lambda$1(future, callback, callbackData);
	}

	public static long access$clearDownloadTasks_lY_8dp8$lambda$2(long future, UniffiRustCallStatus status)
	{
		return clearDownloadTasks_lY_8dp8$lambda$2(future, status);
	}

	public static Unit access$clearDownloadTasks_lY_8dp8$lambda$3(long future)
	{
		return clearDownloadTasks_lY_8dp8$lambda$3(future);
	}

	public static ULong access$clearDownloadTasks_lY_8dp8$lambda$4(long value)
	{
		return clearDownloadTasks_lY_8dp8$lambda$4(value);
	}

	@Override
	public Object clearDownloadTasks_lY_8dp8(String ownerId, String query, List<? extends DownloadTaskStatus> statuses, Continuation $completion)
	{
		return clearDownloadTasks_lY_8dp8$suspendImpl(this, ownerId, query, statuses, $completion);
	}

	/**
	 * Clears tasks that match an owner, an optional query and a status list, and resolves to a
	 * ULong count from the native side.
	 */
	public static Object clearDownloadTasks_lY_8dp8$suspendImpl(DownloadManager $this, String ownerId, String query, List<? extends DownloadTaskStatus> statuses, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// The filters are lowered exactly as in listTasks: ownerId as a string, query as
				// an optional string, and statuses as a sequence.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_clear_download_tasks(handle, FfiConverterString.INSTANCE.lower(ownerId), ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower(query), ((FfiConverterRustBuffer) FfiConverterSequenceTypeDownloadTaskStatus.INSTANCE).lower(statuses));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$clearDownloadTasks_lY_8dp8$lambda$1, DownloadManager::access$clearDownloadTasks_lY_8dp8$lambda$2, DownloadManager::access$clearDownloadTasks_lY_8dp8$lambda$3, DownloadManager::access$clearDownloadTasks_lY_8dp8$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * u64 poll for cleanupOfflineByCapacity_V0uzKk8.
	 */
	private static final Unit cleanupOfflineByCapacity_V0uzKk8$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_u64(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the cleanup future and returns its raw long.
	 */
	private static final long cleanupOfflineByCapacity_V0uzKk8$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_u64(future, status);
	}

	/**
	 * Frees the cleanup future.
	 */
	private static final Unit cleanupOfflineByCapacity_V0uzKk8$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_u64(future);
		return Unit.INSTANCE;
	}

	/**
	 * Lifts and boxes the native u64 as a ULong.
	 */
	private static final ULong cleanupOfflineByCapacity_V0uzKk8$lambda$4(long value)
	{
		long lifted = FfiConverterULong.INSTANCE.liftValue(value);
		return UnsignedBoxes.boxULong(lifted);
	}

	/**
	 * Forwarders for cleanupOfflineByCapacity_V0uzKk8$suspendImpl.
	 */
	public static Unit access$cleanupOfflineByCapacity_V0uzKk8$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return cleanupOfflineByCapacity_V0uzKk8$lambda$1(future, callback, callbackData);
	}

	public static long access$cleanupOfflineByCapacity_V0uzKk8$lambda$2(long future, UniffiRustCallStatus status)
	{
		return cleanupOfflineByCapacity_V0uzKk8$lambda$2(future, status);
	}

	public static Unit access$cleanupOfflineByCapacity_V0uzKk8$lambda$3(long future)
	{
		return cleanupOfflineByCapacity_V0uzKk8$lambda$3(future);
	}

	public static ULong access$cleanupOfflineByCapacity_V0uzKk8$lambda$4(long value)
	{
		return cleanupOfflineByCapacity_V0uzKk8$lambda$4(value);
	}

	@Override
	public Object cleanupOfflineByCapacity_V0uzKk8(long bytesRequired, Continuation $completion)
	{
		return cleanupOfflineByCapacity_V0uzKk8$suspendImpl(this, bytesRequired, $completion);
	}

	/**
	 * bytesRequired is a long that carries an unsigned 64-bit value, so a requirement above
	 * Long.MAX_VALUE arrives here as a negative number.
	 */
	public static Object cleanupOfflineByCapacity_V0uzKk8$suspendImpl(DownloadManager $this, long bytesRequired, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// lowerValue hands the long's bits to the native side as a u64, with no sign check
				// in this method.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_cleanup_offline_by_capacity(handle, FfiConverterULong.INSTANCE.lowerValue(bytesRequired));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$cleanupOfflineByCapacity_V0uzKk8$lambda$1, DownloadManager::access$cleanupOfflineByCapacity_V0uzKk8$lambda$2, DownloadManager::access$cleanupOfflineByCapacity_V0uzKk8$lambda$3, DownloadManager::access$cleanupOfflineByCapacity_V0uzKk8$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Buffer-result poll for getOfflineStorageUsage.
	 */
	private static final Unit getOfflineStorageUsage$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the usage future and returns its buffer.
	 */
	private static final RustBuffer.ByValue getOfflineStorageUsage$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the usage future.
	 */
	private static final Unit getOfflineStorageUsage$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Decodes the buffer as an OfflineStorageUsage record.
	 */
	private static final OfflineStorageUsage getOfflineStorageUsage$lambda$4(RustBuffer.ByValue value)
	{
		return (OfflineStorageUsage) ((FfiConverterRustBuffer) FfiConverterTypeOfflineStorageUsage.INSTANCE).lift(value);
	}

	/**
	 * Forwarders for getOfflineStorageUsage$suspendImpl.
	 */
	public static Unit access$getOfflineStorageUsage$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return getOfflineStorageUsage$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$getOfflineStorageUsage$lambda$2(long future, UniffiRustCallStatus status)
	{
		return getOfflineStorageUsage$lambda$2(future, status);
	}

	public static Unit access$getOfflineStorageUsage$lambda$3(long future)
	{
		return getOfflineStorageUsage$lambda$3(future);
	}

	public static OfflineStorageUsage access$getOfflineStorageUsage$lambda$4(RustBuffer.ByValue value)
	{
		return getOfflineStorageUsage$lambda$4(value);
	}

	@Override
	public Object getOfflineStorageUsage(Continuation $completion)
	{
		return getOfflineStorageUsage$suspendImpl(this, $completion);
	}

	/**
	 * Takes no arguments besides the continuation; only the cloned handle is sent.
	 */
	public static Object getOfflineStorageUsage$suspendImpl(DownloadManager $this, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// The native method receives only the clone.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_get_offline_storage_usage(handle);
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$getOfflineStorageUsage$lambda$1, DownloadManager::access$getOfflineStorageUsage$lambda$2, DownloadManager::access$getOfflineStorageUsage$lambda$3, DownloadManager::access$getOfflineStorageUsage$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Buffer-result poll for redownloadOfflineItem.
	 */
	private static final Unit redownloadOfflineItem$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the redownload future and returns its buffer.
	 */
	private static final RustBuffer.ByValue redownloadOfflineItem$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the redownload future.
	 */
	private static final Unit redownloadOfflineItem$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Decodes the reply buffer as a String, as retryDownload does.
	 */
	private static final String redownloadOfflineItem$lambda$4(RustBuffer.ByValue value)
	{
		return FfiConverterString.INSTANCE.lift(value);
	}

	/**
	 * Forwarders for redownloadOfflineItem$suspendImpl.
	 */
	public static Unit access$redownloadOfflineItem$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return redownloadOfflineItem$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$redownloadOfflineItem$lambda$2(long future, UniffiRustCallStatus status)
	{
		return redownloadOfflineItem$lambda$2(future, status);
	}

	public static Unit access$redownloadOfflineItem$lambda$3(long future)
	{
		return redownloadOfflineItem$lambda$3(future);
	}

	public static String access$redownloadOfflineItem$lambda$4(RustBuffer.ByValue value)
	{
		return redownloadOfflineItem$lambda$4(value);
	}

	@Override
	public Object redownloadOfflineItem(String itemId, String quality, Continuation $completion)
	{
		return redownloadOfflineItem$suspendImpl(this, itemId, quality, $completion);
	}

	/**
	 * Requests a fresh download of one item at a given quality, and resolves to the decoded
	 * String.
	 */
	public static Object redownloadOfflineItem$suspendImpl(DownloadManager $this, String itemId, String quality, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// Local aliases as in retryDownload. itemId is lowered first, then quality.
				UniffiLib lib = UniffiLib.INSTANCE;
				FfiConverterString string = FfiConverterString.INSTANCE;
				future = lib.uniffi_lormetro_ffi_fn_method_downloadmanager_redownload_offline_item(handle, string.lower(itemId), string.lower(quality));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$redownloadOfflineItem$lambda$1, DownloadManager::access$redownloadOfflineItem$lambda$2, DownloadManager::access$redownloadOfflineItem$lambda$3, DownloadManager::access$redownloadOfflineItem$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * i8 poll for deleteOfflineItem.
	 */
	private static final Unit deleteOfflineItem$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_i8(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the deletion future and returns its byte.
	 */
	private static final byte deleteOfflineItem$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_i8(future, status);
	}

	/**
	 * Frees the deletion future.
	 */
	private static final Unit deleteOfflineItem$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_i8(future);
		return Unit.INSTANCE;
	}

	/**
	 * Turns the native byte into a boolean.
	 */
	private static final boolean deleteOfflineItem$lambda$4(byte value)
	{
		return FfiConverterBoolean.INSTANCE.lift(value);
	}

	/**
	 * Forwarders for deleteOfflineItem$suspendImpl.
	 */
	public static Unit access$deleteOfflineItem$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return deleteOfflineItem$lambda$1(future, callback, callbackData);
	}

	public static byte access$deleteOfflineItem$lambda$2(long future, UniffiRustCallStatus status)
	{
		return deleteOfflineItem$lambda$2(future, status);
	}

	public static Unit access$deleteOfflineItem$lambda$3(long future)
	{
		return deleteOfflineItem$lambda$3(future);
	}

	public static boolean access$deleteOfflineItem$lambda$4(byte value)
	{
		return deleteOfflineItem$lambda$4(value);
	}

	@Override
	public Object deleteOfflineItem(String itemId, String quality, Continuation $completion)
	{
		return deleteOfflineItem$suspendImpl(this, itemId, quality, $completion);
	}

	/**
	 * Deletes one offline item at a given quality, and resolves to the boolean from the native
	 * byte.
	 */
	public static Object deleteOfflineItem$suspendImpl(DownloadManager $this, String itemId, String quality, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// itemId and quality are both lowered through the same string converter, in
				// argument order.
				UniffiLib lib = UniffiLib.INSTANCE;
				FfiConverterString string = FfiConverterString.INSTANCE;
				future = lib.uniffi_lormetro_ffi_fn_method_downloadmanager_delete_offline_item(handle, string.lower(itemId), string.lower(quality));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$deleteOfflineItem$lambda$1, DownloadManager::access$deleteOfflineItem$lambda$2, DownloadManager::access$deleteOfflineItem$lambda$3, DownloadManager::access$deleteOfflineItem$lambda$4, LormetroException.ErrorHandler, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Void poll for setAutoCleanupEnabled.
	 */
	private static final Unit setAutoCleanupEnabled$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the void future, writing any error to status.
	 */
	private static final Unit setAutoCleanupEnabled$lambda$2(long future, UniffiRustCallStatus status)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
		return Unit.INSTANCE;
	}

	/**
	 * Frees the void future.
	 */
	private static final Unit setAutoCleanupEnabled$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
		return Unit.INSTANCE;
	}

	/**
	 * No value to lift, so Unit is returned whatever the argument.
	 */
	private static final Unit setAutoCleanupEnabled$lambda$4(Unit unit)
	{
		return Unit.INSTANCE;
	}

	/**
	 * Forwarders for setAutoCleanupEnabled$suspendImpl.
	 */
	public static Unit access$setAutoCleanupEnabled$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return setAutoCleanupEnabled$lambda$1(future, callback, callbackData);
	}

	public static Unit access$setAutoCleanupEnabled$lambda$2(long future, UniffiRustCallStatus status)
	{
		return setAutoCleanupEnabled$lambda$2(future, status);
	}

	public static Unit access$setAutoCleanupEnabled$lambda$3(long future)
	{
		return setAutoCleanupEnabled$lambda$3(future);
	}

	public static Unit access$setAutoCleanupEnabled$lambda$4(Unit unit)
	{
		return setAutoCleanupEnabled$lambda$4(unit);
	}

	@Override
	public Object setAutoCleanupEnabled(boolean isEnabled, Continuation $completion)
	{
		return setAutoCleanupEnabled$suspendImpl(this, isEnabled, $completion);
	}

	/**
	 * Switches automatic cleanup on or off, and returns the suspension marker or Unit as enqueue
	 * does.
	 */
	public static Object setAutoCleanupEnabled$suspendImpl(DownloadManager $this, boolean isEnabled, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// The boolean is lowered by FfiConverterBoolean into its native form before the
				// call.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_set_auto_cleanup_enabled(handle, FfiConverterBoolean.INSTANCE.lower(isEnabled));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			// Failures are mapped through LormetroException.ErrorHandler. Any finished result is
			// replaced by Unit on the lines that follow.
			Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$setAutoCleanupEnabled$lambda$1, DownloadManager::access$setAutoCleanupEnabled$lambda$2, DownloadManager::access$setAutoCleanupEnabled$lambda$3, DownloadManager::access$setAutoCleanupEnabled$lambda$4, LormetroException.ErrorHandler, $completion);
			if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
				return result;
			return Unit.INSTANCE;
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Void poll for setOfflineStorageQuota_4PLdz1A.
	 */
	private static final Unit setOfflineStorageQuota_4PLdz1A$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the quota future, writing any error to status.
	 */
	private static final Unit setOfflineStorageQuota_4PLdz1A$lambda$2(long future, UniffiRustCallStatus status)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
		return Unit.INSTANCE;
	}

	/**
	 * Frees the quota future.
	 */
	private static final Unit setOfflineStorageQuota_4PLdz1A$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
		return Unit.INSTANCE;
	}

	/**
	 * Ignores its argument and returns Unit.
	 */
	private static final Unit setOfflineStorageQuota_4PLdz1A$lambda$4(Unit unit)
	{
		return Unit.INSTANCE;
	}

	/**
	 * Forwarders for setOfflineStorageQuota_4PLdz1A$suspendImpl.
	 */
	public static Unit access$setOfflineStorageQuota_4PLdz1A$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return setOfflineStorageQuota_4PLdz1A$lambda$1(future, callback, callbackData);
	}

	public static Unit access$setOfflineStorageQuota_4PLdz1A$lambda$2(long future, UniffiRustCallStatus status)
	{
		return setOfflineStorageQuota_4PLdz1A$lambda$2(future, status);
	}

	public static Unit access$setOfflineStorageQuota_4PLdz1A$lambda$3(long future)
	{
		return setOfflineStorageQuota_4PLdz1A$lambda$3(future);
	}

	public static Unit access$setOfflineStorageQuota_4PLdz1A$lambda$4(Unit unit)
	{
		return setOfflineStorageQuota_4PLdz1A$lambda$4(unit);
	}

	@Override
	public Object setOfflineStorageQuota_4PLdz1A(long quotaBytes, Continuation $completion)
	{
		return setOfflineStorageQuota_4PLdz1A$suspendImpl(this, quotaBytes, $completion);
	}

	/**
	 * quotaBytes carries an unsigned 64-bit value in a long, as bytesRequired does in cleanup.
	 */
	public static Object setOfflineStorageQuota_4PLdz1A$suspendImpl(DownloadManager $this, long quotaBytes, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// lowerValue passes the long's bits as a u64, so the native side sees
				// Long.MIN_VALUE as 2^63.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_set_offline_storage_quota(handle, FfiConverterULong.INSTANCE.lowerValue(quotaBytes));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			// A void result: the marker is passed up when suspended, and Unit is returned
			// otherwise.
			Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$setOfflineStorageQuota_4PLdz1A$lambda$1, DownloadManager::access$setOfflineStorageQuota_4PLdz1A$lambda$2, DownloadManager::access$setOfflineStorageQuota_4PLdz1A$lambda$3, DownloadManager::access$setOfflineStorageQuota_4PLdz1A$lambda$4, LormetroException.ErrorHandler, $completion);
			if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
				return result;
			return Unit.INSTANCE;
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * i8 poll for cancel.
	 */
	private static final Unit cancel$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_i8(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the cancel future and returns its byte.
	 */
	private static final byte cancel$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_i8(future, status);
	}

	/**
	 * Frees the cancel future.
	 */
	private static final Unit cancel$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_i8(future);
		return Unit.INSTANCE;
	}

	/**
	 * Turns the native byte into a boolean.
	 */
	private static final boolean cancel$lambda$4(byte value)
	{
		return FfiConverterBoolean.INSTANCE.lift(value);
	}

	/**
	 * Forwarders for cancel$suspendImpl.
	 */
	public static Unit access$cancel$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return cancel$lambda$1(future, callback, callbackData);
	}

	public static byte access$cancel$lambda$2(long future, UniffiRustCallStatus status)
	{
		return cancel$lambda$2(future, status);
	}

	public static Unit access$cancel$lambda$3(long future)
	{
		return cancel$lambda$3(future);
	}

	public static boolean access$cancel$lambda$4(byte value)
	{
		return cancel$lambda$4(value);
	}

	@Override
	public Object cancel(String taskId, Continuation $completion)
	{
		return cancel$suspendImpl(this, taskId, $completion);
	}

	/**
	 * Cancels a task by id and resolves to the boolean lifted from the native byte.
	 */
	public static Object cancel$suspendImpl(DownloadManager $this, String taskId, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// taskId is lowered as a plain string.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_cancel(handle, FfiConverterString.INSTANCE.lower(taskId));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			// This passes UniffiNullRustCallStatusErrorHandler.INSTANCE, not
			// LormetroException.ErrorHandler, as its error handler.
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$cancel$lambda$1, DownloadManager::access$cancel$lambda$2, DownloadManager::access$cancel$lambda$3, DownloadManager::access$cancel$lambda$4, UniffiNullRustCallStatusErrorHandler.INSTANCE, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * u64 poll for reorderQueue_ZIaKswc.
	 */
	private static final Unit reorderQueue_ZIaKswc$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_u64(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the reorder future and returns its raw long.
	 */
	private static final long reorderQueue_ZIaKswc$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_u64(future, status);
	}

	/**
	 * Frees the reorder future.
	 */
	private static final Unit reorderQueue_ZIaKswc$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_u64(future);
		return Unit.INSTANCE;
	}

	/**
	 * Lifts and boxes the native u64 as a ULong.
	 */
	private static final ULong reorderQueue_ZIaKswc$lambda$4(long value)
	{
		long lifted = FfiConverterULong.INSTANCE.liftValue(value);
		return UnsignedBoxes.boxULong(lifted);
	}

	public static Unit access$reorderQueue_ZIaKswc$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return reorderQueue_ZIaKswc$lambda$1(future, callback, callbackData);
	}

	public static long access$reorderQueue_ZIaKswc$lambda$2(long future, UniffiRustCallStatus status)
	{
		return reorderQueue_ZIaKswc$lambda$2(future, status);
	}

	public static Unit access$reorderQueue_ZIaKswc$lambda$3(long future)
	{
		return reorderQueue_ZIaKswc$lambda$3(future);
	}

	public static ULong access$reorderQueue_ZIaKswc$lambda$4(long value)
	{
		return reorderQueue_ZIaKswc$lambda$4(value);
	}

	@Override
	public Object reorderQueue_ZIaKswc(List<String> taskIds, Continuation $completion)
	{
		return reorderQueue_ZIaKswc$suspendImpl(this, taskIds, $completion);
	}

	/**
	 * Sends an ordered list of task ids and resolves to the ULong the native side returns.
	 */
	public static Object reorderQueue_ZIaKswc$suspendImpl(DownloadManager $this, List<String> taskIds, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// taskIds is lowered into a single buffer as a sequence of strings, and the list's
				// order is carried in that buffer.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_reorder_queue(handle, ((FfiConverterRustBuffer) FfiConverterSequenceString.INSTANCE).lower(taskIds));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			// Failures go through UniffiNullRustCallStatusErrorHandler rather than the typed
			// LormetroException handler.
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$reorderQueue_ZIaKswc$lambda$1, DownloadManager::access$reorderQueue_ZIaKswc$lambda$2, DownloadManager::access$reorderQueue_ZIaKswc$lambda$3, DownloadManager::access$reorderQueue_ZIaKswc$lambda$4, UniffiNullRustCallStatusErrorHandler.INSTANCE, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * i8 poll for setPriority_OsBMiQA.
	 */
	private static final Unit setPriority_OsBMiQA$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_i8(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the priority future and returns its byte.
	 */
	private static final byte setPriority_OsBMiQA$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_i8(future, status);
	}

	/**
	 * Frees the priority future.
	 */
	private static final Unit setPriority_OsBMiQA$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_i8(future);
		return Unit.INSTANCE;
	}

	/**
	 * Turns the native byte into a boolean.
	 */
	private static final boolean setPriority_OsBMiQA$lambda$4(byte value)
	{
		return FfiConverterBoolean.INSTANCE.lift(value);
	}

	/**
	 * Forwarders for setPriority_OsBMiQA$suspendImpl.
	 */
	public static Unit access$setPriority_OsBMiQA$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return setPriority_OsBMiQA$lambda$1(future, callback, callbackData);
	}

	public static byte access$setPriority_OsBMiQA$lambda$2(long future, UniffiRustCallStatus status)
	{
		return setPriority_OsBMiQA$lambda$2(future, status);
	}

	public static Unit access$setPriority_OsBMiQA$lambda$3(long future)
	{
		return setPriority_OsBMiQA$lambda$3(future);
	}

	public static boolean access$setPriority_OsBMiQA$lambda$4(byte value)
	{
		return setPriority_OsBMiQA$lambda$4(value);
	}

	@Override
	public Object setPriority_OsBMiQA(String itemId, int priority, Continuation $completion)
	{
		return setPriority_OsBMiQA$suspendImpl(this, itemId, priority, $completion);
	}

	/**
	 * priority is an int that carries an unsigned 32-bit value, so the largest priority,
	 * 4294967295, appears here as -1.
	 */
	public static Object setPriority_OsBMiQA$suspendImpl(DownloadManager $this, String itemId, int priority, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// itemId is lowered as a string, and priority through FfiConverterUInt as the
				// native u32.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_set_priority(handle, FfiConverterString.INSTANCE.lower(itemId), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(priority));
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			// This also uses the null-status handler, so no LormetroException mapping applies.
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$setPriority_OsBMiQA$lambda$1, DownloadManager::access$setPriority_OsBMiQA$lambda$2, DownloadManager::access$setPriority_OsBMiQA$lambda$3, DownloadManager::access$setPriority_OsBMiQA$lambda$4, UniffiNullRustCallStatusErrorHandler.INSTANCE, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Void poll for start.
	 */
	private static final Unit start$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the start future, writing any error to status.
	 */
	private static final Unit start$lambda$2(long future, UniffiRustCallStatus status)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
		return Unit.INSTANCE;
	}

	/**
	 * Frees the start future.
	 */
	private static final Unit start$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
		return Unit.INSTANCE;
	}

	/**
	 * Returns Unit, since start has no result.
	 */
	private static final Unit start$lambda$4(Unit unit)
	{
		return Unit.INSTANCE;
	}

	/**
	 * Forwarders for start$suspendImpl.
	 */
	public static Unit access$start$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return start$lambda$1(future, callback, callbackData);
	}

	public static Unit access$start$lambda$2(long future, UniffiRustCallStatus status)
	{
		return start$lambda$2(future, status);
	}

	public static Unit access$start$lambda$3(long future)
	{
		return start$lambda$3(future);
	}

	public static Unit access$start$lambda$4(Unit unit)
	{
		return start$lambda$4(unit);
	}

	@Override
	public Object start(Continuation $completion)
	{
		return start$suspendImpl(this, $completion);
	}

	/**
	 * Starts the manager with only the cloned handle, and returns the marker or Unit like the
	 * other void operations.
	 */
	public static Object start$suspendImpl(DownloadManager $this, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_start(handle);
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			// The only void operation here that uses the null-status handler instead of
			// LormetroException.ErrorHandler.
			Object result = Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$start$lambda$1, DownloadManager::access$start$lambda$2, DownloadManager::access$start$lambda$3, DownloadManager::access$start$lambda$4, UniffiNullRustCallStatusErrorHandler.INSTANCE, $completion);
			if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
				return result;
			return Unit.INSTANCE;
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * u64 poll for stop_I7RO_PI.
	 */
	private static final Unit stop_I7RO_PI$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_u64(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the stop future and returns its raw long.
	 */
	private static final long stop_I7RO_PI$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_u64(future, status);
	}

	/**
	 * Frees the stop future.
	 */
	private static final Unit stop_I7RO_PI$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_u64(future);
		return Unit.INSTANCE;
	}

	/**
	 * Lifts and boxes the native u64 as a ULong.
	 */
	private static final ULong stop_I7RO_PI$lambda$4(long value)
	{
		long lifted = FfiConverterULong.INSTANCE.liftValue(value);
		return UnsignedBoxes.boxULong(lifted);
	}

	/**
	 * Forwarders for stop_I7RO_PI$suspendImpl.
	 */
	public static Unit access$stop_I7RO_PI$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return stop_I7RO_PI$lambda$1(future, callback, callbackData);
	}

	public static long access$stop_I7RO_PI$lambda$2(long future, UniffiRustCallStatus status)
	{
		return stop_I7RO_PI$lambda$2(future, status);
	}

	public static Unit access$stop_I7RO_PI$lambda$3(long future)
	{
		return stop_I7RO_PI$lambda$3(future);
	}

	public static ULong access$stop_I7RO_PI$lambda$4(long value)
	{
		return stop_I7RO_PI$lambda$4(value);
	}

	@Override
	public Object stop_I7RO_PI(Continuation $completion)
	{
		return stop_I7RO_PI$suspendImpl(this, $completion);
	}

	/**
	 * Stops the manager and resolves to a ULong, where start resolves to nothing.
	 */
	public static Object stop_I7RO_PI$suspendImpl(DownloadManager $this, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// Only the clone is passed.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_stop(handle);
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$stop_I7RO_PI$lambda$1, DownloadManager::access$stop_I7RO_PI$lambda$2, DownloadManager::access$stop_I7RO_PI$lambda$3, DownloadManager::access$stop_I7RO_PI$lambda$4, UniffiNullRustCallStatusErrorHandler.INSTANCE, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * u64 poll for resume_I7RO_PI.
	 */
	private static final Unit resume_I7RO_PI$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_u64(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the resume future and returns its raw long.
	 */
	private static final long resume_I7RO_PI$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_u64(future, status);
	}

	/**
	 * Frees the resume future.
	 */
	private static final Unit resume_I7RO_PI$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_u64(future);
		return Unit.INSTANCE;
	}

	/**
	 * Lifts and boxes the native u64 as a ULong.
	 */
	private static final ULong resume_I7RO_PI$lambda$4(long value)
	{
		long lifted = FfiConverterULong.INSTANCE.liftValue(value);
		return UnsignedBoxes.boxULong(lifted);
	}

	/**
	 * Forwarders for resume_I7RO_PI$suspendImpl.
	 */
	public static Unit access$resume_I7RO_PI$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return resume_I7RO_PI$lambda$1(future, callback, callbackData);
	}

	public static long access$resume_I7RO_PI$lambda$2(long future, UniffiRustCallStatus status)
	{
		return resume_I7RO_PI$lambda$2(future, status);
	}

	public static Unit access$resume_I7RO_PI$lambda$3(long future)
	{
		return resume_I7RO_PI$lambda$3(future);
	}

	public static ULong access$resume_I7RO_PI$lambda$4(long value)
	{
		return resume_I7RO_PI$lambda$4(value);
	}

	@Override
	public Object resume_I7RO_PI(Continuation $completion)
	{
		return resume_I7RO_PI$suspendImpl(this, $completion);
	}

	/**
	 * Resumes the manager with only the clone and resolves to a ULong, with the same shape as stop
	 * and pause.
	 */
	public static Object resume_I7RO_PI$suspendImpl(DownloadManager $this, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// Only the clone is passed.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_resume(handle);
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$resume_I7RO_PI$lambda$1, DownloadManager::access$resume_I7RO_PI$lambda$2, DownloadManager::access$resume_I7RO_PI$lambda$3, DownloadManager::access$resume_I7RO_PI$lambda$4, UniffiNullRustCallStatusErrorHandler.INSTANCE, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * u64 poll for pause_I7RO_PI.
	 */
	private static final Unit pause_I7RO_PI$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_u64(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the pause future and returns its raw long.
	 */
	private static final long pause_I7RO_PI$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_u64(future, status);
	}

	/**
	 * Frees the pause future.
	 */
	private static final Unit pause_I7RO_PI$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_u64(future);
		return Unit.INSTANCE;
	}

	/**
	 * Lifts and boxes the native u64 as a ULong.
	 */
	private static final ULong pause_I7RO_PI$lambda$4(long value)
	{
		long lifted = FfiConverterULong.INSTANCE.liftValue(value);
		return UnsignedBoxes.boxULong(lifted);
	}

	/**
	 * Forwarders for pause_I7RO_PI$suspendImpl.
	 */
	public static Unit access$pause_I7RO_PI$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return pause_I7RO_PI$lambda$1(future, callback, callbackData);
	}

	public static long access$pause_I7RO_PI$lambda$2(long future, UniffiRustCallStatus status)
	{
		return pause_I7RO_PI$lambda$2(future, status);
	}

	public static Unit access$pause_I7RO_PI$lambda$3(long future)
	{
		return pause_I7RO_PI$lambda$3(future);
	}

	public static ULong access$pause_I7RO_PI$lambda$4(long value)
	{
		return pause_I7RO_PI$lambda$4(value);
	}

	@Override
	public Object pause_I7RO_PI(Continuation $completion)
	{
		return pause_I7RO_PI$suspendImpl(this, $completion);
	}

	/**
	 * Pauses the manager and resolves to a ULong, using the null-status handler.
	 */
	public static Object pause_I7RO_PI$suspendImpl(DownloadManager $this, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// Only the clone is passed.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_pause(handle);
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$pause_I7RO_PI$lambda$1, DownloadManager::access$pause_I7RO_PI$lambda$2, DownloadManager::access$pause_I7RO_PI$lambda$3, DownloadManager::access$pause_I7RO_PI$lambda$4, UniffiNullRustCallStatusErrorHandler.INSTANCE, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * The u32 variant of the poll helper: the native result is an unsigned 32-bit number carried
	 * in an int.
	 */
	private static final Unit pendingCount_OGnWXxg$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_u32(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the future and returns the raw int, with errors written to status.
	 */
	private static final int pendingCount_OGnWXxg$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_u32(future, status);
	}

	/**
	 * Frees the future with the u32 free function, matching the poll and complete functions above.
	 */
	private static final Unit pendingCount_OGnWXxg$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_u32(future);
		return Unit.INSTANCE;
	}

	/**
	 * lift_OGnWXxg converts the raw int, and the result is boxed as a kotlin UInt. Counts above
	 * Integer.MAX_VALUE are held in the int as negatives.
	 */
	private static final UInt pendingCount_OGnWXxg$lambda$4(int value)
	{
		int lifted = FfiConverterUInt.INSTANCE.lift_OGnWXxg(value);
		return UnsignedBoxes.boxUInt(lifted);
	}

	/**
	 * Forwarders for pendingCount_OGnWXxg$suspendImpl.
	 */
	public static Unit access$pendingCount_OGnWXxg$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return pendingCount_OGnWXxg$lambda$1(future, callback, callbackData);
	}

	public static int access$pendingCount_OGnWXxg$lambda$2(long future, UniffiRustCallStatus status)
	{
		return pendingCount_OGnWXxg$lambda$2(future, status);
	}

	public static Unit access$pendingCount_OGnWXxg$lambda$3(long future)
	{
		return pendingCount_OGnWXxg$lambda$3(future);
	}

	public static UInt access$pendingCount_OGnWXxg$lambda$4(int value)
	{
		return pendingCount_OGnWXxg$lambda$4(value);
	}

	@Override
	public Object pendingCount_OGnWXxg(Continuation $completion)
	{
		return pendingCount_OGnWXxg$suspendImpl(this, $completion);
	}

	/**
	 * Resolves to a UInt count from the native side, taking only the clone.
	 */
	public static Object pendingCount_OGnWXxg$suspendImpl(DownloadManager $this, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// Only the clone is passed.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_pending_count(handle);
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$pendingCount_OGnWXxg$lambda$1, DownloadManager::access$pendingCount_OGnWXxg$lambda$2, DownloadManager::access$pendingCount_OGnWXxg$lambda$3, DownloadManager::access$pendingCount_OGnWXxg$lambda$4, UniffiNullRustCallStatusErrorHandler.INSTANCE, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * u32 poll for activeCount_OGnWXxg.
	 */
	private static final Unit activeCount_OGnWXxg$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_u32(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the count future and returns its raw int.
	 */
	private static final int activeCount_OGnWXxg$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_u32(future, status);
	}

	/**
	 * Frees the count future.
	 */
	private static final Unit activeCount_OGnWXxg$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_u32(future);
		return Unit.INSTANCE;
	}

	/**
	 * Lifts the raw int and boxes it as a UInt.
	 */
	private static final UInt activeCount_OGnWXxg$lambda$4(int value)
	{
		int lifted = FfiConverterUInt.INSTANCE.lift_OGnWXxg(value);
		return UnsignedBoxes.boxUInt(lifted);
	}

	/**
	 * Forwarders for activeCount_OGnWXxg$suspendImpl.
	 */
	public static Unit access$activeCount_OGnWXxg$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return activeCount_OGnWXxg$lambda$1(future, callback, callbackData);
	}

	public static int access$activeCount_OGnWXxg$lambda$2(long future, UniffiRustCallStatus status)
	{
		return activeCount_OGnWXxg$lambda$2(future, status);
	}

	public static Unit access$activeCount_OGnWXxg$lambda$3(long future)
	{
		return activeCount_OGnWXxg$lambda$3(future);
	}

	public static UInt access$activeCount_OGnWXxg$lambda$4(int value)
	{
		return activeCount_OGnWXxg$lambda$4(value);
	}

	@Override
	public Object activeCount_OGnWXxg(Continuation $completion)
	{
		return activeCount_OGnWXxg$suspendImpl(this, $completion);
	}

	/**
	 * Has the same structure as pendingCount but calls the native active-count method.
	 */
	public static Object activeCount_OGnWXxg$suspendImpl(DownloadManager $this, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// Only the clone is passed.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_active_count(handle);
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$activeCount_OGnWXxg$lambda$1, DownloadManager::access$activeCount_OGnWXxg$lambda$2, DownloadManager::access$activeCount_OGnWXxg$lambda$3, DownloadManager::access$activeCount_OGnWXxg$lambda$4, UniffiNullRustCallStatusErrorHandler.INSTANCE, $completion);
		}
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}

	/**
	 * Buffer-result poll for getQueuedItems.
	 */
	private static final Unit getQueuedItems$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the queue-listing future and returns its buffer.
	 */
	private static final RustBuffer.ByValue getQueuedItems$lambda$2(long future, UniffiRustCallStatus status)
	{
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
	}

	/**
	 * Frees the queue-listing future.
	 */
	private static final Unit getQueuedItems$lambda$3(long future)
	{
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	/**
	 * Decodes the buffer as a sequence of strings, the same converter reorderQueue uses to lower
	 * its task ids.
	 */
	private static final List getQueuedItems$lambda$4(RustBuffer.ByValue value)
	{
		return (List) ((FfiConverterRustBuffer) FfiConverterSequenceString.INSTANCE).lift(value);
	}

	/**
	 * Forwarders for getQueuedItems$suspendImpl.
	 */
	public static Unit access$getQueuedItems$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData)
	{
		return getQueuedItems$lambda$1(future, callback, callbackData);
	}

	public static RustBuffer.ByValue access$getQueuedItems$lambda$2(long future, UniffiRustCallStatus status)
	{
		return getQueuedItems$lambda$2(future, status);
	}

	public static Unit access$getQueuedItems$lambda$3(long future)
	{
		return getQueuedItems$lambda$3(future);
	}

	public static List access$getQueuedItems$lambda$4(RustBuffer.ByValue value)
	{
		return getQueuedItems$lambda$4(value);
	}

	@Override
	public Object getQueuedItems(Continuation $completion)
	{
		return getQueuedItems$suspendImpl(this, $completion);
	}

	/**
	 * Lists queued entries as strings, taking only the clone.
	 */
	public static Object getQueuedItems$suspendImpl(DownloadManager $this, Continuation $completion)
	{
		while (true)
		{
			long currentCount = $this.callCounter.get();
			if (currentCount == 0)
				break;
			if (currentCount == Long.MAX_VALUE)
			{
				ErrorLog.throwIllegalState(StringFormatter.format($this, " call counter would overflow"));
				return null;
			}
			if (!$this.callCounter.compareAndSet(currentCount, currentCount + 1))
				continue;
			long future;
			try
			{
				long handle = $this.uniffiCloneHandle();
				// Only the clone is passed.
				future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_downloadmanager_get_queued_items(handle);
			}
			finally
			{
				if ($this.callCounter.decrementAndGet() == 0)
				{
					UniffiCleaner.Cleanable cleanable = $this.cleanable;
					if (cleanable != null)
						cleanable.clean();
				}
			}
			// Failures go through the null-status handler, like the other queue-control
			// operations.
			return Uniffi_lormetroKt.uniffiRustCallAsync(future, DownloadManager::access$getQueuedItems$lambda$1, DownloadManager::access$getQueuedItems$lambda$2, DownloadManager::access$getQueuedItems$lambda$3, DownloadManager::access$getQueuedItems$lambda$4, UniffiNullRustCallStatusErrorHandler.INSTANCE, $completion);
		}
		// Reached only when the counter was already zero at the first read of the loop.
		ErrorLog.throwIllegalState(StringFormatter.format($this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.format($this, " object has already been destroyed"));
	}
}
