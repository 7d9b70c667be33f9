/*
 * Starts one refresh or long-running flow collection on the playback service, chosen by caseIndex.
 * Case 0 refreshes the repository once, and case 1 forwards each settings value to the callbacks.
 * Cases 2 to 4 combine repository and settings flows before collecting. Each collect suspends
 * until its flow completes or the coroutine is cancelled.
 */
package unnamed

import cn.lormetro.android.service.PlaybackService
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class PlaybackServiceCoroutine(
    private val service: PlaybackService,
    private val caseIndex: Int
) {
    suspend fun invoke() {
        when (caseIndex) {
            0 -> service.getPlayerRepository().refresh()
            1 -> service.getSettingsService().settingsFlow.collect(PlaybackCallbacks(service, 0))
            2 -> {
                // A new holder is made per invocation, so whatever the stopper keeps in it lasts
                // only for this collection.
                val holder = ServiceHolder()
                combine(
                    service.getPlayerRepository().currentTrackIdFlow,
                    service.getSettingsService().settingsFlow,
                    SleepTimerStatus(3, null, 0)
                ).collect(PlaybackServiceStopper(service, 7, holder))
            }
            3 -> {
                combine(
                    service.getPlayerRepository().playbackStateFlow,
                    service.getPlayerRepository().currentTrackIdFlow,
                    service.getPlayerRepository().queueFlow,
                    service.getPlayerRepository().repeatModeFlow,
                    service.getPlayerRepository().shuffleModeFlow,
                    service.getPlayerRepository().positionFlow
                ) { args -> args }.collect(PlaybackCallbacks(service, 1))
            }
            else -> {
                combine(
                    service.getPlayerRepository().currentTrackIdFlow,
                    service.getSettingsService().settingsFlow,
                    SleepTimerStatus(3, null, 1)
                ).distinctUntilChanged().collect(PlaybackCallbacks(service, 2))
            }
        }
    }
}
