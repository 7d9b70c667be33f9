/*
 * Collects a flow into the playback controller. With kind 0, each value is a core event routed by
 * its type. Otherwise each value is a runtime state, applied with the controller's last snapshot.
 * A playback event re-reads the engine's current state, and a queue change re-reads the control
 * state through the runtime.
 */
package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import cn.lormetro.android.core.ffi.PlaybackControlCenterSnapshot
// The core's events (LocalStore.events): a control-center snapshot, a queue preparation's
// progress, the core's playback status, a change of the queue.
import cn.lormetro.android.core.ffi.LormetroEvent as SettingEvent
import cn.lormetro.android.core.ffi.LormetroEvent.PlaybackControlCenter as SettingEventSnapshot
import cn.lormetro.android.core.ffi.LormetroEvent.PlaybackPreparation as PendingTrackEvent
import cn.lormetro.android.core.ffi.LormetroEvent.Playback as ClockSettingEvent
import cn.lormetro.android.core.ffi.LormetroEvent.Queue as RefreshSettingEvent
import kotlinx.coroutines.flow.FlowCollector as EventEmitter

class PlaybackEventHandler(
    private val playbackControl: PlaybackController2,
    private val kind:Int
): EventEmitter<Any?> {
    private suspend fun handleEvent(event: SettingEvent){
        when {
            event is SettingEventSnapshot -> playbackControl.applySnapshot(event.snapshot)
            event is PendingTrackEvent -> {
                val current = playbackControl.pendingTrack.value
                // Progress replaces pendingTrack only when nothing is pending or the pending track
                // has the same taskId. Events for another task are ignored while one is pending.
                // Null counts stay null.
                if (current==null||current.trackId==event.event.taskId)playbackControl.pendingTrack.value =
                    PendingTrack(event.event.taskId, event.event.stage, event.event.loadedCount?.toInt(), event.event.targetCount?.toInt(), true)
            }
            event is ClockSettingEvent -> {
                playbackControl.applyRuntimeState(playbackControl.engine.currentState(), playbackControl.lastSnapshot)
            }
            // A failed control-state read is dropped, leaving the controller unchanged.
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
        // Values must match kind. Any other type fails the cast.
        if (kind==0)handleEvent(value as SettingEvent)
        else value.let{playbackControl.applyRuntimeState(it as HostPlaybackRuntimeState, playbackControl.lastSnapshot)}
    }
}
