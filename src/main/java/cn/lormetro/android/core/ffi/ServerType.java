/*
 * Lists the eight kinds of source a server entry can be, one of them a local-file kind.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServerType {
   NAVIDROME,
   SUBSONIC,
   PLEX,
   JELLYFIN,
   EMBY,
   AUDIO_STATION,
   AUDIOBOOKSHELF,
   LOCAL_FILE;

   /**
    * Kotlin enum entries view over values(), built once, so getEntries returns the same list in
    * declaration order.
    */
   private static final EnumEntries<ServerType> $ENTRIES = EnumEntriesKt.enumEntries(values());
   /**
    * Companion holder, created through the marker constructor because its no-argument constructor
    * is private.
    */
   public static final ServerType.Companion Companion = new ServerType.Companion((DefaultConstructorMarker)null);

   public static EnumEntries<ServerType> getEntries() {
      return $ENTRIES;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
