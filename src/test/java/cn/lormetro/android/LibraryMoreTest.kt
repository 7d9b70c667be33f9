package cn.lormetro.android

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cn.lormetro.android.service.PlaybackService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J12-J14 and J24 from the program's start: genres, folders, radio and the play history,
// from the home shortcuts, over stubs/core and the music-server replacement (downloads: DownloadTest).
@RunWith(RobolectricTestRunner::class)
class LibraryMoreTest : ServerActivityTest() {
    private fun waitFor(tag: String) = compose.waitForTag(tag)

    private fun onMainWithServer(vararg settings: ConfigBatchUpdateItem, steps: () -> Unit) =
        compose.onMainWithServer(server, *settings) { steps() }

    private fun openShortcut(key: String) {
        waitFor("home.shortcut.$key")
        compose.onNodeWithTag("home.shortcut.$key").performClick()
    }

    /** Home's Discover tab, then its daily recommendation's page. */
    private fun openDailyRecommendation() {
        waitFor("home.tab.discover")
        compose.onNodeWithTag("home.tab.discover").performClick()
        waitFor("discover.daily")
        compose.onNodeWithTag("discover.daily").performClick()
        waitFor("daily.list")
    }

    // J8: the Discover page shows the recently added albums, newest first (one opens its detail,
    // "view all" all of them, newest first too), and today's recommendation, which opens with
    // songs of the catalog that play in the order chosen (mobile data allowed: Robolectric's
    // network is a metered one).
    @Test
    fun discoverThenTheDailyRecommendation() = onMainWithServer(ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true))) {
        waitFor("home.tab.discover")
        compose.onNodeWithTag("home.tab.discover").performClick()
        waitFor("discover.page")
        compose.onNodeWithTag("discover.page").performScrollToNode(hasTestTag("discover_recently_added"))
        val newest = catalog("album").maxBy { it[6] }
        compose.onAllNodesWithTag("discover_recently_added_item")[0].assert(hasText(newest[2])).performClick()
        waitFor("albumDetail.tracks")
        compose.onNodeWithTag("browse.title").assert(hasText(newest[2]))
        compose.onNodeWithTag("browse.back").performClick()
        waitFor("discover_recently_added_view_all")
        compose.onNodeWithTag("discover_recently_added_view_all").performClick()
        waitFor("albums.grid")
        val shown = compose.onAllNodes(hasTagPrefix("albums.item.")).fetchSemanticsNodes().map { it.config[SemanticsProperties.TestTag] }
        assertEquals(catalog("album").sortedByDescending { it[6] }.map { "albums.item." + it[1] }.take(shown.size), shown)
        compose.onNodeWithTag("browse.back").performClick()
        openDailyRecommendation()
        val titles = catalog("track").associate { it[1] to it[2] }
        val ids = compose.onAllNodes(hasTagPrefix("daily.item.")).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.TestTag].removePrefix("daily.item.") }
        assertTrue(ids.isNotEmpty())
        for (id in ids) {
            compose.onNodeWithTag("daily.item.$id").assert(hasText(titles.getValue(id)))
        }
        // 播放全部 queues the rows in the page's order; 随机播放 queues them shuffled and keeps
        // shuffle as the daily page's order.
        fun queued() = compose.core.queue().getQueue()
        compose.onNodeWithTag("daily.playAll").performClick()
        compose.waitIdling { queued().let { q -> !q.shuffleEnabled && q.items.take(ids.size).map { it.trackId } == ids } }
        compose.onNodeWithTag("daily.shuffle").performClick()
        compose.waitIdling { queued().let { q -> q.shuffleEnabled && q.items.map { it.trackId }.containsAll(ids) } }
        compose.waitIdling { compose.coreConfig("playback.play_mode.daily_recommendation") == ConfigValue.String("SHUFFLE") }
    }

    // J8: Discover as the home page with the server gone at the start; once the server is back on
    // its address, home's retry shows Discover loaded, not the failure it had before.
    @Test
    fun homesRetryLoadsDiscoverAsTheHomePageOnceTheServerIsBack() = compose.onMainWithServer(server,
        ConfigBatchUpdateItem("ui.discover_as_home_page", ConfigValue.Bool(true)), before = { server.stop() }) {
        waitFor("home.retry")
        server.backOnItsPort {
            compose.onNodeWithTag("home.retry").performClick()
            waitFor("discover.page")
        }
    }

    // J25 then J8: with albums chosen as the daily recommendation's kind on the personalization
    // page, today's recommendation is the catalog's albums; one opens its detail.
    @Test
    fun albumsChosenForTheDailyRecommendationShowOnDiscover() = onMainWithServer {
        compose.chooseDailyKind("专辑")
        openDailyRecommendation()
        // Albums only: no songs (they would come first).
        assertTrue(compose.onAllNodes(hasTagPrefix("daily.item.")).fetchSemanticsNodes().isEmpty())
        val albums = catalog("album")
        for (album in albums) {
            compose.onNodeWithTag("daily.list").performScrollToNode(hasTestTag("daily.album." + album[1]))
            compose.onNodeWithTag("daily.album." + album[1]).assert(hasText(album[2]))
        }
        compose.onNodeWithTag("daily.album." + albums[0][1]).performClick()
        waitFor("albumDetail.tracks")
    }

    @Test
    fun genresThenAGenresAlbumsAndArtists() = onMainWithServer {
        openShortcut("genres")
        waitFor("genres.list")
        // Ambient is the genre of songs only: its albums are those holding them.
        compose.onNodeWithTag("genres.item.Ambient").performClick()
        waitFor("genreAlbums.grid")
        compose.onNodeWithTag("browse.title").assert(hasText("Ambient"))
        val albums = catalog("album").filter { album -> catalog("track").any { it[3] == album[1] && it[7] == "Ambient" } }
        for (album in albums) {
            compose.onNodeWithTag("genreAlbums.item." + album[1]).assert(hasText(album[2], substring = true))
        }
        assertTrue(compose.onAllNodes(hasTagPrefix("genreAlbums.item.")).fetchSemanticsNodes().size == albums.size)

        // Back to the genres: the genre's artists are the artists of its albums.
        compose.onNodeWithTag("browse.back").performClick()
        waitFor("genres.artists.Ambient")
        compose.onNodeWithTag("genres.artists.Ambient").performClick()
        waitFor("genreArtists.list")
        val artistIds = albums.map { it[3] }.toSet()
        for (artist in catalog("artist").filter { it[1] in artistIds }) {
            compose.onNodeWithTag("genreArtists.item." + artist[1]).assert(hasText(artist[2]))
        }
        assertTrue(compose.onAllNodes(hasTagPrefix("genreArtists.item.")).fetchSemanticsNodes().size == artistIds.size)
    }

    @Test
    fun foldersThenASubfolder() = onMainWithServer {
        openShortcut("folders")
        waitFor("folders.list")
        val artist = catalog("artist")[1]
        compose.onNodeWithTag("folders.list").assert(hasAnyDescendant(hasText(artist[2])))
        compose.onNode(hasTagPrefix("folders.item.").and(hasText(artist[2]))).performClick()
        val albums = catalog("album").filter { it[3] == artist[1] }
        compose.waitIdling {
            compose.onAllNodes(hasTagPrefix("folders.item.").and(hasText(albums[0][2]))).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithTag("browse.title").assert(hasText(artist[2]))
        for (album in albums) {
            compose.onNode(hasTagPrefix("folders.item.").and(hasText(album[2]))).assertExists()
        }
    }

    // The stations, and a tapped one plays its stream.
    @Test
    fun radioStationsThenOnePlays() = onMainWithServer(ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true))) {
        openShortcut("radio")
        waitFor("radio.list")
        for (station in catalog("radio")) {
            compose.onNodeWithTag("radio.item." + station[1]).assert(hasText(station[2]))
        }
        val stationId = catalog("radio").first()[1]
        val player = compose.player
        val played = CopyOnWriteArrayList<HostPlaybackRuntimeState>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { player.runtimeStateReader.collect { it?.let(played::add) } }
        compose.onNodeWithTag("radio.item.$stationId").performClick()
        compose.waitIdling {
            compose.onAllNodesWithTag("radio.playing", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.waitIdling {
            played.any { it.trackId == stationId && it.positionMs > 0 && it.status != HostPlaybackRuntimeStatus.ERROR }
        }
        watch.cancel()
        // The station plays in the playback service (its notification and media session).
        assertEquals(PlaybackService::class.java.name, shadowOf(compose.app).nextStartedService?.component?.className)
        // J22: a station has no lyrics.
        waitFor("player.barArtwork")
        compose.onNodeWithTag("player.barArtwork").performClick()
        waitFor("player.lyricsTab")
        compose.onNodeWithTag("player.lyricsTab").performClick()
        waitFor("player.lyricsEmpty")
        // J19: once the station's stream has ended, ▶ plays it again from its start.
        val state = player.runtimeStateReader
        compose.waitIdling(40_000) { state.value?.status in listOf(HostPlaybackRuntimeStatus.COMPLETED, HostPlaybackRuntimeStatus.STOPPED) }
        // The list no longer marks the ended station as playing (⌄ through its click action: the
        // cover lies over it on the host's small screen).
        compose.onNodeWithTag("player.collapseButton").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("radio.item.$stationId")
        compose.waitIdling { compose.onAllNodesWithTag("radio.playing", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("player.barArtwork").performClick()
        waitFor("player.playPauseButton")
        compose.onNodeWithTag("player.playPauseButton").performClick()
        compose.waitIdling {
            state.value?.let { it.trackId == stationId && it.status == HostPlaybackRuntimeStatus.PROGRESS && it.positionMs < 5_000 } == true
        }
        // The list opened again while the station plays marks it.
        compose.onNodeWithTag("player.collapseButton").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("browse.back")
        compose.onNodeWithTag("browse.back").performClick()
        openShortcut("radio")
        compose.waitIdling { compose.onAllNodesWithTag("radio.playing", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    // Before any play the history says there is none; two songs played to their end (the queue
    // moves on by itself) are then listed, most recent first.
    @Test
    fun historyListsTwoPlayedSongsThenDiscoverPlaysARecentOne() = onMainWithServer(ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true))) {
        openShortcut("playback_history")
        waitFor("playbackHistory.empty")
        compose.onNodeWithText("还没有播放记录").assertExists()
        compose.onNodeWithTag("browse.back").performClick()
        openShortcut("songs")
        val first = catalog("track").first()
        waitFor("tracks.list")
        compose.onNodeWithTag("tracks.list").performScrollToNode(hasTestTag("tracks.item." + first[1]))
        compose.onNodeWithTag("tracks.item." + first[1]).performClick()
        val player = compose.player
        val seen = CopyOnWriteArrayList<String>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch {
            player.runtimeStateReader.collect { state -> state?.trackId?.let { if (seen.lastOrNull() != it) seen.add(it) } }
        }
        compose.waitIdling(120_000) {
            seen.distinct().size >= 3
        }
        compose.onNodeWithTag("browse.back").performClick()
        openShortcut("playback_history")
        waitFor("playbackHistory.list")
        val titles = compose.onAllNodes(hasTagPrefix("playbackHistory.item.")).fetchSemanticsNodes()
            .map { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().first().text }
        watch.cancel()
        // The rows shown, oldest last, are songs played one after the other (playback goes on
        // while the test navigates, so older plays can lie below the visible rows).
        val played = seen.map { id -> catalog("track").first { it[1] == id }[2] }
        assertTrue("history $titles follows $played", titles.size >= 2 && Collections.indexOfSubList(played, titles.reversed()) >= 0)
        // The stats count the plays (at least the rows shown) and the songs: at least these two.
        val stats = compose.onNodeWithTag("playbackHistory.stats").fetchSemanticsNode()
            .config[SemanticsProperties.Text].joinToString { it.text }
        val (plays, songs) = Regex("\\d+").findAll(stats).map { it.value.toInt() }.toList()
        assertTrue("stats $stats count ${titles.size} plays", plays >= titles.size && songs >= 2)

        // J8: Discover lists the songs played last; a tapped one plays.
        compose.onNodeWithTag("browse.back").performClick()
        waitFor("home.tab.discover")
        compose.onNodeWithTag("home.tab.discover").performClick()
        waitFor("discover.page")
        compose.onNodeWithTag("discover.page").performScrollToNode(hasTagPrefix("discover.recent."))
        val recent = compose.onAllNodes(hasTagPrefix("discover.recent.")).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.TestTag].removePrefix("discover.recent.") }
        val pick = recent.last { it != player.runtimeStateReader.value?.trackId }
        compose.onNodeWithTag("discover.page").performScrollToNode(hasTestTag("discover.recent.$pick"))
        compose.onNodeWithTag("discover.recent.$pick").performClick()
        compose.waitIdling { player.runtimeStateReader.value?.trackId == pick }
    }
}
