package unnamed

// The core's favourite kinds (track, album, artist).
import cn.lormetro.android.core.ffi.FavoriteItemType as MediaType

class ApiCaller(
    private val runner: ResultDispatcher,
) {

    /** Stars item [channel] of kind [data] on its server. */
    suspend fun sendRequest(channel: String, data: MediaType): Result<Any?> {
        return runner.runWithDispatcher {
            it.userActions().star(channel, data)
        }
    }

    /**
     * The reverse of sendRequest: unstars the item on its server.
     */
    suspend fun sendRequestAlt(channel: String, data: MediaType): Result<Any?> {
        return runner.runWithDispatcher {
            it.userActions().unstar(channel, data)
        }
    }

    /** Unstars item [target] of kind [data] when [useAlt] (it is starred now), else stars it. */
    suspend fun requestCall(target: String, data: MediaType, useAlt: Boolean): Result<Any?> =
        if (useAlt) sendRequestAlt(target, data) else sendRequest(target, data)
}
