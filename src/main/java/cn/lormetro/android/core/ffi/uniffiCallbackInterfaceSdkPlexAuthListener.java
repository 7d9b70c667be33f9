/*
 * Gives native code a table of six Java callbacks through which it drives an SdkPlexAuthListener.
 * The table is built once in the static initializer and can be replaced through setVtable$app.
 * register$app passes the library whatever table is current, so any replacement has to come before
 * registration. Every entry gets a long handle and resolves it through the handle map held by
 * FfiConverterTypeSdkPlexAuthListener, which is the state these callbacks share: clone adds a
 * mapping, free removes one, and the four listener entries look one up. The listener entries
 * convert native buffers and longs into Java values, call the listener, and report any Exception
 * through the call-status structure instead of letting it escape.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;

public final class uniffiCallbackInterfaceSdkPlexAuthListener {
   public static final uniffiCallbackInterfaceSdkPlexAuthListener INSTANCE = new uniffiCallbackInterfaceSdkPlexAuthListener();
   /**
    * Set by the static block, read by getVtable$app and register$app, and replaced by
    * setVtable$app.
    */
   private static UniffiVTableCallbackInterfaceSdkPlexAuthListener.UniffiByValue vtable;
   public static final int $stable = 8;

   private uniffiCallbackInterfaceSdkPlexAuthListener() {
   }

   public final UniffiVTableCallbackInterfaceSdkPlexAuthListener.UniffiByValue getVtable$app() {
      return vtable;
   }

   /**
    * Passes the table held at call time, so the library receives the one last given to
    * setVtable$app.
    */
   public final void register$app(UniffiLib lib) {
      lib.uniffi_lormetro_ffi_fn_init_callback_vtable_sdkplexauthlistener(vtable);
   }

   public final void setVtable$app(UniffiVTableCallbackInterfaceSdkPlexAuthListener.UniffiByValue vtable) {
      uniffiCallbackInterfaceSdkPlexAuthListener.vtable = vtable;
   }

   static {
      // The two lifecycle entries come first, then the listener entries in the order their
      // interfaces are numbered: onAuthSuccess is Method0, onAuthFailed Method1, onAuthExpired
      // Method2 and onPollingProgress Method3.
      vtable = new UniffiVTableCallbackInterfaceSdkPlexAuthListener.UniffiByValue(
              uniffiFree.INSTANCE,
              uniffiClone.INSTANCE,
              onAuthSuccess.INSTANCE,
              onAuthFailed.INSTANCE,
              onAuthExpired.INSTANCE,
              onPollingProgress.INSTANCE);
   }

   /**
    * Listener entry that takes no arguments; the future-callback pointer is accepted but not read.
    */
   public static final class onAuthExpired
           implements UniffiCallbackInterfaceSdkPlexAuthListenerMethod2 {
      public static final int $stable = 0;
      public static final onAuthExpired INSTANCE = new onAuthExpired();

      @Override
      public void callback(long uniffiHandle, Pointer uniffiFutureCallback, UniffiRustCallStatus uniffiCallStatus) {
         // Turns the handle that native code holds into the Java listener stored in the shared
         // handle map.
         SdkPlexAuthListener uniffiObj = FfiConverterTypeSdkPlexAuthListener.INSTANCE
                 .getHandleMap$app().get(uniffiHandle);

         try {
            uniffiObj.onAuthExpired();
         } catch (Exception exception) {
            // Only Exception is caught, so an Error thrown by the listener leaves this method. The
            // stack trace becomes the reported message, and it falls back to an empty string if
            // building it throws anything.
            String message;
            try {
               message = ExceptionsKt.stackTraceToString(exception);
            } catch (Throwable formatError) {
               message = "";
            }

            // The failure is written into the status object the native caller passed in; on
            // success the status is left as it came.
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
         }
      }

      private onAuthExpired() {
      }
   }

   /**
    * The error buffer is lifted to a String inside the try, so a failed conversion is reported the
    * same way as a listener failure.
    */
   public static final class onAuthFailed
           implements UniffiCallbackInterfaceSdkPlexAuthListenerMethod1 {
      public static final int $stable = 0;
      public static final onAuthFailed INSTANCE = new onAuthFailed();

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue error, Pointer uniffiFutureCallback, UniffiRustCallStatus uniffiCallStatus) {
         SdkPlexAuthListener uniffiObj = FfiConverterTypeSdkPlexAuthListener.INSTANCE
                 .getHandleMap$app().get(uniffiHandle);

         try {
            uniffiObj.onAuthFailed(FfiConverterString.INSTANCE.lift(error));
         } catch (Exception exception) {
            String message;
            try {
               message = ExceptionsKt.stackTraceToString(exception);
            } catch (Throwable formatError) {
               message = "";
            }

            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
         }
      }

      private onAuthFailed() {
      }
   }

   /**
    * Token and username are lifted as required strings, while thumbUrl goes through the
    * optional-string converter and can reach the listener as null.
    */
   public static final class onAuthSuccess
           implements UniffiCallbackInterfaceSdkPlexAuthListenerMethod0 {
      public static final int $stable = 0;
      public static final onAuthSuccess INSTANCE = new onAuthSuccess();

      @Override
      public void callback(
              long uniffiHandle,
              RustBuffer.ByValue accessToken,
              RustBuffer.ByValue username,
              RustBuffer.ByValue thumbUrl,
              Pointer uniffiFutureCallback,
              UniffiRustCallStatus uniffiCallStatus
      ) {
         SdkPlexAuthListener uniffiObj = FfiConverterTypeSdkPlexAuthListener.INSTANCE
                 .getHandleMap$app().get(uniffiHandle);

         try {
            uniffiObj.onAuthSuccess(
                    FfiConverterString.INSTANCE.lift(accessToken),
                    FfiConverterString.INSTANCE.lift(username),
                    (String) FfiConverterOptionalString.INSTANCE.lift(thumbUrl));
         } catch (Exception exception) {
            String message;
            try {
               message = ExceptionsKt.stackTraceToString(exception);
            } catch (Throwable formatError) {
               message = "";
            }

            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
         }
      }

      private onAuthSuccess() {
      }
   }

   /**
    * Both counts arrive as raw longs and pass through FfiConverterLong.lift before the listener
    * sees them.
    */
   public static final class onPollingProgress
           implements UniffiCallbackInterfaceSdkPlexAuthListenerMethod3 {
      public static final int $stable = 0;
      public static final onPollingProgress INSTANCE = new onPollingProgress();

      @Override
      public void callback(long uniffiHandle, long attemptCount, long maxAttempts, Pointer uniffiFutureCallback, UniffiRustCallStatus uniffiCallStatus) {
         SdkPlexAuthListener uniffiObj = FfiConverterTypeSdkPlexAuthListener.INSTANCE
                 .getHandleMap$app().get(uniffiHandle);

         try {
            uniffiObj.onPollingProgress(
                    FfiConverterLong.INSTANCE.lift(attemptCount),
                    FfiConverterLong.INSTANCE.lift(maxAttempts));
         } catch (Exception exception) {
            String message;
            try {
               message = ExceptionsKt.stackTraceToString(exception);
            } catch (Throwable formatError) {
               message = "";
            }

            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
         }
      }

      private onPollingProgress() {
      }
   }

   public static final class uniffiClone implements UniffiCallbackInterfaceClone {
      public static final int $stable = 0;
      public static final uniffiClone INSTANCE = new uniffiClone();

      @Override
      public long callback(long handle) throws InternalException {
         // Returns the handle that the map's clone produces for the same entry, so the native side
         // holds a separate handle that free can later remove.
         return FfiConverterTypeSdkPlexAuthListener.INSTANCE.getHandleMap$app().clone(handle);
      }

      private uniffiClone() {
      }
   }

   public static final class uniffiFree implements UniffiCallbackInterfaceFree {
      public static final int $stable = 0;
      public static final uniffiFree INSTANCE = new uniffiFree();

      @Override
      public void callback(long handle) throws InternalException {
         // Drops this handle's map entry; the listener entries above look up their listener
         // through this map.
         FfiConverterTypeSdkPlexAuthListener.INSTANCE.getHandleMap$app().remove(handle);
      }

      private uniffiFree() {
      }
   }
}
