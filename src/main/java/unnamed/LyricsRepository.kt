package unnamed

import android.util.Log
import cn.lormetro.android.core.ffi.ParsedLyrics

/** 歌词数据仓库实现，封装对 FFI 接口的调用，转换 FFI 类型为数据类。 */
class LyricsRepository(private val requestRunner: ResultDispatcher) {
    suspend fun fetchLyrics(id: String): Result<LyricsResult?> {
        // Whitespace-only ids are rejected too, without calling into the dispatcher.
        if (id.isBlank()) {
            return Result.failure(IllegalArgumentException("songId 不能为空"))
        }
        // When getBestLyrics returns null, the result is success(null), not a failure.
        return requestRunner.runWithDispatcher<LyricsResult?> { handle: String ->
            getBestLyrics(
                handle,
                id
            )
                ?.toLyricsModel()
        }
    }

    suspend fun fetchLyricsList(): Result<MutableList<LyricsEntry?>> {
        return requestRunner.runWithDispatcher<MutableList<LyricsEntry?>> { id: String? ->
            listLyricsSources(
                id
            )
        }
    }

    suspend fun fetchTranslation(songId: String, translationOptions: TranslationOptions?): Result<TranslationResult?> {
        return requestRunner.runWithDispatcher<TranslationResult?> { handle: String ->
            getTranslation(
                handle,
                songId,
                translationOptions
            )
        }
    }

    suspend fun submitCorrection(request: CorrectionRequest?): Result<Boolean?> {
        return requestRunner.runWithDispatcher<Boolean?> { id: String? ->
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
        return requestRunner.runWithDispatcher<Boolean?> { id: String? ->
            logErrorFromJni(
                id,
                type,
                value,
                detail
            )
        }
    }

    suspend fun syncLyrics(asrResult: AsrResult?, syncOptions: SyncOptions?): Result<SyncResult?> {
        return requestRunner.runWithDispatcher<SyncResult?> { id: String ->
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
        requestRunner.runWithDispatcher<Unit> { handle: String? ->
            recordLyricsConfirmation(
                handle, asrResult, syncOptions, translationOptions
            )
        }.onFailure { e ->
            Log.w("LyricsRepositoryImpl", "歌词确认请求失败", e)
        }
    }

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
