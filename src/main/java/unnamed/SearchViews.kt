/*
 * Supplies the Kotlin side that the Java search screens in SearchScreensKt lean on. WithAppTheme
 * packs the surrounding MaterialTheme's colours and type styles into an AppTheme and provides it
 * through LocalAppThemes, where those screens read plain fields. Small Material composables draw
 * the lazy lists, scaffold, result row, icon and the empty, error and loading states for the Java
 * holders. Function classes carry the slot bodies, clicks and list content that the Java code
 * builds, and each restart class stores the arguments of one SearchScreensKt call and repeats that
 * call when invoked, with its saved changed flags passed through flags().
 */
@file:JvmName("SearchViews")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cn.lormetro.android.R

// Support of the first commit's compiled search screen (SearchScreensKt): the theme values it
// reads as Java fields, its small value holders, the composables its Java holders call, and the
// content, click and restart lambdas it constructs.

/**
 * The theme colours the Java screens read (packed ARGB, as Color's value): the scheme's primary,
 * onSurface and secondary, [accent] its tertiary (the accent the track rows tint with) and [muted]
 * its onSurfaceVariant (the muted text of the track number badges).
 */
class AppColors(
    @JvmField val primary: Long,
    @JvmField val onSurface: Long,
    @JvmField val secondary: Long,
    @JvmField val accent: Long,
    @JvmField val muted: Long,
)

/**
 * The five Material type styles the Java screens use, filled by AppTheme.from from the current
 * Typography in the same order as these parameters.
 */
class AppTypography(
    @JvmField val titleSmall: TextStyle,
    @JvmField val bodyLarge: TextStyle,
    @JvmField val titleMedium: TextStyle,
    @JvmField val bodySmall: TextStyle,
    @JvmField val labelSmall: TextStyle,
)

/** The app theme as the Java screens read it (LocalAppThemes.Theme, AppThemeLocals.theme). */
class AppTheme(@JvmField val colors: AppColors, @JvmField val typography: AppTypography) {
    companion object {
        /**
         * Each scheme colour is turned into its packed ULong value and stored as a Long, so Java
         * code reads a plain long; ComposeColor.withAlpha, SearchIcon and SearchEmptyState turn it
         * back with toULong.
         */
        @JvmStatic
        fun from(scheme: ColorScheme, typography: Typography) = AppTheme(
            AppColors(
                scheme.primary.value.toLong(), scheme.onSurface.value.toLong(), scheme.secondary.value.toLong(),
                scheme.tertiary.value.toLong(), scheme.onSurfaceVariant.value.toLong(),
            ),
            AppTypography(typography.titleSmall, typography.bodyLarge, typography.titleMedium, typography.bodySmall, typography.labelSmall),
        )
    }
}

/**
 * WithAppTheme provides a value for this same local, so reading it inside that content yields the
 * theme built there rather than the default.
 */
object LocalAppThemes {
    /** Without a provider: the theme of the MaterialTheme around (see AppThemeLocals). */
    @JvmField
    val Theme = AppThemeLocals.theme
}

/** Provides [LocalAppThemes] from the current MaterialTheme around [content] (a Java screen). */
@Composable
fun WithAppTheme(content: @Composable () -> Unit) {
    // Rebuilt on every composition of WithAppTheme, so a change to the surrounding MaterialTheme
    // reaches the Java screens at their next recomposition.
    val theme = AppTheme.from(MaterialTheme.colorScheme, MaterialTheme.typography)
    CompositionLocalProvider(LocalAppThemes.Theme provides theme, content = content)
}

