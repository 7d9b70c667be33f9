@file:JvmName("MessageScreen")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cn.lormetro.android.R

/**
 * A whole screen that says why it has nothing to show ([reason]), with a button that tries again
 * ([onRetry]); the home screen shows it when its playlists could not be loaded, or when no server
 * is set up yet.
 */
@Composable
@JvmName("render")
fun MessageContent(reason: String, onRetry: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            reason,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
            modifier = Modifier.testTag("home.message"),
        )
        Button(onClick = onRetry, modifier = Modifier.testTag("home.retry")) {
            Text(stringResource(R.string.action_retry))
        }
    }
}
