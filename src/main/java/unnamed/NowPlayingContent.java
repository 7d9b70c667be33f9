/*
 * Composes the now-playing header as a Function2 invoked with a Composer and change flags: an
 * outer Box holds a Row with either a preparation placeholder or the artwork, spacer, track info
 * and queue button. When the queue has more than one item, track info is a horizontal pager whose
 * two launched effects share the pager state, the current index and a remembered switch state.
 * Otherwise a single column shows title, artist and album chosen from the playing track and the
 * current queue item's metadata. Every node and replace group opened is closed in reverse order,
 * as the composer requires.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * All inputs are final fields, so each invocation composes from the same values; different inputs
 * need a new instance.
 */
public final class NowPlayingContent implements Function2 {

    /**
     * Supplies the preparation task, queue items and index, the playing track, the current queue
     * item and the lyrics display state.
     */
    public final PlaybackUiState track;
    /**
     * Boxed and passed unchanged to both TrackInfoRow and resolveDisplay.
     */
    public final Integer maxLines;
    /**
     * Used only by the preparation placeholder, never by the artwork branch.
     */
    public final Function0 onArtworkClick;
    /**
     * Passed to the artwork together with showLyrics.
     */
    public final Function0 onSeek;
    /**
     * Read only by the load effect, whose remembered instance is rebuilt when this callback
     * instance changes.
     */
    public final Function1 onQueueChange;
    public final Function0 onTitleClick;
    public final Function0 onQueueClick;
    /**
     * When false the outer Box takes the ko5.P modifier; when true it uses the bare modifier.
     */
    public final boolean compact;
    public final boolean showLyrics;
    /**
     * Passed as the LyricsMode argument to both TrackInfoRow and resolveDisplay.
     */
    public final LyricsMode colors;

    public NowPlayingContent(boolean compact, PlaybackUiState track, Function0 onArtworkClick, Function0 onTitleClick, boolean showLyrics, Function0 onSeek, Function1 onQueueChange, LyricsMode colors, Integer maxLines, Function0 onQueueClick) {
        this.track = track;
        this.onArtworkClick = onArtworkClick;
        this.onTitleClick = onTitleClick;
        this.showLyrics = showLyrics;
        this.onSeek = onSeek;
        this.onQueueChange = onQueueChange;
        this.colors = colors;
        this.maxLines = maxLines;
        this.compact = compact;
        this.onQueueClick = onQueueClick;
    }

    @Override
    public final Object invoke(Object snapshot, Object param) {
        Composer composer = (Composer) snapshot;
        int flags = (Integer) param;
        // When the low two bits of flags equal 2 the composer may skip this body; otherwise it
        // always runs. A skipped call jumps to skipToGroupEnd below.
        boolean shouldRun = composer.shouldExecute((flags & 3) != 2, flags & 1);
        Unit unit = Unit.INSTANCE;
        if (shouldRun) {
            // --- Outer Box ---
            Modifier.Companion emptyModifier = Modifier.Companion;
            // Only the non-compact layout wraps the outer Box in ko5.P.
            Modifier columnModifier = !compact ? ko5.P(emptyModifier) : emptyModifier;
            Alignment topStart = Alignment.Companion.getTopStart();
            // Children are aligned top-start, and min constraints are not propagated.
            MeasurePolicy columnPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            // The key hash, composition locals and materialized modifier are captured before
            // startReusableNode so they belong to this node's position.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap owner = composer.getCurrentCompositionLocalMap();
            Modifier columnModifierResult = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // On first composition a node is created with the ComposeUiNode constructor; on
            // recomposition the existing node is reused. This start is matched by the last
            // endNode.
            composer.startReusableNode();
            if (composer.getInserting()) { composer.createNode(factory); } else { composer.useNode(); }

            // Applier for Box
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // These setters are fetched once and reused for the Row, pager Box and info Column
            // below, keeping every node's setup identical.
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocals, composer, owner);
            Integer hash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, composer, hash);
            Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdates.attach(applyKeyHash, composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, columnModifierResult);

