/*
 * Supplies the content lambda that Compose calls with a PaddingValues, a Composer and change
 * flags, and the variant set by the constructor decides what it draws. Variant 0 lays out a lazy
 * column whose items come from a remembered SheetListContent built from the shared states and
 * callbacks, and it adds a bottom sheet while showDialogState holds true. Variant 1 emits a box
 * and switches on the value in tracksFlow: a loading spinner, an error card with a retry button,
 * or the full detail body. Both variants keep their callbacks in remembered slots, so
 * recompositions reuse them until one of their captured inputs changes.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable content lambdas. Variant 0 renders a lazy list with an optional modal bottom sheet,
 * variant 1 renders the loading, error or data state of the genre detail screen.
 */
public final class GenreDetailContent implements Function3 {
    /**
     * The scroll state handed to the lazy column in variant 0 and passed on to the detail body in
     * variant 1.
     */
    public final LazyListState coroutineScope;
    public final String genreName;
    public final boolean isFirstLoad;
    public final float headerOffset;
    /**
     * In variant 1 its value is read as a PlaybackOrder and passed to the body as the queue, and
     * it is also captured by the track click and navigation handlers; variant 0 only forwards it
     * into the list and sheet content.
     */
    public final State isLoadingState;
    public final Function1 onLoadMore;
    /**
     * slot1 to slot5 hold different types per variant: variant 0 stores MutableState in slot1 to
     * slot3, any object in slot4 and a SheetState in slot5, while variant 1 stores a
     * SearchViewModel, a Function1, a String, a Function1 and a Function1. invoke casts them by
     * variant, so a wrong type only fails with ClassCastException when the content is composed.
     */
    public final Object slot1;
    public final Function1 onRetry;
    public final Function1 onBack;
    public final Object slot2;
    public final Object slot3;
    public final Object slot4;
    public final Function2 navigator;
    public final Object slot5;
    /**
     * In variant 1 its value is the screen state, tested against LoadingState, ErrorState and
     * DataState; variant 0 forwards the state itself into the list content.
     */
    public final MutableState tracksFlow;
    /**
     * Together with albumsFlow, read in variant 1 as the two List arguments of the detail body;
     * variant 0 forwards both states into the list content.
     */
    public final MutableState artistsFlow;
    public final MutableState albumsFlow;
    /**
     * Its Boolean value decides in variant 0 whether the bottom sheet is composed, and the sheet's
     * dismiss action is built from this state; variant 1 passes the value to the body.
     */
    public final MutableState showDialogState;
    /**
     * isErrorState, isEmptyState and isRefreshing hold Boolean values that variant 1 reads and
     * passes to the body; variant 0 compares and forwards the states themselves.
     */
    public final State isErrorState;
    public final State isEmptyState;
    public final State isRefreshing;

    // Selects which content is rendered: 0 for the list with bottom sheet, anything else for the genre detail
    public final int variant;

    /**
     * Builds variant 0; slot1 to slot3 must be MutableState and slot5 the SheetState given to the
     * bottom sheet.
     */
    public GenreDetailContent(float headerOffset, LazyListState coroutineScope, MutableState isLoadingState, MutableState isErrorState, MutableState isEmptyState, MutableState isRefreshing, MutableState slot1, MutableState slot2, MutableState tracksFlow, Function1 onLoadMore, Object slot4, MutableState artistsFlow, MutableState slot3, Function1 onRetry, MutableState albumsFlow, String genreName, Function2 navigator, Function1 onBack, boolean isFirstLoad, SheetState slot5, MutableState showDialogState) {
        this.variant = 0;
        this.headerOffset = headerOffset;
        this.coroutineScope = coroutineScope;
        this.isLoadingState = isLoadingState;
        this.isErrorState = isErrorState;
        this.isEmptyState = isEmptyState;
        this.isRefreshing = isRefreshing;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.tracksFlow = tracksFlow;
        this.onLoadMore = onLoadMore;
        this.slot4 = slot4;
        this.artistsFlow = artistsFlow;
        this.slot3 = slot3;
        this.onRetry = onRetry;
        this.albumsFlow = albumsFlow;
        this.genreName = genreName;
        this.navigator = navigator;
        this.onBack = onBack;
        this.isFirstLoad = isFirstLoad;
        this.slot5 = slot5;
        this.showDialogState = showDialogState;
    }

