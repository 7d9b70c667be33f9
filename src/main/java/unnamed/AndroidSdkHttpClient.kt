package unnamed

import cn.lormetro.android.core.ffi.SdkHttpClient
import cn.lormetro.android.core.ffi.SdkHttpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's HTTP client as the core's host HTTP callback (the log tag "AndroidSdkHttpClient"):
 * the core hands its server requests here, and each runs on [client] (ContinuationTask#1: OkHttp
 * with the app's proxy setting, failures mapped to LormetroException) on Dispatchers.IO.
 */
class AndroidSdkHttpClient(private val client: HttpClientTask) : SdkHttpClient {
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(p0: SdkHttpRequest): Any? = withContext(Dispatchers.IO) {
        (ContinuationTask(client, p0, null, 1) as suspend CoroutineScope.() -> Any?).invoke(this)
    }
}
