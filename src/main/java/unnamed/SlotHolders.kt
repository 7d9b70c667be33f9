/*
 * Turns plain arguments from Java callers into Compose and Material 3 calls, and hands back
 * Modifiers, shapes, animation specs and composable lambdas. Nullable parameters fall back to the
 * library's own defaults, and raw integer codes map onto Compose enums, with unknown codes landing
 * on a neutral value. Modifier helpers do not change their input: each returns a new chain, so a
 * caller passes the result of one call into the next. Labels and button texts are kept in fields
 * as composable lambdas, so their strings resolve only when the lambdas are invoked inside a
 * composition. The only mutable shared value is IconCache.photoLibrary.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.PermMedia
import androidx.compose.material.icons.filled.SignalCellularAlt
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import cn.lormetro.android.R
import kotlinx.coroutines.CoroutineScope

// The holders under the names ComposableSlot calls (the online-quality rows, the local-folder scan
// card, the server check status, dialogs and headers); each calls the real Compose API. Sizes
// arrive as plain floats (dp) and colours as ARGB longs (Color.value), as in SettingsPageHolders.

/** String resources (stringResource and its formatted form) for the Java screens. */
object Resources {
    /**
     * The Composer goes on to ResourceStrings.stringResource unchanged, and the lookup happens
     * there.
     */
    @JvmStatic
    fun string(id: Int, composer: Composer): String = ResourceStrings.stringResource(id, composer)

    /**
     * args go on as one array, together with the id and the composer.
     */
    @JvmStatic
    fun formattedString(id: Int, args: Array<Any?>, composer: Composer): String =
        StringResources.format(id, args, composer)
}

