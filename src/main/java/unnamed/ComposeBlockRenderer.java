/*
 * Captures every argument of one BlockComposable.compose call so the call can be made again later.
 * Invoking it with a composer repeats the call with the same content, slots, spacing, colors,
 * shape and text style, and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeBlockRenderer implements Function2 {
    public final Function2 content;
    public final UiModifier modifier;
    public final Function2 header;
    public final Function3 bodySlot;
    public final float contentSpace;
    public final float tablePadding;
    public final ColorSet colors;
    public final ShapeStyle shape;
    public final TextStyling textStyle;
    public final int flags;

    public ComposeBlockRenderer(Function2 content, UiModifier modifier, Function2 header, Function3 bodySlot, float contentSpace, float tablePadding, ColorSet colors, ShapeStyle shape, TextStyling textStyle, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.header = header;
        this.bodySlot = bodySlot;
        this.contentSpace = contentSpace;
        this.tablePadding = tablePadding;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TreeComposer composer = (TreeComposer) obj;
        // Bit 1 is set on the stored flags before updateChangedFlags, so a stored value of 4
        // reaches it as 5.
        int changed = BitUtils.updateChangedFlags(this.flags | 1);
        BlockComposable.compose(this.content, this.modifier, this.header, this.bodySlot, this.contentSpace, this.tablePadding, this.colors, this.shape, this.textStyle, composer, changed);
        return Unit.INSTANCE;
    }
}
