/*
 * Holds three screen bodies in one three-argument Kotlin lambda, called with PaddingValues, a
 * Composer and an int of change flags, with kind choosing the body. Kind 0 lays out a custom API
 * test form in a column driven by a CustomApiTestViewModel and its state. Kind 1 shows loading,
 * empty, error or loaded playback history with a retry callback. Any other kind shows cache and
 * proxy settings from a CacheSettingsHolder. Each body first folds the padding scope into the
 * flags and may skip. View-model method references are kept in remembered slots, and bottomPadding
 * is added to or forwarded with the bottom spacing.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class ScreenContentLambda3 implements Function3 {
    /**
     * Selects the body in invoke: 0 for the API test form, 1 for playback history, and any other
     * value for cache settings.
     */
    public final int kind;
    /**
     * The body's main input, cast back according to kind: a CustomApiTestViewModel, a
     * PlaybackHistoryState or a CacheSettingsHolder.
     */
    public final Object target;
    /**
     * Extra bottom space, either added to the column's bottom padding or passed on to the content.
     */
    public final float bottomPadding;
    /**
     * Second input for each kind: the test UI state, the retry Function0, or the cache settings
     * MutableState.
     */
    public final Object argument;

    /**
     * Always builds kind 0; only the four-argument constructor at the end can set other kinds.
     */
    public ScreenContentLambda3(float bottomPadding, CustomApiTestViewModel viewModel, MutableState state) {
        this.kind = 0;
        this.bottomPadding = bottomPadding;
        this.target = viewModel;
        this.argument = state;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int kind = this.kind;
        Modifier.Companion baseModifier = Modifier.Companion;
        // Compose's empty marker; a remembered value equal to it means the slot has never been
        // written, so the reference must be built.
        Object emptySlot = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // Always false; it only feeds the skip test of the settings body.
        boolean fallbackRun = false;
        // Or-ed into the flags when composer.changed reports the scope unchanged; 4 is used
        // instead when the scope changed.
        int fallbackFlag = 2;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    CustomApiTestViewModel viewModel = (CustomApiTestViewModel) target;
                    State state = (State) argument;
                    PaddingValues scope = (PaddingValues) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    // Dereferences the scope so that a null PaddingValues fails before anything is
                    // emitted.
                    scope.getClass();
                    // When bits 1 and 2 (mask 6) are zero, the caller gave no information about
                    // the scope, so the composer compares it itself; flags of 0 become 4 if the
                    // scope changed or 2 if it did not.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : fallbackFlag;
                    }
                    // Runs the body unless the flags masked by 0x13 equal 18 and shouldExecute
                    // then allows a skip; the low bit is passed as the second argument. For
                    // example, flags of 2 give 2 & 0x13 = 2, not 18, so the body runs, while flags
                    // of 18 give 18 and may skip.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // Pads to the scope via op0.M on jp4.c, passes the result through op0.a0
                        // with op0.U, then hands 8.0 and 8.0 plus bottomPadding to op0.R; a
                        // bottomPadding of 16 makes the second value 24.
                        Modifier paddedModifier = op0.R(op0.a0(op0.M(jp4.c, scope), op0.U(composer)), 0.0F, 8.0F, 0.0F, 8.0F + this.bottomPadding, 5);
                        // Children of this column are spaced 24 apart and aligned to the start.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ContentParts.spaced(24.0F), Alignment.Companion.getStart(), composer, 6);
                        // The long composite key hash is folded to an int before it is written to
                        // the node.
                        int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // Opens a layout node. A new node is created when the composer is
                        // inserting; otherwise the existing node is reused. The measure policy,
                        // composition locals, composite key and modifier are then written to it.
                        // The node must be closed by the endNode call after the last child, so
                        // every call in between becomes a child of this column.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                        Integer keyValue = compositeKey;
                        NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyValue);
                        NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        CustomApiTestType apiType = ((CustomApiTestUiState) state.getValue()).a;
                        // Each callback below is a reference to one view-model method. It is
                        // rebuilt when changedInstance sees a different view model or when the
                        // remembered slot is still empty; otherwise it is reused, so the children
                        // get the same instance on each pass. rememberedValue calls are matched to
                        // slots by order, so they must run in the same sequence on every pass.
                        boolean apiTypeChanged = composer.changedInstance(viewModel);
                        Object cachedApiType = composer.rememberedValue();
                        if (apiTypeChanged || cachedApiType == emptySlot) {
                            v reference = new v(1, viewModel, CustomApiTestViewModel.class, "setApiType",
                                    "setApiType(Lcn/lormetro/android/ui/settings/CustomApiTestType;)V", 0, 0, 26);
                            composer.updateRememberedValue(reference);
                            cachedApiType = reference;
                        }
                        // gd.a receives the current test type, from field a, and the setApiType
                        // reference.
                        gd.a(apiType, (Function1) (no1) cachedApiType, composer, 0);
                        CustomApiTestUiState value = (CustomApiTestUiState) state.getValue();
                        boolean useCurrentSongChanged = composer.changedInstance(viewModel);
                        Object cachedUseCurrentSong = composer.rememberedValue();
                        if (useCurrentSongChanged || cachedUseCurrentSong == emptySlot) {
                            v reference = new v(1, viewModel, CustomApiTestViewModel.class, "setUseCurrentSong", "setUseCurrentSong(Z)V", 0, 0, 27);
                            composer.updateRememberedValue(reference);
                            cachedUseCurrentSong = reference;
                        }
                        Function1 onUseCurrentSong = (Function1) (no1) cachedUseCurrentSong;
                        boolean titleChanged = composer.changedInstance(viewModel);
                        Object cachedTitle = composer.rememberedValue();
                        if (titleChanged || cachedTitle == emptySlot) {
                            v reference = new v(1, viewModel, CustomApiTestViewModel.class, "setTitle", "setTitle(Ljava/lang/String;)V", 0, 0, 28);
                            composer.updateRememberedValue(reference);
                            cachedTitle = reference;
                        }
                        Function1 onTitle = (Function1) (no1) cachedTitle;
                        boolean artistChanged = composer.changedInstance(viewModel);
                        Object cachedArtist = composer.rememberedValue();
                        if (artistChanged || cachedArtist == emptySlot) {
                            cachedArtist = new v(1, viewModel, CustomApiTestViewModel.class, "setArtist", "setArtist(Ljava/lang/String;)V", 0, 0, 29);
                            composer.updateRememberedValue(cachedArtist);
                        }
                        Function1 onArtist = (Function1) (no1) cachedArtist;
                        boolean albumChanged = composer.changedInstance(viewModel);
                        Object cachedAlbum = composer.rememberedValue();
                        if (albumChanged || cachedAlbum == emptySlot) {
                            tn0 reference = new tn0(1, viewModel, CustomApiTestViewModel.class, "setAlbum", "setAlbum(Ljava/lang/String;)V", 0, 0, 0);
                            composer.updateRememberedValue(reference);
                            cachedAlbum = reference;
                        }
                        // gd.i gets the whole state plus the setters for the current-song flag,
                        // title, artist and album, in that order.
                        gd.i(value, onUseCurrentSong, onTitle, onArtist, (Function1) (no1) cachedAlbum, composer, 0);
                        // Lyric editing appears only for the LYRIC_CONFIRM type. Each branch,
                        // including the empty one, opens a replace group with its own key, so
                        // toggling the type swaps the group rather than misaligning the slots that
                        // follow.
                        if (((CustomApiTestUiState) state.getValue()).a == CustomApiTestType.LYRIC_CONFIRM) {
                            composer.startReplaceGroup(1392915125);
                            // The editor gets field f as its text, together with a setLyrics
                            // reference.
                            String lyrics = ((CustomApiTestUiState) state.getValue()).f;
                            boolean lyricsChanged = composer.changedInstance(viewModel);
                            Object cachedLyrics = composer.rememberedValue();
                            if (lyricsChanged || cachedLyrics == emptySlot) {
                                tn0 reference = new tn0(1, viewModel, CustomApiTestViewModel.class, "setLyrics", "setLyrics(Ljava/lang/String;)V", 0, 0,
                                        1);
                                composer.updateRememberedValue(reference);
                                cachedLyrics = reference;
                            }
                            gd.e(lyrics, (Function1) (no1) cachedLyrics, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1393076573);
                            composer.endReplaceGroup();
                        }
                        // running is field g. canRun needs both field c and field d to contain a
                        // non-whitespace character, so c = "x" with d = " " gives false. The two
                        // flags go to gd.j along with the runTest reference.
                        boolean running = ((CustomApiTestUiState) state.getValue()).g;
                        boolean canRun = !StringsKt.isBlank(((CustomApiTestUiState) state.getValue()).c) && !StringsKt.isBlank(((CustomApiTestUiState) state.getValue()).d);
                        boolean runTestChanged = composer.changedInstance(viewModel);
                        Object cachedRunTest = composer.rememberedValue();
                        if (runTestChanged || cachedRunTest == emptySlot) {
                            // runTest takes no argument, so its reference is built with arity 0
                            // and used as a Function0.
                            g5 reference = new g5(0, viewModel, CustomApiTestViewModel.class, "runTest", "runTest()V", 0, 0, 27);
                            composer.updateRememberedValue(reference);
                            cachedRunTest = reference;
                        }
                        gd.j(running, canRun, (Function0) (no1) cachedRunTest, composer, 0);
                        // gd.h receives fields h and i of the same state.
                        gd.h(((CustomApiTestUiState) state.getValue()).h, ((CustomApiTestUiState) state.getValue()).i, composer, 0);
                        // Closes the column node opened above; the children end here.
                        composer.endNode();
                    } else {
                        // Skipping keeps the output of the previous pass for this group unchanged.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // For this kind, the target is the history state and the argument is the retry
                    // callback.
                    PlaybackHistoryState uiState = (PlaybackHistoryState) target;
                    Function0 onRetry = (Function0) argument;
                    PaddingValues scope = (PaddingValues) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    // Center alignment shared by the loading box and the empty box.
                    Alignment boxAlignment = Alignment.Companion.getCenter();
                    scope.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : fallbackFlag;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // The state is tested as Loading, then Empty, then Error, then Loaded.
                        // Each branch opens a replace group with its own key, so a change of state
                        // replaces the previous subtree. The loading, empty and error branches
                        // each wrap their content in a node that carries a test tag.
                        if (uiState instanceof PlaybackHistoryState.Loading) {
                            composer.startReplaceGroup(806751708);
                            Modifier taggedModifier = TestTagKt.testTag(op0.M(jp4.c, scope), "playbackHistory.loading");
                            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, taggedModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                            Integer keyValue = compositeKey;
                            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyValue);
                            NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                            // A progress indicator is the only child of the loading box.
                            CircularProgress.a(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if (uiState instanceof PlaybackHistoryState.Empty) {
                            composer.startReplaceGroup(807213918);
                            Modifier taggedModifier = TestTagKt.testTag(op0.M(jp4.c, scope), "playbackHistory.empty");
                            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, taggedModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                            Integer keyValue = compositeKey;
                            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyValue);
                            NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                            // The empty message comes from a string resource and is drawn in the
                            // theme's bodyLarge style and onSurfaceVariant color.
                            String emptyText = StringResources_androidKt.stringResource(2131624345, composer, 0);
                            ProvidableCompositionLocal themeLocal = oo2.a;
                            TextStyle textStyle = ((mo2) composer.consume(themeLocal)).b.getBodyLarge();
                            m45.b(emptyText, null, ((mo2) composer.consume(themeLocal)).onSurfaceVariant(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0,
                                    0, 131066);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if (uiState instanceof PlaybackHistoryState.Error) {
                            composer.startReplaceGroup(807917928);
                            Modifier taggedModifier = TestTagKt.testTag(op0.M(jp4.c, scope), "playbackHistory.error");
                            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                            // The error column centers its children horizontally and uses ko5.g
                            // for vertical arrangement.
                            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ko5.g, horizontalAlignment, composer, 54);
                            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, taggedModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                            Integer keyValue = compositeKey;
                            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyValue);
                            NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                            // The error message is drawn in the theme's error color. It is
                            // followed by a spacer 16 high and a button that calls onRetry and
                            // carries its own test tag.
                            String message = ((PlaybackHistoryState.Error) uiState).getMessage();
                            ProvidableCompositionLocal themeLocal = oo2.a;
                            TextStyle textStyle = ((mo2) composer.consume(themeLocal)).b.getBodyLarge();
                            m45.b(message, null, ((mo2) composer.consume(themeLocal)).error(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                                    0, 0, 131066);
                            SpacerKt.Spacer(SizeModifiers.height(baseModifier, 16.0F), composer, 0);
                            cn5.b(onRetry, TestTagKt.testTag(baseModifier, "playbackHistory.retryButton"), false, null, null, null, null, null,
                                    xp5.o, composer, 805306416, 508);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // A state that matches none of the four ends composition with the
                            // exception built by i01.c.
                            if (!(uiState instanceof PlaybackHistoryState.Loaded)) {
                                throw i01.c(1550044583, composer, false);
                            }
                            composer.startReplaceGroup(808927784);
                            // Loaded content passes the stats, the record list and bottomPadding
                            // to pm5.h with the scope-padded modifier, without wrapping them in a
                            // node here.
                            PlaybackHistoryState.Loaded loaded = (PlaybackHistoryState.Loaded) uiState;
                            PlaybackStatsResult data = loaded.getStats();
                            List items = loaded.getRecords();
                            Modifier scopedModifier = op0.M(baseModifier, scope);
                            pm5.h(data, items, this.bottomPadding, scopedModifier, composer, 0);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // For other kinds, the target is the cache settings holder and the argument is
                    // its MutableState, which is read here only through State.
                    CacheSettingsHolder viewModel = (CacheSettingsHolder) target;
                    State state = (MutableState) argument;
                    PaddingValues scope = (PaddingValues) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    scope.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : fallbackFlag;
                    }
                    // The ternary with fallbackRun gives the same result as the plain comparison
                    // used by the other bodies.
                    if (composer.shouldExecute((changed & 0x13) != 18 ? true : fallbackRun, changed & 1)) {
                        CacheUiState value = (CacheUiState) state.getValue();
                        // Four references are cached in this order. setProxyEnabled and
                        // updateProxyAddress take one argument and are used as Function1. save and
                        // testConnection take none and are used as Function0.
                        boolean proxyEnabledChanged = composer.changedInstance(viewModel);
                        Object cachedProxyEnabled = composer.rememberedValue();
                        if (proxyEnabledChanged || cachedProxyEnabled == emptySlot) {
                            tn0 reference = new tn0(1, viewModel, CacheSettingsHolder.class, "setProxyEnabled", "setProxyEnabled(Z)V", 0, 0, 13);
                            composer.updateRememberedValue(reference);
                            cachedProxyEnabled = reference;
                        }
                        Function1 onProxyEnabled = (Function1) (no1) cachedProxyEnabled;
                        boolean addressChanged = composer.changedInstance(viewModel);
                        Object cachedAddress = composer.rememberedValue();
                        if (addressChanged || cachedAddress == emptySlot) {
                            tn0 reference = new tn0(1, viewModel, CacheSettingsHolder.class, "updateProxyAddress",
                                    "updateProxyAddress(Ljava/lang/String;)V", 0, 0, 14);
                            composer.updateRememberedValue(reference);
                            cachedAddress = reference;
                        }
                        Function1 onAddress = (Function1) (no1) cachedAddress;
                        boolean saveChanged = composer.changedInstance(viewModel);
                        Object cachedSave = composer.rememberedValue();
                        if (saveChanged || cachedSave == emptySlot) {
                            hy0 reference = new hy0(0, viewModel, CacheSettingsHolder.class, "save", "save()V", 0, 0, 19);
                            composer.updateRememberedValue(reference);
                            cachedSave = reference;
                        }
                        Function0 onSave = (Function0) (no1) cachedSave;
                        boolean testChanged = composer.changedInstance(viewModel);
                        Object cachedTest = composer.rememberedValue();
                        if (testChanged || cachedTest == emptySlot) {
                            hy0 reference = new hy0(0, viewModel, CacheSettingsHolder.class, "testConnection", "testConnection()V", 0, 0, 20);
                            composer.updateRememberedValue(reference);
                            cachedTest = reference;
                        }
                        Function0 onTest = (Function0) (no1) cachedTest;
                        Modifier scopedModifier = op0.M(baseModifier, scope);
                        // po5.h receives the state, the four callbacks, bottomPadding and the
                        // modifier padded to the scope.
                        po5.h(value, onProxyEnabled, onAddress, onSave, onTest, this.bottomPadding, scopedModifier, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Sets kind directly. target and argument must have the types that invoke casts them to for
     * that kind, or invoke fails with a ClassCastException.
     */
    public ScreenContentLambda3(float bottomPadding, Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.bottomPadding = bottomPadding;
        this.argument = argument;
    }
}