object TestTags {
    /**
     * Returns the chain with testTag appended; UI tests find nodes by this tag, so renaming a tag
     * breaks the tests that match it.
     */
    @JvmStatic
    fun tag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

object FontWeights {
    @JvmField val semiBold: FontWeight = FontWeight.SemiBold
    @JvmField val medium: FontWeight = FontWeight.Medium
}

/** MaterialTheme's colours and type scale as plain fields (the value of [ThemeLocals.theme]). */
class Theme(scheme: ColorScheme, type: Typography) {
    /**
     * Both value holders read the scheme and type scale once, at construction, so a Theme keeps
     * the values it was built from and does not follow later theme changes.
     */
    @JvmField val colors = ThemeColorValues(scheme)
    @JvmField val typography = ThemeTypeValues(type)
}

class ThemeColorValues(scheme: ColorScheme) {
    /**
     * Color.value is an unsigned packed colour; toLong keeps the same 64 bits as a signed Long, so
     * a value with the top bit set comes out negative.
     */
    @JvmField val primary: Long = scheme.primary.value.toLong()
    @JvmField val primaryContainer: Long = scheme.primaryContainer.value.toLong()
    @JvmField val onSurface: Long = scheme.onSurface.value.toLong()
    @JvmField val onSurfaceVariant: Long = scheme.onSurfaceVariant.value.toLong()
}

class ThemeTypeValues(type: Typography) {
    @JvmField val titleMedium: TextStyle = type.titleMedium
    @JvmField val titleSmall: TextStyle = type.titleSmall
    @JvmField val bodyMedium: TextStyle = type.bodyMedium
    @JvmField val bodySmall: TextStyle = type.bodySmall
}

/** The alignment of a spaced arrangement (kind 7: start/top), kept with [SpacedArrangement]. */
class ArrangementAlignment(@JvmField val kind: Int) : (Int, LayoutDirection) -> Int {
    /**
     * The result depends only on size and direction: Alignment.Start places an item of size 0 in a
     * space of size, which gives 0 in left-to-right layout and the whole size in right-to-left.
     */
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int = Alignment.Start.align(0, size, layoutDirection)
}

/** Text alignment by TextAlign's value (3: centre). */
class TextAlignment(@JvmField val value: Int) {
    /**
     * Codes map by hand: 1 gives Left, 3 Center and 6 End, while 0, 7 or any other code gives
     * Unspecified, which leaves the alignment to the text style.
     */
    fun align(): TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}

/** Modifier.align(alignment) of a child of a Column. */
class HorizontalAlignModifier(alignment: Alignment.Horizontal) : Modifier by ScopeModifiers.columnAlign(alignment)

/** Modifier.weight(weight, fill) of a child of a Row. */
class WeightModifier(weight: Float, fill: Boolean) : Modifier by ScopeModifiers.rowWeight(weight, fill)

/** The password field's masking. */
class SecretTransformation : VisualTransformation by PasswordVisualTransformation()

object Arrangements {
    /** Arrangement.Top (a column's default). */
    @JvmField val Companion: Arrangement.Vertical = Arrangement.Top
    /**
     * Puts the free space between children, with the first at the start edge and the last at the
     * end edge.
     */
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

object Shapes {
    /**
     * All four corners get the same radius in dp, so 8f gives 8.dp corners.
     */
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object MathUtil {
    /**
     * coerceIn throws IllegalArgumentException when min exceeds max; otherwise clamp(1.5f, 0f, 1f)
     * gives 1f and clamp(-2f, 0f, 1f) gives 0f.
     */
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

object Colors {
    /**
     * Color.Black's packed bits as a signed Long, the same form as the theme colour fields.
     */
    @JvmField val black: Long = Color.Black.value.toLong()
}

object Checks {
    /**
     * Declared to return Nothing, so it never returns normally and Kotlin callers treat the code
     * after a call as unreachable.
     */
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object ScreenKit {
    /**
     * Applies the same padding on all four sides.
     */
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /**
     * horizontal goes to start and end, and vertical to top and bottom, so (16f, 8f) gives 16.dp
     * left and right and 8.dp above and below.
     */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** padding(horizontal, vertical); [mask] bit 1 leaves the vertical padding at 0. */
    @JvmStatic
    fun paddingHorizontal(modifier: Modifier, horizontal: Float, vertical: Float, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /**
     * start and end follow the layout direction, so in a right-to-left layout the start padding
     * lands on the right.
     */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * A library page opened with [argument] under [title]: the first commit's page body is not in
     * the build, so this shows the title with a back action.
     */
    @JvmStatic
    @Composable
    fun libraryScreen(
        argument: String,
        title: String,
        padding: PaddingValues,
        onBack: () -> Unit,
        @Suppress("UNUSED_PARAMETER") onNavigate: (String) -> Unit,
        @Suppress("UNUSED_PARAMETER") onTab: (Any?) -> Unit,
        @Suppress("UNUSED_PARAMETER") selectedTab: Any?,
    ) {
        // The test tag carries the argument, so the argument albums gives library.albums; the
        // host's padding is applied before the content is laid out.
        Column(Modifier.fillMaxSize().padding(padding).testTag("library.$argument")) {
            // The back button is the only action on the page and calls onBack directly.
            TextButton(onClick = onBack) { Text(stringResource(R.string.action_back)) }
            Text(title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
        }
    }

    /** The Discover page in a tab of the navigation host (its preset is the route's discoverPreset). */
    @JvmStatic
    @Composable
    fun discoverScreen(
        @Suppress("UNUSED_PARAMETER") argument: String,
        @Suppress("UNUSED_PARAMETER") preset: String?,
        padding: PaddingValues,
        @Suppress("UNUSED_PARAMETER") onBack: () -> Unit,
        @Suppress("UNUSED_PARAMETER") onTab: (Any?) -> Unit,
        @Suppress("UNUSED_PARAMETER") selectedTab: Any?,
    ) {
        // DiscoverPage receives only a padding modifier built from the host's PaddingValues.
        DiscoverPage(Modifier.padding(padding))
    }
}

object MaterialKit {
    @JvmStatic
    @Composable
    fun textButton(
        onClick: () -> Unit,
        modifier: Modifier? = Modifier,
        enabled: Boolean = true,
        shape: Shape? = null,
        colors: ButtonColors? = null,
        border: BorderStroke? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        // The arguments go on to CoroutineUtils.textButton in order, with null in the position
        // between border and content; nulls pass through as they are and are not replaced here.
        CoroutineUtils.textButton(onClick, modifier, enabled, shape, colors, border, null, content)
    }

    @JvmStatic
    @Composable
    fun outlinedButton(
        onClick: () -> Unit,
        modifier: Modifier? = Modifier,
        enabled: Boolean = true,
        shape: Shape? = null,
        colors: ButtonColors? = null,
        border: BorderStroke? = null,
        contentPadding: PaddingValues? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Each null argument falls back to ButtonDefaults: the outlined shape, outlined colours,
        // the outlined border for the current enabled state and the standard content padding.
        // Passing only nulls therefore gives a stock outlined button.
        OutlinedButton(onClick, modifier ?: Modifier, enabled, shape ?: ButtonDefaults.outlinedShape,
            colors ?: ButtonDefaults.outlinedButtonColors(), border = border ?: ButtonDefaults.outlinedButtonBorder(enabled),
            contentPadding = contentPadding ?: ButtonDefaults.ContentPadding, content = content)
    }

    @JvmStatic
    @Composable
    fun filledButton(
        onClick: () -> Unit,
        modifier: Modifier? = Modifier,
        enabled: Boolean = true,
        shape: Shape? = null,
        colors: ButtonColors? = null,
        @Suppress("UNUSED_PARAMETER") elevation: Any? = null,
        border: BorderStroke? = null,
        contentPadding: PaddingValues? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        // elevation is not forwarded, and null takes its position; the other arguments, nulls
        // included, pass on to CoroutineUtils.button unchanged.
        CoroutineUtils.button(onClick, modifier, enabled, shape, colors, null, border, contentPadding, content)
    }

    /** The motion scheme's spec for [token] (fast effects: a short tween; fast spatial: a spring). */
    @JvmStatic
    fun motionSpec(token: MotionToken, @Suppress("UNUSED_PARAMETER") composer: Composer): AnimationSpec<Float> =
        when (token) {
            // A 150 ms tween with tween's default easing.
            MotionToken.FastEffects -> tween(150)
            // A damping ratio of 0.9 is just below critical, so the value settles with little
            // overshoot; a stiffness of 1400 makes it settle quickly.
            MotionToken.FastSpatial -> spring(dampingRatio = 0.9f, stiffness = 1400f)
        }
}

/**
 * motionSpec's when has no else branch, so a constant added here does not compile until motionSpec
 * handles it.
 */
enum class MotionToken { FastEffects, FastSpatial }

object Indicators {
    @JvmStatic
    @Composable
    fun circularProgress(
        modifier: Modifier = Modifier,
        color: Long = 0L,
        strokeWidth: Float = 4f,
        @Suppress("UNUSED_PARAMETER") trackColor: Long = 0L,
        @Suppress("UNUSED_PARAMETER") strokeCap: Int = 0,
        @Suppress("UNUSED_PARAMETER") gapSize: Float = 0f,
    ) {
        // A color of 0L means no colour was given and selects the theme's primary; any other value
        // goes through colorOf. A strokeWidth of 4f becomes 4.dp.
        CircularProgressIndicator(modifier, color = if (color == 0L) MaterialTheme.colorScheme.primary else colorOf(color),
            strokeWidth = strokeWidth.dp)
    }
}

/** The status column's widgets (server check and scan states). */
object SlotWidgets {
    /** A circular progress of [iconSize] dp in a round tinted badge of [size] dp. */
    @JvmStatic
    @Composable
    fun loadingIcon(size: Int, iconSize: Int, modifier: Modifier?) {
        // Clipping to a circle before the background makes the tinted fill round. Both colours
        // come from StatusWidgets, and contentAlignment centres the spinner in the badge.
        Box((modifier ?: Modifier).size(size.dp).clip(CircleShape).background(colorOf(StatusWidgets.accentContainerColor)),
            contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size(iconSize.dp), color = colorOf(StatusWidgets.accentColor))
        }
    }

    /** The drawable [icon] tinted [color] on a round [container] badge of [size] dp. */
    @JvmStatic
    @Composable
    fun statusIcon(icon: Int, color: Long, container: Long, modifier: Modifier?, size: Int) {
        // The icon takes half the badge by integer division, so size 40 gives a 20 dp icon and
        // size 25 gives 12 dp. A null contentDescription hides the icon from accessibility
        // services, so the surrounding text has to carry its meaning.
        Box((modifier ?: Modifier).size(size.dp).clip(CircleShape).background(colorOf(container)), contentAlignment = Alignment.Center) {
            Icon(painterResource(icon), contentDescription = null, Modifier.size((size / 2).dp), tint = colorOf(color))
        }
    }

    @JvmStatic
    @Composable
    fun progressBar(fraction: Float, modifier: Modifier?) {
        // fraction is read through a lambda and passed on as is; nothing here clamps it to 0..1.
        LinearProgressIndicator(progress = { fraction }, modifier = (modifier ?: Modifier).fillMaxWidth())
    }

    /** A filled full-width action button; while [busy] it shows a progress instead of [content]. */
    @JvmStatic
    @Composable
    fun actionButton(onClick: () -> Unit, modifier: Modifier?, busy: Boolean, content: @Composable RowScope.() -> Unit) {
        // enabled = !busy, so taps cannot fire onClick again while the action runs.
        Button(onClick, (modifier ?: Modifier).fillMaxWidth(), enabled = !busy) {
            // The 18 dp spinner with a 2 dp stroke replaces the content rather than sitting beside
            // it, so the button's text is gone while busy.
            if (busy) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else content()
        }
    }
}

object Inputs {
    /** An outlined single-line text field labelled [label], showing [placeholder] while empty. */
    @JvmStatic
    @Composable
    fun labeledTextField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        modifier: Modifier = Modifier,
        placeholder: String? = null,
        leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        enabled: Boolean = true,
        isError: Boolean = false,
        supportingText: String? = null,
        keyboardOptions: KeyboardOptions? = null,
    ) {
        // fillMaxWidth is appended after the caller's modifier, and singleLine is always true. A
        // null placeholder or supportingText leaves that slot empty rather than showing an empty
        // Text.
        OutlinedTextField(
            value, onValueChange, modifier.fillMaxWidth(), enabled = enabled,
            label = { Text(label) },
            placeholder = placeholder?.let { { Text(it) } },
            leadingIcon = leadingIcon, trailingIcon = trailingIcon,
            supportingText = supportingText?.let { { Text(it) } },
            isError = isError, singleLine = true,
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        )
    }
}

object UiComponents {
    /**
     * Each lambda calls stringResource when it runs, so the text is looked up in the composition
     * that invokes it and follows that composition's configuration.
     */
    @JvmField val saveButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.slot_save)) }
    @JvmField val confirmButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.slot_confirm)) }
    @JvmField val progressActionContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.slot_continue)) }
    @JvmField val progressCancelContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.slot_cancel)) }
    @JvmField val finishContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.slot_finish)) }
    @JvmField val retryContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_retry)) }

    /** Modifier.graphicsLayer with the scale, alpha and translation the Java code sets. */
    @JvmStatic
    fun graphicsLayer(
        modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
        @Suppress("UNUSED_PARAMETER") shadowColor: Long, shape: Shape?, clip: Boolean,
        @Suppress("UNUSED_PARAMETER") ambientShadowColor: Long, @Suppress("UNUSED_PARAMETER") spotShadowColor: Long,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ): Modifier = modifier.graphicsLayer {
        // The arguments are captured as constants, so new values need a new call and a new
        // Modifier.
        this.scaleX = scaleX
        this.scaleY = scaleY
        this.alpha = alpha
        this.translationX = translationX
        this.translationY = translationY
        // A null shape keeps the layer's default rectangle, and clip set to true then cuts the
        // content to whichever shape is in effect.
        if (shape != null) this.shape = shape
        this.clip = clip
    }

    /** NavHost over [navController], starting at [startDestination], with the routes [builder] adds. */
    @JvmStatic
    @Composable
    fun navigationHost(
        navController: NavHostController,
        startDestination: String,
        modifier: Modifier?,
        contentAlignment: Alignment?,
        route: String?,
        @Suppress("UNUSED_PARAMETER") enterTransition: Any?,
        @Suppress("UNUSED_PARAMETER") exitTransition: Any?,
        @Suppress("UNUSED_PARAMETER") sizeTransform: Any?,
        builder: (NavGraphBuilder) -> Unit,
    ) {
        // A null modifier or alignment falls back to Modifier and Alignment.TopStart. The
        // transition arguments are not passed on, so NavHost uses its own default animations.
        NavHost(navController, startDestination, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, route) {
            // builder receives the NavGraphBuilder so the caller can add its routes while NavHost
            // builds the graph.
            builder(this)
        }
    }

    /** OutlinedTextField with the arguments the Java code passes (label and placeholder as composables). */
    @JvmStatic
    @Composable
    fun textField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        textStyle: TextStyle? = null,
        label: (@Composable () -> Unit)? = null,
        placeholder: (@Composable () -> Unit)? = null,
        leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        supportingText: (@Composable () -> Unit)? = null,
        isError: Boolean = false,
        visualTransformation: VisualTransformation? = null,
        keyboardOptions: Any? = null,
        keyboardActions: KeyboardActions? = null,
        singleLine: Boolean = false,
        maxLines: Int = 0,
        minLines: Int = 0,
        shape: Shape? = null,
        @Suppress("UNUSED_PARAMETER") colors: Any? = null,
    ) {
        // If singleLine is set, maxLines is forced to 1; otherwise 0 or less means no limit. So
        // (false, 0, 0) gives 1 to unlimited lines and (false, 5, 2) gives 2 to 5. keyboardOptions
        // counts only when it is an InputOptions; any other object, or null, gives
        // KeyboardOptions.Default. Compose requires minLines to be at most maxLines.
        OutlinedTextField(
            value, onValueChange, modifier, enabled,
            textStyle = textStyle ?: androidx.compose.material3.LocalTextStyle.current,
            label = label, placeholder = placeholder, leadingIcon = leadingIcon, trailingIcon = trailingIcon,
            supportingText = supportingText, isError = isError,
            visualTransformation = visualTransformation ?: VisualTransformation.None,
            keyboardOptions = (keyboardOptions as? InputOptions)?.options() ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else if (maxLines <= 0) Int.MAX_VALUE else maxLines,
            minLines = if (minLines <= 0) 1 else minLines,
            shape = shape ?: androidx.compose.material3.OutlinedTextFieldDefaults.shape,
        )
    }
}

