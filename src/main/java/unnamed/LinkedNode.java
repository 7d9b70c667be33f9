/*
 * Keeps a chain of nodes in which previous holds the node currently matched for a request and next
 * the node that follows, and moves activation between them as requests change. updateFor keeps the
 * held match if it still fits; otherwise it searches by traversal, but only while attached. It
 * then activates and updates the new match, deactivates the old one and records the result.
 * activate and releaseLeaf go down through next first and fall back to previous, while deactivate
 * reaches both and drops the match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedNode
        extends NodeBase
        implements NodeLink, FrameListener {
    public LinkedNode next;
    public LinkedNode previous;
    public long weight;

    @Override
    public final void onDetach() {
        this.next = null;
        this.previous = null;
    }

    public final void updateFor(NodeRequest nodeRequest) {
        LinkedNode current = this.previous;
        LinkedNode target;
        // A held match with the same target as the request is reused, so no traversal is needed.
        if (current != null && NodeTargets.sameTarget(current, KotlinIntrinsics.toNode(nodeRequest))) {
            target = current;
        } else {
            NodeLink found;
            // A detached node never searches, so it ends up with no match.
            if (!node.attached) {
                found = null;
            } else {
                // The match is read back from the holder that the visitor fills during traversal.
                FocusRequestHolder focusRequestHolder = new FocusRequestHolder();
                NodeTraversal.visit(this, new RequestVisitor(focusRequestHolder, this, nodeRequest, 2));
                found = (NodeLink) focusRequestHolder.value;
            }
            target = (LinkedNode) found;
        }
        // Four cases. When a match appears, the old next branch is deactivated. When it
        // disappears, next is activated and updated in its place. When it changes, the new one is
        // activated and the old one deactivated. When it stays the same, only an update is passed
        // down.
        if (target != null && current == null) {
            target.activate();
            target.updateFor(nodeRequest);
            LinkedNode next = this.next;
            if (next != null) {
                next.deactivate();
            }
        } else if (target == null && current != null) {
            LinkedNode next = this.next;
            if (next != null) {
                next.activate();
                next.updateFor(nodeRequest);
            }
            current.deactivate();
        } else if (!Intrinsics.areEqual(target, current)) {
            if (target != null) {
                target.activate();
                target.updateFor(nodeRequest);
            }
            if (current != null) {
                current.deactivate();
            }
        } else if (target != null) {
            target.updateFor(nodeRequest);
        } else {
            LinkedNode next = this.next;
            if (next != null) {
                next.updateFor(nodeRequest);
            }
        }
        // This is recorded last, so every branch above compares against the old match.
        this.previous = target;
    }

    public final boolean hasActiveLeaf() {
        LinkedNode child = this.previous;
        // Asks the held match first, otherwise next, and returns false when neither exists.
        return child == null ? (child = this.next) != null && child.hasActiveLeaf() : child.hasActiveLeaf();
    }

    public final void releaseLeaf() {
        LinkedNode next = this.next;
        if (next == null) {
            LinkedNode previous = this.previous;
            if (previous != null) {
                previous.releaseLeaf();
            }
            return;
        }
        next.releaseLeaf();
    }

    public final void activate() {
        LinkedNode next = this.next;
        if (next == null) {
            LinkedNode previous = this.previous;
            if (previous != null) {
                previous.activate();
            }
            return;
        }
        next.activate();
    }

    public final void deactivate() {
        LinkedNode next = this.next;
        if (next != null) {
            next.deactivate();
        }
        LinkedNode previous = this.previous;
        if (previous != null) {
            previous.deactivate();
        }
        // Clearing the match makes the next updateFor treat any target it finds as new and
        // activate it.
        this.previous = null;
    }

    @Override
    public final void onFrameTime(long j) {
        this.weight = j;
    }

    @Override
    public final Object currentValue() {
        return LibraryMapper.EMPTY;
    }
}
