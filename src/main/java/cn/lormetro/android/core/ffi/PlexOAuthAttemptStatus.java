/*
 * Lists six status values for a Plex OAuth attempt, PENDING through CANCELLED; getEntries returns
 * them in declaration order from a list built once in the static block, and Companion holds no
 * state.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlexOAuthAttemptStatus {
	PENDING,
	RESOURCE_SELECTION_REQUIRED,
	AUTHENTICATED,
	FAILED,
	EXPIRED,
	CANCELLED;

	private static final EnumEntries $ENTRIES;
	public static final Companion Companion;

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		private Companion() {
		}
	}

	static {
		$ENTRIES = EnumEntriesKt.enumEntries(values());
		Companion = new Companion(null);
	}

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
