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

// J11 paging from the program's start: the songs list (50 a page) reaches a song past the first
// page of a server whose catalog (written here) holds 80 songs, listed by title.
@RunWith(RobolectricTestRunner::class)
class PagingTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val catalog = File.createTempFile("paging", ".tsv").apply {
        deleteOnExit()
        writeText((listOf("folder\t1\tMusic", "artist\tar-1\tPager", "album\tal-1\tLong Album\tar-1\t2020\tRock\t2024-01-01T00:00:00Z") +
            (1..80).map { "track\ttr-$it\tSong %03d\tal-1\tar-1\t$it\t5\tRock".format(it) }).joinToString("\n"))
    }
    private val server = MusicServerProcess(catalog.path)

    @After
    fun stopServer() = server.stop()

    @Test
    fun aSongPastTheFirstPageShows() = compose.onMainWithServer(server) {
        compose.waitForTag("home.shortcut.songs")
        compose.onNodeWithTag("home.shortcut.songs").performClick()
        compose.waitForTag("tracks.list")
        // The first page's last row asks for the next page.
        compose.onNodeWithTag("tracks.list").performScrollToNode(hasTestTag("tracks.item.tr-50"))
        compose.scrollListTo("tracks.list", hasTestTag("tracks.item.tr-75"))
        compose.onNodeWithTag("tracks.item.tr-75").assert(hasText("Song 075"))
    }
}
