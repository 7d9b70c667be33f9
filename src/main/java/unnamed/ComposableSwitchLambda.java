/*
 * Dispatches one Function3 call to one of many bodies chosen by caseIndex, so a single class
 * stands in for many three-argument lambdas. Composable bodies take (ignored, Composer, changed
 * flags), emit text, spinners, images or boxes, and return Unit. Layout bodies take (measure
 * scope, measurable, constraints), measure the child and return the layout result. Forwarding
 * bodies unbox two longs, pass them with a continuation callback to an Auth or CacheManager poll
 * function, and return its result. The index is fixed at construction, so every call on one
 * instance takes the same branch.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import cn.lormetro.android.core.ffi.Auth;
import cn.lormetro.android.core.ffi.CacheManager;
import cn.lormetro.android.core.ffi.UniffiRustFutureContinuationCallback;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSwitchLambda implements Function3 {
    /**
     * Picks the branch in invoke; it is set once in a constructor and never changed. Any value
     * that no case matches, including negatives and values above 28, runs the default branch.
     */
    public final int caseIndex;

    /**
     * The long argument is never read; this constructor always selects case 14, the box that shows
     * remembered content.
     */
    public ComposableSwitchLambda(long ignored) {
        this.caseIndex = 14;
    }

    public ComposableSwitchLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Shared locals: the map passed as the third argument of scope.layout, the root Modifier
        // that the composable cases chain size, padding and tag modifiers onto, and Unit, which
        // every composable case returns.
        int index = this.caseIndex;
        EmptyLineMap emptyLines = EmptyLineMap.INSTANCE;
        Modifier modifier = ModifierRoot.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0: {
                String source = (String) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                // When bits 2 and 4 (mask 6) are both clear, the caller did not say whether source
                // changed, so the composer is asked: 4 marks it changed and 2 marks it unchanged.
                // For example, flags 0 with a new source becomes 4.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(source) ? 4 : 2;
                }
                // Only flags & 0x13 equal to 18 passes false as the first argument: source is
                // known unchanged (2), bit 16 is set and bit 1 is clear. For example, 18 passes
                // false while 20 and 19 pass true. flags & 1 goes along as the second argument.
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    if (source != null) {
                        // The two branches open replace groups with different keys, so switching
                        // source between null and non-null swaps one subtree for the other instead
                        // of reusing its slots. Each start is matched by the endReplaceGroup at
                        // the end of its branch.
                        composer.startReplaceGroup(-1143814472);
                        FillModifier fill = SizeModifiers.FILL_MAX_SIZE;
                        ScaleMode scale = LayoutDefaults.SCALE_MODE;
                        // flags & 0xe keeps source's changed bits for the callee and ORs in a
                        // fixed constant; the trailing 244 is passed as is.
                        RemoteImage.show(source, fill, null, ImageOptions.DEFAULT, null, false, false, null, scale, composer,
                                flags & 0xe | 0x6000c30, 244);
                        composer.endReplaceGroup();
                    } else {
                        // Gradient placeholder when there is no image source
                        composer.startReplaceGroup(-1143139013);
                        FillModifier fill = SizeModifiers.FILL_MAX_SIZE;
                        ColorValue[] colors = new ColorValue[2];
                        // Two fixed ARGB longs become the gradient's first and second colors, in
                        // list order.
                        long startColor = Colors.fromArgb(4294913365L);
                        colors[0] = new ColorValue(startColor);
                        long endColor = Colors.fromArgb(4289680094L);
                        colors[1] = new ColorValue(endColor);
                        List list = Lists.of(colors);
                        // The gradient brush is the background of a max-size box that has no
                        // content.
                        BoxLayout.box(Backgrounds.background(fill, new LinearGradientBrush(list, null, 0L, 9187343241974906880L), null, 6),
                                composer, 6);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Skipping leaves the image or gradient emitted earlier in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                MeasureContext scope = (MeasureContext) first;
                MeasurableChild measurable = (MeasurableChild) second;
                ConstraintsBox constraints = (ConstraintsBox) third;
                // The scope rounds 10 to whole pixels; at density 2, padding is 20 and total is
                // 40.
                int padding = scope.roundToPx(10.0F);
                long value = constraints.value;
                int total = padding * 2;
                // Measures the child with the constraints adjusted by total along the width only.
                // The reported width is then total smaller than the child's: a 300 px wide child
                // with total 40 gives a layout 260 wide and as tall as the child.
                PlacedChild placeable = measurable.measure(ConstraintsMath.offset(total, 0, value));
                int height = placeable.height;
                // PaddedPlacement receives the padding and an axis value of 0 here, against 1 in
                // case 2.
                return scope.layout(placeable.width - total, height, emptyLines, new PaddedPlacement(padding, 0, placeable));
            }
            case 2: {
                MeasureContext scope = (MeasureContext) first;
                MeasurableChild measurable = (MeasurableChild) second;
                ConstraintsBox constraints = (ConstraintsBox) third;
                int padding = scope.roundToPx(10.0F);
                long value = constraints.value;
                int total = padding * 2;
                // Mirror of case 1 on the other axis: the constraints are adjusted by total in
                // height only, the width passes through, and the reported height is the child's
                // minus total.
                PlacedChild placeable = measurable.measure(ConstraintsMath.offset(0, total, value));
                int height = placeable.height - total;
                return scope.layout(placeable.width, height, emptyLines, new PaddedPlacement(padding, 1, placeable));
            }
            case 3:
                // Cases 3 to 6 and 8 to 13 cast first and third to Long and second to the
                // callback. Arguments of other types raise ClassCastException, and a null Long
                // raises NullPointerException on unboxing. The poll result is returned as is.
                return Auth.pollLogin(((Long) first).longValue(), (UniffiRustFutureContinuationCallback) second, ((Long) third).longValue());
            case 4:
                return Auth.pollRefresh(((Long) first).longValue(), (UniffiRustFutureContinuationCallback) second, ((Long) third).longValue());
            case 5:
                return Auth.pollLogout(((Long) first).longValue(), (UniffiRustFutureContinuationCallback) second, ((Long) third).longValue());
            case 6:
                return Auth.pollVerify(((Long) first).longValue(), (UniffiRustFutureContinuationCallback) second, ((Long) third).longValue());
            case 7: {
                MeasureContext scope = (MeasureContext) first;
                // Measures with the incoming constraints unchanged and lays out at exactly the
                // child's size.
                PlacedChild placeable = ((MeasurableChild) second).measure(((ConstraintsBox) third).value);
                int width = placeable.width;
                int height = placeable.height;
                // The SelectorLambda with index 25 goes to layoutWithExtras together with the
                // PlaceChildLambda that places placeable.
                SelectorLambda extras = new SelectorLambda(25);
                PlaceChildLambda placement = new PlaceChildLambda(placeable, 1);
                return scope.layoutWithExtras(width, height, EmptyLineMap.INSTANCE, extras, placement);
            }
            case 8:
                return CacheManager.pollClear(((Long) first).longValue(), (UniffiRustFutureContinuationCallback) second, ((Long) third).longValue());
            case 9:
                return CacheManager.pollGetStreamAudioStats(((Long) first).longValue(), (UniffiRustFutureContinuationCallback) second, ((Long) third).longValue());
            case 10:
                return CacheManager.pollLookupStreamAudioFileUrl(((Long) first).longValue(), (UniffiRustFutureContinuationCallback) second, ((Long) third).longValue());
            case 11:
                return CacheManager.pollStats(((Long) first).longValue(), (UniffiRustFutureContinuationCallback) second, ((Long) third).longValue());
            case 12:
                return CacheManager.pollEnforceStreamAudioQuota(((Long) first).longValue(), (UniffiRustFutureContinuationCallback) second, ((Long) third).longValue());
            case 13:
                return CacheManager.pollClearStreamAudio(((Long) first).longValue(), (UniffiRustFutureContinuationCallback) second, ((Long) third).longValue());
            case 14: {
                // Unlike the other composable cases, this one reads no changed flags and never
                // skips; first and third are ignored.
                Composer composer = (Composer) second;
                // This replace group opens and closes with nothing inside, taking a fixed group
                // key before the remembered slot is read.
                composer.startReplaceGroup(1575598419);
                composer.endReplaceGroup();
                Object remembered = composer.rememberedValue();
                // On first composition the slot holds the EmptySlot sentinel, so a new state
                // holding null is created and stored. Every later recomposition gets the same
                // state object back, and the cast below expects that type.
                if (remembered == EmptySlot.VALUE) {
                    remembered = States.newState(null);
                    composer.updateRememberedValue(remembered);
                }
                ValueHolder state = (MutableValueHolder) remembered;
                LayoutPolicy policy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                // Cases 14, 19, 21, 26 and 27 emit a layout node the same way. They read the key
                // hash, locals and materialized modifier before starting the node, and create the
                // node only while inserting, reusing it otherwise. They then apply the measure
                // policy, locals, key hash, deactivation check and modifier before emitting
                // children. The setters must follow createNode or useNode.
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                Integer boxedHash = keyHash;
                NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
                NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                // Reads the state's current value. While it is null, as on first composition, the
                // box gets an empty group and no children; otherwise the stored content is invoked
                // with this composer and flags 0.
                ComposableContent content = (ComposableContent) state.getValue();
                if (content == null) {
                    composer.startReplaceGroup(2094511935);
                } else {
                    composer.startReplaceGroup(1037396226);
                    content.invoke(composer, 0);
                }
                composer.endReplaceGroup();
                // endReplaceGroup closes whichever group was opened above, and endNode closes the
                // node started by startReusableNode; dropping either leaves the composer's groups
                // unbalanced.
                composer.endNode();
                return unit;
            }
            case 15: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                // Here and in the remaining composable cases only bits 16 and 1 of flags (mask
                // 0x11) matter. The first argument is false only when flags & 0x11 equals 16:
                // flags 16 gives false and 17 gives true.
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // The text comes from a string resource looked up through the composer; case
                    // 20 repeats this exact call.
                    TextComposable.text(StringResources.get(2131624016, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    TextComposable.text(StringResources.get(2131623996, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // Draws a literal string, passing 6 where the resource-text cases pass 0; case
                    // 24 draws a different literal the same way.
                    TextComposable.text("\u521b\u5efa\u5e76\u6dfb\u52a0", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    TextComposable.text("Retry", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // A full-width box with 16 padding on all sides holds a spinner of size 24;
                    // case 21 is identical.
                    Modifier padded = Paddings.all(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F);
                    LayoutPolicy policy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    Integer boxedHash = keyHash;
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
                    NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // The spinner gets its own size-24 modifier built from the root Modifier, not
                    // from the padded box modifier.
                    ProgressSpinner.show(SizeModifiers.size(modifier, 24.0F), 0L, 0.0F, 0L, 0, 0.0F, composer, 6, 62);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    TextComposable.text(StringResources.get(2131624016, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    Modifier padded = Paddings.all(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F);
                    LayoutPolicy policy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    Integer boxedHash = keyHash;
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
                    NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    ProgressSpinner.show(SizeModifiers.size(modifier, 24.0F), 0L, 0.0F, 0L, 0, 0.0F, composer, 6, 62);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                // Cases 22 and 23 emit nothing when they run and only call skipToGroupEnd
                // otherwise.
                if (!composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (!composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    TextComposable.text("\u91cd\u8bd5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    String title = StringResources.get(2131623973, composer);
                    // Copies the theme's sectionTitle style with FontWeights.TITLE_WEIGHT as the
                    // weight argument and 16777211 as the copy mask.
                    TextStyleSpec style = TextStyleSpec.copy(((ThemeValues) composer.consume(ThemeLocals.THEME)).typography.sectionTitle, 0L, 0L,
                            FontWeights.TITLE_WEIGHT, null, 0L, 0L, null, 16777211);
                    // Padding is 16 on the symmetric axis, then 8 through Paddings.sides. Unlike
                    // the plain text cases, this call passes a modifier and a style, with flags 48
                    // and mask 131068.
                    TextComposable.text(title, Paddings.sides(Paddings.symmetric(modifier, 16.0F, 0.0F, 2), 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // The column uses the same 16 symmetric padding, plus 16 through
                    // Paddings.sides, and holds one section-title text from a resource.
                    Modifier padded = Paddings.sides(Paddings.symmetric(modifier, 16.0F, 0.0F, 2), 0.0F, 16.0F, 0.0F, 0.0F, 13);
                    // The column measure policy uses top arrangement and start alignment and is
                    // obtained through the composer.
                    MeasurePolicy policy = ColumnLayout.measurePolicy(LayoutDefaults.TOP_ARRANGEMENT, Alignments.START, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    Integer boxedHash = keyHash;
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
                    NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    TextComposable.text(StringResources.get(2131623982, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            TextStyleSpec.copy(((ThemeValues) composer.consume(ThemeLocals.THEME)).typography.sectionTitle, 0L, 0L,
                                    FontWeights.TITLE_WEIGHT, null, 0L, 0L, null, 16777211),
                            composer, 0, 0, 131070);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // A full-width box exactly 200 high, tagged artistDetail.tracksLoading for
                    // tests, holds a spinner with all default arguments (null modifier, mask 63).
                    Modifier tagged = TestTags.tag(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 200.0F),
                            "artistDetail.tracksLoading");
                    LayoutPolicy policy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, tagged);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    Integer boxedHash = keyHash;
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
                    NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    ProgressSpinner.show(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // Error text from a resource, colored with the theme's errorText, padded 16 on
                    // the symmetric axis and tagged artistDetail.tracksError.
                    TextComposable.text(StringResources.get(2131623983, composer),
                            TestTags.tag(Paddings.symmetric(modifier, 16.0F, 0.0F, 2), "artistDetail.tracksError"),
                            ((ThemeValues) composer.consume(ThemeLocals.THEME)).colors.errorText, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 48, 0, 262136);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Covers every unmatched index: the tracksEmpty text, built like case 28 but with the
            // theme's mutedText color.
            default: {
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    TextComposable.text(StringResources.get(2131623981, composer),
                            TestTags.tag(Paddings.symmetric(modifier, 16.0F, 0.0F, 2), "artistDetail.tracksEmpty"),
                            ((ThemeValues) composer.consume(ThemeLocals.THEME)).colors.mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 48, 0, 262136);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
