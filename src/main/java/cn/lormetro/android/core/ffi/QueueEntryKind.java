/*
 * Distinguishes the two kinds of queue entry, TRACK and RADIO; getEntries returns both in
 * declaration order from a list built in the static block.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QueueEntryKind {
	TRACK,
	RADIO;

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
