/*
 * Composable body for a full-size box. The box holds a padded column with an animated header, a
 * spacer and an animated item list, followed by a bottom gradient scrim and an animated actions
 * area. All three animated parts take their visibility from the boolean in isLoading.
 * bottomPadding feeds both the column's padding and the actions content. Two nested layout nodes
 * are emitted, so each beginNode needs its own endNode.
 */
package unnamed;

import java.util.List;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.ArraysKt;

public final class SettingsRowContent implements Function2 {
    public final float bottomPadding;
    public final MutableStateHolder isLoading;
    public final List items;
    public final Function0 onDialogDismiss;
    public final Function0 onLongClick;
    public final Function0 setShowDialog;

    public SettingsRowContent(float bottomPadding, MutableStateHolder isLoading, List items, Function0 onDialogDismiss, Function0 onLongClick, Function0 setShowDialog) {
        this.bottomPadding = bottomPadding;
        this.isLoading = isLoading;
        this.items = items;
        this.onDialogDismiss = onDialogDismiss;
        this.onLongClick = onLongClick;
        this.setShowDialog = setShowDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TreeComposer composer = (TreeComposer) obj;
        int flags = (Integer) obj2;
        // When the composer reports nothing to do, the whole group is skipped. The second test is
        // false only when the low two flag bits read exactly 2.
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            FillModifier fullSize = ModifierFactory.fullSize;
            MeasureRule boxRule = BoxLayouts.measurePolicy(LibraryMapper.defaultAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalsMap locals = composer.localsMap();
            UiModifier boxModifier = MathUtils.materialize(composer, fullSize);
            NodeOps.companion.getClass();
            NodeFactory factory = NodeSetters.factory;
            // Each node begins here, then is created with factory while the composer is inserting
            // or reused otherwise. The setters that follow apply to whichever node results.
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            NodeUpdater setMeasurePolicy = NodeSetters.setMeasurePolicy;
            // Measure policy, locals, key hash and modifier are applied in this order, first for
            // the box and again for the column below.
            ComposeOps.update(setMeasurePolicy, composer, boxRule);
            NodeUpdater setLocals = NodeSetters.setLocals;
            ComposeOps.update(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater setKeyHash = NodeSetters.setKeyHash;
            ComposeOps.update(setKeyHash, composer, keyHashValue);
            KeyHashUpdater resetKeyHash = NodeSetters.resetKeyHash;
            ComposeOps.updateHash(resetKeyHash, composer);
            NodeUpdater setModifier = NodeSetters.setModifier;
            ComposeOps.update(setModifier, composer, boxModifier);
            ContentHooks.finishSetup(0, composer);
            FillModifier fullWidth = ModifierFactory.fullWidth;
            float padding = this.bottomPadding;
            UiModifier paddedWidth = ModifierFactory.withPadding(fullWidth, 0.0F, padding, 1);
            BoxAlignment contentAlignment = LibraryMapper.contentAlignment;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // The column is aligned inside the box and gets fixed edge paddings of 24, 24, 24 and
            // 180 on top of the container modifier from the remembered UI config.
            UiModifier columnBase = PlayerUtilsKt.paddingEdges(Preconditions.insetPadding(PlayerUtilsKt.lyricsContainerModifier(boxScope.align(paddedWidth, contentAlignment), PlayerUtilsKt.rememberUiConfig(composer))), 24.0F, 24.0F, 24.0F, 180.0F);
            HorizontalAlign columnAlignment = LibraryMapper.columnAlignment;
            ColumnRule columnRule = RememberedPairs.columnRule(Preconditions.topArrangement, columnAlignment, composer, 48);
            int columnKeyHash = Long.hashCode(composer.compoundKey);
            LocalsMap columnLocals = composer.localsMap();
            UiModifier columnModifier = MathUtils.materialize(composer, columnBase);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            ComposeOps.update(setMeasurePolicy, composer, columnRule);
            ComposeOps.update(setLocals, composer, columnLocals);
            ExceptionUtils.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, resetKeyHash);
            ComposeOps.update(setModifier, composer, columnModifier);
            StateValue loadingState = this.isLoading;
            boolean booleanValue = (Boolean) loadingState.getValue();
            EnterSpec headerFade = TransitionSpecs.fadeEnter(AnimationSpecs.timed(500, 0, null, 6), 2);
            TimedSpec headerSlide = AnimationSpecs.timed(500, 0, null, 6);
            // OffsetLambda(12) is created only when the composer returns EMPTY at this point, then
            // cached so later passes reuse the same instance. The two later blocks do the same
            // with OffsetLambda(13).
            Object headerOffset = composer.cachedValue();
            MediaFormat2 empty = ComposerDefaults.EMPTY;
            if (headerOffset == empty) {
                headerOffset = new OffsetLambda(12);
                composer.cacheValue(headerOffset);
            }
            EnterSpec headerEnter = headerFade.combine(TransitionSpecs.slideEnter(headerSlide, (Function1) headerOffset));
            ComposableSlot headerSlot = CoroutineFactory.headerSlot;
            ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
            // The header, items and actions use timed(500, 0), timed(500, 200) and timed(500,
            // 400), so they differ only in the second argument.
            CoroutineNameHolder.showAnimated(columnScope, booleanValue, null, headerEnter, null, null, headerSlot, composer, 1572870, 26);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // A spacer of height 40 separates the header from the item list.
            Spacers.spacer(composer, ModifierFactory.withHeight(emptyModifier, 40.0F));
            boolean booleanValue2 = (Boolean) loadingState.getValue();
            EnterSpec itemsFade = TransitionSpecs.fadeEnter(AnimationSpecs.timed(500, 200, null, 4), 2);
            TimedSpec itemsSlide = AnimationSpecs.timed(500, 200, null, 4);
            Object itemsOffset = composer.cachedValue();
            if (itemsOffset == empty) {
                itemsOffset = new OffsetLambda(13);
                composer.cacheValue(itemsOffset);
            }
            // The item list is wrapped in a composable block built around IndexedLambda(18,
            // items).
            CoroutineNameHolder.showAnimated(columnScope, booleanValue2, null, itemsFade.combine(TransitionSpecs.slideEnter(itemsSlide, (Function1) itemsOffset)), null, null, CoreHelpers.composableBlock(2010283212, new IndexedLambda(18, this.items), composer), composer, 1572870, 26);
            // This closes the column. The scrim and actions below are emitted into the outer box,
            // which the final endNode closes.
            composer.endNode(true);
            WeakHashMap viewCache = InsetsRegistry.viewCache;
            InsetsValue systemBars = InsetsAccess.current(composer).systemBars;
            // The scrim's height is the bottom system-bar inset passed through the current
            // density's pxToDp.
            float barHeight = ((ScreenDensity) composer.readLocal(LocalKeys.density)).pxToDp(systemBars.insets().bottom);
            UiModifier scrimModifier = boxScope.align(ModifierFactory.withHeight(ModifierFactory.fillFraction(emptyModifier, 1.0F), barHeight), contentAlignment);
            // The gradient runs from the theme background colour to transparent, in that order.
            ColorValue[] colors = new ColorValue[2];
            long backgroundColor = ((ThemeHolder) composer.readLocal(ThemeLocals.theme)).scheme.backgroundColor;
            colors[0] = new ColorValue(backgroundColor);
            long transparent = ColorValue.TRANSPARENT;
            colors[1] = new ColorValue(transparent);
            BoxLayouts.emptyBox(ConfigSource.withBackground(scrimModifier, MediaFormat2.gradientOf(ArraysKt.asList(colors), 0.0F, 0.0F, 14), null, 6), composer, 0);
            boolean booleanValue3 = (Boolean) loadingState.getValue();
            UiModifier actionsModifier = ModifierFactory.fillFraction(boxScope.align(emptyModifier, LibraryMapper.overlayAlignment), 1.0F);
            EnterSpec actionsFade = TransitionSpecs.fadeEnter(AnimationSpecs.timed(500, 400, null, 4), 2);
            TimedSpec actionsSlide = AnimationSpecs.timed(500, 400, null, 4);
            Object actionsOffset = composer.cachedValue();
            if (actionsOffset == empty) {
                actionsOffset = new OffsetLambda(13);
                composer.cacheValue(actionsOffset);
            }
            // The actions block receives bottomPadding and the three callbacks. It is sized with
            // fillFraction(…, 1.0F) and placed with overlayAlignment.
            CoroutineNameHolder.showAnimatedBox(booleanValue3, actionsModifier, actionsFade.combine(TransitionSpecs.slideEnter(actionsSlide, (Function1) actionsOffset)), null, null, CoreHelpers.composableBlock(-494344423, new ScreenContentLambda(padding, this.onDialogDismiss, this.onLongClick, this.setShowDialog), composer), composer, 196608, 24);
            composer.endNode(true);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