            // --- Album Art + Track Info Row ---
            Modifier artRowModifier = op0.R(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 20.0F, 8.0F, 12.0F, 8.0F, 0);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The Row lays children out from the start and centres them vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 0x30);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowOwner = composer.getCurrentCompositionLocalMap();
            Modifier artRowModifierResult = ComposedModifierKt.materializeModifier(composer, artRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) { composer.createNode(factory); } else { composer.useNode(); }

            // Applier for Row
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdates.set(setLocals, composer, rowOwner);
            // updateHash applies the key-hash setter and the deactivation callback in one call,
            // instead of the separate set and attach used for the outer Box.
            NodeUpdates.updateHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdates.set(setModifier, composer, artRowModifierResult);

            // --- Preparation Placeholder vs Album Art ---
            PlaybackUiState state = this.track;
            PendingTrack preparationTask = state.preparationTask;
            // A pending preparation task replaces the artwork, info and queue button with one
            // full-width placeholder, so no queue button is shown meanwhile.
            if (preparationTask != null) {
                // Each branch uses its own group key, so switching branches replaces the content
                // rather than updating it in place.
                composer.startReplaceGroup(80040910);
                Modifier artModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                PlayerComponents.preparationPlaceholder(preparationTask, onArtworkClick, artModifier, composer, 0x180);
                composer.endReplaceGroup();
            } else {
                // --- Album Art + Track Info ---
                composer.startReplaceGroup(80673403);

                // --- Track Info Click Wrapper ---
                Object remembered = composer.rememberedValue();
                // Composer's empty marker: a slot still holding it has never been written, so each
                // lazily remembered value below is created on first composition.
                Object emptySentinel = Composer.Companion.getEmpty();
                // Carries onTitleClick and is chained onto whichever info container is shown, the
                // pager Box or the info Column.
                Modifier artWrapperModifier = op0.A(emptyModifier, true, null, onTitleClick, 0);

                // --- Album Art ---
                PlayerComponents.artwork(state.getTitle(), state.isCurrentItemHidden(), showLyrics, onSeek, composer, 0);

                // --- Spacer ---
                SpacerKt.Spacer(SizeModifiers.width(emptyModifier, 12.0F), composer, 0);

                // --- Queue Slider or Single Track Info ---
                List queueItems = state.queueItems;
                Integer queueIndex = state.currentQueueIndex;
                int currentIndex;
                // A null queue index falls back to page 0.
                currentIndex = queueIndex != null ? queueIndex.intValue() : 0;
                boolean noItems = queueItems.isEmpty();
                LyricsMode lyricsMode = this.colors;
                Integer lineLimit = this.maxLines;

                // Only queues of two or more items get the pager; empty or single-item queues use
                // the single track column.
                if (!noItems && queueItems.size() > 1) {
                    // --- Queue List State ---
                    composer.startReplaceGroup(81522710);
                    // The callback wrapping the list is rebuilt only when composer.changed reports
                    // a new list or the slot is empty, so PagerStates.remember sees a stable
                    // Function0 otherwise.
                    boolean itemsChanged = composer.changed(queueItems);
                    Object pageCount = composer.rememberedValue();
                    if (itemsChanged || pageCount == emptySentinel) {
                        pageCount = new ListCallback(queueItems, 2);
                        composer.updateRememberedValue(pageCount);
                    }
                    // Receives the current index and the remembered list callback; the resulting
                    // state is shared by both effects and the pager.
                    PagerState listItemState = PagerStates.remember(currentIndex, (Function0) pageCount, composer, 2);
                    Object isSwitchState = composer.rememberedValue();
                    // Starts false and is remembered for the life of this group; both effects
                    // receive the same instance.
                    if (isSwitchState == emptySentinel) {
                        isSwitchState = ub4.p(Boolean.FALSE);
                        composer.updateRememberedValue(isSwitchState);
                    }
                    MutableState switchState = (MutableState) isSwitchState;

                    // --- Queue Scroll Effect ---
                    Integer indexKey = currentIndex;
                    // The non-short-circuit | makes both changed() calls run on every composition,
                    // which keeps the composer's comparison slots aligned.
                    boolean scrollChanged = composer.changedInstance(listItemState) | composer.changed(currentIndex);
                    Object scrollEffect = composer.rememberedValue();
                    if (scrollChanged || scrollEffect == emptySentinel) {
                        // Rebuilt when the pager state or index changes, and launched with the
                        // index as its key.
                        scrollEffect = new PagerScrollEffect(listItemState, currentIndex, switchState, null, 3);
                        composer.updateRememberedValue(scrollEffect);
                    }
                    CoroutineLauncher.launchedEffect((Function2) scrollEffect, composer, indexKey);

                    // --- Load Track Effect ---
                    boolean loadChanged = composer.changedInstance(listItemState) | composer.changed(currentIndex);
                    Function1 queueChange = this.onQueueChange;
                    // Also rebuilt when the onQueueChange instance changes, so the stored effect
                    // holds the latest callback.
                    boolean hasQueueChange = loadChanged | composer.changedInstance(queueChange);
                    Object loadEffect = composer.rememberedValue();
                    if (hasQueueChange || loadEffect == emptySentinel) {
                        loadEffect = new TrackLoadCoroutine(listItemState, currentIndex, switchState, queueChange, null, 2);
                        composer.updateRememberedValue(loadEffect);
                    }
                    // Keyed on Unit, a constant, unlike the scroll effect, which is keyed on the
                    // current index.
                    CoroutineLauncher.launchedEffect((Function2) loadEffect, composer, unit);

                    // --- Pager of queue items ---
                    if (!(1.0F > 0.0)) {
                        m22.a("invalid weight; must be greater than zero");
                    }
                    // The pager Box has height 44 and ends with the title-click modifier.
                    Modifier pagerModifier = SizeModifiers.height(new l92(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 44.0F).then(artWrapperModifier);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap owner2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierResult2 = ComposedModifierKt.materializeModifier(composer, pagerModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) { composer.createNode(factory); } else { composer.useNode(); }

                    // Applier for pager Box
                    NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                    NodeUpdates.set(setLocals, composer, owner2);
                    NodeUpdates.updateHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdates.set(setModifier, composer, modifierResult2);

                    Modifier fillMaxSize = jp4.c;
                    // Each page is composed by TrackInfoRow from the current index, the whole
                    // queue list, the state, the lyrics mode and the line limit.
                    TrackInfoRow useCase = new TrackInfoRow(currentIndex, queueItems, state, lyricsMode, lineLimit);
                    // Driven by the same listItemState that both effects hold.
                    PagerLayout.horizontalPager(
                            100859952,
                            16092,
                            null,
                            null,
                            d52.I(1267758073, useCase, composer),
                            composer,
                            fillMaxSize,
                            null,
                            null,
                            null,
                            null,
                            listItemState,
                            null,
                            true);

                    // Closes the pager Box opened above.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // --- Single Track Info (when no queue items) ---
                    composer.startReplaceGroup(88487883);

                    // --- Resolve Track Display Info ---
                    MediaItem displayMetadata = state.getCurrentQueueItem();
                    // The playing track and the queue item's metadata are the two title, artist
                    // and album sources; either may be null.
                    MediaTrack media3Data = state.currentTrack;
                    QueueTrackMetadata2 localData = displayMetadata != null ? displayMetadata.getMetadata() : null;
                    // Queue metadata wins when the queue item differs from the playing track
                    boolean preferQueueMetadata = false;
                    if (displayMetadata != null) {
                        String trackName;
                        String trimmedName;
                        // The playing title counts only if non-null and non-empty after trimming;
                        // otherwise it becomes null, which never equals a trimmed queue name.
                        // Example: playing " Song " and queue "Song" match, so the playing track
                        // wins; a missing playing title with queue "Song" prefers queue metadata.
                        if (media3Data == null || (trackName = media3Data.title) == null || (trimmedName = StringsKt.trim(trackName).toString()) == null || trimmedName.length() <= 0) {
                            trimmedName = null;
                        }
                        if (!Intrinsics.areEqual(trimmedName, StringsKt.trim(displayMetadata.name).toString())) {
                            preferQueueMetadata = true;
                        }
                    }

                    // --- Resolve title ---
                    String title;
                    // Blank or null candidates fall through in order. Preferring the queue:
                    // metadata title, playing title, then queue item name. Otherwise: playing
                    // title, metadata title, queue item name, then an empty string.
                    if (preferQueueMetadata) {
                        title = localData != null ? localData.title : null;
                        if (title == null || StringsKt.isBlank(title)) {
                            title = media3Data != null ? media3Data.title : null;
                            if (title == null || StringsKt.isBlank(title)) {
                                title = displayMetadata.name;
                            }
                        }
                    } else {
                        title = media3Data != null ? media3Data.title : null;
                        if (title == null || StringsKt.isBlank(title)) {
                            title = localData != null ? localData.title : null;
                            if (title == null || StringsKt.isBlank(title)) {
                                title = displayMetadata != null ? displayMetadata.name : null;
                                if (title == null) title = "";
                            }
                        }
                    }

                    // --- Resolve artist ---
                    String artistName;
                    // Artist and album follow the same two orders without the queue item name and
                    // end at an empty string, so they are never null.
                    if (preferQueueMetadata) {
                        artistName = localData != null ? localData.artist : null;
                        if (artistName == null || StringsKt.isBlank(artistName)) {
                            artistName = media3Data != null ? media3Data.artist : null;
                            if (artistName == null || StringsKt.isBlank(artistName)) {
                                artistName = "";
                            }
                        }
                    } else {
                        artistName = media3Data != null ? media3Data.artist : null;
                        if (artistName == null || StringsKt.isBlank(artistName)) {
                            artistName = localData != null ? localData.artist : null;
                            if (artistName == null || StringsKt.isBlank(artistName)) {
                                artistName = "";
                            }
                        }
                    }

                    // --- Resolve album ---
                    String albumName;
                    if (preferQueueMetadata) {
                        albumName = localData != null ? localData.album : null;
                        if (albumName == null || StringsKt.isBlank(albumName)) {
                            albumName = media3Data != null ? media3Data.album : null;
                            if (albumName == null || StringsKt.isBlank(albumName)) {
                                albumName = "";
                            }
                        }
                    } else {
                        albumName = media3Data != null ? media3Data.album : null;
                        if (albumName == null || StringsKt.isBlank(albumName)) {
                            albumName = localData != null ? localData.album : null;
                            if (albumName == null || StringsKt.isBlank(albumName)) {
                                albumName = "";
                            }
                        }
                    }

                    // --- Resolve Lyrics vs Normal Display ---
                    TrackDisplay mode = PlayerComponents.resolveDisplay(new TrackDisplay(title, artistName, albumName, false), state.lyricsDisplayState, lyricsMode, lineLimit);
                    // isLyrics selects the test tags and decides whether the detail text is joined
                    // onto the secondary line.
                    boolean lyricsShown = mode.isLyrics;

                    // --- Track Info Column ---
                    float weight = 1.0F;
                    if (!(1.0F > 0.0)) {
                        m22.a("invalid weight; must be greater than zero");
                    }
                    // The Column lays out top-start and ends with the title-click modifier, like
                    // the pager Box.
                    Modifier infoModifier = new l92(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true).then(artWrapperModifier);
                    MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int infoKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap owner3 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierResult3 = ComposedModifierKt.materializeModifier(composer, infoModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) { composer.createNode(factory); } else { composer.useNode(); }

                    // Applier for track info column
                    NodeUpdates.set(setMeasurePolicy, composer, infoPolicy);
                    NodeUpdates.set(setLocals, composer, owner3);
                    NodeUpdates.updateHash(infoKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdates.set(setModifier, composer, modifierResult3);

                    // --- Text: Primary (track name or lyricsPrimaryText) ---
                    String primaryText = mode.primary;
                    // The same composition local supplies titleSmall for the primary line and
                    // bodySmall with onSurfaceVariant for the secondary line.
                    ProvidableCompositionLocal themeLocal = oo2.a;
                    TextStyle style = ((mo2) composer.consume(themeLocal)).b.getTitleSmall();
                    // Test tags switch with lyricsShown, so UI tests find lyricsPrimaryText or
                    // trackName depending on the mode.
                    ko5.d(primaryText, TestTagKt.testTag(emptyModifier, lyricsShown ? "player.lyricsPrimaryText" : "player.trackName"), style, 0L, composer, 0xC00);

                    // --- Text: Secondary (artist name or lyricsSecondaryText) ---
                    String secondaryText = mode.secondary;
                    // In normal mode the secondary text is joined with mode.detail; in lyrics mode
                    // it is shown alone.
                    String shownSecondary = !lyricsShown ? PlayerComponents.joinDetails(secondaryText, mode.detail) : secondaryText;
                    TextStyle style2 = ((mo2) composer.consume(themeLocal)).b.getBodySmall();
                    long secondaryColor = ((mo2) composer.consume(themeLocal)).onSurfaceVariant();
                    m45.b(shownSecondary, TestTagKt.testTag(emptyModifier, lyricsShown ? "player.lyricsSecondaryText" : "player.artistName"), secondaryColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, style2, composer, 0, 24960, 110584);

                    // Closes the info Column.
                    composer.endNode();
                    composer.endReplaceGroup();
                }

                // --- Queue Button ---
                Modifier queueModifier = TestTagKt.testTag(emptyModifier, "player.queueButton");
                // The queue button follows the info inside the Row, calls onQueueClick and carries
                // the player.queueButton test tag.
                Function2 queueLabel = mo5.l;
                gm5.k(onQueueClick, queueModifier, false, null, null, queueLabel, composer, 0x180030, 0x3C);

                // Closes the artwork and info group opened with key 80673403.
                composer.endReplaceGroup();
            }

            composer.endNode();  // row
            composer.endNode();  // outer box

            return unit;
        }

        // A skipped composition must still advance the composer past this group's slots.
        composer.skipToGroupEnd();
        return unit;
    }
}
