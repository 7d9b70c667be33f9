/*
 * Maps the now-playing screen's calls onto NowPlayingUi and a few Compose functions, keeping the
 * screen's full parameter lists. Most holders read only some of their arguments and resolve the
 * rest through a "defaults" bitmask: a set bit replaces the matching argument with a fixed value
 * before forwarding. Most forwarded calls pass 0 as the changed mask, so the callee gets no
 * stability hints from the caller. The composable content classes test the caller's changed bits
 * and either draw or skip their group. The pager path runs from PagerLayout, which wraps the page
 * lambda in PageContent and hands it to PlayerComponents.pager.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.content.res.Resources;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.palette.graphics.Target;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.StateFlow;

/*
 * The names NowPlayingScreenKt (the now-playing screen) calls, under the short names of its
 * compiled form: library holders (Compose, Material 3, animation, palette) over NowPlayingUi, and
 * the screen's own lambda classes (restart lambdas, remembered callbacks, semantics and layer
 * blocks, composable contents), each with only the kinds the screen uses.
 */

/** A control's symbol as composable content (IconButton content). */
final class GlyphContent implements Function2 {
    private final String symbol;
    private final String description;
    GlyphContent(String symbol, String description) { this.symbol = symbol; this.description = description; }
    @Override public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The content draws unless bits 0–1 of changed equal 2 (no input changed); with 2,
        // shouldExecute lets the composer skip. Bit 0 is passed as its second argument. Example:
        // changed 2 gives 2 != 2, which is false, so a skipping composer goes to the else branch.
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            NowPlayingUi.Glyph(symbol, description, c, 0);
        } else {
            // A skipped body must still move the composer past its group, or the composition's
            // group structure goes out of step.
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/** The retry button's label (TextButton content). */
final class RetryLabel implements Function3 {
    @Override public Object invoke(Object rowScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Mask 17 covers bits 0 and 4, because the row scope parameter comes first. Example:
        // changed 16 gives 16 != 16, which is false, so the label may be skipped; changed 17 gives
        // 17, so it draws.
        if (c.shouldExecute((((Integer) changed) & 17) != 16, ((Integer) changed) & 1)) {
            NowPlayingUi.TextOf("重试", Modifier.Companion, 0L, null, false, 1, TextStyle.Companion.getDefault(), null, null, true, 1, c, 0, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/** Theme reads (s = colour scheme, v = typography) and the screen's fixed icon contents. */
final class mo5 {
    /**
     * Built once when the class loads, so every call hands the screen the same content instance.
     */
    static final Function2 g = new GlyphContent("⌄", "收起");
    static final Function3 h = new RetryLabel();
    static final Function2 i = new GlyphContent("⋮", "更多");
    static final Function2 j = new GlyphContent("⏮", "上一首");
    static final Function2 k = new GlyphContent("⏭", "下一首");
    static final Function2 l = new GlyphContent("☰", "播放队列");
    static final Function2 m = new GlyphContent("☾", "定时停止：已开启");
    static final Function2 n = new GlyphContent("☽", "定时停止");

    /**
     * Each call consumes the composition local oo2.a and wraps one of its fields in a new object:
     * field a in wc0 here, field b in NowPlayingTypography below.
     */
    static wc0 s(Composer composer) { return new wc0(((mo2) composer.consume(oo2.a)).a); }
    static NowPlayingTypography v(Composer composer) { return new NowPlayingTypography(((mo2) composer.consume(oo2.a)).b); }
}

/** Material 3: k = IconButton, n = ModalBottomSheet, V = rememberModalBottomSheetState; L = clip. */
final class gm5 {
    static void k(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        // Defaults bit 2, or a null modifier, gives Modifier.Companion. Bit 4 forces enabled to
        // true: defaults 6 with enabled false still enables the button. The colors and
        // interactionSource arguments are not used.
        NowPlayingUi.IconButtonOf(onClick, (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier,
                (defaults & 4) != 0 || enabled, content, composer, 0);
    }

    static void n(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float maxWidth, boolean gesturesEnabled,
            Object shape, long containerColor, long contentColor, long scrimColor, Object dragHandle, Object insets,
            Object properties, Function3 content, Composer composer, int changed, int defaults) {
        // Only the dismiss callback, the sheet state and the content reach the sheet. Width,
        // shape, colours, handle, insets and properties are dropped.
        NowPlayingUi.BottomSheetOf(onDismissRequest, sheetState, content, composer, 0);
    }

    /**
     * The arguments come in the screen's order (masks, composer, flag), but only the flag is
     * passed on.
     */
    static SheetState V(int changed, int defaults, Composer composer, boolean skipPartiallyExpanded) {
        return NowPlayingUi.sheetState(skipPartiallyExpanded, composer, 0);
    }

    static Modifier L(Modifier modifier, Shape shape) { return NowPlayingUi.clip(modifier, shape); }
}

/** Modifiers (P, R = padding, A = clickable) and the synced lyrics list (g). */
final class op0 {
    static Modifier P(Modifier modifier, float horizontal, float vertical, int defaults) {
        // Bit 1 zeroes horizontal and bit 2 zeroes vertical. Example: P(m, 16, 8, 2) pads 16
        // horizontally and 0 vertically.
        return NowPlayingUi.padding(modifier, (defaults & 1) != 0 ? 0F : horizontal, (defaults & 2) != 0 ? 0F : vertical);
    }

    static Modifier R(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        // Bits 1, 2, 4 and 8 zero start, top, end and bottom. Example: defaults 5 keeps only top
        // and bottom.
        return NowPlayingUi.padding(modifier, (defaults & 1) != 0 ? 0F : start, (defaults & 2) != 0 ? 0F : top,
                (defaults & 4) != 0 ? 0F : end, (defaults & 8) != 0 ? 0F : bottom);
    }

    /** Padding by the scaffold's values (ScreenContentLambda3). */
    static Modifier M(Modifier modifier, PaddingValues padding) {
        return androidx.compose.foundation.layout.PaddingKt.padding(modifier, padding);
    }

    /** A remembered scroll state at the top (rememberScrollState). */
    static androidx.compose.foundation.ScrollState U(Composer composer) {
        // The trailing 1 is the defaults mask for the initial value, which is 0 either way.
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Vertical scrolling by [state] (verticalScroll with its defaults). */
    static Modifier a0(Modifier modifier, androidx.compose.foundation.ScrollState state) {
        // Scrolling is enabled and not reversed; null is passed as the fling behaviour.
        return androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state, true, (androidx.compose.foundation.gestures.FlingBehavior) null, false);
    }

    static Modifier A(Modifier modifier, boolean enabled, String label, Function0 onClick, int defaults) {
        // The label is not used. Defaults bit 1 forces enabled to true.
        return NowPlayingUi.clickable(modifier, (defaults & 1) != 0 || enabled, onClick);
    }

    static void g(ArrayList lines, Integer currentLine, Function1 onLineSeek, boolean autoScroll, Function1 onLineClick,
            Function1 lineKey, Function1 onScrollInteraction, Modifier modifier, PaddingValues contentPadding,
            long activeColor, long inactiveColor, nd1 lineStyle, long fontSize, Object fontWeight, long lineHeight,
            Composer composer, int changed) {
        // Line keys, colours, line style, font size, weight and line height are not forwarded.
        NowPlayingUi.SyncedLyrics(lines, currentLine, onLineSeek, autoScroll, onLineClick, onScrollInteraction, modifier,
                contentPadding, composer, 0);
    }
}

/** Arrangements (i, g), window insets (E = status bars, P = navigation bars) and the title text (d). */
final class ko5 {
    /**
     * Read from NowPlayingUi once, at class load.
     */
    static final Arrangement.HorizontalOrVertical i = NowPlayingUi.spaceBetween;
    static final Arrangement.HorizontalOrVertical g = NowPlayingUi.center;

    static Modifier E(Modifier modifier) { return NowPlayingUi.statusBars(modifier); }
    static Modifier P(Modifier modifier) { return NowPlayingUi.navigationBars(modifier); }

    static void d(String text, Modifier modifier, TextStyle style, long color, Composer composer, int changed) {
        // Text, modifier, style and colour are forwarded unchanged.
        NowPlayingUi.TitleOf(text, modifier, style, color, composer, 0);
    }
}

/** Animation specs: X = spring, Z = tween, P = infinitely repeated (reversing). */
final class ap5 {
    static AnimationSpec X(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        // Bit 1 sets the damping ratio to 1 and bit 2 sets the stiffness to 1500. The visibility
        // threshold is not used. Example: X(0.5f, 400f, null, 2) gives a spring of 0.5 and 1500.
        return NowPlayingUi.spring((defaults & 1) != 0 ? 1F : dampingRatio, (defaults & 2) != 0 ? 1500F : stiffness);
    }

    static AnimationSpec Z(int durationMillis, int delayMillis, Object easing, int defaults) {
        // Bit 1 sets the duration to 300 ms and bit 2 sets the delay to 0. Easing is not
        // forwarded. Example: Z(500, 100, null, 3) gives 300 ms with no delay.
        return NowPlayingUi.tween((defaults & 1) != 0 ? 300 : durationMillis, (defaults & 2) != 0 ? 0 : delayMillis);
    }

    static InfiniteRepeatableSpec P(AnimationSpec animation, long initialStartOffset, int defaults) {
        // The start offset and the mask are not used; only the inner animation is forwarded.
        return NowPlayingUi.infinite(animation);
    }
}

/** animateFloatAsState. */
final class ni {
    static State b(float target, AnimationSpec spec, String label, Composer composer, int changed, int defaults) {
        // Target, spec and label reach NowPlayingUi; both masks are dropped.
        return NowPlayingUi.animateFloat(target, spec, label, composer, 0);
    }
}

/** animateColorAsState (the value as mc0). */
final class AnimateColorState {
    static State a(long color, AnimationSpec spec, String label, Composer composer, int changed, int defaults) {
        // The colour is passed as its packed long value, with spec and label.
        return NowPlayingUi.animateColor(color, spec, label, composer, 0);
    }
}

/** Backgrounds: o = colour and shape, n = brush. */
final class bp5 {
    static Modifier o(Modifier modifier, long color, Shape shape) { return NowPlayingUi.background(modifier, color, shape); }
    /**
     * The shape and mask are not used: the brush background is drawn without a shape.
     */
    static Modifier n(Modifier modifier, Brush brush, Object shape, int defaults) { return NowPlayingUi.background(modifier, brush); }
}

/** Brushes: D = vertical gradient of mc0 colours. */
final class fl5 {
    /**
     * startY and endY are not forwarded, so the gradient's extent comes from
     * NowPlayingUi.verticalGradient.
     */
    static Brush D(List colors, float startY, float endY, int defaults) { return NowPlayingUi.verticalGradient(colors); }
}

/** Shapes: a = circle, a(r) = rounded corners. */
final class t84 {
    static final Shape a = NowPlayingUi.circle;
    static Shape a(float radius) { return NowPlayingUi.rounded(radius); }
}

/** State: k = StateFlow.collectAsState, p = mutableStateOf. */
final class ub4 {
    static State k(StateFlow flow, Composer composer, int changed) { return NowPlayingUi.collect(flow, composer, 0); }
    /**
     * Uses structural equality: writing a value equal to the current one by equals does not
     * invalidate readers.
     */
    static MutableState p(Object value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
}

/** Modifier.semantics. */
final class ModifierSemantics {
    static Modifier a(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return NowPlayingUi.semantics(modifier, mergeDescendants, properties);
    }
}

/** Modifier.graphicsLayer(block). */
final class pp2 {
    static Modifier r(Modifier modifier, Function1 block) { return NowPlayingUi.layer(modifier, block); }
}

/** An empty box holding a modifier. */
final class r30 {
    static void a(Modifier modifier, Composer composer, int changed) { NowPlayingUi.BoxOf(modifier, composer, 0); }
}

/** Fill modifiers: b = fillMaxHeight, c = fillMaxSize. */
final class jp4 {
    /**
     * Fraction 1 fills the whole available height. Built once, when the class loads.
     */
    static final Modifier b = SizeKt.fillMaxHeight(Modifier.Companion, 1F);
    static final Modifier c = NowPlayingUi.fillMaxSize(1F);
}

/** v = square aspect ratio; a0 = rememberInfiniteTransition; u = InfiniteTransition.animateFloat. */
final class po5 {
    /** The proxy page's body (ScreenContentLambda3's default kind): form, save, test and their outcome. */
    static void h(CacheUiState state, Function1 onProxyEnabled, Function1 onAddress, Function0 onSave, Function0 onTest,
            float bottomPadding, Modifier modifier, Composer composer, int changed) {
        // All arguments are forwarded to ProxySettingsBody; only the changed mask is replaced by
        // 0.
        ContentLambdaScreensKt.ProxySettingsBody(state, onProxyEnabled, onAddress, onSave, onTest, bottomPadding, modifier, composer, 0);
    }

    static Modifier v(Modifier modifier, boolean matchHeightConstraintsFirst) {
        return NowPlayingUi.square(modifier, matchHeightConstraintsFirst);
    }

    static InfiniteTransition a0(String label, Composer composer, int changed) {
        return NowPlayingUi.infiniteTransition(label, composer, 0);
    }

    static InfiniteFloatValue u(InfiniteTransition transition, float from, float to, InfiniteRepeatableSpec spec, String label,
            Composer composer, int changed, int defaults) {
        // Each call wraps the animated state in a new InfiniteFloatValue.
        return new InfiniteFloatValue(NowPlayingUi.infiniteFloat(transition, from, to, spec, label, composer, 0));
    }
}

/** Material 3 Text (TextKt.Text). */
final class m45 {
    static void b(String text, Modifier modifier, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // A TextAlignValue becomes a TextAlignment built from its field a, and null stays null.
        // Unlike the other holders, this one passes the caller's changed and defaults masks
        // through unchanged.
        TextKt.Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing,
                textAlign == null ? null : new TextAlignment(textAlign.a), lineHeight, overflow, softWrap, maxLines, minLines,
                style, composer, changed, changed1, defaults);
    }
}

/** CircularProgressIndicator. */
final class CircularProgress {
    static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gap,
            Composer composer, int changed, int defaults) {
        // Only the modifier is used (null becomes Modifier.Companion). Colour, stroke, track and
        // gap are dropped.
        NowPlayingUi.ProgressOf(modifier == null ? Modifier.Companion : modifier, composer, 0);
    }
}

/** TextButton. */
final class cn5 {
    static void b(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        // Shape, colours, elevation, border and content padding are not forwarded; a null modifier
        // becomes Modifier.Companion.
        NowPlayingUi.TextButtonOf(onClick, modifier == null ? Modifier.Companion : modifier, content, composer, 0);
    }
}

/** LazyColumn. */
final class j30 {
    static void d(Modifier modifier, Object state, PaddingValues contentPadding, Object reverseLayout,
            Alignment.Horizontal horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Object overscroll,
            Function1 content, Composer composer, int changed, int defaults) {
        // The list state, reverse layout, fling behaviour, user scroll flag and overscroll are not
        // forwarded to LazyColumnOf.
        NowPlayingUi.LazyColumnOf(modifier, contentPadding, horizontalAlignment, content, composer, 0);
    }
}

/** Dragging: b = rememberDraggableState, a = Modifier.draggable. */
final class DraggableModifiers {
    /**
     * onDelta receives each drag delta in pixels.
     */
    static DraggableState b(Function1 onDelta, Composer composer) { return NowPlayingUi.draggableState(onDelta, composer, 0); }

    static Modifier a(Modifier modifier, DraggableState state, Orientation orientation, boolean enabled,
            Object interactionSource, boolean startDragImmediately, Function3 onDragStopped, boolean reverseDirection,
            int defaults) {
        // Only the state, orientation and stop callback are kept; enabled, interaction source,
        // immediate start and reversal are dropped.
        return NowPlayingUi.draggable(modifier, state, orientation, onDragStopped);
    }
}

/** Orientation. */
final class Orientations {
    static final Orientation Vertical = Orientation.Vertical;
}

/** The landscape layout's rows keep the height their content asks for. */
final class LandscapeRowHeight {
    /**
     * Returns the modifier unchanged, so rows take their content's height.
     */
    static Modifier a(Modifier modifier) { return modifier; }
}

/** Material 3 Slider. */
final class MaterialSlider {
    static void a(float value, Function1 onValueChange, Modifier modifier, boolean enabled, Object valueRange, int steps,
            Function0 onValueChangeFinished, SliderColorSet colors, Object interactionSource, Composer composer, int changed, int defaults) {
        // colors must not be null, because its field is read. Value range, steps, enabled and the
        // interaction source are not forwarded.
        NowPlayingUi.SliderOf(value, onValueChange, modifier, onValueChangeFinished, colors.colors, composer, 0);
    }
}

/** SliderDefaults (d = colors). */
final class SliderColorDefaults {
    static final SliderColorDefaults a = new SliderColorDefaults();
    static SliderColorSet d(long thumbColor, long activeTrackColor, long activeTickColor, long inactiveTrackColor, Composer composer, int defaults) {
        // The tick colour is not forwarded; the other three colours build the SliderColors.
        return new SliderColorSet(NowPlayingUi.sliderColors(thumbColor, activeTrackColor, inactiveTrackColor, composer, 0));
    }
}

/** A slider's colours. */
final class SliderColorSet {
    final SliderColors colors;
    SliderColorSet(SliderColors colors) { this.colors = colors; }
}

/** Material 3 Surface. */
final class MaterialSurface {
    static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            Object border, Function2 content, Composer composer, int changed, int defaults) {
        NowPlayingUi.SurfaceOf(modifier, shape, color, tonalElevation, shadowElevation, content, composer, 0);
    }
}

/** TextStyle.copy (only the font weight changes here). */
final class f55 {
    static TextStyle a(TextStyle style, long color, long fontSize, FontWeight fontWeight, Object fontStyle, long letterSpacing,
            long lineHeight, Object textAlign, int defaults) {
        // Only the font weight is applied to the copy; colour, size, style, spacing, line height
        // and alignment arguments are not used.
        return NowPlayingUi.copyStyle(style, fontWeight);
    }
}

/** Font weights (p = semi-bold). */
final class nl1 {
    static final FontWeight p = NowPlayingUi.semiBold;
}

/** The per-thread colour scratch space of the colour blend. */
final class ColorBlendScratch {
    /**
     * Each thread sees its own slot, which holds null until that thread sets it.
     */
    static final ThreadLocal a = new ThreadLocal();
}

/** Argument checks. */
final class m22 {
    /**
     * Always throws, so control never returns to the caller.
     */
    static void a(String message) { throw new IllegalArgumentException(message); }
}

/** An exhaustive when that matched nothing. */
final class i01 {
    static RuntimeException c(int key, Composer composer, boolean unused) {
        // Opens and closes an empty replace group under key so the caller's group structure stays
        // balanced before it throws.
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        // Returned rather than thrown: the caller throws it.
        return new NoWhenBranchMatchedException();
    }
}

/** An exhaustive when that matched nothing. */
final class oj2 {
    static void c() { throw new NoWhenBranchMatchedException(); }
}

/** String joins. */
final class nu2 {
    /**
     * Plain concatenation: j("a", "b") gives "ab"; k puts the separator between its two parts.
     */
    static String j(String a, String b) { return a + b; }
    static String k(String a, String separator, String b) { return a + separator + b; }
    /**
     * Appends to the given builder itself, so the builder keeps the separator and tail after the
     * call.
     */
    static String n(StringBuilder builder, String separator, String tail) { return builder.append(separator).append(tail).toString(); }
}

/** RowScope (a = the scope; a(modifier, weight, fill) = weight). */
final class RowWeightScope {
    static final RowWeightScope a = new RowWeightScope();
    /**
     * Applies RowScope.weight to the given modifier.
     */
    Modifier a(Modifier modifier, float weight, boolean fill) { return RowScopeInstance.INSTANCE.weight(modifier, weight, fill); }
}

/** Palette targets. */
final class c15 {
    static final Target d = Target.LIGHT_VIBRANT;
    static final Target e = Target.VIBRANT;
    static final Target f = Target.DARK_VIBRANT;
    static final Target g = Target.LIGHT_MUTED;
    static final Target h = Target.MUTED;
    static final Target i = Target.DARK_MUTED;
}

/** The bar pager's page count (kind 2): the size of the queue list. */
final class ListCallback implements Function0 {
    /**
     * The list is read each time the count is asked for, so later changes to a mutable list show
     * in the count.
     */
    private final List items;
    /**
     * The kind argument is not kept.
     */
    ListCallback(List items, int kind) { this.items = items; }
    @Override public Object invoke() { return items.size(); }
}

/** LaunchedEffect(key, block). */
final class CoroutineLauncher {
    static void launchedEffect(Function2 block, Composer composer, Object key) {
        // The key becomes the effect's first key and the second key is null, so the block restarts
        // only when key changes.
        NowPlayingUi.effect(key, null, block, composer, 0);
    }
}

/** HorizontalPager (state, modifier, page content). */
final class PagerLayout {
    static void horizontalPager(int key, int changed, Object contentPadding, Object pageSize, Object content, Composer composer,
            Modifier modifier, Object beyondViewportPageCount, Object pageSpacing, Object verticalAlignment, Object flingBehavior,
            androidx.compose.foundation.pager.PagerState state, Object pageNestedScrollConnection, boolean userScrollEnabled) {
        // Only state, modifier and content are used. The page lambda is wrapped so
        // PlayerComponents.pager can call it as a PageRenderer.
        PlayerComponents.pager(state, modifier, (PageRenderer) new PageContent((Function4) content), composer, 0);
    }
}

/** A page lambda seen as a PageRenderer. */
final class PageContent implements PageRenderer {
    private final Function4 content;
    PageContent(Function4 content) { this.content = content; }
    @Override public Object renderTrackInfo(Object scope, Object page, Object composer, Object changed) {
        // Passes scope, page, composer and changed mask to the lambda in that order and returns
        // its result.
        return content.invoke(scope, page, composer, changed);
    }
}
