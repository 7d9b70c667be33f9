package cn.lormetro.android

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.SavedStateHandle
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.FavoriteItemType
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AlbumViewModel
import unnamed.AppComponentGraph
import unnamed.LormetroRepository
import unnamed.PlaybackGate
import unnamed.ResultState

// J9-J11 from the program's start: a server is logged in through the core (the add-server screen is
// another job's), then from home the albums, artists and songs shortcuts show what stubs/core
// computes from the music-server replacement's catalog.
@RunWith(RobolectricTestRunner::class)
class BrowseTest : ServerActivityTest() {
    private fun waitFor(tag: String) = compose.waitForTag(tag)

    private fun onMainWithServer(vararg settings: ConfigBatchUpdateItem, steps: () -> Unit) =
        compose.onMainWithServer(server, *settings) { steps() }

    @Test
    fun albumsOfTheServerFromHomeThenAnAlbumsTracks() = onMainWithServer {
        waitFor("home.shortcut.albums")
        compose.onNodeWithTag("home.shortcut.albums").performClick()

        waitFor("albums.grid")
        for (album in catalog("album")) {
            compose.onNodeWithTag("albums.item." + album[1]).assert(hasText(album[2], substring = true))
        }
        val (_, albumId, albumName) = catalog("album").first()
        compose.onNodeWithTag("albums.item.$albumId").performClick()

        waitFor("albumDetail.tracks")
        compose.onNodeWithTag("browse.title").assert(hasText(albumName))
        for (track in catalog("track").filter { it[3] == albumId }) {
            compose.onNodeWithTag("albumDetail.track." + track[1]).assertIsDisplayed().assert(hasText(track[2]))
        }
        // 返回 tapped twice before the page has gone goes back one page.
        compose.mainClock.autoAdvance = false
        repeat(2) { compose.onNodeWithTag("browse.back").performClick() }
        compose.mainClock.autoAdvance = true
        waitFor("albums.grid")
    }

    // J9: with the server gone, the albums list shows the failure and its retry button; once the
    // server is back on its address, the retry lists the albums.
    @Test
    fun aServerErrorShowsTheRetryButtonThatLoadsTheAlbumsOnceTheServerIsBack() = onMainWithServer {
        // Home has loaded its playlists (a home load the stop cut short would show its own error).
        val playlist = "home.playlist." + catalog("playlist").first()[1]
        compose.scrollListTo("home.library", hasTestTag(playlist))
        compose.onNodeWithTag("home.library").performScrollToNode(hasTestTag("home.shortcut.albums"))
        server.stop()
        compose.onNodeWithTag("home.shortcut.albums").performClick()
        waitFor("albums.retryButton")
        compose.onNodeWithTag("albums.error").assertIsDisplayed()

        server.backOnItsPort {
            compose.onNodeWithTag("albums.retryButton").performClick()
            waitFor("albums.item." + catalog("album").first()[1])
        }
    }

