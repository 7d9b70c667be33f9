/*
 * Two-argument callback that works on a Node and the SlotHolder's slot, chosen by kind. Kind 0
 * sets the current slot's key. Kind 1 attaches to the node a SlotCallback wrapping the given
 * function, the current slot and its label. Any other kind makes the node's slot the holder's
 * current slot and brings its source in line with the holder's.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TrackBindingAction extends Lambda implements Function2 {
    public final int kind;
    public final SlotHolder holder;

    public TrackBindingAction(SlotHolder slotHolder, int i) {
        super(2);
        this.kind = i;
        this.holder = slotHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SlotHolder slotHolder = this.holder;
        switch (i) {
            case 0:
                Node node = (Node) obj;
                slotHolder.requireSlot().key = (SlotKey) obj2;
                break;
            case 1:
                Node node2 = (Node) obj;
                Function2 callback = (Function2) obj2;
                Slot current = slotHolder.requireSlot();
                String str = current.label;
                node2.attach(new SlotCallback(current, callback, str));
                break;
            default:
                Node node3 = (Node) obj;
                SlotSource source = slotHolder.source;
                Slot slot = node3.slot;
                // A node without a slot gets a new one, built from the node and the holder's
                // source and stored on the node so later calls reuse it.
                if (slot == null) {
                    slot = new Slot(node3, source);
                    node3.slot = slot;
                }
                slotHolder.currentSlot = slot;
                slotHolder.requireSlot().reset();
                Slot updated = slotHolder.requireSlot();
                // Refresh and invalidation run only when the source actually changed. With an
                // unchanged source, the work ends after reset.
                if (updated.source != source) {
                    updated.source = source;
                    updated.refresh(false);
                    Node.invalidate(updated.node, false, 7);
                    break;
                }
                break;
        }
        return unit;
    }
}