/** A colour (packed value) the Java screens pass around boxed. */
class ComposeColor(@JvmField val value: Long) {
    companion object {
        /**
         * Unpacks the long into a Color, replaces only its alpha and repacks it; for example an
         * opaque colour with alpha 0.6f keeps its red, green and blue and comes back at 60%
         * opacity.
         */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

/** Arrangement.spacedBy(space) of a lazy row, as the Java screens construct it. */
class SpacedArrangement(@JvmField val space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/**
 * Passed to InsetsHelper.rememberInsets, which gives the same zero padding for either kind.
 */
enum class ScreenKind { ROOT_TAB, DETAIL }

/** The insets a screen pads itself with; the Scaffold that hosts it already applies the system bars. */
class InsetsState(private val padding: PaddingValues) {
    fun paddingValues(): PaddingValues = padding
}

object InsetsHelper {
    /**
     * Builds a fresh InsetsState of 0 dp on each call whatever the kind, so a screen padded by it
     * adds no space of its own.
     */
    @JvmStatic
    fun rememberInsets(kind: ScreenKind, composer: Composer): InsetsState = InsetsState(PaddingValues(0.dp))
}

object InsetsModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
}

object PlayerUtilsKt {
    /**
     * The click is enabled when enabled is true or bit 0 of defaults is set; for example enabled
     * false with defaults 1 still yields an enabled clickable modifier.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(enabled = enabled || defaults and 1 != 0, onClickLabel = label, onClick = onClick)

    /**
     * Both values count dp; for example 16f and 8f give 16 dp left and right and 8 dp top and
     * bottom.
     */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /**
     * Arguments come in start, top, end, bottom order, each turned into dp; start and end follow
     * the layout direction.
     */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(horizontal, vertical); [defaults] bit 0 leaves the horizontal padding at 0, bit 1 the vertical. */
    @JvmStatic
    fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
        )

    /** Content padding with only [start] set. */
    @JvmStatic
    fun edgeInsetsStartDefault(defaults: Int, start: Float): PaddingValues = PaddingValues(start = start.dp)
}

/** One section of the results list: the hits of [kind] under the title [titleRes]. */
data class SearchTypeEntry(@JvmField val kind: SearchType2, @JvmField val titleRes: Int, @JvmField val key: String)

// Composables the Java holders (LazyLists, ScaffoldLayout, CardKt, IconViews, TextSegmenter) call.

@Composable
fun SearchLazyColumn(modifier: Modifier, content: LazyListScope.() -> Unit) {
    /**
     * Only the modifier and the item content are passed on; the list keeps LazyColumn's own
     * default state, padding and arrangement.
     */
    LazyColumn(modifier, content = content)
}

@Composable
fun SearchLazyRow(modifier: Modifier, padding: PaddingValues, arrangement: SpacedArrangement?, content: LazyListScope.() -> Unit) {
    // Only the space of the given arrangement is used, to build a new spacedBy; a null arrangement
    // gives 0 dp gaps between items.
    LazyRow(modifier, contentPadding = padding, horizontalArrangement = Arrangement.spacedBy((arrangement?.space ?: 0f).dp), content = content)
}

@Composable
fun SearchScaffold(modifier: Modifier, topBar: ComposableLambda, content: ComposableLambda) {
    // The top bar lambda gets only the composer; the content lambda also gets the Scaffold's inner
    // padding first, which a body such as SearchContentBody applies to keep clear of the bar.
    Scaffold(modifier, topBar = { topBar.invoke(currentComposer, 0) }) { padding -> content.invoke(padding, currentComposer, 0) }
}

@Composable
fun SearchResultRow(headline: ComposableLambda, modifier: Modifier, supporting: ComposableLambda, leading: ComposableLambda, trailing: ComposableLambda) {
    // Each slot wraps its lambda so it runs with the composer of that slot's own composition,
    // called with changed flags 0.
    ListItem(
        headlineContent = { headline.invoke(currentComposer, 0) },
        modifier = modifier,
        supportingContent = { supporting.invoke(currentComposer, 0) },
        leadingContent = { leading.invoke(currentComposer, 0) },
        trailingContent = { trailing.invoke(currentComposer, 0) },
    )
}

@Composable
fun SearchIcon(painter: Painter, modifier: Modifier, tint: Long) {
    // The tint is rebuilt from its packed long, the reverse of AppTheme.from; a null content
    // description leaves the icon out of accessibility text.
    Icon(painter, null, modifier, Color(tint.toULong()))
}

@Composable
fun SearchEmptyState(title: String, modifier: Modifier, hint: String, icon: Int, iconSize: Float, tint: Long, tag: String) {
    // Centres icon, title and hint both ways on all the space given; the caller's tag goes on the
    // column, so tests find the state by that tag.
    Column(modifier.fillMaxSize().testTag(tag), Arrangement.Center, Alignment.CenterHorizontally) {
        // iconSize is in dp and sets width and height alike.
        Icon(painterResource(icon), null, Modifier.size(iconSize.dp), Color(tint.toULong()))
        // Title and hint use the current MaterialTheme styles, not the AppTheme fields, with 16 dp
        // and then 8 dp of space above them.
        Text(title, Modifier.padding(top = 16.dp), style = MaterialTheme.typography.bodyLarge)
        Text(hint, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun SearchErrorState(message: String, onRetry: () -> Unit, modifier: Modifier, tag: String, retryTag: String) {
    Column(modifier.fillMaxSize().testTag(tag), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(message)
        // The button runs onRetry as given; SearchContentBody passes its onSearch here, so a retry
        // repeats the search.
        TextButton(onClick = onRetry, Modifier.testTag(retryTag)) { Text(stringResource(R.string.action_retry)) }
    }
}

@Composable
fun SearchLoadingState(modifier: Modifier, tag: String) {
    // The spinner is centred in the whole area and the tag lets tests wait for the loading state.
    Box(modifier.fillMaxSize().testTag(tag), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

// The lambdas SearchScreensKt constructs. A composable body is kept as a composable lambda and
// invoked with the composer the Java caller hands in.

// (A composable lambda made outside a composition is a ComposableLambda, whose Kotlin arity check
// reads 2 whatever its parameters, so it is invoked through that interface.)
@Suppress("UNCHECKED_CAST")
internal fun composable0(body: @Composable () -> Unit): (Composer, Int) -> Unit {
    // The body is held as Any so the check below tests its runtime class rather than its declared
    // function type.
    val lambda = body as Any
    // Each call re-checks the class: a ComposableLambda runs through its own invoke, any other
    // body is called as a (Composer, Int) function with the same composer and flags.
    return { composer, changed ->
        if (lambda is ComposableLambda) lambda.invoke(composer, changed) else (lambda as (Composer, Int) -> Unit)(composer, changed)
    }
}

@Suppress("UNCHECKED_CAST")
private fun <A> composable1(body: @Composable (A) -> Unit): (A, Composer, Int) -> Unit {
    val lambda = body as Any
    // Same dispatch as composable0, with the slot's argument (the padding, for SearchContentBody)
    // passed ahead of composer and flags.
    return { arg, composer, changed ->
        if (lambda is ComposableLambda) lambda.invoke(arg, composer, changed) else (lambda as (A, Composer, Int) -> Unit)(arg, composer, changed)
    }
}

/** A restart lambda's flags: the caller's, forced to run (also the track row's, TrackRowParts.kt). */
internal fun flags(changed: Int) = ComposeHelpers.updateChangedFlags(changed or 1)

/** A result card's text slot: kind 19 the title, 20 the subtitle, 21 the duration; nothing when null. */
class ClickableInCompositionWrapper(private val text: String?, private val kind: Int) : (Composer, Int) -> Unit {
    // Only kind 19, the title, may wrap to two lines; the other kinds are cut to one, both ending
    // in an ellipsis where the text is cut.
    private val body = composable0 { if (text != null) Text(text, maxLines = if (kind == 19) 2 else 1, overflow = TextOverflow.Ellipsis) }
    // Passes the caller's composer and flags straight to the body, which is built once per
    // wrapper.
    override fun invoke(composer: Composer, changed: Int) = body(composer, changed)
}

/** A result card's leading icon. */
class ResultIconLambda(private val iconRes: Int) : (Composer, Int) -> Unit {
    /**
     * Color.Unspecified as tint draws the drawable in its own colours instead of one tint colour.
     */
    private val body = composable0 { Icon(painterResource(iconRes), null, tint = Color.Unspecified) }
    override fun invoke(composer: Composer, changed: Int) = body(composer, changed)
}

/** A result card's click: hands the hit to the callback of its kind. */
class ItemClickAction(private val onClick: (Any?) -> Any?, private val item: SearchResultItem, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Passes the whole hit, not its id; SearchRoute's callbacks cast it to SearchResultItem
        // and read the id.
        onClick(item)
    }
}

/** The search screen's top bar slot: the route's bar ([content]). */
class TopBarSlot(private val content: ComposableLambda, private val insets: InsetsState, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws the stored bar with the caller's composer and flags as given.
        content.invoke(composer, changed)
    }
}

/** The search route's top bar: the title and a back button ([onBack]). */
class ResultRouteLambda(
    private val onBack: () -> Any?,
    private val action2: () -> Any?,
    private val viewModel: SearchViewModel2,
    private val onAction: (Any?) -> Any?,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * TopAppBar is an experimental Material 3 API, so the body needs this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private val body = composable0 {
        // The back button is a text button tagged search_back that only calls onBack; the bar's
        // title comes from the search_title string.
        TopAppBar(
            title = { Text(stringResource(R.string.search_title)) },
            navigationIcon = {
                TextButton(onClick = { onBack() }, Modifier.testTag("search_back")) { Text(stringResource(R.string.action_back)) }
            },
        )
    }

    override fun invoke(composer: Composer, changed: Int) = body(composer, changed)
}

/**
 * The search screen's body: the query field (the keyboard's search action searches, the clear
 * button clears), the type chips, then the idle hint, the loading, error or empty view, or the
 * results of [uiState].
 */
class SearchContentBody(
    private val onSearch: () -> Any?,
    private val query: String,
    private val onQueryChanged: (Any?) -> Any?,
    private val category: SearchCategory,
    private val onTypeChanged: (Any?) -> Any?,
    private val uiState: SearchUiState,
    private val onItem: (Any?) -> Any?,
    private val onItem2: (Any?) -> Any?,
    private val onItem3: (Any?) -> Any?,
    private val onItem4: (Any?) -> Any?,
    private val onClear: () -> Any?,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * padding is the Scaffold's inner padding; applying it to the column keeps the field below the
     * top bar.
     */
    private val body = composable1<PaddingValues> { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The field shows the query it was built with and only reports typing through
            // onQueryChanged, so new text appears once a body with the new query is composed; the
            // clear button exists only while the query is non-empty, and the keyboard's search key
            // calls onSearch.
            OutlinedTextField(
                value = query,
                onValueChange = { onQueryChanged(it) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("search_input"),
                placeholder = { Text(stringResource(R.string.search_hint)) },
                trailingIcon = if (query.isEmpty()) null else {
                    { TextButton(onClick = { onClear() }, Modifier.testTag("search_clear")) { Text(stringResource(R.string.search_clear)) } }
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch() }),
            )
            // The chips sit between the field and the state area and report a picked category
            // through onTypeChanged.
            SearchScreensKt.showFilterChips(category, onTypeChanged, Modifier, currentComposer, 0)
            // weight(1f) gives this area all the height the field and chips leave, so the centred
            // empty, error and loading views fill it.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // Read once so every branch below hands the same composer to the Java function it
                // calls.
                val composer = currentComposer
                // Idle shows the hint of showSearchBar, an error gets onSearch as its retry, empty
                // gets the query that found nothing, and results get the current category with all
                // four hit callbacks.
                when (val state = uiState) {
                    SearchResultIdle -> SearchScreensKt.showSearchBar(Modifier, composer, 0)
                    SearchLoading -> SearchScreensKt.showLoadingState(Modifier, composer, 0)
                    is SearchError -> SearchScreensKt.showErrorState(state.message, onSearch, Modifier, composer, 0)
                    is SearchEmpty -> SearchScreensKt.showEmptyState(state.query, Modifier, composer, 0)
                    is SearchResults -> SearchScreensKt.showResults(state.items, category, onItem, onItem2, onItem3, onItem4, Modifier, composer, 0)
                }
            }
        }
    }

    /**
     * Forwards padding, composer and flags to the body built once for this instance.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = body(padding, composer, changed)
}

/** The type chips: one chip per (category, label) pair, the selected one marked. */
class FilterChipsContent(
    private val chips: List<*>,
    private val selected: SearchCategory,
    private val onSelect: (Any?) -> Any?,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // One item per pair, by position and with no key; each element must be a Pair of a
        // SearchCategory and a String label, or the casts throw.
        scope.items(chips.size) { index ->
            val (category, label) = chips[index] as Pair<*, *>
            // Picking a chip calls onSelect with its category, not the label; the tag is
            // search_type_ plus the lowercased name, so ALBUM is tagged search_type_album.
            FilterChip(
                selected = category == selected,
                onClick = { onSelect(category) },
                label = { Text(label as String) },
                modifier = Modifier.testTag("search_type_" + (category as SearchCategory).name.lowercase()),
            )
        }
    }
}

/** The results list: per section with hits, a header (unless only playlists are shown), then its hits. */
class ResultsListContent(
    private val sections: List<*>,
    private val grouped: Map<*, *>,
    private val playlistsOnly: Boolean,
    private val onAlbum: (Any?) -> Any?,
    private val onArtist: (Any?) -> Any?,
    private val onTrack: (Any?) -> Any?,
    private val onPlaylist: (Any?) -> Any?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Sections are walked in list order, so the list, not the map, decides which kind comes
        // first.
        for (entry in sections) {
            val section = entry as SearchTypeEntry
            // A kind absent from grouped is skipped, header included; an empty list is not skipped
            // and still gets its header.
            val hits = grouped[section.kind] as List<*>? ?: continue
            // With playlistsOnly the hits follow each other with no section header.
            if (!playlistsOnly) {
                scope.item(key = "header_" + section.key) {
                    SearchScreensKt.showSectionHeader(stringResource(section.titleRes), Modifier, currentComposer, 0)
                }
            }
            // Each key joins the section key and the hit id, so a section key "t" with id "42"
            // gives "t_42"; equal ids in different sections stay apart, but a repeated id within
            // one section repeats a key, which a lazy list rejects.
            scope.items(hits.size, key = { section.key + "_" + (hits[it] as SearchResultItem).id }) { index ->
                SearchScreensKt.showResultItem(hits[index] as SearchResultItem, onAlbum, onArtist, onTrack, onPlaylist, Modifier, currentComposer, 0)
            }
        }
    }
}

// Restart lambdas: recompose the same Java function with the same arguments.

class EmptyStateUpdate(private val text: String, private val modifier: Modifier, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * These ignore the flags they are handed and recompose with the stored changed value passed
     * through flags().
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Kind 1 repeats showEmptyState; any other kind repeats showSectionHeader, both with the
        // stored text and modifier.
        if (kind == 1) SearchScreensKt.showEmptyState(text, modifier, composer, flags(changed))
        else SearchScreensKt.showSectionHeader(text, modifier, composer, flags(changed))
    }
}

