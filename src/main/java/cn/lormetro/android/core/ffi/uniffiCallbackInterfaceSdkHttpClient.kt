/*
 * Lets native code call a Kotlin SdkHttpClient through a table of three callbacks that register
 * hands to the native library. Native code refers to Kotlin objects only by Long handles kept in
 * FfiConverterTypeSdkHttpClient's handle map: free removes a handle and clone returns a second
 * handle for the same object. execute looks up the object and runs its suspending execute on a
 * GlobalScope coroutine. It then reports either the lowered response or an error status through
 * the native completion callback, and hands back a handle to the launched job.
 */
package cn.lormetro.android.core.ffi

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Callback vtable for the SdkHttpClient interface.
internal object uniffiCallbackInterfaceSdkHttpClient {
    internal var vtable = UniffiVTableCallbackInterfaceSdkHttpClient.UniffiByValue(
        uniffiFree,
        uniffiClone,
        execute,
    )

    /**
     * Native code can reach these callbacks only after this call has passed it the table.
     */
    internal fun register(lib: UniffiLib) {
        lib.uniffi_lormetro_ffi_fn_init_callback_vtable_sdkhttpclient(vtable)
    }

    object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSdkHttpClient.INSTANCE.handleMap.remove(handle)
        }
    }

    object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSdkHttpClient.INSTANCE.handleMap.clone(handle)
        }
    }

    object execute : UniffiCallbackInterfaceSdkHttpClientMethod0 {
        override fun callback(
            uniffiHandle: Long,
            `request`: RustBuffer.ByValue,
            `uniffiFutureCallback`: UniffiForeignFutureCompleteRustBuffer,
            `uniffiCallbackData`: Long,
            `uniffiOutReturn`: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            val uniffiObj = FfiConverterTypeSdkHttpClient.INSTANCE.handleMap.get(uniffiHandle)
            // The request is lifted inside the coroutine, so a failure while lifting is caught
            // below like any other exception.
            val makeCall = suspend { ->
                    uniffiObj.execute(
                        FfiConverterTypeSdkHttpRequest.INSTANCE.lift(`request`),
                        )
                }
            // write() copies the struct's fields into native memory before it is passed to the
            // callback.
            val handleSuccess = { `returnValue`: SdkHttpResponse ->
                val returnBytes = FfiConverterTypeSdkHttpResponse.INSTANCE.lower(returnValue)
                val returnBuffer = UniffiForeignFutureResultRustBuffer.UniffiByValue(
                    returnBytes,
                    UniffiRustCallStatus.ByValue()
                )
                returnBuffer.write()
                uniffiFutureCallback.callback(
                    uniffiCallbackData,
                    returnBuffer,
                )
            }
            // On error the result buffer is empty and the error payload travels in callStatus
            // instead.
            val handleError = { `callStatus`: UniffiRustCallStatus.ByValue ->
                uniffiFutureCallback.callback(
                    uniffiCallbackData,
                    UniffiForeignFutureResultRustBuffer.UniffiByValue(
                        RustBuffer.ByValue(),
                        callStatus,
                    ),
                )
            }
            val job = GlobalScope.launch {
                // Any exception other than LormetroException reaches native code only as its
                // toString() text.
                val returnValue = try {
                    makeCall()
                } catch (e: Exception) {
                    // 1 = expected error, 2 = unexpected error
                    when (e) {
                        is LormetroException -> handleError(UniffiRustCallStatus.create(
                            1.toByte(),
                            FfiConverterTypeLormetroError.INSTANCE.lower(e)
                        ))
                        else -> handleError(UniffiRustCallStatus.create(
                            2.toByte(),
                            FfiConverterString.INSTANCE.lower(e.toString()),
                        ))
                    }
                    // Returning here skips handleSuccess, so each call completes the native future
                    // exactly once.
                    return@launch
                }
                handleSuccess(returnValue as SdkHttpResponse)
            }
            // The job is stored under a new handle, and native code refers to this call by that
            // handle.
            val uniffiForeignFuture = uniffiForeignFutureHandleMap.insert(job)
            // The out-parameter gets the job's handle paired with the dropped-callback
            // implementation.
            uniffiOutReturn.`uniffiSetValue$app`(UniffiForeignFutureDroppedCallbackStruct(uniffiForeignFuture, uniffiForeignFutureDroppedCallbackImpl))
        }
    }


}
