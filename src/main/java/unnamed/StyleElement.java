/*
 * Pairs an m73 style state with an sw4 style. e builds a new ax4 node from them, and g copies them
 * onto an existing ax4 node. equals compares both fields through d52.q, while hashCode uses only
 * style.
 */
package unnamed;

public final class StyleElement extends z13 {
    public final m73 styleState;
    public final sw4 style;

    public StyleElement(m73 styleState, sw4 style) {
        this.styleState = styleState;
        this.style = style;
    }

    @Override
    public final u13 e() {
        return new ax4(this.styleState, this.style);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StyleElement)) {
            return false;
        }
        StyleElement other = (StyleElement) obj;
        return d52.q(other.style, this.style) && d52.q(other.styleState, this.styleState);
    }

    /**
     * style is always assigned and a1(false) called. The rule set is replaced only when it differs
     * from the node's current one, with a null state swapped for new m73(null).
     */
    @Override
    public final void g(u13 node) {
        ax4 outerNode = (ax4) node;
        outerNode.B = this.style;
        outerNode.a1(false);
        m73 ruleSet = this.styleState;
        if (ruleSet == null) {
            ruleSet = new m73(null);
        }
        if (!d52.q(outerNode.I, ruleSet)) {
            outerNode.I = ruleSet;
            outerNode.a1(false);
            // After a rule-set change, the inner node A is passed to xp5.L, or, when A is null,
            // oj2.l is called with a message.
            yw4 innerNode = outerNode.A;
            if (innerNode != null) {
                xp5.L(innerNode);
            } else {
                oj2.l("StyleOuterNode with no corresponding StyleInnerNode");
            }
        }
    }

    public final int hashCode() {
        return this.style.hashCode();
    }

    public final String toString() {
        return "StyleElement(styleState=" + this.styleState + ", style=" + this.style + ")";
    }
}
