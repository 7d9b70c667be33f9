/*
 * Turns the Compose, Material 3 and animation calls the now-playing screen needs into flat static
 * entry points: Modifier and shape builders take dp as plain Float, animations come back as State
 * objects, and Material components are thin wrappers. color and packed must stay exact inverses,
 * because every colour passes through a packed Long on its way in and out. Cover, the two lyrics
 * lists, the sleep timer sheet and the consent pieces carry screen logic of their own and set the
 * test tags UI tests look for. The @Composable entries only run inside composition, while
 * plainLines only adds items to a LazyListScope.
 */
@file:Suppress("FunctionName")

package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The Compose calls behind the now-playing screen's library holders (ho5, gm5, op0, m45, ...):
 * NowPlayingScreenKt calls them through the holders under the names its compiled form uses; here
 * they are plain Kotlin over Compose, Material 3 and the animation library. Colours cross as
 * Compose's packed Color values (Long).
 */
object NowPlayingUi {
    /**
     * toULong keeps the packed bits as they are, since Color(Long) would instead read the low 32
     * bits as ARGB; this is how packed values from the first file's colour fields become Color
     * again.
     */
    @JvmStatic fun color(packed: Long): Color = Color(packed.toULong())

    /**
     * Returns Color's raw 64-bit value unchanged, so color(packed(c)) == c for any colour,
     * whatever its colour space.
     */
    @JvmStatic fun packed(color: Color): Long = color.value.toLong()

    /**
     * Reads the low 32 bits as sRGB ARGB and packs them; for sRGB the ARGB word moves to the high
     * 32 bits, e.g. 0xFF112233 becomes 0xFF11223300000000.
     */
    @JvmStatic fun argbColor(argb: Long): Long = packed(Color(argb))

    /**
     * Same packing from an Int, so an ARGB with the alpha bit set (negative as Int) is read as
     * opaque rather than as a sign.
     */
    @JvmStatic fun intColor(argb: Int): Long = packed(Color(argb))

    /**
     * Back to an sRGB ARGB Int, converting from another colour space first if the packed value
     * carries one.
     */
    @JvmStatic fun toArgb(packed: Long): Int = color(packed).toArgb()

    /**
     * Keeps the colour and replaces only its alpha (0 to 1); e.g. alpha 0.5 on opaque primary
     * gives half-transparent primary.
     */
    @JvmStatic fun withAlpha(packed: Long, alpha: Float): Long = packed(color(packed).copy(alpha = alpha))

    /**
     * Kept as a field so callers compare or pass the packed transparent value without building a
     * Color.
     */
    @JvmField val transparent: Long = packed(Color.Transparent)

    // Modifiers.
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /**
     * start and end follow the layout direction, so in right-to-left layouts start is the right
     * edge.
     */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /**
     * With enabled false the element takes no clicks and reports itself as disabled to
     * accessibility.
     */
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier =
        modifier.clickable(enabled = enabled, onClick = onClick)

    /**
     * Clips drawing and touch area to the shape, so it must come before background for the
     * background to be clipped.
     */
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * The background is drawn in the shape but does not clip the content.
     */
    @JvmStatic fun background(modifier: Modifier, packed: Long, shape: Shape): Modifier =
        modifier.background(color(packed), shape)

