/*
 * Runs each test against a MusicServerProcess serving a temporary TSV catalog that is built when
 * the test class is constructed. Each test opens the app with that server and goes to a list. It
 * scrolls to the last row of the first page so the next page loads, then scrolls further and
 * checks a later row's title. The server is stopped after every test.
 */
package cn.lormetro.android

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import cn.lormetro.android.ui.MainActivity
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J9/J11 paging from the program's start: the songs list (50 a page) and the album's page (20 a
// page) reach a song past their first page on a server whose catalog (written here) holds one
// album of 80 songs.
@RunWith(RobolectricTestRunner::class)
class PagingTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val catalog = File.createTempFile("paging", ".tsv").apply {
        deleteOnExit()
        // Track titles are written with the number zero-padded to three digits, so tr-75 gets the
        // "Song 075" that the first test asserts.
        writeText((listOf("folder\t1\tMusic", "artist\tar-1\tPager", "album\tal-1\tLong Album\tar-1\t2020\tRock\t2024-01-01T00:00:00Z") +
            (1..80).map { "track\ttr-$it\tSong %03d\tal-1\tar-1\t$it\t5\tRock".format(it) }).joinToString("\n"))
    }
    private val server = MusicServerProcess(catalog.path)

    /**
     * Runs after each test so the server process does not outlive it.
     */
    @After
    fun stopServer() = server.stop()

    @Test
    fun aSongPastTheFirstPageShows() = compose.onMainWithServer(server) {
        compose.waitForTag("home.shortcut.songs")
        compose.onNodeWithTag("home.shortcut.songs").performClick()
        compose.waitForTag("tracks.list")
        // The first page's last row asks for the next page.
        compose.onNodeWithTag("tracks.list").performScrollToNode(hasTestTag("tracks.item.tr-50"))
        // tr-75 lies on the second 50-song page, so it only appears once that page has loaded.
        compose.scrollListTo("tracks.list", hasTestTag("tracks.item.tr-75"))
        compose.onNodeWithTag("tracks.item.tr-75").assert(hasText("Song 075"))
    }

    @Test
    fun anAlbumsSongPastTheFirstPageShows() = compose.onMainWithServer(server) {
        compose.waitForTag("home.shortcut.albums")
        compose.onNodeWithTag("home.shortcut.albums").performClick()
        compose.waitForTag("albums.item.al-1")
        compose.onNodeWithTag("albums.item.al-1").performClick()
        compose.waitForTag("albumDetail.tracks")
        // tr-20 ends the album's first 20-song page, and tr-80 sits on its fourth page.
        compose.onNodeWithTag("albumDetail.tracks").performScrollToNode(hasTestTag("albumDetail.track.tr-20"))
        compose.scrollListTo("albumDetail.tracks", hasTestTag("albumDetail.track.tr-80"))
        compose.onNodeWithTag("albumDetail.track.tr-80").assert(hasText("Song 080"))
    }
}
