/*
 * Gives four resource error codes, NOT_FOUND, ALREADY_EXISTS, IN_USE and UNAVAILABLE; getEntries
 * returns them in declaration order from a list built once in the static block.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResourceErrorCode {
	NOT_FOUND,
	ALREADY_EXISTS,
	IN_USE,
	UNAVAILABLE;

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
