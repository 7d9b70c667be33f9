/*
 * Holds either the inputs for a queue build request or the parts of a guarded mutation, depending
 * on which constructor made it. build looks up the server's active library and turns the stored
 * source, start, sort, filter and playback settings into a QueueBuildRequest. mutate runs a
 * suspend block under a MutatorGuard: it claims the guard, holds the guard's lock while the block
 * runs, and releases both afterwards. Each method reads only the lateinit fields set by its own
 * constructor, so calling the other one throws UninitializedPropertyAccessException.
 */
package unnamed

import cn.lormetro.android.core.ffi.LibraryInfo
import cn.lormetro.android.core.ffi.LibrarySemanticFilter
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.QueueBuildPlaybackMode
import cn.lormetro.android.core.ffi.QueueBuildRequest
import cn.lormetro.android.core.ffi.QueueBuildSourceKind
import cn.lormetro.android.core.ffi.SortField
import cn.lormetro.android.core.ffi.SortOrder
import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class QueueBuilder {
    private lateinit var serverId: String
    private lateinit var sourceKind: QueueBuildSourceKind
    private var sourceId: String? = null
    private var startId: String? = null
    private var sortField: SortField? = null
    private var sortOrder: SortOrder? = null
    private var filter: LibrarySemanticFilter? = null
    private lateinit var playbackMode: QueueBuildPlaybackMode

    private lateinit var priority: MutatePriority
    private lateinit var guard: MutatorGuard
    private lateinit var block: suspend (Any?) -> Any?
    private var receiver: Any? = null

    constructor(
        serverId: String,
        sourceKind: QueueBuildSourceKind,
        sourceId: String?,
        startId: String?,
        sortField: SortField?,
        sortOrder: SortOrder?,
        filter: LibrarySemanticFilter?,
        playbackMode: QueueBuildPlaybackMode,
    ) {
        this.serverId = serverId
        this.sourceKind = sourceKind
        this.sourceId = sourceId
        this.startId = startId
        this.sortField = sortField
        this.sortOrder = sortOrder
        this.filter = filter
        this.playbackMode = playbackMode
    }

    constructor(
        priority: MutatePriority,
        guard: MutatorGuard,
        block: suspend (Any?) -> Any?,
        receiver: Any?,
    ) {
        this.priority = priority
        this.guard = guard
        this.block = block
        this.receiver = receiver
    }

    suspend fun build(builder: Lormetro): QueueBuildRequest {
        // A server with no active library fails here with an IllegalStateException that carries
        // the serverId.
        val library: LibraryInfo = builder.servers().activeLibrary(serverId)
            ?: error("No active library for serverId=$serverId")

        // For GENRE_TRACKS the sourceId goes into the collection position of the request; for
        // every other kind it goes into the track position, and the collection position stays
        // null.
        val (trackRef, collectionRef) = when (sourceKind) {
            QueueBuildSourceKind.GENRE_TRACKS -> null to sourceId
            else -> sourceId to null
        }

        return QueueBuildRequest(
            serverId,
            library.id,
            sourceKind,
            trackRef,
            null,
            collectionRef,
            startId,
            library.id,
            sortField,
            sortOrder,
            filter,
            playbackMode,
        )
    }

    /**
     * Runs [block] on [receiver] as the current mutator of [guard], holding its lock.
     */
    suspend fun mutate(scope: CoroutineScope): Any? {
        // The caller's coroutine context must contain a Job; without one, the !! throws a
        // NullPointerException.
        val mutator = MutatorEntry(priority, scope.coroutineContext[Job]!!)
        guard.claim(mutator)
        val lock = guard.lock
        lock.lock()
        // The inner finally clears the mutator slot before the outer one unlocks, so the slot is
        // released even when block throws, and the lock is always released last.
        try {
            try {
                return block(receiver)
            } finally {
                val current = guard.currentMutator
                // Clear the slot only while it still holds this mutator
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                }
            }
        } finally {
            lock.unlock(null)
        }
    }
}
