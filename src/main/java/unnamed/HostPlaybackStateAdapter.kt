/*
 * Supplies the SDK with a copy of the orchestrator's current runtime playback state, read under
 * its state lock.
 */
package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import cn.lormetro.android.core.ffi.SdkHostPlaybackStateProvider

class HostPlaybackStateAdapter(
    val stateHolder: HostPlaybackOrchestrator
) : SdkHostPlaybackStateProvider {
    override fun currentState(): HostPlaybackRuntimeState? =
        synchronized(stateHolder.stateLock) {
            stateHolder.runtimeStateFlow.value?.copy()
        }
}
