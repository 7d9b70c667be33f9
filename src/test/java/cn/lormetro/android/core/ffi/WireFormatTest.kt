/*
 * Round-trips values through the generated converters and compares them with the originals. encode
 * sizes a buffer from the converter's estimate, writes the value into it and flips it, and each
 * test reads that buffer back with the same converter. The shared request record is used twice:
 * once read back whole, once cut short.
 */
package cn.lormetro.android.core.ffi

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

// Every call between the app and the core crosses as these bytes; records, options, sequences,
// maps and enums are written and read by the bindings' own converters.
class WireFormatTest {
    private fun <T> encode(converter: FfiConverter<T, *>, value: T): ByteBuffer {
        val buf = ByteBuffer.allocate(converter.allocationSize_I7RO_PI(value).toInt())
        // allocationSize is an upper bound (strings reserve three bytes a char).
        converter.write(value, buf)
        // Flipping sets the limit to the bytes actually written and the position to zero, so reads
        // start at the first byte and limit() gives the true length.
        buf.flip()
        return buf
    }

    private val request = SdkHttpRequest(
        SdkHttpMethod.POST,
        "http://127.0.0.1:4533/rest/ping",
        listOf(HttpHeader("Accept", "application/json"), HttpHeader("X-Trace", "1")),
        byteArrayOf(1, 2, 3),
        2500UL,
        true,
    )

    @Test
    fun recordsMapsAndEnumsComeBackEqual() {
        val back = FfiConverterTypeSdkHttpRequest.INSTANCE.read(encode(FfiConverterTypeSdkHttpRequest.INSTANCE, request))
        assertArrayEquals(request.body, back.body)
        // The body is copied back in before comparing, because data-class equality compares
        // ByteArray references; its contents are checked just above.
        assertEquals(request, back.copy(body = request.body))

        // A null timeout and an empty header list take the option's absent branch and a
        // zero-length sequence.
        val noTimeout = request.copy(timeoutMs = null, headers = emptyList())
        val backNoTimeout = FfiConverterTypeSdkHttpRequest.INSTANCE.read(encode(FfiConverterTypeSdkHttpRequest.INSTANCE, noTimeout))
        assertEquals(noTimeout, backNoTimeout.copy(body = noTimeout.body))

        // One entry per variant; 1 shl 33 is past the Int range, so I64 must carry all eight
        // bytes.
        val config = mapOf<String, ConfigValue>(
            "network.proxy" to ConfigValue.String("http://127.0.0.1:8080"),
            "playback.crossfade" to ConfigValue.I32(3),
            "cache.limit" to ConfigValue.I64(1L shl 33),
            "replaygain.preamp" to ConfigValue.F64(-1.5),
        )
        val converter = FfiConverterMapStringTypeConfigValue.INSTANCE
        assertEquals(config, converter.read(encode(converter, config)))
    }

    @Test(expected = BufferUnderflowException::class)
    fun truncatedBufferIsRefused() {
        val whole = encode(FfiConverterTypeSdkHttpRequest.INSTANCE, request)
        // Same backing array, but the limit stops two bytes short of what was written, so the read
        // runs past the end.
        val truncated = ByteBuffer.wrap(whole.array(), 0, whole.limit() - 2)
        FfiConverterTypeSdkHttpRequest.INSTANCE.read(truncated)
    }
}
