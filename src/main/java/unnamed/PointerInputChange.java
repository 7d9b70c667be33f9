/*
 * Holds one pointer's state for a single input event. This covers the current and previous time,
 * position and pressed state, plus pressure, type, scroll, scale and pan values. Consumption is
 * shared along a parent chain: when a parent is set, consume and isConsumed both go to it, so the
 * topmost change holds the flags that count. Historical samples are optional and read as an empty
 * list when absent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class PointerInputChange {
    public final long id;
    public final long uptimeMillis;
    /**
     * Positions and offsets are each packed into one long and printed through
     * RangeFloat.formatOffset.
     */
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public final long scrollDelta;
    public final float scaleFactor;
    public final long panOffset;
    /**
     * consume sets both flags together, and isConsumed reports true if either one is set.
     */
    public boolean consumed;
    public boolean consumedDown;
    /**
     * Stays 0 unless the second constructor sets it.
     */
    public long historicalIndex;
    public ArrayList historical;
    /**
     * When set, consumption is read from and written to this parent instead of this object.
     */
    public PointerInputChange parent;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean toConsume, int type, long scrollDelta, float scaleFactor, long panOffset) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.historicalIndex = 0L;
        this.consumed = toConsume;
        this.consumedDown = toConsume;
    }

    /**
     * Always starts unconsumed, and additionally stores the historical list and index.
     */
    public PointerInputChange(long j, long j2, long j3, boolean z, float f, long j4, long j5, boolean z2, int i, ArrayList arrayList, long j6, float f2, long j7, long j8) {
        this(j, j2, j3, z, f, j4, j5, z2, false, i, j6, f2, j7);
        this.historical = arrayList;
        this.historicalIndex = j8;
    }

    /**
     * With a parent, the call recurses up the chain and sets both flags only on the topmost
     * change; this object's own flags are left unchanged.
     */
    public final void consume() {
        PointerInputChange pointerInputChange = this.parent;
        if (pointerInputChange == null) {
            this.consumed = true;
            this.consumedDown = true;
            return;
        }
        if (pointerInputChange != null) {
            pointerInputChange.consume();
        }
    }

    public final List getHistorical() {
        List list = this.historical;
        return list == null ? EmptyList.INSTANCE : list;
    }

    /**
     * Recurses to the root, so a change reports consumed as soon as any change sharing that root
     * has been consumed.
     */
    public final boolean isConsumed() {
        PointerInputChange pointerInputChange = this.parent;
        if (pointerInputChange != null) {
            return pointerInputChange.isConsumed();
        }
        return this.consumed || this.consumedDown;
    }

    @Override
    public final String toString() {
        // Uses isConsumed() and getHistorical(), so the text follows the parent's state and shows
        // [] when no history list is set.
        return "PointerInputChange(id=" + StateFlowReader.formatPointerId(this.id) + ", uptimeMillis=" + this.uptimeMillis + ", position=" + RangeFloat.formatOffset(this.position) + ", pressed=" + this.pressed + ", pressure=" + this.pressure + ", previousUptimeMillis=" + this.previousUptimeMillis + ", previousPosition=" + RangeFloat.formatOffset(this.previousPosition) + ", previousPressed=" + this.previousPressed + ", isConsumed=" + isConsumed() + ", type=" + PointerType.typeName(this.type) + ", historical=" + getHistorical() + ", scrollDelta=" + RangeFloat.formatOffset(this.scrollDelta) + ", scaleFactor=" + this.scaleFactor + ", panOffset=" + RangeFloat.formatOffset(this.panOffset) + ')';
    }
}
