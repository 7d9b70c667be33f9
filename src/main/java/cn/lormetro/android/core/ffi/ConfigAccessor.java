/*
 * Wraps a native configuration object reached through a long handle and exposes typed reads,
 * writes, resets, batch updates and definition listings on it. Each native-calling method follows
 * the same path: it reserves a call reference on callCounter with a compare-and-set loop, clones
 * the handle, lowers its arguments and calls UniffiLib.INSTANCE, then releases the reference in a
 * finally block and runs the cleanable if the count reached zero. Methods taking a Continuation
 * pass the returned future handle to uniffiRustCallAsync with poll, complete, free and lift
 * functions. getDefinitions and getDefinitionsByNamespace instead call synchronously and lift a
 * RustBuffer. destroy or close drops the owner's reference, so the native free waits until
 * in-flight calls have released theirs.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ErrorLog;
import unnamed.StringFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * close delegates to destroy, so try-with-resources and an explicit destroy reach the same
 * once-only release.
 */
public class ConfigAccessor implements Disposable, AutoCloseable, ConfigAccessorInterface
{

	/**
	 * The Companion type shown here has only a private constructor, and this field is its single
	 * instance.
	 */
	@NotNull
	public static final Companion Companion = new Companion();
	public static final int $stable = 8;

	/**
	 * Registered against this wrapper in the handle constructor and null in the NoHandle
	 * constructor. Calling clean() runs the UniffiCleanAction built from the same handle, which
	 * frees the native object.
	 */
	private final UniffiCleaner.Cleanable cleanable;
	/**
	 * Flipped once by destroy, so the owner's reference in callCounter is dropped at most once no
	 * matter how often destroy or close is called.
	 */
	@NotNull
	private final AtomicBoolean wasDestroyed;
	// Starts at 1 for the owner's reference; the native object is freed once it drops to 0.
	@NotNull
	private final AtomicLong callCounter;
	/**
	 * Owned handle. 0 marks a NoHandle instance. Native methods are never given this value
	 * directly; each call passes a fresh clone from uniffiCloneHandle instead.
	 */
	private final long handle;





	public static final class Companion
	{
		private Companion()
		{
		}
	}

	/**
	 * Holds only the long handle and no reference to the ConfigAccessor it was registered for. The
	 * cleanup therefore needs nothing from the wrapper's fields.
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
			// A handle of 0 means no native object was ever attached, so there is nothing to free
			// and no native call is made.
			if (handle == 0L)
			{
				return;
			}
			// A new status object per call collects any error reported by the native free.
			// uniffiCheckCallStatus then inspects it with the null-status handler, so a failure
			// surfaces as an exception from run().
			UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
			UniffiRustCallStatus status = new UniffiRustCallStatus();
			UniffiLib.INSTANCE
					.uniffi_lormetro_ffi_fn_free_configaccessor(handle, status);
			Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
		}
	}

	/**
	 * The UniffiWithHandle argument is not read here; it only selects this overload over the
	 * NoHandle one. The counter starts at 1 for the owner, and the cleanup action is registered
	 * last, after every field it relies on is set.
	 */
	public ConfigAccessor(@NotNull UniffiWithHandle uniffiWithHandle, long handle)
	{
		AtomicBoolean atomicBoolean = new AtomicBoolean(false);
		this.wasDestroyed = atomicBoolean;
		AtomicLong atomicLong = new AtomicLong(1L);
		this.callCounter = atomicLong;
		this.handle = handle;
		UniffiCleaner cleaner = UniffiLib.INSTANCE.getCLEANER$app();
		// The action is built from the constructor's handle argument, the same value stored in
		// this.handle. clean() therefore frees exactly the object this wrapper owns.
		this.cleanable = cleaner.register(this, new UniffiCleanAction(handle));
	}

	/**
	 * With handle 0 and no cleanable, destroy and the finally blocks never free anything. Every
	 * native-calling method still reserves a reference, but uniffiCloneHandle then throws inside
	 * the try. The finally restores the counter before the exception propagates, for example 1 to
	 * 2 and back to 1.
	 */
	public ConfigAccessor(@NotNull NoHandle noHandle)
	{
		this.wasDestroyed = new AtomicBoolean(false);
		this.callCounter = new AtomicLong(1L);
		this.handle = 0L;
		this.cleanable = null;
	}

