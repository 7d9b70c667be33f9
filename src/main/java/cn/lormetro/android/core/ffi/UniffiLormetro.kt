@file:JvmName("Uniffi_lormetroKt")

package cn.lormetro.android.core.ffi

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Runs makeCall in the background; only exceptions of type E are lowered and passed to handleError.
@OptIn(DelicateCoroutinesApi::class)
public inline fun <T, R, reified E : Throwable> `uniffiTraitInterfaceCallAsyncWithError`(
    crossinline makeCall: suspend () -> T,
    crossinline handleError: (R) -> Unit,
    crossinline lowerError: (E) -> R,
    crossinline handleSuccess: (T) -> Unit
): Job {
    val job = GlobalScope.launch {
        val result = try {
            makeCall()
        } catch (e: Exception) {
            // Only Exception subtypes are caught, so an E that is an Error never reaches
            // handleError.
            if (e is E) {
                handleError(lowerError(e))
            } else {
                // Any exception that is not an E escapes the coroutine unhandled; neither
                // handleError nor handleSuccess runs.
                throw e
            }
            // Leaves the coroutine so handleSuccess never runs after an error.
            return@launch
        }
        handleSuccess(result)
    }
    return job
}
