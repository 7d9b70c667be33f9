/*
 * Lets native code pull the host's current playback state from an SdkHostPlaybackStateProvider. It
 * does this through a table of free, clone and currentState callbacks, keyed by handles in the map
 * owned by FfiConverterTypeSdkHostPlaybackStateProvider. Unlike the listener callbacks,
 * currentState returns data. The provider's result is lowered with
 * FfiConverterOptionalTypeHostPlaybackRuntimeState and written into the RustBuffer that native
 * code passes in. Failures are split into two status codes: LormetroException becomes code 1 with
 * a LormetroError buffer, and any other Exception becomes code 2 with stack trace text.
 */
package cn.lormetro.android.core.ffi;

import kotlin.ExceptionsKt;
import kotlin.Unit;

public final class uniffiCallbackInterfaceSdkHostPlaybackStateProvider {
  public static final uniffiCallbackInterfaceSdkHostPlaybackStateProvider INSTANCE = new uniffiCallbackInterfaceSdkHostPlaybackStateProvider();

  /**
   * Free and clone come first, followed by the single currentState method.
   */
  private static UniffiVTableCallbackInterfaceSdkHostPlaybackStateProvider.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSdkHostPlaybackStateProvider.UniffiByValue(
      uniffiFree.INSTANCE, uniffiClone.INSTANCE, currentState.INSTANCE);

  public static final int $stable = 8;

  private uniffiCallbackInterfaceSdkHostPlaybackStateProvider() {}

  public final UniffiVTableCallbackInterfaceSdkHostPlaybackStateProvider.UniffiByValue getVtable$app() {
    return this.vtable;
  }

  public final void register$app(UniffiLib lib) {
    // Registers the vtable held at call time; setVtable$app has to run first for its table to be
    // the one sent.
    lib.uniffi_lormetro_ffi_fn_init_callback_vtable_sdkhostplaybackstateprovider(vtable);
  }

  public final void setVtable$app(UniffiVTableCallbackInterfaceSdkHostPlaybackStateProvider.UniffiByValue value) {
    vtable = value;
  }

  public static final class uniffiClone implements UniffiCallbackInterfaceClone {
    public static final int $stable = 0;
    public static final uniffiClone INSTANCE = new uniffiClone();

    private uniffiClone() {}

    @Override
    public long callback(long handle) throws InternalException {
      // Returns the handle that the shared map's clone produces for the existing provider entry.
      return FfiConverterTypeSdkHostPlaybackStateProvider.INSTANCE.getHandleMap$app().clone(handle);
    }
  }

  public static final class uniffiFree implements UniffiCallbackInterfaceFree {
    public static final int $stable = 0;
    public static final uniffiFree INSTANCE = new uniffiFree();

    private uniffiFree() {}

    @Override
    public void callback(long handle) throws InternalException {
      // Removes the provider's entry from the shared handle map.
      FfiConverterTypeSdkHostPlaybackStateProvider.INSTANCE.getHandleMap$app().remove(handle);
    }
  }

  public static final class currentState implements UniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0 {
    public static final int $stable = 0;
    public static final currentState INSTANCE = new currentState();

    private currentState() {}

    private static final HostPlaybackRuntimeState callback$lambda$0(SdkHostPlaybackStateProvider p) {
      return p.currentState();
    }

    private static final Unit callback$lambda$1(RustBuffer $uniffiRETURN, HostPlaybackRuntimeState it) {
      // Stores the lowered state with setValue$app. This only runs after currentState has
      // returned, so on any exception $uniffiRETURN is left as native code passed it.
      $uniffiRETURN.setValue$app(((FfiConverterRustBuffer) FfiConverterOptionalTypeHostPlaybackRuntimeState.INSTANCE).lower((Object)it));
      return Unit.INSTANCE;
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer $uniffiRETURN, UniffiRustCallStatus uniffiCallStatus) {
      // The lookup is outside the try, so a failure to resolve the handle never reaches the
      // status-code handling below.
      SdkHostPlaybackStateProvider p = (SdkHostPlaybackStateProvider)FfiConverterTypeSdkHostPlaybackStateProvider.INSTANCE
          .getHandleMap$app()
          .get(uniffiHandle);
      try {
        callback$lambda$1($uniffiRETURN, callback$lambda$0(p));
      } catch (Exception e) {
        // LormetroException is tested first so declared errors reach native code as code 1 with a
        // structured error buffer, not as stack trace text.
        if (e instanceof LormetroException) {
          // Declared error: serialize it for the native side
          uniffiCallStatus.code = 1;
          LormetroException error = (LormetroException) e;
          // Lowering with the LormetroError converter gives native code the structured error value
          // instead of message text.
          uniffiCallStatus.error_buf = ((FfiConverterRustBuffer) FfiConverterTypeLormetroError.INSTANCE).lower((Object) error);
        } else {
          // Starts empty, so if stackTraceToString throws, code 2 is still reported, with an empty
          // message.
          String errorVal = "";
          try {
            errorVal = ExceptionsKt.stackTraceToString(e);
          } catch (Throwable t) {}
          uniffiCallStatus.code = 2;
          uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorVal);
        }
      }
    }
  }
}
