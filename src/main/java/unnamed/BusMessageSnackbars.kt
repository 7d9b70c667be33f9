@file:JvmName("BusMessageSnackbars")

package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import cn.lormetro.android.ui.MainActivity

/**
 * The messages of the app's message bus (EventLogger: network lost and back, refresh failures,
 * address switches, playback refusals) as snackbars over every screen, one after the other
 * (EventHandler#1): info and warnings briefly, errors longer.
 */
@Composable
fun BusMessageSnackbars(modifier: Modifier = Modifier) {
    val bus = (LocalContext.current as? MainActivity)?.eventLogger ?: return
    val host = remember { SnackbarHostState() }
    LaunchedEffect(bus) {
        bus.events.collect { message ->
            val duration = when (message.level) {
                LogLevel.INFO, LogLevel.WARNING -> SnackbarDuration.Short
                LogLevel.ERROR -> SnackbarDuration.Long
            }
            host.showSnackbar(message.text, duration = duration)
        }
    }
    SnackbarHost(host, modifier.testTag("app.messages"))
}
