/*
 * Iterates a NodeList from its head along next links and stays usable when the current node is
 * removed.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends IteratorBase implements Iterator {

    public final NodeList list;
    public Node current;
    /**
     * True before the first next() call, and again once a removal leaves no previous node, so
     * iteration restarts at the list head.
     */
    public boolean first;

    public NodeIterator(NodeList nodeList) {
        this.list = nodeList;
        this.first = true;
    }

    @Override
    public final void onNodeRemoved(Node removedNode) {
        if (removedNode == this.current) {
            // Stepping back to prev makes the following next() land on whatever follows prev at
            // that time.
            this.current = this.current.prev;
            this.first = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.first) {
            return this.list.head != null;
        }
        Node current = this.current;
        return current != null ? current.next != null : false;
    }

    @Override
    public final Object next() {
        if (this.first) {
            this.first = false;
            this.current = this.list.head;
        } else {
            Node current = this.current;
            this.current = current != null ? current.next : null;
        }
        // Past the end this returns null instead of throwing.
        return this.current;
    }
}