/** KeyboardOptions by the raw values the Java code passes (capitalization, autoCorrect flag, keyboard type). */
class InputOptions(private val keyboardType: Int, @Suppress("UNUSED_PARAMETER") capitalization: Int, @Suppress("UNUSED_PARAMETER") mask: Int) {
    /**
     * Only keyboardType shapes the result: 3 gives Number and 7 Password, while 0, 1 or any code
     * above 7 gives Text. Every other KeyboardOptions field stays at its default.
     */
    fun options(): KeyboardOptions = KeyboardOptions(
        keyboardType = when (keyboardType) {
            2 -> KeyboardType.Ascii
            3 -> KeyboardType.Number
            4 -> KeyboardType.Phone
            5 -> KeyboardType.Uri
            6 -> KeyboardType.Email
            7 -> KeyboardType.Password
            else -> KeyboardType.Text
        },
    )
}

object Semantics {
    /**
     * If mergeDescendants is true, the node and its children become one accessibility unit;
     * properties runs on the receiver to set the semantics entries.
     */
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)
}

/** A float animated by Animatable; [state] exposes its current value. */
class AnimatedFloat(initial: Float) {
    /**
     * The Animatable is created directly and not remembered, so a composable caller has to keep
     * the AnimatedFloat across recompositions, or the animation starts again from initial.
     */
    @JvmField val animatable = Animatable(initial)
    /**
     * asState gives a State that follows the Animatable's value, so readers of current.value
     * recompose as it animates.
     */
    @JvmField val state = AnimationState(animatable.asState())
}

