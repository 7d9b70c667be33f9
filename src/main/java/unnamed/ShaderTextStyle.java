/*
 * Character style that paints text with a shader obtained from a derived value, and applies a
 * fixed alpha to the paint. shaderState is computed through an IndexedLambda bound to this object,
 * and size is a state cell that starts at the unspecified-size value.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {

    public final sm4 brush;

    public final float alpha;

    public final StateValue size;
    public final DerivedValue shaderState;

    public ShaderTextStyle(sm4 brush, float f) {
        this.brush = brush;
        this.alpha = f;
        this.size = ComposeUiHelpers.newStateHolder(new SizeValue(9205357640488583168L));
        this.shaderState = ComposeUiHelpers.createRootScope(new IndexedLambda(8, this));
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        TextPaintHelpers.applyAlpha(textPaint, this.alpha);
        // The shader is read fresh on every call instead of being cached here; a null value clears
        // any shader the paint already had.
        textPaint.setShader((Shader) this.shaderState.getValue());
    }
}
