/*
 * Defines five search scopes, ALL plus artist, album, track and playlist; getEntries returns them
 * in declaration order, so ALL stays first unless the constants are reordered.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchType {
	ALL,
	ARTIST,
	ALBUM,
	TRACK,
	PLAYLIST;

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
