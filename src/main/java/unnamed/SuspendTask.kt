/*
 * Top-level suspend functions that each run one step against the object passed in: loading data
 * into a state flow, cancelling and relaunching a job, waiting before posting a signal, collecting
 * a flow, animating, or invoking a pending action. The loading steps set isLoading and clear error
 * before calling a repository. Each then reads the returned Result and stores either the value or
 * the exception message, with a fallback text when the message is null.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun runStep0(loader: StartupViewModel) { loader.initialize() }
// Collecting a state flow never returns
suspend fun runStep1(observer: StateObserver) { observer.store.state.flow.collect(StateCollector(16, observer)) }
suspend fun runStep2(detail: ServerDetailViewModel) {
    detail.uiState.update { it.copy(isLoading = true, error = null) }
    val result = detail.serverRepository.getServer(detail.serverId)
    result.onSuccess { server ->
        if (server != null) {
            // A found server also copies its baseUrl, using an empty string when that is null.
            detail.uiState.update { it.copy(currentServer = server, baseUrl = server.baseUrl ?: "", isLoading = false) }
        } else {
            // A successful call that returns no server is still shown as an error.
            detail.uiState.update { it.copy(isLoading = false, error = "服务器不存在") }
        }
    }
    // A Result holds either a value or an exception, so only one of the updates above or here
    // runs.
    result.exceptionOrNull()?.let { err ->
        detail.uiState.update { it.copy(isLoading = false, error = err.message ?: "加载服务器信息失败") }
    }
}
suspend fun runStep3(trigger: DelayedTrigger) {
    // The signal is posted 300 ms later, and only if this coroutine is not cancelled during the
    // wait.
    delay(300)
    trigger.signal.events.post(Unit)
}
suspend fun runStep4(connection: ConnectionViewModel) {
    // When the feature is disabled or no target resolves, the step leaves currentTarget and
    // targetJob untouched.
    if (!connection.preferences.get().enabled) return
    val target = connection.resolveTarget() ?: return
    connection.currentTarget = target
    // The earlier runner is cancelled before the new job replaces the reference to it.
    connection.targetJob?.cancel()
    connection.targetJob = connection.viewModelScope.launch(block = TargetRunner(connection, target, null))
}
suspend fun runStep5(refresher: RefreshViewModel) {
    refresher.state.update { it.copy(isLoading = true, error = null) }
    // An exception from refresh propagates and skips the reset below.
    refresher.refresh()
    refresher.state.update { it.copy(isLoading = false) }
}
suspend fun runStep6(animation: ProgressAnimation) { animation.progress.animateTo(1f, animation.animationSpec) }
suspend fun runStep7(node: PointerInputNode) {
    val handler: PointerInputEventHandler = node.eventHandler
    with(handler) { node.invoke() }
}
suspend fun runStep8(group: WorkerGroup) { coroutineScope(ScopedWork(5, null, group)) }
suspend fun runStep9(action: PendingAction) { action.invoke() }
suspend fun runStep10(model: EventListenerModel) { model.eventSource.events().collect(EventCollector(ValueHolder(), false, model, 14)) }
suspend fun runStep11(action: DeferredAction) { action.invoke() }
suspend fun runStep12(content: ServerContentViewModel) {
    val state = content.uiState
    val server = content.pickServer()
    // A null or blank server stops loading with an error before any repository call, leaving
    // serverUrl unchanged.
    if (server.isNullOrBlank()) {
        state.update { it.copy(isLoading = false, error = "无可用服务器") }
        return
    }
    content.serverUrl = server
    state.update { it.copy(isLoading = true, error = null) }
    val result = content.repository.loadContent(server, content.contentId)
    result.onSuccess { activity ->
        state.update { it.copy(isLoading = false, activity = activity, error = null) }
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        // On failure, activity is cleared so no earlier content stays next to the error.
        state.update { it.copy(isLoading = false, activity = null, error = error.message ?: "加载失败") }
    }
}
suspend fun runStep13(library: SongLibraryViewModel) {
    val result = library.repository.fetch(LibrarySection.LIBRARY_SONGS)
    // A failed fetch is ignored and songs keep their previous value.
    result.onSuccess { songs ->
        library.songs.publish(songs)
    }
}
suspend fun runStep14(callback: ProgressCallback) { callback.invoke(0.0) }
suspend fun runStep15(completion: CompletionViewModel) {
    when {
        // prepare() runs once; a null result ends the step, otherwise either done is set in state
        // or FinishEvent is sent, never both.
        completion.prepare() == null -> return
        !completion.notifyOnDone -> completion.state.value = completion.state.value.copy(done = true)
        else -> completion.events.send(FinishEvent)
    }
}
