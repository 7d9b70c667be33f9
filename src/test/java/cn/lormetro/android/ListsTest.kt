package cn.lormetro.android

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.filter
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigBatchUpdateRequest
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.FavoriteItemType
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J15-J17 from the program's start, over stubs/core and the music-server replacement (server
// start and login as in BrowseTest).
@RunWith(RobolectricTestRunner::class)
class ListsTest : ServerActivityTest() {
    private fun waitFor(tag: String) = compose.waitForTag(tag)

    private fun onMainWithServer(before: suspend (cn.lormetro.android.core.ffi.Lormetro) -> Unit = {}, steps: () -> Unit) =
        compose.onMainWithServer(server, before = before) { steps() }

    // J15: a playlist listed on home opens with its songs in the playlist's order, and its play
    // button plays it (mobile data allowed: Robolectric's network is a metered one).
    @Test
    fun aPlaylistFromHomeShowsItsSongsAndPlays() = onMainWithServer({ core ->
        core.config().batchUpdate(ConfigBatchUpdateRequest(listOf(ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true)))))
    }) {
        val playlist = catalog("playlist").first()
        waitFor("home.library")
        // The playlists load after the shortcuts, below them in the home list.
        compose.scrollListTo("home.library", hasTestTag("home.playlist." + playlist[1]))
        // Home's tabs each keep their page's scroll: back from 发现, the playlist is still in view.
        compose.onNodeWithTag("home.tab.discover").performClick()
        waitFor("discover.page")
        compose.onNodeWithTag("home.tab.home").performClick()
        compose.waitForIdle()
        compose.onNodeWithTag("home.playlist." + playlist[1]).assertIsDisplayed().performClick()

        waitFor("playlistDetail.list")
        compose.onNodeWithTag("browse.title").assert(hasText(playlist[2]))
        val titles = catalog("track").associate { it[1] to it[2] }
        val trackIds = playlist[6].split(',')
        for (id in trackIds) {
            compose.onNodeWithTag("playlistDetail.list").performScrollToNode(hasTestTag("playlistDetail.track.$id"))
            compose.onNodeWithTag("playlistDetail.track.$id").assert(hasText(titles.getValue(id)))
        }
        val rows = compose.onAllNodes(hasTagPrefix("playlistDetail.track.")).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.TestTag].removePrefix("playlistDetail.track.") }
        assertEquals(trackIds, rows)

        val played = CopyOnWriteArrayList<HostPlaybackRuntimeState>()
        val player = compose.player
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { player.runtimeStateReader.collect { it?.let(played::add) } }
        compose.onNodeWithTag("playlistDetail.playButton").performClick()
        compose.waitIdling(30_000) {
            played.any { it.trackId in trackIds && it.positionMs > 0 && it.status != HostPlaybackRuntimeStatus.ERROR }
        }
        // From the playlist's start, with the playlist as the queue.
        assertEquals(trackIds[0], played.first { it.trackId != null }.trackId)
        assertEquals(trackIds, compose.core.queue().getQueue().items.map { it.trackId })
        watch.cancel()
        // 随机播放 plays the playlist shuffled and keeps shuffle as the playlist pages' order.
        compose.onNodeWithTag("playlistDetail.shuffleButton").performClick()
        compose.waitIdling { compose.core.queue().getQueue().let { q -> q.shuffleEnabled && q.items.map { it.trackId }.sorted() == trackIds.sorted() } }
        compose.waitIdling { compose.coreConfig("playback.play_mode.playlist") == ConfigValue.String("SHUFFLE") }
    }

    private fun resultCount(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes().size

    private fun waitForResults(items: Int) = compose.waitIdling {
        resultCount("search_result_item") == items
    }

    // J17: a title word finds the song and the album of that name (a search cleared before its
    // answer leaves none), the album filter keeps the album only, a query without a match shows
    // the empty message, the playlist filter finds a playlist by a word of its name, and a song
    // found plays.
    @Test
    fun searchByTitleWordThenByTypeThenNoMatchThenASongPlays() =
        compose.onMainWithServer(server, ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true))) { _ ->
        waitFor("home.search")
        compose.onNodeWithTag("home.search").performClick()
        waitFor("search_placeholder")

        val album = catalog("album").first { it[2] == "Polar Drift" }
        val track = catalog("track").first { it[2] == "Polar Drift" }
        compose.onNodeWithTag("search_input").performTextInput("drift")
        waitFor("search_results_list")
        waitForResults(2)
        val items = compose.onAllNodesWithTag("search_result_item")
        assertEquals(2, items.filter(hasText(track[2])).fetchSemanticsNodes().size)
        // The song's line names its artist and its album, with a middle dot between them.
        val artist = catalog("artist").first { it[1] == track[4] }
        assertEquals(1, items.filter(hasText(artist[2] + " · " + album[2])).fetchSemanticsNodes().size)
        val sections = compose.onAllNodesWithTag("search_section_header")
        assertEquals(2, sections.fetchSemanticsNodes().size)

        // The keyboard's search, cleared before its answer comes, leaves no results behind.
        compose.onNodeWithTag("search_input").performImeAction()
        compose.onNodeWithTag("search_input").performTextClearance()
        Thread.sleep(1_000)
        compose.waitForIdle()
        assertEquals(0, resultCount("search_result_item"))
        compose.onNodeWithTag("search_input").performTextInput("drift")
        waitForResults(2)

        compose.onNodeWithTag("search_type_album").performClick()
        waitForResults(1)
        compose.onAllNodesWithTag("search_section_header")[0].assert(hasText(compose.activity.getString(R.string.search_section_album)))
        compose.onAllNodesWithTag("search_result_item")[0].assert(hasText(album[2]))

        compose.onNodeWithTag("search_input").performTextClearance()
        compose.onNodeWithTag("search_input").performTextInput("no such title")
        waitFor("search_empty_state")
        assertEquals(0, resultCount("search_result_item"))

        // A playlist is found by its name with the space a keyboard leaves after a word.
        compose.onNodeWithTag("search_type_playlist").performClick()
        compose.onNodeWithTag("search_input").performTextClearance()
        compose.onNodeWithTag("search_input").performTextInput("trip ")
        waitForResults(1)
        compose.onAllNodesWithTag("search_result_item")[0].assert(hasText("Road Trip"))

        compose.onNodeWithTag("search_type_track").performClick()
        compose.onNodeWithTag("search_input").performTextClearance()
        compose.onNodeWithTag("search_input").performTextInput("drift")
        waitForResults(1)
        compose.onAllNodesWithTag("search_result_item")[0].performClick()
        val player = compose.player
        compose.waitIdling { player.runtimeStateReader.value?.trackId == track[1] }
    }

    // J16: songs and an album starred on the server (through the core's UserActions; the app
    // holds no control that stars an album, SheetTest stars a song) show in favourites, each in
    // its tab, and the starred songs play from there.
    @Test
    fun starredSongAndAlbumShowInFavourites() = onMainWithServer({ core ->
        core.config().batchUpdate(ConfigBatchUpdateRequest(listOf(ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true)))))
        core.userActions().star("tr-2", FavoriteItemType.TRACK)
        core.userActions().star("tr-9", FavoriteItemType.TRACK)
        core.userActions().star("al-4", FavoriteItemType.ALBUM)
    }) {
        waitFor("home.shortcut.favorites")
        compose.onNodeWithTag("home.shortcut.favorites").performClick()
        waitFor("favorites.track.tr-2")
        compose.onNodeWithTag("favorites.track.tr-2").assert(hasText("Midnight Freeway"))
        assertEquals(2, compose.onNodeWithTag("favorites.list").fetchSemanticsNode().children.size)
        // 播放全部 plays the starred songs; 随机播放 plays them shuffled and keeps shuffle as the page's order.
        compose.onNodeWithTag("favorites.playAll").performClick()
        compose.waitIdling { compose.core.queue().getQueue().items.map { it.trackId }.sorted() == listOf("tr-2", "tr-9") }
        compose.onNodeWithTag("favorites.shuffle").performClick()
        compose.waitIdling { compose.core.queue().getQueue().shuffleEnabled }
        compose.waitIdling { compose.coreConfig("playback.play_mode.starred_tracks") == ConfigValue.String("SHUFFLE") }
        // A song tapped then plays in the page's order too.
        compose.onNodeWithTag("favorites.track.tr-9").performClick()
        compose.waitIdling { compose.core.queue().getQueue().let { q -> q.shuffleEnabled && q.items.getOrNull(q.currentIndex ?: -1)?.trackId == "tr-9" } }

        compose.onNodeWithTag("favorites.tabAlbums").performClick()
        waitFor("favorites.album.al-4")
        compose.onNodeWithTag("favorites.album.al-4").assert(hasText("Signal Fires"))
        assertEquals(1, compose.onNodeWithTag("favorites.list").fetchSemanticsNode().children.size)
    }

    // J16: with the server stopped, favourites says its load failed and offers 重试, which shows
    // the tabs once the server is back (a new process: it has nothing starred).
    @Test
    fun aFailedFavouritesLoadOffersRetry() = onMainWithServer {
        // Home has loaded its playlists (a home load the stop cut short would show its own error).
        compose.scrollListTo("home.library", hasTestTag("home.playlist." + catalog("playlist").first()[1]))
        compose.onNodeWithTag("home.library").performScrollToNode(hasTestTag("home.shortcut.favorites"))
        server.stop()
        compose.onNodeWithTag("home.shortcut.favorites").performClick()
        waitFor("favorites.retryButton")
        server.backOnItsPort {
            compose.onNodeWithTag("favorites.retryButton").performClick()
            waitFor("favorites.tabAlbums")
        }
    }
}
