package cn.lormetro.android.core.ffi;

/**
 * Callbacks for one Plex sign-in attempt; success delivers the token with the user's id and name.
 */
public interface SdkPlexAuthListener {
	// Qualified: a simple name here would be a self-reference to this field.
	Companion Companion = SdkPlexAuthListener.Companion.$$INSTANCE;

	public void onAuthExpired();

	public void onAuthFailed(String error);

	public void onAuthSuccess(String token, String userId, String username);

	public void onPollingProgress(long elapsed, long timeout);

	public final class Companion {
		static final Companion $$INSTANCE = new Companion();

		private Companion() {
		}
	}
}
