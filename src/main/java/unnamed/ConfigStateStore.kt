/*
 * Implements DataRepository by running each operation through runner.runWithDispatcher, so every
 * method returns a Result<Unit> instead of throwing to its caller. A CacheSettings value is held
 * in a MutableStateFlow and exposed read-only as stateHolder. loadConfig hands that writable flow
 * to lyricTickerBindToState, while observeState and setEnabled write it themselves after their own
 * calls.
 */
package unnamed

import cn.lormetro.android.core.ffi.ConfigValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ConfigStateStore(
    private val runner: ResultDispatcher,
    private val settings: LyricsHolder
) : DataRepository {
    /**
     * Holds CacheSettings.INITIAL until observeState or setEnabled replaces it.
     */
    private val stateFlow = MutableStateFlow(CacheSettings.INITIAL)
    val stateHolder = stateFlow.asStateFlow()

    // Typed lookups into a config map; a missing or differently typed entry yields the default.
    companion object {
        fun getString(key: String, default: String, config: Map<String, ConfigValue>): String {
            val configValue = config.get(key) as? ConfigValue.String ?: return default
            // A String entry whose v1 is null also falls back to default.
            return configValue.v1 ?: default
        }

        fun getBoolean(
            map: Map<String, ConfigValue>,
            string: String,
            b: Boolean
        ): Boolean {
            val configValue = map.get(string) as? ConfigValue.Bool ?: return b
            return configValue.v1
        }

        fun getInt(
            map: Map<String, ConfigValue>,
            string: String,
            b: Int
        ): Int {
            val configValue = map.get(string) as? ConfigValue.I32 ?: return b
            return configValue.v1
        }
    }

    override suspend fun loadState(): Result<Unit> {
        return runner.runWithDispatcher<Unit> {
            playerState()
        }
    }

    override suspend fun loadMode(): Result<Unit> {
        return runner.runWithDispatcher<Unit> {
            playerMode()
        }
    }

    override suspend fun submitEvent(currentState: ActivityKind): Result<Unit> {
        return runner.runWithDispatcher<Unit> {
            settings.setPlayerState(currentState)
        }
    }

    override suspend fun loadConfig(): Result<Unit> {
        return runner.runWithDispatcher<Unit> {
            // Passes the writable stateFlow, not stateHolder.
            lyricTickerBindToState(stateFlow)
        }
    }

    override suspend fun observeState(currentState: CacheSettings): Result<Unit> {
        return runner.runWithDispatcher<Unit> {
            submitRegisterPositions(currentState.state)
            // Runs after submitRegisterPositions, so the stored state is left unchanged if that
            // call throws.
            stateFlow.value = currentState
        }
    }

    override suspend fun handleUpdate(glowColor: PlaybackOrder, currentState: ActivityKind): Result<Unit> {
        return runner.runWithDispatcher<Unit> {
            recordFeedbackTransition(glowColor, currentState)
        }
    }

    override suspend fun setEnabled(enabled: Boolean): Result<Unit> {
        return runner.runWithDispatcher<Unit> {
            lyricTickerSetZeroPositions(enabled)
            // update changes only mode and keeps the other fields of the current value, with an
            // atomic compare-and-set.
            stateFlow.update { it.copy(mode = enabled) }
        }
    }
}
