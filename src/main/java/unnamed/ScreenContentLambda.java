/*
 * Packs three composable bodies into one Function3 and runs the one chosen by kind, which each
 * constructor fixes. Kind 0 draws a settings body inside the padding receiver: a spinner while the
 * observed state is loading, otherwise a scrolling column of server, lyric and cover sections
 * wired to view-model setters. Kind 1 draws a folders result inside the padding receiver: a
 * spinner, an error with retry, empty text, or a lazy list. Any other kind centres one action item
 * in a full-width box. The state and arg fields hold different types per kind, so each branch
 * casts them back to what its constructor stored.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;

/**
 * Composable bodies for the settings screen, the folders screen and a settings section;
 * {@link #kind} selects which one runs.
 */
public final class ScreenContentLambda implements Function3 {
    /**
     * 0 selects the settings body, 1 the folders result, and any other value (the constructors set
     * only 2) the action item.
     */
    public final int kind;
    public final float spacing;
    /**
     * Holds a State of SettingsUiState for kind 0, a ResultState for kind 1, or the
     * preferServerApi callback for kind 2.
     */
    public final Object state;
    /**
     * Holds the SettingsViewModel for kind 0, a NavigationHandler for kind 1, or the navigate
     * callback for kind 2.
     */
    public final Object arg;
    /**
     * Run by the server section in kind 0, by the retry button in kind 1, and combined with
     * preferServerApi in kind 2.
     */
    public final Function0 onAction;

    /**
     * Kind 2 stores preferServerApi in state and navigate in arg, and the default branch of invoke
     * reads them back in that order.
     */
    public ScreenContentLambda(float spacing, Function0 onAction, Function0 preferServerApi, Function0 navigate) {
        this.kind = 2;
        this.spacing = spacing;
        this.onAction = onAction;
        this.state = preferServerApi;
        this.arg = navigate;
    }

    /**
     * Kind 1; invoke expects a PaddingValues receiver for this kind.
     */
    public ScreenContentLambda(ResultState result, float spacing, NavigationHandler navigate, Function0 onAction) {
        this.kind = 1;
        this.state = result;
        this.spacing = spacing;
        this.arg = navigate;
        this.onAction = onAction;
    }