    /**
     * Builds variant 1; slot1 supplies retryAction and loadMoreAction, and slot3 is the String
     * bound into both GenreActionLambda handlers.
     */
    public GenreDetailContent(LazyListState coroutineScope, String genreName, boolean isFirstLoad, float headerOffset, MutableState isLoadingState, Function1 onLoadMore, SearchViewModel slot1, Function1 onRetry, Function1 onBack, Function1 slot2, String slot3, Function1 slot4, Function2 navigator, Function1 slot5, MutableState tracksFlow, MutableState artistsFlow, MutableState albumsFlow, MutableState showDialogState, MutableState isErrorState, MutableState isEmptyState, MutableState isRefreshing) {
        this.variant = 1;
        this.coroutineScope = coroutineScope;
        this.genreName = genreName;
        this.isFirstLoad = isFirstLoad;
        this.headerOffset = headerOffset;
        this.isLoadingState = isLoadingState;
        this.onLoadMore = onLoadMore;
        this.slot1 = slot1;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.navigator = navigator;
        this.slot5 = slot5;
        this.tracksFlow = tracksFlow;
        this.artistsFlow = artistsFlow;
        this.albumsFlow = albumsFlow;
        this.showDialogState = showDialogState;
        this.isErrorState = isErrorState;
        this.isEmptyState = isEmptyState;
        this.isRefreshing = isRefreshing;
    }

