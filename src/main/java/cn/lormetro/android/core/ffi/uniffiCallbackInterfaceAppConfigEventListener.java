/*
 * Lets native code call an AppConfigEventListener through a table of three callbacks: free, clone
 * and onConfigChanged. Each callback receives a long handle and resolves it through the handle map
 * owned by FfiConverterTypeAppConfigEventListener, so this class and that converter share one
 * registry of listener objects. register$app hands the table to the native library. After that,
 * onConfigChanged lifts the incoming RustBuffer into an AppConfigChangeEvent and calls the
 * listener. Any Exception is turned into call status code 2, with the stack trace as a string.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;
import kotlin.Unit;

public final class uniffiCallbackInterfaceAppConfigEventListener {
  public static final uniffiCallbackInterfaceAppConfigEventListener INSTANCE = new uniffiCallbackInterfaceAppConfigEventListener();

  /**
   * The table passed by register$app: free and clone come first, followed by the single listener
   * method.
   */
  private static UniffiVTableCallbackInterfaceAppConfigEventListener.UniffiByValue vtable = new UniffiVTableCallbackInterfaceAppConfigEventListener.UniffiByValue(
      uniffiFree.INSTANCE, uniffiClone.INSTANCE, onConfigChanged.INSTANCE);

  public static final int $stable = 8;

  private uniffiCallbackInterfaceAppConfigEventListener() {}

  public final UniffiVTableCallbackInterfaceAppConfigEventListener.UniffiByValue getVtable$app() {
    return this.vtable;
  }

  /**
   * Sends the vtable the field holds at call time, so a replacement made with setVtable$app only
   * reaches native code if it is set before this call.
   */
  public final void register$app(UniffiLib lib) {
    lib.uniffi_lormetro_ffi_fn_init_callback_vtable_appconfigeventlistener(vtable);
  }

  public final void setVtable$app(UniffiVTableCallbackInterfaceAppConfigEventListener.UniffiByValue value) {
    vtable = value;
  }

  public static final class uniffiClone implements UniffiCallbackInterfaceClone {
    public static final int $stable = 0;
    public static final uniffiClone INSTANCE = new uniffiClone();

    private uniffiClone() {}

    @Override
    public long callback(long handle) throws InternalException {
      // Returns whatever handle the shared map's clone produces for the existing entry; the
      // listener object itself is not duplicated here.
      return FfiConverterTypeAppConfigEventListener.INSTANCE.getHandleMap$app().clone(handle);
    }
  }

  public static final class uniffiFree implements UniffiCallbackInterfaceFree {
    public static final int $stable = 0;
    public static final uniffiFree INSTANCE = new uniffiFree();

    private uniffiFree() {}

    @Override
    public void callback(long handle) throws InternalException {
      // Drops this handle's entry from the shared map, the counterpart to handles given out by
      // clone.
      FfiConverterTypeAppConfigEventListener.INSTANCE.getHandleMap$app().remove(handle);
    }
  }

  public static final class onConfigChanged implements UniffiCallbackInterfaceAppConfigEventListenerMethod0 {
    public static final int $stable = 0;
    public static final onConfigChanged INSTANCE = new onConfigChanged();

    private onConfigChanged() {}

    private static final Unit callback$lambda$0(AppConfigEventListener uniffiObj, RustBuffer.ByValue uniffiByValueArg) {
      uniffiObj.onConfigChanged(
          (AppConfigChangeEvent)((FfiConverterRustBuffer) FfiConverterTypeAppConfigChangeEvent.INSTANCE).lift(uniffiByValueArg)
      );
      return Unit.INSTANCE;
    }

    private static final Unit callback$lambda$1(Unit it) {
      return Unit.INSTANCE;
    }

    @Override
    public void callback(
        long uniffiHandle,
        RustBuffer.ByValue uniffiByValueArg,
        Pointer uniffiOutReturn,
        UniffiRustCallStatus uniffiCallStatus) {
      // The lookup sits outside the try, so a failure while resolving the handle is not converted
      // into a call status.
      AppConfigEventListener uniffiObj = (AppConfigEventListener)FfiConverterTypeAppConfigEventListener.INSTANCE
          .getHandleMap$app()
          .get(uniffiHandle);
      try {
        // The event buffer is lifted inside the try, so a failure decoding the
        // AppConfigChangeEvent is reported the same way as a listener exception. Only Exception is
        // caught; an Error escapes this method.
        callback$lambda$1(callback$lambda$0(uniffiObj, uniffiByValueArg));
      } catch (Exception e) {
        // Unexpected error: report the stack trace back to the native side
        String errorVal;
        try {
          errorVal = ExceptionsKt.stackTraceToString(e);
        } catch (Throwable t) {
          // If building the trace text itself fails, an empty message is sent so that error_buf is
          // still set alongside code 2.
          errorVal = "";
        }
        uniffiCallStatus.code = 2;
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorVal);
      }
    }
  }
}
