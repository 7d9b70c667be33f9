@file:JvmName("ScreenSetup")

package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import cn.lormetro.android.R

/**
 * The start-up auto-play prompt over the app's screens: once [tracker] has resolved the track
 * that was playing when the app last closed, it asks whether to go on playing it. Playing hands
 * the track to the tracker; cancelling, or dismissing the dialog, drops the candidate.
 */
@Composable
@JvmName("d")
fun StartupAutoPlayPrompt(tracker: NowPlayingTracker) {
    val candidate by tracker.autoPlayCandidate.collectAsState()
    val current = candidate ?: return
    AlertDialog(
        onDismissRequest = { tracker.cancelJob() },
        confirmButton = {
            TextButton(
                onClick = { tracker.playResolvedTrack() },
                modifier = Modifier.testTag("startup.autoPlayConfirmButton"),
            ) { Text(stringResource(R.string.startup_autoplay_play)) }
        },
        dismissButton = {
            TextButton(
                onClick = { tracker.cancelJob() },
                modifier = Modifier.testTag("startup.autoPlayCancelButton"),
            ) { Text(stringResource(R.string.startup_autoplay_cancel)) }
        },
        title = { Text(stringResource(R.string.startup_autoplay_title)) },
        text = { Text(current.title) },
    )
}
