package unnamed

import cn.lormetro.android.core.ffi.Lormetro

// Runs one of several Lormetro calls, selected by caseIndex.
class LormetroSuspendAction(
    private val id: String,
    private val query: String,
    private val caseIndex: Int
) {
    /**
     * Cases 1 and 4 return Unit so every branch yields a value. Any caseIndex outside 0 to 4,
     * including a negative one, takes the activate-and-read-lyrics path.
     */
    suspend operator fun invoke(lormetro: Lormetro): Any? {
        return when (caseIndex) {
            0 -> lormetro.library(id).getFolders(query)
            1 -> {
                lormetro.localLibraryScanner(id).cancelScan(query)
                Unit
            }
            2 -> lormetro.localLibraryScanner(id).getScanStatus(query)
            3 -> lormetro.localLibraryScanner(id).startScan(query, false)
            4 -> {
                lormetro.membership().sendEmailVerificationCode(id, query)
                Unit
            }
            else -> {
                // Activate the server first, then read from the library of the active context.
                lormetro.servers().activateServer(id)
                val activeContext = lormetro.activeContext()
                lormetro.library(activeContext.libraryId).getCanonicalLyrics(query)
            }
        }
    }
}
