/*
 * Runs one of several small suspend bodies, chosen by the case index fixed at construction: cases
 * 0 through 28 each have their own branch, and any other index falls to the play-mode branch.
 * invoke casts capturedValue, argument and its own parameter to whatever types the chosen case
 * expects, then either forwards to a collaborator or runs one of the private helpers below. Most
 * view-model helpers follow one pattern: set a busy flag and clear old messages, call a repository
 * that returns a Result, then write a single success or failure update into the UI state. The
 * casts are unchecked, so a value of the wrong type fails with ClassCastException only when invoke
 * runs.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import cn.lormetro.android.core.ffi.MembershipDeviceInfo
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.LormetroConfig
import cn.lormetro.android.core.ffi.NetworkCostClass
import cn.lormetro.android.core.ffi.PlaybackMode
import cn.lormetro.android.core.ffi.PlaybackTransferPolicyRequest
import cn.lormetro.android.core.ffi.RepeatMode
import cn.lormetro.android.core.ffi.SetActiveLibraryRequest
import cn.lormetro.android.core.ffi.createLormetroWithHttpClient
import cn.lormetro.android.service.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Several small suspend blocks sharing one class; [caseIndex] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class LormetroSuspendBlock private constructor(
    private val caseIndex: Int,
    private val capturedValue: Any?,
    private val argument: Any?,
) {
    /**
     * Takes the captured value first and reorders the arguments into the primary constructor's
     * order.
     */
    constructor(capturedValue: Any?, argument: Any?, caseIndex: Int) : this(caseIndex, capturedValue, argument)

    /**
     * Leaves capturedValue null. That suits cases that read only argument and parameter, and the
     * nullable casts in cases 5 and 23 accept it.
     */
    constructor(caseIndex: Int, argument: Any?) : this(caseIndex, null, argument)

    /**
     * The meaning of parameter depends on the case: a Lormetro instance for 4, 7, 15, 16, 28 and
     * the fallback, a number for 10, a CoroutineScope for 12 and 22, a config for 13. Cases that
     * only cause side effects return Unit; the others return the result of their call.
     */
    suspend fun invoke(parameter: Any?): Any? {
        return when (caseIndex) {
            0 -> processEvents(argument as EventChannelProcessor)
            1 -> handleSessionEvent(argument as SessionViewModel, parameter as SessionEvent)
            2 -> {
                // The observer is wrapped in an ObserverBlock built with case 2, and this case
                // returns Unit whatever the collector produces.
                SourceCollector.collect(capturedValue as ObservableSource, ObserverBlock(2, null, argument as SourceObserver))
                Unit
            }
            3 -> ValueWatcher.watch(capturedValue as WatchedValue, argument as WatchCallback)
            4 -> {
                (parameter as Lormetro).servers().activateLibrary(argument as SetActiveLibraryRequest)
                Unit
            }
            5 -> {
                (capturedValue as Job?)?.join()
                // The task then runs inside a BackgroundBlock on Dispatchers.IO, so the work
                // leaves the caller's dispatcher only after the join.
                withContext(Dispatchers.IO, BackgroundBlock(19, null, argument as BackgroundTask))
                Unit
            }
            6 -> {
                ((capturedValue as RepositoryHolder).repository as ListRepository).replaceAll(argument as List<Any?>)
                Unit
            }
            7 -> {
                (parameter as Lormetro).membership().maybeRefreshOnlineStatus(argument as MembershipDeviceInfo, false)
                Unit
            }
            8 -> purchaseMembership(capturedValue as MembershipViewModel, argument as Activity)
            9 -> restorePurchase(capturedValue as MembershipViewModel, argument as String)
            10 -> {
                // Any Number is accepted, so a Long 3 arrives as the Int index 3.
                val index = (parameter as Number).toInt()
                val busy = argument as MutableState<Boolean>
                // The shared busy flag is set before the callback runs and cleared after it
                // returns.
                busy.value = true
                (capturedValue as (Int) -> Unit)(index)
                busy.value = false
                Unit
            }
            // Collecting a StateFlow does not complete on its own, so this case runs until its
            // coroutine is cancelled.
            11 -> (capturedValue as StateFlow<*>).collect(CollectorBlock(11, argument as SelectionHandler))
            12 -> processScrollRequests(parameter as CoroutineScope, argument as ScrollRequestProcessor)
            // Builds a new Lormetro from the config passed as parameter, using the bootstrap's
            // HTTP client.
            13 -> createLormetroWithHttpClient(parameter as LormetroConfig, (argument as LormetroBootstrap).httpClient)
            14 -> callLormetro(capturedValue as LormetroCaller, argument as suspend (Lormetro) -> Any?)
            15 -> (parameter as Lormetro).networkPolicy().evaluateBackgroundDownloads(argument as NetworkCostClass)
            16 -> (parameter as Lormetro).networkPolicy().evaluatePlayback(argument as PlaybackTransferPolicyRequest)
            17 -> clearSuccessMessage(capturedValue as SettingsViewModel, argument as MutableState<SettingsUiState>)
            18 -> resolveActiveServer(argument as SettingsViewModel)
            19 -> saveSettings(argument as SettingsViewModel)
            20 -> testConnection(argument as SettingsViewModel)
            21 -> {
                ((capturedValue as ScrollStateHolder).scrollState as ScrollableState)
                    .scroll(MutatePriority.UserInput, argument as suspend ScrollScope.() -> Unit)
                Unit
            }
            22 -> {
                // The side job starts in the caller's scope before the wait. The finally cancels
                // it whether await returns, throws or is cancelled, so it lives only as long as
                // the wait; the case's value is whatever await returns.
                val job = (parameter as CoroutineScope).launch(block = LaunchedBlock(2, null, 15))
                try {
                    (argument as PendingOperation).await()
                } finally {
                    job.cancel(null)
                }
            }
            // A null classifier yields null without calling the block.
            23 -> (capturedValue as TextClassifier?)?.let { (argument as suspend (TextClassifier) -> Any?)(it) }
            24 -> PlaybackModule.sessionFactory.create(argument as PlaybackService, parameter as SessionRequest)
            25 -> {
                (capturedValue as PlaybackService).playbackController().setRepeatMode(argument as RepeatSetting)
                Unit
            }
            26 -> runCountedTask(capturedValue as suspend () -> Any?, argument as PlaybackService)
            27 -> loadLyrics(capturedValue as PlayerViewModel, argument as String)
            28 -> applyRepeatMode(parameter as Lormetro, argument as RepeatSetting)
            else -> applyPlayMode(parameter as Lormetro, argument as PlayModeSetting)
        }
    }

    /**
     * Takes events one at a time in arrival order and hands each to handleEvent, so a slow event
     * delays the ones after it; returns once the iteration ends.
     */
    private suspend fun processEvents(processor: EventChannelProcessor) {
        for (event in processor.events) {
            EventChannelProcessor.handleEvent(processor, event)
        }
    }

    private suspend fun handleSessionEvent(viewModel: SessionViewModel, event: SessionEvent) {
        val uiState = viewModel.uiState
        when (event) {
            // Both cleared and expired sessions lead to the same signed-out state.
            SessionCleared, SessionExpired -> uiState.value = SignedOutState
            SessionReady -> SessionViewModel.refresh(viewModel)
            is SessionFailed -> uiState.value = SessionErrorState(event.message)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun purchaseMembership(viewModel: MembershipViewModel, activity: Activity) {
        val uiState = viewModel.uiState
        // Clearing both messages here keeps a result from an earlier attempt from showing next to
        // the loading flag.
        uiState.update { it.copy(isLoading = true, errorMessage = null, successMessage = null) }
        val orderResult = viewModel.repository.createOrder()
        // On failure the exception's message is shown, or a fixed fallback text if there is none.
        if (orderResult.isFailure) {
            uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = orderResult.exceptionOrNull()?.message ?: "\u521b\u5efa\u8ba2\u5355\u5931\u8d25",
                )
            }
            return
        }
        val orderInfo = orderResult.getOrThrow()
        val paymentClient = viewModel.paymentClient
        // The payment call runs on Dispatchers.IO with the activity, the order and the payment
        // client.
        val payment = withContext(Dispatchers.IO, PaymentBlock(activity, orderInfo, paymentClient, null, 1))
        // Only the cancel and failure branches reset isLoading here; the success branch hands the
        // token to completePayment.
        when (payment) {
            is PaymentSucceeded -> MembershipViewModel.completePayment(viewModel, payment.token)
            PaymentCancelled -> uiState.update {
                it.copy(isLoading = false, errorMessage = "\u5df2\u53d6\u6d88\u652f\u4ed8")
            }
            is PaymentFailed -> uiState.update { it.copy(isLoading = false, errorMessage = payment.message) }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun restorePurchase(viewModel: MembershipViewModel, code: String) {
        val uiState = viewModel.uiState
        uiState.update { it.copy(isLoading = true, errorMessage = null, successMessage = null) }
        // A null model becomes "Android" in both model fields.
        val model = Build.MODEL
        // The first field joins "Android " and the release, so a release of "14" gives "Android
        // 14".
        val deviceInfo = MembershipDeviceInfo(
            "Android " + Build.VERSION.RELEASE,
            model ?: "Android",
            model ?: "Android",
        )
        // The code is trimmed first, so " ABC " is sent as "ABC".
        viewModel.repository.restorePurchase(code.trim(), deviceInfo)
            .onSuccess { snapshot ->
                viewModel.entitlementStore.save(snapshot)
                uiState.update {
                    it.copy(
                        entitlement = snapshot,
                        isLoading = false,
                        successMessage = "\u6062\u590d\u8d2d\u4e70\u6210\u529f",
                    )
                }
                viewModel.refreshStatus()
            }
            .onFailure { error ->
                uiState.update {
                    it.copy(isLoading = false, errorMessage = error.message ?: "\u6062\u590d\u8d2d\u4e70\u5931\u8d25")
                }
            }
    }

    /**
     * Loops while the scope is active. receive suspends until a request arrives, and requests are
     * applied one after another.
     */
    private suspend fun processScrollRequests(scope: CoroutineScope, processor: ScrollRequestProcessor) {
        try {
            while (scope.isActive) {
                val request = processor.requests.receive()
                // The two step sizes are worked out again for each request from processor.density,
                // with 6.0f and 1.0f.
                val step = (processor.density as ov0).b0(6.0f)
                val minimumStep = (processor.density as ov0).b0(1.0f)
                ScrollRequestProcessor.scrollBy(
                    processor,
                    processor.scrollState as ScrollableState,
                    request,
                    step,
                    minimumStep,
                )
            }
        } finally {
            // Runs on every exit, cancellation included, so the processor no longer holds this
            // job.
            processor.currentJob = null
        }
    }

    /**
     * A missing instance is thrown inside runCatching, so it becomes a failed Result rather than
     * escaping; mapFailure then reshapes the failure.
     */
    private suspend fun callLormetro(caller: LormetroCaller, block: suspend (Lormetro) -> Any?): Result<Any?> {
        val result = runCatching {
            val lormetro = caller.manager.lormetroRef.get()
                ?: throw IllegalStateException("LormetroManager \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5148\u8c03\u7528 initialize()")
            block(lormetro)
        }
        return LormetroResults.mapFailure(result)
    }

    private suspend fun clearSuccessMessage(viewModel: SettingsViewModel, state: MutableState<SettingsUiState>) {
        // Returns at once when there is no message. Otherwise it waits 2000 ms and clears the
        // message in the view model's state; the passed Compose state is only read.
        if (state.value.successMessage == null) return
        delay(2000L)
        viewModel.uiState.update { it.copy(successMessage = null) }
    }

    private suspend fun resolveActiveServer(viewModel: SettingsViewModel) {
        val uiState = viewModel.uiState
        // A failed lookup counts as no active server and clears both fields.
        val server = viewModel.serverRepository.activeServer().getOrNull()
        if (server == null) {
            uiState.update { it.copy(serverEndpoint = null, serverName = null) }
            return
        }
        val endpoints = viewModel.endpointRepository.endpointsFor(server.id).getOrNull()
        // Prefer the endpoint flagged as preferred, otherwise the first one.
        val endpoint = if (endpoints != null) endpoints.firstOrNull { it.isPreferred } ?: endpoints.firstOrNull() else null
        // With endpoints [A, B preferred] the URL is B's; with [A, C] it is A's; with an empty or
        // failed list it is null, while the server name is still set.
        uiState.update { it.copy(serverEndpoint = endpoint?.url, serverName = server.displayName()) }
    }

    private suspend fun saveSettings(viewModel: SettingsViewModel) {
        val settingsRepository = viewModel.settingsRepository
        val uiState = viewModel.uiState
        // This snapshot is taken before isSaving changes, and both validation and the saved values
        // come from it.
        val current = uiState.value
        uiState.update { it.copy(isSaving = true, errorMessage = null, successMessage = null) }
        // Only IllegalArgumentException becomes an error message; other exceptions pass up to the
        // caller.
        val validated = try {
            ProxySettingsValidator.validate(current.proxyAddress, current.proxyEnabled)
        } catch (e: IllegalArgumentException) {
            uiState.update { it.copy(isSaving = false, errorMessage = e.message) }
            return
        }
        // Starts from the stored settings and replaces only the two proxy fields, so other stored
        // values stay as they were.
        val settings = settingsRepository.current().copy(
            proxyEnabled = current.proxyEnabled,
            proxyAddress = validated.address,
        )
        settingsRepository.save(settings)
            .onSuccess {
                // The edited and saved proxy fields are set to the same stored values.
                uiState.update {
                    it.copy(
                        proxyEnabled = settings.proxyEnabled,
                        proxyAddress = settings.proxyAddress,
                        savedProxyEnabled = settings.proxyEnabled,
                        savedProxyAddress = settings.proxyAddress,
                        isSaving = false,
                        errorMessage = null,
                        successMessage = "\u8bbe\u7f6e\u5df2\u4fdd\u5b58",
                    )
                }
            }
            .onFailure { e ->
                uiState.update { it.copy(isSaving = false, errorMessage = e.message) }
            }
    }

    private suspend fun testConnection(viewModel: SettingsViewModel) {
        val uiState = viewModel.uiState
        val current = uiState.value
        val endpoint = current.serverEndpoint
        // A null or blank endpoint, such as "  ", stops here with an error and sends no request.
        if (endpoint == null || endpoint.isBlank()) {
            uiState.update {
                it.copy(
                    errorMessage = "\u5f53\u524d\u6ca1\u6709\u53ef\u6d4b\u8bd5\u7684\u670d\u52a1\u5668\u7aef\u70b9",
                    connectionTestState = ConnectionTestIdle,
                )
            }
            return
        }
        val validated = try {
            ProxySettingsValidator.validate(current.proxyAddress, current.proxyEnabled)
        } catch (e: IllegalArgumentException) {
            uiState.update { it.copy(errorMessage = e.message, connectionTestState = ConnectionTestIdle) }
            return
        }
        // isTesting is set only after both checks pass, so the early returns never leave it set.
        uiState.update { it.copy(isTesting = true, errorMessage = null, connectionTestState = ConnectionTestIdle) }
        runCatching {
            val httpClient = viewModel.httpClient
            // The request uses the proxy flag from the snapshot, the validated address and the
            // chosen endpoint.
            withContext(
                Dispatchers.IO,
                ConnectionTestBlock(current.proxyEnabled, validated.address, httpClient, endpoint, null),
            )
        }.onSuccess { result ->
            uiState.update {
                it.copy(
                    isTesting = false,
                    connectionTestState = ConnectionTestSucceeded(result.statusCode, result.elapsedMillis),
                )
            }
        }.onFailure { e ->
            uiState.update {
                it.copy(
                    isTesting = false,
                    connectionTestState = ConnectionTestFailed(e.message ?: "\u6d4b\u8bd5\u8fde\u63a5\u5931\u8d25"),
                )
            }
        }
    }

    /**
     * The counter is released whether the task returns, throws or is cancelled.
     */
    private suspend fun runCountedTask(task: suspend () -> Any?, service: PlaybackService) {
        try {
            task()
        } finally {
            // Release the service's task counter, never going below zero.
            val remaining = service.activeTaskCount - 1
            // A count of 3 drops to 2; a count of 0 gives -1, which is stored as 0.
            // updateIdleState then runs after every task.
            service.activeTaskCount = if (remaining >= 0) remaining else 0
            PlaybackService.updateIdleState(service)
        }
    }

    private suspend fun loadLyrics(viewModel: PlayerViewModel, trackId: String) {
        val uiState = viewModel.uiState
        val result = viewModel.lyricsRepository.loadLyrics(trackId)
        result.onSuccess { lyrics ->
            val lyricsState = if (lyrics != null && lyrics.lines.isNotEmpty()) {
                if (lyrics.isSynced) SyncedLyricsState(lyrics) else PlainLyricsState(lyrics)
            } else {
                NoLyrics
            }
            uiState.update { it.copy(lyricsState = lyricsState) }
            // A line index is found only for synced lyrics, from the current playback position and
            // the lyrics' offset; the other states clear it.
            val lineIndex = if (lyricsState is SyncedLyricsState) {
                val synced = lyricsState.lyrics
                findLyricLineIndex(synced.lines, viewModel.progress.value.positionMs, synced.offsetMs)
            } else {
                null
            }
            viewModel.updateLyricLine(lineIndex)
        }
        result.onFailure { e ->
            uiState.update {
                it.copy(lyricsState = LyricsErrorState(e.message ?: "\u6b4c\u8bcd\u52a0\u8f7d\u5931\u8d25"))
            }
            // On failure the highlighted line is cleared as well.
            viewModel.updateLyricLine(null)
        }
    }

    private suspend fun applyRepeatMode(lormetro: Lormetro, setting: RepeatSetting): Any? {
        val queue = lormetro.queue()
        // The mapping follows the order of RepeatSetting's declared constants: ordinal 1 gives
        // ONE, so reordering that enum changes which mode is applied.
        val mode = when (setting.ordinal) {
            0 -> RepeatMode.NONE
            1 -> RepeatMode.ONE
            2 -> RepeatMode.ALL
            else -> throw NoWhenBranchMatchedException()
        }
        queue.setRepeatMode(mode)
        // Returns a fresh control-center snapshot taken after the change.
        return lormetro.controlCenter().snapshot()
    }

    private suspend fun applyPlayMode(lormetro: Lormetro, setting: PlayModeSetting): Any? {
        val queue = lormetro.queue()
        // Maps by ordinal in the same way: 0 is SEQUENTIAL, 1 SHUFFLE, 2 SINGLE_LOOP.
        val mode = when (setting.ordinal) {
            0 -> PlaybackMode.SEQUENTIAL
            1 -> PlaybackMode.SHUFFLE
            2 -> PlaybackMode.SINGLE_LOOP
            else -> throw NoWhenBranchMatchedException()
        }
        queue.setPlaybackMode(mode)
        return lormetro.controlCenter().snapshot()
    }
}
