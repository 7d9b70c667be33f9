package cn.lormetro.android

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.FavoriteItemType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J20 and J15 from the program's start: the track action sheet puts songs into the play queue
// (play next, add to queue), and takes a song out of a playlist.
@RunWith(RobolectricTestRunner::class)
class QueueEditTest : ServerActivityTest() {
    private fun waitFor(tag: String) = compose.waitForTag(tag, unmerged = true)

    private fun gone(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()

    /** The queue sheet's row [i] (its title; the current one marked "▶ "), or "" while it is not shown. */
    private fun row(i: Int): String =
        compose.onAllNodesWithTag("queue.item.$i").fetchSemanticsNodes().firstOrNull()
            ?.config?.getOrElse(SemanticsProperties.Text) { emptyList() }?.joinToString("") { it.text } ?: ""

    private val playlist = catalog("playlist").first()
    private val title = catalog("track").associate { it[1] to it[2] }

    /** Opens the playlist's page from home. */
    private fun openPlaylist() {
        waitFor("home.library")
        compose.scrollListTo("home.library", hasTestTag("home.playlist." + playlist[1]))
        compose.onNodeWithTag("home.playlist." + playlist[1]).performClick()
        waitFor("playlistDetail.list")
    }

    /** Taps [action] in the action sheet of song [trackId] in the list tagged [list] (rows tagged [prefix]<id>). */
    private fun sheetAction(list: String, prefix: String, trackId: String, action: String) {
        waitFor(list)
        compose.onNodeWithTag(list).performScrollToNode(hasTestTag(prefix + trackId))
        compose.onNode(hasContentDescription("更多") and hasAnyAncestor(hasTestTag(prefix + trackId)),
            useUnmergedTree = true).performClick()
        waitFor(action)
        compose.onNodeWithTag(action, useUnmergedTree = true).performClick()
        compose.waitIdling { gone("trackAction.sheet") }
    }

    // J20: a song played from the playlist; "play next" puts a copy of it right after it, which
    // plays next (the queue sheet marks the copy), "add to queue" another song at the end.
    @Test
    fun playNextAndAddToQueueFromTheSheet() = compose.onMainWithServer(server,
        ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true))) { scenario ->
        // The playlist's last song plays: the queue stays on it however fast the audio runs.
        val songs = playlist[6].split(',')
        val playing = songs.last()
        openPlaylist()
        compose.onNodeWithTag("playlistDetail.list").performScrollToNode(hasTestTag("playlistDetail.track.$playing"))
        compose.onNodeWithTag("playlistDetail.track.$playing").performClick()
        val player = compose.player
        compose.waitIdling { player.runtimeStateReader.value?.trackId == playing }

        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("home.library")
        compose.scrollListTo("home.library", hasTestTag("home.shortcut.songs"))
        compose.onNodeWithTag("home.shortcut.songs").performClick()
        val last = catalog("track").map { it[1] }.last { it !in songs }
        val item = player.runtimeStateReader.value!!.queueItemId
        sheetAction("tracks.list", "tracks.item.", last, "trackAction.addToQueueButton")
        sheetAction("tracks.list", "tracks.item.", playing, "trackAction.playNextButton")
        // Moved near its end, the song playing gives way to the "play next" copy.
        compose.onNodeWithTag("player.barArtwork").performClick()
        waitFor("player.seekBar")
        compose.onNodeWithTag("player.seekBar").performSemanticsAction(SemanticsActions.SetProgress) { it(0.9f) }
        compose.waitIdling { player.runtimeStateReader.value.let { it?.trackId == playing && it.queueItemId != item } }

        compose.onNodeWithTag("player.queueButton").performClick()
        waitFor("queue.item.0")
        // The order: the playlist, the "play next" copy right after the song it copies, then the
        // song added to the queue's end before it; the copy is the row playing.
        val expected = (songs + playing + last).map { title[it] }
        compose.waitIdling { (0..5).map { row(it).removePrefix("▶ ") } == expected && row(songs.size).startsWith("▶ ") }
    }

    // J15: a song removed from the playlist through its action sheet is gone from the playlist's
    // page; with every song in the playlist, the last one removed, the page stays scrolled down.
    @Test
    fun removeFromPlaylistFromTheSheet() = compose.onMainWithServer(server, before = { core ->
        core.playlists().addSongsToPlaylist(playlist[1], catalog("track").map { it[1] } - playlist[6].split(',').toSet())
    }) { _ ->
        val songs = playlist[6].split(',') + (catalog("track").map { it[1] } - playlist[6].split(',').toSet())
        openPlaylist()
        sheetAction("playlistDetail.list", "playlistDetail.track.", songs.last(), "trackAction.removeFromPlaylistButton")
        compose.waitIdling { gone("playlistDetail.track." + songs.last()) && !gone("playlistDetail.track." + songs[songs.size - 2]) }
        assertTrue(gone("playlistDetail.track." + songs[0]))
    }

    // J7: a playlist created from home's create dialog is listed among the server's playlists.
    @Test
    fun createdPlaylistIsListed() = compose.onMainWithServer(server) { scenario ->
        waitFor("home.createPlaylist")
        compose.onNodeWithTag("home.createPlaylist").performClick()
        waitFor("home.createPlaylist.name")
        compose.onNodeWithTag("home.createPlaylist.name").performTextInput("Night Drive")
        // A rotation keeps the dialog and the typed name.
        scenario.recreate()
        waitFor("home.createPlaylist.name")
        compose.onNodeWithTag("home.createPlaylist.confirm").performClick()
        waitFor("home.library")
        compose.scrollListTo("home.library", hasText("Night Drive"))
    }

    // J16: the last of the starred songs, unstarred from the favourites' sheet, is gone from
    // favourites, and the list stays where it was scrolled to (the newest star stays out of view),
    // also after a switch to another tab and back.
    @Test
    fun unstarFromFavorites() = compose.onMainWithServer(server, before = { core ->
        for (track in catalog("track")) core.userActions().star(track[1], FavoriteItemType.TRACK)
    }) {
        val tracks = catalog("track").map { it[1] }
        waitFor("home.library")
        compose.scrollListTo("home.library", hasTestTag("home.shortcut.favorites"))
        compose.onNodeWithTag("home.shortcut.favorites").performClick()
        waitFor("favorites.track." + tracks.last())
        sheetAction("favorites.list", "favorites.track.", tracks.first(), "trackAction.favoriteButton")
        // The reload the unstar starts has come when the songs tab counts one song less.
        compose.waitIdling {
            compose.onAllNodes(hasTestTag("favorites.tabTracks") and hasText("歌曲 (${tracks.size - 1})")).fetchSemanticsNodes().isNotEmpty() &&
                gone("favorites.track." + tracks.first())
        }
        compose.waitForIdle()
        assertTrue(gone("favorites.track." + tracks.last()))
        // Each tab keeps its own scroll: the songs are still scrolled after a look at the albums.
        compose.onNodeWithTag("favorites.tabAlbums").performClick()
        compose.onNodeWithTag("favorites.tabTracks").performClick()
        compose.waitForIdle()
        assertTrue(gone("favorites.track." + tracks.last()))
    }
}
