package cn.lormetro.android.core.ffi;

public interface SdkHostPlaybackStateProvider {
	// Qualified: a simple name here would be a self-reference to this field.
	Companion Companion = SdkHostPlaybackStateProvider.Companion.$$INSTANCE;

	/**
	 * Synchronous: answers with the host's playback state at the time of the call.
	 */
	public HostPlaybackRuntimeState currentState();

	public final class Companion {
		static final Companion $$INSTANCE = new Companion();

		private Companion() {
		}
	}
}
