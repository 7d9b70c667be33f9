/*
 * Measures one grid item at a time. It takes the item and key at an index from the item provider,
 * cached tracks for that index, a main-axis size from the constraints, and the layout direction.
 * It combines these with the spacing and padding fixed at construction into a MeasuredItem, which
 * also carries the ChildrenReconciler held by the grid state.
 */
package unnamed;

import java.util.List;

public final class ItemMeasurer extends BasePlayer {

    public final ItemProvider state;
    public final ItemMeasureScope density;
    public final GridState params;
    public final int mainAxisSpacing;
    public final int crossAxisSpacing;
    public final long contentPadding;
    /**
     * Holds the same object as density, since both fields are set from one constructor argument.
     */
    public final ItemMeasureScope measureScope;
    public final int index;


    public ItemMeasurer(ItemProvider state, ItemMeasureScope itemMeasurerScope, int index, GridState constraints, int mainAxisSpacing, int crossAxisSpacing, long contentPadding) {
        super(2);
        this.state = state;
        this.density = itemMeasurerScope;
        this.params = constraints;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.contentPadding = contentPadding;
        this.measureScope = itemMeasurerScope;
        this.index = index;
    }

    /**
     * The size passed on is maxWidth when the width is fixed. Otherwise the height must be fixed:
     * Failures.fail is called when it is not, and maxHeight is used.
     */
    public final MeasuredItem measureItem(int index, long constraints, int lane, int span, int line) {
        ItemProvider state = this.state;
        Object item = state.getItem(index);
        Object key = state.content.getKey(index);
        // Tracks come from the inherited getCachedTracks, keyed by scope, index and constraints.
        List list = this.getCachedTracks(this.measureScope, index, constraints);
        int i = 0;
        if (SizeConstraints.hasFixedWidth(constraints)) {
            i = SizeConstraints.maxWidth(constraints);
        } else {
            if (!(SizeConstraints.hasFixedHeight(constraints))) {
                Failures.fail("does not have fixed height");
            }
            i = SizeConstraints.maxHeight(constraints);
        }
        LayoutDirection layoutDirection = this.density.subcomposeScope.getLayoutDirection();
        ChildrenReconciler reconciler = this.params.reconciler;

        int crossAxisSpacing = this.crossAxisSpacing;
        long contentPadding = this.contentPadding;
        int mainAxisSpacing = this.mainAxisSpacing;

        return new MeasuredItem(index, item, i, line, layoutDirection, mainAxisSpacing, crossAxisSpacing, list, contentPadding, key, reconciler, constraints, lane, span);
    }
}
