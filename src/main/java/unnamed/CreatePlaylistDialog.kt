package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The create-playlist dialog (the first commit holds its action, ActionHandler2 #9 /
 * MusicCoroutineTask #9, but no dialog body): a name field (tag home.createPlaylist.name); the
 * confirm button (home.createPlaylist.confirm) hands the name to [HomeViewModel.createPlaylist],
 * which creates the playlist on the current server and reloads the home screen's playlists.
 */
@Composable
fun CreatePlaylistDialog(viewModel: HomeViewModel, onDone: () -> Unit) {
    var name by rememberSaveable { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDone,
        title = { Text("新建歌单") },
        text = {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = { Text("歌单名称") },
                singleLine = true,
                modifier = Modifier.testTag("home.createPlaylist.name"),
            )
        },
        confirmButton = {
            TextButton(
                onClick = { viewModel.createPlaylist(name); onDone() },
                enabled = name.isNotBlank(),
                modifier = Modifier.testTag("home.createPlaylist.confirm"),
            ) { Text("创建") }
        },
        dismissButton = { TextButton(onClick = onDone) { Text("取消") } },
    )
}
