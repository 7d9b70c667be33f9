/*
 * Applies a shader built by the subclass's c(size) to a paint wrapper, keeping the last shader in
 * a holder until the size changes. a rebuilds the shader only when nothing is cached or the size
 * differs from lastSize, and clears the cache when hp4.f returns true for the size. It then
 * updates the target's color, shader and alpha only where they differ from the paint's current
 * values.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class ShaderBrush extends w40 {
    public PlaybackAdapter cachedShader;
    // Packed sentinel meaning no size has been cached
    public long lastSize = 9205357640488583168L;

    @Override
    public final void a(float f, long size, sf target) {
        Shader shader;
        Paint paint = (Paint) target.b;
        PlaybackAdapter playbackAdapter = this.cachedShader;
        if (playbackAdapter == null || !hp4.b(this.lastSize, size)) {
            if (hp4.f(size)) {
                this.cachedShader = null;
                this.lastSize = 9205357640488583168L;
                playbackAdapter = null;
            } else {
                playbackAdapter = this.cachedShader;
                if (playbackAdapter == null) {
                    playbackAdapter = new PlaybackAdapter(26, false);
                    this.cachedShader = playbackAdapter;
                }
                playbackAdapter.b = c(size);
                this.cachedShader = playbackAdapter;
                this.lastSize = size;
            }
        }
        long paintColor = ho5.b(paint.getColor());
        long baseColor = mc0.b;
        if (!mc0.c(paintColor, baseColor)) {
            target.f(baseColor);
        }
        if (!d52.q((Shader) target.c, playbackAdapter != null ? (Shader) playbackAdapter.b : null)) {
            if (playbackAdapter != null) {
                shader = (Shader) playbackAdapter.b;
            } else {
                shader = null;
            }
            target.i(shader);
        }
        // Alpha is compared on a 0–1 scale, so a paint alpha of 255 equals an f of 1.0 and skips
        // target.d.
        if (paint.getAlpha() / 255.0f == f) {
            return;
        }
        target.d(f);
    }

    public abstract Shader c(long size);
}
