package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
 * [track] while it is non-null. Star/unstar goes through PlaybackQueueViewModel.setFavorite; "add to
 * playlist" opens a picker of the user's playlists on [serverId] and adds the song through
 * MusicRepository.requestCatalog (PlaylistOperation kind 0, the core's PlaylistManager.addSongsToPlaylist),
 * or makes a new playlist holding it (创建并添加: requestCatalogPage, kind 1, PlaylistManager.createPlaylist);
 * [onRemoveFromPlaylist] (the playlist screen's) shows "remove from playlist"; [onFavoriteChange] (the
 * favorites screen's) replaces the star toggle;
 * "play next" / "add to queue" go through PlaybackQueueViewModel.playNext/addToQueue (EnqueueTrackCallback);
 * [onViewTrackDetail] shows "歌曲信息"; [onAddedToPlaylist] gets the playlist a song was added to;
 * download goes through TrackDownloadViewModel (member-only).
 */
@Composable
fun TrackActionHost(
    track: MediaTrack?,
    serverId: String?,
    queueViewModel: PlaybackQueueViewModel,
    onRemoveFromPlaylist: ((MediaTrack) -> Unit)? = null,
    onFavoriteChange: ((MediaTrack) -> Unit)? = null,
    onViewTrackDetail: ((MediaTrack) -> Unit)? = null,
    onAddedToPlaylist: ((String) -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    val repository = graphViewModel<HomeViewModel>().playlistRepository
    val scope = rememberCoroutineScope()
    var picker by remember { mutableStateOf<Pair<MediaTrack, Result<PlaylistPage>>?>(null) }
    picker?.let { (picked, playlists) -> PlaylistPicker(picked, playlists, repository, onAddedToPlaylist) { picker = null } }
    // Download is member-only: a refusal shows the app's membership message after the sheet closes.
    val downloads = graphViewModel<TrackDownloadViewModel>()
    TrackDownloadMessage(downloads)
    if (track == null) return
    // The heart shows, and its tap changes, the song's state with the stars made here since its list loaded.
    val favorite = queueViewModel.isFavorite(track)
    val onFavorite: (MediaTrack) -> Unit = { t ->
        if (onFavoriteChange != null) onFavoriteChange(t) else queueViewModel.setFavorite(MediaTrack.withFavorite(t, favorite), !favorite)
        onDismiss()
    }
    // The picker opens once the user's playlists are loaded (or failed to load).
    val onAddToPlaylist: (MediaTrack) -> Unit = { t ->
        onDismiss()
        scope.launch { picker = t to repository.getUserPlaylists(serverId!!, 50) }
    }
    // Play next and add to queue put the song into the play queue through the core.
    val onPlayNext: (MediaTrack) -> Unit = { t -> serverId?.let { queueViewModel.playNext(t, it) }; onDismiss() }
    val onAddToQueue: (MediaTrack) -> Unit = { t -> serverId?.let { queueViewModel.addToQueue(t, it) }; onDismiss() }
    val onDownload: (MediaTrack) -> Unit = { t -> onDismiss(); downloads.download(t) }
    ComposeUiHelpers.showTrackActionSheet(
        track, favorite, onDismiss, onFavorite, onPlayNext, onAddToQueue, onDownload, false, TrackActionMenuType.TRACK_LIST,
        null, null, onViewTrackDetail?.let { open -> { t: MediaTrack -> onDismiss(); open(t) } },
        if (serverId != null) onAddToPlaylist else null,
        onRemoveFromPlaylist?.let { remove -> { t: MediaTrack -> remove(t); onDismiss() } }, null, Modifier, currentComposer, 0,
    )
}

/**
 * The user's [playlists] (tags trackAction.playlist.<id>; the list scrolls); a tapped one gets [track] added,
 * and its id goes to [onAdded]. Under them, a name typed in trackAction.newPlaylistName and 创建并添加 make a new
 * playlist holding [track].
 */
@Composable
private fun PlaylistPicker(
    track: MediaTrack, playlists: Result<PlaylistPage>, repository: MusicRepository, onAdded: ((String) -> Unit)?, onDone: () -> Unit,
) {
    // The first commit's LibrarySyncCoroutine adds the song; its view model keeps the error and closes the picker.
    val chosen = remember { mutableStateOf<String?>(null) }
    val sync = remember {
        LibrarySyncViewModel(repository, playlists.exceptionOrNull()?.let(ErrorMessages::message)) { onDone(); chosen.value?.let { onAdded?.invoke(it) } }
    }
    val error by sync.errorState.collectAsState()
    val creating by sync.loadingState.collectAsState()
    var name by remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    AlertDialog(
        onDismissRequest = onDone,
        // 创建并添加: a new playlist of the typed name holding the song (LibrarySyncCoroutine.syncCatalogPage).
        confirmButton = {
            TextButton(onClick = {
                val target = PlaylistDetail("", name.trim(), null, null, 1, 0, false, "")
                scope.launch { LibrarySyncCoroutine(sync, target.name, CatalogRequest(listOf(track.id)), target).syncCatalogPage() }
            }, Modifier.testTag("trackAction.createAndAdd"), enabled = name.isNotBlank() && !creating) { Text("创建并添加") }
        },
        dismissButton = { TextButton(onClick = onDone) { Text("取消") } },
        title = { Text("添加到歌单") },
        text = {
            Column {
                Column(Modifier.weight(1f, fill = false).testTag("trackAction.playlistPicker").verticalScroll(rememberScrollState())) {
                    error?.let { Text(it) }
                    playlists.getOrNull()?.items?.forEach { playlist ->
                        Text(playlist.name, Modifier.fillMaxWidth().testTag("trackAction.playlist." + playlist.id).clickable {
                            chosen.value = playlist.id
                            scope.launch { LibrarySyncCoroutine(sync, playlist.id, CatalogRequest(listOf(track.id)), playlist).syncCatalog() }
                        }.padding(vertical = 12.dp))
                    }
                }
                OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth().testTag("trackAction.newPlaylistName"),
                    label = { Text("新建歌单") }, singleLine = true)
            }
        },
    )
}
