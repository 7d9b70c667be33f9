/*
 * Works out how a track or queue is played (offline copy, local file or remote stream) and whether
 * the current network lets playback or background downloading go ahead. It uses the transfer
 * policy provider, the offline repository and the media item repository for this. Transport
 * resolution falls through from the request's own fields to the offline records and then to the
 * server's location type. Policy checks read the latest network type and turn provider decisions
 * into results that carry localized strings from context. Background downloads are paused or
 * resumed through the offline repository, and two volatile flags record whether they are paused
 * and whether automatic recovery may act.
 */
package unnamed

// The offline side that the transfer policy drives is the download repository.
import unnamed.DownloadRepository as OfflineRepository
import android.content.Context
import cn.lormetro.android.core.ffi.BackgroundDownloadPolicy
import cn.lormetro.android.core.ffi.BackgroundTransferPolicyDecision
import cn.lormetro.android.core.ffi.OfflinePlayableItem
import cn.lormetro.android.core.ffi.PlaybackTransferPolicyDecision
import cn.lormetro.android.core.ffi.PlaybackTransferPolicyRequest
import cn.lormetro.android.core.ffi.PlaybackTransportKind
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import cn.lormetro.android.R
import unnamed.CacheSettings as PlayerSettings
import unnamed.NetworkTypeMapper as CoroutineBuilders
import unnamed.NetworkTypeFlow as NetworkStateFlow
import unnamed.NetworkTypeState as StateScope
import unnamed.PlaybackPolicyRepository as TransferPolicyProvider
import unnamed.SettingsService as PlayerHostImpl
import unnamed.SettingsService as PlayerHostStore
import unnamed.StateFlows as FlowUtils

