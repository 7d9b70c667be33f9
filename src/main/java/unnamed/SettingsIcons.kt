package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Album
import androidx.compose.material.icons.outlined.GraphicEq
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

// Icon caches and defaults of the audio settings sections (AudioSettingsContent).

object CoroutineUtils {
    /** The two-tone notifications icon, built by its first user. */
    @JvmField
    var notificationsIcon: Vector2? = null

    /** Material3 Button (SettingsPageContent's purchase, save and delete buttons). */
    @JvmStatic
    @Composable
    fun button(
        onClick: () -> Unit,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        shape: Shape? = null,
        colors: ButtonColors? = null,
        elevation: ButtonElevation? = null,
        border: BorderStroke? = null,
        contentPadding: PaddingValues? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        Button(
            onClick,
            modifier ?: Modifier,
            enabled,
            shape ?: ButtonDefaults.shape,
            colors ?: ButtonDefaults.buttonColors(),
            elevation ?: ButtonDefaults.buttonElevation(),
            border,
            contentPadding ?: ButtonDefaults.ContentPadding,
            content = content,
        )
    }

    /** Material3 TextButton. */
    @JvmStatic
    @Composable
    fun textButton(
        onClick: () -> Unit,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        shape: Shape? = null,
        colors: ButtonColors? = null,
        border: BorderStroke? = null,
        contentPadding: PaddingValues? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        TextButton(
            onClick,
            modifier ?: Modifier,
            enabled,
            shape ?: ButtonDefaults.textShape,
            colors ?: ButtonDefaults.textButtonColors(),
            null,
            border,
            contentPadding ?: ButtonDefaults.TextButtonContentPadding,
            content = content,
        )
    }

    /** Material3 OutlinedButton. */
    @JvmStatic
    @Composable
    fun outlinedButton(
        onClick: () -> Unit,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        shape: Shape? = null,
        colors: ButtonColors? = null,
        contentPadding: PaddingValues? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        OutlinedButton(
            onClick,
            modifier ?: Modifier,
            enabled,
            shape ?: ButtonDefaults.outlinedShape,
            colors ?: ButtonDefaults.outlinedButtonColors(),
            contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
            content = content,
        )
    }

    /** painterResource([id]). */
    @JvmStatic
    fun painter(id: Int, @Suppress("UNUSED_PARAMETER") flags: Int, composer: Composer): Painter = ComposeCalls.painter(id, composer)

    /** painterResource([id]) under the name the track rows call. */
    @JvmStatic
    fun painterResource(id: Int, flags: Int, composer: Composer): Painter = painter(id, flags, composer)
}

object BrightnessIcons {
    /** The two-tone brightness icon of the theme row, built by its first user. */
    @JvmField
    var brightnessMedium: Vector2? = null
}

object UiDefaults {
    /** The two-tone colour-lens icon of the accent row, built by its first user. */
    @JvmField
    var colorLens: Vector2? = null

    /** A column's default arrangement and alignment (top, start). */
    @JvmField
    val defaultLeft: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val defaultRight: Alignment.Horizontal = Alignment.Start
}

object CommonUtils {
    private val replayGain = Vector2(Icons.Outlined.GraphicEq)

    /** The ReplayGain row's icon (Material's Outlined.GraphicEq), one instance so its row can skip. */
    @JvmStatic
    fun getReplayGainIcon(): Vector2 = replayGain
}

object ReplayGainIcons {
    private val mode = Vector2(Icons.Outlined.Album)

    /** The ReplayGain mode row's icon (Material's Outlined.Album), one instance so its row can skip. */
    @JvmStatic
    fun getModeIcon(): Vector2 = mode
}

/**
 * What the member-only rows of the audio settings may do: [enabled] when the user has a
 * membership (paid or trial); otherwise the rows are shown dimmed and ignore input.
 */
class AudioOptions(@JvmField val enabled: Boolean) {
    fun modifier(): Modifier = if (enabled) Modifier else Modifier.alpha(0.5f)
}
