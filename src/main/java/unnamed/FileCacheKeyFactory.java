/*
 * Produces the cache key for a File from its path. When includeModified is set, it appends ':' and
 * the last-modified time, so an edited file gets a fresh key.
 */
package unnamed;

import coil.key.Keyer;
import coil.request.Options;
import java.io.File;

public final class FileCacheKeyFactory implements Keyer {
   public final boolean includeModified;

   public FileCacheKeyFactory(boolean includeModified) {
      this.includeModified = includeModified;
   }

   @Override
   public final String key(Object data, Options options) {
      File file = (File)data;
      String key;
      if (this.includeModified) {
         // Example: path /img/a.png modified at 1234 gives /img/a.png:1234; lastModified is 0 for
         // a missing file.
         key = file.getPath() + ":" + file.lastModified();
      } else {
         key = file.getPath();
      }

      return key;
   }
}
