/*
 * Plain holder that pairs a font family, weight and style; it keeps no equality override, so
 * instances compare by identity.
 */
package unnamed;

public final class TypefaceHolder {

    public final d00 fontFamily;
    public final wg0 fontWeight;
    public final xg0 fontStyle;

    public TypefaceHolder(d00 fontFamily, wg0 fontWeight, xg0 fontStyle) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
    }
}
