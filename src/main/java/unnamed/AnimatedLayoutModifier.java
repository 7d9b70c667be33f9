/*
 * Publishes the latest measurement constraints into a value flow so that a suspending caller can
 * wait on them. Layout passes the child through at its own measured size.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.collections.MapsKt;

public final class AnimatedLayoutModifier implements ConstraintsObserver, LayoutMeasurer {

    public final MutableValueFlow state = FlowFactory.create(new PackedConstraints(LayoutConstants.defaultConstraints));

    @Override
    public final LayoutResult measure(LayoutScope measureScope, MeasurableNode measurable, long j) {
        // The flow starts at LayoutConstants.defaultConstraints, so it holds that value until the
        // first measure pass writes here.
        this.state.setValue(new PackedConstraints(j));
        PlacedItem placeable = measurable.measureWith(j);
        int i = placeable.width;
        int i2 = placeable.height;
        PlacementBlock placement = new PlacementBlock(placeable, 2);
        return measureScope.layout(i, i2, MapsKt.emptyMap(), placement);
    }

    @Override
    public final Object awaitConstraints(Continuation continuation) {
        return StateFlowReader.firstMatching(new ConstraintsPredicate(this.state, 1), continuation);
    }
}