class AnimationState(@JvmField val current: State<Float>)

object Animations {
    /**
     * Each call builds a new, independent AnimatedFloat.
     */
    @JvmStatic fun animatable(initial: Float): AnimatedFloat = AnimatedFloat(initial)

    @JvmField val cancelScanContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.slot_scan_cancel)) }
    @JvmField val startScanContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.slot_scan_start)) }
}

/** The labels and placeholders of the server form's text fields. */
object FieldLabels {
    /**
     * The lambdas are stored once in the object, and each one resolves its string when it is
     * invoked in a text field's label or placeholder slot.
     */
    @JvmField val textLabel: @Composable () -> Unit = { Text(stringResource(R.string.slot_server_text_label)) }
    @JvmField val textPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.slot_server_text_placeholder)) }
    @JvmField val secretLabel: @Composable () -> Unit = { Text(stringResource(R.string.slot_secret_label)) }
    @JvmField val secretPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.slot_secret_placeholder)) }
}

/** The name dialog's field texts and buttons. */
object DialogContent {
    @JvmField val inputLabel: @Composable () -> Unit = { Text(stringResource(R.string.slot_name_label)) }
    @JvmField val inputPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.slot_name_placeholder)) }
    /**
     * Resolves the same slot_cancel string as UiComponents.progressCancelContent.
     */
    @JvmField val dismissContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.slot_cancel)) }
    @JvmField val confirmContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.slot_confirm)) }
}