class ErrorStateUpdate(private val changed: Int, private val kind: Int, private val onRetry: () -> Any?, private val modifier: Modifier, private val text: String) : (Composer, Int) -> Unit {
    /**
     * Repeats showErrorState with the stored message, retry action and modifier.
     */
    override fun invoke(composer: Composer, ignored: Int) = SearchScreensKt.showErrorState(text, onRetry, modifier, composer, flags(changed))
}

class ModifierUpdate(private val changed: Int, private val kind: Int, private val modifier: Modifier) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Kind 8 repeats showSearchBar; any other kind repeats showLoadingState.
        if (kind == 8) SearchScreensKt.showSearchBar(modifier, composer, flags(changed))
        else SearchScreensKt.showLoadingState(modifier, composer, flags(changed))
    }
}

class ResultItemUpdate(
    private val item: SearchResultItem, private val f1: (Any?) -> Any?, private val f2: (Any?) -> Any?,
    private val f3: (Any?) -> Any?, private val f4: (Any?) -> Any?, private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Repeats showResultItem with the same hit and the four callbacks in the same order.
     */
    override fun invoke(composer: Composer, ignored: Int) = SearchScreensKt.showResultItem(item, f1, f2, f3, f4, modifier, composer, flags(changed))
}

class ResultCardUpdate(
    private val title: String?, private val subtitle: String?, private val iconRes: Int, private val trailing: String?,
    private val onClick: () -> Any?, private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * showResultCard takes its arguments in a different order from these fields: icon, flags,
     * click and composer come before the modifier and the three texts.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        SearchScreensKt.showResultCard(iconRes, flags(changed), onClick, composer, modifier, title, subtitle, trailing)
}

