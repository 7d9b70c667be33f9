package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The track action sheet's download: queues the tapped song through
 * DownloadRepository.enqueueDownload. Downloads are for members only; a refusal (or any failure)
 * becomes [message], the app's own text for it.
 */
class TrackDownloadViewModel(private val repository: DownloadRepository) : ViewModel() {
    /** The song whose download was asked for last. */
    var selectedTrackId: String? = null

    private val messageState = MutableStateFlow<String?>(null)

    /** The text to show about the last download request; null when there is nothing to say. */
    val message: StateFlow<String?> = messageState.asStateFlow()

    fun download(track: MediaTrack) {
        selectedTrackId = track.id
        viewModelScope.launch {
            repository.enqueueDownload(track).onFailure { error ->
                messageState.value = error.message ?: error.toString()
            }
        }
    }

    fun dismissMessage() {
        messageState.value = null
    }
}

/** [viewModel]'s message about the last download request, while there is one (tag trackAction.downloadMessage; its button trackAction.downloadMessage.ok). */
@Composable
fun TrackDownloadMessage(viewModel: TrackDownloadViewModel) {
    val message by viewModel.message.collectAsState()
    val text = message ?: return
    AlertDialog(
        onDismissRequest = viewModel::dismissMessage,
        confirmButton = { TextButton(onClick = viewModel::dismissMessage, Modifier.testTag("trackAction.downloadMessage.ok")) { Text("确定") } },
        text = { Text(text, Modifier.testTag("trackAction.downloadMessage")) },
    )
}
