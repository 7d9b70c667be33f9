/*
 * Names nine kinds of queue change, from items added or removed to shuffle, repeat and
 * current-index changes; the entries list is built once from values() and keeps declaration order.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QueueChangeType {
	ITEM_ADDED,
	ITEM_REMOVED,
	QUEUE_CLEARED,
	ITEM_MOVED,
	QUEUE_REPLACED,
	CURRENT_INDEX_CHANGED,
	SHUFFLE_MODE_CHANGED,
	REPEAT_MODE_CHANGED,
	ITEM_INSERTED_NEXT;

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
