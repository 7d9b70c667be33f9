package cn.lormetro.android.core.ffi

import java.nio.ByteBuffer

// A host object handed to the native library is lowered to a handle in this map; the library
// calls back through the vtable with that handle.
abstract class FfiConverterCallbackInterface<CallbackInterface : Any> : FfiConverter<CallbackInterface, Long> {
    internal val handleMap = UniffiHandleMap<CallbackInterface>()

    internal fun drop(handle: Long) {
        handleMap.remove(handle)
    }

    override fun lift(value: Long?): CallbackInterface = handleMap.get(value!!)

    override fun read(buf: ByteBuffer): CallbackInterface = lift(buf.getLong())

    override fun lower(value: CallbackInterface): Long = handleMap.insert(value)

    override fun allocationSize_I7RO_PI(value: CallbackInterface): Long = 8L

    override fun write(value: CallbackInterface, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
