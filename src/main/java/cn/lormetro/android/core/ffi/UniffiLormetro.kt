@file:JvmName("Uniffi_lormetroKt")

package cn.lormetro.android.core.ffi

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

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

// The library is found by JNA under this name, unless a system property names another.
fun findLibraryName(componentName: String): String {
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "uniffi_lormetro"
}

fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // Contract version of the bindings' generator; the library must answer the same.
    val bindingsContractVersion = 30
    val scaffoldingContractVersion = lib.ffi_lormetro_ffi_uniffi_contract_version()
    if (bindingsContractVersion != scaffoldingContractVersion) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

// The expected checksum of each exported function was generated with the bindings and is not part
// of this tree; the checksums are read so that every one of them must be exported.
fun uniffiCheckApiChecksums(lib: IntegrityCheckingUniffiLib) {
    for (method in IntegrityCheckingUniffiLib::class.java.declaredMethods) {
        if (method.name.startsWith("uniffi_lormetro_ffi_checksum_")) {
            method.invoke(lib)
        }
    }
}

fun UniffiCleaner.Companion.create(): UniffiCleaner = JavaLangRefCleaner()

fun <E : Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A panic's message is a plain string buffer, or empty.
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.INSTANCE.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

const val UNIFFI_RUST_FUTURE_POLL_READY = 0.toByte()
const val UNIFFI_RUST_FUTURE_POLL_WAKE = 1.toByte()

internal val uniffiContinuationHandleMap = UniffiHandleMap<CancellableContinuation<Byte>>()

// The library calls this when a polled future can make progress.
internal object uniffiRustFutureContinuationCallbackImpl : UniffiRustFutureContinuationCallback {
    override fun callback(data: Long, pollResult: Byte) {
        uniffiContinuationHandleMap.remove(data).resume(pollResult)
    }
}

// Drives one native future: poll until ready, complete once for the value and status, free it.
suspend fun <T, F, E : Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>
): T {
    try {
        do {
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(
                    rustFuture,
                    uniffiRustFutureContinuationCallbackImpl,
                    uniffiContinuationHandleMap.insert(continuation)
                )
            }
        } while (pollResult != UNIFFI_RUST_FUTURE_POLL_READY)
        val status = UniffiRustCallStatus()
        val value = completeFunc(rustFuture, status)
        uniffiCheckCallStatus(errorHandler, status)
        return liftFunc(value)
    } finally {
        freeFunc(rustFuture)
    }
}

// Jobs of host callbacks that the library may still cancel, by handle.
internal val uniffiForeignFutureHandleMap = UniffiHandleMap<Job>()

internal object uniffiForeignFutureDroppedCallbackImpl : UniffiForeignFutureDroppedCallback {
    override fun callback(handle: Long) {
        val job = uniffiForeignFutureHandleMap.remove(handle)
        if (!job.isCompleted) {
            job.cancel()
        }
    }
}

suspend fun createLormetro(config: LormetroConfig): Lormetro {
    return uniffiRustCallAsync(
        UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_func_create_lormetro(FfiConverterTypeLormetroConfig.INSTANCE.lower(config)),
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, status -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_u64(future, status) },
        { future -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_u64(future) },
        { handle -> FfiConverterTypeLormetro.INSTANCE.lift(handle) },
        LormetroException.ErrorHandler,
    )
}

suspend fun createLormetroWithHttpClient(config: LormetroConfig, httpClient: SdkHttpClient): Lormetro {
    return uniffiRustCallAsync(
        UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_func_create_lormetro_with_http_client(
            FfiConverterTypeLormetroConfig.INSTANCE.lower(config),
            FfiConverterTypeSdkHttpClient.INSTANCE.lower(httpClient),
        ),
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, status -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_u64(future, status) },
        { future -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_u64(future) },
        { handle -> FfiConverterTypeLormetro.INSTANCE.lift(handle) },
        LormetroException.ErrorHandler,
    )
}
