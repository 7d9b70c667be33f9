/*
 * SeekBar that keeps an extra drawable, held by TintHelper, in step with the view. The helper
 * loads its attributes at construction. The drawable's state is updated whenever the view's state
 * changes, and it jumps to its current state whenever the view does. It is drawn after the normal
 * bar drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public final class TintedSeekBar extends SeekBar {

    public final TintHelper tintHelper;

    public TintedSeekBar(Context context, AttributeSet attributeSet) {
        // The same default style attribute is passed to super and to loadAttributes, so both read
        // from the same style. The theme is checked before the helper is created.
        super(context, attributeSet, 2130903289);
        ThemeChecks.verifyTheme(this, getContext());
        TintHelper tintHelper = new TintHelper(this);
        this.tintHelper = tintHelper;
        tintHelper.loadAttributes(attributeSet, 2130903289);
    }

    @Override // android.widget.ProgressBar, android.view.View
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        TintHelper tintHelper = this.tintHelper;
        View view = tintHelper.view;
        Drawable drawable = tintHelper.drawable;
        // The view is invalidated only when the drawable is stateful and setState reports a
        // change, so a state change with no visible effect causes no redraw.
        if (drawable != null && drawable.isStateful() && drawable.setState(view.getDrawableState())) {
            view.invalidateDrawable(drawable);
        }
    }

    @Override // android.widget.ProgressBar, android.view.View
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.tintHelper.drawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override // android.widget.ProgressBar, android.view.View
    public final synchronized void onDraw(Canvas canvas) {
        // The helper draws after super.onDraw, so its output is painted on top of the bar.
        super.onDraw(canvas);
        this.tintHelper.drawTint(canvas);
    }
}
