package unnamed

class StartupTask(val state: LibraryEditState, val superclass_id: Int) {

   // Variants 0 and 1 collect hot flows and never complete normally.
   suspend operator fun invoke() {
      // Any other superclass_id runs pauseIfPlaying once and returns.
      when (superclass_id) {
         0 -> state.settings.source.collect(PlaybackEventHandler(state, 0))
         1 -> state.engine.stateFlow.collect(PlaybackEventHandler(state, 1))
         else -> state.pauseIfPlaying()
      }
   }
}
