/*
 * Contract for the smart-playlist manager: saved-playlist reads and writes, definition parsing and
 * validation, all synchronous, plus preview, the one member that suspends through a Continuation.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SmartPlaylistManagerInterface {
   // Qualified name avoids an illegal self-reference in this initializer
   SmartPlaylistManagerInterface.Companion Companion = SmartPlaylistManagerInterface.Companion.$$INSTANCE;

   SavedSmartPlaylistDetail createSavedPlaylist(CreateSmartPlaylistInput input);

   SavedSmartPlaylistDetail getSavedPlaylist(String scopeKey);

   List<SavedSmartPlaylistSummary> listSavedPlaylists(SmartPlaylistScope scope);

   SmartPlaylistDefinition parseDefinition(String jsonText);

   /**
    * The result arrives through the continuation; the shown implementation lifts it as a list of
    * preview items.
    */
   Object preview(SmartPlaylistDefinition definition, Continuation continuation);

   SavedSmartPlaylistDetail updateSavedPlaylist(UpdateSmartPlaylistInput input);

   /**
    * Returns nothing, so a caller sees only normal return or an exception.
    */
   void validateDefinition(SmartPlaylistDefinition definition);

   final class Companion {
      static final SmartPlaylistManagerInterface.Companion $$INSTANCE = new SmartPlaylistManagerInterface.Companion();

      private Companion() {
      }
   }
}
