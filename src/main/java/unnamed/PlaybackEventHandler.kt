package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import cn.lormetro.android.core.ffi.PlaybackControlCenterSnapshot

class PlaybackEventHandler(
    private val playbackControl: PlaybackController2,
    private val kind:Int
): EventEmitter {
    private suspend fun handleEvent(event: SettingEvent){
        when {
            event is SettingEventSnapshot -> playbackControl.applySnapshot(event.snapshot)
            event is PendingTrackEvent -> {
                val current = playbackControl.pendingTrack.value
                // Replaced only when nothing is pending or the event is for the same track. Events
                // for another track are dropped.
                if (current==null||current.trackId==event.trackId)playbackControl.pendingTrack.value =
                    PendingTrack(event.trackId, event.title, event.artist, event.album, true)
            }
            event is ClockSettingEvent -> {
                // Reapplies the engine's current runtime state against the last snapshot.
                playbackControl.applyRuntimeState(playbackControl.engine.currentState(), playbackControl.lastSnapshot)
            }
            // A failed control state fetch is ignored; only a success is applied.
            event is RefreshSettingEvent -> playbackControl.runtime.runWithDispatcher{
                it.getControlState()
            }.let { result ->
                result.onSuccess{ eventData ->
                    playbackControl.applySnapshot(eventData as PlaybackControlCenterSnapshot)
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        // Kind 0 expects SettingEvent values. Any other kind expects HostPlaybackRuntimeState.
        if (kind==0)handleEvent(value as SettingEvent)
        else value.let{playbackControl.applyRuntimeState(it as HostPlaybackRuntimeState, playbackControl.lastSnapshot)}
    }
}
