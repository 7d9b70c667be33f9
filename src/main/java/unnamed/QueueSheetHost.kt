@file:JvmName("QueueSheetHost")

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The queue sheet that the playback bar's and the now-playing screen's queue buttons open:
 * a modal bottom sheet over the first commit's body (ComposableContentLambda kind 3) for the play
 * queue [viewModel]; the body lists the queue from when the sheet starts opening until it is hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QueueSheetHost(viewModel: PlaybackQueueViewModel, onDismiss: () -> Unit) {
    val ui by viewModel.uiState.collectAsState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Dragged down while open, the target turns hidden past a threshold: the list stays meanwhile,
    // since the drag that started on it closes the sheet only on its release.
    val expanded = remember(sheetState) {
        derivedStateOf { sheetState.currentValue == SheetValue.Expanded || sheetState.targetValue == SheetValue.Expanded }
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("queue.bottomSheet"),
        sheetState = sheetState,
    ) {
        ComposableContentLambda(ui, viewModel, expanded, 3).invoke(this, currentComposer, 0)
    }
}
