package unnamed

import cn.lormetro.android.core.ffi.Lormetro
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Reads and writes the app settings ([CacheSettings]) in the core config, through the core that
 * [manager] holds. Holds the last settings loaded or saved, and the proxy state that a save
 * updates.
 */
class ConfigRepository(
    private val manager: LormetroManager,
    val proxyHolder: LyricsHolder,
) {
    /** The last settings read from or written to the core; DEFAULT before the first load. */
    val settingsState = MutableStateFlow(CacheSettings.DEFAULT)

    /** Reads every settings key from the core config in one call. */
    suspend fun loadConfig(): Result<CacheSettings> = withCore { core ->
        val settings = CacheSettings.fromConfig(core.config().getMany(CacheSettings.KEYS))
        settingsState.value = settings
        settings
    }

    /**
     * Writes all settings to the core config in one batch, then applies their side effects
     * (stream cache, proxy); see [PlayerSettingsSync].
     */
    suspend fun handleUpdate(settings: CacheSettings): Result<Unit> = withCore { core ->
        PlayerSettingsSync(settings, this).invoke(core)
    }

    private suspend fun <R> withCore(block: suspend (Lormetro) -> R): Result<R> = withContext(Dispatchers.IO) {
        try {
            val core = manager.lormetroRef.get()
                ?: throw IllegalStateException("LormetroManager 未初始化，请先调用 initialize()")
            Result.success(block(core))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
