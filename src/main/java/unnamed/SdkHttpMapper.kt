package unnamed

import cn.lormetro.android.core.ffi.SdkHttpMethod
import cn.lormetro.android.core.ffi.SdkHttpRequest
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Maps the core's HTTP requests onto OkHttp for the host's SDK HTTP client, and describes the proxy
 * a failed request was made with.
 */
object SdkHttpMapper {
    @JvmStatic
    fun toRequest(request: SdkHttpRequest): Request {
        val headers = Headers.Builder()
        for (header in request.headers) {
            headers.add(header.key, header.value)
        }
        // GET and HEAD go out without a body; the other methods send the request's bytes.
        val body = when (request.method) {
            SdkHttpMethod.GET, SdkHttpMethod.HEAD -> null
            else -> request.body.toRequestBody()
        }
        return Request.Builder()
            .url(request.url)
            .headers(headers.build())
            .method(request.method.name, body)
            .build()
    }

    /** Appended to every failure message of the host HTTP client. */
    @JvmStatic
    fun describeProxy(diagnostics: ProxyDiagnostics): String =
        when {
            diagnostics.usingProxy -> "（代理: ${diagnostics.proxyAddress}）"
            diagnostics.proxyEnabled && diagnostics.bypassedProxy -> "（已绕过代理）"
            else -> "（未使用代理）"
        }
}
