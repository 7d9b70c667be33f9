package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** Which actions the track action sheet offers: a track row's menu, or the now-playing screen's menu. */
enum class TrackActionMenuType { TRACK_LIST, PLAYER }

/**
 * One action of the track action sheet: [icon] and [label] (composable lambdas), the click, whether the action
 * is in progress ([active], e.g. a running download) and its test tag. Bit 7 of [defaults] clear marks a
 * destructive action (remove from playlist), shown in the error colour.
 */
class y4(
    @JvmField val icon: Function2<Composer, Int, Any?>?,
    @JvmField val label: Function2<Composer, Int, Any?>?,
    @JvmField val supporting: Function2<Composer, Int, Any?>?,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val trailing: Any?,
    @JvmField val enabledState: Any?,
    @JvmField val active: Boolean,
    @JvmField val tag: String,
    defaults: Int,
) {
    @JvmField val destructive: Boolean = defaults and 128 == 0
}

/** The track action sheet (a) and one of its action rows (b). */
object po2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable @JvmStatic
    fun a(onDismiss: () -> Unit, actions: List<y4>, modifier: Modifier? = null, header: Function2<Composer, Int, Any?>? = null) {
        val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = state, modifier = modifier ?: Modifier) {
            Column(Modifier.navigationBarsPadding().padding(bottom = 8.dp)) {
                header?.invoke(currentComposer, 0)
                for (item in actions) b(item, item.onClick, Modifier)
            }
        }
    }

    @Composable @JvmStatic
    fun b(item: y4, onClick: () -> Unit, modifier: Modifier) {
        val color = if (item.destructive) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
        Row(
            modifier.fillMaxWidth().testTag(item.tag).semantics { selected = item.active }.clickable(onClick = onClick)
                .padding(horizontal = 24.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            item.icon?.invoke(currentComposer, 0)
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1f)) {
                androidx.compose.runtime.CompositionLocalProvider(
                    androidx.compose.material3.LocalContentColor provides color,
                ) { item.label?.invoke(currentComposer, 0) }
                item.supporting?.invoke(currentComposer, 0)
            }
            if (item.active) Text("…", color = MaterialTheme.colorScheme.primary)
        }
    }
}

/** Glyphs and labels of the sheet's actions (the first commit reads them as PaletteIconAndSheetGlyphs's cached lambdas). */
object TrackActionParts {
    private fun glyph(key: Int, symbol: String): ComposableLambda =
        composableLambdaInstance(key, false, @Composable { Text(symbol, style = MaterialTheme.typography.titleMedium) })

    private fun label(key: Int, text: String): ComposableLambda =
        composableLambdaInstance(key, false, @Composable { Text(text, style = MaterialTheme.typography.bodyLarge) })

    @JvmField val searchLyricsIcon = glyph(0x5e0001, "词")
    @JvmField val searchLyricsLabel = label(0x5e0002, "搜索歌词")
    @JvmField val playNextIcon = glyph(0x5e0003, "⏭")
    @JvmField val playNextLabel = label(0x5e0004, "下一首播放")
    @JvmField val addToQueueIcon = glyph(0x5e0005, "≡")
    @JvmField val addToQueueLabel = label(0x5e0006, "添加到播放队列")
    @JvmField val downloadIcon = glyph(0x5e0007, "⤓")
    @JvmField val downloadLabel = label(0x5e0008, "下载")
    @JvmField val addToPlaylistIcon = glyph(0x5e0009, "+")
    @JvmField val addToPlaylistLabel = label(0x5e000a, "添加到歌单")
    @JvmField val removeFromPlaylistIcon = glyph(0x5e000b, "−")
    @JvmField val removeFromPlaylistLabel = label(0x5e000c, "从歌单移除")
    @JvmField val albumIcon = glyph(0x5e000d, "◎")
    @JvmField val albumLabel = label(0x5e000e, "查看专辑")
    @JvmField val trackDetailIcon = glyph(0x5e000f, "ⓘ")
    @JvmField val trackDetailLabel = label(0x5e0010, "歌曲信息")
    @JvmField val artistIcon = glyph(0x5e0011, "♪")
    @JvmField val artistLabel = label(0x5e0012, "查看艺术家")

    /** The favourite action's glyph and label (kind 13 = icon, 14 = label), by whether the track is starred. */
    @JvmStatic fun favoriteBlock(kind: Int, on: Boolean): Any {
        if (kind == 13) {
            val icon: @Composable () -> Unit = { Text(if (on) "♥" else "♡", style = MaterialTheme.typography.titleMedium) }
            return icon
        }
        val label: @Composable () -> Unit = { Text(if (on) "取消收藏" else "收藏", style = MaterialTheme.typography.bodyLarge) }
        return label
    }

    /** The artists a track row links to (TrackArtists.F): its artist list, else its single artist id. */
    @JvmStatic fun artistsOf(track: MediaTrack): List<Any> =
        track.artists.ifEmpty { if (track.artistId.isNotEmpty()) listOf(track.artistId) else emptyList() }

    /** The "view artist" action (ViewArtistAction.l). */
    @JvmStatic fun viewArtistAction(track: MediaTrack, onViewArtist: Function1<MediaTrack, Unit>): y4 =
        y4(artistIcon, artistLabel, null, { onViewArtist.invoke(track) }, null, null, false, "trackAction.viewArtistButton", 244)
}

/** Small Compose pieces the action sheet's header and list-item surface call from Java. */
object SheetUi {
    @Composable @JvmStatic fun surfaceColor(): Long = MaterialTheme.colorScheme.surface.value.toLong()

    @Composable @JvmStatic fun onSurfaceColor(): Long = MaterialTheme.colorScheme.onSurface.value.toLong()

    /** The default (empty) trailing slot of a list-item surface. */
    @JvmField val emptyTrailing: ComposableLambda = composableLambdaInstance(0x5e0020, false, @Composable {})

    /** The list-item surface's body: headline and trailing in a row, the content below. */
    @Composable @JvmStatic
    fun surfaceBody(content: Function2<Composer, Int, Any?>?, trailing: Function2<Composer, Int, Any?>?,
                    headline: Function3<Any?, Composer, Int, Any?>?) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Row(Modifier.weight(1f)) { headline?.invoke(this, currentComposer, 0) }
                trailing?.invoke(currentComposer, 0)
            }
            content?.invoke(currentComposer, 0)
        }
    }

    /** A track's cover art (or [placeholder] while there is none). */
    @Composable @JvmStatic
    fun artwork(url: String?, modifier: Modifier, placeholder: Function2<Composer, Int, Any?>?) {
        if (url.isNullOrEmpty()) {
            androidx.compose.foundation.layout.Box(modifier) { placeholder?.invoke(currentComposer, 0) }
        } else {
            val context = androidx.compose.ui.platform.LocalContext.current
            coil.compose.AsyncImage(model = url, contentDescription = null, imageLoader = coil.Coil.imageLoader(context), modifier = modifier,
                contentScale = androidx.compose.ui.layout.ContentScale.Crop)
        }
    }

    /** The artwork placeholder: a tinted box in [shape]. */
    @Composable @JvmStatic
    fun placeholder(shape: androidx.compose.ui.graphics.Shape) {
        androidx.compose.foundation.layout.Box(
            Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant, shape))
    }

    @Composable @JvmStatic fun headline(id: Int) {
        Text(androidx.compose.ui.res.stringResource(id), style = MaterialTheme.typography.bodyLarge)
    }

    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
