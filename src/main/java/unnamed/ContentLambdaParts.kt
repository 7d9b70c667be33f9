package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.R
import cn.lormetro.android.core.ffi.QueueBuildSourceKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The values and small composables ComposableContentLambda's kinds read (login body, play
// a playlist or album, queue sheet, proxy form, restore by order, and the smaller kinds).

/** The modifiers, arrangements and Material pieces the kinds build their layouts from. */
object ContentParts {
    /** fillMaxSize, then the scaffold's content padding. */
    @JvmStatic fun fillPadded(padding: PaddingValues): Modifier = Modifier.fillMaxSize().padding(padding)

    @JvmStatic fun padAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun padSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** Arrangement.spacedBy([space] dp). */
    @JvmStatic fun spaced(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Places a child of a column horizontally by [alignment] (ColumnScope.align). */
    @JvmStatic fun aligned(alignment: Alignment.Horizontal): Modifier = Modifier.fillMaxWidth().wrapContentWidth(alignment)

    @JvmStatic fun gridColumns(count: Int): GridCells = GridCells.Fixed(count)

    /** A path builder that starts with moveTo([x], [y]) (Material's materialPath start). */
    @JvmStatic fun pathAt(x: Float, y: Float): PathNodeBuilder = PathNodeBuilder(1).also { it.p(x, y) }

    /** [color] with its alpha replaced (Color.copy(alpha)), as an ARGB colour value. */
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Modifier.verticalScroll(rememberScrollState()). */
    @Composable @JvmStatic fun verticalScroll(modifier: Modifier): Modifier = modifier.verticalScroll(rememberScrollState())

    @Composable @JvmStatic fun progress(modifier: Modifier?) {
        CircularProgressIndicator(modifier ?: Modifier)
    }

    @Composable @JvmStatic fun errorText(message: String) {
        Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
    }

    /** Material Button; [content] is a compiled RowScope content lambda. */
    @Composable @JvmStatic fun button(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Any? = null,
        colors: Any? = null,
        elevation: Any? = null,
        border: Any? = null,
        contentPadding: Any? = null,
        content: Function3<RowScope, Composer, Int, Any?>,
    ) {
        Button(onClick, modifier, enabled) { content.invoke(this, currentComposer, 0) }
    }

    /** Material Surface drawing [content] (a compiled composable lambda) over [color]. */
    @Composable @JvmStatic fun surface(
        modifier: Modifier = Modifier,
        shape: Any? = null,
        color: Long = 0L,
        contentColor: Long = 0L,
        tonalElevation: Float = 0f,
        shadowElevation: Float = 0f,
        border: Any? = null,
        content: Function2<Composer, Int, Any?>,
    ) {
        Surface(modifier, color = Color(color.toULong())) { content.invoke(currentComposer, 0) }
    }

    /** IconButton with a compiled icon lambda. */
    @Composable @JvmStatic fun iconButton(
        onClick: () -> Unit,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        colors: Any? = null,
        interactionSource: Any? = null,
        content: Function2<Composer, Int, Any?>,
    ) {
        IconButton(onClick, modifier ?: Modifier, enabled) { content.invoke(currentComposer, 0) }
    }

    /** LazyVerticalGrid over [content] (the LazyGridScope builder). */
    @Composable @JvmStatic fun grid(
        modifier: Modifier = Modifier,
        state: Any? = null,
        columns: GridCells,
        spacing: Arrangement.HorizontalOrVertical,
        contentPadding: Any? = null,
        flingBehavior: Any? = null,
        reverse: Boolean = false,
        verticalArrangement: Any? = null,
        content: Function1<LazyGridScope, Unit>,
    ) {
        LazyVerticalGrid(columns, modifier, horizontalArrangement = spacing, verticalArrangement = spacing) { content(this) }
    }

    /**
     * Plays a library source (an album or a playlist) from [track] on (or from its start), in
     * [order], through the play queue (the core builds the queue from the source).
     */
    @JvmStatic fun playSource(
        viewModel: PlaybackQueueViewModel,
        sourceId: String,
        kind: QueueBuildSourceKind,
        order: PlaybackOrder,
        title: String?,
        track: MediaTrack?,
        sortBy: Any?,
        sortOrder: Any?,
        filter: Any?,
        mask: Int,
    ) {
        viewModel.playLibrarySource(kind, sourceId, track?.id, order)
    }
}

/** Text fields: [b] the plain outlined field, [g] the full form, [n] the loading overlay's content. */
object ContentTextFields {
    @Composable @JvmStatic fun b(
        label: String,
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier? = null,
        placeholder: String? = null,
        supportingText: String? = null,
    ) {
        OutlinedTextField(value, onValueChange, (modifier ?: Modifier).fillMaxWidth(), label = { Text(label) },
            placeholder = placeholder?.let { { Text(it) } }, singleLine = true)
    }

