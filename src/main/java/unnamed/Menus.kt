/*
 * Adapts Material3 DropdownMenu and DropdownMenuItem for callers that pass slot contents as
 * untyped ComposableLambda objects and nullable defaults. A null modifier, properties, shape or
 * padding falls back to Modifier, a focusable PopupProperties, the theme's extraSmall shape or
 * MenuDefaults' item padding. Offset, scroll state, container color, tonal elevation and colors
 * are accepted but never used. Each slot is cast to ComposableLambda and invoked with the current
 * composer and changed flags 0.
 */
@file:JvmName("Menus")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.PopupProperties

// SettingsPageContent's Menus: the membership restore menu and the dropdown entries of kind 5.

/** Material3 DropdownMenu; [content] is a remembered ColumnScope lambda. */
@Composable
fun dropdown(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier? = null,
    @Suppress("UNUSED_PARAMETER") offset: Long = 0L,
    @Suppress("UNUSED_PARAMETER") scrollState: Any? = null,
    properties: PopupProperties? = null,
    shape: Shape? = null,
    @Suppress("UNUSED_PARAMETER") containerColor: Long = 0L,
    @Suppress("UNUSED_PARAMETER") tonalElevation: Float = 0f,
    content: Any,
) {
    // The content lambda runs with the menu's ColumnScope as its first argument, so it must be a
    // ComposableLambda of one receiver. Any other object makes the cast throw ClassCastException.
    DropdownMenu(
        expanded,
        onDismissRequest,
        modifier ?: Modifier,
        properties = properties ?: PopupProperties(focusable = true),
        shape = shape ?: MaterialTheme.shapes.extraSmall,
    ) {
        (content as ComposableLambda).invoke(this, currentComposer, 0)
    }
}

/** Material3 DropdownMenuItem; [text] and [leading] are remembered no-argument lambdas. */
@Composable
fun item(
    text: Any,
    onClick: () -> Unit,
    modifier: Modifier? = null,
    leading: Any? = null,
    enabled: Boolean = true,
    @Suppress("UNUSED_PARAMETER") colors: Any? = null,
    contentPadding: PaddingValues? = null,
) {
    // When leading is null the item gets no leadingIcon slot at all. Otherwise leading is cast and
    // invoked with no arguments besides the composer, as text is.
    DropdownMenuItem(
        text = { (text as ComposableLambda).invoke(currentComposer, 0) },
        onClick = onClick,
        modifier = modifier ?: Modifier,
        leadingIcon = if (leading == null) null else ({ (leading as ComposableLambda).invoke(currentComposer, 0) }),
        enabled = enabled,
        contentPadding = contentPadding ?: androidx.compose.material3.MenuDefaults.DropdownMenuItemContentPadding,
    )
}
