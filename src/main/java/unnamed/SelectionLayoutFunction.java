/*
 * A two-argument function that captures every argument of one zf4.a call, so the call can be
 * repeated later with a new composer. invoke takes the composer from its first argument and passes
 * changed with bit 0 set through BitUtils.A. defaults is passed through unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionLayoutFunction implements Function2 {
    public final so4 state;
    public final boolean enabled;
    public final Function0 provider;
    public final ym4 style;
    public final v13 modifier;
    public final boolean readOnly;
    public final tf4 options;
    public final r20 colors;
    public final wj3 layout;
    public final Function2 callback;
    public final ye0 content;
    /**
     * Stored raw; bit 0 is set only when invoke runs.
     */
    public final int changed;
    public final int defaults;

    public SelectionLayoutFunction(so4 state, boolean enabled, Function0 provider,
            ym4 style, v13 modifier,
            boolean readOnly, tf4 options, r20 colors,
            wj3 layout, Function2 callback,
            ye0 content, int changed, int defaults
    ) {
        this.state = state;
        this.enabled = enabled;
        this.provider = provider;
        this.style = style;
        this.modifier = modifier;
        this.readOnly = readOnly;
        this.options = options;
        this.colors = colors;
        this.layout = layout;
        this.callback = callback;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only null-checked before the call.
        obj2.getClass();
        // Setting bit 0 of changed leaves odd values as they are: 6 becomes 7, and 7 stays 7.
        zf4.a(this.state, this.enabled, this.provider, this.style,
                this.modifier, this.readOnly, this.options, this.colors, this.layout, this.callback,
                this.content, (wo1) obj, BitUtils.A(this.changed | 1), this.defaults
        );
        return Unit.INSTANCE;
    }
}
