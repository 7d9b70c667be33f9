/*
 * Layout and draw node that sizes and paints a DrawablePainter inside its bounds.
 * computeScaledSize turns a target size into the painter's scaled size through scaleStrategy, and
 * computeConstraints narrows incoming constraints to that size. Measure and the four intrinsic
 * queries go through both. Draw reuses computeScaledSize, places the result with alignment and
 * paints it with alpha before the node's content. When the painter's intrinsicSize equals the
 * fixed constant compared throughout, the intrinsic queries delegate to the child and
 * computeScaledSize returns its target.
 */
package unnamed;

import kotlin.math.MathKt;
import kotlin.collections.MapsKt;

public final class ContentScaleNode extends UiNode implements MeasureNode, DrawNode {
    public ScaleStrategy scaleStrategy;
    public float alpha;
    public DrawablePainter painter;
    public AlignmentRule alignment;

    @Override
    public final boolean autoInvalidate() {
        return false;
    }

    /**
     * An empty target gives 0. A non-finite intrinsic width or height is replaced by the target's,
     * then scaleStrategy returns a packed pair of factors. The intrinsic size is multiplied by
     * that pair only when both halves, read as floats from the high and low 32 bits, are finite;
     * otherwise the target itself is returned. Example: intrinsic 100 by 50, target 200 by 200 and
     * factors 2 and 2 give 200 by 100.
     */
    public final long computeScaledSize(long j) {
        float e;
        float f;
        if (SizeMath.isEmpty(j)) {
            return 0L;
        }
        long intrinsic = this.painter.intrinsicSize();
        if (intrinsic != 9205357640488583168L) {
            float e2 = SizeMath.width(intrinsic);
            if (Float.isInfinite(e2) || Float.isNaN(e2)) {
                e = SizeMath.width(j);
            } else {
                e = e2;
            }
            float c = SizeMath.height(intrinsic);
            if (!Float.isInfinite(c) && !Float.isNaN(c)) {
                f = c;
            } else {
                f = SizeMath.height(j);
            }
            long l = ComposeOps.sizeOf(e, f);
            long d = this.scaleStrategy.computeScale(l, j);
            int sentinel = ScaleFactors.SENTINEL;
            float intBitsToFloat = Float.intBitsToFloat((int) (d >> 32));
            if (!Float.isInfinite(intBitsToFloat) && !Float.isNaN(intBitsToFloat)) {
                float intBitsToFloat2 = Float.intBitsToFloat((int) (d & 4294967295L));
                if (!Float.isInfinite(intBitsToFloat2) && !Float.isNaN(intBitsToFloat2)) {
                    return SizeScaling.times(l, d);
                }
            }
        }
        return j;
    }

    public final long computeConstraints(long j) {
        boolean f = PackedConstraints.hasFixedWidth(j);
        boolean e = PackedConstraints.hasFixedHeight(j);
        // Constraints that are fixed in both directions are returned untouched.
        if (!f || !e) {
            int i;
            // i is 1 only when both maximums are bounded.
            if (PackedConstraints.hasBoundedWidth(j) && PackedConstraints.hasBoundedHeight(j)) {
                i = 1;
            } else {
                i = 0;
            }
            long intrinsic = this.painter.intrinsicSize();
            if (intrinsic != 9205357640488583168L) {
                float width;
                int g;
                float height;
                // If both bounds are finite and one side is fixed, the maximums become the target.
                // Otherwise each intrinsic dimension is clamped into its min..max range, falling
                // back to the minimum when that dimension is infinite or NaN. Example: a width
                // range of 0..300 with intrinsic width 400 gives 300, and a NaN intrinsic height
                // with minimum 20 gives 20.
                if (i != 0 && (f || e)) {
                    width = PackedConstraints.maxWidth(j);
                    g = PackedConstraints.maxHeight(j);
                    height = g;
                } else {
                    float intrinsicWidth = SizeMath.width(intrinsic);
                    float intrinsicHeight = SizeMath.height(intrinsic);
                    if (!Float.isInfinite(intrinsicWidth) && !Float.isNaN(intrinsicWidth)) {
                        LayoutFactor factor = LayoutConstants.factor;
                        width = FloatClamp.coerce(intrinsicWidth, PackedConstraints.minWidth(j), PackedConstraints.maxWidth(j));
                    } else {
                        width = PackedConstraints.minWidth(j);
                    }
                    if (!Float.isInfinite(intrinsicHeight) && !Float.isNaN(intrinsicHeight)) {
                        LayoutFactor factor = LayoutConstants.factor;
                        height = FloatClamp.coerce(intrinsicHeight, PackedConstraints.minHeight(j), PackedConstraints.maxHeight(j));
                    } else {
                        g = PackedConstraints.minHeight(j);
                        height = g;
                    }
                }
                // The scaled size is rounded and passed through clampWidth and clampHeight against
                // j before the returned constraints are built from j.
                long computeScaledSize = computeScaledSize(ComposeOps.sizeOf(width, height));
                float e2 = SizeMath.width(computeScaledSize);
                float c = SizeMath.height(computeScaledSize);
                return PackedConstraints.copy(ConstraintsMath.clampWidth(MathKt.roundToInt(e2), j), 0, ConstraintsMath.clampHeight(MathKt.roundToInt(c), j), 0, 10, j);
            }
            // Without a usable intrinsic size, constraints bounded in both directions are rebuilt
            // from their maximum width and height. All other constraints are returned as they are.
            if (i != 0) {
                return PackedConstraints.copy(PackedConstraints.maxWidth(j), 0, PackedConstraints.maxHeight(j), 0, 10, j);
            }
        }
        return j;
    }

