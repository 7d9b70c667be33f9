/*
 * Declares the three scrobble operations ScrobbleManager implements: listPendingScrobbles blocks
 * and returns a list directly, while retryPendingScrobbles and scrobble are suspend functions that
 * take a Continuation and return Object.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ScrobbleManagerInterface {
	// Qualified: a simple name here would be a self-reference to this field.
	Companion Companion = ScrobbleManagerInterface.Companion.$$INSTANCE;

	public List<ScrobbleQueueEntryRecord> listPendingScrobbles(String serverId);

	public Object retryPendingScrobbles(String serverId, Continuation continuation);

	public Object scrobble(String serverId, long scrobbledAtUnixSecs, boolean submit, Continuation continuation);

	public final class Companion {
		static final Companion $$INSTANCE = new Companion();

		private Companion() {
		}
	}
}
