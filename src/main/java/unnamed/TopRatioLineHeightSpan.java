/*
 * Forces each line of a text layout to a target height by rewriting the ascent and descent of the
 * font metrics. It splits the added or removed space between top and bottom by topRatio, or by the
 * font's own ascent share when topRatio is -1. The first and last lines can keep the font's own
 * top or bottom edge, as alignTop and alignBottom say, and alignMode decides how a font taller
 * than lineHeight is handled. The values are computed on the first call with usable metrics and
 * reused for every later line.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class TopRatioLineHeightSpan implements LineHeightSpan {
    public final boolean alignBottom;
    public final int alignMode;
    public final boolean alignTop;
    public int extraBottom;
    public int extraTop;
    public int fixedAscent;
    public int fixedDescent;
    public final float lineHeight;
    public final int lastLineIndex;
    public int originalAscent;
    public int originalDescent;
    public final float topRatio;

    public TopRatioLineHeightSpan(float lineHeight, int lastLineIndex, boolean alignTop, boolean alignBottom, float topRatio, int alignMode) {
        this.lineHeight = lineHeight;
        this.lastLineIndex = lastLineIndex;
        this.alignTop = alignTop;
        this.alignBottom = alignBottom;
        this.topRatio = topRatio;
        this.alignMode = alignMode;
        // Integer.MIN_VALUE marks the metrics as not yet computed; chooseHeight fills them in
        // once.
        this.fixedAscent = Integer.MIN_VALUE;
        this.originalAscent = Integer.MIN_VALUE;
        this.originalDescent = Integer.MIN_VALUE;
        this.fixedDescent = Integer.MIN_VALUE;
        if ((0.0f <= topRatio && topRatio <= 1.0f) || topRatio == -1.0f) {
            return;
        }
        throw new IllegalStateException("topRatio should be in [0..1] range or -1");
    }

    @Override // android.text.style.LineHeightSpan
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        // Metrics with zero or negative height are left untouched.
        if (fm.descent - fm.ascent <= 0) {
            return;
        }
        boolean isFirstLine = start == 0;
        boolean isLastLine = end == this.lastLineIndex;
        int mode = this.alignMode;
        // A single line with both edges aligned keeps the font metrics unless mode is 2.
        if (isFirstLine && isLastLine && this.alignTop && this.alignBottom && mode != 2) {
            return;
        }
        if (this.fixedAscent == Integer.MIN_VALUE) {
            int ceiledHeight = (int) ((float) Math.ceil(this.lineHeight));
            // Example: lineHeight 30, ascent -16 and descent 4 give height 20 and extra 10. With
            // topRatio 0.5, descent becomes 4 + ceil(5) = 9 and ascent 9 - 30 = -21. With -1, the
            // ratio is 16/20 = 0.8, descent becomes 4 + ceil(0.2 * 10) = 6 and ascent -24.
            int extra = ceiledHeight - (fm.descent - fm.ascent);
            // Mode 1 never shrinks: a font at least as tall as lineHeight keeps its own metrics,
            // with no extra space.
            if (mode == 1 && extra <= 0) {
                this.fixedAscent = fm.ascent;
                this.fixedDescent = fm.descent;
                this.originalAscent = fm.ascent;
                this.originalDescent = fm.descent;
                this.extraTop = 0;
                this.extraBottom = 0;
            } else {
                float configuredRatio = this.topRatio;
                float ratio = configuredRatio == -1.0f ? Math.abs((float) fm.ascent) / (fm.descent - fm.ascent) : configuredRatio;
                // When shrinking, ratio * extra comes off the descent: extra -4 with ratio 0.5
                // moves descent from 4 to 2 and ascent to 2 - 16 = -14.
                int newDescent = fm.descent + (extra <= 0 ? (int) (float) Math.ceil(ratio * extra) : (int) (float) Math.ceil((1.0f - ratio) * extra));
                this.originalDescent = newDescent;
                this.originalAscent = newDescent - ceiledHeight;
                if (mode != 0 && extra < 0) {
                    if (mode == 2) {
                        // In mode 2, with a font taller than lineHeight, the first and last lines
                        // are clamped: an aligned edge takes the tighter of the font and computed
                        // values, an unaligned edge the looser.
                        this.fixedAscent = this.alignTop ? Math.max(fm.ascent, this.originalAscent) : Math.min(fm.ascent, this.originalAscent);
                        this.fixedDescent = this.alignBottom ? Math.min(fm.descent, this.originalDescent) : Math.max(fm.descent, this.originalDescent);
                        this.extraTop = 0;
                        this.extraBottom = 0;
                    }
                } else {
                    // Otherwise the first line keeps the font ascent when alignTop is set, and the
                    // last line keeps the font descent when alignBottom is set. extraTop and
                    // extraBottom record the distance from the font edges, which is 0 when
                    // aligned.
                    int top = this.alignTop ? fm.ascent : this.originalAscent;
                    this.fixedAscent = top;
                    int bottom = this.alignBottom ? fm.descent : this.originalDescent;
                    this.fixedDescent = bottom;
                    this.extraTop = fm.ascent - top;
                    this.extraBottom = bottom - fm.descent;
                }
            }
        }
        // Only the line starting at 0 gets fixedAscent and only the line ending at lastLineIndex
        // gets fixedDescent; all other lines use the computed values.
        fm.ascent = isFirstLine ? this.fixedAscent : this.originalAscent;
        fm.descent = isLastLine ? this.fixedDescent : this.originalDescent;
    }
}
