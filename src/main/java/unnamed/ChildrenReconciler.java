/*
 * Keeps a table of per-item state keyed by item key and reconciles it against each new list of
 * item groups. reconcile first refreshes every placeable. It then copies the table's keys into the
 * removed set, strikes out the keys that the new list still has, and takes those entries out of
 * the table. Next it walks the sorted insertion, removal, leading and trailing lists, stacking
 * item sizes per cross-axis lane through placeItems. Leading and trailing groups are then spliced
 * into the caller's list, and every scratch list and the key set are cleared for the next call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import kotlin.collections.CollectionsKt;

public final class ChildrenReconciler {


    /**
     * Per-item state keyed by item key; reconcile and disposeRemovedSlots read its metadata, keys
     * and values arrays directly, eight slots per metadata long.
     */
    public final KeyValueTable table;

    /**
     * Scratch key set: reconcile fills it with every table key, removes the keys of the incoming
     * groups and clears it at the end of its non-empty-table path.
     */
    public final KeySet removed;

    /**
     * Sorted with the previous sort order and placed only when the orientation changed or does not
     * match; reconcile clears it after use.
     */
    public final ArrayList insertions;
    public final ArrayList removals;
    /**
     * Order given to the latest reconcile call; the next call reads it as the previous order
     * before overwriting it, and it is null until the first call.
     */
    public SortOrder sortOrder;
    /**
     * Sorted with the current order, then reversed and inserted at the front of the caller's item
     * list.
     */
    public final ArrayList leadingItems;
    /**
     * Sorted with the current order and appended after the caller's items.
     */
    public final ArrayList trailingItems;
    /**
     * computeSize returns 0 only while this list is empty.
     */
    public final ArrayList pendingItems;

    public ChildrenReconciler() {
        long[] emptyGroups = TableDefaults.EMPTY_GROUPS;
        this.table = new KeyValueTable();
        KeySet emptySet = SetDefaults.EMPTY;
        this.removed = new KeySet();
        this.insertions = new ArrayList();
        this.removals = new ArrayList();
        this.leadingItems = new ArrayList();
        this.trailingItems = new ArrayList();
        this.pendingItems = new ArrayList();
    }

    /**
     * Adds the group's size to each lane from getLane() up to, but not including,
     * getLane()+getSpan(), and returns the largest new lane total. Example: heights {5, 2, 7},
     * lane 1, span 2 and size 3 give heights {5, 5, 10} and a result of 10. ConfigSource.sizeOf is
     * called once per spanned lane. Lane plus span must not exceed heights.length or the array
     * access throws. A span of 0 changes nothing and returns 0.
     */
    public static int placeItems(int[] heights, ItemGroup itemGroup, boolean reverseLayout) {
        int h = itemGroup.getLane();
        int offset = itemGroup.getSpan();
        int end = h + offset;
        int size = 0;
        while (h < end) {
            size = Math.max(size, (heights[h] += ConfigSource.sizeOf(itemGroup, reverseLayout)));
            h++;
        }
        return size;
    }

    public final void removeItem(int lane, Object key) {
        // Looks up the entry for key and hands it to Outlines.accept.
        Object item = this.table.get(key);
        Outlines.accept(item);
    }

    /**
     * Returns 0 when pendingItems is empty; otherwise it hands the first pending item to
     * Outlines.accept and does not return normally.
     */
    public final long computeSize() {
        ArrayList pendingItems = this.pendingItems;
        if (pendingItems.size() > 0) {
            Outlines.accept(pendingItems.get(0));
            throw null;
        }
        return 0L;
    }

    /**
     * Scans the table's value slots group by group, passing an occupied value to Outlines.accept,
     * and clears the table afterwards; an empty table skips both the scan and the clear.
     */
    public final void disposeRemovedSlots() {
        KeyValueTable table = this.table;
        if (table.isNotEmpty()) {
            Object[] valuesArray = table.values;
            long[] bitmapArray = table.metadata;
            // Groups 0 through length-2 are scanned; the final metadata long is never read as a
            // group.
            int lastIndex = bitmapArray.length - 2;
            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    long group = bitmapArray[index];
                    // A group that fails this mask test is skipped whole, without looking at its
                    // slots.
                    if ((((~group) << 7) & group & (-9187201950435737472L)) != (-9187201950435737472L)) {
                        // This is 8 for every group before lastIndex and 7 for the last one. With
                        // lastIndex 2, index 0 gives ~(-2) = 1, which shifts to 0, so 8; index 2
                        // gives ~0 = -1, which shifts to 1, so 7.
                        int activeCount = 8 - ((~(index - lastIndex)) >>> 31);
                        int slot = 0;
                        while (slot < activeCount) {
                            // Only the low byte of group is tested, and a value below 128 selects
                            // the slot; the shift by 8 then moves the next slot's byte down.
                            if (((group & 255) < 128L)) {
                                // The value index is group index times 8 plus slot, so group 2,
                                // slot 3 reads index 19.
                                Object entry = valuesArray[(index << 3) + slot];
                                Outlines.accept(entry);
                                throw null;
                            }
                            group >>= 8;
                            slot++;
                        }
                        // Fewer than 8 slots means this was the last group, so the outer loop
                        // stops.
                        if (activeCount != 8) {
                            break;
                        }
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
            table.clear();
        }

    }

    /**
     * Brings the table in line with items, a list of ItemGroup that it extends in place with the
     * leading and trailing groups. Every placeable is refreshed before the table is consulted.
     */
    public final void reconcile(int mainAxisSpacing, int crossAxisSpacing, ArrayList items, SortOrder sortOrder, BasePlayer measureScope, boolean isLookingAhead, boolean isOrientationChanged, int crossAxisExtent, boolean isOrientationMatch, int crossAxisIndex, int availableCrossAxisSpace) {
        // Read before the overwrite below, so insertions and removals are sorted by the order from
        // the previous call.
        SortOrder previousSortOrder = this.sortOrder;
        int iterSizes;
        KeyValueTable table;
        this.sortOrder = sortOrder;
        int itemsCount = items.size();

        for (iterSizes = 0; iterSizes < itemsCount; ++iterSizes) {
            ItemGroup itemGroupIter = (ItemGroup) items.get(iterSizes);
            int sizeCount = itemGroupIter.getPlaceables().size();

            for (int sizeIndex = 0; sizeIndex < sizeCount; ++sizeIndex) {
                PlaceableNode size = (PlaceableNode) itemGroupIter.getPlaceables().get(sizeIndex);
                size.refresh();
            }

        }

        table = this.table;
        if (table.isEmpty()) {
            // An empty table has nothing to match, so the key scan and all placement passes below
            // are skipped.
            this.disposeRemovedSlots();
        } else {
            ItemGroup itemGroup = (ItemGroup) CollectionsKt.firstOrNull(items);
            // Insertions and removals are placed only when this holds and an earlier call has set
            // a sort order.
            boolean isRetainSlots = isOrientationChanged || !isOrientationMatch;
            Object[] keysArray = table.keys;
            long[] bitmapArray = table.metadata;
            int lastIndex = bitmapArray.length - 2;
            // pending is the scratch key set; the scan below adds every selected table key to it.
            KeySet pending = this.removed;
            int lineIndex;
            if (lastIndex >= 0) {
                lineIndex = 0;

                scan:
                while (true) {
                    long group = bitmapArray[lineIndex];
                    if ((((~group) << 7) & group & (-9187201950435737472L)) != (-9187201950435737472L)) {
                        int activeCount = 8 - ((~(lineIndex - lastIndex)) >>> 31);
                        int slot = 0;

                        while (true) {
                            if (slot >= activeCount) {
                                if (activeCount == 8) {
                                    break;
                                }
                                // A short group is the last one, so the labeled break leaves both
                                // loops at once.
                                break scan;
                            }

                            if (((group & 255) < 128L)) {
                                Object key = keysArray[(lineIndex << 3) + slot];
                                pending.add(key);
                            }

                            group >>= 8;
                            ++slot;
                        }
                    }

                    if (lineIndex == lastIndex) {
                        break;
                    }

                    ++lineIndex;
                }
            }

            itemsCount = items.size();

            // Every incoming key is taken out of pending, leaving only keys that exist in the
            // table alone; each matching entry is also removed from the table and the removed
            // value passed to Outlines.accept.
            for (int itemIndex = 0; itemIndex < itemsCount; ++itemIndex) {
                ItemGroup itemGroupIter = (ItemGroup) items.get(itemIndex);
                pending.remove(itemGroupIter.getKey());
                // lineIndex is reused here as this group's placeable count, because the key scan
                // that needed it is over.
                lineIndex = itemGroupIter.getPlaceables().size();

                for (int sizeIndex = 0; sizeIndex < lineIndex; ++sizeIndex) {
                    PlaceableNode size = (PlaceableNode) itemGroupIter.getPlaceables().get(sizeIndex);
                    size.refresh();
                }

                Object key = table.remove(itemGroupIter.getKey());
                Outlines.accept(key);
            }

            // Holds one running main-axis total per cross-axis lane; placeItems fills it, and it
            // is zeroed between the insertion, removal and leading passes.
            int[] heights = new int[crossAxisExtent];
            ArrayList removals = this.removals;
            ArrayList insertions = this.insertions;
            if (isRetainSlots && previousSortOrder != null) {
                if (!insertions.isEmpty()) {
                    if (insertions.size() > 1) {
                        // Insertions use comparator mode 2 with the previous order. Removals use
                        // mode 0 with that order too, while leading items use mode 3 and trailing
                        // items mode 1 with the new order.
                        CollectionsKt.sortWith(insertions, new SortComparator(previousSortOrder, 2));
                    }

                    if (insertions.size() > 0) {
                        ItemGroup hGroup = (ItemGroup) insertions.get(0);
                        placeItems(heights, hGroup, isLookingAhead);
                        Object itemx = table.get(hGroup.getKey());
                        Outlines.accept(itemx);
                        hGroup.position(0);
                        throw null;
                    }

                    // Totals from the insertion pass must not carry into the removal pass.
                    Arrays.fill(heights, 0, crossAxisExtent, 0);
                }

                if (!removals.isEmpty()) {
                    if (removals.size() > 1) {
                        CollectionsKt.sortWith(removals, new SortComparator(previousSortOrder, 0));
                    }

                    if (removals.size() > 0) {
                        ItemGroup hGroup = (ItemGroup) removals.get(0);
                        placeItems(heights, hGroup, isLookingAhead);
                        ConfigSource.sizeOf(hGroup, isLookingAhead);
                        Object itemx = table.get(hGroup.getKey());
                        Outlines.accept(itemx);
                        hGroup.position(0);
                        throw null;
                    }

                    Arrays.fill(heights, 0, crossAxisExtent, 0);
                }
            }

            // Keys left in pending are in the table but not in items; each one is looked up and
            // its entry passed to Outlines.accept. itemsCount is reused as the group index of this
            // scan.
            Object[] keys = pending.elements;
            long[] pendingBitmap = pending.metadata;
            int pendingLastIndex = pendingBitmap.length - 2;
            if (pendingLastIndex >= 0) {
                itemsCount = 0;

                while (true) {
                    long pendingGroup = pendingBitmap[itemsCount];
                    if ((((~pendingGroup) << 7) & pendingGroup & (-9187201950435737472L)) != (-9187201950435737472L)) {
                        int pendingCount = 8 - ((~(itemsCount - pendingLastIndex)) >>> 31);

                        for (int slot = 0; slot < pendingCount; ++slot) {
                            if (((pendingGroup & 255) < 128L)) {
                                Object pendingKey = keys[(itemsCount << 3) + slot];
                                Object itemz = table.get(pendingKey);
                                Outlines.accept(itemz);
                            }

                            pendingGroup >>= 8;
                        }

                        if (pendingCount != 8) {
                            break;
                        }
                    }

                    if (itemsCount == pendingLastIndex) {
                        break;
                    }

                    ++itemsCount;
                }
            }

            if (!this.leadingItems.isEmpty()) {
                if (this.leadingItems.size() > 1) {
                    CollectionsKt.sortWith(this.leadingItems, new SortComparator(sortOrder, 3));
                }

                if (this.leadingItems.size() > 0) {
                    ItemGroup hGroup = (ItemGroup) this.leadingItems.get(0);
                    Object leadingItem = table.get(hGroup.getKey());
                    Outlines.accept(leadingItem);
                    placeItems(heights, hGroup, isLookingAhead);
                    // After an orientation change, the first group of items is positioned at 0.
                    if (isOrientationChanged) {
                        ItemGroup firstGroup = (ItemGroup) CollectionsKt.first(items);
                        firstGroup.position(0);
                    }

                    throw null;
                }

                // Totals from the leading pass must not carry into the trailing pass.
                Arrays.fill(heights, 0, crossAxisExtent, 0);
            }

            if (!this.trailingItems.isEmpty()) {
                if (this.trailingItems.size() > 1) {
                    CollectionsKt.sortWith(this.trailingItems, new SortComparator(sortOrder, 1));
                }

                if (this.trailingItems.size() > 0) {
                    ItemGroup hGroup = (ItemGroup) this.trailingItems.get(0);
                    Object trailingItem = table.get(hGroup.getKey());
                    Outlines.accept(trailingItem);
                    placeItems(heights, hGroup, isLookingAhead);
                    ConfigSource.sizeOf(hGroup, isLookingAhead);
                    throw null;
                }
            }

            // Reversing before insertion at index 0 puts the group sorted first next to the first
            // existing item; trailing groups keep their sorted order at the end.
            Collections.reverse(this.leadingItems);
            items.addAll(0, this.leadingItems);
            items.addAll(this.trailingItems);
            // Clearing every scratch list and pending here keeps the next call from seeing this
            // call's groups or keys.
            insertions.clear();
            removals.clear();
            this.leadingItems.clear();
            this.trailingItems.clear();
            pending.clear();
        }

    }
}