    /**
     * OutlinedTextField. [defaults] is the compiled call's mask over OutlinedTextField's 23
     * parameters (modifier 2, readOnly 4, label 6, placeholder 7, isError 13, keyboardOptions 15,
     * singleLine 17, ...); the field is composed by a lambda of the caller's [composer].
     */
    @JvmStatic fun g(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, readOnly: Boolean, textStyle: Any?,
        label: Function2<Composer, Int, Any?>?, placeholder: Function2<Composer, Int, Any?>?, leadingIcon: Any?,
        trailingIcon: Any?, prefix: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: e72?,
        keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        composableLambdaInstance(-1304120570, true, @Composable {
            OutlinedTextField(
                value, onValueChange, if (given(2)) modifier ?: Modifier else Modifier, readOnly = given(4) && readOnly,
                label = label?.takeIf { given(6) }?.let { l -> { l.invoke(currentComposer, 0) } },
                placeholder = placeholder?.takeIf { given(7) }?.let { p -> { p.invoke(currentComposer, 0) } },
                isError = given(13) && isError,
                keyboardOptions = keyboardOptions?.takeIf { given(15) }?.options ?: KeyboardOptions.Default,
                singleLine = given(17) && singleLine,
            )
        }).invoke(composer, 0)
    }

    /** A centred spinner: the content of the login body's loading overlay. */
    @JvmField val n: ComposableLambda = composableLambdaInstance(-1304120571, false, @Composable {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    })

    /** The proxy address field's label and placeholder. */
    @JvmField val proxyLabel: ComposableLambda = composableLambdaInstance(-1304120572, false, @Composable {
        Text(stringResource(R.string.network_proxy_address_label))
    })
    @JvmField val proxyPlaceholder: ComposableLambda = composableLambdaInstance(-1304120573, false, @Composable {
        Text("127.0.0.1:7890")
    })
}

/** KeyboardOptions from the keyboard type value (5 = Uri, 7 = Password, ...) and the IME action. */
class e72(keyboardType: Int, imeAction: Int, mask: Int) {
    @JvmField val options: KeyboardOptions = KeyboardOptions(
        keyboardType = when (keyboardType) {
            2 -> KeyboardType.Ascii; 3 -> KeyboardType.Number; 4 -> KeyboardType.Phone; 5 -> KeyboardType.Uri
            6 -> KeyboardType.Email; 7 -> KeyboardType.Password; else -> KeyboardType.Text
        },
        imeAction = if (mask and 8 != 0) KeyboardOptions.Default.imeAction else when (imeAction) {
            0 -> ImeAction.None; 1 -> ImeAction.Default; 2 -> ImeAction.Go; 3 -> ImeAction.Search; 4 -> ImeAction.Send
            5 -> ImeAction.Previous; 6 -> ImeAction.Next; 7 -> ImeAction.Done; else -> KeyboardOptions.Default.imeAction
        },
    )
}

/** arcToRelative */
class RelativeArcNode(
    private val rx: Float, private val ry: Float, private val theta: Float,
    private val largeArc: Boolean, private val sweep: Boolean, private val dx: Float, private val dy: Float,
) : NodeHolder() {
    override fun node() = PathNode.RelativeArcTo(rx, ry, theta, largeArc, sweep, dx, dy)
}

/** moveToRelative */
class RelativeMoveNode(private val dx: Float, private val dy: Float) : NodeHolder() {
    override fun node() = PathNode.RelativeMoveTo(dx, dy)
}

/** horizontalLineToRelative */
class RelativeHorizontalNode(private val dx: Float) : NodeHolder() {
    override fun node() = PathNode.RelativeHorizontalTo(dx)
}

/** verticalLineToRelative */
class RelativeVerticalNode(private val dy: Float) : NodeHolder() {
    override fun node() = PathNode.RelativeVerticalTo(dy)
}

/** The cached two-tone palette icon of the settings' lyrics group. */
object PaletteIconAndSheetGlyphs {
    @JvmField var b0: ImageVector? = null

