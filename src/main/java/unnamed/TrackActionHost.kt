package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Opens the first commit's track action sheet (ComposeUiHelpers.showTrackActionSheet, the track-list menu) for
 * [track] while it is non-null. Star/unstar goes through PlaybackQueueViewModel.toggleFavorite (J16); "add to
 * playlist" opens a picker of the user's playlists on [serverId] and adds the song through
 * MusicRepository.requestCatalog (PlaylistOperation kind 0, the core's PlaylistManager.addSongsToPlaylist; J15).
 */
@Composable
fun TrackActionHost(track: MediaTrack?, serverId: String?, queueViewModel: PlaybackQueueViewModel, onDismiss: () -> Unit) {
    var pickerTrack by remember { mutableStateOf<MediaTrack?>(null) }
    pickerTrack?.let { picked -> if (serverId != null) PlaylistPicker(picked, serverId) { pickerTrack = null } }
    if (track == null) return
    val onFavorite: (MediaTrack) -> Unit = { t -> queueViewModel.toggleFavorite(t.id); onDismiss() }
    val onAddToPlaylist: (MediaTrack) -> Unit = { t -> pickerTrack = t; onDismiss() }
    // Play next, add to queue and download have no path in the build yet (see the sheet helper's report): they close the sheet.
    val notYet: (MediaTrack) -> Unit = { onDismiss() }
    ComposeUiHelpers.showTrackActionSheet(
        track, track.isFavorite, onDismiss, onFavorite, notYet, notYet, notYet, false, TrackActionMenuType.TRACK_LIST,
        null, null, null, if (serverId != null) onAddToPlaylist else null, null, null, Modifier, currentComposer, 0,
    )
}

/** The user's playlists on [serverId]; a tapped one gets [track] added (tags trackAction.playlist.<id>). */
@Composable
private fun PlaylistPicker(track: MediaTrack, serverId: String, onDone: () -> Unit) {
    val repository = graphViewModel<HomeViewModel>().playlistRepository
    var playlists by remember { mutableStateOf<List<PlaylistDetail>?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(serverId) {
        repository.getUserPlaylists(serverId, 50)
            .onSuccess { playlists = it.items }
            .onFailure { error = it.message ?: it.toString() }
    }
    AlertDialog(
        onDismissRequest = onDone,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDone) { Text("取消") } },
        title = { Text("添加到歌单") },
        text = {
            Column(Modifier.testTag("trackAction.playlistPicker")) {
                error?.let { Text(it) }
                playlists?.forEach { playlist ->
                    Text(playlist.name, Modifier.fillMaxWidth().testTag("trackAction.playlist." + playlist.id).clickable {
                        scope.launch {
                            repository.requestCatalog(playlist.id, listOf(track.id))
                                .onSuccess { onDone() }
                                .onFailure { error = it.message ?: it.toString() }
                        }
                    }.padding(vertical = 12.dp))
                }
            }
        },
    )
}
