package cn.lormetro.android.core.ffi;

public interface SdkDiscoveryEventListener {
	// Qualified: a simple name here would be a self-reference to this field.
	Companion Companion = SdkDiscoveryEventListener.Companion.$$INSTANCE;

	public void onError(String message);

	public void onServerFound(DiscoveredServer discoveredServer);

	public void onServerLost(String serverId);

	public void onServerUpdated(DiscoveredServer discoveredServer);

	/**
	 * Passes the previous state along with the new one, so a listener need not track it itself.
	 */
	public void onStateChanged(DiscoveryState oldState, DiscoveryState newState);

	public final class Companion {
		static final Companion $$INSTANCE = new Companion();

		private Companion() {
		}
	}
}