class ResultsUpdate(
    private val items: List<*>, private val category: SearchCategory, private val f1: (Any?) -> Any?, private val f2: (Any?) -> Any?,
    private val f3: (Any?) -> Any?, private val f4: (Any?) -> Any?, private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Repeats showResults with the stored hits, category and callbacks.
     */
    override fun invoke(composer: Composer, ignored: Int) = SearchScreensKt.showResults(items, category, f1, f2, f3, f4, modifier, composer, flags(changed))
}

class SearchRouteUpdate(
    private val f1: (Any?) -> Any?, private val f2: (Any?) -> Any?, private val f3: (Any?) -> Any?, private val f4: (Any?) -> Any?,
    private val action: () -> Any?, private val action2: () -> Any?, private val f5: (Any?) -> Any?,
    private val viewModel: SearchViewModel2?, private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Repeats the whole route with its seven callbacks and the stored view model, which may be
     * null.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        SearchScreensKt.showSearchRoute(f1, f2, f3, f4, action, action2, f5, viewModel, modifier, composer, flags(changed))
}

class SearchContentUpdate(
    private val query: String, private val uiState: SearchUiState, private val category: SearchCategory,
    private val onQueryChanged: (Any?) -> Any?, private val onSearch: () -> Any?, private val onTypeChanged: (Any?) -> Any?,
    private val onClear: () -> Any?, private val f1: (Any?) -> Any?, private val f2: (Any?) -> Any?, private val f3: (Any?) -> Any?,
    private val f4: (Any?) -> Any?, private val content: ComposableLambda, private val modifier: Modifier,
    private val changed: Int, private val changed1: Int,
) : (Composer, Int) -> Unit {
    /**
     * Only the first changed word gets the forced bit through flags(); the second goes through
     * updateChangedFlags as it was stored.
     */
    override fun invoke(composer: Composer, ignored: Int) = SearchScreensKt.showSearchContent(
        query, uiState, category, onQueryChanged, onSearch, onTypeChanged, onClear, f1, f2, f3, f4, content, modifier, composer,
        flags(changed), ComposeHelpers.updateChangedFlags(changed1),
    )
}

class FilterChipsUpdate(private val changed: Int, private val kind: Int, private val category: SearchCategory, private val onSelect: (Any?) -> Any?, private val modifier: Modifier) : (Composer, Int) -> Unit {
    /**
     * Repeats showFilterChips with the selected category and the same select callback.
     */
    override fun invoke(composer: Composer, ignored: Int) = SearchScreensKt.showFilterChips(category, onSelect, modifier, composer, flags(changed))
}
