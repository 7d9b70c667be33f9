/*
 * These tests start the core through LormetroManager on temporary data and cache folders. The
 * manager's state holder moves to ReadyState on start and to IdleState on stop. The LyricsHolder
 * passed to the manager is set from the saved proxy keys when start runs. The first test also
 * reads config-change events from the core's stream and cancels that stream. The second writes
 * proxy settings that must leave the holder at its default.
 */
package unnamed

import cn.lormetro.android.core.ffi.AppConfigValue
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigBatchUpdateRequest
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.LormetroEvent
import cn.lormetro.android.core.ffi.RuntimeEnvironment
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

// J0: the core starts through LormetroManager (the real bindings and stubs/core, found through
// -Djna.library.path), keeps its config under the data dir and streams events.
class LormetroManagerTest {
    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so saved config never
     * carries from one test to another.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private fun item(key: String, value: ConfigValue) = ConfigBatchUpdateItem(key, value)

    @Test
    fun proxySettingSurvivesARestartOnTheSameDataDir() = runBlocking {
        val data = tmp.newFolder("data").path
        val cache = tmp.newFolder("cache").path
        val proxy = LyricsHolder()
        val manager = LormetroManager(AppLogger(), proxy)

        // The data dir is empty, so no proxy is saved yet and the holder keeps the default
        // LyricsState.
        assertTrue(manager.start(data, cache, RuntimeEnvironment.DEVELOPMENT).isSuccess)
        assertEquals(ReadyState, manager.stateHolder.value)
        assertEquals(LyricsState(), proxy.state.get())

        val core = manager.lormetroRef.get()!!
        val events = core.events().streamAll()!!
        core.config().batchUpdate(ConfigBatchUpdateRequest(listOf(
            item("network.proxy_enabled", ConfigValue.Bool(true)),
            item("network.proxy_address", ConfigValue.String("127.0.0.1:8080")),
        )))
        // Each changed key is announced on the stream.
        val changes = List(2) { (withTimeout(5_000) { events.next() } as LormetroEvent.AppConfig).event }
        // The events come in the same order as the items in the batch request.
        assertEquals(listOf("network.proxy_enabled", "network.proxy_address"), changes.map { it.key })
        assertEquals(AppConfigValue.Bool(true), changes[0].newValue)

        // A pending next ends with null once its stream is cancelled.
        val pending = async(Dispatchers.IO) { events.next() }
        // The delay gives the IO-thread call time to block inside next, so the cancel below
        // reaches a call that is already waiting.
        delay(200)
        assertFalse(pending.isCompleted)
        events.cancel()
        // The timeout makes the test fail after five seconds instead of hanging if the pending
        // next never returns.
        assertNull(withTimeout(5_000) { pending.await() })

        manager.stop()
        assertEquals(IdleState, manager.stateHolder.value)
        // After stop, the manager's reference to the core is cleared.
        assertNull(manager.lormetroRef.get())

        // A fresh manager uses the same data dir and the same holder. On start it reads the proxy
        // saved before the stop, so the holder gets the address and the enabled flag.
        val again = LormetroManager(AppLogger(), proxy)
        assertTrue(again.start(data, cache, RuntimeEnvironment.DEVELOPMENT).isSuccess)
        assertEquals(LyricsState("http://127.0.0.1:8080", true), proxy.state.get())
        again.stop()
    }

    @Test
    fun proxyStaysOffUnderAnUnknownKeyOrAnInvalidAddress() = runBlocking {
        val data = tmp.newFolder("data").path
        val cache = tmp.newFolder("cache").path
        val proxy = LyricsHolder()
        val manager = LormetroManager(AppLogger(), proxy)
        assertTrue(manager.start(data, cache, RuntimeEnvironment.DEVELOPMENT).isSuccess)
        manager.lormetroRef.get()!!.config().batchUpdate(ConfigBatchUpdateRequest(listOf(
            item("network.proxy", ConfigValue.String("127.0.0.1:8080")),
        )))
        // Start is called again on the running manager without a stop, and it still reports
        // success.
        assertTrue(manager.start(data, cache, RuntimeEnvironment.DEVELOPMENT).isSuccess)
        assertEquals(LyricsState(), proxy.state.get())

        // Enabled, but the address has no port: parsing refuses it and the proxy stays off, while
        // the core still starts.
        manager.lormetroRef.get()!!.config().batchUpdate(ConfigBatchUpdateRequest(listOf(
            item("network.proxy_enabled", ConfigValue.Bool(true)),
            item("network.proxy_address", ConfigValue.String("127.0.0.1")),
        )))
        // Here start runs once more while the config holds an address with no port.
        assertTrue(manager.start(data, cache, RuntimeEnvironment.DEVELOPMENT).isSuccess)
        assertEquals(ReadyState, manager.stateHolder.value)
        assertEquals(LyricsState(), proxy.state.get())
        manager.stop()
    }
}
