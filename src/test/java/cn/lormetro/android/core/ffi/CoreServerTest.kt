// Test of the project's replacement (stand-in) for the native core (stubs/core), not the real core,
// against the project's stand-in music server (stubs/server/MusicServer.java).
package cn.lormetro.android.core.ffi

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.nio.file.Files
import java.util.concurrent.TimeUnit

// Drives the replacement core through the bindings against a real HTTP server speaking the
// Subsonic API: sign in, browse albums, search, and the refusal of a wrong password.
class CoreServerTest {
    private lateinit var server: Process
    private var port = 0
    private lateinit var dataDir: File

    private fun repoRoot(): File {
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null && !File(dir, "stubs/server/MusicServer.java").isFile) dir = dir.parentFile
        return dir ?: error("stubs/server not found above the working directory")
    }

    @Before
    fun startServer() {
        val root = repoRoot()
        val java = File(System.getProperty("java.home"), "bin/java").path
        server = ProcessBuilder(
            java, File(root, "stubs/server/MusicServer.java").path, "--port", "0",
            "--catalog", File(root, "stubs/server/catalog.tsv").path, "--user", "admin", "--password", "secret",
        ).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        val out = BufferedReader(InputStreamReader(server.inputStream))
        val line = out.readLine() ?: error("the music server printed nothing")
        assertTrue("unexpected first line `$line`", line.startsWith("LISTENING "))
        port = line.removePrefix("LISTENING ").trim().toInt()
        dataDir = Files.createTempDirectory("core-server-test").toFile()
    }

    @After
    fun stopServer() {
        server.destroy()
        if (!server.waitFor(5, TimeUnit.SECONDS)) server.destroyForcibly()
        dataDir.deleteRecursively()
    }

    private suspend fun core() = createLormetro(LormetroConfig(dataDir.path, File(dataDir, "cache").path, RuntimeEnvironment.DEVELOPMENT))

    private fun login(password: String) = ServerPasswordLoginRequest(
        ServerType.NAVIDROME, "Test server", null, false, "http://127.0.0.1:$port", "admin", password,
    )

    @Test
    fun signsInBrowsesAndSearches(): Unit = runBlocking {
        val core = core()
        val result = core.servers().loginWithPassword(login("secret"))
        val info = result.server ?: error("no server in the login result")
        assertEquals(listOf(info.id), core.servers().list().map { it.id })
        val library = result.libraries.single()
        assertEquals("Music", library.title)
        assertEquals(library.id, core.activeContext().libraryId)
        val endpoint = (core.servers().endpoints(info.id).list() as List<*>).single() as EndpointInfo
        assertEquals(1L, endpoint.id)
        assertEquals("http://127.0.0.1:$port", endpoint.url)

        val albums = core.library(library.id).getAlbums(
            GetAlbumsRequest(null, null, PageCursor(0, 3), SortField.NAME, SortOrder.ASCENDING, null),
        ) as AlbumsResponse
        val names = albums.items.map { it.name }
        assertEquals(3, names.size)
        assertEquals(names.sortedBy { it.lowercase() }, names)
        assertTrue("a next page is announced", albums.nextCursor != null)
        val rest = core.library(library.id).getAlbums(
            GetAlbumsRequest(null, null, albums.nextCursor!!, SortField.NAME, SortOrder.ASCENDING, null),
        ) as AlbumsResponse
        assertEquals(2, rest.items.size)
        assertEquals(null, rest.nextCursor)
        assertTrue(rest.items.none { it.name in names })

        val tracks = core.library(library.id).getTracks(
            GetTracksRequest(albums.items.first().id, null, null, PageCursor(0, 50), null, null, null),
        ) as TracksResponse
        val track = tracks.items.first()
        val hits = (core.library(library.id).search(track.name, SearchType.TRACK) as List<*>).map { it as SearchHit }
        assertTrue("search finds `${track.name}`", hits.any { it.id == track.id && it.itemType == SearchItemType.TRACK })
        val again = core.library(library.id).getTrack(track.id) as TrackInfo
        assertEquals(track.name, again.name)
        assertTrue(again.thumbnailUrl!!.startsWith("http://127.0.0.1:$port/rest/getCoverArt?"))
        core.shutdown()

        // The server and its library are kept under the data directory.
        val reopened = core()
        assertEquals(info.id, reopened.activeContext().serverId)
        reopened.shutdown()
    }

    @Test
    fun wrongPasswordIsRefused(): Unit = runBlocking {
        val core = core()
        try {
            core.servers().loginWithPassword(login("wrong"))
            fail("a wrong password was accepted")
        } catch (e: LormetroException.Authentication) {
            assertEquals(AuthErrorCode.INVALID_CREDENTIALS, e.code)
        }
        assertEquals(emptyList<ServerInfo>(), core.servers().list())
        core.shutdown()
    }
}
