/*
 * Implements a three-argument Compose content lambda whose body is picked by an integer kind fixed
 * at construction. The bodies cover a membership summary, an order-restore form, a login screen, a
 * playback queue sheet, entry rows, an album grid, a star toggle, credential and proxy forms,
 * choice entries and settings rows. Each constructor stores up to three captured values in first,
 * second and third, and invoke casts them back to the types its case expects, so each kind must be
 * paired with values of matching types or a ClassCastException follows. Most composable cases use
 * the changed-flags integer to choose between emitting content and skipping to the group end, and
 * remember callback objects in the composition so the same instance survives recomposition. Cases
 * 5 and 6 are not composable: they receive a track selection, a track list and a playback order,
 * and only request playback.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import cn.lormetro.android.core.ffi.QueueBuildSourceKind;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

/**
 * Several composable content lambdas in one class: {@code kind} picks the body, and each body reads
 * its own captured values from {@code first}, {@code second} and {@code third}.
 */
public final class ComposableContentLambda implements Function3 {

    /**
     * Selects the body run by invoke. Values 0 to 14 each have their own case, and any other
     * value, including negatives, falls to the default settings-rows case. It is final, so one
     * instance always runs the same body.
     */
    public final int kind;

    /**
     * First captured value; its type depends on kind: a Function1 callback in cases 0 and 8 to 11
     * and 14, a view model in cases 1 and 2, the UI state in case 3, an ActionHandler in case 4, a
     * State in case 5, the queue view model in case 6, an ArtistStarState in case 7, an Integer in
     * case 13 and a Function0 in case 12 and the default case.
     */
    public final Object first;

    /**
     * Second captured value: for example a Function1 in cases 0, 9 and 14, a State in cases 1, 2,
     * 5 (via its detail object), 7 and 8, the queue view model in cases 3 and 4, the album id
     * String in case 6, an ArrayList in case 10, a CoroutineScope in case 13 and a Function0 in
     * cases 11, 12 and the default case.
     */
    public final Object second;

    /**
     * Third captured value: a MutableState in cases 0, 1, 8 and 12, a State in cases 2, 3 and 7,
     * an ActionConfig in case 4, the queue view model in case 5, the album title in case 6,
     * credentials in case 9, a List in case 10, a LazyListState in case 13, a ProxyForm in case 14
     * and a Function0 in cases 11 and the default case.
     */
    public final Object third;

