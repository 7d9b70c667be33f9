@file:JvmName("SettingsItems")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

// The settings rows under the names AudioSettingsContent calls them by, over [Vector2] icons.

/** [SwitchRow] with a [Vector2] icon. */
@Composable
fun switchItem(
    title: String,
    icon: Vector2,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    enabled: Boolean = true,
) = SwitchRow(title, icon.image, checked, onCheckedChange, modifier, subtitle, enabled)

/** [SelectorRow] with a [Vector2] icon. */
@Composable
fun <T> selectItem(
    title: String,
    icon: Vector2,
    selected: T,
    options: List<T>,
    onSelect: (T) -> Unit,
    label: @Composable (T) -> String,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
) = SelectorRow(title, icon.image, selected, options, onSelect, label, modifier ?: Modifier, enabled)

/** The divider between two rows of a card. */
@Composable
fun spacer(modifier: Modifier?) = CollapsibleCard(modifier)

/**
 * The actions bar of a settings row's dialog (ScreenContentLambda kind 2): a confirm button that
 * runs [onConfirm] and a dismiss button that runs [onDismiss], [bottomPadding] dp above the bottom.
 */
@Composable
fun actionItem(bottomPadding: Float, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    androidx.compose.foundation.layout.Row(
        Modifier.padding(bottom = bottomPadding.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
    ) {
        androidx.compose.material3.TextButton(onDismiss) { androidx.compose.material3.Text("\u53d6\u6d88") }
        androidx.compose.material3.Button(onConfirm) { androidx.compose.material3.Text("\u786e\u5b9a") }
    }
}