/** The online-quality rows' icons (Material's SignalCellularAlt, Wifi and AudioFile). */
object MobileIcons {
    /**
     * Returns the shared Material vector for the mobile-data row; MobileIcons, WifiIcons and
     * FormatIcons each hand back one fixed icon.
     */
    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.SignalCellularAlt
}

object WifiIcons {
    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.Wifi
}

object FormatIcons {
    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.AudioFile
}

/** Material's Filled.PermMedia (the media-folder switch row). */
object MediaIcons {
    @JvmStatic
    fun secondaryIcon(): ImageVector = Icons.Filled.PermMedia
}

/** Material's Filled.Key (the secret switch row). */
object ToggleIcons {
    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.Key
}

/**
 * photoLibrary is a mutable global that stays null until a user stores a value. Every reader has
 * to handle null, and once the field is set it keeps its value for the life of the process unless
 * something assigns it again.
 */
object IconCache {
    /** The two-tone photo-library icon of the library switch row, built once by its first user. */
    @JvmField var photoLibrary: Vector2? = null
}

object ScanWidgets {
    /** Material's Filled.FolderOpen (the scan action row). */
    @JvmStatic
    fun actionIcon(): ImageVector = Icons.Filled.FolderOpen

    /** The scan task's card: its status, the files found and added so far, and its error. */
    @JvmStatic
    @Composable
    fun taskCard(task: ScanTask) {
        // The tags serverManagement.scanTask and serverManagement.scanCounts identify the card and
        // its counts line for tests.
        Card(Modifier.fillMaxWidth().testTag("serverManagement.scanTask")) {
            Column(Modifier.padding(12.dp)) {
                // A null status is formatted as an empty string, so the line still appears with
                // only the resource's fixed text.
                Text(stringResource(R.string.slot_scan_status, task.status ?: ""), style = MaterialTheme.typography.bodyMedium)
                Text(
                    stringResource(R.string.slot_scan_counts, task.scannedFiles, task.addedTracks),
                    Modifier.testTag("serverManagement.scanCounts"),
                    style = MaterialTheme.typography.bodySmall,
                )
                // The error is read once into a local so the null check smart-casts, and the text
                // shown is the value that was checked.
                val error = task.error
                if (error != null) Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

object ListControls {
    /** The sort bar: the current [sortOption] and a menu of the others (disabled while the list is empty). */
    @JvmStatic
    @Composable
    fun sortBar(
        sortOption: SortOption,
        hasItems: Boolean,
        onSelect: (SortOption) -> Unit,
        modifier: Modifier = Modifier,
        @Suppress("UNUSED_PARAMETER") leading: Any? = null,
        @Suppress("UNUSED_PARAMETER") trailing: Any? = null,
    ) {
        // The buttons sit in one row, 8 dp apart.
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // There is one button per SortOption, in declaration order. A button is enabled only
            // when the list has items and the option is not the current one, so with no items
            // every button is disabled.
            SortOption.values().forEach { option ->
                TextButton(onClick = { onSelect(option) }, enabled = hasItems && option != sortOption) {
                    // label is a string resource id, resolved here in composition.
                    Text(stringResource(option.label))
                }
            }
        }
    }
}
