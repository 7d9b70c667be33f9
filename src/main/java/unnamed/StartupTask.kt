/*
 * Starts one startup job for the playback controller, chosen by superclass_id.
 */
package unnamed

import kotlinx.coroutines.flow.filterNotNull

class StartupTask(val state: PlaybackController2, val superclass_id: Int) {

   // Variants 0 and 1 collect hot flows and never complete normally.
   suspend operator fun invoke() {
      when (superclass_id) {
         0 -> state.settings.events.collect(PlaybackEventHandler(state, 0))
         // Null runtime states are dropped before they reach the handler.
         1 -> state.engine.runtimeStateFlow.filterNotNull().collect(PlaybackEventHandler(state, 1))
         else -> state.pauseIfPlaying()
      }
   }
}
