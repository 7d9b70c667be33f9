/*
 * Runs one server- or library-scoped call on a Lormetro instance, picked by an integer operation
 * code and aimed at serverId. Results from the FFI layer are turned into app model types:
 * endpoints, library entries, library kinds and server info. Calls made only for their effect
 * return Unit. Lookups yield null when nothing matches or when a type has no mapping. Callers get
 * Any? and must cast the result to whatever type their chosen code produces.
 */
package unnamed

import cn.lormetro.android.core.ffi.EndpointInfo
import cn.lormetro.android.core.ffi.LibraryInfo
import cn.lormetro.android.core.ffi.LibraryType
import cn.lormetro.android.core.ffi.LibraryUserConfigInfo
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.UserLibraryType

class LormetroServerCalls(private val serverId: String, private val operation: Int) {
   /**
    * A code outside 0 to 14, negatives included, falls through to activating the server.
    */
   suspend operator fun invoke(lormetro: Lormetro): Any? {
      return when (this.operation) {
         0 -> {
            lormetro.servers().cancelLoginAttempt(this.serverId)
            Unit
         }
         1 -> lormetro.downloadManager().cancel(this.serverId)
         2 -> lormetro.downloadManager().listOfflinePlayableItems(this.serverId, null)
         // Each endpoint field is copied one-to-one, in order, into EndpointModel.
         3 -> lormetro.servers().endpoints(this.serverId).list().map { endpoint: EndpointInfo ->
            EndpointModel(
               endpoint.id, endpoint.serverId, endpoint.url, endpoint.isPrimary, endpoint.isLocal, endpoint.priority,
               endpoint.audioQuality, endpoint.cellularPreferred, endpoint.canModify
            )
         }
         4 -> {
            val info: LibraryInfo? = lormetro.servers().activeLibrary(this.serverId)
            if (info != null) {
               LibraryEntry(
                  info.id,
                  info.serverId,
                  info.libraryKey,
                  when (info.libraryType) {
                     LibraryType.MUSIC -> LibraryKind.MUSIC
                     LibraryType.PODCAST -> LibraryKind.PODCAST
                     LibraryType.AUDIOBOOK -> LibraryKind.AUDIOBOOK
                     else -> {
                        // This return leaves invoke itself, so an unmapped library type makes the
                        // whole call return null after it is logged.
                        ErrorLog2.unexpectedBranch()
                        return null
                     }
                  },
                  info.title,
                  info.isActive
               )
            } else {
               null
            }
         }
         5 -> lormetro.library(this.serverId).getGenres()
         6 -> lormetro.servers().libraries(this.serverId).map { library: LibraryInfo ->
            LibraryMapper.fromLibraryInfo(library)
         }
         // Configs are keyed by libraryId, and a later duplicate id overwrites an earlier one.
         // Because associateBy is inline, the return inside the lambda exits invoke, so one
         // unknown user type makes the whole call return null.
         7 -> lormetro.servers().libraryUserConfigs(this.serverId).associateBy(
            { config: LibraryUserConfigInfo -> config.libraryId },
            { config: LibraryUserConfigInfo ->
               when (config.userType) {
                  UserLibraryType.MUSIC -> LibraryType2.MUSIC
                  UserLibraryType.PODCAST -> LibraryType2.PODCAST
                  UserLibraryType.AUDIOBOOK -> LibraryType2.AUDIOBOOK
                  UserLibraryType.RINGTONE -> LibraryType2.RINGTONE
                  else -> {
                     ErrorLog2.unexpectedBranch()
                     return null
                  }
               }
            }
         )
         8 -> lormetro.library(this.serverId).getRadios()
         9 -> lormetro.servers().refreshLibraries(this.serverId).map { library: LibraryInfo ->
            LibraryMapper.fromLibraryInfo(library)
         }
         10 -> lormetro.localLibraryScanner(this.serverId).getLatestScanStatus()
         11 -> {
            val activeLibrary: LibraryInfo? = lormetro.servers().activeLibrary(this.serverId)
            if (activeLibrary != null) {
               val id = activeLibrary.id
               // The id is returned only when the active library and its id both exist. In every
               // other case a failure naming serverId is logged and null comes back.
               if (id != null) {
                  return id
               }
            }

            ErrorLog2.fail(ExceptionUtils.concat("No active library for serverId=", this.serverId))
            return null
         }
         // This gives null both when no server has this id and when the matching server has no
         // type.
         12 -> lormetro.servers().list().firstOrNull { it.id == this.serverId }?.serverType
         13 -> {
            lormetro.servers().delete(this.serverId)
            Unit
         }
         // It uses the same lookup as code 12 but maps the whole server record.
         14 -> lormetro.servers().list().firstOrNull { it.id == this.serverId }?.let { LibraryMapper.fromServerInfo(it) }
         else -> {
            lormetro.servers().activateServer(this.serverId)
            Unit
         }
      }
   }
}
