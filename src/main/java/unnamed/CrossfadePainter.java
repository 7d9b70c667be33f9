/*
 * Draws a timed crossfade from one painter to another and afterwards draws only the end painter.
 * onDraw measures progress from the uptime of the first draw and draws both layers through
 * drawLayer with alphas taken from that progress. It increments invalidateTick on each unfinished
 * frame. When the fade completes, start is dropped and later draws take the short path that draws
 * only end. drawLayer scales each painter to the canvas with scaleMode, centres it by insetting
 * the draw transform, and then removes the inset again.
 */
package unnamed;

import android.os.SystemClock;

public final class CrossfadePainter extends PaintSource {

    public PaintSource start;

    public final PaintSource end;

    public final ScaleMode scaleMode;

    public final int durationMillis;

    public final boolean fadeStart;

    public final IntCell invalidateTick;

    /**
     * -1 means no draw has happened yet, so the timer starts at the first onDraw and not at
     * construction.
     */
    public long startTimeMillis;

    public boolean isDone = false;

    public final FloatCell maxAlpha = new FloatCell(1.0f);
    public final StateValue colorFilter = ComposeUiHelpers.newStateHolder(null);

    public CrossfadePainter(PaintSource start, PaintSource end, ScaleMode scaleMode, int i, boolean z) {
        this.start = start;
        this.end = end;
        this.scaleMode = scaleMode;
        this.durationMillis = i;
        this.fadeStart = z;
        this.invalidateTick = new IntCell(0);
        this.startTimeMillis = -1L;
    }

    @Override
    public final void applyAlpha(float f) {
        this.maxAlpha.set(f);
    }

    @Override
    public final void applyColorFilter(TintFilter tintFilter) {
        this.colorFilter.setValue(tintFilter);
    }

    @Override
    public final long intrinsicSize() {
        // A missing painter counts as size 0. The result takes the larger width and the larger
        // height of the two sizes, e.g. 100x40 and 60x80 give 100x80, unless either size is
        // unspecified.
        long startSize = this.start != null ? this.start.intrinsicSize() : 0L;
        long endSize = this.end != null ? this.end.intrinsicSize() : 0L;
        // 9205357640488583168L marks an unspecified size
        return (startSize == 9205357640488583168L || endSize == 9205357640488583168L) ? 9205357640488583168L : SizeFactory.pack(Math.max(SizeValue.width(startSize), SizeValue.width(endSize)), Math.max(SizeValue.height(startSize), SizeValue.height(endSize)));
    }

    @Override
    public final void onDraw(NodeDrawScope scope) {
        float startAlpha;
        boolean done = this.isDone;
        PaintSource end = this.end;
        FloatCell maxAlpha = this.maxAlpha;
        if (done) {
            drawLayer(scope, end, maxAlpha.get());
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (this.startTimeMillis == -1) {
            this.startTimeMillis = uptimeMillis;
        }
        // Example: a duration of 300 ms with 150 ms elapsed gives f = 0.5. With maxAlpha 1 the end
        // layer then draws at 0.5, and with fadeStart the start layer also draws at 0.5. Without
        // fadeStart the start layer stays at full alpha.
        float f = (float) (uptimeMillis - this.startTimeMillis) / this.durationMillis;
        float fraction = RangeMath.clamp(f, 0.0f, 1.0f);
        float endAlpha = maxAlpha.get() * fraction;
        if (this.fadeStart) {
            startAlpha = maxAlpha.get() - endAlpha;
        } else {
            startAlpha = maxAlpha.get();
        }
        // Completion is judged on the unclamped fraction, so the frame that reaches the duration
        // still draws both layers before start is released.
        this.isDone = f >= 1.0f;
        drawLayer(scope, this.start, startAlpha);
        drawLayer(scope, end, endAlpha);
        if (this.isDone) {
            // Once start is null, every later onDraw draws only end, at maxAlpha.
            this.start = null;
        } else {
            IntCell tick = this.invalidateTick;
            tick.set(tick.get() + 1);
        }
    }

    public final void drawLayer(NodeDrawScope scope, PaintSource painter, float alpha) {
        CanvasScope canvasScope = scope.canvasScope;
        if (painter == null || alpha <= 0.0f) {
            return;
        }
        long size = canvasScope.size();
        long intrinsic = painter.intrinsicSize();
        long drawSize;
        // Scaling is skipped when either size is unspecified or empty; in that case the painter is
        // given the canvas size.
        if (intrinsic == 9205357640488583168L || SizeValue.isEmpty(intrinsic) || size == 9205357640488583168L || SizeValue.isEmpty(size)) {
            drawSize = size;
        } else {
            long scale = this.scaleMode.computeScale(intrinsic, size);
            drawSize = SizeScaling.scale(intrinsic, scale);
        }
        StateValue filterState = this.colorFilter;
        // Without a usable canvas size there is nothing to centre in, so the painter draws with no
        // inset.
        if (size == 9205357640488583168L || SizeValue.isEmpty(size)) {
            painter.draw(scope, drawSize, alpha, (TintFilter) filterState.getValue());
            return;
        }
        // Center the scaled painter inside the canvas
        float horizontal = (SizeValue.width(size) - SizeValue.width(drawSize)) / 2.0f;
        // Canvas height 200 with a drawn height of 120 leaves 40 above and 40 below.
        float vertical = (SizeValue.height(size) - SizeValue.height(drawSize)) / 2.0f;
        ((InsetTransform) canvasScope.drawContext.transform).inset(horizontal, vertical, horizontal, vertical);
        painter.draw(scope, drawSize, alpha, (TintFilter) filterState.getValue());
        // The inset is reversed with the negated amounts, so the transform is restored before the
        // next layer is drawn.
        InsetTransform transform = (InsetTransform) canvasScope.drawContext.transform;
        float f2 = -horizontal;
        float f3 = -vertical;
        transform.inset(f2, f3, f2, f3);
    }
}
