@file:JvmName("SettingsItems")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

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