    // The track action sheet's glyphs and labels (ComposeUiHelpers.showTrackActionSheet).
    @JvmField val o = TrackActionParts.searchLyricsIcon
    @JvmField val p = TrackActionParts.searchLyricsLabel
    @JvmField val q = TrackActionParts.playNextIcon
    @JvmField val r = TrackActionParts.playNextLabel
    @JvmField val s = TrackActionParts.addToQueueIcon
    @JvmField val t = TrackActionParts.addToQueueLabel
    @JvmField val u = TrackActionParts.downloadIcon
    @JvmField val v = TrackActionParts.downloadLabel
    @JvmField val w = TrackActionParts.addToPlaylistIcon
    @JvmField val x = TrackActionParts.addToPlaylistLabel
    @JvmField val y = TrackActionParts.removeFromPlaylistIcon
    @JvmField val z = TrackActionParts.removeFromPlaylistLabel
    @JvmField val A = TrackActionParts.albumIcon
    @JvmField val B = TrackActionParts.albumLabel
    @JvmField val H = TrackActionParts.trackDetailIcon
    @JvmField val I = TrackActionParts.trackDetailLabel
}

/** The cached two-tone lyrics icon, and the "back to top" button of a scrolled list. */
object an5 {
    @JvmField var J: ImageVector? = null

