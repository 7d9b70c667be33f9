/*
 * Draws one of two screens from a single composable lambda body, chosen by the kind field that
 * each constructor fixes: kind 0 draws the downloads area, and any other value draws the home
 * content. Both branches take the scaffold's PaddingValues, the Composer and the changed bitmask
 * as the three invoke arguments. Each branch records whether the insets changed and skips to the
 * group end when the composer reports nothing to redo. The downloads branch shows either one
 * status view or a tab row with the selected tab's body, and keeps its remembered list lambda tied
 * to the list and click callback. The home branch switches on the HomeState subtype and hands the
 * shared fields to LibraryScreen.content or MessageScreen.render.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.TestTagKt;

public final class DownloadContent implements Function3 {
    /**
     * Selects the branch in invoke. The downloads constructor sets 0 and the home constructor sets
     * 1; only 0 is matched explicitly, so 1 falls to the default branch.
     */
    public final int kind;
    /**
     * Holds the error text (null when there is none) for kind 0, or a HomeState for kind 1. invoke
     * casts it according to kind, so the constructor used decides how it is read.
     */
    public final Object content;
    public final List songs;
    public final List tracks;
    public final boolean loading;
    public final boolean noServer;
    /**
     * Holds the offline-tab error text (null when there is none) for kind 0, or the list of
     * library shortcuts for kind 1.
     */
    public final Object offlineError;
    public final boolean offline;
    public final float bottomPadding;
    /**
     * Holds a DownloadTab for kind 0 or a HomeTab for kind 1.
     */
    public final Enum tab;
    public final Function1 onSongClick;
    public final Function1 onPlayAll;
    public final Function1 onTabSelected;
    public final Function1 onOfflineSongClick;
    /**
     * Holds the PlaybackOrder given to the play and shuffle buttons for kind 0, or the Function0
     * passed as the error screen's action for kind 1.
     */
    public final Object playAllState;

    /**
     * Builds the home variant with kind 1. Here offlineError carries the shortcut list and
     * playAllState carries the error action; the default branch of invoke reads them that way.
     */
    public DownloadContent(HomeState content, List songs, List tracks, boolean loading, boolean noServer,
            List offlineError, boolean offline, float bottomPadding, HomeTab tab, Function1 onSongClick,
            Function1 onPlayAll, Function1 onTabSelected, Function1 onOfflineSongClick,
            Function0 playAllState) {
        this.kind = 1;
        this.content = content;
        this.songs = songs;
        this.tracks = tracks;
        this.loading = loading;
        this.noServer = noServer;
        this.offlineError = offlineError;
        this.offline = offline;
        this.bottomPadding = bottomPadding;
        this.tab = tab;
        this.onSongClick = onSongClick;
        this.onPlayAll = onPlayAll;
        this.onTabSelected = onTabSelected;
        this.onOfflineSongClick = onOfflineSongClick;
        this.playAllState = playAllState;
    }

    /**
     * Builds the downloads variant with kind 0. content is the main error text, and offlineError
     * is the error text for the offline tab.
     */
    public DownloadContent(boolean loading, boolean noServer, String content, DownloadTab tab, List songs,
            float bottomPadding, Function1 onSongClick, List tracks, PlaybackOrder playAllState,
            Function1 onPlayAll, Function1 onTabSelected, boolean offline, String offlineError,
            Function1 onOfflineSongClick) {
        this.kind = 0;
        this.loading = loading;
        this.noServer = noServer;
        this.content = content;
        this.tab = tab;
        this.songs = songs;
        this.bottomPadding = bottomPadding;
        this.onSongClick = onSongClick;
        this.tracks = tracks;
        this.playAllState = playAllState;
        this.onPlayAll = onPlayAll;
        this.onTabSelected = onTabSelected;
        this.offline = offline;
        this.offlineError = offlineError;
        this.onOfflineSongClick = onOfflineSongClick;
    }

    /**
     * Runs one composition pass for the variant that kind selects. The arguments arrive as Object
     * and are cast per branch. It returns Unit unless an unexpected tab ordinal or HomeState
     * subtype throws NoWhenBranchMatchedException.
     */
    @Override // unnamed.ComposableFunction
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion baseModifier = Modifier.Companion;
        // In the changed mask, 4 marks the insets argument as changed and 2 marks it as unchanged.
        int changedFlag = 4;
        Object playAllState = this.playAllState;
        Enum tab = this.tab;
        Object offlineError = this.offlineError;
        Object content = this.content;
        switch (kind) {
            case 0: {
                String error = (String) content;
                DownloadTab downloadTab = (DownloadTab) tab;
                PlaybackOrder playbackOrder = (PlaybackOrder) playAllState;
                String offlineErrorText = (String) offlineError;
                PaddingValues insets = (PaddingValues) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Alignment contentAlignment = Alignment.Companion.getCenter();
                // Dereferences insets, so a null argument fails with NullPointerException before
                // any composition work starts.
                insets.getClass();
                // Bits under mask 6 are zero when the caller did not say whether the insets
                // changed. In that case the composer is asked, and the answer is ORed in.
                if ((changed & 6) == 0) {
                    changed |= !composer.changed(insets) ? 2 : changedFlag;
                }
                // Work is skipped only when the bits under 0x13 equal 18: the insets bit 2 and bit
                // 16 are set, and bit 1 is clear. For example, 2|16 = 18 skips, while 4|16 = 20
                // recomposes.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    // This full-size modifier is reused as the column's modifier and as the base
                    // for the weighted body areas. The insets padding is applied only to the outer
                    // box.
                    Modifier fullWidth = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    Modifier paddedModifier = PaddingKt.padding(fullWidth, insets);
                    Alignment boxAlignment = Alignment.Companion.getTopStart();
                    // The outer box uses top-start alignment and does not propagate minimum
                    // constraints to its children.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                    // The composite key hash and the composition locals are captured before
                    // startNode, then written onto the node together with the measure policy and
                    // the modifier.
                    int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startNode();
                    // A node is created only on first insertion. On recomposition the existing
                    // node is reused, and only the setters below apply changed values.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdates.set(setLocalMap, composer, locals);
                    Integer hashKey = compoundKey;
                    Function2 setCompositeHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdates.set(setCompositeHash, composer, hashKey);
                    Function1 hashUpdate = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    NodeUpdates.attach(hashUpdate, composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdates.set(setModifier, composer, boxModifier);
                    // Status views are checked in order: loading, then no server, then a non-null
                    // error. Only when none of these holds are the tab row and content drawn. Each
                    // case has its own replace group, so switching state swaps the whole subtree.
                    boolean loading = this.loading;
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    if (loading) {
                        composer.startReplaceGroup(-1158899063);
                        StatusViews.loading(TestTagKt.testTag(boxScope.align(baseModifier, contentAlignment), "download.loading"), composer, 0);
                        composer.endReplaceGroup();
                    } else if (this.noServer) {
                        composer.startReplaceGroup(-1158585653);
                        StatusViews.noServerView(TestTagKt.testTag(boxScope.align(baseModifier, contentAlignment), "download.noServer"), composer, 0);
                        composer.endReplaceGroup();
                    } else if (error != null) {
                        composer.startReplaceGroup(-1158260990);
                        StatusViews.errorView(error, TestTagKt.testTag(boxScope.align(baseModifier, contentAlignment), "download.error"), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // The content column puts the tab row on top and the selected tab's body
                        // beneath it; the body fills the remaining height through weight.
                        composer.startReplaceGroup(-1157692729);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fullWidth);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                        NodeUpdates.set(setLocalMap, composer, columnLocals);
                        NodeUpdates.updateHash(columnKey, composer, setCompositeHash, composer, hashUpdate);
                        NodeUpdates.set(setModifier, composer, columnModifier);
                        StatusViews.downloadTabRow(downloadTab,
                                this.onTabSelected, composer, 0);
                        // Ordinal 0 shows the songs list and ordinal 1 shows the offline tracks.
                        // Any other ordinal throws NoWhenBranchMatchedException.
                        int ordinal = downloadTab.ordinal();
                        float bottomPadding = this.bottomPadding;
                        // This is the sentinel that rememberedValue returns when nothing has been
                        // stored yet in this slot.
                        Object emptyValue = Composer.Companion.getEmpty();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            composer.startReplaceGroup(-486025202);
                            List tracks = this.tracks;
                            // The play and shuffle buttons appear only when there are tracks. The
                            // empty replace group in the else branch keeps the group structure
                            // matching on both paths.
                            if (!tracks.isEmpty()) {
                                composer.startReplaceGroup(-486067517);
                                Modifier buttonsModifier = PaddingModifiers.symmetric(SizeModifiers.fillWidth(baseModifier, 1.0F), 16.0F, 8.0F);
                                StatusViews.playShuffleButtons(playbackOrder, false, this.onPlayAll, buttonsModifier, "download.playAll", "download.shuffle", composer, 224256, 2);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-485378480);
                                composer.endReplaceGroup();
                            }
                            // The offline body box takes the column's remaining height (weight 1,
                            // fill true), below the tab row and any buttons.
                            Modifier listArea = ColumnScopeInstance.INSTANCE.weight(fullWidth, 1.0F, true);
                            MeasurePolicy listPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                            int listKey = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
                            Modifier listModifier = ComposedModifierKt.materializeModifier(composer, listArea);
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(setMeasurePolicy, composer, listPolicy);
                            NodeUpdates.set(setLocalMap, composer, listLocals);
                            NodeUpdates.updateHash(listKey, composer, setCompositeHash, composer, hashUpdate);
                            NodeUpdates.set(setModifier, composer, listModifier);
                            // The offline area is chosen in this order: when offline is true a
                            // loading indicator shows, then a non-null offline error, then an
                            // empty view for no tracks, and otherwise the list.
                            if (this.offline) {
                                composer.startReplaceGroup(-600750437);
                                StatusViews.loading(TestTagKt.testTag(boxScope.align(baseModifier, contentAlignment), "download.offlineLoading"), composer, 0);
                                composer.endReplaceGroup();
                            } else if (offlineErrorText != null) {
                                composer.startReplaceGroup(-600224708);
                                StatusViews.errorView(offlineErrorText, TestTagKt.testTag(boxScope.align(baseModifier, contentAlignment), "download.offlineError"), composer, 0);
                                composer.endReplaceGroup();
                            } else if (tracks.isEmpty()) {
                                composer.startReplaceGroup(-599638715);
                                StatusViews.offlineEmptyView(TestTagKt.testTag(boxScope.align(baseModifier, contentAlignment), "download.offlineEmpty"), composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-599115497);
                                Modifier offlineListModifier = TestTagKt.testTag(fullWidth, "download.offlineList");
                                // The bottom padding is 16 plus bottomPadding. For example, a
                                // bottomPadding of 56 gives 72.
                                PaddingValues padding = LayoutSpacing.padding(16.0F, 4.0F, 16.0F, 16.0F + bottomPadding);
                                Arrangement.Vertical spacing = LayoutSpacing.spacedBy(4.0F);
                                // The item-builder lambda is rebuilt only when the tracks instance
                                // or the click callback changes, or when nothing was remembered
                                // yet. Otherwise the stored lambda is reused, so LazyColumn
                                // receives the same content object.
                                boolean tracksChanged = composer.changedInstance(tracks);
                                Function1 onOfflineSongClick = this.onOfflineSongClick;
                                boolean invalid = tracksChanged | composer.changed(onOfflineSongClick);
                                Object listContent = composer.rememberedValue();
                                if (invalid || listContent == emptyValue) {
                                    // The offline list builds its content with ListContentLambda
                                    // variant 3, while the songs list uses variant 2.
                                    listContent = new ListContentLambda(tracks, onOfflineSongClick, 3);
                                    composer.updateRememberedValue(listContent);
                                }
                                LazyDslKt.LazyColumn(offlineListModifier, null, padding, false, spacing, null, null, false, null, (Function1) listContent, composer, 24582, 490);
                                composer.endReplaceGroup();
                            }
                            // Closes the weighted box node opened for the offline body, then its
                            // replace group.
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-488094328);
                            List songs = this.songs;
                            // An empty songs list gets a weighted box holding the empty view,
                            // aligned to the centre of the space under the tab row.
                            if (songs.isEmpty()) {
                                composer.startReplaceGroup(-488073000);
                                Modifier emptyArea = ColumnScopeInstance.INSTANCE.weight(fullWidth, 1.0F, true);
                                MeasurePolicy emptyPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                                int emptyKey = Long.hashCode(composer.getCompositeKeyHashCode());
                                CompositionLocalMap emptyLocals = composer.getCurrentCompositionLocalMap();
                                Modifier emptyBoxModifier = ComposedModifierKt.materializeModifier(composer, emptyArea);
                                composer.startNode();
                                if (composer.getInserting()) {
                                    composer.createNode(constructor);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdates.set(setMeasurePolicy, composer, emptyPolicy);
                                NodeUpdates.set(setLocalMap, composer, emptyLocals);
                                NodeUpdates.updateHash(emptyKey, composer, setCompositeHash, composer, hashUpdate);
                                NodeUpdates.set(setModifier, composer, emptyBoxModifier);
                                StatusViews.emptyView(TestTagKt.testTag(boxScope.align(baseModifier, contentAlignment), "download.empty"), composer, 0);
                                composer.endNode();
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-487302433);
                                Modifier songListModifier = TestTagKt.testTag(ColumnScopeInstance.INSTANCE.weight(fullWidth, 1.0F, true), "download.list");
                                // The songs list uses padding of 16 on each side plus
                                // bottomPadding at the bottom, and 12 spacing between rows, where
                                // the offline list uses 4.
                                PaddingValues padding = LayoutSpacing.padding(16.0F, 16.0F, 16.0F, 16.0F + bottomPadding);
                                Arrangement.Vertical spacing = LayoutSpacing.spacedBy(12.0F);
                                // Same remember rule as the offline list, keyed on the songs
                                // instance and onSongClick.
                                boolean songsChanged = composer.changedInstance(songs);
                                Function1 onSongClick = this.onSongClick;
                                boolean invalid = songsChanged | composer.changed(onSongClick);
                                Object listContent = composer.rememberedValue();
                                if (invalid || listContent == emptyValue) {
                                    listContent = new ListContentLambda(songs, onSongClick, 2);
                                    composer.updateRememberedValue(listContent);
                                }
                                LazyDslKt.LazyColumn(songListModifier, null, padding, false, spacing, null, null, false, null, (Function1) listContent, composer, 24576, 490);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                        // Closes the column node and the content replace group. The outer box node
                        // is closed after the status branches.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                } else {
                    // The composer reported no relevant change, so it keeps the previous output
                    // for this group.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Reinterprets the shared fields: content as HomeState, offlineError as the
                // shortcuts list, tab as HomeTab and playAllState as the error screen's action.
                HomeState homeState = (HomeState) content;
                List shortcuts = (List) offlineError;
                HomeTab homeTab = (HomeTab) tab;
                Function0 errorAction = (Function0) playAllState;
                PaddingValues insets = (PaddingValues) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                insets.getClass();
                if ((changed & 6) == 0) {
                    changed |= !composer.changed(insets) ? 2 : changedFlag;
                }
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    // Unlike kind 0, only the insets padding is applied here; sizing is left to
                    // the screen being called.
                    Modifier paddedModifier = PaddingKt.padding(baseModifier, insets);
                    boolean connected = homeState instanceof HomeStateConnected;
                    List songs = this.songs;
                    List tracks = this.tracks;
                    boolean loading = this.loading;
                    boolean noServer = this.noServer;
                    boolean offline = this.offline;
                    float bottomPadding = this.bottomPadding;
                    Function1 onSongClick = this.onSongClick;
                    Function1 onPlayAll = this.onPlayAll;
                    Function1 onTabSelected = this.onTabSelected;
                    Function1 onOfflineSongClick = this.onOfflineSongClick;
                    if (connected) {
                        composer.startReplaceGroup(2130713772);
                        // A non-empty shortcut list is used as given. The fallback list is rebuilt
                        // on every pass in which the list is empty, because it is not remembered.
                        if (shortcuts.isEmpty()) {
                            // Default library sections when none are configured
                            LibraryTab[] defaults = new LibraryTab[6];
                            defaults[0] = new LibraryTab("favorites", 2131624142, 2131165312, LibraryCategory.FAVORITES);
                            defaults[1] = new LibraryTab("songs", 2131624148, 2131165335, LibraryCategory.SONGS);
                            defaults[2] = new LibraryTab("albums", 2131624139, 2131165280, LibraryCategory.ALBUMS);
                            defaults[3] = new LibraryTab("artists", 2131624140, 2131165339, LibraryCategory.ARTISTS);
                            defaults[4] = new LibraryTab("genres", 2131624144, 2131165328, LibraryCategory.GENRES);
                            defaults[5] = new LibraryTab("downloads", 2131624141, 2131165307, LibraryCategory.DOWNLOADS);
                            shortcuts = CollectionsKt.listOf(defaults);
                        }
                        // The connected and offline states call the same screen. The connected
                        // call passes true in that argument position and the offline call passes
                        // false, and the two calls use different trailing flag masks.
                        LibraryScreen.content(songs, tracks, loading, noServer, shortcuts, offline, bottomPadding, homeTab, onSongClick, onPlayAll, onTabSelected, onOfflineSongClick, true, paddedModifier, composer, 0, 384, 0);
                        composer.endReplaceGroup();
                    } else if (homeState instanceof HomeStateError) {
                        composer.startReplaceGroup(2131648484);
                        // The error screen receives the HomeStateError's reason and the action
                        // taken from playAllState.
                        MessageScreen.render(((HomeStateError) homeState).reason, errorAction, paddedModifier, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // Any HomeState other than connected, error or offline throws
                        // NoWhenBranchMatchedException.
                        if (!(homeState instanceof HomeStateOffline)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        composer.startReplaceGroup(2132016330);
                        LibraryScreen.content(songs, tracks, loading, noServer, shortcuts, offline, bottomPadding, homeTab, onSongClick, onPlayAll, onTabSelected, onOfflineSongClick, false, paddedModifier, composer, 0, 0, 4096);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Nothing relevant changed, so the previous output for this group is kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
