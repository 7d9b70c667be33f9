package unnamed

import java.io.Closeable
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/** The response of an [HttpCall]; closing it releases its connection. */
class HttpResponse(private val response: Response) : Closeable {
    @JvmField
    val code: Int = response.code

    /** The same as [code]. */
    @JvmField
    val statusCode: Int = response.code

    /** Whether [code] is 2xx. */
    @JvmField
    val successful: Boolean = response.isSuccessful

    /** The body, an empty one for responses that have none. */
    @JvmField
    val body: ResponseBody = response.body ?: ByteArray(0).toResponseBody()

    override fun close() {
        response.close()
    }

    companion object {
        /** The value of header [name] (any case), or null. */
        @JvmStatic
        fun header(response: HttpResponse, name: String): String? = response.response.header(name)
    }
}
