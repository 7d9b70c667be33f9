package unnamed

import cn.lormetro.android.core.ffi.ClientLogCategory
import cn.lormetro.android.core.ffi.ClientLogLevel
import cn.lormetro.android.core.ffi.ClientLogRecord
import cn.lormetro.android.core.ffi.ClientLogSource
import cn.lormetro.android.core.ffi.CustomApiConfigSnapshot
import cn.lormetro.android.core.ffi.CustomLyricConfirmRequest
import cn.lormetro.android.core.ffi.LibraryBrowser
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.LyricInfo
import cn.lormetro.android.core.ffi.LyricSearchRequest
import cn.lormetro.android.core.ffi.LyricSearchSource
import cn.lormetro.android.core.ffi.ParsedLyrics
import org.json.JSONObject

// The core calls of LyricsRepository, run through ResultDispatcher. Lyrics belong to the library
// the user is in (the core's active context): the user's applied lyrics first, else the server's.

/** The library browser of the active library. */
private suspend fun Lormetro.activeLibraryBrowser(): LibraryBrowser = library(activeContext().libraryId)

/** The lyrics track [trackId] shows: the ones the user applied, else the server's best. */
suspend fun getBestLyrics(core: Lormetro, trackId: String): ParsedLyrics? =
    core.activeLibraryBrowser().getParsedLyrics(trackId) as ParsedLyrics?

/** Where lyrics can be searched: the music server, and the custom lyrics API when one is set. */
suspend fun listLyricsSources(core: Lormetro): MutableList<LyricSearchSource?> {
    val sources = mutableListOf<LyricSearchSource?>(LyricSearchSource.SERVER)
    val custom = core.customApi().getConfigSnapshot() as CustomApiConfigSnapshot
    if (custom.lyricUrl.isNotBlank()) sources.add(LyricSearchSource.CUSTOM)
    return sources
}

/**
 * The lyrics of song [songId] with their translation lines: [chosen] lyrics when given, else the
 * song's own. Null when they carry no translation.
 */
suspend fun getTranslation(core: Lormetro, songId: String, chosen: LyricInfo?): ParsedLyrics? {
    val browser = core.activeLibraryBrowser()
    val lyrics = if (chosen != null) browser.parseLyric(chosen) else browser.getParsedLyrics(songId) as ParsedLyrics?
    return lyrics?.takeIf { parsed -> parsed.lines.any { !it.translationText.isNullOrBlank() } }
}

/** Sends a lyrics correction to the custom lyrics API's confirmation address. */
suspend fun submitLyricsCorrection(core: Lormetro, request: CustomLyricConfirmRequest?): Boolean? {
    if (request == null) return false
    core.customApi().confirmLyrics(request)
    return true
}

/** Records a lyrics error of kind [type] in the core's client log. */
fun logErrorFromJni(core: Lormetro, type: String?, value: String?, detail: String?): Boolean? {
    val details = if (detail == null) null else JSONObject().put("detail", detail).toString()
    core.logs().emitOne(
        ClientLogRecord(
            System.currentTimeMillis(),
            ClientLogLevel.ERROR,
            ClientLogCategory.USER_OPERATION,
            "lyrics",
            value,
            null,
            type,
            details,
            ClientLogSource.KOTLIN,
        ),
    )
    return true
}

/** The best lyrics found for [request], searched at [source] (else the request's own source). */
suspend fun syncLyrics(core: Lormetro, request: LyricSearchRequest?, source: LyricSearchSource?): LyricInfo? {
    if (request == null) return null
    val query = if (source == null) request else request.copy(source = source)
    @Suppress("UNCHECKED_CAST")
    val found = core.activeLibraryBrowser().searchLyrics(query) as List<LyricInfo>
    return found.firstOrNull()
}

/**
 * Applies [chosen] lyrics to the track of [request]: the core keeps them as the user's lyrics of
 * that track; lyrics that came from the custom lyrics API are also confirmed to it.
 */
suspend fun recordLyricsConfirmation(
    core: Lormetro,
    request: LyricSearchRequest?,
    source: LyricSearchSource?,
    chosen: LyricInfo?,
) {
    if (request == null || chosen == null) return
    core.activeLibraryBrowser().saveUserLyrics(request.songId, chosen.lyric)
    if (source == LyricSearchSource.CUSTOM) {
        core.customApi().confirmLyrics(
            CustomLyricConfirmRequest(request.title, request.artist, request.album, chosen.lyric, request.path, chosen.id),
        )
    }
}
