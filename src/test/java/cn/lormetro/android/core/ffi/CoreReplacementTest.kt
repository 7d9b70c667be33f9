// Tests the project's replacement (stand-in) for the native core library `uniffi_lormetro`
// (stubs/core), not the real core, through the bindings; JNA finds it via -Djna.library.path.
package cn.lormetro.android.core.ffi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class CoreReplacementTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun configIsSavedAndAnnouncedAndStreamsEnd() = runBlocking {
        val config = LormetroConfig(tmp.newFolder("data").path, tmp.newFolder("cache").path, RuntimeEnvironment.DEVELOPMENT)
        val proxy = ConfigValue.String("http://127.0.0.1:8080")

        val first = createLormetro(config)
        val events = first.events().streamAll()!!
        val settings = first.config()
        settings.batchUpdate(ConfigBatchUpdateRequest(listOf(ConfigBatchUpdateItem("network.proxy_url", proxy))))
        // The bindings' suspend methods are Java, so Kotlin sees their results as Any?.
        val read = settings.getMany(listOf("network.proxy_url", "network.proxy_enabled"))
        assertEquals(mapOf("network.proxy_url" to proxy), read)

        // The change was announced on the stream.
        val change = withTimeout(5_000) { events.next() } as LormetroEvent.AppConfig
        assertEquals("network.proxy_url", change.event.key)
        assertNull(change.event.oldValue)
        assertEquals(AppConfigValue.String("http://127.0.0.1:8080"), change.event.newValue)

        // A pending next ends with null when the stream is cancelled.
        val pending = async(Dispatchers.IO) { events.next() }
        delay(200)
        assertFalse(pending.isCompleted)
        events.cancel()
        assertNull(withTimeout(5_000) { pending.await() })

        first.shutdown()
        assertTrue(first.isShutdown())
        first.close()

        // A new core on the same data directory reads the saved value back.
        val second = createLormetro(config)
        assertEquals(read, second.config().getMany(listOf("network.proxy_url")))
        second.close()
    }
}