    /**
     * Builds the kind 8 album-grid lambda. Its parameter order differs from the field order: the
     * album list state goes to second, the click callback to first and the albums state to third,
     * which is exactly where case 8 reads them back.
     */
    public ComposableContentLambda(State second, Function1 first, MutableState third) {
        this.kind = 8;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Builds the kind 1 order-restore lambda: the view model goes to first, the order-number text
     * state to third and the restore state to second, matching the casts in case 1.
     */
    public ComposableContentLambda(MembershipViewModel2 first, MutableState third, MutableState second) {
        this.kind = 1;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * General constructor that puts one captured object in third and two Function1 callbacks in
     * first and second, the layout cases 9 and 14 read; the caller supplies kind and must pick one
     * whose case casts the fields this way.
     */
    public ComposableContentLambda(Object third, Function1 first, Function1 second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * General constructor for layouts with a single Function1 in first and two other values in
     * second and third, such as case 10 with the items in second and the source list in third;
     * kind comes from the caller.
     */
    public ComposableContentLambda(Object second, Object third, Function1 first, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * General constructor storing its arguments in field order; any kind can be built with it as
     * long as each value has the type that kind's case casts it to.
     */
    public ComposableContentLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Runs the body chosen by kind. For composable cases arg1 is a scope or PaddingValues, arg2
     * the Composer and arg3 the boxed changed-flags Integer; for cases 5 and 6 the arguments are a
     * TrackSelection, a List and a PlaybackOrder. Every case returns Unit.INSTANCE. A null first
     * argument throws NullPointerException from its getClass call, and a field or argument of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int kind = this.kind;
        // Sentinel that rememberedValue returns when the current slot has never been written;
        // comparing against it separates the first composition from a slot that already holds a
        // callback.
        Object composerCompanion = Composer.Companion.getEmpty();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Flag value meaning the padding changed, used only by case 2; 2 is its unchanged
        // counterpart.
        int changedBit = 4;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case casts the three captured locals to its own types first, so a kind built with
        // another case's values fails right at these casts.
        switch (kind) {
            // Membership summary: a column filled within the content padding and scrolling
            // vertically holds the summary, a 24 dp spacer, the restore-order entry and a second
            // 24 dp spacer.
            case 0: {
                Function1 onFirstAction = (Function1) first;
                Function1 onSecondAction = (Function1) second;
                // Declared as MutableState but only read through State.getValue; its value must be
                // a MembershipStatusState or the casts below throw.
                State stateHolder = (MutableState) third;
                PaddingValues contentPadding = (PaddingValues) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                // Null check on the padding, made before any composition work starts.
                contentPadding.getClass();
                // The padding's flag bits under mask 6 are zero when the caller did not report
                // whether it changed, so the composer compares it with the last value: 4 records a
                // change, 2 records no change.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(contentPadding) ? 4 : 2;
                }
                // The body runs unless the masked flags equal 18, meaning padding reported
                // unchanged (2) with bit 16 set and force bit 0 clear; intValue & 1 forwards that
                // force bit. For example a changed padding with bit 16 gives 4 | 16 = 20, and 20 &
                // 19 = 16, not 18, so the column is emitted again.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    Modifier scrollModifier = ContentParts.verticalScroll(ContentParts.fillPadded(contentPadding), composer, 0);
                    // Top arrangement with start alignment stacks the children from the top with
                    // no added gaps, so the two spacers provide all of the spacing.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The composite key hash identifies this node's place in the composition;
                    // Long.hashCode folds the long into the int the node stores.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    // Composed modifiers in the chain are resolved against this composer before
                    // the result is set on the node.
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Starts the layout node: while inserting, a new node is created from the
                    // ComposeUiNode constructor; otherwise the node already at this position is
                    // reused. Everything emitted until endNode becomes a child of this column.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, resolved locals, key hash and modifier are applied
                    // through NodeUpdates after the node starts and before any child is emitted.
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    Integer keyHash = hashCode;
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                    NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // Both arguments come from the same state value, read twice; reading it during
                    // composition subscribes this scope, so a new status recomposes the summary.
                    MembershipScreen.membershipSummary(((MembershipStatusState) stateHolder.getValue()).status,
                            ((MembershipStatusState) stateHolder.getValue()).details, onFirstAction, composer, 0);
                    SpacerKt.Spacer(SizeModifiers.height(modifierCompanion, 24.0F), composer, 0);
                    MembershipScreen.restoreOrderEntry(onSecondAction, composer, 0);
                    SpacerKt.Spacer(SizeModifiers.height(modifierCompanion, 24.0F), composer, 0);
                    // Closes the column; it must pair with startReusableNode above or the
                    // composer's node nesting is left unbalanced.
                    composer.endNode();
                } else {
                    // Skipping keeps the column emitted last time and leaves its slots untouched.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Order-restore form: a column padded by 20 dp with 12 dp spacing holds a labelled
            // text field bound to the order number, a full-width submit button and, while a submit
            // runs, a centred progress indicator.
            case 1: {
                MembershipViewModel2 viewModel = (MembershipViewModel2) first;
                MutableState orderNumber = (MutableState) third;
                State restoreState = (MutableState) second;
                PaddingValues contentPadding = (PaddingValues) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                contentPadding.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(contentPadding) ? 4 : 2;
                }
                // A caller reporting the padding as unchanged (2) with bit 16 set gives 18 under
                // mask 19, so the form is skipped unless bit 0 forces it.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    Modifier paddedModifier = ContentParts.padAll(ContentParts.fillPadded(contentPadding), 20.0F);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ContentParts.spaced(12.0F), Alignment.Companion.getStart(), composer, 6);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    Integer keyHash = hashCode;
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                    NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // The label text is looked up from an Android string resource in the current
                    // configuration, so it follows the device locale.
                    String label = StringResources_androidKt.stringResource(2131624311, composer, 0);
                    String value = (String) orderNumber.getValue();
                    // Text-change callback: made once on first composition and then reused without
                    // any dependency key, so it stays tied to the orderNumber state captured when
                    // it was made.
                    Object onValueChange = composer.rememberedValue();
                    if (onValueChange == composerCompanion) {
                        onValueChange = new StateSetterLambda(13, orderNumber);
                        composer.updateRememberedValue(onValueChange);
                    }
                    ContentTextFields.b(label, value, (Function1) onValueChange, null, null, null, composer, 384, 56);
                    // Submit is enabled only when no submit is in flight and the order number
                    // holds a non-whitespace character. For example an order number of three
                    // spaces counts as blank under StringsKt.isBlank, so the button stays
                    // disabled; "A1" with submitting false enables it.
                    boolean submitEnabled = !((RestoreOrderState) restoreState.getValue()).submitting
                            && !StringsKt.isBlank((String) orderNumber.getValue());
                    // The test tag lets UI tests find the button by this exact string.
                    Modifier submitModifier = TestTagKt.testTag(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), "membership_restore_order_submit");
                    // The submit callback captures the view model and the order-number state and
                    // is rebuilt whenever the view model instance changes, so it never calls an
                    // older view model.
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object onSubmit = composer.rememberedValue();
                    if (viewModelChanged || onSubmit == composerCompanion) {
                        onSubmit = new RestoreOrderSubmitLambda(viewModel, orderNumber, 0);
                        composer.updateRememberedValue(onSubmit);
                    }
                    ContentParts.button((Function0) onSubmit, submitModifier, submitEnabled, null, null, null, null, null,
                            MembershipScreen.submitButtonContent, composer, 805306416, 504);
                    // The submitting and idle branches use distinct replace-group keys, and the
                    // idle branch is an empty group, so the slot table stays aligned as the flag
                    // flips.
                    if (((RestoreOrderState) restoreState.getValue()).submitting) {
                        composer.startReplaceGroup(609292007);
                        Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
                        // The indicator is centred horizontally and emitted after the button, so
                        // it sits below it in the column.
                        ContentParts.progress(ContentParts.aligned(alignment), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(609401561);
                        composer.endReplaceGroup();
                    }
                    // Ends the column after the last child, whichever branch ran.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Login screen: a Box filling the size within the content padding holds a scrolling
            // column of sections, then a loading overlay, a one-time-code dialog and a resource
            // picker. The overlays are emitted after the column, so the Box draws them above it.
            case 2: {
                LoginViewModel viewModel = (LoginViewModel) first;
                State configState = (State) second;
                State oauthState = (State) third;
                PaddingValues contentPadding = (PaddingValues) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                contentPadding.getClass();
                if ((intValue & 6) == 0) {
                    // Same padding check as the other padded cases, written with changedBit:
                    // unchanged gives 2, changed gives 4.
                    intValue |= !composer.changed(contentPadding) ? 2 : changedBit;
                }
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // fillSize serves three modifiers: the Box, the inner scrolling column and the
                    // loading overlay.
                    Modifier fillSize = SizeModifiers.fillMaxSize;
                    Modifier paddedModifier = InsetsModifiers.padding(fillSize, contentPadding);
                    // Top-start alignment; the false argument is the propagate-minimum-constraints
                    // flag, so children are not forced to the Box's minimum size.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The setter functions are kept in locals so the inner column node below can
                    // reuse them instead of fetching them again.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdates.set(setLocalMap, composer, localMap);
                    Integer keyHash = hashCode;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdates.set(setKeyHash, composer, keyHash);
                    Function1 reset = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    NodeUpdates.attach(reset, composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdates.set(setModifier, composer, materialized);
                    // Inner column: the 16 dp padding is applied after verticalScroll in the
                    // chain, so it pads the scrolled content, and sections are spaced 24 dp apart.
                    Modifier scrollModifier = ContentParts.padAll(ContentParts.verticalScroll(fillSize, composer, 0), 16.0F);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ContentParts.spaced(24.0F), Alignment.Companion.getStart(), composer, 6);
                    int columnHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                    // A second node starts while the Box is still open, reusing the same
                    // constructor; it stays open until the first endNode after the sections.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdates.set(setLocalMap, composer, columnLocalMap);
                    // The column's key hash is applied through NodeUpdates.updateHash with the
                    // same key-hash setter and deactivation hook the Box used.
                    NodeUpdates.updateHash(columnHashCode, composer, setKeyHash, composer, reset);
                    NodeUpdates.set(setModifier, composer, columnMaterialized);
                    // The error text appears only when the state holds a non-null message; the two
                    // branch keys differ by one so each branch owns its own group.
                    String errorMessage = ((LoginUiState) configState.getValue()).errorMessage;
                    if (errorMessage == null) {
                        composer.startReplaceGroup(-982337267);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-982337266);
                        ContentParts.errorText(errorMessage, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // With no OAuth sign-in pending, this section and the next one are shown, each
                    // with a remembered composable lambda as content; while one is pending this
                    // branch is an empty group and the next check shows the OAuth panel instead.
                    if (!((LoginUiState) configState.getValue()).plexOAuthPending) {
                        composer.startReplaceGroup(-982068248);
                        ServerConfigSections.section(StringResources_androidKt.stringResource(2131624476, composer, 0),
                                ComposableLambdas.rememberComposableLambda(-1616810532, new ServerConfigSectionLambda(viewModel, configState, oauthState, 28), composer),
                                composer, 48);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-978608648);
                        composer.endReplaceGroup();
                    }
                    if (!((LoginUiState) configState.getValue()).plexOAuthPending) {
                        composer.startReplaceGroup(-978506193);
                        // The URI handler is read from its composition local only in this branch
                        // and handed to the second section's content lambda.
                        androidx.compose.ui.platform.UriHandler localService = (androidx.compose.ui.platform.UriHandler) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalUriHandler());
                        ServerConfigSections.section(StringResources_androidKt.stringResource(2131624481, composer, 0),
                                ComposableLambdas.rememberComposableLambda(-265988397, new ServerConfigSectionLambda(viewModel, localService, configState, 29), composer),
                                composer, 48);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-977036080);
                        // OAuth panel branch: the panel gets the OAuth state plus three callbacks,
                        // each a bound reference to a no-argument method of the view model,
                        // remembered and rebuilt only when the view model instance changes.
                        OAuthState oauth = (OAuthState) oauthState.getValue();
                        boolean startChanged = composer.changedInstance(viewModel);
                        Object onStart = composer.rememberedValue();
                        if (startChanged || onStart == composerCompanion) {
                            // The method name and JVM descriptor ending in ()V identify a
                            // no-argument void method of LoginViewModel, which is why the result
                            // is used as a Function0.
                            BoundActionRef startRef = new BoundActionRef(0, viewModel, LoginViewModel.class,
                                    "startPlexOAuth", "startPlexOAuth()V", 0, 0, 7);
                            composer.updateRememberedValue(startRef);
                            onStart = startRef;
                        }
                        Function0 start = (Function0) (no1) onStart;
                        boolean reopenChanged = composer.changedInstance(viewModel);
                        Object onReopen = composer.rememberedValue();
                        if (reopenChanged || onReopen == composerCompanion) {
                            BoundActionRef reopenRef = new BoundActionRef(0, viewModel, LoginViewModel.class,
                                    "reopenPlexOAuthBrowser", "reopenPlexOAuthBrowser()V", 0, 0, 8);
                            composer.updateRememberedValue(reopenRef);
                            onReopen = reopenRef;
                        }
                        Function0 reopen = (Function0) (no1) onReopen;
                        boolean cancelChanged = composer.changedInstance(viewModel);
                        Object onCancel = composer.rememberedValue();
                        if (cancelChanged || onCancel == composerCompanion) {
                            BoundActionRef cancelRef = new BoundActionRef(0, viewModel, LoginViewModel.class,
                                    "cancelPlexOAuth", "cancelPlexOAuth()V", 0, 0, 9);
                            composer.updateRememberedValue(cancelRef);
                            onCancel = cancelRef;
                        }
                        ServerConfigSections.plexOAuthPanel(oauth, start, reopen, (Function0) (no1) onCancel, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // Closes the inner column; the overlays below are children of the Box, not of
                    // the scrolling column, so they stay in place when the sections scroll.
                    composer.endNode();
                    // Loading overlay: a full-size surface tagged for tests and tinted with the
                    // scrim color at 0.3 alpha, read from composition local oo2.a, shown only
                    // while loading is true.
                    if (((LoginUiState) configState.getValue()).loading) {
                        composer.startReplaceGroup(839142337);
                        ContentParts.surface(TestTagKt.testTag(fillSize, "serverConfig.loadingOverlay"), null,
                                ContentParts.withAlpha(((mo2) composer.consume(oo2.a)).scrim(), 0.3F), 0L, 0.0F, 0.0F, null, ContentTextFields.n, composer,
                                12582918, 122);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(839523854);
                        composer.endReplaceGroup();
                    }
                    // One-time-code dialog, shown while otpRequired is true, with the current code
                    // from state. The code-change and submit callbacks are rebuilt on a view model
                    // change; the dismiss callback is made once with no key.
                    if (((LoginUiState) configState.getValue()).otpRequired) {
                        composer.startReplaceGroup(839579251);
                        String otpCode = ((LoginUiState) configState.getValue()).otpCode;
                        boolean codeChanged = composer.changedInstance(viewModel);
                        Object onCodeChange = composer.rememberedValue();
                        if (codeChanged || onCodeChange == composerCompanion) {
                            // The descriptor (Ljava/lang/String;)V identifies a method taking one
                            // String, which fits its use as the Function1 receiving code edits.
                            ViewModelInputRef codeRef = new ViewModelInputRef(1, viewModel, LoginViewModel.class,
                                    "updateOtpCode", "updateOtpCode(Ljava/lang/String;)V", 0, 0, 8);
                            composer.updateRememberedValue(codeRef);
                            onCodeChange = codeRef;
                        }
                        Function1 updateCode = (Function1) (no1) onCodeChange;
                        Object onDismiss = composer.rememberedValue();
                        if (onDismiss == composerCompanion) {
                            onDismiss = new StaticCallbackLambda(11);
                            composer.updateRememberedValue(onDismiss);
                        }
                        Function0 dismiss = (Function0) onDismiss;
                        boolean submitChanged = composer.changedInstance(viewModel);
                        Object onSubmit = composer.rememberedValue();
                        if (submitChanged || onSubmit == composerCompanion) {
                            BoundActionRef submitRef = new BoundActionRef(0, viewModel, LoginViewModel.class,
                                    "submit2FACode", "submit2FACode()V", 0, 0, 10);
                            composer.updateRememberedValue(submitRef);
                            onSubmit = submitRef;
                        }
                        ServerConfigSections.otpDialog(otpCode, updateCode, dismiss, (Function0) (no1) onSubmit,
                                (OAuthState) oauthState.getValue(), composer, 384);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(839881966);
                        composer.endReplaceGroup();
                    }
                    // Resource picker, shown while resourceSelectionVisible is true, with the
                    // current resource list and callbacks bound to the view model's select and
                    // cancel methods.
                    if (((LoginUiState) configState.getValue()).resourceSelectionVisible) {
                        composer.startReplaceGroup(839942106);
                        List plexResources = ((LoginUiState) configState.getValue()).plexResources;
                        boolean selectChanged = composer.changedInstance(viewModel);
                        Object onSelect = composer.rememberedValue();
                        if (selectChanged || onSelect == composerCompanion) {
                            ViewModelInputRef selectRef = new ViewModelInputRef(1, viewModel, LoginViewModel.class,
                                    "selectPlexResource",
                                    "selectPlexResource(Lcn/lormetro/android/domain/model/PlexResource;)V", 0, 0, 9);
                            composer.updateRememberedValue(selectRef);
                            onSelect = selectRef;
                        }
                        Function1 select = (Function1) (no1) onSelect;
                        boolean cancelSelectionChanged = composer.changedInstance(viewModel);
                        Object onCancelSelection = composer.rememberedValue();
                        if (cancelSelectionChanged || onCancelSelection == composerCompanion) {
                            BoundActionRef cancelSelectionRef = new BoundActionRef(0, viewModel,
                                    LoginViewModel.class, "cancelPlexResourceSelection",
                                    "cancelPlexResourceSelection()V", 0, 0, 11);
                            composer.updateRememberedValue(cancelSelectionRef);
                            onCancelSelection = cancelSelectionRef;
                        }
                        ServerConfigSections.resourcePicker(plexResources, select, (Function0) (no1) onCancelSelection,
                                composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(840207342);
                        composer.endReplaceGroup();
                    }
                    // Closes the Box after every overlay has been emitted.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Playback queue sheet in a ColumnScope: the queue items, current index, expanded
            // flag, playback mode and loop flag come from the UI state, together with five
            // callbacks remembered against the queue view model.
            case 3: {
                PlaybackUiState playbackUiState = (PlaybackUiState) first;
                PlaybackQueueViewModel playbackQueueViewModel = (PlaybackQueueViewModel) second;
                State expandedState = (State) third;
                ColumnScope columnScope = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                columnScope.getClass();
                // ColumnScope bodies use mask 17, which covers only force bit 0 and bit 16: a
                // masked value of 16 skips, any other value runs.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    List queueItems = playbackUiState.queueItems;
                    Integer currentQueueIndex = playbackUiState.currentQueueIndex;
                    // Reading expandedState during composition subscribes this scope, so expanding
                    // or collapsing recomposes the sheet; the value must be a non-null Boolean or
                    // unboxing throws.
                    boolean expanded = (Boolean) expandedState.getValue();
                    PlaybackMode2 playbackMode = playbackUiState.playbackMode;
                    boolean loopPlaybackEnabled = playbackUiState.loopPlaybackEnabled;
                    boolean selectChanged = composer.changedInstance(playbackQueueViewModel);
                    Object onSelect = composer.rememberedValue();
                    if (selectChanged || onSelect == composerCompanion) {
                        // The select callback captures the view model and is rebuilt only when
                        // that instance changes.
                        onSelect = new QueueSelectLambda(playbackQueueViewModel, 4);
                        composer.updateRememberedValue(onSelect);
                    }
                    Function1 select = (Function1) onSelect;
                    boolean cycleChanged = composer.changedInstance(playbackQueueViewModel);
                    Object onCycle = composer.rememberedValue();
                    if (cycleChanged || onCycle == composerCompanion) {
                        onCycle = new BoundActionRef(0, playbackQueueViewModel, PlaybackQueueViewModel.class,
                                "cyclePlaybackMode", "cyclePlaybackMode()V", 0, 0, 17);
                        composer.updateRememberedValue(onCycle);
                    }
                    Function0 cycle = (Function0) (no1) onCycle;
                    // The | operator, unlike ||, runs both changedInstance calls on every
                    // composition, so the composer visits the same slots each time; the action is
                    // rebuilt when either the view model or the UI state object changes.
                    boolean actionChanged = composer.changedInstance(playbackQueueViewModel) | composer.changedInstance(playbackUiState);
                    Object onAction = composer.rememberedValue();
                    if (actionChanged || onAction == composerCompanion) {
                        onAction = new QueueActionLambda(playbackQueueViewModel, playbackUiState, 2);
                        composer.updateRememberedValue(onAction);
                    }
                    Function0 action = (Function0) onAction;
                    boolean removeChanged = composer.changedInstance(playbackQueueViewModel);
                    Object onRemove = composer.rememberedValue();
                    if (removeChanged || onRemove == composerCompanion) {
                        // The removeFromQueue(I)V descriptor marks a method taking an int, so the
                        // remove callback receives a queue index.
                        onRemove = new BoundFunctionRef(1, playbackQueueViewModel, PlaybackQueueViewModel.class,
                                "removeFromQueue", "removeFromQueue(I)V", 0, 0, 14);
                        composer.updateRememberedValue(onRemove);
                    }
                    Function1 remove = (Function1) (no1) onRemove;
                    boolean lookupChanged = composer.changedInstance(playbackQueueViewModel);
                    Object trackLookup = composer.rememberedValue();
                    if (lookupChanged || trackLookup == composerCompanion) {
                        // The lookup callback is bound to getTrackById, whose descriptor takes a
                        // String id and returns a Track.
                        trackLookup = new BoundFunctionRef(1, playbackQueueViewModel, PlaybackQueueViewModel.class,
                                "getTrackById",
                                "getTrackById(Ljava/lang/String;)Lcn/lormetro/android/domain/model/Track;", 0, 0, 15);
                        composer.updateRememberedValue(trackLookup);
                    }
                    QueueSheet.sheet(queueItems, currentQueueIndex, expanded, playbackMode, loopPlaybackEnabled, select, cycle,
                            action, remove, (Function1) (no1) trackLookup, null, false, null, composer, 0, 0, 7168);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Row for one string entry: a click callback built from the action handler and an
            // action callback built from the queue view model and the entry, shown with the
            // display option of the captured config.
            case 4: {
                ActionHandler actionHandler = (ActionHandler) first;
                PlaybackQueueViewModel playbackQueueViewModel = (PlaybackQueueViewModel) second;
                ActionConfig actionConfig = (ActionConfig) third;
                String entry = (String) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                // Null check on the entry before the composer compares it.
                entry.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(entry) ? 4 : 2;
                }
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    boolean handlerChanged = composer.changedInstance(actionHandler);
                    Object onClick = composer.rememberedValue();
                    if (handlerChanged || onClick == composerCompanion) {
                        onClick = new EntryClickLambda(actionHandler, 17);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 click = (Function0) onClick;
                    boolean viewModelChanged = composer.changedInstance(playbackQueueViewModel);
                    // entryFlags keeps the entry's flag bits under mask 14, and 4 means the entry
                    // changed, which forces a new action callback even when the view model is the
                    // same. For example flags 0 with a changed entry become 4, entryFlags is 4,
                    // and a new EntryActionLambda for the new entry is stored.
                    int entryFlags = intValue & 14;
                    boolean actionChanged = viewModelChanged | entryFlags == 4;
                    Object onAction = composer.rememberedValue();
                    if (actionChanged || onAction == composerCompanion) {
                        onAction = new EntryActionLambda(playbackQueueViewModel, entry, 0);
                        composer.updateRememberedValue(onAction);
                    }
                    // entryFlags is forwarded as the row's changed flags; the entry is also the
                    // row's first parameter, so its change status keeps the same bit position.
                    EntryRows.entryRow(entry, click, (Function1) onAction, actionConfig.displayOption, null, null, composer,
                            entryFlags);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Playlist play callback: not a composable body, it takes the chosen track, the track
            // list and the playback order, and asks the queue view model to play from the
            // playlist.
            case 5: {
                State playlistId = (State) first;
                PlaylistDetailState playlistDetailState = (PlaylistDetailState) second;
                PlaybackQueueViewModel playbackQueueViewModel = (PlaybackQueueViewModel) third;
                TrackSelection trackSelection = (TrackSelection) arg1;
                List tracks = (List) arg2;
                PlaybackOrder playbackOrder = (PlaybackOrder) arg3;
                // Null checks on all three arguments; any null throws NullPointerException before
                // playback is requested.
                trackSelection.getClass();
                tracks.getClass();
                playbackOrder.getClass();
                // The playlist id is read from state when the callback runs; if it is null nothing
                // plays and Unit is still returned.
                String value = (String) playlistId.getValue();
                if (value != null) {
                    // Passes the playlist id with source kind PLAYLIST, the chosen order, the
                    // playlist title from the detail state and the selected track; the trailing
                    // arguments fill the remaining parameters.
                    ContentParts.playSource(playbackQueueViewModel, value, QueueBuildSourceKind.PLAYLIST, playbackOrder,
                            playlistDetailState.title, trackSelection.track, null, null, null, 224);
                }
                return unit;
            }
            // Album counterpart of case 5: the album id and title are fixed at construction, so
            // there is no null branch and playback is always requested with source kind ALBUM.
            case 6: {
                PlaybackQueueViewModel playbackQueueViewModel = (PlaybackQueueViewModel) first;
                String albumId = (String) second;
                String albumTitle = (String) third;
                TrackSelection trackSelection = (TrackSelection) arg1;
                List tracks = (List) arg2;
                PlaybackOrder playbackOrder = (PlaybackOrder) arg3;
                trackSelection.getClass();
                tracks.getClass();
                playbackOrder.getClass();
                ContentParts.playSource(playbackQueueViewModel, albumId, QueueBuildSourceKind.ALBUM, playbackOrder, albumTitle,
                        trackSelection.track, null, null, null, 224);
                return unit;
            }
            // Star toggle in a RowScope: an icon button appears only while visibleState is true.
            // Its click calls toggleArtistStar on the captured star state, and its icon is a
            // remembered composable lambda that reads starState.
            case 7: {
                ArtistStarState artistStarState = (ArtistStarState) first;
                State visibleState = (State) second;
                State starState = (State) third;
                RowScope rowScope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                rowScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if ((Boolean) visibleState.getValue()) {
                        // Shown and hidden branches use distinct replace-group keys, the hidden
                        // one empty, so the slot table stays consistent as visibility flips.
                        composer.startReplaceGroup(-1721052602);
                        boolean starChanged = composer.changedInstance(artistStarState);
                        Object onToggle = composer.rememberedValue();
                        // The toggle reference is rebuilt only when the ArtistStarState instance
                        // changes.
                        if (starChanged || onToggle == composerCompanion) {
                            onToggle = new BoundActionRef(0, artistStarState, ArtistStarState.class, "toggleArtistStar",
                                    "toggleArtistStar()V", 0, 0, 20);
                            composer.updateRememberedValue(onToggle);
                        }
                        ContentParts.iconButton((Function0) (no1) onToggle, null, false, null, null,
                                ComposableLambdas.rememberComposableLambda(123573956, new ArtistStarIconLambda(starState, 2), composer), composer, 1572864, 62);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1720469275);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Albums area of a grid item: while the albums state is LoadingAlbums, a full-width
            // 150 dp tall box with a centred progress indicator; otherwise a two-column grid with
            // 16 dp spacing whose content lambda lists the albums.
            case 8: {
                State albumList = (State) second;
                Function1 onAlbumClick = (Function1) first;
                // Declared as MutableState but only read as State.
                State albumsState = (MutableState) third;
                LazyGridItemScope gridScope = (LazyGridItemScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                gridScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Any value that is not a LoadingAlbums instance, null included, takes the
                    // grid branch, since instanceof is false for null.
                    boolean loading = (AlbumsState) albumsState.getValue() instanceof LoadingAlbums;
                    if (loading) {
                        composer.startReplaceGroup(66717166);
                        Modifier loadingModifier = TestTagKt.testTag(SizeModifiers.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 150.0F),
                                "artistDetail.albumsLoading");
                        // Center alignment puts the indicator in the middle of the 150 dp box.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, loadingModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                        Integer keyHash = hashCode;
                        NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                        NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        ContentParts.progress(null, composer, 0);
                        // The box node ends before its enclosing replace group, keeping node and
                        // group nesting in step.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(67239733);
                        androidx.compose.foundation.lazy.grid.GridCells columns = ContentParts.gridColumns(2);
                        Arrangement.HorizontalOrVertical spacing = ContentParts.spaced(16.0F);
                        Modifier gridModifier = TestTagKt.testTag(modifierCompanion, "artistDetail.albums");
                        // Both the album list state and the click callback are compared by
                        // equality; | keeps both checks running, and the content lambda is rebuilt
                        // when either differs.
                        boolean contentChanged = composer.changed(albumList) | composer.changed(onAlbumClick);
                        Object content = composer.rememberedValue();
                        if (contentChanged || content == composerCompanion) {
                            content = new AlbumGridLambda(albumList, 6, onAlbumClick);
                            composer.updateRememberedValue(content);
                        }
                        ContentParts.grid(gridModifier, null, columns, spacing, null, null, false, null, (Function1) content, composer,
                                24966, 490);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Credential form in a ColumnScope: a full-width column with symmetric padding of 16
            // and 12 dp and 12 dp spacing holds two text fields, each showing one credential value
            // and reporting edits through its own callback.
            case 9: {
                ServerConfigCredentials credentials = (ServerConfigCredentials) third;
                Function1 onFirstChange = (Function1) first;
                Function1 onSecondChange = (Function1) second;
                ColumnScope columnScope = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                columnScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    Modifier paddedModifier = ContentParts.padSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 16.0F, 12.0F);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ContentParts.spaced(12.0F), Alignment.Companion.getStart(), composer, 6);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    Integer keyHash = hashCode;
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                    NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // The first field shows firstField and sends edits to the first callback; the
                    // second field below mirrors it with secondField and the second callback, each
                    // with its own options object built from the same arguments.
                    String firstValue = credentials.firstField;
                    Modifier firstModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    e72 firstOptions = new e72(5, 0, 123);
                    ContentTextFields.g(firstValue, onFirstChange, firstModifier, false, null, CredentialFieldTexts.firstLabel,
                            CredentialFieldTexts.firstPlaceholder, null, null, null, false, null, firstOptions, null, true,
                            0, 0, null, null, composer, 14156160, 12779520, 8224568);
                    String secondValue = credentials.secondField;
                    Modifier secondModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    e72 secondOptions = new e72(5, 0, 123);
                    ContentTextFields.g(secondValue, onSecondChange, secondModifier, false, null, CredentialFieldTexts.secondLabel,
                            CredentialFieldTexts.secondPlaceholder, null, null, null, false, null, secondOptions, null,
                            true, 0, 0, null, null, composer, 14156160, 12779520, 8224568);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Item list in a grid item: shows the items and a click callback built from the source
            // list and the outer click callback.
            case 10: {
                ArrayList items = (ArrayList) second;
                List source = (List) third;
                Function1 onItemClick = (Function1) first;
                LazyGridItemScope gridScope = (LazyGridItemScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                gridScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The source list is compared by identity and the callback by equality; |
                    // keeps both checks on every composition.
                    boolean clickChanged = composer.changedInstance(source) | composer.changed(onItemClick);
                    Object onClick = composer.rememberedValue();
                    if (clickChanged || onClick == composerCompanion) {
                        onClick = new ListItemLambda(source, onItemClick, 6);
                        composer.updateRememberedValue(onClick);
                    }
                    ItemListView.itemList(items, (Function1) onClick, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Row content that passes the two Function0 values, a remembered callback and the
            // select callback to p94.a.
            case 11: {
                Function0 firstAction = (Function0) second;
                Function0 secondAction = (Function0) third;
                Function1 onSelect = (Function1) first;
                RowScope rowScope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                rowScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Made on first composition with no dependency key, then kept for the life of
                    // this slot.
                    Object callback = composer.rememberedValue();
                    if (callback == composerCompanion) {
                        callback = new StaticCallbackLambda(11);
                        composer.updateRememberedValue(callback);
                    }
                    p94.a(firstAction, secondAction, (Function0) callback, onSelect, null, null, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Two choice entries in a ColumnScope, each with fixed content and label from
            // ChoiceButtonTexts and a click lambda combining its own choice callback with the
            // shared selection state.
            case 12: {
                Function0 onFirstChoice = (Function0) first;
                Function0 onSecondChoice = (Function0) second;
                MutableState selectionState = (MutableState) third;
                ColumnScope columnScope = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                columnScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ComposableLambda firstContent = ChoiceButtonTexts.firstContent;
                    // Each click lambda is rebuilt only when its own choice callback changes;
                    // selectionState is captured but is not part of the key.
                    boolean firstChanged = composer.changed(onFirstChoice);
                    Object onFirstClick = composer.rememberedValue();
                    if (firstChanged || onFirstClick == composerCompanion) {
                        onFirstClick = new ChoiceClickLambda(onFirstChoice, selectionState, 3);
                        composer.updateRememberedValue(onFirstClick);
                    }
                    mf.b(firstContent, (Function0) onFirstClick, null, ChoiceButtonTexts.firstLabel, false, null, null,
                            composer, 3078, 500);
                    ComposableLambda secondContent = ChoiceButtonTexts.secondContent;
                    boolean secondChanged = composer.changed(onSecondChoice);
                    Object onSecondClick = composer.rememberedValue();
                    if (secondChanged || onSecondClick == composerCompanion) {
                        onSecondClick = new ChoiceClickLambda(onSecondChoice, selectionState, 4);
                        composer.updateRememberedValue(onSecondClick);
                    }
                    mf.b(secondContent, (Function0) onSecondClick, null, ChoiceButtonTexts.secondLabel, false, null, null,
                            composer, 3078, 500);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // AnimatedVisibility content with no skip test: every invocation remembers a click
            // lambda keyed on the index, coroutine scope and list state, and passes it to an5.e.
            case 13: {
                Integer index = (Integer) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                androidx.compose.foundation.lazy.LazyListState target = (androidx.compose.foundation.lazy.LazyListState) third;
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) arg1;
                Composer composer = (Composer) arg2;
                ((Integer) arg3).getClass();
                visibilityScope.getClass();
                // Three checks joined with | so every slot is visited: the index and list state by
                // equality, the coroutine scope by identity; a change in any of them makes a new
                // click lambda.
                boolean clickChanged = composer.changed(index) | composer.changedInstance(coroutineScope) | composer.changed(target);
                Object onClick = composer.rememberedValue();
                if (clickChanged || onClick == composerCompanion) {
                    onClick = new IndexedLaunchLambda(index, coroutineScope, target, 19);
                    composer.updateRememberedValue(onClick);
                }
                an5.e((Function0) onClick, null, null, 0L, 0L, null, composer, 12582912);
                return unit;
            }
            // Network proxy section: a switch row bound to the enabled flag with a divider under
            // it, then a padded column with the address field and a hint line.
            case 14: {
                ProxyForm proxyConfig = (ProxyForm) third;
                Function1 onEnabledChange = (Function1) first;
                Function1 onAddressChange = (Function1) second;
                ColumnScope columnScope = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                columnScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    String title = StringResources_androidKt.stringResource(2131624579, composer, 0);
                    String subtitle = StringResources_androidKt.stringResource(2131624580, composer, 0);
                    ImageVector icon = PublicGlobeIcon.f();
                    // Enabled is read from the ProxyForm captured at construction, so a new value
                    // shows only when a lambda holding a new form is composed.
                    boolean enabled = proxyConfig.enabled;
                    SettingsRows.switchRow(title, icon, enabled, onEnabledChange,
                            TestTagKt.testTag(modifierCompanion, "network_proxy_enabled_switch"), subtitle, false, composer, 24576, 64);
                    SettingsRows.divider(null, composer, 0);
                    // Full-width column with symmetric 16 dp padding and 12 dp spacing between the
                    // address field and the hint.
                    Modifier paddedModifier = ContentParts.padSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 16.0F, 16.0F);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ContentParts.spaced(12.0F), Alignment.Companion.getStart(), composer, 6);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    Integer keyHash = hashCode;
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                    NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    String address = proxyConfig.address;
                    // The test tag lets UI tests find the address field by this exact string.
                    Modifier addressModifier = TestTagKt.testTag(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), "network_proxy_address_field");
                    e72 keyboardOptions = new e72(5, 0, 123);
                    ContentTextFields.g(address, onAddressChange, addressModifier, false, null, ContentTextFields.proxyLabel, ContentTextFields.proxyPlaceholder, null, null, null, false,
                            null, keyboardOptions, null, true, 0, 0, null, null, composer, 14156160, 12779520, 8224568);
                    String hint = StringResources_androidKt.stringResource(2131624582, composer, 0);
                    ProvidableCompositionLocal localTheme = oo2.a;
                    // The hint uses the bodySmall style and the onSurfaceVariant color, both read
                    // from composition local oo2.a.
                    TextStyle textStyle = ((mo2) composer.consume(localTheme)).b.getBodySmall();
                    TextKt.Text(hint, modifierCompanion, ((mo2) composer.consume(localTheme)).onSurfaceVariant(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            textStyle, composer, 0, 0, 131066);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Settings rows, run for every kind outside 0 to 14: a personalization row with a
            // palette icon, a divider, a lyrics row with its own icon, another divider and a third
            // row whose icon comes from cw.s(). Each row gets its matching captured Function0.
            default: {
                Function0 onPersonalization = (Function0) first;
                Function0 onLyrics = (Function0) second;
                Function0 onLastItem = (Function0) third;
                ColumnScope columnScope = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                columnScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    String personalizationTitle = StringResources_androidKt.stringResource(2131624621, composer, 0);
                    // The palette icon is built once and cached in its static field.
                    ImageVector paletteIcon = PaletteIconAndSheetGlyphs.b0;
                    if (paletteIcon == null) {
                        // 24 by 24 icon named TwoTone.Palette, with a 24 by 24 viewport.
                        VectorIconBuilder builder = new VectorIconBuilder("TwoTone.Palette", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = DefaultFillType.a;
                        long color = mc0.b;
                        SolidFill fill = new SolidFill(color);
                        PathNodeBuilder path = ContentParts.pathAt(12.0F, 4.0F);
                        path.j(-4.41F, 0.0F, -8.0F, 3.59F, -8.0F, 8.0F);
                        path.r(3.59F, 8.0F, 8.0F, 8.0F);
                        path.j(0.28F, 0.0F, 0.5F, -0.22F, 0.5F, -0.5F);
                        path.j(0.0F, -0.16F, -0.08F, -0.28F, -0.14F, -0.35F);
                        path.j(-0.41F, -0.46F, -0.63F, -1.05F, -0.63F, -1.65F);
                        path.j(0.0F, -1.38F, 1.12F, -2.5F, 2.5F, -2.5F);
                        path.l(16.0F);
                        path.j(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
                        path.i(20.0F, 7.14F, 16.41F, 4.0F, 12.0F, 4.0F);
                        path.h();
                        path.p(6.5F, 13.0F);
                        path.i(5.67F, 13.0F, 5.0F, 12.33F, 5.0F, 11.5F);
                        path.q(5.67F, 10.0F, 6.5F, 10.0F);
                        path.q(8.0F, 10.67F, 8.0F, 11.5F);
                        path.q(7.33F, 13.0F, 6.5F, 13.0F);
                        path.h();
                        path.p(9.5F, 9.0F);
                        path.i(8.67F, 9.0F, 8.0F, 8.33F, 8.0F, 7.5F);
                        path.q(8.67F, 6.0F, 9.5F, 6.0F);
                        path.q(11.0F, 6.67F, 11.0F, 7.5F);
                        path.q(10.33F, 9.0F, 9.5F, 9.0F);
                        path.h();
                        path.p(14.5F, 9.0F);
                        path.i(13.67F, 9.0F, 13.0F, 8.33F, 13.0F, 7.5F);
                        path.q(13.67F, 6.0F, 14.5F, 6.0F);
                        path.q(16.0F, 6.67F, 16.0F, 7.5F);
                        path.q(15.33F, 9.0F, 14.5F, 9.0F);
                        path.h();
                        path.p(19.0F, 11.5F);
                        path.j(0.0F, 0.83F, -0.67F, 1.5F, -1.5F, 1.5F);
                        path.q(16.0F, 12.33F, 16.0F, 11.5F);
                        path.r(0.67F, -1.5F, 1.5F, -1.5F);
                        path.q(19.0F, 10.67F, 19.0F, 11.5F);
                        path.h();
                        // The first path is added with 0.3 values; the outline and dots that
                        // follow are added with 1.0.
                        VectorIconBuilder.a(builder, path.a, 0, fill, 0.3F, 0.3F);
                        SolidFill outlineFill = new SolidFill(color);
                        PathNodeBuilder outline = ContentParts.pathAt(12.0F, 2.0F);
                        outline.i(6.49F, 2.0F, 2.0F, 6.49F, 2.0F, 12.0F);
                        outline.r(4.49F, 10.0F, 10.0F, 10.0F);
                        outline.j(1.38F, 0.0F, 2.5F, -1.12F, 2.5F, -2.5F);
                        outline.j(0.0F, -0.61F, -0.23F, -1.21F, -0.64F, -1.67F);
                        outline.j(-0.08F, -0.09F, -0.13F, -0.21F, -0.13F, -0.33F);
                        outline.j(0.0F, -0.28F, 0.22F, -0.5F, 0.5F, -0.5F);
                        outline.l(16.0F);
                        outline.j(3.31F, 0.0F, 6.0F, -2.69F, 6.0F, -6.0F);
                        outline.i(22.0F, 6.04F, 17.51F, 2.0F, 12.0F, 2.0F);
                        outline.h();
                        outline.p(16.0F, 15.0F);
                        outline.m(-1.77F);
                        outline.j(-1.38F, 0.0F, -2.5F, 1.12F, -2.5F, 2.5F);
                        outline.j(0.0F, 0.61F, 0.22F, 1.19F, 0.63F, 1.65F);
                        outline.j(0.06F, 0.07F, 0.14F, 0.19F, 0.14F, 0.35F);
                        outline.j(0.0F, 0.28F, -0.22F, 0.5F, -0.5F, 0.5F);
                        outline.j(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                        outline.r(3.59F, -8.0F, 8.0F, -8.0F);
                        outline.r(8.0F, 3.14F, 8.0F, 7.0F);
                        outline.i(20.0F, 13.21F, 18.21F, 15.0F, 16.0F, 15.0F);
                        outline.h();
                        VectorIconBuilder.a(builder, outline.a, 0, outlineFill, 1.0F, 1.0F);
                        SolidFill dotFill = new SolidFill(color);
                        // Each dot is a full circle of radius 1.5. From MoveTo(6.5, 11.5) the
                        // relative move goes to (5.0, 11.5); the first arc ends 3 units right at
                        // (8.0, 11.5) and the second returns to (5.0, 11.5), so the circle is
                        // centred on the MoveTo point.
                        ArrayList dot = new ArrayList<>(32);
                        dot.add(new MoveToNode(6.5F, 11.5F));
                        dot.add(new RelativeMoveNode(-1.5F, 0.0F));
                        dot.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                        dot.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                        VectorIconBuilder.a(builder, dot, 0, dotFill, 1.0F, 1.0F);
                        SolidFill dotFill1 = new SolidFill(color);
                        ArrayList dot1 = new ArrayList<>(32);
                        // Same circle around (9.5, 7.5); the next two dots use (14.5, 7.5) and
                        // (17.5, 11.5).
                        dot1.add(new MoveToNode(9.5F, 7.5F));
                        dot1.add(new RelativeMoveNode(-1.5F, 0.0F));
                        dot1.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                        dot1.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                        VectorIconBuilder.a(builder, dot1, 0, dotFill1, 1.0F, 1.0F);
                        SolidFill dotFill2 = new SolidFill(color);
                        ArrayList dot2 = new ArrayList<>(32);
                        dot2.add(new MoveToNode(14.5F, 7.5F));
                        dot2.add(new RelativeMoveNode(-1.5F, 0.0F));
                        dot2.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                        dot2.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                        VectorIconBuilder.a(builder, dot2, 0, dotFill2, 1.0F, 1.0F);
                        SolidFill dotFill3 = new SolidFill(color);
                        ArrayList dot3 = new ArrayList<>(32);
                        dot3.add(new MoveToNode(17.5F, 11.5F));
                        dot3.add(new RelativeMoveNode(-1.5F, 0.0F));
                        dot3.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                        dot3.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                        VectorIconBuilder.a(builder, dot3, 0, dotFill3, 1.0F, 1.0F);
                        // Storing the built icon in the static field means later compositions skip
                        // all path building.
                        paletteIcon = builder.b();
                        PaletteIconAndSheetGlyphs.b0 = paletteIcon;
                    }
                    // Only the personalization row carries a test tag.
                    SettingsRows.navigationRow(personalizationTitle, paletteIcon, onPersonalization,
                            TestTagKt.testTag(modifierCompanion, "settings_personalization_button"), null, composer, 3072, 48);
                    SettingsRows.divider(null, composer, 0);
                    String lyricsTitle = StringResources_androidKt.stringResource(2131624573, composer, 0);
                    // The lyrics icon is built once and cached in its static field.
                    ImageVector lyricsIcon = an5.J;
                    if (lyricsIcon == null) {
                        // Second 24 by 24 icon, named TwoTone.Lyrics, built the same way and
                        // cached in the static field checked above.
                        VectorIconBuilder builder = new VectorIconBuilder("TwoTone.Lyrics", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = DefaultFillType.a;
                        long color = mc0.b;
                        SolidFill fill = new SolidFill(color);
                        PathNodeBuilder path = new PathNodeBuilder(1);
                        path.p(4.0F, 4.0F);
                        path.u(14.0F);
                        path.o(2.0F, -2.0F);
                        path.m(9.0F);
                        path.u(-4.03F);
                        path.j(-0.62F, -0.83F, -1.0F, -1.85F, -1.0F, -2.97F);
                        path.j(0.0F, -1.12F, 0.38F, -2.14F, 1.0F, -2.97F);
                        path.t(4.0F);
                        path.l(4.0F);
                        path.h();
                        path.p(10.0F, 14.0F);
                        path.l(6.0F);
                        path.u(-2.0F);
                        path.m(4.0F);
                        path.t(14.0F);
                        path.h();
                        path.p(13.0F, 11.0F);
                        path.l(6.0F);
                        path.t(9.0F);
                        path.m(7.0F);
                        path.t(11.0F);
                        path.h();
                        path.p(13.0F, 8.0F);
                        path.l(6.0F);
                        path.t(6.0F);
                        path.m(7.0F);
                        path.t(8.0F);
                        path.h();
                        VectorIconBuilder.a(builder, path.a, 0, fill, 0.3F, 0.3F);
                        SolidFill lineFill = new SolidFill(color);
                        // A filled bar: from MoveTo(6, 12) the relative steps go 4 right, 2 down
                        // and 4 left, and the close node shuts the path, giving a 4 by 2 rectangle
                        // from (6, 12) to (10, 14).
                        ArrayList line = new ArrayList<>(32);
                        line.add(new MoveToNode(6.0F, 12.0F));
                        line.add(new RelativeHorizontalNode(4.0F));
                        line.add(new RelativeVerticalNode(2.0F));
                        line.add(new RelativeHorizontalNode(-4.0F));
                        // One close node instance is shared by all three bars.
                        Object close = CloseNode.c;
                        line.add(close);
                        VectorIconBuilder.a(builder, line, 0, lineFill, 1.0F, 1.0F);
                        SolidFill lineFill1 = new SolidFill(color);
                        // Same pattern with width 7: a 7 by 2 bar from (6, 6) to (13, 8); the
                        // later bar repeats it from (6, 9) to (13, 11).
                        ArrayList line1 = new ArrayList<>(32);
                        line1.add(new MoveToNode(6.0F, 6.0F));
                        line1.add(new RelativeHorizontalNode(7.0F));
                        line1.add(new RelativeVerticalNode(2.0F));
                        line1.add(new RelativeHorizontalNode(-7.0F));
                        line1.add(close);
                        VectorIconBuilder.a(builder, line1, 0, lineFill1, 1.0F, 1.0F);
                        SolidFill frameFill = new SolidFill(color);
                        PathNodeBuilder frame = new PathNodeBuilder(1);
                        frame.p(15.0F, 11.97F);
                        frame.t(16.0F);
                        frame.l(6.0F);
                        frame.o(-2.0F, 2.0F);
                        frame.t(4.0F);
                        frame.m(11.0F);
                        frame.u(2.03F);
                        frame.j(0.52F, -0.69F, 1.2F, -1.25F, 2.0F, -1.6F);
                        frame.t(4.0F);
                        frame.j(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        frame.l(4.0F);
                        frame.i(2.9F, 2.0F, 2.01F, 2.9F, 2.01F, 4.0F);
                        frame.n(2.0F, 22.0F);
                        frame.o(4.0F, -4.0F);
                        frame.m(9.0F);
                        frame.j(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        frame.u(-2.42F);
                        frame.i(16.2F, 13.22F, 15.52F, 12.66F, 15.0F, 11.97F);
                        frame.h();
                        VectorIconBuilder.a(builder, frame.a, 0, frameFill, 1.0F, 1.0F);
                        SolidFill lineFill2 = new SolidFill(color);
                        ArrayList line2 = new ArrayList<>(32);
                        line2.add(new MoveToNode(6.0F, 9.0F));
                        line2.add(new RelativeHorizontalNode(7.0F));
                        line2.add(new RelativeVerticalNode(2.0F));
                        line2.add(new RelativeHorizontalNode(-7.0F));
                        line2.add(close);
                        VectorIconBuilder.a(builder, line2, 0, lineFill2, 1.0F, 1.0F);
                        SolidFill noteFill = new SolidFill(color);
                        PathNodeBuilder note = ContentParts.pathAt(20.0F, 6.18F);
                        note.i(19.69F, 6.07F, 19.35F, 6.0F, 19.0F, 6.0F);
                        note.j(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                        note.j(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                        note.r(3.0F, -1.34F, 3.0F, -3.0F);
                        note.t(3.0F);
                        note.m(2.0F);
                        note.t(1.0F);
                        note.m(-4.0F);
                        note.t(6.18F);
                        note.h();
                        VectorIconBuilder.a(builder, note.a, 0, noteFill, 1.0F, 1.0F);
                        // Stored so only the first composition builds the lyrics icon.
                        lyricsIcon = builder.b();
                        an5.J = lyricsIcon;
                    }
                    // The lyrics row has no test tag.
                    SettingsRows.navigationRow(lyricsTitle, lyricsIcon, onLyrics, null, null, composer, 0, 56);
                    SettingsRows.divider(null, composer, 0);
                    // Third row: its title comes from another string resource, its icon from
                    // cw.s(), and its click from the third captured callback.
                    SettingsRows.navigationRow(StringResources_androidKt.stringResource(2131624570, composer, 0), cw.s(), onLastItem, null, null, composer, 0,
                            56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