    // J10: the starred filter tapped while the first load still waits on the server shows the
    // starred artist alone; the first load's answer, landing after, adds nothing to it.
    @Test
    fun starredFilterTappedWhileArtistsLoad() = compose.onMainWithServer(server,
        ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true)), before = { core ->
        core.userActions().star(catalog("artist")[0][1], FavoriteItemType.ARTIST)
    }) {
        waitFor("home.shortcut.artists")
        server.paused {
            compose.onNodeWithTag("home.shortcut.artists").performClick()
            compose.waitIdling { server.requestWaiting() }
            compose.onNodeWithTag("artists.starredFilter").performClick()
        }
        waitFor("artists.list")
        Thread.sleep(1_000)
        compose.waitIdling { compose.onAllNodes(hasTagPrefix("artists.item.")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("artists.item." + catalog("artist")[0][1]).assertIsDisplayed()
        assertEquals(1, compose.onAllNodes(hasTagPrefix("artists.item.")).fetchSemanticsNodes().size)
    }

    // J10: the starred filter leaves the one starred artist, whose albums then open.
    @Test
    fun artistsOfTheServerFromHomeThenAnArtistsAlbums() = compose.onMainWithServer(server,
        ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true)), before = { core ->
        core.userActions().star(catalog("artist")[0][1], FavoriteItemType.ARTIST)
    }) {
        waitFor("home.shortcut.artists")
        compose.onNodeWithTag("home.shortcut.artists").performClick()

        waitFor("artists.list")
        for (artist in catalog("artist")) {
            compose.onNodeWithTag("artists.item." + artist[1]).assert(hasText(artist[2]))
        }
        val (_, artistId, artistName) = catalog("artist")[0]
        compose.onNodeWithTag("artists.starredFilter").performClick()
        compose.waitIdling { compose.onAllNodesWithTag("artists.list").fetchSemanticsNodes().singleOrNull()?.children?.size == 1 }
        compose.onNodeWithTag("artists.item.$artistId").assert(hasText(artistName))
        compose.onNodeWithTag("artists.item.$artistId").performClick()

        waitFor("artistDetail.albums")
        compose.onNodeWithTag("browse.title").assert(hasText(artistName))
        val albums = catalog("album").filter { it[3] == artistId }
        for (album in albums) {
            compose.onNodeWithTag("artistDetail.album." + album[1]).assert(hasText(album[2], substring = true))
        }
        assertEquals(albums.size, compose.onAllNodes(hasTagPrefix("artistDetail.album.")).fetchSemanticsNodes().size)

        // The songs credited to the artist stand under its albums, also one on another artist's
        // album; a tapped one plays with them as the queue.
        val songs = catalog("track").filter { it[4] == artistId }
        val elsewhere = songs.first { song -> albums.none { it[1] == song[3] } }[1]
        compose.scrollListTo("artistDetail.albums", hasTestTag("artistDetail.track.$elsewhere"))
        compose.onNodeWithTag("artistDetail.track.$elsewhere").performClick()
        compose.waitIdling { compose.core.queue().getQueue().items.map { it.trackId }.sorted() == songs.map { it[1] }.sorted() }
        compose.onNodeWithTag("artistDetail.albums").performScrollToNode(hasTestTag("artistDetail.album." + albums[0][1]))

        // J16: the page's star shows the artist starred; a tap on it on the artist's page opened
        // again from now playing unstars it on the server. This page, shown again, has it unstarred,
        // and the starred artists and favourites hold no artist.
        compose.onNodeWithTag("artistDetail.album." + albums[0][1]).performClick()
        val track = catalog("track").first { it[3] == albums[0][1] }[1]
        waitFor("albumDetail.track.$track")
        compose.onNodeWithTag("albumDetail.track.$track").performClick()
        waitFor("player.barArtwork")
        compose.onNodeWithTag("player.barArtwork").performClick()
        waitFor("player.nowPlayingScreen")
        compose.onAllNodesWithContentDescription("更多").onFirst().performClick()
        waitFor("trackAction.viewArtistButton")
        compose.onNodeWithTag("trackAction.viewArtistButton").performClick()
        waitFor("artistDetail.albums")
        // The star says what a tap does.
        compose.onNodeWithContentDescription("取消收藏").assert(hasText("★")).performClick()
        compose.waitIdling { compose.onAllNodesWithContentDescription("收藏").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("browse.back").performClick()
        waitFor("albumDetail.tracks")
        compose.onNodeWithTag("browse.back").performClick()
        compose.waitIdling { compose.onAllNodesWithText("☆").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("browse.back").performClick()
        waitFor("artists.empty")
        compose.onNodeWithTag("browse.back").performClick()
        waitFor("home.shortcut.favorites")
        compose.onNodeWithTag("home.shortcut.favorites").performClick()
        waitFor("favorites.list")
        compose.onNodeWithTag("favorites.tabArtists").assert(hasText("艺术家 (0)"))
    }

    @Test
    fun songsOfTheServerFromHome() = onMainWithServer {
        waitFor("home.shortcut.songs")
        compose.onNodeWithTag("home.shortcut.songs").performClick()
        waitFor("tracks.list")
        for (track in catalog("track")) {
            compose.onNodeWithTag("tracks.list").performScrollToNode(hasTestTag("tracks.item." + track[1]))
            compose.onNodeWithTag("tracks.item." + track[1]).assert(hasText(track[2]))
        }
    }

    // J18: a song tapped on an album's page plays the album from it: the queue view model has the
    // core build the queue from the album, and ExoPlayer plays it. Mobile data is allowed in the
    // settings: Robolectric's network is a metered one.
    @Test
    fun anAlbumsSongPlays() = onMainWithServer(ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true))) {
        waitFor("home.shortcut.albums")
        compose.onNodeWithTag("home.shortcut.albums").performClick()
        val albumId = catalog("album").first()[1]
        val trackId = catalog("track").first { it[3] == albumId }[1]
        waitFor("albums.item.$albumId")
        compose.onNodeWithTag("albums.item.$albumId").performClick()
        waitFor("albumDetail.track.$trackId")
        val row = { compose.onNodeWithTag("albumDetail.track.$trackId").fetchSemanticsNode().config[SemanticsProperties.Text].map { it.text } }
        val badge = row().first()
        compose.onNodeWithTag("albumDetail.track.$trackId").performClick()
        val player = compose.player
        // Every state the engine reports: the queue may have moved on before a poll would look.
        val played = java.util.concurrent.CopyOnWriteArrayList<HostPlaybackRuntimeState>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { player.runtimeStateReader.collect { it?.let(played::add) } }
        compose.waitIdling {
            played.any { it.trackId == trackId && it.positionMs > 0 && it.status != HostPlaybackRuntimeStatus.ERROR }
        }
        watch.cancel()
        // The playing song's row shows the playing indicator in place of its number.
        compose.waitIdling { badge !in row() }
    }

    // An album page opened with no album id keeps its "Invalid parameters" error: no second
    // page-0 fetch overwrites it.
    @Test
    fun anAlbumWithNoIdKeepsItsError() = onMainWithServer {
        val graph = compose.app.componentHolder.get() as AppComponentGraph
        val model = AlbumViewModel(graph.lormetroRepository.get() as LormetroRepository,
            graph.playbackGate.get() as PlaybackGate, null, null, SavedStateHandle())
        val error = ResultState.Error("Invalid parameters")
        runCatching { compose.waitIdling(3_000) { model.tracksStateFlow.value != error } }
        assertEquals(error, model.tracksStateFlow.value)
    }
}
