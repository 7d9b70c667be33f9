/*
 * Builds xf2 values that each hold twenty-four longs. defaultTextStyle fills them once from
 * lookups on a wc0 and caches the result in that wc0's e0 field. resolveTextStyle reads the wc0
 * from the composer and overrides some slots: the first with color, and eight others with mc0.g.
 * The value 16 in either source means the cached slot is kept.
 */
package unnamed;

public abstract class TextStyleResolver {

    public static final int UNSET_VALUE;

    static {
        UNSET_VALUE = 0;
        // Runs once, when the class is first initialized.
        op0.m(cg2.a, cg2.c, cg2.b, cg2.d);
    }

    public static xf2 resolveTextStyle(long color, wo1 composer) {
        // Read once, so all eight overridable slots get the same value or all keep their cached
        // ones.
        long bg2Color = mc0.g;
        xf2 style = defaultTextStyle(((mo2) composer.j(oo2.a)).a);
        return new xf2(
                color == 16 ? style.a : color,
                bg2Color != 16 ? bg2Color : style.b,
                bg2Color != 16 ? bg2Color : style.c,
                bg2Color != 16 ? bg2Color : style.d,
                bg2Color != 16 ? bg2Color : style.e,
                bg2Color != 16 ? bg2Color : style.f,
                style.g,
                bg2Color != 16 ? bg2Color : style.h,
                bg2Color != 16 ? bg2Color : style.i,
                bg2Color != 16 ? bg2Color : style.j,
                style.k,
                style.l,
                style.m,
                style.n,
                style.o,
                style.p,
                style.q,
                style.r,
                style.s,
                style.t,
                style.u,
                style.v,
                style.w,
                style.x
        );
    }

    public static xf2 defaultTextStyle(wc0 articleStyle) {
        // The first call on a given wc0 builds the style and stores it in e0. Later calls return
        // that same instance without recomputing.
        if (articleStyle.e0 == null) {
            articleStyle.e0 = new xf2(
                    yc0.d(articleStyle, cw.R),
                    yc0.d(articleStyle, cw.d0),
                    yc0.d(articleStyle, cw.f0),
                    yc0.d(articleStyle, cw.u0),
                    yc0.d(articleStyle, cw.j0),
                    yc0.d(articleStyle, cw.q0),
                    yc0.d(articleStyle, cw.R),
                    mc0.b(yc0.d(articleStyle, cw.T), cw.U),
                    mc0.b(yc0.d(articleStyle, cw.V), cw.W),
                    mc0.b(yc0.d(articleStyle, cw.b0), cw.c0),
                    mc0.b(yc0.d(articleStyle, cw.X), cw.Y),
                    mc0.b(yc0.d(articleStyle, cw.Z), cw.a0),
                    yc0.d(articleStyle, cw.k0),
                    yc0.d(articleStyle, cw.l0),
                    yc0.d(articleStyle, cw.m0),
                    yc0.d(articleStyle, cw.p0),
                    yc0.d(articleStyle, cw.n0),
                    yc0.d(articleStyle, cw.o0),
                    yc0.d(articleStyle, CoroutineFactory.y),
                    yc0.d(articleStyle, CoroutineFactory.z),
                    yc0.d(articleStyle, CoroutineFactory.A),
                    yc0.d(articleStyle, CoroutineFactory.D),
                    yc0.d(articleStyle, CoroutineFactory.B),
                    yc0.d(articleStyle, CoroutineFactory.C)
            );
        }
        return articleStyle.e0;
    }
}
