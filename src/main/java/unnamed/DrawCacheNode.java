/*
 * A modifier node that caches the result of a draw block and replays it on each draw until a
 * layout, density, layout direction, reset or invalidate event clears it. Construction links the
 * node to its holder. draw fills holder.result lazily by running the block once. resetDrawState
 * drops the cached result and requests a redraw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DrawCacheNode extends ModifierNodeBase implements DensityProvider, DrawCacheListener, DrawModifier {
    public final DrawCacheHolder drawHolder;
    public Function1 drawBlock;
    public boolean drawValid;

    public DrawCacheNode(DrawCacheHolder drawHolder, Function1 block) {
        this.drawHolder = drawHolder;
        this.drawBlock = block;
        // Stores this node on the shared holder, so holder and node refer to each other.
        drawHolder.node = this;
    }

    @Override
    public final void onLayoutInvalidated() {
        resetDrawState();
    }

    @Override
    public final void onReset() {
        resetDrawState();
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onDensityChanged() {
        resetDrawState();
    }

    @Override
    public final void draw(DrawScope scope) {
        boolean z = this.drawValid;
        DrawCacheHolder holder = this.drawHolder;
        if (!z) {
            // Cleared first, so the check below can tell whether the block set a result during
            // this run.
            holder.result = null;
            NodeUtils.runDrawBlock(this, new DrawRunnable(this, 3, holder));
            if (holder.result == null) {
                throw ExceptionUtils.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            // The node is marked valid only after a result exists, so a block that throws leaves
            // the cache invalid and reruns on the next draw.
            this.drawValid = true;
        }
        DrawResult result = holder.result;
        result.getClass();
        ((Function1) result.block).invoke(scope);
    }

    @Override
    public final long getPackedSize() {
        return SizeUtils.packSize(CoroutineLauncher.getNode(this, 4).size);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return CoroutineLauncher.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final void onLayoutDirectionChanged() {
        resetDrawState();
    }

    @Override
    public final Density getDensity() {
        return CoroutineLauncher.requireLayoutNode(this).density;
    }

    @Override
    public final void onInvalidate() {
        resetDrawState();
    }

    public final void resetDrawState() {
        // Every invalidation path ends here; clearing both the flag and the result forces the next
        // draw to rerun the block.
        this.drawValid = false;
        this.drawHolder.result = null;
        BitUtils.invalidateDraw(this);
    }
}
