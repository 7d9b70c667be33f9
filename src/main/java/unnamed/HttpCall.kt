package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.Call

/** One request of [HttpClientTask], to run once with [execute]; [cancel] aborts it from any thread. */
class HttpCall(private val call: Call) {
    @JvmField
    val timeouts = CallTimeout()

    /** Runs the request; the response body's reads then wait at most [timeouts]' limit each. */
    fun execute(): HttpResponse {
        val response = HttpResponse(call.execute())
        timeouts.timeoutMillis?.let { response.body.source().timeout().timeout(it, TimeUnit.MILLISECONDS) }
        return response
    }

    fun cancel() {
        call.cancel()
    }
}

/**
 * Read limits of an [HttpCall]: how long each read of the response body may wait
 * ([setTimeoutMillis], before execute), and a count of body bytes its reader keeps.
 */
class CallTimeout {
    @JvmField
    var bytesRead: Long = 0L

    var timeoutMillis: Long? = null
        private set

    fun setTimeoutMillis(millis: Long) {
        timeoutMillis = millis
    }
}
