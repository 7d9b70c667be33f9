/*
 * Size constants created once at class load. Each r84 field holds t84.a applied to the number in
 * its name; for example, Size12Dp is t84.a(12.0f). Size0Dp is an l11 built from 0.0f.
 */
package unnamed;

public abstract class SizeTokens {

    public static final r84 Size48Dp;
    public static final r84 Size28Dp;
    public static final r84 Size32Dp;
    public static final r84 Size4Dp;
    public static final r84 Size16Dp;
    public static final r84 Size20Dp;
    public static final r84 Size12Dp;
    public static final l11 Size0Dp;
    public static final r84 Size8Dp;

    static {
        Size48Dp = t84.a(48.0f);
        Size28Dp = t84.a(28.0f);
        Size32Dp = t84.a(32.0f);
        Size4Dp = t84.a(4.0f);
        Size16Dp = t84.a(16.0f);
        Size20Dp = t84.a(20.0f);
        Size12Dp = t84.a(12.0f);
        Size8Dp = t84.a(8.0f);
        new l11(48.0f);
        new l11(28.0f);
        new l11(32.0f);
        new l11(4.0f);
        new l11(16.0f);
        new l11(20.0f);
        new l11(12.0f);
        Size0Dp = new l11(0.0f);
        new l11(8.0f);
    }
}
