package unnamed

class ApiCaller(
    private val runner: ResultDispatcher,
) {

    suspend fun sendRequest(channel: String, data: MediaType): Result<Any?> {
        return runner.runWithDispatcher {
            sendApiRequest(channel, data)
        }
    }

    /**
     * Same as sendRequest, but goes through the streaming request call on the runner's dispatcher.
     */
    suspend fun sendRequestAlt(channel: String, data: MediaType): Result<Any?> {
        return runner.runWithDispatcher {
            sendApiRequestStreaming(channel, data)
        }
    }
}
