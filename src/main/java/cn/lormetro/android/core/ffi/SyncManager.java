/*
 * Wraps a native sync-manager object reached through UniffiLib, offering one blocking task lookup
 * and several suspending operations: full and incremental sync, recovery after network return,
 * pause, resume, cancel, task listing and a supported-mode query. Every method runs the same
 * steps. It takes a unit of callCounter in a compare-and-set loop, clones the handle, lowers
 * arguments with FfiConverter singletons, calls the native function and gives the unit back in a
 * finally block. The suspending methods get back a future handle and pass it to
 * uniffiRustCallAsync with four static lambdas and LormetroException.ErrorHandler. destroy drops
 * the owner's unit once, and whichever release takes the counter to zero calls clean on the
 * cleanable registered by the constructor.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ErrorLog;
import unnamed.StringFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Objects built with a real handle own a cleanable. Objects built from NoHandle have handle 0 and
 * a null cleanable, so they never free anything, and every method that clones the handle fails on
 * them.
 */
public class SyncManager implements Disposable, AutoCloseable, SyncManagerInterface {
   public static final SyncManager.Companion Companion = new SyncManager.Companion(null);
   public static final int $stable = 8;
   /**
    * Guards destroy so the owner's unit in callCounter is dropped at most once, however many times
    * destroy or close is called.
    */
   private final AtomicBoolean wasDestroyed;
   // Starts at 1 for the owner; every call holds one more, and the last release frees the native handle.
   private final AtomicLong callCounter;
   /**
    * The raw native handle value; 0 marks an object with no native side, as set by the NoHandle
    * constructor.
    */
   private final long handle;
   /**
    * Set in the handle constructor to the registration of a UniffiCleanAction for the same handle,
    * and null for NoHandle objects, which is why every release path checks it before calling
    * clean.
    */
   private final UniffiCleaner.Cleanable cleanable;

