/*
 * Element spec that creates or updates a SourceNode carrying this element's source, always with
 * its enforced flag set to true; equality compares only the source.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NodeElement extends ElementSpec {
    public final NodeSource source;

    public NodeElement(NodeSource source) {
        this.source = source;
    }

    @Override
    public final TreeNode create() {
        SourceNode sourceNode = new SourceNode();
        sourceNode.source = this.source;
        sourceNode.enforced = true;
        return sourceNode;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof NodeElement) {
            NodeElement nodeElement = (NodeElement) other;
            if (Intrinsics.areEqual(this.source, nodeElement.source)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void update(TreeNode node) {
        // The cast throws ClassCastException for any node that is not a SourceNode.
        SourceNode sourceNode = (SourceNode) node;
        sourceNode.source = this.source;
        sourceNode.enforced = true;
    }

    @Override
    public final int hashCode() {
        // The enforced flag is always true, so it is folded in as the constant
        // Boolean.hashCode(true), 1231, added to the mixed source hash.
        int hash = Helpers.hashBoolean(this.source.hashCode() * 31, 31, false);
        return Boolean.hashCode(true) + hash;
    }
}
