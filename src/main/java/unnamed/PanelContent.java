/*
 * A composable lambda that lays out a panel. An outer row with a minimum height holds a leading
 * box, then a weighted inner row with rendered content and a trailing box. Each box shows animated
 * content whose enter and exit transitions come from the four AnimatedValue fields: anchorState
 * drives the expand, offset the fade-in, alpha the shrink and scale the fade-out. invoke either
 * skips the whole group or emits every node with the same sequence of composer calls, depending on
 * the flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelContent implements Function2 {
    /**
     * Passed as the second size to defaultMinSize on the outer row.
     */
    public final float height;
    /**
     * Padding added to the outer row after its size modifiers.
     */
    public final PaddingValues shape;
    /**
     * First argument of the outer row's measure policy, the position where the inner row passes
     * Arrangements.START.
     */
    public final PanelColors colors;
    public final AnimatedValue anchorState;
    public final AnimatedValue offset;
    public final AnimatedValue alpha;
    public final AnimatedValue scale;
    public final PaddingInsets contentPadding;
    /**
     * Captured by the leading animated content lambda.
     */
    public final long contentColor;
    public final long trailingColor;
    /**
     * May be null; null hides the trailing animated content and emits a zero-width spacer in its
     * place.
     */
    public final Function2 trailingContent;

    public PanelContent(float height, PaddingValues shape, PanelColors colors, AnimatedValue anchorState, AnimatedValue offset, AnimatedValue alpha, AnimatedValue scale, long contentColor, PaddingInsets contentPadding, Function2 trailingContent, long trailingColor) {
        this.height = height;
        this.shape = shape;
        this.colors = colors;
        this.anchorState = anchorState;
        this.offset = offset;
        this.alpha = alpha;
        this.scale = scale;
        this.contentColor = contentColor;
        this.contentPadding = contentPadding;
        this.trailingContent = trailingContent;
        this.trailingColor = trailingColor;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        // Bit 0 of the flags and whether the low two bits equal 2 go to shouldExecute, which
        // decides between emitting and skipping to the group end.
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            float spacing = PanelDefaults.SPACING;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Height goes through heightIn with 0 and SPACING, then through defaultMinSize with
            // height as its second size; the padding from shape is applied after both.
            Modifier modifier1 = PaddingHelper.defaultMinSize(PaddingHelper.heightIn(modifier, 0.0f, spacing, 1), 0.0f, this.height, 1);
            Modifier modifier2 = PlayerUtilsKt.withPadding(modifier1, this.shape);
            VerticalAlignment alignment = LibraryMapper.CENTER_VERTICALLY;
            RowMeasurePolicy policy = ComposeHelper.row(this.colors, alignment, composer, 48);
            // Key hash for the outer row node, set through SET_KEY_HASH once the node is started.
            int currentManager = Long.hashCode(composer.compoundKeyHash);
            SessionOwner owner = composer.currentCompositionLocalMap();
            Modifier modifier3 = ComposeSpacer.materialize(composer, modifier2);
            NodeSetter platform = ComposeCompanion.SET_KEY_HASH;
            NodeFactory currentState = ComposeCompanion.CONSTRUCTOR;
            // Every node is emitted the same way. The node is started, then created from
            // CONSTRUCTOR while inserting or reused otherwise. Its measure policy, locals, key
            // hash and modifier are then set, with the modifier materialized before the node
            // starts.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(currentState);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(ComposeCompanion.SET_MEASURE_POLICY, composer, policy);
            ComposeUpdater.set(ComposeCompanion.SET_LOCALS, composer, owner);
            Integer modifier4 = currentManager;
            ComposeUpdater.set(platform, composer, modifier4);
            ComposeUpdater.init(ComposeCompanion.INIT, composer);
            ComposeUpdater.set(ComposeCompanion.SET_MODIFIER, composer, modifier3);
            LayoutPolicy policy2 = ColumnMeasure.box(LibraryMapper.TOP_START, false);
            int currentManager2 = Long.hashCode(composer.compoundKeyHash);
            SessionOwner owner2 = composer.currentCompositionLocalMap();
            Modifier modifier5 = ComposeSpacer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(currentState);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(ComposeCompanion.SET_MEASURE_POLICY, composer, policy2);
            ComposeUpdater.set(ComposeCompanion.SET_LOCALS, composer, owner2);
            // Receives the same setter and INIT that the outer row used through separate calls.
            Outlines.setKeyHash(currentManager2, composer, platform, composer, ComposeCompanion.INIT);
            ComposeUpdater.set(ComposeCompanion.SET_MODIFIER, composer, modifier5);
            HorizontalAlignment rowAlignment = LibraryMapper.START;
            AnimatedValue coroutineName = this.anchorState;
            // The leading box aligns its expand and shrink to START; the trailing box repeats the
            // same four animation values with END.
            EnterSpec sizes = SizeModifiers.expand(coroutineName, rowAlignment, 12);
            AnimatedValue offset = this.offset;
            EnterSpec modifier6 = sizes.plus(SizeModifiers.fadeIn(offset, 2));
            AnimatedValue alpha = this.alpha;
            ExitSpec modifier7 = SizeModifiers.shrink(alpha, rowAlignment, 12);
            AnimatedValue scale = this.scale;
            ExitSpec modifier8 = modifier7.plus(SizeModifiers.fadeOut(scale, 2));
            // The leading content's visibility is the literal false, and its lambda carries
            // contentColor.
            CoroutineNameHolder.animatedVisibility(false, null, modifier6, modifier8, null, KotlinIntrinsics.lambda(-181659180, new ComposableSwitchLambda(this.contentColor), composer), composer, 1572870);
            composer.startReplaceGroup(-37113233);
            // A zero-width spacer in its own replace group follows the leading animated content.
            Spacer.emit(composer, PaddingHelper.width(modifier, 0.0f));
            composer.end(false);
            // end(false) pairs with the replace group just opened, and end(true) with the leading
            // box node.
            composer.end(true);
            Function2 trailingContent = this.trailingContent;
            if (!(1.0f > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            // With the literal weight 1 the check above passes, and the Float.MAX_VALUE cap leaves
            // the weight at 1.
            WeightModifier weight = new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, false);
            // The inner row uses Arrangements.START and the outer row's vertical alignment, and is
            // sized by the weight modifier.
            RowMeasurePolicy policy3 = ComposeHelper.row(Arrangements.START, alignment, composer, 54);
            int currentManager3 = Long.hashCode(composer.compoundKeyHash);
            SessionOwner owner3 = composer.currentCompositionLocalMap();
            Modifier modifier9 = ComposeSpacer.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(currentState);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(ComposeCompanion.SET_MEASURE_POLICY, composer, policy3);
            ComposeUpdater.set(ComposeCompanion.SET_LOCALS, composer, owner3);
            Outlines.setKeyHash(currentManager3, composer, platform, composer, ComposeCompanion.INIT);
            ComposeUpdater.set(ComposeCompanion.SET_MODIFIER, composer, modifier9);
            int mergedFlags = 0;
            // Renders contentPadding into the inner row with flags 0.
            StringFormatter.render(mergedFlags, this.contentPadding, composer, true);
            LayoutPolicy policy4 = ColumnMeasure.box(LibraryMapper.TOP_START, false);
            int currentManager4 = Long.hashCode(composer.compoundKeyHash);
            SessionOwner owner4 = composer.currentCompositionLocalMap();
            Modifier modifier10 = ComposeSpacer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(currentState);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(ComposeCompanion.SET_MEASURE_POLICY, composer, policy4);
            ComposeUpdater.set(ComposeCompanion.SET_LOCALS, composer, owner4);
            Outlines.setKeyHash(currentManager4, composer, platform, composer, ComposeCompanion.INIT);
            ComposeUpdater.set(ComposeCompanion.SET_MODIFIER, composer, modifier10);
            // The trailing content is visible only when trailingContent is non-null, and its
            // lambda carries trailingContent with trailingColor.
            boolean hasTrailing = trailingContent != null;
            HorizontalAlignment trailingAlignment = LibraryMapper.END;
            EnterSpec trailingModifier = SizeModifiers.expand(coroutineName, trailingAlignment, 12);
            EnterSpec combinedModifier = trailingModifier.plus(SizeModifiers.fadeIn(offset, 2));
            ExitSpec trailingModifier2 = SizeModifiers.shrink(alpha, trailingAlignment, 12);
            ExitSpec combinedModifier2 = trailingModifier2.plus(SizeModifiers.fadeOut(scale, 2));
            CoroutineNameHolder.animatedVisibility(hasTrailing, null, combinedModifier, combinedModifier2, null, KotlinIntrinsics.lambda(-1090690805, new TrailingLambda(trailingContent, this.trailingColor), composer), composer, 1572870);

            // Without trailing content a zero-width spacer keeps the row layout
            if (trailingContent == null) {
                composer.startReplaceGroup(-1514776840);
                Spacer.emit(composer, PaddingHelper.width(modifier, 0.0f));
                composer.end(false);
            } else {
                // Non-null trailing content gets an empty replace group under a different key, so
                // the composer can tell the two branches apart.
                composer.startReplaceGroup(-1514693233);
                composer.end(false);
            }
            // Closes the trailing box, then the weighted inner row.
            composer.end(true);
            composer.end(true);
        }

        return Unit.INSTANCE;
    }
}
