/*
 * Wraps a native log-ingress object, reached through a long handle, and forwards four operations
 * across the FFI: querying persisted logs, emitting a batch, emitting one record and reading the
 * client minimum level. Each operation first raises callCounter, then passes a freshly cloned
 * handle to the native function, and lowers it again in a finally block. destroy drops the
 * counter's base reference, so the native object is freed through the cleanable only when the last
 * in-flight call ends. Arguments and results move through converter singletons as RustBuffers.
 * Call status is checked after every native call.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;

public class LogIngress implements Disposable, AutoCloseable, LogIngressInterface {
   /**
    * Native handle. It is 0 for NoHandle instances, which uniffiCloneHandle rejects with
    * InternalException.
    */
   private final long handle;
   /**
    * Null for NoHandle instances. Otherwise it holds the cleanup action registered with the shared
    * cleaner.
    */
   private final UniffiCleaner.Cleanable cleanable;
   /**
    * Lets destroy release the base reference at most once, even when destroy or close is called
    * repeatedly or concurrently.
    */
   private final AtomicBoolean wasDestroyed;
   /**
    * Starts at 1 for the object's own reference, and each in-flight call adds one. For example,
    * with one call running the value is 2; destroy lowers it to 1, and when the call finishes it
    * reaches 0 and that call runs the cleanup.
    */
   private final AtomicLong callCounter;
   public static final int $stable;
   public static final LogIngress.Companion Companion = new LogIngress.Companion((DefaultConstructorMarker)null);

   public final long getHandle() {
      return this.handle;
   }

   public final UniffiCleaner.Cleanable getCleanable() {
      return this.cleanable;
   }

   /**
    * Creates an instance with no native object and no cleanable. Operations still pass the counter
    * check, but then fail when cloning the handle.
    */
   public LogIngress(NoHandle noHandle) {
      super();
      this.wasDestroyed = new AtomicBoolean(false);
      this.callCounter = new AtomicLong(1L);
      this.handle = 0L;
      this.cleanable = null;
   }

   /**
    * Takes ownership of pointer. The cleanup action captures only the pointer, not this wrapper,
    * so the registration does not keep the wrapper reachable.
    */
   public LogIngress(UniffiWithHandle withHandle, long pointer) {
      super();
      this.wasDestroyed = new AtomicBoolean(false);
      this.callCounter = new AtomicLong(1L);
      this.handle = pointer;
      UniffiCleaner cleaner = UniffiLib.INSTANCE.getCLEANER$app();
      this.cleanable = cleaner.register(this, new LogIngress.UniffiCleanAction(pointer));
   }

   /**
    * Runs block with a cloned handle while holding a call reference. Throws IllegalStateException
    * without running block if the object is destroyed; returns null without running it if the
    * counter is saturated.
    */
   @SuppressWarnings("unchecked")
   public final <R> R callWithHandle$app(Function1 block) {
      // Compare-and-set loop that adds one to the counter only if it is neither 0 nor saturated.
      // It retries when another thread changed the value between the read and the set.
      long c;
      do {
         c = this.callCounter.get();
         if (c == 0L) {
            ErrorLog.error(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
         }

         // Saturated counter: the call is skipped and null is returned without running block.
         if (c == Long.MAX_VALUE) {
            ErrorLog.error(this.getClass().getSimpleName() + " call counter would overflow");
            return null;
         }
      } while(!this.callCounter.compareAndSet(c, 1L + c));

      R result;
      try {
         // block receives a clone from uniffiCloneHandle, not the stored handle itself.
         result = (R) block.invoke(this.uniffiCloneHandle());
      } finally {
         // Runs even if block throws. If destroy already ran, the call that brings the counter to
         // 0 frees the native object.
         if (this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable current;
            if ((current = this.cleanable) != null) {
               current.clean();
            }
         }

      }

      return result;
   }

   /**
    * Asks the native side for a clone of the handle. A failed status is raised through the
    * null-status handler, and the handle value 0 is refused before any native call.
    */
   public final long uniffiCloneHandle() {
      try {
         if (this.handle == 0L) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
         }
         UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
         UniffiRustCallStatus status = new UniffiRustCallStatus();
         long clonedHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_logingress(this.handle, status);
         Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
         return clonedHandle;
      } catch (Throwable thrown) {
         // Lets any throwable, including checked ones, propagate unchanged from a method that
         // declares none.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without having to declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public void destroy() {
      // Only the first destroy flips the flag and drops the base reference. If calls are still
      // running, the last one to finish performs the clean instead.
      if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
         UniffiCleaner.Cleanable current;
         if ((current = this.cleanable) != null) {
            current.clean();
         }
      }

   }

   @Override
   public synchronized void close() {
      // Delegates to destroy, so try-with-resources releases the native object.
      this.destroy();
   }

   @Override
   public ClientPersistedLogPage queryPersistedLogs(ClientLogQueryRequest request) {
      FfiConverterTypeClientPersistedLogPage pageConverter = FfiConverterTypeClientPersistedLogPage.INSTANCE;
      long count;
      do {
         count = this.callCounter.get();
         if (count == 0L) {
            ErrorLog.error(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
         }

         // When saturated, returns null without reaching the native side.
         if (count == Long.MAX_VALUE) {
            ErrorLog.error(this.getClass().getSimpleName() + " call counter would overflow");
            return null;
         }
      } while(!this.callCounter.compareAndSet(count, 1L + count));

      RustBuffer.ByValue buffer;
      try {
         FfiConverterTypeClientLogQueryRequest requestConverter = FfiConverterTypeClientLogQueryRequest.INSTANCE;
         long clonedHandle = this.uniffiCloneHandle();
         LormetroException.ErrorHandler handler = LormetroException.ErrorHandler;
         UniffiRustCallStatus status = new UniffiRustCallStatus();
         // The request is lowered into a RustBuffer and sent together with a cloned handle.
         buffer = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_logingress_query_persisted_logs(clonedHandle, ((FfiConverterRustBuffer)requestConverter).lower((Object)request), status);
         // A failing status is turned into an exception through LormetroException.ErrorHandler.
         // The finally block still releases the call reference.
         Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
      } finally {
         if (this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable current;
            if ((current = this.cleanable) != null) {
               current.clean();
            }
         }

      }

      // Lifting happens after the call reference is released, and works only on the returned
      // buffer.
      return (ClientPersistedLogPage)((FfiConverterRustBuffer)pageConverter).lift(buffer);
   }

   @Override
   public int emitBatch_OGnWXxg(List<ClientLogRecord> records) {
      FfiConverterUInt uintConverter = FfiConverterUInt.INSTANCE;
      long count;
      do {
         count = this.callCounter.get();
         if (count == 0L) {
            ErrorLog.error(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
         }

         // When saturated, returns 0 without calling the native side, so the caller cannot tell
         // this apart from a real result of 0.
         if (count == Long.MAX_VALUE) {
            ErrorLog.error(this.getClass().getSimpleName() + " call counter would overflow");
            return 0;
         }
      } while(!this.callCounter.compareAndSet(count, 1L + count));

      int emitted;
      try {
         FfiConverterSequenceTypeClientLogRecord recordsConverter = FfiConverterSequenceTypeClientLogRecord.INSTANCE;
         long clonedHandle = this.uniffiCloneHandle();
         LormetroException.ErrorHandler handler = LormetroException.ErrorHandler;
         UniffiRustCallStatus status = new UniffiRustCallStatus();
         // The list of records is lowered into one RustBuffer. The native call returns the count
         // as a raw int.
         emitted = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_logingress_emit_batch(clonedHandle, ((FfiConverterRustBuffer)recordsConverter).lower((Object)records), status);
         Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
      } finally {
         if (this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable current;
            if ((current = this.cleanable) != null) {
               current.clean();
            }
         }

      }

      // The raw int is passed through FfiConverterUInt.lift_OGnWXxg before being returned.
      return uintConverter.lift_OGnWXxg(emitted);
   }

   @Override
   public void emitOne(ClientLogRecord record) {
      long count;
      do {
         count = this.callCounter.get();
         if (count == 0L) {
            ErrorLog.error(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
         }

         // When saturated, returns without emitting anything and without throwing.
         if (count == Long.MAX_VALUE) {
            ErrorLog.error(this.getClass().getSimpleName() + " call counter would overflow");
            return;
         }
      } while(!this.callCounter.compareAndSet(count, 1L + count));

      try {
         FfiConverterTypeClientLogRecord recordConverter = FfiConverterTypeClientLogRecord.INSTANCE;
         long clonedHandle = this.uniffiCloneHandle();
         LormetroException.ErrorHandler handler = LormetroException.ErrorHandler;
         UniffiRustCallStatus status = new UniffiRustCallStatus();
         // The single record is lowered and sent. There is no return value to lift, so only the
         // status check can report failure.
         UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_logingress_emit_one(clonedHandle, ((FfiConverterRustBuffer)recordConverter).lower((Object)record), status);
         Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
      } finally {
         if (this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable current;
            if ((current = this.cleanable) != null) {
               current.clean();
            }
         }

      }

   }

   @Override
   public ClientLogLevel getClientMinLevel() {
      FfiConverterTypeClientLogLevel levelConverter = FfiConverterTypeClientLogLevel.INSTANCE;
      long count;
      do {
         count = this.callCounter.get();
         if (count == 0L) {
            ErrorLog.error(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
         }

         if (count == Long.MAX_VALUE) {
            ErrorLog.error(this.getClass().getSimpleName() + " call counter would overflow");
            return null;
         }
      } while(!this.callCounter.compareAndSet(count, 1L + count));

      RustBuffer.ByValue buffer;
      try {
         long clonedHandle = this.uniffiCloneHandle();
         // Uses the null-status handler rather than LormetroException, so no domain error is
         // mapped for this read.
         UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
         UniffiRustCallStatus status = new UniffiRustCallStatus();
         buffer = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_logingress_get_client_min_level(clonedHandle, status);
         Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
      } finally {
         if (this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable current;
            if ((current = this.cleanable) != null) {
               current.clean();
            }
         }

      }

      // The returned buffer is lifted into a ClientLogLevel through the level converter.
      return (ClientLogLevel)((FfiConverterRustBuffer)levelConverter).lift(buffer);
   }

   static {
      $stable = 8;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Cleanup action run by the cleaner. It holds only the raw handle, so it can run after the
    * wrapper is gone.
    */
   public static final class UniffiCleanAction implements Runnable {
      private final long handle;

      public UniffiCleanAction(long handle) {
         super();
         this.handle = handle;
      }

      @Override
      public void run() {
         // Handle 0 means there is no native object, so nothing is freed.
         if (this.handle != 0L) {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_logingress(this.handle, status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
         }
      }
   }
}
