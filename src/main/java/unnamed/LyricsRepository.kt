package unnamed

import android.util.Log
import cn.lormetro.android.core.ffi.ParsedLyrics
import cn.lormetro.android.core.ffi.Lormetro
// The lyrics search and apply flow, in the core's terms: the track the lyrics are looked up for,
// where to look, the lyrics found or chosen, their parsed lines, a correction for the custom
// lyrics API, and the lyrics sources there are.
import cn.lormetro.android.core.ffi.LyricSearchRequest as AsrResult
import cn.lormetro.android.core.ffi.LyricSearchSource as SyncOptions
import cn.lormetro.android.core.ffi.LyricInfo as SyncResult
import cn.lormetro.android.core.ffi.LyricInfo as TranslationOptions
import cn.lormetro.android.core.ffi.ParsedLyrics as TranslationResult
import cn.lormetro.android.core.ffi.CustomLyricConfirmRequest as CorrectionRequest
import cn.lormetro.android.core.ffi.LyricSearchSource as LyricsEntry

/** 歌词数据仓库实现，封装对 FFI 接口的调用，转换 FFI 类型为数据类。 */
class LyricsRepository(private val requestRunner: ResultDispatcher) {
    suspend fun fetchLyrics(id: String): Result<LyricsResult?> {
        // Whitespace-only ids are rejected too, without calling into the dispatcher.
        if (id.isBlank()) {
            return Result.failure(IllegalArgumentException("songId 不能为空"))
        }
        // When getBestLyrics returns null, the result is success(null), not a failure.
        return requestRunner.runWithDispatcher<LyricsResult?> { handle: Lormetro ->
            getBestLyrics(
                handle,
                id
            )
                ?.toLyricsModel()
        }
    }

    suspend fun fetchLyricsList(): Result<MutableList<LyricsEntry?>> {
        return requestRunner.runWithDispatcher<MutableList<LyricsEntry?>> { id: Lormetro ->
            listLyricsSources(
                id
            )
        }
    }

    suspend fun fetchTranslation(songId: String, translationOptions: TranslationOptions?): Result<TranslationResult?> {
        return requestRunner.runWithDispatcher<TranslationResult?> { handle: Lormetro ->
            getTranslation(
                handle,
                songId,
                translationOptions
            )
        }
    }

    suspend fun submitCorrection(request: CorrectionRequest?): Result<Boolean?> {
        return requestRunner.runWithDispatcher<Boolean?> { id: Lormetro ->
            submitLyricsCorrection(
                id,
                request
            )
        }
    }

    suspend fun reportLyricError(
        type: String?,
        value: String?,
        detail: String?
    ): Result<Boolean?> {
        return requestRunner.runWithDispatcher<Boolean?> { id: Lormetro ->
            logErrorFromJni(
                id,
                type,
                value,
                detail
            )
        }
    }

    suspend fun syncLyrics(asrResult: AsrResult?, syncOptions: SyncOptions?): Result<SyncResult?> {
        return requestRunner.runWithDispatcher<SyncResult?> { id: Lormetro ->
            syncLyrics(
                id,
                asrResult,
                syncOptions
            )
        }
    }

    /**
     * A failure is only logged and never rethrown, so callers cannot tell whether the confirmation
     * was recorded.
     */
    suspend fun confirmLyrics(asrResult: AsrResult?, syncOptions: SyncOptions?, translationOptions: TranslationOptions?) {
        requestRunner.runWithDispatcher<Unit> { handle: Lormetro ->
            recordLyricsConfirmation(
                handle, asrResult, syncOptions, translationOptions
            )
        }.onFailure { e ->
            Log.w("LyricsRepositoryImpl", "歌词确认请求失败", e)
        }
    }

    /**
     * The target of the lyrics search for [track] (MusicCoroutineTask#21): the track in the library
     * of the active server.
     */
    suspend fun resolveTarget(track: LyricsTrack): Result<LyricsTarget> {
        return requestRunner.runWithDispatcher<LyricsTarget> { handle: Lormetro ->
            val serverId = handle.activeContext().serverId
            LyricsTarget(track.id, resolveLibraryServerId(handle, serverId), track.duration)
        }
    }

    /** Lyrics found at the music server for [query], best match first, as candidates for [target]'s track. */
    suspend fun search(target: LyricsTarget, query: LyricsSearchQuery): Result<List<LyricsCandidate>> {
        return requestRunner.runWithDispatcher<List<LyricsCandidate>> { handle: Lormetro ->
            val request = AsrResult(
                target.trackId, query.title, query.artist, query.album, null,
                (query.durationMs ?: target.durationMs)?.toULong(), SyncOptions.SERVER, 20u,
            )
            @Suppress("UNCHECKED_CAST")
            val found = handle.library(target.serverId).searchLyrics(request) as List<SyncResult>
            found.map { LyricsCandidate(target.trackId, it) }
        }
    }

    /**
     * Applies [candidate] to its track in the library [serverId]: the core keeps it as the user's
     * lyrics of the track, which it hands out from then on. Returns the lyrics the track now has.
     */
    suspend fun applyLyrics(serverId: String, candidate: LyricsCandidate): Result<LyricsResult?> {
        return requestRunner.runWithDispatcher<LyricsResult?> { handle: Lormetro ->
            val browser = handle.library(serverId)
            browser.saveUserLyrics(candidate.trackId, candidate.info.lyric)
            (browser.getParsedLyrics(candidate.trackId) as ParsedLyrics?)?.toLyricsModel()
        }
    }

    /** The core's parsed lyrics as the app's lyrics model (MusicCoroutineTask#20). */
    fun convertLyrics(lyrics: ParsedLyrics): LyricsResult = lyrics.toLyricsModel()

    /**
     * Maps each FFI line one to one, keeping its order and index, and renames translationText to
     * translation.
     */
    private fun ParsedLyrics.toLyricsModel(): LyricsResult {
        val lyricsLines = lines.map {
            LyricsLine(
                startMs = it.startMs, text = it.text, translation = it.translationText, index = it.index
            )
        }
        return LyricsResult(
            lines = lyricsLines, isSynced = isSynced, offsetMs = offsetMs, sourceId = sourceId
        )
    }
}
