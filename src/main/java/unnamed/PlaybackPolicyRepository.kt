/*
 * Passes network-policy questions to the core through the remote source and returns each answer
 * wrapped in a Result. Background-download and playback decisions go through runWithDispatcher.
 * The cost-class update goes through runWithCallback, which sets the class and then reads it back.
 */
package unnamed

import cn.lormetro.android.core.ffi.NetworkCostClass
import cn.lormetro.android.core.ffi.PlaybackTransferPolicyRequest
import cn.lormetro.android.core.ffi.BackgroundTransferPolicyDecision
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PlaybackTransferPolicyDecision as PlaybackTransferPolicyDto
import unnamed.ResultDispatcher as CoreClient

class PlaybackPolicyRepository(
    private val remoteSource: CoreClient,
) {
    /**
     * The core's background-transfer decision for this cost class.
     */
    suspend fun reportNetworkCost(ncc: NetworkCostClass): Result<BackgroundTransferPolicyDecision> {
        return remoteSource.runWithDispatcher(
            { core: Lormetro -> core.networkPolicy().evaluateBackgroundDownloads(ncc) as BackgroundTransferPolicyDecision },
        )
    }

    suspend fun requestTransferPolicy(request: PlaybackTransferPolicyRequest): Result<PlaybackTransferPolicyDto> {
        return remoteSource.runWithDispatcher(
            { core: Lormetro -> core.networkPolicy().evaluatePlayback(request) as PlaybackTransferPolicyDto },
        )
    }

    suspend fun evaluateNetworkCost(ncc: NetworkCostClass): Result<NetworkCostClass> {
        // The update runs before the read in the same lambda, so the result is the class the core
        // holds right after the update.
        return remoteSource.runWithCallback(
            { core: Lormetro -> core.networkPolicy().run { updateCurrentNetworkCostClass(ncc); currentNetworkCostClass() } },
        )
    }
}
