package cn.lormetro.android

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigValue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J11 track detail and J12 genre detail from the program's start, over stubs/core and the music-server replacement.
@RunWith(RobolectricTestRunner::class)
class DetailTest : ServerActivityTest() {
    private fun waitFor(tag: String) = compose.waitForTag(tag, unmerged = true)

    // J11: a song's "歌曲信息" action opens its detail, with the catalog's title, album and duration.
    @Test
    fun trackDetailFromTheSongsSheet() = compose.onMainWithServer(server) {
        val track = catalog("track").first()
        val album = catalog("album").first { it[1] == track[3] }
        waitFor("home.shortcut.songs")
        compose.onNodeWithTag("home.shortcut.songs").performClick()
        waitFor("tracks.list")
        compose.onNodeWithTag("tracks.list").performScrollToNode(hasTestTag("tracks.item." + track[1]))
        compose.onNode(hasTestTag("trackAction.moreButton") and hasAnyAncestor(hasTestTag("tracks.item." + track[1])),
            useUnmergedTree = true).performClick()
        waitFor("trackAction.viewTrackDetailButton")
        compose.onNodeWithTag("trackAction.viewTrackDetailButton", useUnmergedTree = true).performClick()
        waitFor("trackDetail.title")
        compose.onNodeWithTag("trackDetail.title", useUnmergedTree = true).assert(hasText(track[2]))
        compose.onNodeWithTag("trackDetail.album", useUnmergedTree = true).assert(hasText(album[2]))
        val secs = track[6].toInt()
        compose.onNodeWithTag("trackDetail.duration", useUnmergedTree = true).assert(hasText("%d:%02d".format(secs / 60, secs % 60)))
    }

    // J12: a genre's detail button in the genres list opens its detail: its name, its albums and its
    // songs, which it plays.
    @Test
    fun genreDetailFromTheGenresList() = compose.onMainWithServer(server, ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true))) { scenario ->
        val genre = "Electronic"
        waitFor("home.shortcut.genres")
        compose.onNodeWithTag("home.shortcut.genres").performClick()
        waitFor("genres.detail.$genre")
        compose.onNodeWithTag("genres.detail.$genre").performClick()
        // The genre's songs load first, then its albums and its artists, which show above them
        // and may push the songs out of view before the first check.
        val firstAlbum = catalog("album").first { it[5] == genre }
        waitFor("genreDetail.album." + firstAlbum[1])
        compose.onNodeWithTag("genreDetail.title", useUnmergedTree = true).assert(hasText(genre))
        compose.scrollListTo("genreDetail.list", hasTestTag("genreDetail.artist." + firstAlbum[3]))
        for (album in catalog("album").filter { it[5] == genre }) {
            compose.onNodeWithTag("genreDetail.list").performScrollToNode(hasTestTag("genreDetail.album." + album[1]))
            compose.onNodeWithTag("genreDetail.album." + album[1]).assert(hasText(album[2], substring = true))
        }
        val genreTracks = catalog("track").filter { it[7] == genre }
        for (track in genreTracks) {
            compose.onNodeWithTag("genreDetail.list").performScrollToNode(hasTestTag("genreDetail.track." + track[1]))
            compose.onNodeWithTag("genreDetail.track." + track[1]).assert(hasText(track[2], substring = true))
        }
        // Its play button plays the genre's songs in the list's order (by name), then shuffled once
        // the order beside it is switched.
        compose.onNodeWithTag("genreDetail.list").performScrollToNode(hasTestTag("genreDetail.playButton"))
        compose.onNodeWithTag("genreDetail.playButton", useUnmergedTree = true).performClick()
        val byName = genreTracks.sortedBy { it[2].lowercase() }.map { it[1] }
        compose.waitIdling { compose.core.queue().getQueue().items.map { it.trackId } == byName }
        compose.onNodeWithTag("genreDetail.orderButton", useUnmergedTree = true).performClick()
        // A rotation keeps the order switched.
        scenario.recreate()
        compose.waitForTag("genreDetail.list")
        compose.onNodeWithTag("genreDetail.list").performScrollToNode(hasTestTag("genreDetail.playButton"))
        compose.onNodeWithTag("genreDetail.playButton", useUnmergedTree = true).performClick()
        val songs = byName.sorted()
        compose.waitIdling { compose.core.queue().getQueue().let { q -> q.shuffleEnabled && q.items.map { it.trackId }.sorted() == songs } }
    }
}
