package unnamed

class RemoteCallClient(val transport: CoroutineRunner) {
    /**
     * Every call runs through runWithDispatcher and returns its Result unchanged.
     */
    suspend fun queryValue(key: String): Result<Any?> = transport.runWithDispatcher(
        ServerCalls(key, 0, null),
    )

    suspend fun submitRequest(mediaRef: MediaRef): Result<Any?> = transport.runWithDispatcher(
        SuspendTask(
            this,
            mediaRef,
            null,
            6,
        ),
    )

    suspend fun queryWithLocation(location: LocationType, key: String): Result<Any?> = transport.runWithDispatcher(
        SuspendTask(
            location,
            key,
            null,
            7,
        ),
    )
    /**
     * Differs from queryFlagged only by the 0 versus 1 argument; queryPair and queryPairFlagged
     * differ the same way.
     */
    suspend fun queryOptional(key: String): Result<Any?> = transport.runWithDispatcher(
        CallContinuation(key, 0, null),
    )

    suspend fun queryPair(first: String, second: String): Result<Any?> = transport.runWithDispatcher(
        TrackLoader(first, second, null, 0),
    )

    suspend fun queryFlagged(key: String): Result<Any?> = transport.runWithDispatcher(
        CallContinuation(key, 1, null),
    )

    suspend fun queryPairFlagged(first: String, second: String): Result<Any?> = transport.runWithDispatcher(
        TrackLoader(first, second, null, 1),
    )
}
