@file:JvmName("FilterChips")

package unnamed

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A selected filter chip showing an active filter of a list; a click runs [onClick]. */
@Composable
fun ActiveFilterChip(label: String, onClick: () -> Unit) {
    FilterChip(
        selected = true,
        onClick = onClick,
        label = { Text(label) },
    )
}