    @Override
    public final int minIntrinsicHeightFor(IntrinsicScope scope, MeasurableNode measurable, int i) {
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            // Asks the child for its height at the width that computeConstraints allows for i. It
            // then returns the larger of that height and the painter's scaled height for i by that
            // height, so the result never falls below the child's own value.
            int c = measurable.minIntrinsicHeightOf(PackedConstraints.maxWidth(computeConstraints(ConstraintsMath.create(0, i, 0, 0, 13))));
            return Math.max(MathKt.roundToInt(SizeMath.height(computeScaledSize(ComposeOps.sizeOf(i, c)))), c);
        }
        return measurable.minIntrinsicHeightOf(i);
    }

    @Override
    public final LayoutResult measure(LayoutScope measureScope, MeasurableNode measurable, long j) {
        PlacedItem placeable = measurable.measureWith(computeConstraints(j));
        int i2 = placeable.width;
        int i = placeable.height;
        PlacementBlock placement = new PlacementBlock(placeable, 3);
        return measureScope.layout(i2, i, MapsKt.emptyMap(), placement);
    }

    @Override
    public final int minIntrinsicWidthFor(IntrinsicScope scope, MeasurableNode measurable, int i) {
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            // Same approach as the height case with the axes swapped: the child's width is taken
            // at the height that computeConstraints allows for i.
            int u = measurable.minIntrinsicWidthOf(PackedConstraints.maxHeight(computeConstraints(ConstraintsMath.create(0, 0, 0, i, 7))));
            return Math.max(MathKt.roundToInt(SizeMath.width(computeScaledSize(ComposeOps.sizeOf(u, i)))), u);
        }
        return measurable.minIntrinsicWidthOf(i);
    }

    @Override
    public final int maxIntrinsicHeightFor(IntrinsicScope scope, MeasurableNode measurable, int i) {
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            // Mirrors minIntrinsicHeightFor using the child's maximum intrinsic height.
            int v = measurable.maxIntrinsicHeightOf(PackedConstraints.maxWidth(computeConstraints(ConstraintsMath.create(0, i, 0, 0, 13))));
            return Math.max(MathKt.roundToInt(SizeMath.height(computeScaledSize(ComposeOps.sizeOf(i, v)))), v);
        }
        return measurable.maxIntrinsicHeightOf(i);
    }

    @Override
    public final void draw(DrawingScope scope) {
        DrawParams params = scope.canvasState;
        long computeScaledSize = computeScaledSize(params.size());
        LayoutFactor factor = LayoutConstants.factor;
        // The painter size and the canvas size are both packed as width in the high 32 bits and
        // height in the low 32 bits before alignment.
        long j2 = (long) MathKt.roundToInt(SizeMath.width(computeScaledSize)) << 32;
        long j3 = (long) MathKt.roundToInt(SizeMath.height(computeScaledSize)) & 4294967295L;
        long e = params.size();
        long a = this.alignment.align(j2 | j3, (long) MathKt.roundToInt(SizeMath.width(e)) << 32 | (4294967295L & (long) MathKt.roundToInt(SizeMath.height(e))), scope.getLayoutDirection());
        float f = (int) (a >> 32);
        float f2 = (int) (a & 4294967295L);
        ((TransformOps) params.context.transform).translate(f, f2);
        this.painter.drawTo(scope, computeScaledSize, this.alpha, null);
        ((TransformOps) params.context.transform).translate(-f, -f2);
        scope.drawContent();
    }

    @Override
    public final int maxIntrinsicWidthFor(IntrinsicScope scope, MeasurableNode measurable, int i) {
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            // Mirrors minIntrinsicWidthFor using the child's maximum intrinsic width.
            int m = measurable.maxIntrinsicWidthOf(PackedConstraints.maxHeight(computeConstraints(ConstraintsMath.create(0, 0, 0, i, 7))));
            return Math.max(MathKt.roundToInt(SizeMath.width(computeScaledSize(ComposeOps.sizeOf(m, i)))), m);
        }
        return measurable.maxIntrinsicWidthOf(i);
    }
}
