/*
 * Wraps a native scrobble manager handle and exposes three operations, one blocking and two as
 * Kotlin suspend calls. Every call follows the same path: it atomically raises callCounter, clones
 * the handle, makes the native call, then lowers the counter, so the native object is not freed
 * while a call is using it. callCounter starts at 1 for the object's own reference; destroy or
 * close drops that reference once, and whichever decrement reaches 0 runs the cleanable, which
 * frees the handle. The suspend calls release their counted reference as soon as the native future
 * exists and hand polling, completion, freeing and lifting to uniffiRustCallAsync through the
 * static callbacks.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ScrobbleManager implements Disposable, AutoCloseable, ScrobbleManagerInterface {

	/**
	 * Registered with UniffiCleanAction for this handle in the handle constructor, and null for an
	 * object built from NoHandle.
	 */
	private final UniffiCleaner.Cleanable cleanable;
	/**
	 * 0 marks an object built from NoHandle, which has no native object to clone or free.
	 */
	private final long handle;

	public static final Companion Companion = new Companion(null);
	public static final int $stable = 8;
	/**
	 * Counts the object's own reference plus each call in flight; 0 means destroyed, and at
	 * Long.MAX_VALUE calls log and return null instead of incrementing.
	 */
	private final AtomicLong callCounter;
	/**
	 * Makes sure the own reference is dropped at most once, however often destroy or close is
	 * called.
	 */
	private final AtomicBoolean wasDestroyed;

	public ScrobbleManager(UniffiWithHandle witness, long handle) {
		this.wasDestroyed = new AtomicBoolean(false);
		this.callCounter = new AtomicLong(1L);
		this.handle = handle;
		// The clean action is a static class holding only the handle value, so it keeps no
		// reference to this object.
		this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
	}

	/**
	 * Frees the native object for one handle value; being static, it needs nothing from the
	 * ScrobbleManager when it runs.
	 */
	public static final class UniffiCleanAction implements Runnable {
		private final long handle;

		public UniffiCleanAction(long handle) {
			this.handle = handle;
		}

		@Override
		public void run() {
			// A 0 handle has no native object behind it, so there is nothing to free.
			if (this.handle == 0) {
				return;
			}
			UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
			UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
			UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_scrobblemanager(this.handle, uniffiRustCallStatus);
			// Uses the null handler, unlike the method calls below, which check their status with
			// LormetroException.ErrorHandler.
			Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
		}
	}

	/**
	 * Runs block with a cloned handle while holding a counted reference. Throws
	 * IllegalStateException if the object is destroyed. Returns null, without throwing, if the
	 * counter is full.
	 */
	public final <R> R callWithHandle$app(Function1 block) {
		// Loops until compareAndSet wins; if another thread changes the counter between get and
		// compareAndSet, the loop reads it again.
		while (true) {
			long count = this.callCounter.get();
			if (count != 0) {
				if (count == Long.MAX_VALUE) {
					ErrorLog.error(getClass().getSimpleName() + " call counter would overflow");
					return null;
				} else if (this.callCounter.compareAndSet(count, 1 + count)) {
					try {
						// The block receives a fresh clone of the handle, not this.handle itself.
						return (R) block.invoke(Long.valueOf(uniffiCloneHandle()));
					} finally {
						// Reaching 0 here means destroy ran during the call: counter 1, the call
						// raises it to 2, destroy drops it to 1, and this decrement to 0 frees the
						// handle.
						if (this.callCounter.decrementAndGet() == 0) {
							UniffiCleaner.Cleanable cleanable = this.cleanable;
							if (cleanable != null) {
								cleanable.clean();
							}
						}
					}
				}
			} else {
				ErrorLog.error(getClass().getSimpleName() + " object has already been destroyed");
				throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
			}
		}
	}

	@Override
	public synchronized void close() {
		destroy();
	}

	@Override
	public void destroy() {
		// Only the first destroy drops the own reference; with calls in flight the counter stays
		// above 0 and the finally block of the last call cleans instead.
		if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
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
	public List<ScrobbleQueueEntryRecord> listPendingScrobbles(String serverId) {
		FfiConverterSequenceTypeScrobbleQueueEntryRecord ffiConverterSequenceTypeScrobbleQueueEntryRecord = FfiConverterSequenceTypeScrobbleQueueEntryRecord.INSTANCE;
		while (true) {
			long count = this.callCounter.get();
			if (count != 0) {
				if (count == Long.MAX_VALUE) {
					ErrorLog.error(getClass().getSimpleName() + " call counter would overflow");
					return null;
				} else if (this.callCounter.compareAndSet(count, 1 + count)) {
					RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_scrobblemanager_list_pending_scrobbles;
					try {
						long uniffiCloneHandle = uniffiCloneHandle();
						LormetroException.ErrorHandler errorHandler = LormetroException.ErrorHandler;
						UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
						uniffi_lormetro_ffi_fn_method_scrobblemanager_list_pending_scrobbles = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_scrobblemanager_list_pending_scrobbles(uniffiCloneHandle, FfiConverterString.INSTANCE.lower(serverId), uniffiRustCallStatus);
						// The status check sits inside try, so the counted reference is released
						// even when the check throws.
						Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
					} finally {
						if (this.callCounter.decrementAndGet() == 0) {
							UniffiCleaner.Cleanable cleanable = this.cleanable;
							if (cleanable != null) {
								cleanable.clean();
							}
						}
					}
					// Lifting runs only after the counted reference has been released, on the
					// buffer the native call already returned.
					return (List<ScrobbleQueueEntryRecord>) ffiConverterSequenceTypeScrobbleQueueEntryRecord.lift(uniffi_lormetro_ffi_fn_method_scrobblemanager_list_pending_scrobbles);
				}
			} else {
				ErrorLog.error(getClass().getSimpleName() + " object has already been destroyed");
				throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
			}
		}

	}

	@Override
	public Object retryPendingScrobbles(String serverId, Continuation continuation) {
		return retryPendingScrobbles$suspendImpl(this, serverId, continuation);
	}

	@Override
	public Object scrobble(String serverId, long scrobbledAtUnixSecs, boolean submit, Continuation continuation) {
		return scrobble$suspendImpl(this, serverId, scrobbledAtUnixSecs, submit, continuation);
	}

	/**
	 * Asks the native side for a new handle to the same object for one call; a 0 handle throws
	 * InternalException, and that or any other throwable leaves through sneakyThrow unchanged.
	 */
	public final long uniffiCloneHandle() {
		try {
			long handle = this.handle;
			if (handle == 0) {
				throw new InternalException("uniffiCloneHandle() called on NoHandle object");
			}
			UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
			UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
			long uniffi_lormetro_ffi_fn_clone_scrobblemanager = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_scrobblemanager(handle, uniffiRustCallStatus);
			Uniffi_lormetroKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
			return uniffi_lormetro_ffi_fn_clone_scrobblemanager;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The RuntimeException return type lets callers write throw sneakyThrow(thrown) so the
		// compiler sees the method end there.
		throw (T) thrown;
	}

	// Entry points used by the shared lambda classes.
	public static Unit retryPendingScrobblesPoll(long poll, UniffiRustFutureContinuationCallback callback, long data) {
		// Each public method here forwards to the private lambda with the same role; poll,
		// complete, free and lift together make up one async call.
		return retryPendingScrobbles$lambda$1(poll, callback, data);
	}

	public static RustBuffer.ByValue retryPendingScrobblesComplete(long complete, UniffiRustCallStatus status) {
		return retryPendingScrobbles$lambda$2(complete, status);
	}

	public static Unit scrobblePoll(long poll, UniffiRustFutureContinuationCallback callback, long data) {
		return scrobble$lambda$1(poll, callback, data);
	}

	/**
	 * Turns the completed buffer into a ScrobbleRetryResultRecord.
	 */
	public static ScrobbleRetryResultRecord liftRetryPendingScrobbles(RustBuffer.ByValue value) {
		return retryPendingScrobbles$lambda$4(value);
	}

	public static Unit retryPendingScrobblesFree(long free) {
		return retryPendingScrobbles$lambda$3(free);
	}

	public static Unit scrobbleUnitResult(Unit unit) {
		// scrobble completes with no value, so its lift step ignores the argument and yields Unit.
		return scrobble$lambda$4(unit);
	}

	public static Unit scrobbleComplete(long complete, UniffiRustCallStatus status) {
		return scrobble$lambda$2(complete, status);
	}

	public static Unit scrobbleFree(long free) {
		return scrobble$lambda$3(free);
	}

	/**
	 * The retry callbacks use the rust_buffer future functions because that call's result comes
	 * back as a buffer.
	 */
	private static final Unit retryPendingScrobbles$lambda$1(long poll, UniffiRustFutureContinuationCallback callback, long data) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(poll, callback, data);
		return Unit.INSTANCE;
	}

	private static final RustBuffer.ByValue retryPendingScrobbles$lambda$2(long complete, UniffiRustCallStatus status) {
		return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(complete, status);
	}

	private static final Unit retryPendingScrobbles$lambda$3(long free) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(free);
		return Unit.INSTANCE;
	}

	private static final ScrobbleRetryResultRecord retryPendingScrobbles$lambda$4(RustBuffer.ByValue value) {
		return (ScrobbleRetryResultRecord) (FfiConverterTypeScrobbleRetryResultRecord.INSTANCE).lift(value);
	}

	/**
	 * Uses the same counter loop as the blocking call, but holds the counted reference only while
	 * the native future is created, not while it is awaited.
	 */
	public static Object retryPendingScrobbles$suspendImpl(ScrobbleManager scrobbleManager, String serverId, Continuation continuation) {
		while (true) {
			long count = scrobbleManager.callCounter.get();
			if (count != 0) {
				if (count == Long.MAX_VALUE) {
					ErrorLog.error(scrobbleManager.getClass().getSimpleName() + " call counter would overflow");
					// The overflow case returns null, not a result or the suspended marker.
					return null;
				} else if (scrobbleManager.callCounter.compareAndSet(count, 1 + count)) {
					long uniffi_lormetro_ffi_fn_method_scrobblemanager_retry_pending_scrobbles;
					try {
						long uniffiCloneHandle = scrobbleManager.uniffiCloneHandle();
						UniffiLib uniffiLib = UniffiLib.INSTANCE;
						// This native method takes no status and returns a future handle as a
						// long.
						uniffi_lormetro_ffi_fn_method_scrobblemanager_retry_pending_scrobbles = uniffiLib.uniffi_lormetro_ffi_fn_method_scrobblemanager_retry_pending_scrobbles(uniffiCloneHandle, FfiConverterString.INSTANCE.lower(serverId));
					} finally {
						if (scrobbleManager.callCounter.decrementAndGet() == 0) {
							UniffiCleaner.Cleanable cleanable = scrobbleManager.cleanable;
							if (cleanable != null) {
								cleanable.clean();
							}
						}
					}
					// Polls, completes, frees and lifts the future through the four callbacks,
					// with LormetroException.ErrorHandler for errors; its result, possibly
					// COROUTINE_SUSPENDED, is returned as is.
					return Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_scrobblemanager_retry_pending_scrobbles, ScrobbleManager::retryPendingScrobbles$lambda$1, ScrobbleManager::retryPendingScrobbles$lambda$2, ScrobbleManager::retryPendingScrobbles$lambda$3, ScrobbleManager::retryPendingScrobbles$lambda$4, LormetroException.ErrorHandler, continuation);
				}
			} else {
				ErrorLog.error(scrobbleManager.getClass().getSimpleName() + " object has already been destroyed");
				throw new IllegalStateException(scrobbleManager.getClass().getSimpleName() + " object has already been destroyed");
			}
		}

	}

	/**
	 * The scrobble callbacks use the void future functions because that call yields no value.
	 */
	private static final Unit scrobble$lambda$1(long poll, UniffiRustFutureContinuationCallback callback, long data) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(poll, callback, data);
		return Unit.INSTANCE;
	}

	private static final Unit scrobble$lambda$2(long complete, UniffiRustCallStatus status) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(complete, status);
		return Unit.INSTANCE;
	}

	private static final Unit scrobble$lambda$3(long free) {
		UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(free);
		return Unit.INSTANCE;
	}

	private static final Unit scrobble$lambda$4(Unit unit) {
		return Unit.INSTANCE;
	}

	/**
	 * Same pattern as retryPendingScrobbles$suspendImpl, with three arguments lowered for the
	 * native call.
	 */
	public static Object scrobble$suspendImpl(ScrobbleManager scrobbleManager, String serverId, long scrobbledAtUnixSecs, boolean submit, Continuation continuation) {
		while (true) {
			long count = scrobbleManager.callCounter.get();
			if (count != 0) {
				if (count == Long.MAX_VALUE) {
					ErrorLog.error(scrobbleManager.getClass().getSimpleName() + " call counter would overflow");
					return null;
				} else if (scrobbleManager.callCounter.compareAndSet(count, 1 + count)) {
					long uniffi_lormetro_ffi_fn_method_scrobblemanager_scrobble;
					try {
						long uniffiCloneHandle = scrobbleManager.uniffiCloneHandle();
						UniffiLib uniffiLib = UniffiLib.INSTANCE;
						// submit is boxed with Boolean.valueOf before FfiConverterBoolean lowers
						// it; scrobbledAtUnixSecs goes through FfiConverterLong.
						uniffi_lormetro_ffi_fn_method_scrobblemanager_scrobble = uniffiLib.uniffi_lormetro_ffi_fn_method_scrobblemanager_scrobble(uniffiCloneHandle, FfiConverterString.INSTANCE.lower(serverId), FfiConverterLong.INSTANCE.lower(scrobbledAtUnixSecs), FfiConverterBoolean.INSTANCE.lower(Boolean.valueOf(submit)));
					} finally {
						if (scrobbleManager.callCounter.decrementAndGet() == 0) {
							UniffiCleaner.Cleanable cleanable = scrobbleManager.cleanable;
							if (cleanable != null) {
								cleanable.clean();
							}
						}
					}
					Object uniffiRustCallAsync = Uniffi_lormetroKt.uniffiRustCallAsync(uniffi_lormetro_ffi_fn_method_scrobblemanager_scrobble, ScrobbleManager::scrobble$lambda$1, ScrobbleManager::scrobble$lambda$2, ScrobbleManager::scrobble$lambda$3, ScrobbleManager::scrobble$lambda$4, LormetroException.ErrorHandler, continuation);
					// Any outcome other than COROUTINE_SUSPENDED is replaced by Unit, since
					// scrobble returns no value.
					return uniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED ? uniffiRustCallAsync : Unit.INSTANCE;
				}
			} else {
				ErrorLog.error(scrobbleManager.getClass().getSimpleName() + " object has already been destroyed");
				throw new IllegalStateException(scrobbleManager.getClass().getSimpleName() + " object has already been destroyed");
			}
		}

	}

	/**
	 * Builds an object with handle 0 and no cleanable: destroy then frees nothing, and any call
	 * fails in uniffiCloneHandle with InternalException after the counter has been raised and
	 * lowered again.
	 */
	public ScrobbleManager(NoHandle noHandle) {
		this.wasDestroyed = new AtomicBoolean(false);
		this.callCounter = new AtomicLong(1L);
		this.handle = 0L;
		this.cleanable = null;
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		private Companion() {
		}
	}
}