	/**
	 * Returns a new native handle to the same object for passing to a native method, while
	 * this.handle stays with this object. It throws on a NoHandle instance rather than cloning
	 * handle 0.
	 */
	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased at run time, so the throwable leaves unchanged
		// whatever its type. The declared RuntimeException return type only lets callers write
		// throw sneakyThrow(...) so the compiler sees the branch end.
		throw (T) thrown;
	}

	/**
	 * Within this class it is called only after a call reference has been reserved. The native
	 * object therefore cannot be freed between the counter check and the clone.
	 */
	public final long uniffiCloneHandle()
	{
		if (this.handle == 0L)
		{
			// A NoHandle instance has no native object to clone, so this throws instead of passing
			// 0 to the native clone function.
			throw sneakyThrow(new InternalException("uniffiCloneHandle() called on NoHandle object"));
		}
		UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
		UniffiRustCallStatus status = new UniffiRustCallStatus();
		// The status is checked before the new handle is returned, so a native clone error becomes
		// an exception and no unchecked handle reaches the caller.
		long handle = UniffiLib.INSTANCE
				.uniffi_lormetro_ffi_fn_clone_configaccessor(this.handle, status);
		Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
		return handle;
	}

	@Override
	public void destroy()
	{
		// Only the first destroy passes the compareAndSet and drops the owner's reference. If
		// calls are in flight the count stays above zero, and the last call's finally block frees
		// the object. Example: one call running gives 2, destroy makes it 1, and the call's
		// release makes it 0 and cleans.
		if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L)
		{
			UniffiCleaner.Cleanable cleanable = this.cleanable;
			if (cleanable != null)
			{
				// Runs the registered UniffiCleanAction, which frees the native handle. It is
				// skipped for NoHandle instances, whose cleanable is null.
				cleanable.clean();
			}
		}
	}

	/**
	 * Runs process with a fresh clone of the handle while holding a call reference, so the native
	 * object cannot be freed during the call. It reports and throws IllegalStateException when the
	 * object is already destroyed, and reports and returns null when the counter is saturated.
	 */
	public final <R> R callWithHandle$app(@NotNull Function1<? super Long, ? extends R> process)
	{
		// The loop retries when another thread changes the counter between get and compareAndSet.
		// For example, it reads 3, another call moves it to 4, the CAS fails, and the next pass
		// reads 4 and tries 5.
		while (true)
		{
			long current = callCounter.get();
			// Zero means the owner's reference is gone and no call holds one. The counter never
			// rises again from zero, because the CAS below only increments a non-zero value, so
			// the loop exits to the destroyed error.
			if (current == 0L)
			{
				break;
			}
			// Stops the increment before it would wrap past Long.MAX_VALUE into negative values.
			// The method logs and returns null without making a native call.
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				try
				{
					// The clone is taken inside the try so that a failing clone, including the
					// NoHandle case, still releases the reserved reference in the finally block.
					return process.invoke(uniffiCloneHandle());
				} finally
				{
					// When destroy ran while this call was in progress, this decrement is the last
					// one. The native object is then freed here rather than in destroy.
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
			}
		}
		// Reached only when the loop broke on a zero counter. The failure is logged before the
		// exception is thrown, with the same message text.
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}

	/**
	 * Synchronized on this wrapper, but destroy already protects itself with wasDestroyed, so
	 * repeated or concurrent closes still release only once.
	 */
	@Override
	synchronized public void close()
	{
		this.destroy();
	}






	/**
	 * Returns COROUTINE_SUSPENDED while the native future is pending, and Unit otherwise. The call
	 * reference covers only the native call that creates the future. Awaiting it through
	 * uniffiRustCallAsync happens after the finally block has already released the reference.
	 */
	@Nullable
	@Override
	public Object batchUpdate(@NotNull ConfigBatchUpdateRequest request,
	                          @NotNull Continuation<? super Unit> continuation)
	{
		while (true)
		{
			long current = callCounter.get();
			if (current == 0L)
			{
				break;
			}
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				long futureHandle;
				try
				{
					UniffiLib uniffiLib = UniffiLib.INSTANCE;
					long handleVal = this.uniffiCloneHandle();
					FfiConverterTypeConfigBatchUpdateRequest converter =
							FfiConverterTypeConfigBatchUpdateRequest.INSTANCE;
					// The request is lowered to its native form inside the try, so a converter
					// failure also releases the reference.
					futureHandle = uniffiLib.uniffi_lormetro_ffi_fn_method_configaccessor_batch_update(handleVal,
							converter.lower(request));
				} finally
				{
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
				// The void-future functions poll, complete and free the future. The lift maps the
				// empty result to Unit, and LormetroException.ErrorHandler turns a native error
				// status into an exception.
				Object outcome = Uniffi_lormetroKt.uniffiRustCallAsync(
						futureHandle,
						(rustFuture, callback, callbackData) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(rustFuture, callback, callbackData);
							return Unit.INSTANCE;
						},
						(rustFuture, status) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(rustFuture, status);
							return Unit.INSTANCE;
						},
						rustFuture ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(rustFuture);
							return Unit.INSTANCE;
						},
						unit -> Unit.INSTANCE,
						LormetroException.ErrorHandler,
						continuation
				);
				// Any result other than the suspension marker is replaced by Unit, the declared
				// outcome of a void operation.
				if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED)
				{
					return outcome;
				}
				return Unit.INSTANCE;
			}
		}
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}

	/**
	 * The native future yields an i8, which FfiConverterBoolean lifts to a Boolean. The call
	 * returns either COROUTINE_SUSPENDED or the lifted value from uniffiRustCallAsync. The
	 * overflow case returns null.
	 */
	@Override
	public @Nullable Object getBool(@NotNull String key, @NotNull Continuation<? super Boolean> continuation)
	{
		while (true)
		{
			long current = callCounter.get();
			if (current == 0L)
			{
				break;
			}
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				long futureHandle;
				try
				{
					UniffiLib lib = UniffiLib.INSTANCE;
					long handleVal = this.uniffiCloneHandle();
					// The key is lowered to its native string form before the call, inside the
					// try, so the reserved reference is released even if lowering fails.
					futureHandle = lib.uniffi_lormetro_ffi_fn_method_configaccessor_get_bool(handleVal,
							FfiConverterString.INSTANCE.lower(key));
				} finally
				{
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
				return Uniffi_lormetroKt.uniffiRustCallAsync(
						futureHandle,
						(rustFuture, callback, callbackData) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_i8(rustFuture, callback, callbackData);
							return Unit.INSTANCE;
						},
						(rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_i8(rustFuture, status),
						rustFuture ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_i8(rustFuture);
							return Unit.INSTANCE;
						},
						raw -> FfiConverterBoolean.INSTANCE.lift(raw),
						LormetroException.ErrorHandler,
						continuation
				);
			}
		}
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}

	/**
	 * Null for instances built with NoHandle.
	 */
	@Nullable
	public final UniffiCleaner.Cleanable getCleanable()
	{
		return this.cleanable;
	}

	/**
	 * Synchronous, unlike the key accessors. The native call and its status check both run while
	 * the reference is held, so a native error throws from inside the try and the finally still
	 * releases.
	 */
	@Override
	public @NotNull List<ConfigItemInfo> getDefinitions()
	{
		FfiConverterSequenceTypeConfigItemInfo converter =
				FfiConverterSequenceTypeConfigItemInfo.INSTANCE;
		while (true)
		{
			long current = callCounter.get();
			if (current == 0L)
			{
				break;
			}
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				RustBuffer.ByValue result;
				try
				{
					long handleVal = this.uniffiCloneHandle();
					UniffiNullRustCallStatusErrorHandler errorHandler =
							UniffiNullRustCallStatusErrorHandler.INSTANCE;
					UniffiRustCallStatus status = new UniffiRustCallStatus();
					result = UniffiLib.INSTANCE
							.uniffi_lormetro_ffi_fn_method_configaccessor_get_definitions(
									handleVal, status);
					// Checking the status before leaving the try means a failed call never reaches
					// the lift below with an unchecked buffer.
					Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
				} finally
				{
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
				// The lift runs after the reference is released. It reads only the returned
				// RustBuffer, not the native object.
				return converter.lift(result);
			}
		}
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}

	/**
	 * Same path as getDefinitions, with the namespace lowered to a native string and passed before
	 * the status argument.
	 */
	@Override
	public @NotNull List<ConfigItemInfo> getDefinitionsByNamespace(@NotNull String namespace)
	{
		FfiConverterSequenceTypeConfigItemInfo converter =
				FfiConverterSequenceTypeConfigItemInfo.INSTANCE;
		while (true)
		{
			long current = callCounter.get();
			if (current == 0L)
			{
				break;
			}
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				RustBuffer.ByValue result;
				try
				{
					long handleVal = this.uniffiCloneHandle();
					FfiConverterString stringConverter = FfiConverterString.INSTANCE;
					UniffiNullRustCallStatusErrorHandler errorHandler =
							UniffiNullRustCallStatusErrorHandler.INSTANCE;
					UniffiRustCallStatus status = new UniffiRustCallStatus();
					result = UniffiLib.INSTANCE
							.uniffi_lormetro_ffi_fn_method_configaccessor_get_definitions_by_namespace(
									handleVal,
									stringConverter.lower(namespace),
									status);
					Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
				} finally
				{
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
				return converter.lift(result);
			}
		}
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}

	/**
	 * Same path as getBool with an f64 future. FfiConverterDouble lifts the raw value, and the
	 * result is cast to the boxed Double that the continuation expects.
	 */
	@Override
	public @Nullable Object getF64(@NotNull String key, @NotNull Continuation<? super Double> continuation)
	{
		while (true)
		{
			long current = callCounter.get();
			if (current == 0L)
			{
				break;
			}
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				long futureHandle;
				try
				{
					UniffiLib lib = UniffiLib.INSTANCE;
					long handleVal = this.uniffiCloneHandle();
					futureHandle = lib.uniffi_lormetro_ffi_fn_method_configaccessor_get_f64(handleVal,
							FfiConverterString.INSTANCE.lower(key));
				} finally
				{
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
				return Uniffi_lormetroKt.uniffiRustCallAsync(
						futureHandle,
						(rustFuture, callback, callbackData) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_f64(rustFuture, callback, callbackData);
							return Unit.INSTANCE;
						},
						(rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_f64(rustFuture, status),
						rustFuture ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_f64(rustFuture);
							return Unit.INSTANCE;
						},
						raw -> (Double) FfiConverterDouble.INSTANCE.lift(raw),
						LormetroException.ErrorHandler,
						continuation
				);
			}
		}
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}

	/**
	 * Returns the owned handle itself, not a clone, and reserves no call reference. The object
	 * behind it can be freed by destroy while the caller still holds the value.
	 */
	public final long getHandle()
	{
		return this.handle;
	}

	/**
	 * Same path as getBool with an i32 future, lifted through FfiConverterInt and cast to Integer.
	 */
	@Override
	public @Nullable Object getI32(@NotNull String key, @NotNull Continuation<? super Integer> continuation)
	{
		while (true)
		{
			long current = callCounter.get();
			if (current == 0L)
			{
				break;
			}
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				long futureHandle;
				try
				{
					UniffiLib lib = UniffiLib.INSTANCE;
					long handleVal = this.uniffiCloneHandle();
					futureHandle = lib.uniffi_lormetro_ffi_fn_method_configaccessor_get_i32(handleVal,
							FfiConverterString.INSTANCE.lower(key));
				} finally
				{
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
				return Uniffi_lormetroKt.uniffiRustCallAsync(
						futureHandle,
						(rustFuture, callback, callbackData) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_i32(rustFuture, callback, callbackData);
							return Unit.INSTANCE;
						},
						(rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_i32(rustFuture, status),
						rustFuture ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_i32(rustFuture);
							return Unit.INSTANCE;
						},
						raw -> (Integer) FfiConverterInt.INSTANCE.lift(raw),
						LormetroException.ErrorHandler,
						continuation
				);
			}
		}
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}

	/**
	 * The key list is lowered as one sequence. The result comes back through a rust_buffer future,
	 * and FfiConverterMapStringTypeConfigValue lifts it into a map from key to ConfigValue.
	 */
	@Override
	public @Nullable Object getMany(@NotNull List<String> keys, @NotNull Continuation<? super Map<String, ? extends ConfigValue>> continuation)
	{
		while (true)
		{
			long current = callCounter.get();
			if (current == 0L)
			{
				break;
			}
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				long futureHandle;
				try
				{
					UniffiLib lib = UniffiLib.INSTANCE;
					long handleVal = this.uniffiCloneHandle();
					futureHandle = lib.uniffi_lormetro_ffi_fn_method_configaccessor_get_many(handleVal,
							FfiConverterSequenceString.INSTANCE.lower(keys));
				} finally
				{
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
				// A raw-typed alias of the continuation, passed to uniffiRustCallAsync in its
				// place without a generic type check.
				Continuation cont = continuation;
				return Uniffi_lormetroKt.uniffiRustCallAsync(
						futureHandle,
						(rustFuture, callback, callbackData) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, callback, callbackData);
							return Unit.INSTANCE;
						},
						(rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
						rustFuture ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
							return Unit.INSTANCE;
						},
						raw -> FfiConverterMapStringTypeConfigValue.INSTANCE.lift(raw),
						LormetroException.ErrorHandler,
						cont
				);
			}
		}
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}

	/**
	 * Same path as the other getters, but the string result comes back in a rust_buffer future and
	 * is lifted by FfiConverterString.
	 */
	@Override
	public @Nullable Object getString(@NotNull String key, @NotNull Continuation<? super String> continuation)
	{
		while (true)
		{
			long current = callCounter.get();
			if (current == 0L)
			{
				break;
			}
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				long futureHandle;
				try
				{
					UniffiLib lib = UniffiLib.INSTANCE;
					long handleVal = this.uniffiCloneHandle();
					futureHandle = lib.uniffi_lormetro_ffi_fn_method_configaccessor_get_string(handleVal,
							FfiConverterString.INSTANCE.lower(key));
				} finally
				{
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
				return Uniffi_lormetroKt.uniffiRustCallAsync(
						futureHandle,
						(rustFuture, callback, callbackData) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, callback, callbackData);
							return Unit.INSTANCE;
						},
						(rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
						rustFuture ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
							return Unit.INSTANCE;
						},
						raw -> FfiConverterString.INSTANCE.lift(raw),
						LormetroException.ErrorHandler,
						continuation
				);
			}
		}
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}

	/**
	 * Void future, like batchUpdate. A completed call is reported as Unit, and a pending one as
	 * COROUTINE_SUSPENDED.
	 */
	@Override
	public @Nullable Object reset(@NotNull String key, @NotNull Continuation<? super Unit> continuation)
	{
		while (true)
		{
			long current = callCounter.get();
			if (current == 0L)
			{
				break;
			}
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				long futureHandle;
				try
				{
					UniffiLib lib = UniffiLib.INSTANCE;
					long handleVal = this.uniffiCloneHandle();
					// Only the key is lowered, and the native reset for that key is started inside
					// the reserved section.
					futureHandle = lib.uniffi_lormetro_ffi_fn_method_configaccessor_reset(handleVal,
							FfiConverterString.INSTANCE.lower(key));
				} finally
				{
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
				Object outcome = Uniffi_lormetroKt.uniffiRustCallAsync(
						futureHandle,
						(rustFuture, callback, callbackData) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(rustFuture, callback, callbackData);
							return Unit.INSTANCE;
						},
						(rustFuture, status) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(rustFuture, status);
							return Unit.INSTANCE;
						},
						rustFuture ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(rustFuture);
							return Unit.INSTANCE;
						},
						unit -> Unit.INSTANCE,
						LormetroException.ErrorHandler,
						continuation
				);
				if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED)
				{
					return outcome;
				}
				return Unit.INSTANCE;
			}
		}
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}

	/**
	 * Same void-future path as reset, but the lowered argument is a namespace rather than a single
	 * key.
	 */
	@Override
	public @Nullable Object resetNamespace(@NotNull String namespace,
	                                       @NotNull Continuation<? super Unit> continuation)
	{
		while (true)
		{
			long current = callCounter.get();
			if (current == 0L)
			{
				break;
			}
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				long futureHandle;
				try
				{
					UniffiLib lib = UniffiLib.INSTANCE;
					long handleVal = this.uniffiCloneHandle();
					futureHandle = lib.uniffi_lormetro_ffi_fn_method_configaccessor_reset_namespace(handleVal,
							FfiConverterString.INSTANCE.lower(namespace));
				} finally
				{
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
				Object outcome = Uniffi_lormetroKt.uniffiRustCallAsync(
						futureHandle,
						(rustFuture, callback, callbackData) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(rustFuture, callback, callbackData);
							return Unit.INSTANCE;
						},
						(rustFuture, status) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(rustFuture, status);
							return Unit.INSTANCE;
						},
						rustFuture ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(rustFuture);
							return Unit.INSTANCE;
						},
						unit -> Unit.INSTANCE,
						LormetroException.ErrorHandler,
						continuation
				);
				if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED)
				{
					return outcome;
				}
				return Unit.INSTANCE;
			}
		}
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}

	/**
	 * The key and the boolean are each lowered by their own converter, in argument order, inside
	 * the try, so a failure in either still releases the reference.
	 */
	@Override
	public @Nullable Object setBool(@NotNull String key, boolean value,
	                                @NotNull Continuation<? super Unit> continuation)
	{
		while (true)
		{
			long current = callCounter.get();
			if (current == 0L)
			{
				break;
			}
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				long futureHandle;
				try
				{
					UniffiLib lib = UniffiLib.INSTANCE;
					long handleVal = this.uniffiCloneHandle();
					FfiConverterString stringConverter = FfiConverterString.INSTANCE;
					FfiConverterBoolean boolConverter = FfiConverterBoolean.INSTANCE;
					futureHandle = lib.uniffi_lormetro_ffi_fn_method_configaccessor_set_bool(handleVal,
							stringConverter.lower(key),
							boolConverter.lower(value));
				} finally
				{
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
				Object outcome = Uniffi_lormetroKt.uniffiRustCallAsync(
						futureHandle,
						(rustFuture, callback, callbackData) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(rustFuture, callback, callbackData);
							return Unit.INSTANCE;
						},
						(rustFuture, status) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(rustFuture, status);
							return Unit.INSTANCE;
						},
						rustFuture ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(rustFuture);
							return Unit.INSTANCE;
						},
						unit -> Unit.INSTANCE,
						LormetroException.ErrorHandler,
						continuation
				);
				if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED)
				{
					return outcome;
				}
				return Unit.INSTANCE;
			}
		}
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}

	/**
	 * Same path as setBool, with the value lowered by FfiConverterDouble.
	 */
	@Override
	public @Nullable Object setF64(@NotNull String key, double value, @NotNull Continuation<? super Unit> continuation)
	{
		while (true)
		{
			long current = callCounter.get();
			if (current == 0L)
			{
				break;
			}
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				long futureHandle;
				try
				{
					UniffiLib lib = UniffiLib.INSTANCE;
					long handleVal = this.uniffiCloneHandle();
					FfiConverterString stringConverter = FfiConverterString.INSTANCE;
					FfiConverterDouble doubleConverter = FfiConverterDouble.INSTANCE;
					futureHandle = lib.uniffi_lormetro_ffi_fn_method_configaccessor_set_f64(handleVal,
							stringConverter.lower(key),
							doubleConverter.lower(value));
				} finally
				{
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
				Object outcome = Uniffi_lormetroKt.uniffiRustCallAsync(
						futureHandle,
						(rustFuture, callback, callbackData) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(rustFuture, callback, callbackData);
							return Unit.INSTANCE;
						},
						(rustFuture, status) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(rustFuture, status);
							return Unit.INSTANCE;
						},
						rustFuture ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(rustFuture);
							return Unit.INSTANCE;
						},
						unit -> Unit.INSTANCE,
						LormetroException.ErrorHandler,
						continuation
				);
				if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED)
				{
					return outcome;
				}
				return Unit.INSTANCE;
			}
		}
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}

	/**
	 * Same path as setBool, with the value lowered by FfiConverterInt.
	 */
	@Override
	public @Nullable Object setI32(@NotNull String key, int value, @NotNull Continuation<? super Unit> continuation)
	{
		while (true)
		{
			long current = callCounter.get();
			if (current == 0L)
			{
				break;
			}
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				long futureHandle;
				try
				{
					UniffiLib lib = UniffiLib.INSTANCE;
					long handleVal = this.uniffiCloneHandle();
					FfiConverterString stringConverter = FfiConverterString.INSTANCE;
					FfiConverterInt intConverter = FfiConverterInt.INSTANCE;
					futureHandle = lib.uniffi_lormetro_ffi_fn_method_configaccessor_set_i32(handleVal,
							stringConverter.lower(key),
							intConverter.lower(value));
				} finally
				{
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
				Object outcome = Uniffi_lormetroKt.uniffiRustCallAsync(
						futureHandle,
						(rustFuture, callback, callbackData) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(rustFuture, callback, callbackData);
							return Unit.INSTANCE;
						},
						(rustFuture, status) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(rustFuture, status);
							return Unit.INSTANCE;
						},
						rustFuture ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(rustFuture);
							return Unit.INSTANCE;
						},
						unit -> Unit.INSTANCE,
						LormetroException.ErrorHandler,
						continuation
				);
				if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED)
				{
					return outcome;
				}
				return Unit.INSTANCE;
			}
		}
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}

	/**
	 * Same path as setBool, with the key and the value both lowered by the single
	 * FfiConverterString instance.
	 */
	@Override
	public @Nullable Object setString(@NotNull String key, @NotNull String value,
	                                  @NotNull Continuation<? super Unit> continuation)
	{
		while (true)
		{
			long current = callCounter.get();
			if (current == 0L)
			{
				break;
			}
			if (current == Long.MAX_VALUE)
			{
				ErrorLog.report(StringFormatter.describe(this, " call counter would overflow"));
				return null;
			}
			if (callCounter.compareAndSet(current, current + 1))
			{
				long futureHandle;
				try
				{
					UniffiLib lib = UniffiLib.INSTANCE;
					long handleVal = this.uniffiCloneHandle();
					FfiConverterString stringConverter = FfiConverterString.INSTANCE;
					futureHandle = lib.uniffi_lormetro_ffi_fn_method_configaccessor_set_string(handleVal,
							stringConverter.lower(key),
							stringConverter.lower(value));
				} finally
				{
					if (callCounter.decrementAndGet() == 0L)
					{
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null)
						{
							cleanable.clean();
						}
					}
				}
				// The void-future functions match those of the other setters, and the lift maps
				// the empty result to Unit.
				Object outcome = Uniffi_lormetroKt.uniffiRustCallAsync(
						futureHandle,
						(rustFuture, callback, callbackData) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(rustFuture, callback, callbackData);
							return Unit.INSTANCE;
						},
						(rustFuture, status) ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(rustFuture, status);
							return Unit.INSTANCE;
						},
						rustFuture ->
						{
							UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(rustFuture);
							return Unit.INSTANCE;
						},
						unit -> Unit.INSTANCE,
						LormetroException.ErrorHandler,
						continuation
				);
				if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED)
				{
					return outcome;
				}
				return Unit.INSTANCE;
			}
		}
		// Reached only after the counter was seen at zero, meaning destroy released the owner's
		// reference and no call still held one.
		ErrorLog.report(StringFormatter.describe(this, " object has already been destroyed"));
		throw new IllegalStateException(StringFormatter.describe(this, " object has already been destroyed"));
	}
}