    /**
     * Kind 0; invoke reads state on every pass, so the body shows the latest SettingsUiState.
     */
    public ScreenContentLambda(float spacing, State state, SettingsViewModel viewModel, Function0 onAction) {
        this.kind = 0;
        this.spacing = spacing;
        this.state = state;
        this.arg = viewModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns for a slot that has never been filled, so each
        // remember block below creates its value on the first pass.
        Object empty = Composer.Companion.getEmpty();
        Modifier.Companion modifier = Modifier.Companion;
        Object arg = this.arg;
        Object stateObj = this.state;
        float spacing = this.spacing;
        switch (kind) {
            case 0: {
                State state = (State) stateObj;
                SettingsViewModel viewModel = (SettingsViewModel) arg;
                PaddingValues padding = (PaddingValues) receiver;
                Composer composer = (Composer) composerArg;
                int dirty = (Integer) changedArg;
                // Throws NullPointerException at once if the padding receiver is null.
                padding.getClass();
                // When the caller sent no change bits for padding, asks the composer and records 4
                // for changed or 2 for unchanged.
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(padding) ? 4 : 2;
                }
                // The body runs unless dirty masked with 19 equals 18; for example 18 gives 18 and
                // allows skipping, while 20 gives 16 and forces the body to run.
                if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
                    Modifier fillMaxSize = SizeModifiers.fillMaxSize;
                    Modifier paddedModifier = ModifierOps.padding(fillMaxSize, padding);
                    MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignment.Companion.getTopStart(), false);
                    // Folds the composer's long key hash into an int for the node's key-hash
                    // setter.
                    int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentLocals = composer.getCurrentCompositionLocalMap();
                    Modifier combined = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Reuses the node already in the slot table when recomposing and builds a new
                    // one only while inserting; every start must be matched by the endNode below.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The setters are kept in locals because the inner column node applies them
                    // again.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdates.set(setMeasurePolicy, composer, measurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdates.set(setLocals, composer, currentLocals);
                    Integer keyHash = compoundKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdates.set(setKeyHash, composer, keyHash);
                    Function1 onAttach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    NodeUpdates.attach(onAttach, composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdates.set(setModifier, composer, combined);
                    // The spinner and the column sit in replace groups with different keys, so
                    // switching between them does not mix their slots.
                    if (((SettingsUiState) state.getValue()).loading) {
                        composer.startReplaceGroup(640182591);
                        ProgressIndicators.circular(boxScope.align(modifier, Alignment.Companion.getCenter()), 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 62);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(640363383);
                        // Scrolls vertically and adds spacing to the fourth padding value, so a
                        // spacing of 16 gives 8 on the second side and 24 on the fourth.
                        Modifier scrollModifier = ModifierOps.paddingDefault(ModifierOps.verticalScroll(fillMaxSize, ModifierOps.rememberScrollState(composer)), 0.0f, 8.0f, 0.0f, 8.0f + spacing, 5);
                        // Places the sections 24 apart, starting at the start edge.
                        MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(24.0f, true, new AlignmentLambda(7)), Alignment.Companion.getStart(), composer, 6);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                        NodeUpdates.set(setLocals, composer, columnLocals);
                        // Sets the column's key hash and runs the attach step in one call, in the
                        // place of the separate calls used for the outer box.
                        ComposeHelpers.setKeyHashAndInit(columnKeyHash, composer, setKeyHash, composer, onAttach);
                        NodeUpdates.set(setModifier, composer, columnModifier);
                        SettingsUiState settingsUiState = (SettingsUiState) state.getValue();
                        // Each setter reference is rebuilt only when the view-model instance
                        // changes or its slot is empty, and rememberedValue reads slots by
                        // position, so these blocks must keep the same order on every pass.
                        boolean authHeaderInvalid = composer.changedInstance(viewModel);
                        Object authHeaderValue = composer.rememberedValue();
                        if (authHeaderInvalid || authHeaderValue == empty) {
                            authHeaderValue = new BoundMethodRef(1, viewModel, SettingsViewModel.class, "setAuthHeader", "setAuthHeader(Ljava/lang/String;)V", 0, 0, 19);
                            composer.updateRememberedValue(authHeaderValue);
                        }
                        Function1 setAuthHeader = (Function1) (FunctionRef) authHeaderValue;
                        boolean preferServerApiInvalid = composer.changedInstance(viewModel);
                        Object preferServerApiValue = composer.rememberedValue();
                        if (preferServerApiInvalid || preferServerApiValue == empty) {
                            preferServerApiValue = new BoundMethodRef(1, viewModel, SettingsViewModel.class, "setPreferServerApi", "setPreferServerApi(Z)V", 0, 0, 20);
                            composer.updateRememberedValue(preferServerApiValue);
                        }
                        // The server section gets the live state, the two setters and onAction.
                        SettingsSections.serverSection(settingsUiState, setAuthHeader, (Function1) (FunctionRef) preferServerApiValue, this.onAction, composer, 0);
                        // State is read again for each section rather than reusing one snapshot.
                        SettingsUiState lyricUiState = (SettingsUiState) state.getValue();
                        boolean lyricUrlInvalid = composer.changedInstance(viewModel);
                        Object lyricUrlValue = composer.rememberedValue();
                        if (lyricUrlInvalid || lyricUrlValue == empty) {
                            lyricUrlValue = new BoundMethodRef(1, viewModel, SettingsViewModel.class, "setLyricUrl", "setLyricUrl(Ljava/lang/String;)V", 0, 0, 21);
                            composer.updateRememberedValue(lyricUrlValue);
                        }
                        Function1 setLyricUrl = (Function1) (FunctionRef) lyricUrlValue;
                        boolean lyricConfirmUrlInvalid = composer.changedInstance(viewModel);
                        Object lyricConfirmUrlValue = composer.rememberedValue();
                        if (lyricConfirmUrlInvalid || lyricConfirmUrlValue == empty) {
                            lyricConfirmUrlValue = new BoundMethodRef(1, viewModel, SettingsViewModel.class, "setLyricConfirmUrl", "setLyricConfirmUrl(Ljava/lang/String;)V", 0, 0, 22);
                            composer.updateRememberedValue(lyricConfirmUrlValue);
                        }
                        SettingsSections.lyricSection(lyricUiState, setLyricUrl, (Function1) (FunctionRef) lyricConfirmUrlValue, composer, 0);
                        SettingsUiState settingsUiState2 = (SettingsUiState) state.getValue();
                        boolean coverUrlInvalid = composer.changedInstance(viewModel);
                        Object coverUrlValue = composer.rememberedValue();
                        if (coverUrlInvalid || coverUrlValue == empty) {
                            coverUrlValue = new BoundMethodRef(1, viewModel, SettingsViewModel.class, "setCoverUrl", "setCoverUrl(Ljava/lang/String;)V", 0, 0, 23);
                            composer.updateRememberedValue(coverUrlValue);
                        }
                        Function1 setCoverUrl = (Function1) (FunctionRef) coverUrlValue;
                        boolean coverAlbumInvalid = composer.changedInstance(viewModel);
                        Object coverAlbumValue = composer.rememberedValue();
                        if (coverAlbumInvalid || coverAlbumValue == empty) {
                            coverAlbumValue = new BoundMethodRef(1, viewModel, SettingsViewModel.class, "setCoverAlbumEnabled", "setCoverAlbumEnabled(Z)V", 0, 0, 24);
                            composer.updateRememberedValue(coverAlbumValue);
                        }
                        Function1 setCoverAlbumEnabled = (Function1) (FunctionRef) coverAlbumValue;
                        boolean coverArtistInvalid = composer.changedInstance(viewModel);
                        Object coverArtistValue = composer.rememberedValue();
                        if (coverArtistInvalid || coverArtistValue == empty) {
                            coverArtistValue = new BoundMethodRef(1, viewModel, SettingsViewModel.class, "setCoverArtistEnabled", "setCoverArtistEnabled(Z)V", 0, 0, 25);
                            composer.updateRememberedValue(coverArtistValue);
                        }
                        SettingsSections.coverSection(settingsUiState2, setCoverUrl, setCoverAlbumEnabled, (Function1) (FunctionRef) coverArtistValue, composer, 0);
                        // Closes the column node first, then its replace group; the outer box
                        // closes after the branch.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    // Ends the outer box started above; the loading and content branches both
                    // reach this point.
                    composer.endNode();
                } else {
                    // Keeps the content emitted on the last pass when the body is skipped.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ResultState result = (ResultState) stateObj;
                NavigationHandler navigate = (NavigationHandler) arg;
                PaddingValues padding = (PaddingValues) receiver;
                Composer composer = (Composer) composerArg;
                int dirty = (Integer) changedArg;
                Alignment center = Alignment.Companion.getCenter();
                padding.getClass();
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(padding) ? 4 : 2;
                }
                if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
                    Modifier fillMaxSize = SizeModifiers.fillMaxSize;
                    Modifier paddedModifier = ModifierOps.padding(fillMaxSize, padding);
                    MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignment.Companion.getTopStart(), false);
                    int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentLocals = composer.getCurrentCompositionLocalMap();
                    Modifier combined = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdates.set(setMeasurePolicy, composer, measurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdates.set(setLocals, composer, currentLocals);
                    Integer keyHash = compoundKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdates.set(setKeyHash, composer, keyHash);
                    Function1 onAttach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    NodeUpdates.attach(onAttach, composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdates.set(setModifier, composer, combined);
                    // Tests the ResultState types in a fixed order: Loading, then Error, then
                    // Empty, then ResultSuccess.
                    if (result instanceof ResultState.Loading) {
                        composer.startReplaceGroup(-112097649);
                        // A centred spinner tagged folders.loading.
                        ProgressIndicators.circular(UiHelpers.testTag(boxScope.align(modifier, center), "folders.loading"), 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 62);
                        composer.endReplaceGroup();
                    } else if (result instanceof ResultState.Error) {
                        composer.startReplaceGroup(-111753983);
                        Modifier errorModifier = UiHelpers.testTag(boxScope.align(modifier, center), "folders.error");
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        // A centred column that holds the message, an 8-high spacer and the retry
                        // button.
                        MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangement.INSTANCE.getCenter(), centerHorizontally, composer, 48);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, errorModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                        NodeUpdates.set(setLocals, composer, columnLocals);
                        ComposeHelpers.setKeyHashAndInit(columnKeyHash, composer, setKeyHash, composer, onAttach);
                        NodeUpdates.set(setModifier, composer, columnModifier);
                        Texts.text(((ResultState.Error) result).getMessage(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        SpacerKt.Spacer(SizeModifiers.height(modifier, 8.0f), composer, 0);
                        Modifier retryModifier = UiHelpers.testTag(modifier, "folders.retryButton");
                        Function3 retryLabel = UiHelpers.RETRY_LABEL;
                        // Clicking retry runs onAction; the button label comes from the shared
                        // RETRY_LABEL lambda.
                        Buttons.button(this.onAction, retryModifier, false, null, null, null, null, null, retryLabel, composer, 805306416, 508);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (result instanceof ResultState.Empty) {
                        composer.startReplaceGroup(-111038689);
                        // Centred text tagged folders.empty, with its string loaded from a
                        // resource.
                        Texts.text(ResourceStrings.load(2131624127, composer), UiHelpers.testTag(boxScope.align(modifier, center), "folders.empty"), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
                        composer.endReplaceGroup();
                    } else {
                        // Any ResultState that matches none of the four types throws the error
                        // built here instead of drawing anything.
                        if (!(result instanceof ResultSuccess)) {
                            throw ComposeErrors.branchError(273478778, composer, false);
                        }
                        composer.startReplaceGroup(-110636030);
                        Modifier listModifier = UiHelpers.testTag(fillMaxSize, "folders.list");
                        // Passes spacing as a padding value of the list content.
                        PaddingValues contentPadding = ModifierOps.paddingValues(0.0f, spacing, 7);
                        // Uses | instead of || so that both changed calls always run and the slot
                        // positions stay fixed; the item lambda is rebuilt when either the result
                        // or the navigate handler changes.
                        boolean invalid = composer.changed(result) | composer.changed(navigate);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = new ListContentLambda(result, 15, navigate);
                            composer.updateRememberedValue(remembered);
                        }
                        // The remembered lambda fills the lazy column with items from the
                        // successful result.
                        LazyLists.lazyColumn(listModifier, null, contentPadding, null, null, null, false, null, (Function1) remembered, composer, 6, 506);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Reads back the two callbacks that the kind 2 constructor stored in state and
                // arg.
                Function0 preferServerApi = (Function0) stateObj;
                Function0 navigate = (Function0) arg;
                AnimatedVisibilityScope sectionScope = (AnimatedVisibilityScope) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                sectionScope.getClass();
                Modifier fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f);
                // A full-width box that centres its single child.
                MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignment.Companion.getCenter(), false);
                int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentLocals = composer.getCurrentCompositionLocalMap();
                Modifier combined = ComposedModifierKt.materializeModifier(composer, fillWidth);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentLocals);
                Integer keyHash = compoundKeyHash;
                NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, combined);
                Function0 onAction = this.onAction;
                // The combined action is rebuilt only when onAction or preferServerApi changes.
                boolean invalid = composer.changed(onAction) | composer.changed(preferServerApi);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new CombinedAction(onAction, preferServerApi, 1);
                    composer.updateRememberedValue(remembered);
                }
                // The item gets spacing, the combined action and navigate; endNode then closes the
                // box.
                SettingsItems.actionItem(spacing, (Function0) remembered, navigate, composer, 0);
                composer.endNode();
                return unit;
            }
        }
    }
}
