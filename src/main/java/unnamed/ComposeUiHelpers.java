/*
 * Provides composable UI pieces (a labeled row, a themed surface, a track header and a track
 * action sheet), AES string encryption to and from hex, a root check, and thin wrappers around
 * Compose state and ViewModelProvider. Every composable follows the same sequence: open a restart
 * group, fold each argument's comparison result into a flag word, either emit nodes or skip to the
 * group end, then close the group and register a restart object holding the same arguments.
 * showWithDefaults resolves colors, headline and trailing before handing off to showSurface, and
 * showTrackActionSheet picks its entry list by menuType before passing it to po2.a. encryptAesHex
 * and decryptAesHex share getAesKey and the same IV derivation, so one reverses the other. The
 * state helpers keep no state of their own; their results live in the composer or the
 * ViewModelStore.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import java.io.File;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.StateFlow;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.internal.Reflection;

/**
 * Every member is static, so the methods are called directly on the class; being abstract, it
 * cannot be instantiated.
 */
public abstract class ComposeUiHelpers {
    public static ImageVector sharedState;
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Emits one row node whose children are, in order, the content lambda, a 16-unit spacer and
     * the label text; modifier is honoured only when bit 8 of defaults is clear.
     */
    public static final void showLabeledText(ComposableLambda content, String label, Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        // getClass() on a null reference throws NullPointerException, so these two lines reject a
        // null label or onClick before any group is started.
        label.getClass();
        onClick.getClass();
        composer.startRestartGroup(-331997828);
        int changed2;
        // Each parameter owns a three-bit slot in changed starting at bit 1 (label uses 16 to 64);
        // when the caller left the slot empty, composer.changed chooses between 32 for changed and
        // 16 for unchanged.
        if ((changed & 48) == 0) {
            changed2 = (composer.changed(label) ? 32 : 16) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 384) == 0) {
            changed2 |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // Bit 8 of defaults means the caller omitted modifier; its slot is then filled with 3072
        // so modifier never triggers re-execution, and Modifier.Companion replaces it below.
        int modifierDefault = defaults & 8;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            changed2 |= 3072;
            currentModifier = modifier;
        } else if ((changed & 3072) == 0) {
            currentModifier = modifier;
            changed2 |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // Mask 1171 keeps bit 0 plus the low two bits of slots 0 to 3; it equals 1170 only when
        // every slot reports unchanged and no run is forced, e.g. 2|16|128|1024 = 1170, and then
        // the body is skipped.
        if (composer.shouldExecute((changed2 & 1171) != 1170, changed2 & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            // The caller's modifier is appended with then, after fill-width, op0.A (which receives
            // onClick) and op0.P with 16 and 12, so the internal steps come first in the chain.
            Modifier rowModifier = op0.P(op0.A(SizeKt.fillMaxWidth(companion, 1.0f), false, null, onClick, 15), 16.0f, 12.0f, 0).then(currentModifier);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            // Key hash, composition locals and the materialized modifier are read before the node
            // starts and are written into the node right after it is created or reused.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A new layout node is created on first composition (inserting) and the existing one
            // is reused on recomposition; every set call must come after this and before endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer valueOf = hashCode;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, valueOf);
            NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materializedModifier);
            // Children emitted between the node start and endNode become the row's children, so
            // this order (content, spacer, label) is their order in the row.
            content.invoke(composer, 6);
            SpacerKt.Spacer(SizeModifiers.width(companion, 16.0f), composer, 0);
            // (changed2 >> 3) & 14 moves the label slot down to slot 0 for the text call, e.g. 32
            // becomes 4, so a changed label is also reported as changed there.
            m45.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((mo2) composer.consume(oo2.a)).b.getBodyLarge(), composer, (changed2 >> 3) & 14,
                    0, 131070);
            composer.endNode();
        } else {
            // Nothing is emitted; the previously composed row is kept as it is.
            composer.skipToGroupEnd();
        }
        // When a scope is returned, the restart object is registered so a recomposition can rerun
        // this call with the same arguments and the original changed and defaults.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabeledTextRestart(content, label, onClick, currentModifier, changed, defaults, 5));
        }
    }

    /**
     * Resolves the surface's colors, headline and trailing, then forwards to showSurface; bit 2 of
     * defaults marks modifier as omitted.
     */
    public static final void showWithDefaults(int id, Modifier modifier, long containerColor, long contentColor, Function3 headline, Function2 trailing, ComposableLambda content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1445190381);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(id) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // Slots 2 and 3, the two colors, are never compared: when the caller left them empty they
        // receive 128 and 1024, the unchanged values.
        if ((changed & 384) == 0) {
            dirty |= 128;
        }
        // 221184 sets both low bits of slot 4 (8192|16384) and slot 5 (65536|131072), so headline
        // and trailing never cause re-execution.
        int i3 = ((changed & 3072) == 0 ? dirty | 1024 : dirty) | 221184;
        if ((1572864 & changed) == 0) {
            i3 |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        Function3 currentHeadline;
        Function2 currentTrailing;
        Modifier currentModifier;
        // 599187 covers bit 0 and slots 0 to 6; the body is skipped only when the masked value
        // equals 599186, meaning every slot is unchanged and no run is forced.
        if (composer.shouldExecute((i3 & 599187) != 599186, i3 & 1)) {
            // Defaults are resolved inside their own group so that a later pass can skip that
            // group and keep the values already computed.
            composer.startDefaults();
            int innerChanged;
            // Bit 0 of changed together with still-valid defaults means an earlier pass already
            // resolved them, so the passed values are used as they are.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentHeadline = headline;
                currentTrailing = trailing;
                innerChanged = i3 & ~8064;
                currentModifier = modifier;
            } else {
                // In this branch both colors come from SheetUi, the headline is built from id
                // through StringHeadline, and the trailing slot is SheetUi.emptyTrailing,
                // regardless of what was passed in.
                currentModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                containerColor = SheetUi.surfaceColor(composer, 0);
                contentColor = SheetUi.onSurfaceColor(composer, 0);
                ComposableLambda defaultHeadline = d52.I(906699528, new StringHeadline(id, 1), composer);
                ComposableLambda defaultTrailing = SheetUi.emptyTrailing;
                // 8064 covers slots 2 and 3; clearing them drops the color flags before
                // forwarding.
                innerChanged = i3 & ~8064;
                currentTrailing = defaultTrailing;
                currentHeadline = defaultHeadline;
            }
            composer.endDefaults();
            // Shifting right by 3 drops the id slot so that modifier lands in slot 0 of
            // showSurface, and 524286 keeps slots 0 to 5 without bit 0; e.g. a changed modifier,
            // 32, arrives as 4.
            showSurface(currentModifier, containerColor, contentColor, currentHeadline, currentTrailing, content, composer, (innerChanged >> 3) & 524286);
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
            currentHeadline = headline;
            currentTrailing = trailing;
        }
        // The restart object stores the resolved modifier, colors, headline and trailing together
        // with the original changed and defaults.
        ScopeUpdateScope n = composer.endRestartGroup();
        if (n != null) {
            n.updateScope(new SurfaceWithDefaultsRestart(id, currentModifier, containerColor, contentColor, currentHeadline, currentTrailing, content, changed, defaults));
        }
    }

    /**
     * Wraps modifier with ModifierSemantics.a, builds a composable body from content, trailing and
     * headline, and hands both to MaterialSurface.a together with the two colors.
     */
    public static final void showSurface(Modifier modifier, long containerColor, long contentColor, Function3 headline, Function2 trailing, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(148841506);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(containerColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(contentColor) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(headline) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(trailing) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        // 74899 covers bit 0 and slots 0 to 5; all six parameters are compared, so the body reruns
        // as soon as any one of them differs.
        if (composer.shouldExecute((dirty & 74899) != 74898, dirty & 1)) {
            Modifier semanticsModifier = ModifierSemantics.a(modifier, false, new TraversalGroupSemantics(14));
            ComposableLambda surfaceContent = d52.I(-1815327065, new SurfaceBodyContent(content, trailing, headline, 0), composer);
            // Shifting left by 3 moves each slot up one position to match MaterialSurface.a, where
            // containerColor and contentColor are the third and fourth arguments; 896 and 7168
            // select exactly those shifted slots.
            int shifted = dirty << 3;
            // 12582912 sets both low bits of slot 7, the surface body, and 114 sets bits 1, 4, 5
            // and 6, the positions where null or 0 is passed.
            MaterialSurface.a(semanticsModifier, null, containerColor, contentColor, 0.0f, 0.0f, null, surfaceContent, composer, shifted & 896 | 12582912 | shifted & 7168, 114);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope n = composer.endRestartGroup();
        if (n != null) {
            n.updateScope(new SurfaceRestart(modifier, containerColor, contentColor, headline, trailing, content, changed));
        }
    }

    /**
     * Emits a full-width row containing the track artwork at size 48, a 12-unit spacer, and a
     * column holding the title and subtitle.
     */
    public static final void showTrackHeader(MediaTrack track, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1942725295);
        // 48 fills both low bits of the modifier slot, so only track and bit 0 can cause
        // re-execution; e.g. an unchanged track gives 2|48 = 50, and 50 & 19 = 18, so the body is
        // skipped.
        int dirty = changed | (composer.changedInstance(track) ? 4 : 2) | 48;
        Modifier currentModifier;
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = op0.P(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f, 8.0f, 0);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The setter functions and constructor are held in locals because the inner column
            // node reuses them.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, rowMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocals, composer, rowLocals);
            Integer valueOf = hashCode;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setCompositeKey, composer, valueOf);
            Function1 applyCompositeKey = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdates.attach(applyCompositeKey, composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, materializedRow);
            // A single shape value feeds both the artwork modifier and the placeholder, so the two
            // share one outline.
            androidx.compose.ui.graphics.Shape shape = t84.a(4.0f);
            String artworkUrl = track.coverArtUrl;
            Modifier artworkModifier = gm5.L(SizeModifiers.size(companion, 48.0f), shape);
            ComposableLambda placeholder = d52.I(-400920448, new ArtworkPlaceholder(shape, 3), composer);
            SheetUi.artwork(artworkUrl, artworkModifier, placeholder, composer, 0);
            SpacerKt.Spacer(SizeModifiers.width(companion, 12.0f), composer, 0);
            l92 weight = new l92(1.0f, true);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer, weight);
            // This second node nests inside the row because the row's endNode has not run yet.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnMeasurePolicy);
            NodeUpdates.set(setLocals, composer, columnLocals);
            NodeUpdates.updateHash(hashCode2, composer, setCompositeKey, composer, applyCompositeKey);
            NodeUpdates.set(setModifier, composer, materializedColumn);
            String title = track.title;
            ProvidableCompositionLocal localTheme = oo2.a;
            // Title and subtitle read the same theme local through composer.consume; the subtitle
            // also takes its color from onSurfaceVariant on that theme object.
            m45.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((mo2) composer.consume(localTheme)).b.getTitleMedium(), composer, 0, 24960,
                    110590);
            String subtitle = track.subtitle;
            TextStyle subtitleStyle = ((mo2) composer.consume(localTheme)).b.getBodyMedium();
            m45.b(subtitle, null, ((mo2) composer.consume(localTheme)).onSurfaceVariant(), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 0, 24960,
                    110586);
            // The first endNode closes the column and the second closes the row; dropping or
            // reordering either would misnest any later nodes.
            composer.endNode();
            composer.endNode();
            currentModifier = companion;
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
        }
        ScopeUpdateScope n3 = composer.endRestartGroup();
        if (n3 != null) {
            n3.updateScope(new TrackHeaderRestart(track, currentModifier, changed, 0));
        }
    }

    /**
     * Builds the action entries for one track according to menuType and shows them with po2.a,
     * under a header built from the track.
     */
    public static final void showTrackActionSheet(MediaTrack track, boolean isFavorite, Function0 onDismiss, Function1 onFavorite, Function1 onPlayNext,
            Function1 onAddToQueue, Function1 onDownload, boolean downloadActive, TrackActionMenuType menuType, Function1 onViewAlbum,
            Function1 onViewArtist, Function1 onViewTrackDetail, Function1 onAddToPlaylist, Function1 onRemoveFromPlaylist, Function0 onSearchLyrics,
            Modifier modifier, Composer composer, int changed) {
        // The shared icon and label lambdas are read up front because both menu branches use them.
        ComposableLambda removeFromPlaylistLabel = PaletteIconAndSheetGlyphs.z;
        ComposableLambda removeFromPlaylistIcon = PaletteIconAndSheetGlyphs.y;
        ComposableLambda trackDetailLabel = PaletteIconAndSheetGlyphs.I;
        ComposableLambda trackDetailIcon = PaletteIconAndSheetGlyphs.H;
        ComposableLambda albumLabel = PaletteIconAndSheetGlyphs.B;
        ComposableLambda albumIcon = PaletteIconAndSheetGlyphs.A;
        ComposableLambda downloadLabel = PaletteIconAndSheetGlyphs.v;
        ComposableLambda downloadIcon = PaletteIconAndSheetGlyphs.u;
        ComposableLambda addToPlaylistLabel = PaletteIconAndSheetGlyphs.x;
        ComposableLambda addToPlaylistIcon = PaletteIconAndSheetGlyphs.w;
        // Only these five callbacks must be non-null; the remaining ones are optional and decide
        // whether their entries are added.
        onDismiss.getClass();
        onFavorite.getClass();
        onPlayNext.getClass();
        onAddToQueue.getClass();
        onDownload.getClass();
        composer.startRestartGroup(-1462471841);
        // The first flag word holds slots 0 to 9, from track through onViewAlbum; slot 2,
        // onDismiss, is not compared here and only carries what the caller passed.
        int dirty = changed | (composer.changedInstance(track) ? 4 : 2) | (composer.changed(isFavorite) ? 32 : 16);
        int dirtyWithFavorite = dirty | (composer.changedInstance(onFavorite) ? 2048 : 1024);
        int dirtyAll = dirtyWithFavorite | (composer.changedInstance(onPlayNext) ? 16384 : 8192) | (composer.changedInstance(onAddToQueue) ? 131072 : 65536)
                | (composer.changedInstance(onDownload) ? 1048576 : 524288) | (composer.changed(downloadActive) ? 8388608 : 4194304)
                | (composer.changed(menuType.ordinal()) ? 67108864 : 33554432)
                | (composer.changedInstance(onViewAlbum) ? 536870912 : 268435456);
        // Parameters past the tenth go into a second flag word: onViewArtist through
        // onRemoveFromPlaylist fill slots 0 to 3, and onSearchLyrics fills slot 4.
        int dirty1 = (composer.changedInstance(onViewArtist) ? 4 : 2) | (composer.changedInstance(onViewTrackDetail) ? 32 : 16)
                | (composer.changedInstance(onAddToPlaylist) ? 256 : 128) | (composer.changedInstance(onRemoveFromPlaylist) ? 2048 : 1024);
        int lyricsDirty = composer.changedInstance(onSearchLyrics) ? 16384 : 8192;
        Modifier currentModifier;
        // 306783379 is bit 0 plus the low two bits of slots 0 to 9, and 196608 marks slot 5 of the
        // second word as fixed; the sheet is rebuilt when either word differs from its unchanged
        // pattern.
        if (composer.shouldExecute((dirtyAll & 306783379) != 306783378 || ((dirty1 | lyricsDirty | 196608) & 74899) != 74898, dirtyAll & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier sheetModifier = TestTagKt.testTag(companion, "trackAction.sheet");
            // albumId must be non-null whenever onViewAlbum is set, since its length is read in
            // that case.
            String albumId = track.albumId;
            int ordinal = menuType.ordinal();
            List actions;
            // Ordinal 0 builds the general list and ordinal 1 builds the player list; any other
            // ordinal calls oj2.c and returns before a list is built.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    oj2.c();
                    return;
                }
                // Player menu
                if (onSearchLyrics == null) {
                    SheetUi.fail("Player menu requires onSearchLyrics");
                    return;
                }
                // Entries go into the builder in the order below; the download entry is always
                // present and is the only one that receives downloadActive.
                List q2 = CollectionsKt.createListBuilder();
                if (onAddToPlaylist != null) {
                    TrackActionClick addToPlaylistClick = new TrackActionClick(onAddToPlaylist, track, 9);
                    q2.add(new y4(addToPlaylistIcon, addToPlaylistLabel, null, addToPlaylistClick, null, null, false, "trackAction.addToPlaylistButton", 244));
                }
                TrackActionClick downloadClick = new TrackActionClick(onDownload, track, 5);
                q2.add(new y4(downloadIcon, downloadLabel, null, downloadClick, null, null, downloadActive, "trackAction.downloadButton", 180));
                ComposableLambda searchLyricsIcon = PaletteIconAndSheetGlyphs.o;
                ComposableLambda searchLyricsLabel = PaletteIconAndSheetGlyphs.p;
                // The lyrics entry is wrapped with both onSearchLyrics and onDismiss instead of
                // being bound to the track.
                ActionThenDismiss searchLyricsClick = new ActionThenDismiss(onSearchLyrics, onDismiss, 0);
                q2.add(new y4(searchLyricsIcon, searchLyricsLabel, null, searchLyricsClick, null, null, false, "trackAction.searchLyricsButton", 244));
                // The album entry needs both a callback and an albumId longer than zero
                // characters.
                if (onViewAlbum != null && albumId.length() > 0) {
                    TrackActionClick viewAlbumClick = new TrackActionClick(onViewAlbum, track, 6);
                    q2.add(new y4(albumIcon, albumLabel, null, viewAlbumClick, null, null, false, "trackAction.viewAlbumButton", 244));
                }
                // The artist entry is built by ViewArtistAction.l and is added only when
                // TrackArtists.F returns a non-empty list for this track.
                if (onViewArtist != null && !TrackArtists.F(track).isEmpty()) {
                    q2.add(ViewArtistAction.l(track, onViewArtist));
                }
                if (onViewTrackDetail != null) {
                    TrackActionClick viewTrackDetailClick = new TrackActionClick(onViewTrackDetail, track, 7);
                    q2.add(new y4(trackDetailIcon, trackDetailLabel, null, viewTrackDetailClick, null, null, false, "trackAction.viewTrackDetailButton", 244));
                }
                if (onRemoveFromPlaylist != null) {
                    TrackActionClick removeFromPlaylistClick = new TrackActionClick(onRemoveFromPlaylist, track, 8);
                    q2.add(new y4(removeFromPlaylistIcon, removeFromPlaylistLabel, null, removeFromPlaylistClick, null, null, false, "trackAction.removeFromPlaylistButton", 116));
                }
                actions = CollectionsKt.build(q2);
            } else {
                List q = CollectionsKt.createListBuilder();
                // The favorite icon and label are rebuilt on each execution from isFavorite, so
                // they follow the current favorite state.
                Object favoriteIconBlock = TrackActionParts.favoriteBlock(13, isFavorite);
                ComposableLambda favoriteIcon = new ComposableLambdaImpl(-1621655564, true, favoriteIconBlock);
                Object favoriteLabelBlock = TrackActionParts.favoriteBlock(14, isFavorite);
                ComposableLambda favoriteLabel = new ComposableLambdaImpl(-1190738763, true, favoriteLabelBlock);
                // Each TrackActionClick binds one callback to this track with a distinct number
                // per action: 3 favorite, 2 play next, 4 queue, 5 download, 9 add to playlist, 8
                // remove, 6 album, 7 detail.
                TrackActionClick favoriteClick = new TrackActionClick(onFavorite, track, 3);
                q.add(new y4(favoriteIcon, favoriteLabel, null, favoriteClick, null, null, false, "trackAction.favoriteButton", 244));
                ComposableLambda playNextIcon = PaletteIconAndSheetGlyphs.q;
                ComposableLambda playNextLabel = PaletteIconAndSheetGlyphs.r;
                TrackActionClick playNextClick = new TrackActionClick(onPlayNext, track, 2);
                q.add(new y4(playNextIcon, playNextLabel, null, playNextClick, null, null, false, "trackAction.playNextButton", 244));
                ComposableLambda addToQueueIcon = PaletteIconAndSheetGlyphs.s;
                ComposableLambda addToQueueLabel = PaletteIconAndSheetGlyphs.t;
                TrackActionClick addToQueueClick = new TrackActionClick(onAddToQueue, track, 4);
                q.add(new y4(addToQueueIcon, addToQueueLabel, null, addToQueueClick, null, null, false, "trackAction.addToQueueButton", 244));
                TrackActionClick downloadClick = new TrackActionClick(onDownload, track, 5);
                // Compared with the player list, this list adds favorite, play next and add to
                // queue, has no lyrics entry, and places the playlist entries before the album,
                // artist and detail entries.
                q.add(new y4(downloadIcon, downloadLabel, null, downloadClick, null, null, downloadActive, "trackAction.downloadButton", 180));
                if (onAddToPlaylist != null) {
                    TrackActionClick addToPlaylistClick = new TrackActionClick(onAddToPlaylist, track, 9);
                    q.add(new y4(addToPlaylistIcon, addToPlaylistLabel, null, addToPlaylistClick, null, null, false, "trackAction.addToPlaylistButton", 244));
                }
                if (onRemoveFromPlaylist != null) {
                    TrackActionClick removeFromPlaylistClick = new TrackActionClick(onRemoveFromPlaylist, track, 8);
                    q.add(new y4(removeFromPlaylistIcon, removeFromPlaylistLabel, null, removeFromPlaylistClick, null, null, false, "trackAction.removeFromPlaylistButton", 116));
                }
                if (onViewAlbum != null && albumId.length() > 0) {
                    TrackActionClick viewAlbumClick = new TrackActionClick(onViewAlbum, track, 6);
                    q.add(new y4(albumIcon, albumLabel, null, viewAlbumClick, null, null, false, "trackAction.viewAlbumButton", 244));
                }
                if (onViewArtist != null && !TrackArtists.F(track).isEmpty()) {
                    q.add(ViewArtistAction.l(track, onViewArtist));
                }
                if (onViewTrackDetail != null) {
                    TrackActionClick viewTrackDetailClick = new TrackActionClick(onViewTrackDetail, track, 7);
                    q.add(new y4(trackDetailIcon, trackDetailLabel, null, viewTrackDetailClick, null, null, false, "trackAction.viewTrackDetailButton", 244));
                }
                actions = CollectionsKt.build(q);
            }
            // 3078 sets both low bits of slot 0 (onDismiss) and slot 3 (the header lambda) for
            // this call.
            po2.a(onDismiss, actions, sheetModifier, d52.I(-1885278801, new TrackSheetHeader(12, track), composer), composer, 3078, 0);
            currentModifier = companion;
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
        }
        ScopeUpdateScope n = composer.endRestartGroup();
        if (n != null) {
            n.updateScope(new TrackActionSheetRestart(track, isFavorite, onDismiss, onFavorite, onPlayNext, onAddToQueue, onDownload, downloadActive, menuType,
                    onViewAlbum, onViewArtist, onViewTrackDetail, onAddToPlaylist, onRemoveFromPlaylist, onSearchLyrics,
                    currentModifier, changed));
        }
    }

    /**
     * Encrypts the default-charset bytes of plainText with AES/CBC/PKCS5Padding and returns
     * upper-case hex with two characters per byte, or null when any step throws.
     */
    public static String encryptAesHex(String plainText) {
        byte[] encrypted = null;
        try {
            byte[] key = getAesKey();
            byte[] bytes = plainText.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv;
            try {
                // The IV is derived through zf4.e and kb4.d from a fixed UTF-8 string, and a
                // 16-byte array is used if that throws; decryptAesHex derives it the same way,
                // which decryption depends on.
                iv = kb4.d(zf4.e("IUQSvE6r1TfFPdPEjfklLw==".getBytes("UTF-8")));
            } catch (Exception e) {
                iv = new byte[16];
            }
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secretKeySpec, new IvParameterSpec(iv));
            encrypted = cipher.doFinal(bytes);
        } catch (Exception e2) {
            // any failure leaves the result null
        }
        if (encrypted != null) {
            // Each byte becomes two hex digits, so the buffer is sized to exactly twice the
            // ciphertext length.
            int capacity = encrypted.length * 2;
            StringBuffer stringBuffer = new StringBuffer(capacity);
            for (int i = 0; i < encrypted.length; i++) {
                byte b = encrypted[i];
                // The shift and masks take each 4-bit half separately, which also strips sign
                // extension: byte -1 gives 15 and 15, so "FF", and byte 0x3C gives "3C".
                stringBuffer.append("0123456789ABCDEF".charAt((b >> 4) & 15));
                stringBuffer.append("0123456789ABCDEF".charAt(b & 15));
            }
            return stringBuffer.toString();
        }
        // Reached only when encryption threw, since doFinal otherwise returns an array.
        return null;
    }

    /**
     * Both cipher methods fetch their key bytes here, from a 16-byte array passed through kb4.d.
     */
    public static byte[] getAesKey() {
        return kb4.d(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
    }

    /**
     * Reverses encryptAesHex by parsing hex into bytes, decrypting with the same key and IV, and
     * decoding with the default charset; malformed hex, a wrong length or bad padding ends in
     * null.
     */
    public static String decryptAesHex(String hex) {
        try {
            byte[] key = getAesKey();
            // An odd trailing character is ignored: "ABC" yields one byte, taken from "AB".
            int length = hex.length() / 2;
            byte[] encrypted = new byte[length];
            for (int i = 0; i < length; i++) {
                int offset = i * 2;
                // Parsing the pair as an int and narrowing with byteValue maps 128 to 255 onto
                // negative bytes, e.g. "FF" gives 255 and then -1; a non-hex pair throws
                // NumberFormatException, which is caught below.
                encrypted[i] = Integer.valueOf(hex.substring(offset, offset + 2), 16).byteValue();
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv;
            try {
                iv = kb4.d(zf4.e("IUQSvE6r1TfFPdPEjfklLw==".getBytes("UTF-8")));
            } catch (Exception e) {
                iv = new byte[16];
            }
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, new IvParameterSpec(iv));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted);
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * Returns true as soon as a file named su exists in any of the five listed directories.
     */
    public static boolean isDeviceRooted() {
        String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        for (String path : paths) {
            try {
                if (new File(path + "su").exists()) {
                    return true;
                }
            } catch (Exception ignore) {
                return false;
            }
        }
        return false;
    }

    /**
     * Collects the StateFlow as Compose state, seeding it with the flow's current value so the
     * first read already returns that value; collection runs with an empty coroutine context.
     */
    public static final androidx.compose.runtime.State rememberStateFromValue(StateFlow flow, Composer composer, int flag) {
        return rememberStateWithKeys(flow, flow.getValue(), EmptyCoroutineContext.INSTANCE, composer, (flag & 14) | ((flag << 3) & 896), 0);
    }

    /**
     * Returns a new empty persistent map; adding locals produces modified copies instead of
     * changing this map.
     */
    public static final androidx.compose.runtime.PersistentCompositionLocalMap defaultCompositionLocals() {
        return androidx.compose.runtime.internal.PersistentCompositionLocalMapKt.persistentCompositionLocalHashMapOf();
    }

    /**
     * Bit 2 of defaults means context was omitted, and EmptyCoroutineContext is used;
     * collectAsState starts at initial and updates the returned State from the flow while this
     * call stays in composition.
     */
    public static final androidx.compose.runtime.State rememberStateWithKeys(Flow flow, Object initial, CoroutineContext context, Composer composer, int changed, int defaults) {
        if ((defaults & 2) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, initial, context, composer, 0, 0);
    }

    /**
     * derivedStateOf recomputes calculation only when snapshot state it read has changed, and
     * returns the cached result otherwise.
     */
    public static final androidx.compose.runtime.State createRootScope(Function0 calculation) {
        return androidx.compose.runtime.SnapshotStateKt.derivedStateOf(calculation);
    }

    /**
     * Works like createRootScope, but policy decides whether a newly computed result counts as a
     * change for readers.
     */
    public static final androidx.compose.runtime.State createScopedRoot(Function0 calculation, androidx.compose.runtime.SnapshotMutationPolicy policy) {
        return androidx.compose.runtime.SnapshotStateKt.derivedStateOf(policy, calculation);
    }

    /**
     * Chooses the provider in this order: the explicit factory, then the owner's default factory,
     * then the owner alone; extras must be non-null in the first two cases, because getClass on
     * null throws.
     */
    public static final ViewModel createCombinedState(ViewModelStoreOwner owner, KClass modelClass, ViewModelProvider.Factory factory, CreationExtras extras) {
        ViewModelProvider provider;
        if (factory != null) {
            ViewModelStore store = owner.getViewModelStore();
            extras.getClass();
            provider = new ViewModelProvider(store, factory, extras);
        } else if (owner instanceof HasDefaultViewModelProviderFactory) {
            ViewModelStore store = owner.getViewModelStore();
            ViewModelProvider.Factory defaultFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            defaultFactory.getClass();
            extras.getClass();
            provider = new ViewModelProvider(store, defaultFactory, extras);
        } else {
            provider = new ViewModelProvider(owner);
        }
        // get returns the instance already held in the owner's store for this class, and creates
        // one through the chosen factory only when none exists.
        return provider.get(modelClass);
    }

    /**
     * Under structural equality, setting a value equal to the current one does not count as a
     * change.
     */
    public static MutableState createMutableState(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Remembers one MutableState per call site and writes obj into it on every call, so the state
     * holds the latest argument; e.g. calls with 1 and then 2 return the same object, which then
     * holds 2.
     */
    public static final MutableState rememberAndSetValue(Object obj, Composer composer) {
        Object object = composer.rememberedValue();
        // Composer.Companion.getEmpty() marks a slot with nothing remembered yet, so the state is
        // created only once, on first composition.
        if (object == Composer.Companion.getEmpty()) {
            object = createMutableState(obj);
            composer.updateRememberedValue(object);
        }
        MutableState state = (MutableState) object;
        state.setValue(obj);
        return state;
    }

    /**
     * snapshotFlow runs onDelta when collected and again whenever snapshot state it read changes,
     * emitting only results that differ from the previous one.
     */
    public static final Flow createScrollableState(Function0 onDelta) {
        return androidx.compose.runtime.SnapshotStateKt.snapshotFlow(onDelta);
    }

    /**
     * Converts the Java class to a KClass and delegates to createCombinedState.
     */
    public static final ViewModel createCombinedStateFromClass(Class modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return createCombinedState(owner, Reflection.getOrCreateKotlinClass(modelClass), factory, extras);
    }
}