    @Composable @JvmStatic fun e(onClick: () -> Unit, modifier: Modifier?, shape: Any?, containerColor: Long, contentColor: Long, elevation: Any?) {
        SmallFloatingActionButton(onClick, modifier ?: Modifier) { Text("↑") }
    }
}

/** A choice row of a menu: [text] and a leading [icon]. */
object mf {
    @Composable @JvmStatic fun b(
        text: Function2<Composer, Int, Any?>,
        onClick: () -> Unit,
        modifier: Modifier? = null,
        icon: Function2<Composer, Int, Any?>? = null,
        enabled: Boolean = true,
        colors: Any? = null,
        contentPadding: Any? = null,
    ) {
        DropdownMenuItem(text = { text.invoke(currentComposer, 0) }, onClick = onClick, modifier = modifier ?: Modifier,
            leadingIcon = icon?.let { i -> { i.invoke(currentComposer, 0) } }, enabled = enabled)
    }
}

/** A row of actions: [first] and [second] as text buttons; [onSelect] gets the chosen index. */
object p94 {
    @Composable @JvmStatic fun a(first: () -> Unit, second: () -> Unit, dismiss: () -> Unit, onSelect: (Int) -> Unit, modifier: Modifier?, extra: Any?) {
        Row(modifier ?: Modifier) {
            TextButton({ first(); onSelect(0) }) { Text(stringResource(R.string.common_confirm)) }
            TextButton({ second(); onSelect(1); dismiss() }) { Text(stringResource(R.string.common_cancel)) }
        }
    }
}

/** The proxy switch's icon (Material's Outlined.Public globe, built once). */
object PublicGlobeIcon {
    private var icon: ImageVector? = null
    @JvmStatic fun f(): ImageVector = icon ?: VectorIconBuilder("Outlined.Public", 24f, 24f, 24f, 24f, 0L, 0, false, 96).let { builder ->
        val path = ContentParts.pathAt(12f, 2f)
        path.i(6.48f, 2f, 2f, 6.48f, 2f, 12f); path.r(4.48f, 10f, 10f, 10f); path.r(10f, -4.48f, 10f, -10f)
        path.q(17.52f, 2f, 12f, 2f); path.h()
        VectorIconBuilder.a(builder, path.a, DefaultFillType.a, SolidFill(mc0.b), 1f, 1f)
        builder.b().also { icon = it }
    }
}

/** The settings' "custom API" entry icon (Material's Outlined.Api shape, built once). */
object cw {
    private var icon: ImageVector? = null
    @JvmStatic fun s(): ImageVector = icon ?: VectorIconBuilder("Outlined.Api", 24f, 24f, 24f, 24f, 0L, 0, false, 96).let { builder ->
        val path = ContentParts.pathAt(14f, 12f)
        path.o(-2f, 2f); path.o(-2f, -2f); path.o(2f, -2f); path.h()
        path.p(12f, 6f); path.o(2.12f, 2.12f); path.o(2.5f, -2.5f); path.n(12f, 1f); path.n(1f, 12f); path.o(4.62f, 4.62f)
        path.o(2.5f, -2.5f); path.n(6f, 12f); path.h()
        VectorIconBuilder.a(builder, path.a, DefaultFillType.a, SolidFill(mc0.b), 1f, 1f)
        builder.b().also { icon = it }
    }
}

/** The proxy form's values as the page shows them (kind 14): the switch and the typed address. */
class ProxyForm(@JvmField val enabled: Boolean, @JvmField val address: String)

/** The membership summary kind 0 shows: the status line and its details. */
class MembershipStatusState(@JvmField val status: String, @JvmField val details: String?)

/** A tapped track of a list that plays its source (kinds 5 and 6): the track, or null for the start. */
class TrackSelection(@JvmField val track: MediaTrack?)

/** What kind 5 reads of the playlist page: its title. */
class PlaylistDetailState(@JvmField val title: String?)

/** The login fields of a server form (kind 9). */
class ServerConfigCredentials(@JvmField val firstField: String, @JvmField val secondField: String)

/** The artist page's albums section: loading, or loaded. */
sealed class AlbumsState
object LoadingAlbums : AlbumsState()
class LoadedAlbums(@JvmField val albums: List<Any?>) : AlbumsState()

/** The artist page's star toggle (kind 7). */
class ArtistStarState(private val toggle: () -> Unit) {
    fun toggleArtistStar() = toggle()
}

/** A settings entry row's handler (kind 4): what a tap on an entry opens. */
class ActionHandler(private val open: () -> Unit) {
    fun onEntryClick() = open()
}

/** How kind 4 shows an entry. */
class ActionConfig(@JvmField val displayOption: Int)

/** An entry row: the entry text; a tap opens it, the action button hands it to [onAction]. */
object EntryRows {
    @Composable @JvmStatic fun entryRow(entry: String, onClick: () -> Unit, onAction: (Any?) -> Unit, displayOption: Int, modifier: Modifier?, extra: Any?) {
        Row(modifier ?: Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick) { Text(entry) }
            if (displayOption != 0) TextButton({ onAction(entry) }) { Text("+") }
        }
    }
}

/** A list of items (kind 10); a tapped row's index goes to [onClick]. */
object ItemListView {
    @Composable @JvmStatic fun itemList(items: List<*>, onClick: (Int) -> Unit, modifier: Modifier?) {
        Column(modifier ?: Modifier) {
            items.forEachIndexed { index, item -> TextButton({ onClick(index) }) { Text(item.toString()) } }
        }
    }
}

/** The credential fields' labels (kind 9). */
object CredentialFieldTexts {
    @JvmField val firstLabel: ComposableLambda = composableLambdaInstance(-1304120581, false, @Composable { Text(stringResource(R.string.server_login_username)) })
    @JvmField val firstPlaceholder: ComposableLambda = composableLambdaInstance(-1304120582, false, @Composable { Text("admin") })
    @JvmField val secondLabel: ComposableLambda = composableLambdaInstance(-1304120583, false, @Composable { Text(stringResource(R.string.server_login_password)) })
    @JvmField val secondPlaceholder: ComposableLambda = composableLambdaInstance(-1304120584, false, @Composable { Text("") })
}

