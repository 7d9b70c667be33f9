/*
 * Names seven kinds of server configuration change, covering servers added, updated or deleted and
 * changes to the active server, libraries and active library; getEntries keeps declaration order.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServerConfigChangeType {
	SERVER_ADDED,
	SERVER_UPDATED,
	SERVER_DELETED,
	ACTIVE_SERVER_CHANGED,
	LIBRARY_CHANGED,
	LIBRARIES_REFRESHED,
	ACTIVE_LIBRARY_CHANGED;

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
