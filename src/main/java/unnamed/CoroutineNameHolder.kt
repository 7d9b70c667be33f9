@file:JvmName("CoroutineNameHolder")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** The part of a settings card shown only while [visible] (Compose's ColumnScope.AnimatedVisibility). */
@Composable
fun ColumnScope.sectionCard(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandVertically(),
    exit: ExitTransition = fadeOut() + shrinkVertically(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = AnimatedVisibility(visible, modifier, enter, exit, label, content)

/** Modifier.clip([shape]) for the Java rows (CoroutineNameHolder.clip). */
@JvmName("clip")
fun clipModifier(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

/**
 * Material3's IconButton for the Java rows (CoroutineNameHolder.IconButton): [content] is the
 * composable lambda ComposableLambdaKt.composableLambda made (a ComposableLambda, invoked with
 * the composer).
 */
@JvmName("IconButton")
@Composable
fun iconButtonOf(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors? = null,
    interactionSource: MutableInteractionSource? = null,
    content: Any,
) {
    IconButton(
        onClick = onClick, modifier = modifier, enabled = enabled,
        colors = colors ?: IconButtonDefaults.iconButtonColors(), interactionSource = interactionSource,
    ) {
        (content as ComposableLambda).invoke(currentComposer, 0)
    }
}
