/*
 * Lets native code deliver server discovery events to an SdkDiscoveryEventListener through a table
 * of seven callbacks: free, clone and five event methods. Every callback resolves its long handle
 * through the handle map owned by FfiConverterTypeSdkDiscoveryEventListener, which is the registry
 * shared with that converter. Each event method follows the same path. It looks up the listener,
 * lifts its RustBuffer arguments with the matching converter and calls the listener method. Any
 * Exception from decoding or from the listener is reported back as status code 2, with the stack
 * trace lowered to a string. None of the event methods writes a return value.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;
import kotlin.Unit;

public final class uniffiCallbackInterfaceSdkDiscoveryEventListener {
  public static final uniffiCallbackInterfaceSdkDiscoveryEventListener INSTANCE = new uniffiCallbackInterfaceSdkDiscoveryEventListener();

  /**
   * Free and clone come first, then the event handlers in the order of their interface numbers:
   * Method0 onServerFound, Method1 onServerUpdated, Method2 onServerLost, Method3 onStateChanged,
   * Method4 onError.
   */
  private static UniffiVTableCallbackInterfaceSdkDiscoveryEventListener.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSdkDiscoveryEventListener.UniffiByValue(
      uniffiFree.INSTANCE, uniffiClone.INSTANCE, onServerFound.INSTANCE, onServerUpdated.INSTANCE, onServerLost.INSTANCE,
      onStateChanged.INSTANCE, onError.INSTANCE);

  public static final int $stable = 8;

  private uniffiCallbackInterfaceSdkDiscoveryEventListener() {}

  public final UniffiVTableCallbackInterfaceSdkDiscoveryEventListener.UniffiByValue getVtable$app() {
    return this.vtable;
  }

  /**
   * Passes the vtable held at this moment, so setVtable$app must run before this call for a
   * replacement table to be the one registered.
   */
  public final void register$app(UniffiLib lib) {
    lib.uniffi_lormetro_ffi_fn_init_callback_vtable_sdkdiscoveryeventlistener(vtable);
  }

  public final void setVtable$app(UniffiVTableCallbackInterfaceSdkDiscoveryEventListener.UniffiByValue value) {
    vtable = value;
  }

  public static final class uniffiClone implements UniffiCallbackInterfaceClone {
    public static final int $stable = 0;
    public static final uniffiClone INSTANCE = new uniffiClone();

    private uniffiClone() {}

    @Override
    public long callback(long handle) throws InternalException {
      // Asks the shared handle map for another handle to the same listener entry and returns it to
      // native code.
      return FfiConverterTypeSdkDiscoveryEventListener.INSTANCE.getHandleMap$app().clone(handle);
    }
  }

  public static final class uniffiFree implements UniffiCallbackInterfaceFree {
    public static final int $stable = 0;
    public static final uniffiFree INSTANCE = new uniffiFree();

    private uniffiFree() {}

    @Override
    public void callback(long handle) throws InternalException {
      // Removes the handle's entry from the shared map used by every event callback in this class.
      FfiConverterTypeSdkDiscoveryEventListener.INSTANCE.getHandleMap$app().remove(handle);
    }
  }

  public static final class onError implements UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4 {
    public static final int $stable = 0;
    public static final onError INSTANCE = new onError();

    private onError() {}

    /**
     * The error detail arrives as a string buffer lifted with FfiConverterString, not as a
     * structured error type.
     */
    private static final Unit callback$lambda$0(SdkDiscoveryEventListener uniffiObj, RustBuffer.ByValue uniffiByValueArg) {
      uniffiObj.onError(FfiConverterString.INSTANCE.lift(uniffiByValueArg));
      return Unit.INSTANCE;
    }

    private static final Unit callback$lambda$1(Unit it) {
      return Unit.INSTANCE;
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue uniffiByValueArg, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
      // Resolved before the try, so a lookup failure is not reported through uniffiCallStatus.
      SdkDiscoveryEventListener uniffiObj = (SdkDiscoveryEventListener)FfiConverterTypeSdkDiscoveryEventListener.INSTANCE
          .getHandleMap$app()
          .get(uniffiHandle);
      try {
        // Only Exception is caught here; an Error thrown by the listener propagates out of this
        // callback.
        callback$lambda$1(callback$lambda$0(uniffiObj, uniffiByValueArg));
      } catch (Exception e) {
        // Unexpected error: report the stack trace back to the native side
        String errorVal;
        try {
          errorVal = ExceptionsKt.stackTraceToString(e);
        } catch (Throwable t) {
          // Falls back to an empty message when the stack trace cannot be rendered, so code 2
          // still carries a buffer.
          errorVal = "";
        }
        uniffiCallStatus.code = 2;
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorVal);
      }
    }
  }

  public static final class onStateChanged implements UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3 {
    public static final int $stable = 0;
    public static final onStateChanged INSTANCE = new onStateChanged();

    private onStateChanged() {}

    /**
     * Two buffers are lifted with one DiscoveryState converter, and their order is positional:
     * uniffiByValueArg0 becomes the first listener argument and uniffiByValueArg1 the second.
     */
    private static final Unit callback$lambda$0(SdkDiscoveryEventListener uniffiObj, RustBuffer.ByValue uniffiByValueArg0, RustBuffer.ByValue uniffiByValueArg1) {
      FfiConverterTypeDiscoveryState converter = FfiConverterTypeDiscoveryState.INSTANCE;
      // Java evaluates both lifts before the call, so if either buffer fails to decode the
      // listener is never invoked and the failure becomes code 2.
      uniffiObj.onStateChanged((DiscoveryState)((FfiConverterRustBuffer)converter).lift(uniffiByValueArg0),
          (DiscoveryState)((FfiConverterRustBuffer)converter).lift(uniffiByValueArg1));
      return Unit.INSTANCE;
    }

    private static final Unit callback$lambda$1(Unit it) {
      return Unit.INSTANCE;
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue uniffiByValueArg0, RustBuffer.ByValue uniffiByValueArg1, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
      SdkDiscoveryEventListener uniffiObj = (SdkDiscoveryEventListener)FfiConverterTypeSdkDiscoveryEventListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
      try {
        callback$lambda$1(callback$lambda$0(uniffiObj, uniffiByValueArg0, uniffiByValueArg1));
      } catch (Exception e) {
        String errorVal;
        try {
          errorVal = ExceptionsKt.stackTraceToString(e);
        } catch (Throwable t) {
          errorVal = "";
        }
        uniffiCallStatus.code = 2;
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorVal);
      }
    }
  }

  public static final class onServerFound implements UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0 {
    public static final int $stable = 0;
    public static final onServerFound INSTANCE = new onServerFound();

    private onServerFound() {}

    private static final Unit callback$lambda$0(SdkDiscoveryEventListener uniffiObj, RustBuffer.ByValue uniffiByValueArg) {
      // The buffer is decoded as a DiscoveredServer, the same converter that onServerUpdated uses.
      uniffiObj.onServerFound((DiscoveredServer)((FfiConverterRustBuffer)FfiConverterTypeDiscoveredServer.INSTANCE).lift(uniffiByValueArg));
      return Unit.INSTANCE;
    }

    private static final Unit callback$lambda$1(Unit it) {
      return Unit.INSTANCE;
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue uniffiByValueArg, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
      // The same handle-map lookup as every other event method, again outside the try.
      SdkDiscoveryEventListener uniffiObj = (SdkDiscoveryEventListener)FfiConverterTypeSdkDiscoveryEventListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
      try {
        callback$lambda$1(callback$lambda$0(uniffiObj, uniffiByValueArg));
      } catch (Exception e) {
        String errorVal;
        try {
          errorVal = ExceptionsKt.stackTraceToString(e);
        } catch (Throwable t) {
          errorVal = "";
        }
        uniffiCallStatus.code = 2;
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorVal);
      }
    }
  }

  public static final class onServerLost implements UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2 {
    public static final int $stable = 0;
    public static final onServerLost INSTANCE = new onServerLost();

    private onServerLost() {}

    private static final Unit callback$lambda$0(SdkDiscoveryEventListener uniffiObj, RustBuffer.ByValue uniffiByValueArg) {
      // A lost server arrives only as text lifted by FfiConverterString, not as a
      // DiscoveredServer.
      uniffiObj.onServerLost(FfiConverterString.INSTANCE.lift(uniffiByValueArg));
      return Unit.INSTANCE;
    }

    private static final Unit callback$lambda$1(Unit it) {
      return Unit.INSTANCE;
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue uniffiByValueArg, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
      SdkDiscoveryEventListener uniffiObj = (SdkDiscoveryEventListener)FfiConverterTypeSdkDiscoveryEventListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
      try {
        // The lift of the string happens inside the try, so a malformed buffer is reported as code
        // 2 rather than thrown to native code.
        callback$lambda$1(callback$lambda$0(uniffiObj, uniffiByValueArg));
      } catch (Exception e) {
        String errorVal;
        try {
          errorVal = ExceptionsKt.stackTraceToString(e);
        } catch (Throwable t) {
          errorVal = "";
        }
        uniffiCallStatus.code = 2;
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorVal);
      }
    }
  }

  public static final class onServerUpdated implements UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1 {
    public static final int $stable = 0;
    public static final onServerUpdated INSTANCE = new onServerUpdated();

    private onServerUpdated() {}

    private static final Unit callback$lambda$0(SdkDiscoveryEventListener uniffiObj, RustBuffer.ByValue uniffiByValueArg) {
      // Lifted with the same DiscoveredServer converter as onServerFound, so both events hand the
      // listener the same type.
      uniffiObj.onServerUpdated((DiscoveredServer)((FfiConverterRustBuffer)FfiConverterTypeDiscoveredServer.INSTANCE).lift(uniffiByValueArg));
      return Unit.INSTANCE;
    }

    private static final Unit callback$lambda$1(Unit it) {
      return Unit.INSTANCE;
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue uniffiByValueArg, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
      SdkDiscoveryEventListener uniffiObj = (SdkDiscoveryEventListener)FfiConverterTypeSdkDiscoveryEventListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
      try {
        // callback$lambda$1 only passes Unit through, because this event returns nothing to native
        // code.
        callback$lambda$1(callback$lambda$0(uniffiObj, uniffiByValueArg));
      } catch (Exception e) {
        String errorVal;
        try {
          errorVal = ExceptionsKt.stackTraceToString(e);
        } catch (Throwable t) {
          errorVal = "";
        }
        uniffiCallStatus.code = 2;
        // The stack trace text, or an empty message, is lowered into a RustBuffer for native code
        // to read.
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorVal);
      }
    }
  }
}