   @Override
   public void destroy() {
      // Only the first caller gets past compareAndSet; a second destroy sees true and returns
      // without touching the counter, so it cannot take away a unit held by a running call.
      if (this.wasDestroyed.compareAndSet(false, true)) {
         // Example: with no calls running the counter goes 1 to 0 and cleans now; with two calls
         // running it goes 3 to 2, and the last of those calls to finish does the clean in its
         // finally block.
         if (this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
               cleanable.clean();
            }
         }
      }

   }

   @Override
   public synchronized void close() {
      // Has the same effect as destroy; calling close twice, or close after destroy, still frees
      // at most once because of wasDestroyed.
      destroy();
   }

   /**
    * Runs block with a cloned handle while holding one unit of the counter, and returns its
    * result. It reports through ErrorLog.fail and throws IllegalStateException when the object is
    * already fully released, and returns null when the counter is at its maximum.
    */
   public final <R> R callWithHandle$app(Function1 block) {
      // Retries whenever another thread changes the counter between the read and the compareAndSet
      // below.
      while(true) {
         long c = this.callCounter.get();
         // Zero means the owner's unit is gone and no call holds one, so the native object may
         // already have been cleaned; a new unit must never be taken from zero.
         if (c == 0L) {
            ErrorLog.fail(StringFormatter.concat(this, " object has already been destroyed"));
            throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
         }

         // This is Long.MAX_VALUE; adding one would wrap to a negative count, so the call is
         // refused and null returned without running block.
         if (c == 9223372036854775807L) {
            ErrorLog.fail(StringFormatter.concat(this, " call counter would overflow"));
            return null;
         }

         // Only a successful swap from c to c + 1 counts as holding a unit; if another thread got
         // in first, the loop reads the counter again.
         if (this.callCounter.compareAndSet(c, c + 1L)) {
            try {
               // The clone is taken inside try, so if uniffiCloneHandle throws, the finally still
               // gives the unit back.
               return (R)block.invoke(this.uniffiCloneHandle());
            } finally {
               // Runs even when block throws. If destroy ran during the call, this release is the
               // one that reaches zero and triggers the clean.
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

   public final long uniffiCloneHandle() {
      // A zero handle has nothing to clone, so NoHandle objects fail here before any native method
      // is reached.
      if (this.handle != 0L) {
         UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
         UniffiRustCallStatus uniffi_out_err = new UniffiRustCallStatus();
         // Each call gets a fresh handle value from the native side, and every method passes this
         // clone instead of this.handle.
         long cloned = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_syncmanager(this.handle, uniffi_out_err);
         // The status is checked before the clone is returned, so a failed clone does not reach
         // the caller as a usable value.
         Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, uniffi_out_err);
         return cloned;
      } else {
         // sneakyThrow always throws, so the outer throw is never reached; it only tells the
         // compiler that this branch ends.
         throw sneakyThrow(new InternalException("uniffiCloneHandle() called on NoHandle object"));
      }
   }

   // Throws the given exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so the Throwable passes through as is,
      // whether checked or not.
      throw (T) thrown;
   }

   public final UniffiCleaner.Cleanable getCleanable() {
      return this.cleanable;
   }

   /**
    * Returns the raw handle, not a clone, and taking it does not hold a unit of the counter.
    */
   public final long getHandle() {
      return this.handle;
   }

   /**
    * The only blocking method here: it gets its result on the calling thread through a direct
    * native call rather than through a future.
    */
   @Override
   public SyncTaskSnapshot getSyncTask(String id) {
      // The converter is fetched first but is used only after the loop, once the unit has already
      // been released.
      FfiConverterOptionalTypeSyncTaskSnapshot converter = FfiConverterOptionalTypeSyncTaskSnapshot.INSTANCE;

      // Assigned only inside a successful try; if the native call or status check throws, the
      // exception leaves the method and the lift below never runs.
      RustBuffer.ByValue _ret;
      while(true) {
         long c = this.callCounter.get();
         if (c == 0L) {
            ErrorLog.fail(StringFormatter.concat(this, " object has already been destroyed"));
            throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
         }

         // Same overflow refusal as callWithHandle$app: the caller gets null and no native call is
         // made.
         if (c == 9223372036854775807L) {
            ErrorLog.fail(StringFormatter.concat(this, " call counter would overflow"));
            return null;
         }

         if (this.callCounter.compareAndSet(c, c + 1L)) {
            try {
               long h = this.uniffiCloneHandle();
               LormetroException.ErrorHandler errorHandler = LormetroException.ErrorHandler;
               UniffiRustCallStatus _status = new UniffiRustCallStatus();
               // An error status from this call surfaces through LormetroException.ErrorHandler,
               // and the finally block still releases the unit.
               _ret = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_syncmanager_get_sync_task(h, FfiConverterString.INSTANCE.lower(id), _status);
               // Checks the status before the buffer leaves the counted section, so an error is
               // raised while the unit is still held and then released by finally.
               Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, _status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }

            }
            // Leaves the retry loop only after a unit was both taken and released; a failed
            // compareAndSet skips this and loops again.
            break;
         }
      }

      // Converting the buffer into a SyncTaskSnapshot happens outside the counted section, after
      // the unit is already returned.
      return (SyncTaskSnapshot)converter.lift(_ret);
   }

   @Override
   public Object startFullSync(String profileId, String idempotencyKey, Continuation $completion) {
      // Forwards to the static suspendImpl with this as manager; the same split is used by every
      // suspending method below.
      return startFullSync$suspendImpl(this, profileId, idempotencyKey, $completion);
   }

   /**
    * The unit covers only the synchronous start. finally releases it as soon as the native
    * function hands back a future, before uniffiRustCallAsync waits on that future.
    */
   public static Object startFullSync$suspendImpl(SyncManager manager, String profileId, String idempotencyKey, Continuation $completion) {
      while(true) {
         long c = manager.callCounter.get();
         if (c == 0L) {
            ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
            throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
         }

         if (c == 9223372036854775807L) {
            ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
            return null;
         }

         if (manager.callCounter.compareAndSet(c, c + 1L)) {
            long future;
            try {
               long h = manager.uniffiCloneHandle();
               // Both strings are lowered with FfiConverterString, and the long returned is a
               // future handle, not the result itself.
               future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_syncmanager_start_full_sync(h, FfiConverterString.INSTANCE.lower(profileId), FfiConverterString.INSTANCE.lower(idempotencyKey));
            } finally {
               if (manager.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = manager.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }

            }

            // The lambdas give uniffiRustCallAsync its poll, complete, free and lift steps for a
            // rust-buffer future, and LormetroException.ErrorHandler is passed as the handler for
            // the status of the completed call.
            return Uniffi_lormetroKt.uniffiRustCallAsync(future, SyncManager::startFullSync$lambda$1, SyncManager::startFullSync$lambda$2, SyncManager::startFullSync$lambda$3, SyncManager::startFullSync$lambda$4, LormetroException.ErrorHandler, $completion);
         }
      }
   }

   /**
    * Poll step: forwards the future, the continuation callback and its data to the rust-buffer
    * poll function, and returns Unit to fit the function type.
    */
   private static final Unit startFullSync$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step: fetches the finished buffer and fills status, which the error handler then
    * inspects.
    */
   private static final RustBuffer.ByValue startFullSync$lambda$2(long future, UniffiRustCallStatus status) {
      return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
   }

   /**
    * Free step: releases the native future through the rust-buffer free function.
    */
   private static final Unit startFullSync$lambda$3(long future) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
      return Unit.INSTANCE;
   }

   /**
    * Lift step: decodes the completed buffer into one SyncTaskSnapshot with the non-optional
    * converter, unlike getSyncTask, which uses the optional one.
    */
   private static final SyncTaskSnapshot startFullSync$lambda$4(RustBuffer.ByValue value) {
      return (SyncTaskSnapshot)FfiConverterTypeSyncTaskSnapshot.INSTANCE.lift(value);
   }

   @Override
   public Object startIncrementalSync(String profileId, String triggerSource, String idempotencyKey, Continuation $completion) {
      return startIncrementalSync$suspendImpl(this, profileId, triggerSource, idempotencyKey, $completion);
   }

   /**
    * Same counted start as startFullSync, with an extra triggerSource argument.
    */
   public static Object startIncrementalSync$suspendImpl(SyncManager manager, String profileId, String triggerSource, String idempotencyKey, Continuation $completion) {
      while(true) {
         long c = manager.callCounter.get();
         if (c == 0L) {
            ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
            throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
         }

         if (c == 9223372036854775807L) {
            ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
            return null;
         }

         if (manager.callCounter.compareAndSet(c, c + 1L)) {
            long future;
            try {
               long h = manager.uniffiCloneHandle();
               // Only this method lowers idempotencyKey with FfiConverterOptionalString; profileId
               // and triggerSource use the plain string converter.
               future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_syncmanager_start_incremental_sync(h, FfiConverterString.INSTANCE.lower(profileId), FfiConverterString.INSTANCE.lower(triggerSource), FfiConverterOptionalString.INSTANCE.lower(idempotencyKey));
            } finally {
               if (manager.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = manager.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }

            }

            // Uses the same kind of rust-buffer poll, complete, free and lift lambdas as
            // startFullSync, with the same error handler.
            return Uniffi_lormetroKt.uniffiRustCallAsync(future, SyncManager::startIncrementalSync$lambda$1, SyncManager::startIncrementalSync$lambda$2, SyncManager::startIncrementalSync$lambda$3, SyncManager::startIncrementalSync$lambda$4, LormetroException.ErrorHandler, $completion);
         }
      }
   }

   /**
    * Poll step, the same as startFullSync's first lambda.
    */
   private static final Unit startIncrementalSync$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step, which fills status for the error handler.
    */
   private static final RustBuffer.ByValue startIncrementalSync$lambda$2(long future, UniffiRustCallStatus status) {
      return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
   }

   /**
    * Free step for the incremental-sync future.
    */
   private static final Unit startIncrementalSync$lambda$3(long future) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
      return Unit.INSTANCE;
   }

   /**
    * Decodes the result into a single SyncTaskSnapshot.
    */
   private static final SyncTaskSnapshot startIncrementalSync$lambda$4(RustBuffer.ByValue value) {
      return (SyncTaskSnapshot)FfiConverterTypeSyncTaskSnapshot.INSTANCE.lift(value);
   }

   @Override
   public Object recoverAfterNetworkRestored(String profileId, String idempotencyKey, Continuation $completion) {
      return recoverAfterNetworkRestored$suspendImpl(this, profileId, idempotencyKey, $completion);
   }

   /**
    * Same counted start as startFullSync; only the native function called is different.
    */
   public static Object recoverAfterNetworkRestored$suspendImpl(SyncManager manager, String profileId, String idempotencyKey, Continuation $completion) {
      while(true) {
         long c = manager.callCounter.get();
         if (c == 0L) {
            ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
            throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
         }

         if (c == 9223372036854775807L) {
            ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
            return null;
         }

         if (manager.callCounter.compareAndSet(c, c + 1L)) {
            long future;
            try {
               long h = manager.uniffiCloneHandle();
               // profileId and idempotencyKey are both lowered as plain strings here.
               future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_syncmanager_recover_after_network_restored(h, FfiConverterString.INSTANCE.lower(profileId), FfiConverterString.INSTANCE.lower(idempotencyKey));
            } finally {
               if (manager.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = manager.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }

            }

            return Uniffi_lormetroKt.uniffiRustCallAsync(future, SyncManager::recoverAfterNetworkRestored$lambda$1, SyncManager::recoverAfterNetworkRestored$lambda$2, SyncManager::recoverAfterNetworkRestored$lambda$3, SyncManager::recoverAfterNetworkRestored$lambda$4, LormetroException.ErrorHandler, $completion);
         }
      }
   }

   /**
    * Poll step, the same as the other methods' first lambda.
    */
   private static final Unit recoverAfterNetworkRestored$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step, which returns the buffer and fills status.
    */
   private static final RustBuffer.ByValue recoverAfterNetworkRestored$lambda$2(long future, UniffiRustCallStatus status) {
      return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
   }

   /**
    * Free step for the recovery future.
    */
   private static final Unit recoverAfterNetworkRestored$lambda$3(long future) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
      return Unit.INSTANCE;
   }

   /**
    * Decodes the result into a single SyncTaskSnapshot.
    */
   private static final SyncTaskSnapshot recoverAfterNetworkRestored$lambda$4(RustBuffer.ByValue value) {
      return (SyncTaskSnapshot)FfiConverterTypeSyncTaskSnapshot.INSTANCE.lift(value);
   }

   @Override
   public Object pauseSync(String taskId, Continuation $completion) {
      return pauseSync$suspendImpl(this, taskId, $completion);
   }

   /**
    * Follows the same pattern as the other suspending methods, with only a task id as input.
    */
   public static Object pauseSync$suspendImpl(SyncManager manager, String taskId, Continuation $completion) {
      while(true) {
         long c = manager.callCounter.get();
         if (c == 0L) {
            ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
            throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
         }

         if (c == 9223372036854775807L) {
            ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
            return null;
         }

         if (manager.callCounter.compareAndSet(c, c + 1L)) {
            long future;
            try {
               long h = manager.uniffiCloneHandle();
               // Only the task id crosses to native code, and the result still arrives as a
               // SyncTaskSnapshot buffer.
               future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_syncmanager_pause_sync(h, FfiConverterString.INSTANCE.lower(taskId));
            } finally {
               if (manager.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = manager.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }

            }

            return Uniffi_lormetroKt.uniffiRustCallAsync(future, SyncManager::pauseSync$lambda$1, SyncManager::pauseSync$lambda$2, SyncManager::pauseSync$lambda$3, SyncManager::pauseSync$lambda$4, LormetroException.ErrorHandler, $completion);
         }
      }
   }

   /**
    * Poll step for the pause future.
    */
   private static final Unit pauseSync$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for the pause future.
    */
   private static final RustBuffer.ByValue pauseSync$lambda$2(long future, UniffiRustCallStatus status) {
      return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
   }

   /**
    * Free step for the pause future.
    */
   private static final Unit pauseSync$lambda$3(long future) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
      return Unit.INSTANCE;
   }

   /**
    * Decodes the pause result into a SyncTaskSnapshot.
    */
   private static final SyncTaskSnapshot pauseSync$lambda$4(RustBuffer.ByValue value) {
      return (SyncTaskSnapshot)FfiConverterTypeSyncTaskSnapshot.INSTANCE.lift(value);
   }

   @Override
   public Object resumeSync(String taskId, Continuation $completion) {
      return resumeSync$suspendImpl(this, taskId, $completion);
   }

   /**
    * Same counted start as pauseSync, calling the resume native function instead.
    */
   public static Object resumeSync$suspendImpl(SyncManager manager, String taskId, Continuation $completion) {
      while(true) {
         long c = manager.callCounter.get();
         if (c == 0L) {
            ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
            throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
         }

         if (c == 9223372036854775807L) {
            ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
            return null;
         }

         if (manager.callCounter.compareAndSet(c, c + 1L)) {
            long future;
            try {
               long h = manager.uniffiCloneHandle();
               // Lowers only the task id.
               future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_syncmanager_resume_sync(h, FfiConverterString.INSTANCE.lower(taskId));
            } finally {
               if (manager.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = manager.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }

            }

            return Uniffi_lormetroKt.uniffiRustCallAsync(future, SyncManager::resumeSync$lambda$1, SyncManager::resumeSync$lambda$2, SyncManager::resumeSync$lambda$3, SyncManager::resumeSync$lambda$4, LormetroException.ErrorHandler, $completion);
         }
      }
   }

   /**
    * Poll step for the resume future.
    */
   private static final Unit resumeSync$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for the resume future.
    */
   private static final RustBuffer.ByValue resumeSync$lambda$2(long future, UniffiRustCallStatus status) {
      return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
   }

   /**
    * Free step for the resume future.
    */
   private static final Unit resumeSync$lambda$3(long future) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
      return Unit.INSTANCE;
   }

   /**
    * Decodes the resume result into a SyncTaskSnapshot.
    */
   private static final SyncTaskSnapshot resumeSync$lambda$4(RustBuffer.ByValue value) {
      return (SyncTaskSnapshot)FfiConverterTypeSyncTaskSnapshot.INSTANCE.lift(value);
   }

   @Override
   public Object cancelSync(String taskId, Continuation $completion) {
      return cancelSync$suspendImpl(this, taskId, $completion);
   }

   /**
    * Same counted start as pauseSync, calling the cancel native function instead.
    */
   public static Object cancelSync$suspendImpl(SyncManager manager, String taskId, Continuation $completion) {
      while(true) {
         long c = manager.callCounter.get();
         if (c == 0L) {
            ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
            throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
         }

         if (c == 9223372036854775807L) {
            ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
            return null;
         }

         if (manager.callCounter.compareAndSet(c, c + 1L)) {
            long future;
            try {
               long h = manager.uniffiCloneHandle();
               // Lowers only the task id.
               future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_syncmanager_cancel_sync(h, FfiConverterString.INSTANCE.lower(taskId));
            } finally {
               if (manager.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = manager.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }

            }

            return Uniffi_lormetroKt.uniffiRustCallAsync(future, SyncManager::cancelSync$lambda$1, SyncManager::cancelSync$lambda$2, SyncManager::cancelSync$lambda$3, SyncManager::cancelSync$lambda$4, LormetroException.ErrorHandler, $completion);
         }
      }
   }

   /**
    * Poll step for the cancel future.
    */
   private static final Unit cancelSync$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for the cancel future.
    */
   private static final RustBuffer.ByValue cancelSync$lambda$2(long future, UniffiRustCallStatus status) {
      return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
   }

   /**
    * Free step for the cancel future.
    */
   private static final Unit cancelSync$lambda$3(long future) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
      return Unit.INSTANCE;
   }

   /**
    * Decodes the cancel result into a SyncTaskSnapshot.
    */
   private static final SyncTaskSnapshot cancelSync$lambda$4(RustBuffer.ByValue value) {
      return (SyncTaskSnapshot)FfiConverterTypeSyncTaskSnapshot.INSTANCE.lift(value);
   }

   @Override
   public Object listSyncTasks(String profileId, String cursor, List<? extends SyncTaskStatus> statusFilter, Continuation $completion) {
      return listSyncTasks$suspendImpl(this, profileId, cursor, statusFilter, $completion);
   }

   /**
    * Follows the same pattern, but its result is a list rather than one snapshot.
    */
   public static Object listSyncTasks$suspendImpl(SyncManager manager, String profileId, String cursor, List<? extends SyncTaskStatus> statusFilter, Continuation $completion) {
      while(true) {
         long c = manager.callCounter.get();
         if (c == 0L) {
            ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
            throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
         }

         if (c == 9223372036854775807L) {
            ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
            return null;
         }

         if (manager.callCounter.compareAndSet(c, c + 1L)) {
            long future;
            try {
               long h = manager.uniffiCloneHandle();
               // cursor is lowered as a plain string and statusFilter as a sequence of
               // SyncTaskStatus values.
               future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_syncmanager_list_sync_tasks(h, FfiConverterString.INSTANCE.lower(profileId), FfiConverterString.INSTANCE.lower(cursor), FfiConverterSequenceTypeSyncTaskStatus.INSTANCE.lower(statusFilter));
            } finally {
               if (manager.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = manager.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }

            }

            // The first three lambdas match the other methods, and only the lift step differs.
            return Uniffi_lormetroKt.uniffiRustCallAsync(future, SyncManager::listSyncTasks$lambda$1, SyncManager::listSyncTasks$lambda$2, SyncManager::listSyncTasks$lambda$3, SyncManager::listSyncTasks$lambda$4, LormetroException.ErrorHandler, $completion);
         }
      }
   }

   /**
    * Poll step for the list future.
    */
   private static final Unit listSyncTasks$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for the list future.
    */
   private static final RustBuffer.ByValue listSyncTasks$lambda$2(long future, UniffiRustCallStatus status) {
      return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
   }

   /**
    * Free step for the list future.
    */
   private static final Unit listSyncTasks$lambda$3(long future) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
      return Unit.INSTANCE;
   }

   /**
    * Lifts a sequence of SyncTaskSnapshot values into a List instead of a single snapshot.
    */
   private static final List listSyncTasks$lambda$4(RustBuffer.ByValue value) {
      return (List)FfiConverterSequenceTypeSyncTaskSnapshot.INSTANCE.lift(value);
   }

   @Override
   public Object supportedModes(Continuation $completion) {
      return supportedModes$suspendImpl(this, $completion);
   }

   /**
    * Takes no input beyond the manager itself.
    */
   public static Object supportedModes$suspendImpl(SyncManager manager, Continuation $completion) {
      while(true) {
         long c = manager.callCounter.get();
         if (c == 0L) {
            ErrorLog.fail(StringFormatter.concat(manager, " object has already been destroyed"));
            throw new IllegalStateException(StringFormatter.concat(manager, " object has already been destroyed"));
         }

         if (c == 9223372036854775807L) {
            ErrorLog.fail(StringFormatter.concat(manager, " call counter would overflow"));
            return null;
         }

         if (manager.callCounter.compareAndSet(c, c + 1L)) {
            long future;
            try {
               long h = manager.uniffiCloneHandle();
               // The only native method here that receives nothing besides the cloned handle.
               future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_syncmanager_supported_modes(h);
            } finally {
               if (manager.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = manager.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }

            }

            return Uniffi_lormetroKt.uniffiRustCallAsync(future, SyncManager::supportedModes$lambda$1, SyncManager::supportedModes$lambda$2, SyncManager::supportedModes$lambda$3, SyncManager::supportedModes$lambda$4, LormetroException.ErrorHandler, $completion);
         }
      }
   }

   /**
    * Poll step for the modes future.
    */
   private static final Unit supportedModes$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for the modes future.
    */
   private static final RustBuffer.ByValue supportedModes$lambda$2(long future, UniffiRustCallStatus status) {
      return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
   }

   /**
    * Free step for the modes future.
    */
   private static final Unit supportedModes$lambda$3(long future) {
      UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
      return Unit.INSTANCE;
   }

   /**
    * Decodes a sequence of SyncMode values into a List.
    */
   private static final List supportedModes$lambda$4(RustBuffer.ByValue value) {
      return (List)FfiConverterSequenceTypeSyncMode.INSTANCE.lift(value);
   }

   /**
    * The withHandle argument only selects this overload and is not stored.
    */
   public SyncManager(UniffiWithHandle withHandle, long handle) {
      this.wasDestroyed = new AtomicBoolean(false);
      this.callCounter = new AtomicLong(1L);
      this.handle = handle;
      // Registers this object with the library's cleaner, paired with an action that holds only
      // the same handle value; the returned Cleanable is what destroy and every release path call
      // clean on once the counter hits zero.
      this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
   }

   /**
    * For objects with no native side: handle 0 and no cleanable, so reaching zero on the counter
    * frees nothing.
    */
   public SyncManager(NoHandle noHandle) {
      this.wasDestroyed = new AtomicBoolean(false);
      this.callCounter = new AtomicLong(1L);
      this.handle = 0L;
      this.cleanable = null;
   }

   /**
    * Has no members; both constructors only build the empty instance stored in the static
    * Companion field.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * The marker parameter is not used, and the call only forwards to the private constructor.
       */
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   /**
    * Keeps only the long handle and no reference to the SyncManager, so holding the action does
    * not keep the wrapper reachable.
    */
   public static final class UniffiCleanAction implements Runnable {
      private final long handle;

      public UniffiCleanAction(long handle) {
         this.handle = handle;
      }

      @Override
      public void run() {
         // A zero handle is skipped, so running the action for a handle-less value makes no native
         // call.
         if (this.handle != 0L) {
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffi_out_err = new UniffiRustCallStatus();
            // Frees the native object through the original handle, not a clone, and the status is
            // checked with the null-status handler.
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_syncmanager(this.handle, uniffi_out_err);
            Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, uniffi_out_err);
         }

      }
   }
}