    /**
     * Used with verticalGradient for the screen's backdrop.
     */
    @JvmStatic fun background(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    /**
     * Forces a 1:1 box; with matchHeightConstraintsFirst true the side is taken from the height
     * constraint first, which suits side-by-side layouts where height is the limit.
     */
    @JvmStatic fun square(modifier: Modifier, matchHeightConstraintsFirst: Boolean): Modifier =
        modifier.aspectRatio(1f, matchHeightConstraintsFirst)

    /**
     * Insets the content below the status bar.
     */
    @JvmStatic fun statusBars(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    /**
     * Insets the content above the navigation bar.
     */
    @JvmStatic fun navigationBars(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /**
     * The block runs in the draw layer phase, so state read inside it (such as a drag offset)
     * re-draws the layer without recomposing.
     */
    @JvmStatic fun layer(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier =
        modifier.graphicsLayer { block(this) }

    /**
     * With mergeDescendants true the children's semantics merge into this node, so a screen reader
     * treats the group as one element.
     */
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }

    @JvmStatic fun describe(receiver: SemanticsPropertyReceiver, text: String) {
        // Sets the text a screen reader speaks for the node.
        receiver.contentDescription = text
    }

    /**
     * Starts a new Modifier chain rather than extending one; fraction 1f fills the parent, 0.5f
     * half of it.
     */
    @JvmStatic fun fillMaxSize(fraction: Float): Modifier = Modifier.fillMaxSize(fraction)

    /**
     * onDragStopped receives the release velocity in px per second; CollapseDragStopped in the
     * first file has this shape and forwards it to the collapse gesture.
     */
    @JvmStatic fun draggable(
        modifier: Modifier,
        state: DraggableState,
        orientation: Orientation,
        onDragStopped: suspend CoroutineScope.(Float) -> Unit,
    ): Modifier = modifier.draggable(state, orientation, onDragStopped = onDragStopped)

    /**
     * Shared instance, so callers need not allocate a shape.
     */
    @JvmField val circle: Shape = CircleShape

    /**
     * The same radius in dp on all four corners.
     */
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /**
     * Each mc0's a is read as a packed colour; the list runs top to bottom, so
     * BackgroundGradient's top colour goes first.
     */
    @JvmStatic fun verticalGradient(colors: List<mc0>): Brush = Brush.verticalGradient(colors.map { color(it.a) })

    // Animation specs.
    @JvmStatic fun <T> spring(dampingRatio: Float, stiffness: Float): AnimationSpec<T> =
        androidx.compose.animation.core.spring(dampingRatio, stiffness)

    /**
     * durationMillis is the run time and delayMillis the wait before it, both in ms.
     */
    @JvmStatic fun <T> tween(durationMillis: Int, delayMillis: Int): AnimationSpec<T> =
        androidx.compose.animation.core.tween(durationMillis, delayMillis)

    /**
     * The spec has to be duration-based, such as a tween from this object; Reverse plays each
     * cycle forth and back, e.g. 0 to 1 and then 1 to 0.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> infinite(animation: AnimationSpec<T>): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation as androidx.compose.animation.core.DurationBasedAnimationSpec<T>, RepeatMode.Reverse)

    // Composable reads and effects.
    @Composable @JvmStatic fun <T> collect(flow: StateFlow<T>): State<T> = flow.collectAsState()

    /**
     * The spec must animate Float; label only names the animation in tooling.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic fun animateFloat(target: Float, spec: AnimationSpec<*>, label: String): State<Float> =
        animateFloatAsState(target, spec as AnimationSpec<Float>, label = label)

    /**
     * Animates the colour in Compose's Color type and hands it back as mc0 holding the packed
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic fun animateColor(packed: Long, spec: AnimationSpec<*>, label: String): State<mc0> {
        // A new target restarts the animation from the current colour, not from the old target.
        val animated = animateColorAsState(color(packed), spec as AnimationSpec<Color>, label = label)
        // derivedStateOf builds a new mc0 only when the animated colour changes, and remember
        // keeps that derived state tied to this animation's state object.
        return remember(animated) { derivedStateOf { mc0(packed(animated.value)) } }
    }

    /**
     * Remembered across recompositions, so every infiniteFloat on it shares one clock.
     */
    @Composable @JvmStatic fun infiniteTransition(label: String): InfiniteTransition = rememberInfiniteTransition(label)

    /**
     * Runs between from and to for as long as the transition stays in composition; the value read
     * through the State changes every frame.
     */
    @Composable @JvmStatic fun infiniteFloat(
        transition: InfiniteTransition,
        from: Float,
        to: Float,
        spec: InfiniteRepeatableSpec<Float>,
        label: String,
    ): State<Float> = transition.animateFloat(from, to, spec, label)

    /**
     * Starts block when it enters composition and cancels and restarts it when key1 or key2
     * changes; leaving composition cancels it.
     */
    @Composable @JvmStatic fun effect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) {
        // The block captured at the first launch is the one that runs until a key changes.
        LaunchedEffect(key1, key2, block)
    }

    /**
     * onDelta gets each drag step in px; the state is remembered, so the lambda captured first is
     * the one kept.
     */
    @Composable @JvmStatic fun draggableState(onDelta: (Float) -> Unit): DraggableState = rememberDraggableState(onDelta)

    /**
     * skipPartiallyExpanded true makes the sheet open fully rather than stopping halfway.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable @JvmStatic fun sheetState(skipPartiallyExpanded: Boolean): SheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded)

    /**
     * Reads the current theme's scheme, so callers recompose when the theme changes.
     */
    @Composable @JvmStatic fun colorScheme(): ColorScheme = MaterialTheme.colorScheme

    /**
     * All three colours come packed; colours not listed keep Material defaults.
     */
    @Composable @JvmStatic fun sliderColors(thumb: Long, activeTrack: Long, inactiveTrack: Long): SliderColors =
        SliderDefaults.colors(thumbColor = color(thumb), activeTrackColor = color(activeTrack), inactiveTrackColor = color(inactiveTrack))

    // Composables.
    @Composable @JvmStatic fun IconButtonOf(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: @Composable () -> Unit) {
        // content usually is a Glyph; with enabled false taps are ignored.
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
    }

    @Composable @JvmStatic fun TextButtonOf(onClick: () -> Unit, modifier: Modifier, content: @Composable RowScope.() -> Unit) {
        // content runs in a RowScope, so several items line up horizontally.
        TextButton(onClick = onClick, modifier = modifier, content = content)
    }

    /**
     * textAlign and line limits arrive as plain Ints and are mapped below; a null style falls back
     * to the ambient text style.
     */
    @Composable @JvmStatic fun TextOf(
        text: String,
        modifier: Modifier,
        packedColor: Long,
        textAlign: Int?,
        ellipsis: Boolean,
        maxLines: Int,
        style: TextStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        softWrap: Boolean,
        minLines: Int,
    ) {
        // Wrapper over Material Text.
        Text(
            text = text,
            modifier = modifier,
            color = colorOf(packedColor),
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            textAlign = when (textAlign) {
                // null leaves the alignment to the style.
                null -> null
                // The codes used here: 1 Left, 2 Right, 3 Center, 5 Start, 6 End; any other
                // number, such as 4 or 0, ends in Justify.
                1 -> TextAlign.Left
                // Right stays on the right even in right-to-left layouts, unlike End.
                2 -> TextAlign.Right
                // Center code.
                3 -> TextAlign.Center
                // Start follows the layout direction.
                5 -> TextAlign.Start
                // End follows the layout direction.
                6 -> TextAlign.End
                else -> TextAlign.Justify
            },
            overflow = if (ellipsis) TextOverflow.Ellipsis else TextOverflow.Clip,
            softWrap = softWrap,
            maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
            minLines = if (minLines <= 0) 1 else minLines,
            style = style ?: LocalTextStyle.current,
        )
    }

    /** A one-line title (the track name), cut with an ellipsis. */
    @Composable @JvmStatic fun TitleOf(text: String, modifier: Modifier, style: TextStyle, packedColor: Long) {
        // A long title is cut at one line with an ellipsis instead of wrapping.
        Text(
            text = text,
            modifier = modifier,
            color = colorOf(packedColor),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = style,
        )
    }

    /** A control's symbol (transport buttons, tabs), drawn as text. */
    @Composable @JvmStatic fun Glyph(symbol: String, description: String) = GlyphIn(symbol, description, Color.Unspecified)

    /** [Glyph] on the play button's disc, which is the primary colour. */
    @Composable @JvmStatic fun GlyphOnPrimary(symbol: String, description: String) =
        GlyphIn(symbol, description, MaterialTheme.colorScheme.onPrimary)

    /**
     * Color.Unspecified lets Text take its colour from the style or the ambient content colour, so
     * a Glyph inside an IconButton gets the button's colour.
     */
    @Composable private fun GlyphIn(symbol: String, description: String, color: Color) {
        // The contentDescription gives the symbol a spoken name, since the symbol text alone says
        // little to a screen reader.
        Text(
            text = symbol,
            modifier = Modifier.semantics { contentDescription = description },
            color = color,
            style = MaterialTheme.typography.titleLarge,
        )
    }

    /**
     * No valueRange is passed, so value runs from 0 to 1; e.g. 30 s into a 120 s track is 0.25.
     */
    @Composable @JvmStatic fun SliderOf(
        value: Float,
        onValueChange: (Float) -> Unit,
        modifier: Modifier,
        onValueChangeFinished: (() -> Unit)?,
        colors: SliderColors,
    ) {
        // onValueChange fires on each drag step and onValueChangeFinished once on release, so a
        // seek can wait for the release.
        Slider(value = value, onValueChange = onValueChange, modifier = modifier, onValueChangeFinished = onValueChangeFinished, colors = colors)
    }

    /**
     * Indeterminate spinner, shown while lyrics load.
     */
    @Composable @JvmStatic fun ProgressOf(modifier: Modifier) {
        CircularProgressIndicator(modifier = modifier)
    }

    /**
     * content only declares items; they are composed lazily as they scroll into view.
     */
    @Composable @JvmStatic fun LazyColumnOf(
        modifier: Modifier,
        contentPadding: PaddingValues,
        horizontalAlignment: Alignment.Horizontal,
        content: LazyListScope.() -> Unit,
    ) {
        // Wrapper over LazyColumn.
        LazyColumn(modifier = modifier, contentPadding = contentPadding, horizontalAlignment = horizontalAlignment, content = content)
    }

    /**
     * Has no content; it shows only what the modifier gives it, such as size and background.
     */
    @Composable @JvmStatic fun BoxOf(modifier: Modifier) {
        Box(modifier)
    }

    /**
     * Elevations arrive as plain dp floats.
     */
    @Composable @JvmStatic fun SurfaceOf(
        modifier: Modifier,
        shape: Shape,
        packedColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        content: @Composable () -> Unit,
    ) {
        // tonalElevation can tint the surface colour, while shadowElevation draws a shadow beneath
        // it.
        Surface(
            modifier = modifier,
            shape = shape,
            color = color(packedColor),
            tonalElevation = tonalElevation.dp,
            shadowElevation = shadowElevation.dp,
            content = content,
        )
    }

    /**
     * onDismissRequest fires when the user swipes the sheet down or taps outside it; the caller
     * hides the sheet then.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable @JvmStatic fun BottomSheetOf(
        onDismissRequest: () -> Unit,
        sheetState: SheetState,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // Wrapper over ModalBottomSheet.
        ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState, content = content)
    }

    /** The artwork when it has loaded, else a note on the surface colour. */
    @Composable @JvmStatic fun Cover(drawable: Drawable?, description: String?) {
        // null means no artwork or a failed load, since ArtworkLoader yields null when a load
        // fails.
        if (drawable != null) {
            // The bitmap is converted once per drawable instance; Crop fills the square and trims
            // the longer side.
            Image(
                bitmap = remember(drawable) { drawable.toBitmap().asImageBitmap() },
                contentDescription = description,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            // Placeholder fills the same area, so the layout does not jump once artwork arrives.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The note glyph stands in for the artwork.
                Text("♪", style = MaterialTheme.typography.displayLarge)
            }
        }
    }

    /** Plain (unsynced) lyrics: one text per line. */
    @JvmStatic fun plainLines(scope: LazyListScope, lines: List<LyricsLine>) {
        // Not composable itself: it only adds items to the scope; with no key the items are
        // tracked by position.
        scope.itemsIndexed(lines) { _, line ->
            Text(
                text = line.text,
                modifier = Modifier.padding(vertical = 6.dp).testTag("player.lyricsLine"),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }

    /**
     * Synced lyrics: the lines in a list, the line [currentLine] highlighted (tag
     * player.lyricsActiveLine) and, with [autoScroll], scrolled into view as it moves; a tapped
     * line is handed to [onLineSeek] (the player seeks to its start) and to [onLineClick].
     */
    @Composable @JvmStatic fun SyncedLyrics(
        lines: List<LyricsLine>,
        currentLine: Int?,
        onLineSeek: (LyricsLine) -> Unit,
        autoScroll: Boolean,
        onLineClick: (LyricsLine) -> Unit,
        onScrollInteraction: (Any?) -> Unit,
        modifier: Modifier,
        contentPadding: PaddingValues,
    ) {
        // Remembered, so the scroll position survives recomposition while the lines update.
        val listState = rememberLazyListState()
        // Runs again whenever the current line moves or auto-scroll is switched on or off.
        LaunchedEffect(currentLine, autoScroll) {
            // The index is checked against the lines, so a stale line, e.g. 12 when only 10 lines
            // are left after a track change, causes no scroll.
            if (autoScroll && currentLine != null && currentLine in lines.indices) {
                // Brings the line to the top of the viewport with an animation; a new line cancels
                // a scroll still under way.
                listState.animateScrollToItem(currentLine)
            }
        }
        // A drag is the user's scroll; the list's own scroll to the line (above) is not.
        LaunchedEffect(listState) {
            // Collects for as long as the list state exists; only the start of a drag is reported,
            // with null, and program scrolls raise no drag.
            listState.interactionSource.interactions
                .collect { interaction -> if (interaction is androidx.compose.foundation.interaction.DragInteraction.Start) onScrollInteraction(null) }
        }
        // Wrapper over LazyColumn for the synced lines.
        LazyColumn(
            state = listState,
            modifier = modifier.testTag("player.lyricsScrollContainer"),
            contentPadding = contentPadding,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The key pairs line.index with the position, so lines with equal index stay distinct,
            // e.g. index 3 at positions 4 and 5 gives 3:4 and 3:5.
            itemsIndexed(lines, key = { index, line -> "${line.index}:$index" }) { index, line ->
                val active = index == currentLine
                // The tag tells the active line apart for tests.
                Text(
                    text = line.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .testTag(if (active) "player.lyricsActiveLine" else "player.lyricsSyncedLine")
                        .clickable {
                            // The seek runs before the click callback, so the callback sees the
                            // request already made.
                            onLineSeek(line)
                            // Click callback after the seek.
                            onLineClick(line)
                        },
                    textAlign = TextAlign.Center,
                    color = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = if (active) FontWeight.Bold else FontWeight.Normal,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }

    /**
     * The sleep timer's sheet: while a timer runs, what is left and a cancel button; the presets
     * (minutes) that start a timer; and whether the timer waits for the current track to end.
     */
    @Composable @JvmStatic fun SleepTimerSheet(
        active: Boolean,
        phase: SleepTimerPhase2,
        remainingSeconds: Long,
        supportsAfterCurrentTrack: Boolean,
        finishCurrentTrack: Boolean,
        presetMinutes: Int,
        onCancel: () -> Unit,
        onFinishCurrentTrackChange: (Boolean) -> Unit,
        onStart: (Int) -> Unit,
        sheetVisible: MutableState<Boolean>,
    ) {
        // verticalScroll comes before padding, so the padding scrolls with the content and long
        // preset lists stay reachable in a short sheet.
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp).padding(bottom = 24.dp)) {
            // Sheet title.
            Text("定时停止", style = MaterialTheme.typography.titleLarge)
            // Gap below the title.
            Spacer(Modifier.height(12.dp))
            // The remaining-time row and cancel button exist only while a timer runs.
            if (active) {
                // In the waiting phase a fixed text replaces the countdown, since time no longer
                // counts down there; otherwise seconds become ms for formatTime, e.g. 95 s is
                // 95000.
                val text = if (phase == SleepTimerPhase2.WAITING_FOR_TRACK_END) {
                    "当前歌曲播放完后停止"
                } else {
                    "剩余 " + NowPlayingScreenKt.formatTime(remainingSeconds * 1000L)
                }
                // The label takes the free width, so the cancel button stays at the right edge.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Tagged so tests read the remaining time.
                    Text(text, Modifier.weight(1f).testTag("player.sleepTimerRemaining"))
                    // Cancels first, then hides the sheet through the shared visibility state.
                    TextButton(
                        onClick = {
                            onCancel()
                            sheetVisible.value = false
                        },
                        modifier = Modifier.testTag("player.sleepTimerCancel"),
                    ) { Text("取消定时") }
                }
            }
            // The switch appears only when the player offers stopping after the current track.
            if (supportsAfterCurrentTrack) {
                // Switch row.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Label takes the free width.
                    Text("播放完当前歌曲再停止", Modifier.weight(1f))
                    // The switch only reports the change; checked follows the state passed in.
                    Switch(
                        checked = finishCurrentTrack,
                        onCheckedChange = onFinishCurrentTrackChange,
                        modifier = Modifier.testTag("player.sleepTimerFinishTrack"),
                    )
                }
            }
            // The presets come untyped and are taken as minutes.
            @Suppress("UNCHECKED_CAST")
            val presets = NowPlayingScreenKt.sleepTimerPresets as List<Int>
            // Each preset starts a timer and closes the sheet; its tag carries the minutes, e.g.
            // player.sleepTimerPreset.30.
            presets.forEach { minutes ->
                TextButton(
                    onClick = {
                        onStart(minutes)
                        sheetVisible.value = false
                    },
                    modifier = Modifier.fillMaxWidth().testTag("player.sleepTimerPreset.$minutes"),
                ) {
                    // Whole multiples of 60 are shown divided by 60 with the first unit word, e.g.
                    // 120 gives 2, while 90 stays 90 with the second.
                    val label = if (minutes % 60 == 0) "${minutes / 60} 小时" else "$minutes 分钟"
                    // The check mark goes only on the running timer's own preset.
                    Text(if (active && minutes == presetMinutes) "$label ✓" else label)
                }
            }
        }
    }

    /**
     * The dialog always carries the mobile data test tag, whoever calls it.
     */
    @Composable @JvmStatic fun AlertOf(
        onDismissRequest: () -> Unit,
        confirmButton: @Composable () -> Unit,
        dismissButton: (@Composable () -> Unit)?,
        title: (@Composable () -> Unit)?,
        text: (@Composable () -> Unit)?,
    ) {
        // Wrapper over AlertDialog.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton,
            modifier = Modifier.testTag("player.mobileDataDialog"),
            dismissButton = dismissButton,
            title = title,
            text = text,
        )
    }

    /**
     * A text button tagged for tests.
     */
    @Composable @JvmStatic fun TaggedTextButton(text: String, tag: String, onClick: () -> Unit) {
        // Wrapper with test tag.
        TextButton(onClick = onClick, modifier = Modifier.testTag(tag)) { Text(text) }
    }

    /**
     * A text tagged for tests.
     */
    @Composable @JvmStatic fun TaggedText(text: String, tag: String) {
        // Wrapper with test tag.
        Text(text, modifier = Modifier.testTag(tag))
    }

    /** The consent's message and the choice of always allowing playback over mobile data. */
    @Composable @JvmStatic fun ConsentMessage(message: String, onAllowAlways: () -> Unit) {
        // Message above the always-allow button.
        Column {
            // Tagged message text.
            Text(message, modifier = Modifier.testTag("player.mobileDataMessage"))
            // onAllowAlways only reports the choice; closing the dialog is left to the caller.
            TextButton(onClick = onAllowAlways, modifier = Modifier.testTag("player.mobileDataAlways")) {
                // Button label.
                Text("始终允许")
            }
        }
    }

    /**
     * Spreads the children over the full length, e.g. the times at both ends of the seek bar.
     */
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    /**
     * Packs the children together in the middle.
     */
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    /**
     * Shared weight for emphasised text.
     */
    @JvmField val semiBold: FontWeight = FontWeight.SemiBold

    /**
     * Copies the style and changes only the font weight.
     */
    @JvmStatic fun copyStyle(style: TextStyle, fontWeight: FontWeight?): TextStyle = style.copy(fontWeight = fontWeight)
}
