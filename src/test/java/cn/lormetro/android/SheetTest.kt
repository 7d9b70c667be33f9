package cn.lormetro.android

import android.content.ComponentCallbacks2
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import cn.lormetro.android.ui.MainActivity
import coil.Coil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.createPlaylist

// The track action sheet (J16) from the program's start, over stubs/core and the music-server replacement.
@RunWith(RobolectricTestRunner::class)
class SheetTest : ServerActivityTest() {
    private fun waitFor(tag: String) = compose.waitForTag(tag, unmerged = true)

    private fun onMainWithServer(steps: (ActivityScenario<MainActivity>) -> Unit) = compose.onMainWithServer(server, steps = steps)

    private fun openSheet(trackId: String) {
        waitFor("home.shortcut.songs")
        compose.onNodeWithTag("home.shortcut.songs").performClick()
        waitFor("tracks.list")
        compose.onNodeWithTag("tracks.list").performScrollToNode(hasTestTag("tracks.item.$trackId"))
        tapMore(trackId)
    }

    private fun tapMore(trackId: String) = compose.onNode(hasTestTag("trackAction.moreButton") and
        hasAnyAncestor(hasTestTag("tracks.item.$trackId")), useUnmergedTree = true).performClick()

    // J15: a song added to a playlist from its action sheet shows in that playlist; the picker
    // scrolls to the last of many playlists.
    @Test
    fun addToPlaylistFromTheSheetShowsInThePlaylist() = compose.onMainWithServer(server, before = { core ->
        repeat(9) { core.createPlaylist("Mix $it", emptyList()) }
    }) { scenario ->
        val track = catalog("track").first { it[1] !in catalog("playlist").first()[6].split(',') }
        openSheet(track[1])
        waitFor("trackAction.addToPlaylistButton")
        compose.onNodeWithTag("trackAction.addToPlaylistButton", useUnmergedTree = true).performClick()
        val rows = { compose.onAllNodes(hasAnyAncestor(hasTestTag("trackAction.playlistPicker")),
            useUnmergedTree = true).fetchSemanticsNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) } }
        compose.waitIdling { rows().size == 10 }
        val playlist = rows().last().removePrefix("trackAction.playlist.")
        compose.onNodeWithTag("trackAction.playlist.$playlist", useUnmergedTree = true).performScrollTo().performClick()
        compose.waitIdling {
            compose.onAllNodesWithTag("trackAction.playlistPicker", useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
        }

        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("home.library")
        compose.scrollListTo("home.library", hasTestTag("home.playlist.$playlist"))
        compose.onNodeWithTag("home.playlist.$playlist").performClick()
        waitFor("playlistDetail.list")
        compose.onNodeWithTag("playlistDetail.list").performScrollToNode(hasTestTag("playlistDetail.track." + track[1]))
        compose.onNodeWithTag("playlistDetail.track." + track[1]).assert(hasText(track[2]))
        // Added again from the playlist's own page, the song shows there twice.
        compose.onNode(hasTestTag("trackAction.moreButton") and hasAnyAncestor(hasTestTag("playlistDetail.track." + track[1])),
            useUnmergedTree = true).performClick()
        waitFor("trackAction.addToPlaylistButton")
        compose.onNodeWithTag("trackAction.addToPlaylistButton", useUnmergedTree = true).performClick()
        waitFor("trackAction.playlist.$playlist")
        compose.onNodeWithTag("trackAction.playlist.$playlist", useUnmergedTree = true).performScrollTo().performClick()
        compose.waitIdling { compose.onAllNodesWithTag("playlistDetail.track." + track[1]).fetchSemanticsNodes().size == 2 }
    }

    // J15: 创建并添加 under the picker's playlists makes a playlist of the typed name holding the
    // song; with the server gone, the picker says why beside the playlists it listed.
    @Test
    fun createAndAddFromThePickerMakesAPlaylistWithTheSong() = onMainWithServer { scenario ->
        val track = catalog("track").first()
        openSheet(track[1])
        waitFor("trackAction.addToPlaylistButton")
        compose.onNodeWithTag("trackAction.addToPlaylistButton", useUnmergedTree = true).performClick()
        waitFor("trackAction.newPlaylistName")
        compose.onNodeWithTag("trackAction.newPlaylistName").performTextInput(" Night Drive ")
        server.stop()
        compose.onNodeWithTag("trackAction.createAndAdd").performClick()
        compose.waitIdling { (pickerTexts() - catalog("playlist").map { it[2] }.toSet()).any { it.isNotBlank() } }

        // Back on home, the new playlist is listed, holding the song.
        server.backOnItsPort {
            compose.onNodeWithTag("trackAction.createAndAdd").performClick()
            compose.waitIdling { compose.onAllNodesWithTag("trackAction.newPlaylistName").fetchSemanticsNodes().isEmpty() }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("home.library")
            compose.scrollListTo("home.library", hasText("Night Drive"))
            compose.onNodeWithText("Night Drive").performClick()
            waitFor("playlistDetail.track." + track[1])
            assertEquals(1, compose.onAllNodes(hasTagPrefix("playlistDetail.track.")).fetchSemanticsNodes().size)
        }
    }

    /** The texts the open playlist picker shows: its playlists and its error line. */
    private fun pickerTexts() = compose.onAllNodes(hasAnyAncestor(hasTestTag("trackAction.playlistPicker")), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    // J28: the sheet's cover loads through the app's artwork loader into its disk cache, which the
    // app clears when its screens are hidden.
    @Test
    fun theSheetsCoverIsCachedUntilTheScreensAreHidden() = onMainWithServer { _ ->
        Coil.reset() // the shared loader of an earlier test's app
        openSheet(catalog("track").first()[1])
        val covers = { File(compose.app.cacheDir, "image_cache/artwork").listFiles().orEmpty().count { it.name.endsWith(".1") } }
        compose.waitIdling { covers() > 0 }
        // A cover still being revalidated stays until its edit ends: trim until none is left.
        compose.waitIdling {
            compose.app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
            covers() == 0
        }
    }

    // J15: with the server gone, the playlist picker says why it has no playlists.
    @Test
    fun addToPlaylistWithTheServerGoneShowsWhy() = onMainWithServer { _ ->
        openSheet(catalog("track").first()[1])
        waitFor("trackAction.addToPlaylistButton")
        server.stop()
        compose.onNodeWithTag("trackAction.addToPlaylistButton", useUnmergedTree = true).performClick()
        waitFor("trackAction.playlistPicker")
        val texts = pickerTexts()
        // The core's error carries no message: the picker shows its detail, not the class's name.
        assertTrue(texts.toString(), texts.any { it.isNotBlank() && "LormetroException" !in it })
    }

    // J16: a song starred from its action sheet in the songs list shows in favourites. Its sheet,
    // opened again in the same list, and its row show what its heart did last, and the heart acts on that.
    @Test
    fun starFromTheSheetShowsInFavourites() = onMainWithServer { scenario ->
        val track = catalog("track").first()
        openSheet(track[1])
        for ((i, label) in listOf("收藏", "取消收藏", "收藏").withIndex()) {
            if (i > 0) tapMore(track[1])
            compose.waitIdling { compose.onAllNodes(hasText(label) and hasAnyAncestor(hasTestTag("trackAction.favoriteButton")),
                useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("trackAction.favoriteButton", useUnmergedTree = true).performClick()
            compose.waitIdling { compose.onAllNodesWithTag("trackAction.favoriteButton", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
            // The row's favourite mark follows the heart.
            val mark = if (label == "收藏") "已收藏" else "未收藏"
            compose.waitIdling { compose.onAllNodes(hasContentDescription(mark) and hasAnyAncestor(hasTestTag("tracks.item." + track[1])),
                useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        }

        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("home.shortcut.favorites")
        compose.onNodeWithTag("home.shortcut.favorites").performClick()
        waitFor("favorites.track." + track[1])
        compose.onNodeWithTag("favorites.track." + track[1]).assert(hasText(track[2]))
    }
}
