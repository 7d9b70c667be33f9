/*
 * Wraps a native smart-playlist object behind a long handle and exposes its saved-playlist,
 * definition and preview operations. Each operation raises callCounter with a compare-and-set
 * loop, passes a freshly cloned handle and lowered arguments to UniffiLib, checks the call status,
 * releases the counter in finally, then lifts the returned buffer through a converter. The counter
 * starts at 1 for the object's own reference, which destroy or close drops once. Whichever release
 * reaches zero calls cleanable.clean(). After that each operation logs and throws
 * IllegalStateException, while a saturated counter makes it log and return early.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class SmartPlaylistManager implements Disposable, AutoCloseable, SmartPlaylistManagerInterface {
   /**
    * Flipped by the first destroy or close only, so the initial reference is dropped once however
    * often either is called.
    */
   private final AtomicBoolean wasDestroyed;
   /**
    * Holds 1 for the object's own reference plus one per call in flight; 0 means that reference is
    * gone and the last call has ended, and Long.MAX_VALUE counts as full.
    */
   private final AtomicLong callCounter;
   /**
    * Zero only for instances built from NoHandle; operations never pass this value to native
    * calls, only clones of it.
    */
   private final long handle;
   /**
    * Null for NoHandle instances, which is why every release checks it before calling clean().
    */
   private final UniffiCleaner.Cleanable cleanable;
   public static final SmartPlaylistManager.Companion Companion = new SmartPlaylistManager.Companion((DefaultConstructorMarker)null);
   public static final int $stable = 8;

   /**
    * The registered clean action captures only the handle value, not this manager.
    */
   public SmartPlaylistManager(UniffiWithHandle withHandle, long handle) {
      this.wasDestroyed = new AtomicBoolean(false);
      this.callCounter = new AtomicLong(1L);
      this.handle = handle;
      this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new SmartPlaylistManager.UniffiCleanAction(handle));
   }

   /**
    * Runs block with a fresh cloned handle while a call reference is held. If the object is
    * destroyed, it logs and throws IllegalStateException. If the counter is saturated, it logs and
    * returns null instead of throwing.
    */
   public final <R> R callWithHandle$app(Function1 block) {
      long count;
      // compareAndSet fails if another thread changed the count since get, so the loop rereads and
      // rechecks before taking a reference.
      do {
         count = this.callCounter.get();
         // Zero means destroy() dropped the last reference and the count already hit zero once, so
         // no new call may start.
         if (count == 0L) {
            ErrorLog.allowBackgroundRecovery(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
         }

         // One more increment would overflow to a negative count, so the call is refused instead.
         if (count == Long.MAX_VALUE) {
            ErrorLog.allowBackgroundRecovery(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return null;
         }
      } while(!this.callCounter.compareAndSet(count, 1L + count));

      try {
         // The block receives a clone, not the stored handle; the cast to R is unchecked.
         return (R)block.invoke(this.uniffiCloneHandle());
      } finally {
         // Releases this call's reference, and this may be the last holder: count 1, call raises
         // it to 2, destroy drops it to 1, this decrement reaches 0 and clean() runs here.
         if (this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
               cleanable.clean();
            }
         }
      }
   }

   public final long getHandle() {
      return this.handle;
   }

   public final UniffiCleaner.Cleanable getCleanable() {
      return this.cleanable;
   }

   @Override
   public List<SavedSmartPlaylistSummary> listSavedPlaylists(SmartPlaylistScope scope) {
      FfiConverterSequenceTypeSavedSmartPlaylistSummary summary = FfiConverterSequenceTypeSavedSmartPlaylistSummary.INSTANCE;
      // Same acquire loop as callWithHandle, inlined: only a count of zero breaks out, leading to
      // the destroyed exception after the loop.
      while(true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            ErrorLog.allowBackgroundRecovery(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return null;
         }

         if (this.callCounter.compareAndSet(count, 1L + count)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               LormetroException.ErrorHandler handler = LormetroException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // The scope is lowered into a buffer, and status collects any error the native side
               // reports.
               value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_smartplaylistmanager_list_saved_playlists(clonedHandle,
                       ((FfiConverterRustBuffer)FfiConverterTypeSmartPlaylistScope.INSTANCE).lower((Object)scope), status);
               // Runs inside try, so an exception from the status check still releases the
               // reference in finally.
               Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            // Lifted after the reference is released, because lift takes only the returned buffer
            // and not the handle.
            return (List)((FfiConverterRustBuffer)summary).lift(value);
         }
      }

      // Reached only through the break on a zero count; a lost compareAndSet loops again instead.
      ErrorLog.allowBackgroundRecovery(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
   }

   @Override
   public SavedSmartPlaylistDetail getSavedPlaylist(String scopeKey) {
      // Optional converter, so the lifted detail can be null. Callers cannot tell that null from
      // the one returned on a saturated object.
      FfiConverterOptionalTypeSavedSmartPlaylistDetail detail = FfiConverterOptionalTypeSavedSmartPlaylistDetail.INSTANCE;
      while(true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            ErrorLog.allowBackgroundRecovery(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return null;
         }

         if (this.callCounter.compareAndSet(count, 1L + count)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               LormetroException.ErrorHandler handler = LormetroException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // scopeKey crosses as a lowered string; the returned buffer is decoded by the
               // optional converter.
               value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_smartplaylistmanager_get_saved_playlist(clonedHandle,
                       FfiConverterString.INSTANCE.lower(scopeKey), status);
               Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            return (SavedSmartPlaylistDetail)((FfiConverterRustBuffer)detail).lift(value);
         }
      }

      ErrorLog.allowBackgroundRecovery(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
   }

   @Override
   public SavedSmartPlaylistDetail createSavedPlaylist(CreateSmartPlaylistInput input) {
      // Plain type converter here, where getSavedPlaylist uses the optional one.
      FfiConverterTypeSavedSmartPlaylistDetail detail = FfiConverterTypeSavedSmartPlaylistDetail.INSTANCE;
      while(true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            ErrorLog.allowBackgroundRecovery(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return null;
         }

         if (this.callCounter.compareAndSet(count, 1L + count)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               LormetroException.ErrorHandler handler = LormetroException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // The input is lowered with its own converter; the returned buffer is lifted as a
               // detail once the reference is released.
               value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_smartplaylistmanager_create_saved_playlist(clonedHandle,
                       ((FfiConverterRustBuffer)FfiConverterTypeCreateSmartPlaylistInput.INSTANCE).lower((Object)input), status);
               Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            return (SavedSmartPlaylistDetail)((FfiConverterRustBuffer)detail).lift(value);
         }
      }

      ErrorLog.allowBackgroundRecovery(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
   }

   @Override
   public SavedSmartPlaylistDetail updateSavedPlaylist(UpdateSmartPlaylistInput input) {
      // Same flow as createSavedPlaylist; only the lowered input type and the native function
      // differ.
      FfiConverterTypeSavedSmartPlaylistDetail detail = FfiConverterTypeSavedSmartPlaylistDetail.INSTANCE;
      while(true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            ErrorLog.allowBackgroundRecovery(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return null;
         }

         if (this.callCounter.compareAndSet(count, 1L + count)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               LormetroException.ErrorHandler handler = LormetroException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_smartplaylistmanager_update_saved_playlist(clonedHandle,
                       ((FfiConverterRustBuffer)FfiConverterTypeUpdateSmartPlaylistInput.INSTANCE).lower((Object)input), status);
               Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            return (SavedSmartPlaylistDetail)((FfiConverterRustBuffer)detail).lift(value);
         }
      }

      ErrorLog.allowBackgroundRecovery(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
   }

   @Override
   public SmartPlaylistDefinition parseDefinition(String jsonText) {
      FfiConverterTypeSmartPlaylistDefinition definition = FfiConverterTypeSmartPlaylistDefinition.INSTANCE;
      while(true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            ErrorLog.allowBackgroundRecovery(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return null;
         }

         if (this.callCounter.compareAndSet(count, 1L + count)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               LormetroException.ErrorHandler handler = LormetroException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // The JSON text is passed as a plain string with no parsing on the Java side, and
               // the returned buffer is lifted as a definition.
               value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_smartplaylistmanager_parse_definition(clonedHandle,
                       FfiConverterString.INSTANCE.lower(jsonText), status);
               Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            return (SmartPlaylistDefinition)((FfiConverterRustBuffer)definition).lift(value);
         }
      }

      ErrorLog.allowBackgroundRecovery(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
   }

   /**
    * Success is signalled only by returning. A saturated object also just logs and
    * returns, with no exception.
    */
   @Override
   public void validateDefinition(SmartPlaylistDefinition definition) {
      while(true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            ErrorLog.allowBackgroundRecovery(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return;
         }

         if (this.callCounter.compareAndSet(count, 1L + count)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               LormetroException.ErrorHandler handler = LormetroException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // There is no return value to lift, so the status check is the whole outcome of the
               // call.
               UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_smartplaylistmanager_validate_definition(clonedHandle,
                       ((FfiConverterRustBuffer)FfiConverterTypeSmartPlaylistDefinition.INSTANCE).lower((Object)definition), status);
               Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            // Leaves after one native call; the loop repeats only when compareAndSet loses a race.
            return;
         }
      }

      ErrorLog.allowBackgroundRecovery(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
   }

   @Override
   public Object preview(SmartPlaylistDefinition definition, Continuation continuation) {
      // Delegates to the static implementation, passing this as the manager.
      return preview$suspendImpl(this, definition, continuation);
   }

   /**
    * Holds a call reference only while the native future is created. Polling, completion and
    * freeing of that future happen afterwards with no reference held, so a destroy() during the
    * await is not delayed by this call.
    */
   public static Object preview$suspendImpl(SmartPlaylistManager manager, SmartPlaylistDefinition definition, Continuation continuation) {
      while(true) {
         long count = manager.callCounter.get();
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            ErrorLog.allowBackgroundRecovery(manager.getClass().getSimpleName().concat(" call counter would overflow"));
            // Returns null in place of a result or suspension marker, with no exception.
            return null;
         }

         if (manager.callCounter.compareAndSet(count, 1L + count)) {
            long future;
            try {
               long clonedHandle = manager.uniffiCloneHandle();
               // This starting call takes no status argument; LormetroException.ErrorHandler is
               // passed to uniffiRustCallAsync instead.
               future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_smartplaylistmanager_preview(clonedHandle,
                       ((FfiConverterRustBuffer)FfiConverterTypeSmartPlaylistDefinition.INSTANCE).lower((Object)definition));
            } finally {
               if (manager.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = manager.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            // Drives the future with the rust-buffer poll, complete and free functions, then lifts
            // the final buffer as a list of preview items.
            return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                    (futureHandle, callback, callbackData) -> {
                       UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(futureHandle, callback, callbackData);
                       return Unit.INSTANCE;
                    },
                    (futureHandle, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(futureHandle, status),
                    futureHandle -> {
                       UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(futureHandle);
                       return Unit.INSTANCE;
                    },
                    buffer -> (List)((FfiConverterRustBuffer)FfiConverterSequenceTypeSmartPlaylistPreviewItem.INSTANCE).lift(buffer),
                    LormetroException.ErrorHandler, continuation);
         }
      }

      ErrorLog.allowBackgroundRecovery(manager.getClass().getSimpleName().concat(" object has already been destroyed"));
      throw new IllegalStateException(manager.getClass().getSimpleName().concat(" object has already been destroyed"));
   }

   @Override
   public void destroy() {
      // Only the call that flips wasDestroyed drops the initial reference; with calls in flight
      // the count stays above zero, and the last finally calls clean().
      if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
         UniffiCleaner.Cleanable cleanable = this.cleanable;
         if (cleanable != null) {
            cleanable.clean();
         }
      }

   }

   /**
    * Synchronized, though destroy() already drops the reference at most once through wasDestroyed.
    */
   @Override
   public synchronized void close() {
      this.destroy();
   }

   /**
    * Asks the native library for a new handle to the same object; the counter is not checked here,
    * and each caller in this class takes a reference first.
    */
   public final long uniffiCloneHandle() {
      try {
         // A NoHandle instance has no native object to clone.
         if (this.handle == 0L) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
         }

         UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
         UniffiRustCallStatus status = new UniffiRustCallStatus();
         long clonedHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_smartplaylistmanager(this.handle, status);
         // Uses the null-status handler, unlike the operations, which pass LormetroException's
         // handler.
         Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
         return clonedHandle;
      } catch (Throwable thrown) {
         // Any throwable, including the InternalException above, is rethrown unchanged.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * No native object: handle 0 and no cleanable, so a zero count calls nothing, and any operation
    * throws InternalException from uniffiCloneHandle after taking its reference.
    */
   public SmartPlaylistManager(NoHandle noHandle) {
      this.wasDestroyed = new AtomicBoolean(false);
      this.callCounter = new AtomicLong(1L);
      this.handle = 0L;
      this.cleanable = null;
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /**
    * Kotlin companion holder; the marker constructor lets the static field build it past the
    * private constructor.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   /**
    * Frees one native handle; it stores only the long, so holding the action does not keep the
    * manager reachable.
    */
   public static final class UniffiCleanAction implements Runnable {
      private final long handle;

      public UniffiCleanAction(long handle) {
         this.handle = handle;
      }

      @Override
      public void run() {
         // A zero handle has nothing to free.
         if (this.handle == 0L) {
            return;
         }

         UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
         UniffiRustCallStatus status = new UniffiRustCallStatus();
         // Checked with the null-status handler, as uniffiCloneHandle does.
         UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_smartplaylistmanager(this.handle, status);
         Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
      }
   }
}
