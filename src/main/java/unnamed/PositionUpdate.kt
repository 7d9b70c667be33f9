/*
 * updateVolume sends the volume to the playback client, stores it on the orchestrator and then
 * applies it; updatePosition hands the seconds to the queue.
 */
package unnamed

import cn.lormetro.android.core.ffi.Lormetro

class PositionUpdate {
    suspend fun updateVolume(orchestrator: HostPlaybackOrchestrator, volume: Double) {
        orchestrator.playbackClient.setVolume(volume)
        orchestrator.volume = volume
        orchestrator.applyVolume(volume)
    }

    suspend fun updatePosition(lormetro: Lormetro, seconds: Double) {
        lormetro.queue().updatePlaybackPosition(seconds)
    }
}