    /**
     * Arguments arrive as padding, composer and flags in that order; every branch returns Unit
     * except an unrecognised screen state, which throws.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // The value the composer returns for a slot that has never been written, used below to
        // detect the first composition.
        Object empty = Composer.Companion.getEmpty();
        switch(variant) {
            case 0: {
                State slot1State = (State)this.slot1;
                State slot2State = (State)this.slot2;
                Object slot4Spec = this.slot4;
                State slot3State = (State)this.slot3;
                SheetState sheetState = (SheetState)this.slot5;
                PaddingValues padding = (PaddingValues)first;
                Composer composer = (Composer)second;
                int changedFlags = (Integer)third;
                // A null padding fails here with a NullPointerException before anything is
                // composed.
                padding.getClass();
                // When the flags carry no change bits for padding, the composer is asked, and 4 is
                // recorded for changed or 2 for unchanged.
                if((changedFlags & 6) == 0) {
                    changedFlags |= (composer.changed(padding) ? 4 : 2);
                }
                // When shouldExecute declines, the else branch calls skipToGroupEnd and the
                // previous output is kept.
                if(composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
                    Modifier fillModifier = GenreDetailUi.fillMaxSize();
                    Arrangement.Vertical arrangement = GenreDetailUi.spacedBy(16f);
                    // The bottom content padding adds 16 and headerOffset to the incoming bottom
                    // inset; for example a bottom of 24 with headerOffset 56 gives 96.
                    PaddingValues contentPadding = GenreDetailUi.bottomPadding(GenreDetailUi.bottom(padding) + 16f + this.headerOffset);
                    State isLoadingVisible = this.isLoadingState;
                    // Every captured input is compared, so the remembered SheetListContent is
                    // rebuilt whenever any one of them changes; slot4 uses changedInstance, which
                    // compares by reference.
                    boolean changed = composer.changed(isLoadingVisible);
                    State isErrorVisible = this.isErrorState;
                    changed = changed | composer.changed(isErrorVisible);
                    State areSlotsEmpty = this.isEmptyState;
                    changed = changed | composer.changed(areSlotsEmpty);
                    State isRefreshingVisible = this.isRefreshing;
                    changed = changed | composer.changed(isRefreshingVisible) | composer.changed(slot1State) | composer.changed(slot2State);
                    MutableState tracks = this.tracksFlow;
                    changed = changed | composer.changed(tracks);
                    Function1 loadMore = this.onLoadMore;
                    changed = changed | composer.changed(loadMore) | composer.changedInstance(slot4Spec);
                    MutableState artistList = this.artistsFlow;
                    changed = changed | composer.changed(artistList) | composer.changed(slot3State);
                    Function1 retry = this.onRetry;
                    changed = changed | composer.changed(retry);
                    MutableState albumList = this.albumsFlow;
                    changed = changed | composer.changed(albumList);
                    String name = this.genreName;
                    changed = changed | composer.changed(name);
                    Function2 navigate = this.navigator;
                    changed = changed | composer.changed(navigate);
                    Function1 back = this.onBack;
                    changed = changed | composer.changed(back);
                    boolean firstLoad = this.isFirstLoad;
                    changed = changed | composer.changed(firstLoad);
                    Object nextSlot = composer.rememberedValue();
                    MutableState showDialog = this.showDialogState;
                    // On the first composition or after any change, the content lambda is rebuilt
                    // and stored in this slot; otherwise the stored one is reused.
                    if(changed || nextSlot == empty) {
                        nextSlot = new SheetListContent(isLoadingVisible, isErrorVisible, areSlotsEmpty, isRefreshingVisible, slot1State, showDialog, slot2State, loadMore, slot4Spec, tracks, artistList, slot3State, retry, albumList, name, navigate, back, firstLoad);
                        composer.updateRememberedValue(nextSlot);
                    }
                    Function1 listContent = (Function1)nextSlot;
                    // listContent supplies the column's items, and coroutineScope is the
                    // LazyListState that holds its scroll position.
                    SheetHelpers.lazyColumn(fillModifier, this.coroutineScope, contentPadding, arrangement, null, null, false, null, listContent, composer, 24582, 488);
                    // The sheet is composed only while the value is true; each branch has its own
                    // replace group, so toggling the sheet leaves the other remembered values in
                    // place.
                    if((Boolean)showDialog.getValue()) {
                        composer.startReplaceGroup(-2065838484);
                        Object dismissAction = composer.rememberedValue();
                        // Created only when the slot is empty, so the same dismiss action survives
                        // every recomposition; it captures only showDialog, and no change check
                        // rebuilds it.
                        if(dismissAction == empty) {
                            dismissAction = GenreDetailUi.hide(showDialog);
                            composer.updateRememberedValue(dismissAction);
                        }
                        GenreDetailUi.bottomSheet((Function0)dismissAction, sheetState, new SheetContentLambda(slot1State, 4, isLoadingVisible), composer, 0);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(-2064646844);
                        composer.endReplaceGroup();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                SearchViewModel viewModel = (SearchViewModel)this.slot1;
                Function1 onSlot2 = (Function1)this.slot2;
                String genreId = (String)this.slot3;
                Function1 onSlot4 = (Function1)this.slot4;
                Function1 onSlot5 = (Function1)this.slot5;
                PaddingValues padding = (PaddingValues)first;
                Composer composer = (Composer)second;
                int changedFlags = (Integer)third;
                Alignment center = Alignment.Companion.getCenter();
                // A null padding fails here with a NullPointerException, as in variant 0.
                padding.getClass();
                if((changedFlags & 6) == 0) {
                    changedFlags |= (composer.changed(padding) ? 4 : 2);
                }
                if(composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
                    Modifier fillModifier = GenreDetailUi.fillMaxSize();
                    // The outer box fills the space inside the padding and places children
                    // top-start unless they align themselves.
                    Modifier boxModifier = LayoutUtils.paddingValues(fillModifier, padding);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // The key hash and the current composition locals are captured before the node
                    // starts, then written into it together with the measure policy and the
                    // modifier.
                    int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap sessionOwner = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // A new layout node is created only while the composer is inserting; on
                    // recomposition the existing node is reused.
                    composer.startReusableNode();
                    if(composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdates.set(setLocals, composer, sessionOwner);
                    Integer boxedKeyHash = currentCompositeKeyHash;
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdates.set(setCompositeKeyHash, composer, boxedKeyHash);
                    Function1 onDeactivatedAssertion = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    NodeUpdates.attach(onDeactivatedAssertion, composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdates.set(setModifier, composer, materializedModifier);
                    SlotUtils.render(null, composer, 0);
                    // The screen state picks the branch, and each branch has its own replace
                    // group, so switching between loading, error and data replaces only that
                    // subtree.
                    Object uiState = this.tracksFlow.getValue();
                    boolean isLoading = uiState instanceof LoadingState;
                    Modifier.Companion modifier = Modifier.Companion;
                    BoxScopeInstance box = BoxScopeInstance.INSTANCE;
                    if(isLoading) {
                        composer.startReplaceGroup(1098396711);
                        // The spinner is centred in the box and carries a test tag for UI tests.
                        ProgressIndicators.circular(TestTagKt.testTag(box.align(modifier, center), "genreDetail.loading"), 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 62);
                        composer.endReplaceGroup();
                    }
                    else if(uiState instanceof ErrorState) {
                        composer.startReplaceGroup(1098762449);
                        // Error card: a horizontal margin of 24, a rounded clip of 24, the theme
                        // background at 0.92 alpha, and inner padding of 24 by 20.
                        Modifier clippedModifier = ClipKt.clip(LayoutUtils.paddingSymmetric(box.align(modifier, center), 24f, 0f), CornerShapes.rounded(24f));
                        ColorScheme theme = GenreDetailUi.colors(composer, 0);
                        Modifier cardModifier = LayoutUtils.paddingSymmetric(GenreDetailUi.background(clippedModifier, ColorUtils.copyWithAlpha(GenreDetailUi.background(theme), 0.92f)), 24f, 20f);
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        // The card's children are stacked and centred on both axes.
                        MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangement.INSTANCE.getCenter(), centerHorizontally, composer, 48);
                        int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnSessionOwner = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
                        // The column node reuses the node factory and setters fetched for the box,
                        // and endNode closes it before its replace group ends.
                        composer.startReusableNode();
                        if(composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                        NodeUpdates.set(setLocals, composer, columnSessionOwner);
                        NodeUpdates.set(setCompositeKeyHash, composer, compositeKeyHash); NodeUpdates.attach(onDeactivatedAssertion, composer);
                        NodeUpdates.set(setModifier, composer, columnModifier);
                        String message = ((ErrorState)uiState).message;
                        TextStyle textStyle = GenreDetailUi.bodyMedium(composer, 0);
                        long textColor = GenreDetailUi.error(theme);
                        GenreDetailUi.text(message, TestTagKt.testTag(modifier, "genreDetail.error"), textColor, textStyle, composer, 48);
                        Spacers.spacer(composer, GenreDetailUi.height(modifier, 8f));
                        // retryAction is read once per SearchViewModel instance and cached; a
                        // different view model instance replaces the cached action.
                        boolean changed = composer.changedInstance(viewModel);
                        Object nextSlot2 = composer.rememberedValue();
                        if(changed || nextSlot2 == empty) {
                            Function0 retryReference = viewModel.retryAction;
                            composer.updateRememberedValue(retryReference);
                            nextSlot2 = retryReference;
                        }
                        GenreDetailUi.textButton((Function0)nextSlot2, TestTagKt.testTag(modifier, "genreDetail.retryButton"), ButtonContents.retryContent, composer, 48);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    else {
                        // Any value other than the three known states throws
                        // IllegalStateException, with the value in the message.
                        if(!(uiState instanceof DataState)) {
                            throw new IllegalStateException("genre detail: unexpected state " + uiState);
                        }
                        composer.startReplaceGroup(1100086242);
                        TrackList trackList = ((DataState)uiState).data;
                        // These reads happen during composition, so a change in any of these
                        // states recomposes this branch.
                        List artistList = (List)this.artistsFlow.getValue();
                        List albumList = (List)this.albumsFlow.getValue();
                        boolean showExtendedPlayerShown = (Boolean)this.showDialogState.getValue();
                        boolean isErrorVisible = (Boolean)this.isErrorState.getValue();
                        boolean areSlotsEmpty = (Boolean)this.isEmptyState.getValue();
                        State isLoadingVisible = this.isLoadingState;
                        PlaybackOrder queue = (PlaybackOrder)isLoadingVisible.getValue();
                        boolean isRefreshingVisible = (Boolean)this.isRefreshing.getValue();
                        // Each handler below is rebuilt on the first composition or when one of
                        // its captured inputs changes, and is otherwise taken from its slot. Slots
                        // are read by position, so these remember blocks must run in this order on
                        // every pass.
                        boolean loadingChanged = composer.changed(isLoadingVisible);
                        Function1 loadMore = this.onLoadMore;
                        boolean changed1 = loadingChanged | composer.changed(loadMore) | composer.changedInstance(viewModel);
                        Object nextSlot1 = composer.rememberedValue();
                        if(changed1 || nextSlot1 == empty) {
                            nextSlot1 = new TrackClickLambda(loadMore, viewModel, isLoadingVisible, 16);
                            composer.updateRememberedValue(nextSlot1);
                        }
                        Function1 onTrackClick = (Function1)nextSlot1;
                        // genreId is bound into both GenreActionLambda handlers, so a new id
                        // rebuilds both.
                        boolean slot2Changed = composer.changed(onSlot2) | composer.changed(genreId);
                        Object slot2Handler = composer.rememberedValue();
                        if(slot2Changed || slot2Handler == empty) {
                            slot2Handler = new GenreActionLambda(onSlot2, genreId, 0);
                            composer.updateRememberedValue(slot2Handler);
                        }
                        Function0 slot2Action = (Function0)slot2Handler;
                        boolean slot4Changed = composer.changed(onSlot4) | composer.changed(genreId);
                        Object slot4Handler = composer.rememberedValue();
                        if(slot4Changed || slot4Handler == empty) {
                            slot4Handler = new GenreActionLambda(onSlot4, genreId, 1);
                            composer.updateRememberedValue(slot4Handler);
                        }
                        Function0 slot4Action = (Function0)slot4Handler;
                        Function2 navigate = this.navigator;
                        boolean navigatorChanged = composer.changed(navigate) | composer.changed(isLoadingVisible);
                        Object navigationHandler = composer.rememberedValue();
                        if(navigatorChanged || navigationHandler == empty) {
                            navigationHandler = new NavigationLambda(navigate, 17, isLoadingVisible);
                            composer.updateRememberedValue(navigationHandler);
                        }
                        Function1 onNavigate = (Function1)navigationHandler;
                        boolean changed2 = composer.changedInstance(viewModel);
                        Object nextSlot3 = composer.rememberedValue();
                        if(changed2 || nextSlot3 == empty) {
                            // Like retryAction, loadMoreAction is cached per view model instance.
                            Function0 loadMoreReference = viewModel.loadMoreAction;
                            composer.updateRememberedValue(loadMoreReference);
                            nextSlot3 = loadMoreReference;
                        }
                        Function0 loadMoreTracks = (Function0)nextSlot3;
                        // onRetry, onBack and onSlot5 go to the body without being remembered
                        // here.
                        KotlinIntrinsics.genreDetailBody(trackList, artistList, albumList, showExtendedPlayerShown, isErrorVisible, areSlotsEmpty, queue, isRefreshingVisible, this.coroutineScope, this.genreName, this.isFirstLoad, this.headerOffset, onTrackClick, this.onRetry, this.onBack, slot2Action, slot4Action, onNavigate, onSlot5, loadMoreTracks, fillModifier, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // Closes the box node after whichever state branch ran.
                    composer.endNode();
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
