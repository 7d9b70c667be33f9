package unnamed

import cn.lormetro.android.core.ffi.NetworkCostClass
import cn.lormetro.android.core.ffi.PlaybackTransferPolicyRequest

class PlaybackPolicyRepository(
    private val remoteSource: CoreClient,
) {
    /**
     * Only success or failure comes back; no payload.
     */
    suspend fun reportNetworkCost(ncc: NetworkCostClass): Result<Unit> {
        return remoteSource.runWithDispatcher(
            SuspendBlock(15, null, ncc),
        )
    }

    suspend fun requestTransferPolicy(request: PlaybackTransferPolicyRequest): Result<PlaybackTransferPolicyDto> {
        return remoteSource.runWithDispatcher(
            SuspendBlock(16, null, request),
        )
    }

    suspend fun evaluateNetworkCost(ncc: NetworkCostClass): Result<NetworkCostClass> {
        // Unlike the other two calls, this one goes through runWithCallback and returns a cost
        // class.
        return remoteSource.runWithCallback(
            CoroutineRunner(3, ncc),
        )
    }
}
