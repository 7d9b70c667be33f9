/*
 * Declares the control-center operations, mostly Kotlin suspend functions in compiled form that
 * take a raw Continuation and return Object. Only attaching and detaching the
 * SdkHostPlaybackStateProvider are synchronous.
 */
package cn.lormetro.android.core.ffi;

import kotlin.coroutines.Continuation;

public interface PlaybackControlCenterInterface {
    public static final Companion Companion_2 = Companion.$$INSTANCE;

    Object confirmHostMediaSwitch(HostPlaybackSwitchEvent hostPlaybackSwitchEvent, Continuation continuation);

    Object hostRuntimeState(Continuation continuation);

    Object notifyHostTerminalEvent(HostPlaybackTerminalEvent hostPlaybackTerminalEvent, Continuation continuation);

    /**
     * Takes a HostPlaybackSwitchCommand, while confirmHostMediaSwitch takes a
     * HostPlaybackSwitchEvent. The raw Continuation leaves every result type unstated here.
     */
    Object planHostMediaSwitch(HostPlaybackSwitchCommand hostPlaybackSwitchCommand, Continuation continuation);

    Object prepareHostPlaybackWindow(Continuation continuation);

    Object snapshot(Continuation continuation);

    void attachHostPlaybackStateProvider(SdkHostPlaybackStateProvider sdkHostPlaybackStateProvider);

    /**
     * Takes no argument, so it names no particular provider.
     */
    void detachHostPlaybackStateProvider();

    Object resetPlaybackContext(Continuation continuation);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
