package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PlayHistoryEntryRecord
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// Play history and statistics: the plays the core recorded (it records a play when the host
// reports an item played to its end), read through PlayHistoryManager for one server.

/** The play statistics of one scope (the core's PlaybackStatsSnapshotRecord). */
data class PlaybackStatsResult(
    val totalPlayCount: Long,
    val completedPlayCount: Long,
    val totalPlayedDurationMs: Long,
    val uniqueTrackCount: Long,
    val lastPlayedAt: String?,
)

/** One recorded play, most recent first in the history. */
data class PlaybackRecord(
    val id: Long,
    val songId: String,
    val title: String,
    val artist: String,
    val album: String,
    val playedDurationMs: Long,
    val completed: Boolean,
    val playedAt: String,
) {
    companion object {
        fun from(record: PlayHistoryEntryRecord) = PlaybackRecord(
            record.id, record.songId, record.songTitle, record.artistName, record.albumName,
            record.playedDurationMs, record.completed, record.playedAt,
        )
    }
}

/** StatsRepository.queryStats's core call: the statistics of the plays of scope [key] (kind 3, LormetroCallContinuation's stats call). */
class StatsQuery(private val key: String, private val kind: Int, @Suppress("unused") private val completion: Any?) :
    suspend (Lormetro) -> PlaybackStatsResult {
    override suspend fun invoke(core: Lormetro): PlaybackStatsResult {
        check(kind == 3) { "StatsQuery: unknown kind $kind" }
        return LormetroCallContinuation(kind, key).invoke(core) as PlaybackStatsResult
    }
}

/** StatsRepository.queryRecords's core call (kind 4): the last [limit] plays of scope [key], most recent first. */
class RecordsQuery(private val key: String, private val limit: Int, @Suppress("unused") private val completion: Any?, private val kind: Int) :
    suspend (Lormetro) -> List<PlaybackRecord> {
    override suspend fun invoke(core: Lormetro): List<PlaybackRecord> {
        check(kind == 4) { "RecordsQuery: unknown kind $kind" }
        @Suppress("UNCHECKED_CAST")
        val records = core.playHistory().listHistory_HqaIMu8(key, null, limit.toUInt()) as List<PlayHistoryEntryRecord>
        return records.map(PlaybackRecord::from)
    }
}

/** What the history screen shows: loading, no plays yet, a failure, or the stats and the plays. */
sealed interface PlaybackHistoryState {
    object Loading : PlaybackHistoryState
    object Empty : PlaybackHistoryState
    data class Error(val message: String) : PlaybackHistoryState
    data class Loaded(val stats: PlaybackStatsResult, val records: List<PlaybackRecord>) : PlaybackHistoryState
}

/** RemoteFetchCoroutine's holder: the history view model, whose [statsRepository] it asks. */
typealias StatsHolder = PlaybackHistoryViewModel

/**
 * The route "playback_history": the active server's statistics and its last 50 plays,
 * loaded together (RemoteFetchCoroutine kinds 1 and 0); [refresh] is also the retry.
 */
class PlaybackHistoryViewModel(
    val statsRepository: StatsRepository,
    private val servers: PlaybackGate,
) : ViewModel() {
    private val _state = MutableStateFlow<PlaybackHistoryState>(PlaybackHistoryState.Loading)
    val state: StateFlow<PlaybackHistoryState> = _state.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        _state.value = PlaybackHistoryState.Loading
        viewModelScope.launch {
            val serverId = servers.currentServer().getOrNull()?.serverId
            if (serverId == null) {
                _state.value = PlaybackHistoryState.Error("尚未配置音乐服务器")
                return@launch
            }
            val records = async { RemoteFetchCoroutine(0, this@PlaybackHistoryViewModel, serverId).invokeSuspend() }
            val stats = async { RemoteFetchCoroutine(1, this@PlaybackHistoryViewModel, serverId).invokeSuspend() }
            val recordsResult = records.await()
            val statsResult = stats.await()
            val failure = recordsResult.exceptionOrNull() ?: statsResult.exceptionOrNull()
            @Suppress("UNCHECKED_CAST")
            _state.value = when {
                failure != null -> PlaybackHistoryState.Error(failure.message ?: "加载播放历史失败")
                (recordsResult.getOrNull() as List<PlaybackRecord>).isEmpty() -> PlaybackHistoryState.Empty
                else -> PlaybackHistoryState.Loaded(statsResult.getOrNull() as PlaybackStatsResult, recordsResult.getOrNull() as List<PlaybackRecord>)
            }
        }
    }
}
