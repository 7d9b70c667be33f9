@file:JvmName("SettingsRows")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

// The settings screens' rows, as the first commit's Java calls them (SettingsRows.SwitchRow,
// SelectorRow, CollapsibleCard and their lower-case twins in ComposableSlot/SettingsPageContent).

/** The two-tone sun icon of the keep-screen-awake row, built once by its first user. */
@JvmField
var wbSunnyIcon: ImageVector? = null

/**
 * A row with [icon], [title] (and [subtitle]) and a switch showing [checked]; tapping the row
 * calls [onCheckedChange] with the opposite value. A disabled row (e.g. a member-only setting the
 * user may not change) ignores taps.
 */
@Composable
fun SwitchRow(
    title: String,
    icon: ImageVector,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    enabled: Boolean = true,
) {
    Row(
        modifier
            .fillMaxWidth()
            .toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null)
        Spacer(Modifier.width(16.dp))
        androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        Switch(checked = checked, onCheckedChange = null, enabled = enabled)
    }
}

/**
 * A row with [icon], [title] and the label of [selected]; tapping it opens a menu of [options]
 * (each shown through [label]) and choosing one calls [onSelect]. Every menu item carries the
 * test tag "settings.option" and shows its label.
 */
@Composable
fun <T> SelectorRow(
    title: String,
    icon: ImageVector,
    selected: T,
    options: List<T>,
    onSelect: (T) -> Unit,
    label: @Composable (T) -> String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        Row(
            modifier
                .fillMaxWidth()
                .clickable(enabled = enabled) { expanded = true }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null)
            Spacer(Modifier.width(16.dp))
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            Text(label(selected), style = MaterialTheme.typography.bodyMedium)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(label(option)) },
                    onClick = {
                        expanded = false
                        onSelect(option)
                    },
                    modifier = Modifier.testTag("settings.option"),
                )
            }
        }
    }
}

/** The thin divider between two rows of one settings card. */
@Composable
fun CollapsibleCard(modifier: Modifier?) {
    HorizontalDivider(modifier ?: Modifier, thickness = 0.5.dp)
}

/** ComposableSlot's name for [SelectorRow]. */
@Composable
fun <T> choiceRow(
    title: String,
    icon: ImageVector,
    selected: T,
    options: List<T>,
    onSelect: (T) -> Unit,
    label: @Composable (T) -> String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = SelectorRow(title, icon, selected, options, onSelect, label, modifier, enabled)

/** ComposableSlot's and SettingsPageContent's name for [SwitchRow]. */
@Composable
fun switchRow(
    title: String,
    icon: ImageVector,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    enabled: Boolean = true,
) = SwitchRow(title, icon, checked, onCheckedChange, modifier, subtitle, enabled)

/** ComposableSlot's name for [CollapsibleCard]. */
@Composable
fun divider(modifier: Modifier?) = CollapsibleCard(modifier)

/**
 * A row with [icon], [title] (and [subtitle]) that opens another settings page: tapping it calls
 * [onClick].
 */
@Composable
fun navigationRow(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    subtitle: String? = null,
) {
    Row(
        (modifier ?: Modifier)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null)
        Spacer(Modifier.width(16.dp))
        androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A row with [icon], [title] and a read-only [value] (the about page's version). */
@Composable
fun infoRow(title: String, icon: ImageVector, value: String, modifier: Modifier? = Modifier) {
    Row(
        (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null)
        Spacer(Modifier.width(16.dp))
        androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            Text(value, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A row with [icon] and [title] that runs [onClick] (the about page's links). */
@Composable
fun actionRow(title: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier? = Modifier) =
    navigationRow(title, icon, onClick, modifier, null)

/** A row with [icon], [title] and [subtitle] that runs [onClick] (ComposableSlot's scan action row). */
@Composable
fun actionRow(title: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier? = Modifier, subtitle: String? = null) =
    navigationRow(title, icon, onClick, modifier, subtitle)
