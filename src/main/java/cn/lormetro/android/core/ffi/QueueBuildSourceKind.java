/*
 * Enumerates nine kinds of source a queue can be built from, from library songs to offline tracks;
 * getEntries returns them in declaration order, so reordering the constants changes that list.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QueueBuildSourceKind {
	LIBRARY_SONGS,
	SEARCH_TRACKS,
	GENRE_TRACKS,
	STARRED_TRACKS,
	ALBUM,
	ARTIST_TRACKS,
	PLAYLIST,
	FOLDER_TRACKS,
	OFFLINE_TRACKS;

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