/** The two choices of kind 12: their texts and icons. */
object ChoiceButtonTexts {
    @JvmField val firstContent: ComposableLambda = composableLambdaInstance(-1304120591, false, @Composable { Text(stringResource(R.string.common_confirm)) })
    @JvmField val secondContent: ComposableLambda = composableLambdaInstance(-1304120592, false, @Composable { Text(stringResource(R.string.common_cancel)) })
    @JvmField val firstLabel: ComposableLambda? = null
    @JvmField val secondLabel: ComposableLambda? = null
}

/** The membership pages' pieces (kinds 0 and 1). */
object MembershipScreen {
    @Composable @JvmStatic fun membershipSummary(status: String, details: String?, onAction: (Any?) -> Unit) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(status, style = MaterialTheme.typography.titleMedium)
            if (details != null) Text(details, style = MaterialTheme.typography.bodyMedium)
        }
    }

    @Composable @JvmStatic fun restoreOrderEntry(onOpen: (Any?) -> Unit) {
        TextButton({ onOpen("membership_restore_order") }, Modifier.testTag("membership_restore_menu")) {
            Text(stringResource(R.string.membership_restore_order_title))
        }
    }

    /** The submit button's RowScope content (RestoreSubmitContent calls [RestoreSubmitText]). */
    @JvmField val submitButtonContent: ComposableLambda = composableLambdaInstance(-1304120601, false, RestoreSubmitContent())
}

/** Sets a MutableState to the value it gets (kind 13: a text field's onValueChange). */
class StateSetterLambda(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) { state.value = value }
}

/** A callback with nothing captured: kind 11 is a dialog's dismiss, which the dialog ignores. */
class StaticCallbackLambda(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** Plays the tapped queue entry (kind 4). */
class QueueSelectLambda(private val viewModel: PlaybackQueueViewModel, private val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) = viewModel.playIndex(index)
}

/** The queue sheet's loop switch (kind 2): turns loop playback of the queue on or off. */
class QueueActionLambda(private val viewModel: PlaybackQueueViewModel, private val state: PlaybackUiState, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.setAutoPlay(!state.loopPlaybackEnabled)
}

/** Opens the tapped entry (kind 17). */
class EntryClickLambda(private val handler: ActionHandler, private val kind: Int) : () -> Unit {
    override fun invoke() = handler.onEntryClick()
}

/** Plays a queue entry by its track id (kind 0). */
class EntryActionLambda(private val viewModel: PlaybackQueueViewModel, private val entry: String, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val index = viewModel.uiState.value.queueItems.indexOfFirst { (it as? MediaTrack)?.id == entry }
        if (index >= 0) viewModel.playIndex(index)
    }
}

/** The artist's albums in the grid (kind 6); a tapped album's id goes to [onClick]. */
class AlbumGridLambda(private val albums: State<List<Any?>>, private val kind: Int, private val onClick: (Any?) -> Unit) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val list = albums.value
        scope.items(list.size) { index -> TextButton({ onClick(list[index]) }) { Text(list[index].toString()) } }
    }
}

/** The star icon of the artist page (ArtistStarIconLambda kind 2): filled while starred, spoken as what a tap does. */
@Composable
fun ArtistStarIcon(starred: Boolean) {
    Text(if (starred) "★" else "☆", Modifier.semantics { contentDescription = if (starred) "取消收藏" else "收藏" })
}

/** Hands the tapped row's item of [source] to [onClick] (kind 6). */
class ListItemLambda(private val source: List<Any?>, private val onClick: (Any?) -> Unit, private val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) = onClick(source[index])
}

/** A choice of kind 12: runs it, then closes the menu ([open] false). */
class ChoiceClickLambda(private val onChoice: () -> Unit, private val open: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() { onChoice(); open.value = false }
}

/** Scrolls [list] to [index] in [scope] (kind 19: the "back to top" button). */
class IndexedLaunchLambda(private val index: Int, private val scope: CoroutineScope, private val list: LazyListState, private val kind: Int) : () -> Unit {
    override fun invoke() { scope.launch { list.animateScrollToItem(index) } }
}

/** The restore-by-order submit button's text. */
@Composable
fun RestoreSubmitText() {
    Text(stringResource(R.string.membership_restore_order_submit))
}