class NetworkTransferService(
    val context: Context,
    val appContainer: AppContainer,
    val transferPolicyProvider: TransferPolicyProvider,
    val playerHost: PlayerHostImpl,
    val offlineRepository: OfflineRepository,
    val mediaItemRepository: MediaItemRepository,
    val logger: AppLogger,
) {
    /**
     * Built on a SupervisorJob, so a failed child coroutine would not cancel its siblings.
     */
    val serviceScope = CoroutineScope(
        SupervisorJob().plus(
            Dispatchers.Default
        )
    )
    /**
     * Seeded once from the monitor's current snapshot, converted to a network type. The cast
     * throws ClassCastException if the snapshot value is not a NetworkSnapshot.
     */
    val stateScope: StateScope = FlowUtils.mutableState(
        CoroutineBuilders.toNetworkType(appContainer.networkMonitor.snapshot.value as NetworkSnapshot)
    )
    /**
     * Policy checks read networkState.state.value at the moment they run instead of keeping a
     * network type of their own.
     */
    val networkState: NetworkStateFlow = NetworkStateFlow(stateScope)
    @Volatile
    var backgroundSyncActive: Boolean = false
    /**
     * Set when downloads are blocked or paused here, and cleared after a successful resume.
     * syncBackgroundDownload uses it so it never pauses twice or resumes downloads that are not
     * paused.
     */
    @Volatile
    var backgroundPaused: Boolean = false
    /**
     * When false, syncBackgroundDownload neither pauses nor resumes. refreshRecovery clears it,
     * and evaluateRecoveryPolicy sets it back to true on every path except a failed
     * syncWhenOnline.
     */
    @Volatile
    var allowBackgroundRecovery: Boolean = true

    /**
     * A forced remote stream wins over everything else. Any preferred transport other than
     * REMOTE_STREAM is returned as given, so only a REMOTE_STREAM preference leads to a lookup.
     * Example: a preference of OFFLINE_CACHED returns OFFLINE_CACHED without checking the offline
     * repository.
     */
    suspend fun resolvePlaybackTransport(request: PlaybackTransportRequest): PlaybackTransportKind {
        if (request.forceRemoteStream) {
            return PlaybackTransportKind.REMOTE_STREAM
        }
        if (request.preferredTransport != PlaybackTransportKind.REMOTE_STREAM) {
            return request.preferredTransport
        }
        return resolveItemTransport(request.trackId, request.serverId)
    }

    /**
     * An offline copy of the track takes precedence over the server's location type.
     */
    suspend fun resolveItemTransport(trackId: String, serverId: String): PlaybackTransportKind {
        if (hasOfflinePlayableItem(trackId, serverId)) {
            return PlaybackTransportKind.OFFLINE_CACHED
        }
        return resolveLocationTransport(serverId)
    }

    suspend fun resolveLocationTransport(serverId: String): PlaybackTransportKind {
        val locationResult = mediaItemRepository.findLocation(serverId)
        // A failed location lookup is only logged. The null location that follows then yields
        // REMOTE_STREAM.
        locationResult.exceptionOrNull()?.let { error ->
            Logger.log(
                "NetworkTransferService",
                "\u93cc\u30e8\ue1d7\u93c8\u5d85\u59df\u9363\u3127\u88ab\u9368\u5b2a\u3051\u7490\u30ef\u7d1d\u93b8\u590e\u7e59\u7ecb\u5b2b\u6331\u93c0\u60e7\ue629\u941e?",
                mapOf(
                    Pair("serverId", serverId),
                    Pair("error", error.message.orEmpty())
                ),
                4
            )
        }
        val location = locationResult.getOrNull()
        // A null location does not equal LOCALFILE, so LOCAL_FILE is returned only for a found
        // location of that type.
        val match = location?.locationType == LocationType.LOCALFILE
        if (match) {
            return PlaybackTransportKind.LOCAL_FILE
        }
        return PlaybackTransportKind.REMOTE_STREAM
    }

    suspend fun hasOfflinePlayableItem(trackId: String, serverId: String): Boolean {
        // Fetches the offline records for the server and looks for one whose itemId equals
        // trackId. A failed fetch is logged and counts as having no offline copy.
        val tracksResult = offlineRepository.fetchTrack(serverId)
        tracksResult.exceptionOrNull()?.let { error ->
            Logger.log(
                "NetworkTransferService",
                "\u67e5\u8be2\u79bb\u7ebf\u53ef\u64ad\u6761\u76ee\u5931\u8d25\uff0c\u6309\u8fdc\u7a0b\u64ad\u653e\u5904\u7406",
                mapOf(
                    Pair("trackId", trackId),
                    Pair("serverId", serverId),
                    Pair("error", error.message.orEmpty())
                ),
                4
            )
        }
        val records: List<OfflinePlayableItem>? = tracksResult.getOrNull()
        // The comparison with true turns a null list (failed fetch) into false. An empty list also
        // gives false.
        return records?.any { item -> item.itemId == trackId } == true
    }

    /**
     * Pushes the current cost level to the provider first, then asks for a decision for this
     * transport, passing null as the third request field.
     */
    suspend fun requestPlayback(transportKind: PlaybackTransportKind): PlaybackPolicyResult {
        // syncCostLevel only logs its failures, so the policy request below still runs.
        syncCostLevel(networkState.state.value)
        val networkCost = CoroutineBuilders.toNetworkCostClass(networkState.state.value)
        val decision = transferPolicyProvider.requestTransferPolicy(
            PlaybackTransferPolicyRequest(networkCost, transportKind, null)
        )
        val exception = decision.exceptionOrNull()
        // A failed policy request is logged, and playback is allowed rather than blocked.
        if (exception != null) {
            Logger.log(
                "NetworkTransferService",
                "\u8bc4\u4f30\u524d\u53f0\u64ad\u653e\u7f51\u7edc\u7b56\u7565\u5931\u8d25\uff0c\u6309\u653e\u884c\u5904\u7406",
                LogUtils.singleField(logger, "error", exception.message.orEmpty()),
                4
            )
            return PlaybackPolicyResult.Allowed
        }
        return policyResult(decision.getOrThrow())
    }

    /**
     * Checks run in order. No playback gives Blocked with the network-lost text. Playback without
     * confirmation gives Allowed. Otherwise the result is ConfirmationRequired with a fixed title
     * and a message picked by network type.
     */
    private fun policyResult(decision: PlaybackTransferPolicyDecision): PlaybackPolicyResult {
        if (!decision.allowsPlayback) {
            return PlaybackPolicyResult.Blocked(
                Objects.requireNonNull(context.getString(R.string.error_network_lost))
            )
        }
        if (!decision.requiresUserConfirmation) {
            return PlaybackPolicyResult.Allowed
        }
        return PlaybackPolicyResult.ConfirmationRequired(
            title = Objects.requireNonNull(
                context.getString(R.string.dialog_data_confirm_title)
            ),
            // The message follows the declaration order of the current network type
            message = when (networkState.state.value.ordinal) {
                // Ordinals 1 and 2 share the network_unstable text. Any ordinal outside 0 to 4
                // throws NoWhenBranchMatchedException instead of producing a result.
                0 -> Objects.requireNonNull(
                    context.getString(R.string.error_network_lost)
                )
                1 -> Objects.requireNonNull(
                    context.getString(R.string.network_unstable)
                )
                2 -> Objects.requireNonNull(
                    context.getString(R.string.network_unstable)
                )
                3 -> Objects.requireNonNull(
                    context.getString(2131624380)
                )
                4 -> Objects.requireNonNull(
                    context.getString(2131624383)
                )
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    /**
     * Reports the current network's cost class to the provider and returns its background decision
     * as is, failure included.
     */
    suspend fun evaluateBackgroundPolicy(): Result<BackgroundTransferPolicyDecision> {
        val networkCost = CoroutineBuilders.toNetworkCostClass(networkState.state.value)
        return transferPolicyProvider.reportNetworkCost(networkCost)
    }

    /**
     * Returns success(null) when downloads may run, after resuming them. Returns
     * success(BackgroundDownloadBlocked) with a title and message when they may not. Returns a
     * failure only when syncWhenOnline fails.
     */
    suspend fun evaluateRecoveryPolicy(): Result<BackgroundDownloadStatus.BackgroundDownloadBlocked?> {
        val decision = evaluateBackgroundPolicy()
        val exception = decision.exceptionOrNull()
        // A failed policy lookup is handled like an allow. Downloads are resumed, and the flags
        // are reset only if syncWhenOnline succeeds; otherwise the flags stay as they were and its
        // failure is returned.
        if (exception != null) {
            Logger.log(
                "NetworkTransferService",
                "\u8bc4\u4f30\u540e\u53f0\u4e0b\u8f7d\u6062\u590d\u7b56\u7565\u5931\u8d25\uff0c\u6309\u653e\u884c\u5904\u7406",
                LogUtils.singleField(logger, "error", exception.message.orEmpty()),
                4
            )
            return offlineRepository.syncWhenOnline().map {
                allowBackgroundRecovery = true
                backgroundPaused = false
                null
            }
        }
        val backgroundDecision = decision.getOrThrow()
        // When downloads are blocked, the flags mark them as paused but keep recovery enabled. A
        // later syncBackgroundDownload with an allowing decision then resumes them.
        if (!backgroundDecision.allowsBackgroundDownload) {
            allowBackgroundRecovery = true
            backgroundPaused = true
            val reason = backgroundDecision.backgroundDownloadPolicy
            val resources = context
            val currentNetwork = networkState.state.value
            // The offline check comes before the policy reason, so an OFFLINE network gets the
            // offline texts even when the policy says PAUSED.
            if (currentNetwork == NetworkType.OFFLINE) {
                val title = Objects.requireNonNull(
                    resources.getString(R.string.setting_offline_paused)
                )
                val message = Objects.requireNonNull(
                    resources.getString(R.string.setting_offline_paused_offline)
                )
                return Result.success(BackgroundDownloadStatus.BackgroundDownloadBlocked(title, message))
            } else if (reason == BackgroundDownloadPolicy.PAUSED) {
                val title = Objects.requireNonNull(
                    resources.getString(R.string.setting_offline_manual_paused)
                )
                val message = Objects.requireNonNull(
                    resources.getString(R.string.setting_offline_manual_paused_hint)
                )
                return Result.success(BackgroundDownloadStatus.BackgroundDownloadBlocked(title, message))
            } else {
                val title = Objects.requireNonNull(
                    resources.getString(R.string.setting_offline_weak_paused)
                )
                val message = Objects.requireNonNull(
                    resources.getString(R.string.setting_offline_weak_paused_hint)
                )
                return Result.success(BackgroundDownloadStatus.BackgroundDownloadBlocked(title, message))
            }
        }
        return offlineRepository.syncWhenOnline().map {
            allowBackgroundRecovery = true
            backgroundPaused = false
            null
        }
    }

    /**
     * Saves a copy of the current settings with useMobileData set to true. A save failure is only
     * logged, so the caller carries on either way.
     */
    suspend fun persistPlaybackAllowed() {
        // PlayerHostImpl and PlayerHostStore name the same type, so this cast cannot fail.
        val store = playerHost as PlayerHostStore
        // Suspends until the settings flow emits a value. The cast throws ClassCastException if
        // that value is not a PlayerSettings.
        val current = store.settings.first() as PlayerSettings
        store.saveSettings(
            current.copy(useMobileData = true)
        ).onFailure { error ->
            Logger.log(
                "NetworkTransferService",
                "\u6301\u4e45\u5316\u5141\u8bb8\u79fb\u52a8\u7f51\u7edc\u64ad\u653e\u5931\u8d25\uff0c\u672c\u6b21\u7ee7\u7eed\u653e\u884c",
                LogUtils.singleField(
                    logger,
                    "error",
                    error.message.orEmpty()
                ),
                4
            )
        }
    }

    /**
     * Compares the policy decision with the two flags and acts only on a change, and only while
     * allowBackgroundRecovery is true. It resumes when downloads are allowed and paused, and
     * pauses when they are blocked and not paused. A failed policy lookup is logged with the
     * reason, and nothing changes.
     */
    suspend fun syncBackgroundDownload(reason: String) {
        val policy = evaluateBackgroundPolicy()
        val exception = policy.exceptionOrNull()
        if (exception != null) {
            Logger.log(
                "NetworkTransferService",
                "\u540c\u6b65\u540e\u53f0\u4e0b\u8f7d\u7f51\u7edc\u7b56\u7565\u5931\u8d25",
                mapOf(
                    Pair("reason", reason),
                    Pair("error", exception.message.orEmpty())
                ),
                4
            )
            return
        }
        val backgroundDecision = policy.getOrThrow()
        if (backgroundDecision.allowsBackgroundDownload) {
            // Example: allowed, recovery true and paused true leads to syncWhenOnline. On success
            // paused becomes false, so a repeat call with the same decision returns early.
            if (!allowBackgroundRecovery) return
            if (!backgroundPaused) return
            val result = offlineRepository.syncWhenOnline()
            if (result.isSuccess) {
                backgroundPaused = false
                // Status details are assembled but not emitted
                mapOf(
                    Pair("reason", reason),
                    Pair("status", networkState.state.value.name)
                )
            }
            // A failed resume leaves backgroundPaused true, so the next allowing call tries again.
            result.exceptionOrNull()?.let { error ->
                Logger.log(
                    "NetworkTransferService",
                    "\u540e\u53f0\u4e0b\u8f7d\u6062\u590d\u5931\u8d25",
                    mapOf(
                        Pair("reason", reason),
                        Pair("error", error.message.orEmpty())
                    ),
                    4
                )
            }
            return
        }
        // The blocked path is skipped when downloads are already paused, so repeated blocking
        // decisions act only once.
        if (!allowBackgroundRecovery) return
        if (backgroundPaused) return
        // Only a successful loadDownloads sets backgroundPaused. A failure is logged and leaves
        // the flag false, so a later blocking call retries.
        val existing = offlineRepository.loadDownloads()
        if (existing.isSuccess) {
            backgroundPaused = true
            // Status details are assembled but not emitted
            mapOf(
                Pair("reason", reason),
                Pair("status", networkState.state.value.name)
            )
        }
        existing.exceptionOrNull()?.let { error ->
            Logger.log(
                "NetworkTransferService",
                "\u540e\u53f0\u4e0b\u8f7d\u6682\u505c\u5931\u8d25",
                mapOf(
                    Pair("reason", reason),
                    Pair("error", error.message.orEmpty())
                ),
                4
            )
        }
    }

    /**
     * A successful loadDownloads turns off automatic recovery, so syncBackgroundDownload stops
     * pausing or resuming until evaluateRecoveryPolicy turns it back on. The repository result is
     * returned unchanged.
     */
    suspend fun refreshRecovery(): Result<Unit> {
        val existing = offlineRepository.loadDownloads()
        if (existing.isSuccess) {
            allowBackgroundRecovery = false
        }
        return existing
    }

    /**
     * A failure to push the cost class is logged with the network type's name and is not rethrown,
     * so callers such as requestPlayback carry on.
     */
    suspend fun syncCostLevel(networkType: NetworkType) {
        transferPolicyProvider.evaluateNetworkCost(
            CoroutineBuilders.toNetworkCostClass(networkType)
        ).onFailure { error ->
            Logger.log(
                "NetworkTransferService",
                "\u540c\u6b65\u5f53\u524d\u7f51\u7edc\u6210\u672c\u7b49\u7ea7\u5230 Core \u5931\u8d25",
                mapOf(
                    Pair("status", networkType.name),
                    Pair("error", error.message.orEmpty())
                ),
                4
            )
        }
    }

    // What PlaybackQueueViewModel asks before it plays: the transport of what it is about to
    // play, and whether the network policy lets it play (PlaybackPolicyResult).

    /** How a queue of server [serverId] is played: local files, else streamed. */
    suspend fun transportKindForQueue(serverId: String): PlaybackTransportKind = resolveLocationTransport(serverId)

    /** How track [trackId] of server [serverId] is played: its offline copy, else by its server. */
    suspend fun transportKindForTrack(trackId: String, serverId: String): PlaybackTransportKind =
        resolveItemTransport(trackId, serverId)

    /** How a queue item is played: a radio station is always streamed; a track as it resolves. */
    suspend fun transportKindFor(item: MediaItem): PlaybackTransportKind =
        if (item.isRadio) {
            PlaybackTransportKind.REMOTE_STREAM
        } else {
            // The item's own transportKind becomes the preferred transport. Any value other than
            // REMOTE_STREAM is therefore returned as is, without checking the offline copy or the
            // location.
            resolvePlaybackTransport(PlaybackTransportRequest(item.trackId, item.serverId, item.transportKind))
        }

    /**
     * Whether playback over [transportKind] may start on the current network. An unknown
     * transport counts as a remote stream.
     */
    suspend fun evaluatePlayback(transportKind: PlaybackTransportKind?): PlaybackPolicyResult =
        requestPlayback(transportKind ?: PlaybackTransportKind.REMOTE_STREAM)
}
