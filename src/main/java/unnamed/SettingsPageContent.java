/*
 * Renders several Jetpack Compose screen bodies through one Function3: invoke switches on kind and
 * runs the matching body with the five captured objects, casting each slot to the type that body
 * expects. The three invoke arguments are the body's scope or parameter (PaddingValues,
 * ColumnScope or a String), the active Composer, and the caller's change bits. Every body either
 * lets the composer skip or emits layout nodes in a fixed order, then returns Unit. Callbacks
 * handed to child rows are cached with rememberedValue/updateRememberedValue and rebuilt only when
 * their captured inputs change, and three vector icons are built on first use and kept in static
 * fields.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;
import android.app.Activity;
import android.content.Context;

import cn.lormetro.android.core.ffi.MembershipLifetimeProductSnapshot;
import cn.lormetro.android.core.ffi.MembershipPaymentSnapshot;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Shared composable body for several settings and membership screens; kind selects which body runs.
public final class SettingsPageContent implements Function3 {
    /**
     * Chooses the body in invoke: 0 membership screen, 1 server detail screen, 2 about rows, 3
     * action sheet, 4 search field, 5 menu items, 6 membership card, 7 scan card; any other value
     * falls through to the settings-toggle body. The kind-6 and kind-1 constructors fix it, and
     * the six-argument constructor takes it from the caller.
     */
    public final int kind;
    /**
     * First captured slot, read as first in invoke. Its type depends on kind, for example
     * MembershipUiState for kind 6, ServerDetailState for kind 1, a String for kind 2 and a List
     * for kind 5; a value of the wrong type only fails with ClassCastException when invoke runs
     * that body.
     */
    public final Object state;
    /**
     * Second slot, read as second in invoke. It holds whatever the chosen body casts it to: the
     * Activity for kind 0, the nickname callback for kind 1, the string shown in parentheses for
     * kind 2, the sheet host state for kind 3, and so on.
     */
    public final Object onSecondary;
    /**
     * Third slot, read as third in invoke: for example the purchase button handler for kind 6, the
     * handler the retry button calls for kind 1, and the string given to the privacy row's
     * ContextLinkAction for kind 2.
     */
    public final Object onPrimary;
    /**
     * Fourth slot, read as fourth in invoke: for example the Context for kind 2, the
     * CoroutineFunction for kind 3, the save handler for kind 1 and the audio-quality navigation
     * handler in the default body.
     */
    public final Object arg3;
    /**
     * Fifth slot, read as fifth in invoke: for example the MutableState behind the restore
     * dropdown in kind 6, the MutableState holding MembershipUiState in kind 0, the settings
     * MutableState in the default body and the CoroutineScope in kind 3.
     */
    public final Object value;

    /**
     * Builds a kind-6 membership card. Slots are filled out of parameter order: onPrimary becomes
     * the purchase button's click handler, value is the MutableState whose Boolean controls the
     * restore dropdown, and arg3 and onSecondary are handed, in that order, to the dropdown's
     * MenuContent.
     */
    public SettingsPageContent(MembershipUiState state, Function0 onPrimary, MutableState value, Function0 arg3, Function0 onSecondary) {
        this.kind = 6;
        this.state = state;
        this.onPrimary = onPrimary;
        this.value = value;
        this.arg3 = arg3;
        this.onSecondary = onSecondary;
    }

    /**
     * Kind 2 body: casts the slots to two display strings, a link string, a Context and a second
     * link string, then emits one column holding an info row, a privacy row and a licenses row
     * separated by dividers. Each action row gets a ContextLinkAction remembered in its own slot
     * and rebuilt whenever its string changes by equality or the Context changes by identity.
     */
    private final Object composeAboutSection(Object o1, Object o2, Object o3) {
        String appName = (String) this.state;
        String version = (String) this.onSecondary;
        String privacyPolicyUrl = (String) this.onPrimary;
        // The Context comes from the fourth slot and is captured by both remembered link actions
        // below.
        Context context = (Context) this.arg3;
        String licensesUrl = (String) this.value;
        ColumnScope item = (ColumnScope) o1;
        Composer composer = (Composer) o2;
        int intValue = (Integer) o3;
        // Calling getClass on the scope throws NullPointerException for a null receiver, so a null
        // scope fails before any slot-table work starts.
        item.getClass();
        // The mask 17 keeps bit 0 and bit 4 of the change bits; only bit 4 set with bit 0 clear
        // gives 16. Example: with intValue 16 the first argument is false and the force bit is 0,
        // so the composer may skip; with 17 the result is 17, not 16, and the force bit is 1, so
        // the body runs.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // Column with top arrangement and start alignment; the policy is computed before the
            // node exists so it can be set on it right after creation.
            MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Preconditions.top, Alignments.start, composer, 0);
            // The composite key hash identifies this node's position in the composition and is
            // pushed onto the node below.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifierBase = Modifier.Companion;
            // The modifier is materialized against this composer before the node is started, so
            // composed modifiers resolve in the current composition.
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierBase);
            ConfigCallback.companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Starts a reusable node group: on first composition getInserting is true and
            // createNode builds a new layout node from the ComposeUiNode constructor; on
            // recomposition useNode reuses the existing one. The setters that follow must run
            // after this choice and before any child is emitted, and a matching endNode must close
            // it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Each set call hands the node one property through a ComposeUiNode setter: measure
            // policy, resolved composition locals, key hash and modifier; attach registers the
            // deactivation assertion between them.
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer keyHash = hashCode;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, modifier);
            // The info row's text joins the first slot, a space and the second slot in
            // parentheses; for example "Player" and "2.1" give "Player (2.1)".
            SettingsRows.infoRow(ContextUtils.stringResource(2131623966, composer), SearchBar.infoIcon(), appName + " (" + version + ")", null, composer, 0, 24);
            SettingsRows.divider(null, composer, 0);
            String privacyTitle = ContextUtils.stringResource(2131623963, composer);
            // The shield vector lives in a static field: the first composition that finds it null
            // builds and stores it, and later compositions take the cached branch instead of
            // rebuilding the paths.
            ImageVector shieldIcon = ShieldIconCache.shield;
            if (shieldIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("TwoTone.Shield", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.fillType;
                long black = ColorUtils.black;
                SolidColor solidColor = SolidColors.of(black);
                // The first layer is built as an explicit list of path segments (move, relative
                // vertical, relative curves, relative line, absolute line, close) and passed
                // straight to addPath without a PathBuilder.
                ArrayList list = new ArrayList<>(32);
                list.add(new PathMoveTo(6.0f, 6.39f));
                list.add(new PathRelativeVerticalTo(4.7f));
                list.add(new PathRelativeCurveTo(0.0f, 4.0f, 2.55f, 7.7f, 6.0f, 8.83f));
                list.add(new PathRelativeCurveTo(3.45f, -1.13f, 6.0f, -4.82f, 6.0f, -8.83f));
                list.add(new PathRelativeVerticalTo(-4.7f));
                list.add(new PathRelativeLineTo(-6.0f, -2.25f));
                list.add(new PathLineTo(6.0f, 6.39f));
                list.add(PathSegment.close);
                ImageVectorBuilder.addPath(builder, list, 0, solidColor, 0.3f, 0.3f);
                SolidColor solidColor2 = SolidColors.of(black);
                // The second layer uses PathBuilder and holds two closed subpaths; it is added
                // with 1.0 in the two trailing float arguments where the first layer passed 0.3.
                PathBuilder pathBuilder2 = new PathBuilder(1);
                pathBuilder2.moveTo(12.0f, 2.0f);
                pathBuilder2.lineTo(4.0f, 5.0f);
                pathBuilder2.verticalLineToRelative(6.09f);
                pathBuilder2.curveToRelative(0.0f, 5.05f, 3.41f, 9.76f, 8.0f, 10.91f);
                pathBuilder2.curveToRelative(4.59f, -1.15f, 8.0f, -5.86f, 8.0f, -10.91f);
                pathBuilder2.verticalLineTo(5.0f);
                pathBuilder2.lineTo(12.0f, 2.0f);
                pathBuilder2.close();
                pathBuilder2.moveTo(18.0f, 11.09f);
                pathBuilder2.curveToRelative(0.0f, 4.0f, -2.55f, 7.7f, -6.0f, 8.83f);
                pathBuilder2.curveToRelative(-3.45f, -1.13f, -6.0f, -4.82f, -6.0f, -8.83f);
                pathBuilder2.verticalLineToRelative(-4.7f);
                pathBuilder2.lineToRelative(6.0f, -2.25f);
                pathBuilder2.lineToRelative(6.0f, 2.25f);
                pathBuilder2.verticalLineTo(11.09f);
                pathBuilder2.close();
                ImageVectorBuilder.addPath(builder, pathBuilder2.nodes, 0, solidColor2, 1.0f, 1.0f);
                shieldIcon = builder.build();
                // Storing the built vector here is what makes the null check above fail on later
                // compositions, so the paths are built once.
                ShieldIconCache.shield = shieldIcon;
            }
            // Non-short-circuit | makes both changed and changedInstance run on every execution;
            // each call reads and updates its own slot, and skipping one would shift every later
            // slot read in this group. changed compares the string by equals, changedInstance
            // compares the Context by reference.
            boolean privacyChanged = composer.changed(privacyPolicyUrl) | composer.changedInstance(context);
            Object privacyAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Rebuilds the click action when either input changed or nothing is stored yet, since
            // the first composition reads Composer.Empty; otherwise the same ContextLinkAction
            // instance is passed down again.
            if (privacyChanged || privacyAction == empty) {
                // Variant 0 of ContextLinkAction pairs the Context with the third slot's string.
                privacyAction = new ContextLinkAction(0, context, privacyPolicyUrl);
                composer.updateRememberedValue(privacyAction);
            }
            // The test tag lets UI tests locate the privacy row.
            SettingsRows.actionRow(privacyTitle, shieldIcon, (Function0) privacyAction, Strings.testTag(modifierBase, "settings_about_privacy_policy_button"), composer, 3072, 48);
            SettingsRows.divider(null, composer, 0);
            String licensesTitle = ContextUtils.stringResource(2131623967, composer);
            ImageVector licensesIcon = ListFactory.licensesIcon();
            // The licenses row repeats the privacy pattern with the fifth slot's string and
            // variant 1 of ContextLinkAction; its remembered slot is read after the privacy one,
            // so the two rows must stay in this order.
            boolean licensesChanged = composer.changed(licensesUrl) | composer.changedInstance(context);
            Object licensesAction = composer.rememberedValue();
            if (licensesChanged || licensesAction == empty) {
                licensesAction = new ContextLinkAction(1, context, licensesUrl);
                composer.updateRememberedValue(licensesAction);
            }
            SettingsRows.actionRow(licensesTitle, licensesIcon, (Function0) licensesAction, null, composer, 0, 56);
            // Closes the column opened above; the three rows and two dividers are its children.
            composer.endNode();
        } else {
            // When skipping is allowed, the group's previous output is kept and none of the slots
            // inside are read.
            composer.skipToGroupEnd();
        }
        // Function3 needs a return value, so Unit is returned on both the run and the skip path.
        return Unit.INSTANCE;
    }

    /**
     * Kind 3 body: casts the slots to the sheet model, a sheet host state, the item list, a
     * CoroutineFunction and a CoroutineScope, then emits a padded column containing one navigation
     * component. The selected position comes from sheetModel.currentIndex() on each execution, and
     * the content lambda receives all five slot values through ActionSheetContent.
     */
    private final Object composeActionSheet(Object o1, Object o2, Object o3) {
        MessageCenter sheetModel = (MessageCenter) this.state;
        SheetHostState sheetState = (SheetHostState) this.onSecondary;
        List items = (List) this.onPrimary;
        CoroutineFunction onAction = (CoroutineFunction) this.arg3;
        CoroutineScope scope = (CoroutineScope) this.value;
        ColumnScope item = (ColumnScope) o1;
        Composer composer = (Composer) o2;
        int intValue = (Integer) o3;
        item.getClass();
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // Only the fourth edge value is nonzero (24), so the padding is applied to one side of
            // the column.
            Modifier paddedModifier = LayoutUtils.paddingEdges(Modifier.Companion, 0.0f, 0.0f, 0.0f, 24.0f, 7);
            MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Preconditions.top, Alignments.start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            // The padded modifier is the one materialized onto the column node, unlike the about
            // rows, which use the bare Modifier.
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ConfigCallback.companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer keyHash = hashCode;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, modifier);
            // Read on each execution of this body and passed unchanged as the navigation's
            // selected index.
            Integer selectedIndex = sheetModel.currentIndex();
            Object onSelect = composer.rememberedValue();
            // Remembered without any key, so IndexCallback(1) is created on the first composition
            // only and the same instance is reused on every recomposition.
            if (onSelect == Composer.Companion.getEmpty()) {
                onSelect = new IndexCallback(1);
                composer.updateRememberedValue(onSelect);
            }
            // The string "action_sheet_nav" tags the navigation for tests, and the integer key
            // passed to composableLambda identifies this lambda's group in the composer.
            ModalSheet.navigation(selectedIndex, null, (Function1) onSelect, null, "action_sheet_nav", null,
                    ComposableLambdaKt.composableLambda(1677875033, new ActionSheetContent(sheetState, items, onAction, scope, sheetModel), composer), composer, 1597824, 42);
            // Closes the padded column; the navigation component is its only child.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 4 body: the parameter is a String, not a scope. It reads the playback title and playing
     * flag from two State objects plus the layout's dimension, builds six callbacks bound to the
     * view model, session manager and layout, and passes everything to SearchBar.searchField.
     * Callbacks that capture the String are rebuilt when it changes; the others only when their
     * owner instance changes.
     */
    private final Object composeSearchField(Object o1, Object o2, Object o3) {
        SearchLayout layout = (SearchLayout) this.state;
        MainViewModel mainViewModel = (MainViewModel) this.onSecondary;
        SessionManager sessionManager = (SessionManager) this.onPrimary;
        State playbackState = (State) this.arg3;
        State realtimeState = (State) this.value;
        String it = (String) o1;
        Composer composer = (Composer) o2;
        int intValue = (Integer) o3;
        // getClass on the String throws NullPointerException for null, so a null parameter fails
        // before any composition work.
        it.getClass();
        // When the caller left the parameter's bits (mask 6) unset, this body computes them: 4 if
        // composer.changed reports a different string, 2 if it is equal. Example: intValue 16 and
        // a new string gives 16 | 4 = 20.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(it) ? 4 : 2;
        }
        // Mask 19 keeps bits 0, 1 and 4; skipping is possible only at 18, which needs bit 4 set
        // and the string marked same (2). Example: 16 with an unchanged string gives 18, so the
        // composer may skip; 20 from a changed string gives 16, not 18, so the body runs.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // Reading State.getValue during composition records a read, so a new title or playing
            // flag later invalidates this body; both values are taken fresh on each execution.
            String title = ((PlaybackUiState) playbackState.getValue()).getTitle();
            boolean playing = ((PlaybackRealtimeUiState) realtimeState.getValue()).isPlaying;
            float dimension = layout.dimension;
            boolean zH = composer.changedInstance(mainViewModel);
            Object objL = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Keyed only on the view model's reference: a different MainViewModel instance
            // replaces the action, because changedInstance compares references rather than
            // equality.
            if (zH || objL == empty) {
                objL = new ViewModelAction(mainViewModel, 0);
                composer.updateRememberedValue(objL);
            }
            Function0 booleanSupplier = (Function0) objL;
            boolean zH2 = composer.changedInstance(mainViewModel);
            Object objL2 = composer.rememberedValue();
            if (zH2 || objL2 == empty) {
                // Variants 14 and 15 of ViewModelCallback give two different Function1 callbacks
                // over the same view model; each has its own remembered slot, read in this fixed
                // order.
                objL2 = new ViewModelCallback(mainViewModel, 14);
                composer.updateRememberedValue(objL2);
            }
            Function1 function1 = (Function1) objL2;
            boolean zH3 = composer.changedInstance(mainViewModel);
            Object objL3 = composer.rememberedValue();
            if (zH3 || objL3 == empty) {
                objL3 = new ViewModelCallback(mainViewModel, 15);
                composer.updateRememberedValue(objL3);
            }
            Function1 function12 = (Function1) objL3;
            boolean sessionChanged = composer.changedInstance(sessionManager);
            // intValue & 14 isolates the string's three change bits, and it equals 4 only when the
            // string was judged different, by the check above or by the caller. Example: bits 2
            // (same) make this false, so only a new SessionManager instance rebuilds the next
            // callback.
            int itBits = intValue & 14;
            boolean zH4 = sessionChanged | itBits == 4;
            Object objL4 = composer.rememberedValue();
            if (zH4 || objL4 == empty) {
                // SessionComposable captures the current string, so it must be rebuilt whenever
                // that string changes; keeping the old instance would keep the old string.
                objL4 = new SessionComposable(sessionManager, it, 0);
                composer.updateRememberedValue(objL4);
            }
            Function3 composableFunction = (Function3) objL4;
            boolean zH5 = composer.changedInstance(layout);
            Object objL5 = composer.rememberedValue();
            if (zH5 || objL5 == empty) {
                // LayoutCallback variant 2 is keyed on the layout object's reference.
                objL5 = new LayoutCallback(layout, 2);
                composer.updateRememberedValue(objL5);
            }
            Function1 function13 = (Function1) objL5;
            // Same key as the SessionComposable slot, because SessionCallback variant 1 also
            // captures the string.
            boolean zH6 = composer.changedInstance(sessionManager) | itBits == 4;
            Object objL6 = composer.rememberedValue();
            if (zH6 || objL6 == empty) {
                objL6 = new SessionCallback(sessionManager, it, 1);
                composer.updateRememberedValue(objL6);
            }
            // The final 0 passes no change bits, so searchField compares its arguments itself.
            SearchBar.searchField(dimension, null, booleanSupplier, function1, function12, composableFunction, function13, (Function1) objL6, title, playing, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 6 body: a padded column holding a header row (product image plus a text column) and an
     * action row (purchase button plus a box with the restore button and its dropdown). The text
     * column shows one of three states from MembershipUiState: checking status, no lifetime
     * product, or a product with title and price. Purchase needs an idle state and a product;
     * restore needs only an idle state.
     */
    private final Object composeMembershipPage(Object o1, Object o2, Object o3) {
        MembershipUiState membershipUiState = (MembershipUiState) this.state;
        Function0 booleanSupplier = (Function0) this.onPrimary;
        MutableState menuExpanded = (MutableState) this.value;
        Function0 booleanSupplier2 = (Function0) this.arg3;
        Function0 booleanSupplier3 = (Function0) this.onSecondary;
        ColumnScope item = (ColumnScope) o1;
        Composer composer = (Composer) o2;
        int intValue = (Integer) o3;
        item.getClass();
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Modifier modifierBase = Modifier.Companion;
            // 16 of padding on all sides of the whole card.
            Modifier modifierN = LayoutUtils.paddingAll(modifierBase, 16.0f);
            // WeightedRow with 12 is passed in the arrangement position of columnPolicy, where the
            // other columns in this file pass Preconditions.top.
            WeightedRow weightedRow = new WeightedRow(12.0f, true, null);
            Alignment.Horizontal start = Alignments.start;
            MeasurePolicy rememberedPairsA = ColumnPolicies.columnPolicy(weightedRow, start, composer, 6);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap serverConfigLl = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierN);
            ConfigCallback.companion.getClass();
            // The node factory is fetched once and reused for each nested node created in this
            // body.
            Function0 textInputPlatform = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(textInputPlatform);
            } else {
                composer.useNode();
            }
            // The setter functions are fetched once into locals and shared by every nested node
            // below, instead of being looked up per node.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, rememberedPairsA);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocals, composer, serverConfigLl);
            Integer keyHash = iHashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, composer, keyHash);
            Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdates.attach(applyKeyHash, composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, materialized);
            // Header row: WeightedRow with 16 in the arrangement position and children centered
            // vertically.
            WeightedRow weightedRow2 = new WeightedRow(16.0f, true, null);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowPolicies.rowPolicy(weightedRow2, centerVertically, composer, 54);
            int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap serverConfigLl2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, modifierBase);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(textInputPlatform);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdates.set(setLocals, composer, serverConfigLl2);
            // For nested nodes the key hash goes through StringFormatter.updateKeyHash, given the
            // same setter and deactivation assertion that the outer column used directly.
            StringFormatter.updateKeyHash(iHashCode2, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdates.set(setModifier, composer, materialized2);
            // Product image: a painter for a fixed drawable resource id, sized 72, clipped to
            // rounded corners of 16 and scaled with the crop content scale.
            TextSection.image(CoroutineUtils.painter(2131165442, 0, composer), null, ClipHelpers.clip(SizeModifiers.size(modifierBase, 72.0f), CornerShapes.rounded(16.0f)), null, ContentScales.crop, 0.0f, null, composer,
                    24632, 104);
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // weight 1 with fill true gives the text column the width left after the image and
            // spacing.
            Modifier modifierA = rowScope.weight(modifierBase, 1.0f, true);
            MeasurePolicy rememberedPairsA2 = ColumnPolicies.columnPolicy(Preconditions.top, start, composer, 0);
            int iHashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap serverConfigLl3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, modifierA);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(textInputPlatform);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, rememberedPairsA2);
            NodeUpdates.set(setLocals, composer, serverConfigLl3);
            StringFormatter.updateKeyHash(iHashCode3, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdates.set(setModifier, composer, materialized3);
            // The three flags are read once here and reused for the text column and for both
            // button enable states below.
            boolean checkingStatus = membershipUiState.checkingStatus;
            boolean processing = membershipUiState.processing;
            MembershipLifetimeProductSnapshot membershipLifetimeProductSnapshot = membershipUiState.lifetimeProduct;
            // Branches are checked in order: checking status wins even when a product is present,
            // and only when not checking does a null product select the fallback text. Example:
            // checkingStatus false and lifetimeProduct null gives the second branch. Each branch
            // opens its own replace group with a distinct key so the composer can swap them
            // without mixing slots.
            if (checkingStatus) {
                composer.startReplaceGroup(-1622718243);
                // Spinner and label sit in a row built with WeightedRow(8, ...) and are centered
                // vertically.
                MeasurePolicy rowPolicy2 = RowPolicies.rowPolicy(new WeightedRow(8.0f, true, null), centerVertically, composer, 54);
                int iHashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap serverConfigLl4 = composer.getCurrentCompositionLocalMap();
                Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, modifierBase);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(textInputPlatform);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, rowPolicy2);
                NodeUpdates.set(setLocals, composer, serverConfigLl4);
                StringFormatter.updateKeyHash(iHashCode4, composer, setKeyHash, composer, applyKeyHash);
                NodeUpdates.set(setModifier, composer, materialized4);
                // The spinner is sized 18.
                Progress.indicator(SizeModifiers.size(modifierBase, 18.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58);
                Text.label(ContextUtils.stringResource(2131624307, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142);
                composer.endNode();
                composer.endReplaceGroup();
            } else if (membershipLifetimeProductSnapshot == null) {
                composer.startReplaceGroup(-1622313414);
                // Fallback text for a missing product, set in semibold with no explicit style.
                Text.label(ContextUtils.stringResource(2131624312, composer), null, 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864,
                        0, 262078);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1622124066);
                // Title and price come from the product snapshot; the theme is read once through
                // ThemeAccess.theme and shared by both labels.
                String title = membershipLifetimeProductSnapshot.getTitle();
                ThemeSnapshot themeKey = ThemeAccess.theme(composer);
                TextStyle titleStyle = themeKey.typography.titleStyle;
                FontWeight semiBold = FontWeight.Companion.getSemiBold();
                Text.label(title, null, 0L, 0L, semiBold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
                String price = membershipLifetimeProductSnapshot.getPrice();
                TextStyle priceStyle = themeKey.typography.headlineStyle;
                // The price uses the headline style and the theme's primary color, both semibold.
                Text.label(price, null, themeKey.colors.primary, 0L, semiBold, null, 0L, null, 0L, 0, false, 0, 0, priceStyle, composer, 1572864, 0,
                        131002);
                composer.endReplaceGroup();
            }
            // The first endNode closes the text column and the second closes the header row, so
            // the action row that follows is the header's sibling inside the outer column.
            composer.endNode();
            composer.endNode();
            // Action row: WeightedRow with 10 in the arrangement position and children aligned to
            // the top.
            MeasurePolicy rowPolicy3 = RowPolicies.rowPolicy(new WeightedRow(10.0f, true, null), Alignments.top, composer, 6);
            int iHashCode5 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap serverConfigLl5 = composer.getCurrentCompositionLocalMap();
            Modifier materialized5 = ComposedModifierKt.materializeModifier(composer, modifierBase);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(textInputPlatform);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy3);
            NodeUpdates.set(setLocals, composer, serverConfigLl5);
            StringFormatter.updateKeyHash(iHashCode5, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdates.set(setModifier, composer, materialized5);
            // Example: processing false with a product gives true; processing false with a null
            // product gives false; processing true always gives false.
            boolean purchaseEnabled = !processing && membershipLifetimeProductSnapshot != null;
            // The purchase button calls the third slot's handler, takes weight 1 of the row and is
            // tagged for tests.
            CoroutineUtils.button(booleanSupplier, Strings.testTag(rowScope.weight(modifierBase, 1.0f, true), "membership_purchase_button"), purchaseEnabled, null, null, null, null, null, MembershipButtonContents.purchase,
                    composer, 805306368, 504);
            // The second weight-1 child is a Box holding the restore button and the dropdown, so
            // the two weights split the row equally.
            Modifier modifierA3 = rowScope.weight(modifierBase, 1.0f, true);
            MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false);
            int iHashCode6 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap serverConfigLl6 = composer.getCurrentCompositionLocalMap();
            Modifier materialized6 = ComposedModifierKt.materializeModifier(composer, modifierA3);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(textInputPlatform);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdates.set(setLocals, composer, serverConfigLl6);
            StringFormatter.updateKeyHash(iHashCode6, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdates.set(setModifier, composer, materialized6);
            // Restore depends only on processing, so it stays enabled when no product is loaded.
            boolean restoreEnabled = !processing;
            Modifier modifierZ = Strings.testTag(SizeModifiers.fillWidth(modifierBase, 1.0f), "membership_restore_menu");
            // The open action is remembered without keys: MenuExpandAction with true is created
            // once and reused, so it stays bound to the MutableState seen on first composition.
            Object objL = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objL == empty) {
                objL = new MenuExpandAction(menuExpanded, true);
                composer.updateRememberedValue(objL);
            }
            CoroutineUtils.textButton((Function0) objL, modifierZ, restoreEnabled, null, null, null, null, MembershipButtonContents.restore, composer, 805306422, 504);
            // Reading the MutableState here subscribes this body, so any write to it recomposes
            // and hands the new value to the dropdown.
            boolean expanded = (Boolean) menuExpanded.getValue();
            Object objL2 = composer.rememberedValue();
            if (objL2 == empty) {
                // The dismiss action is the same class with false, remembered in the next slot.
                objL2 = new MenuExpandAction(menuExpanded, false);
                composer.updateRememberedValue(objL2);
            }
            // Dropdown content is MenuContent variant 12 built from the fourth and second slots'
            // handlers plus the MutableState.
            Menus.dropdown(expanded, (Function0) objL2, null, 0L, null, null, null, 0L, 0.0f,
                    ComposableLambdaKt.composableLambda(1990979841, new MenuContent(booleanSupplier2, booleanSupplier3, menuExpanded, 12), composer), composer, 48, 2044);
            // Three nodes are still open at this point: the box, the action row and the outer
            // column; the three true flags go to NodeHelpers.endNodes here.
            NodeHelpers.endNodes(composer, true, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 7 body: reads scanning and autoScan from the ScanState, a string from a second State,
     * and renders ServerManagementUi.scanCard with two callbacks. The first callback is bound to
     * the view model; the second pairs the second slot's Function1 with the third slot's server id
     * string.
     */
    private final Object composeSwitchRow(Object o1, Object o2, Object o3) {
        ServerManagementViewModel viewModel = (ServerManagementViewModel) this.state;
        Function1 onChanged = (Function1) this.onSecondary;
        String serverId = (String) this.onPrimary;
        State scanState = (State) this.arg3;
        State textState = (State) this.value;
        ColumnScope card = (ColumnScope) o1;
        Composer composer = (Composer) o2;
        int intValue = (Integer) o3;
        card.getClass();
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // The scan state is read twice on each execution; both reads return the current value
            // and subscribe this body.
            boolean scanning = ((ScanState) scanState.getValue()).scanning;
            boolean zH = composer.changedInstance(viewModel);
            Object objL = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (zH || objL == empty) {
                // ServerCallback variant 2 is keyed on the view model's reference.
                objL = new ServerCallback(viewModel, 2);
                composer.updateRememberedValue(objL);
            }
            Function1 function1 = (Function1) objL;
            String str = (String) textState.getValue();
            boolean autoScan = ((ScanState) scanState.getValue()).autoScan;
            // changed compares by equals for both the function and the id, so an equal id string
            // keeps the remembered action while a different one rebuilds it. Example: "a" then "a"
            // keeps it; "a" then "b" rebuilds it.
            boolean zF = composer.changed(onChanged) | composer.changed(serverId);
            Object objL2 = composer.rememberedValue();
            if (zF || objL2 == empty) {
                // ApplyValueAction variant 2 captures both the Function1 and the id, so it must be
                // rebuilt when either changes.
                objL2 = new ApplyValueAction(onChanged, serverId, 2);
                composer.updateRememberedValue(objL2);
            }
            // The final 0 passes no change bits, so scanCard compares its arguments itself.
            ServerManagementUi.scanCard(scanning, function1, str, autoScan, (Function0) objL2, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind: kinds 2, 3, 4, 6 and 7 delegate to private methods, while kinds 0, 1, 5
     * and the default run inline. o1 is the scope or parameter (PaddingValues for kinds 0 and 1, a
     * String for kind 4, a ColumnScope otherwise), o2 the Composer and o3 the change bits; all
     * paths return Unit.
     */
    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        int kind = this.kind;
        // Hoisted once for the inline branches; Composer.Empty is the marker rememberedValue
        // returns for a slot that holds nothing yet.
        Modifier modifierBase = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object fifth = this.value;
        Object fourth = this.arg3;
        Object third = this.onPrimary;
        Object second = this.onSecondary;
        Object first = this.state;
        switch (kind) {
            // Kind 0: a full membership screen inside the caller's padding. A box fills the space;
            // inside it a padded column shows the status card, details, the optional purchase
            // section, actions, optional purchase info, the optional email section and a footer,
            // and while processing an overlay box is emitted after the column in the same box.
            case 0:
                {
                    MembershipViewModel2 vendorViewModel = (MembershipViewModel2) first;
                    Activity activity = (Activity) second;
                    Function0 onManageSubscriptions = (Function0) third;
                    Function0 onBack = (Function0) fourth;
                    // The fifth slot is a MutableState holding MembershipUiState; each getValue
                    // below returns the current value and subscribes this body.
                    State membershipUiState = (MutableState) fifth;
                    PaddingValues padding = (PaddingValues) o1;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    padding.getClass();
                    // As in kind 4, unset bits for the PaddingValues are computed with changed: 4
                    // when different, 2 when equal.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(padding) ? 4 : 2;
                    }
                    // Mask 19 against 18: the body may be skipped only when bit 4 is set, the
                    // padding is marked same and the force bit is clear.
                    if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                        Modifier fillSize = Sizing.fillSize;
                        // The box fills the available size first and then applies the caller's
                        // padding.
                        Modifier paddedModifier = LayoutUtils.paddingValues(fillSize, padding);
                        MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ConfigCallback.companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdates.set(setLocals, composer, locals);
                        Integer keyHash = hashCode;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdates.set(setKeyHash, composer, keyHash);
                        Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        NodeUpdates.attach(applyKeyHash, composer);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdates.set(setModifier, composer, materialized);
                        // The inner column fills the box, then applies the insets from
                        // LayoutUtils.safeInsets, then symmetric padding of 20 and 16.
                        Modifier columnModifier = LayoutUtils.paddingSymmetric(LayoutUtils.insetsPadding(fillSize, LayoutUtils.safeInsets(composer)), 20.0f, 16.0f);
                        // WeightedRow with 20 is the column's arrangement.
                        MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(new WeightedRow(20.0f, true, null), Alignments.start, composer, 6);
                        int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized1 = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                        NodeUpdates.set(setLocals, composer, locals1);
                        StringFormatter.updateKeyHash(hashCode1, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdates.set(setModifier, composer, materialized1);
                        // The status card reads the current status from the state on each
                        // execution.
                        MembershipSections.statusCard(((MembershipUiState) membershipUiState.getValue()).status, composer, 0);
                        MembershipSections.spacer(0, composer);
                        MembershipUiState membershipUiState2 = (MembershipUiState) membershipUiState.getValue();
                        boolean zH = composer.changedInstance(vendorViewModel);
                        Object objL2 = composer.rememberedValue();
                        if (zH || objL2 == empty) {
                            // MembershipAction variant 1 goes to the details section and is keyed
                            // on the view model's reference.
                            objL2 = new MembershipAction(vendorViewModel, 1);
                            composer.updateRememberedValue(objL2);
                        }
                        MembershipSections.detailsSection(membershipUiState2, (Function0) objL2, composer, 0);
                        // The purchase section appears only when the status is neither a paid
                        // member nor an active beta trial. Example: paid false and trial true
                        // hides it; both false shows it.
                        if (!((MembershipUiState) membershipUiState.getValue()).status.isPaidMember() && !((MembershipUiState) membershipUiState.getValue()).status.isBetaTrialActive()) {
                            // Both branches open a replace group with different keys, the else
                            // branch an empty one, so each outcome keeps its own group structure
                            // across recompositions.
                            composer.startReplaceGroup(1061565750);
                            MembershipUiState value = (MembershipUiState) membershipUiState.getValue();
                            boolean zH2 = composer.changedInstance(activity) | composer.changedInstance(vendorViewModel);
                            Object objL3 = composer.rememberedValue();
                            if (zH2 || objL3 == empty) {
                                // ActivityAction variant 3 is keyed on both the Activity and the
                                // view model reference, so a new activity instance rebuilds it.
                                objL3 = new ActivityAction(activity, 3, vendorViewModel);
                                composer.updateRememberedValue(objL3);
                            }
                            MembershipSections.purchaseSection(value, (Function0) objL3, onManageSubscriptions, onBack, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1061935735);
                            composer.endReplaceGroup();
                        }
                        MembershipUiState value2 = (MembershipUiState) membershipUiState.getValue();
                        boolean zH3 = composer.changedInstance(vendorViewModel);
                        Object objL4 = composer.rememberedValue();
                        if (zH3 || objL4 == empty) {
                            // MembershipAction variant 0 feeds the actions section and sits in its
                            // own remembered slot after the purchase branch.
                            objL4 = new MembershipAction(vendorViewModel, 0);
                            composer.updateRememberedValue(objL4);
                        }
                        MembershipSections.actionsSection(value2, (Function0) objL4, composer, 0);
                        // purchaseTimeMs stays null when there is no payment snapshot or the
                        // snapshot gives no time; it is held as a Number so null survives until
                        // the check below.
                        MembershipPaymentSnapshot membershipPaymentSnapshot = ((MembershipUiState) membershipUiState.getValue()).payment;
                        Number purchaseTimeMs;
                        if (membershipPaymentSnapshot != null) {
                            purchaseTimeMs = membershipPaymentSnapshot.getPurchaseTimeMs();
                        } else {
                            purchaseTimeMs = null;
                        }
                        // Without a time nothing is shown, but an empty group with its own key is
                        // still opened.
                        if (purchaseTimeMs == null) {
                            composer.startReplaceGroup(1062166591);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1062166592);
                            // Unboxed to long only after the null check, so a missing time never
                            // reaches longValue.
                            long jLongValue = purchaseTimeMs.longValue();
                            MembershipPaymentSnapshot membershipPaymentSnapshot2 = ((MembershipUiState) membershipUiState.getValue()).payment;
                            // The payment is read again for the platform; if it is null at that
                            // read, null is passed as the platform.
                            MembershipSections.purchaseInfo(jLongValue, membershipPaymentSnapshot2 != null ? membershipPaymentSnapshot2.getPlatform() : null, composer, 0);
                            composer.endReplaceGroup();
                        }
                        // The email section is shown only for paid members, again with a distinct
                        // empty group otherwise.
                        if (((MembershipUiState) membershipUiState.getValue()).status.isPaidMember()) {
                            composer.startReplaceGroup(1062372618);
                            boolean processing = ((MembershipUiState) membershipUiState.getValue()).processing;
                            boolean zH4 = composer.changedInstance(vendorViewModel);
                            Object objL5 = composer.rememberedValue();
                            if (zH4 || objL5 == empty) {
                                // A function reference to the two-String bindEmail method on the
                                // view model, remembered and keyed on the view model reference;
                                // the descriptor string gives its JVM signature.
                                objL5 = new TwoArgReference(2, vendorViewModel, MembershipViewModel2.class, "bindEmail",
                                        "bindEmail(Ljava/lang/String;Ljava/lang/String;)V", 0, 0, 5);
                                composer.updateRememberedValue(objL5);
                            }
                            // The reference is cast through FunctionReference to the
                            // CoroutineFunction type emailSection takes.
                            MembershipSections.emailSection(processing, (CoroutineFunction) (FunctionReference) objL5, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1062569623);
                            composer.endReplaceGroup();
                        }
                        // The footer receives hasMembership from the current status.
                        MembershipSections.footer(0, composer, ((MembershipUiState) membershipUiState.getValue()).status.getHasMembership());
                        // Closes the inner column, so the overlay below becomes its sibling in the
                        // outer box and is composed after it.
                        composer.endNode();
                        // Dimmed overlay with a spinner while a membership operation is running.
                        if (((MembershipUiState) membershipUiState.getValue()).processing) {
                            composer.startReplaceGroup(800045029);
                            // Overlay fills the size with black at alpha 0.25 in a rectangle
                            // shape; its box policy centers the spinner.
                            Modifier overlayModifier = ModifierExtras.background(fillSize, ColorUtils.copyWithAlpha(ColorUtils.black, 0.25f), Preconditions.rectangle);
                            MeasurePolicy centerPolicy = BoxPolicies.boxPolicy(Alignments.center, false);
                            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, overlayModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(setMeasurePolicy, composer, centerPolicy);
                            NodeUpdates.set(setLocals, composer, locals2);
                            StringFormatter.updateKeyHash(hashCode2, composer, setKeyHash, composer, applyKeyHash);
                            NodeUpdates.set(setModifier, composer, materialized2);
                            // Spinner with all defaults, centered by the overlay's policy.
                            Progress.indicator(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(800390989);
                            composer.endReplaceGroup();
                        }
                        // Closes the outer box, the last node open in this body.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 1: the server detail screen inside the caller's padding. A box fills the space
            // and shows one of four outcomes from ServerDetailState: a loading spinner, an error
            // column with a retry button, the editable detail form, or nothing.
            case 1:
                {
                    ServerDetailState editingState = (ServerDetailState) first;
                    // The second slot is the nickname callback and the third the handler the retry
                    // button calls; the kind-1 constructor fills them in that way.
                    Function0 onDismiss = (Function0) third;
                    Function1 onNicknameChange = (Function1) second;
                    Function0 onSave = (Function0) fourth;
                    Function0 onDelete = (Function0) fifth;
                    PaddingValues padding = (PaddingValues) o1;
                    Composer composer2 = (Composer) o2;
                    int intValue = (Integer) o3;
                    Arrangement.Vertical top = Preconditions.top;
                    Alignment center = Alignments.center;
                    padding.getClass();
                    // Unset bits for the PaddingValues are computed the same way as in kind 0: 4
                    // when different, 2 when equal.
                    if ((intValue & 6) == 0) {
                        intValue |= composer2.changed(padding) ? 4 : 2;
                    }
                    if (composer2.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                        Modifier fillSize = Sizing.fillSize;
                        Modifier paddedModifier = LayoutUtils.paddingValues(fillSize, padding);
                        MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false);
                        int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer2, paddedModifier);
                        ConfigCallback.companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdates.set(setMeasurePolicy, composer2, boxPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdates.set(setLocals, composer2, locals);
                        Integer keyHash = hashCode;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdates.set(setKeyHash, composer2, keyHash);
                        Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        NodeUpdates.attach(applyKeyHash, composer2);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdates.set(setModifier, composer2, materialized);
                        // The three fields are read once and decide the branch below.
                        boolean loading = editingState.loading;
                        String error = editingState.error;
                        ServerDetailInfo detail = editingState.detail;
                        BoxScope boxScope = BoxScopeInstance.INSTANCE;
                        // Order decides the outcome: loading wins over everything; an error shows
                        // the error column only when there is no detail; any non-null detail shows
                        // the form even if error is set, and the error then goes to the nickname
                        // field; with no loading, error or detail an empty group is emitted.
                        // Example: loading false, an error and a detail gives the form.
                        if (loading) {
                            composer2.startReplaceGroup(1999934326);
                            // The spinner is aligned to the box center and tagged for tests.
                            Progress.indicator(Strings.testTag(boxScope.align(modifierBase, center), "serverDetail.loading"), 0L, 0.0f, 0L, 0, 0.0f, composer2, 0, 62);
                            composer2.endReplaceGroup();
                        } else if (error != null && detail == null) {
                            composer2.startReplaceGroup(2000311100);
                            // The error column is centered in the box, padded 24 and tagged; its
                            // children are centered horizontally.
                            Modifier errorModifier = Strings.testTag(LayoutUtils.paddingAll(boxScope.align(modifierBase, center), 24.0f), "serverDetail.error");
                            MeasurePolicy errorPolicy = ColumnPolicies.columnPolicy(top, Alignments.centerHorizontally, composer2, 48);
                            int hashCode1 = Long.hashCode(composer2.getCompositeKeyHashCode());
                            CompositionLocalMap locals1 = composer2.getCurrentCompositionLocalMap();
                            Modifier materialized1 = ComposedModifierKt.materializeModifier(composer2, errorModifier);
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(nodeFactory);
                            } else {
                                composer2.useNode();
                            }
                            NodeUpdates.set(setMeasurePolicy, composer2, errorPolicy);
                            NodeUpdates.set(setLocals, composer2, locals1);
                            StringFormatter.updateKeyHash(hashCode1, composer2, setKeyHash, composer2, applyKeyHash);
                            NodeUpdates.set(setModifier, composer2, materialized1);
                            ThemeSnapshot themeKey = ThemeAccess.theme(composer2);
                            TextStyle typography = themeKey.typography.bodyStyle;
                            // The error text uses the theme's error color and body style.
                            Text.label(error, null, themeKey.colors.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography, composer2,
                                    0, 0, 131066);
                            Spacers.spacer(composer2, SizeModifiers.height(modifierBase, 16.0f));
                            // The outlined button calls the third slot's handler and shows the
                            // shared retry label.
                            CoroutineUtils.outlinedButton(onDismiss, null, false, null, null, null, MembershipSections.retryLabel, composer2, 805306368, 510);
                            composer2.endNode();
                            composer2.endReplaceGroup();
                        } else if (detail != null) {
                            composer2.startReplaceGroup(2001411786);
                            // The server type supplies both the type text and the nickname
                            // placeholder below.
                            ServerKind serverType = detail.type;
                            // The form column fills the box with 24 of padding and is tagged for
                            // tests.
                            Modifier contentModifier = Strings.testTag(LayoutUtils.paddingAll(fillSize, 24.0f), "serverDetail.content");
                            MeasurePolicy contentPolicy = ColumnPolicies.columnPolicy(top, Alignments.start, composer2, 0);
                            int hashCode1 = Long.hashCode(composer2.getCompositeKeyHashCode());
                            CompositionLocalMap locals1 = composer2.getCurrentCompositionLocalMap();
                            Modifier materialized1 = ComposedModifierKt.materializeModifier(composer2, contentModifier);
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(nodeFactory);
                            } else {
                                composer2.useNode();
                            }
                            NodeUpdates.set(setMeasurePolicy, composer2, contentPolicy);
                            NodeUpdates.set(setLocals, composer2, locals1);
                            StringFormatter.updateKeyHash(hashCode1, composer2, setKeyHash, composer2, applyKeyHash);
                            NodeUpdates.set(setModifier, composer2, materialized1);
                            // Field label from a string resource, drawn in the secondary text
                            // color.
                            String strG = ContextUtils.stringResource(2131624498, composer2);
                            TextStyle labelStyle = ThemeAccess.typography(composer2).labelStyle;
                            Text.label(strG, null, ThemeAccess.colors(composer2).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer2, 0, 0,
                                    131066);
                            Spacers.spacer(composer2, SizeModifiers.height(modifierBase, 4.0f));
                            String typeName = serverType.displayName();
                            TextStyle bodyStyle = ThemeAccess.typography(composer2).bodyStyle;
                            Text.label(typeName, Strings.testTag(modifierBase, "serverDetail.serverType"), 0L, 0L, null, null, 0L, null, 0L, 0, false,
                                    0, 0, bodyStyle, composer2, 48, 0, 131068);
                            Spacers.spacer(composer2, SizeModifiers.height(modifierBase, 24.0f));
                            // The address block appears only when the detail has an address, each
                            // outcome in its own replace group.
                            if (detail.address != null) {
                                composer2.startReplaceGroup(707630997);
                                String addressLabel = ContextUtils.stringResource(2131624499, composer2);
                                TextStyle labelStyle1 = ThemeAccess.typography(composer2).labelStyle;
                                Text.label(addressLabel, null, ThemeAccess.colors(composer2).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle1, composer2, 0, 0,
                                        131066);
                                Spacers.spacer(composer2, SizeModifiers.height(modifierBase, 4.0f));
                                Text.label(detail.address, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer2).bodyStyle, composer2, 0,
                                        0, 131070);
                                Spacers.spacer(composer2, SizeModifiers.height(modifierBase, 24.0f));
                                composer2.endReplaceGroup();
                            } else {
                                composer2.startReplaceGroup(708289282);
                                composer2.endReplaceGroup();
                            }
                            // The nickname field shows editingState.nickname and reports edits
                            // through the second slot's callback; its placeholder is the type's
                            // display name and its error text is editingState.error.
                            String nickname = editingState.nickname;
                            String nicknameLabel = ContextUtils.stringResource(2131624497, composer2);
                            String placeholder = serverType.displayName();
                            String nicknameError = editingState.error;
                            TextFields.outlinedField(nickname, onNicknameChange, nicknameLabel, Strings.testTag(modifierBase, "serverDetail.nicknameField"), placeholder, null, nicknameError, false, false, null,
                                    null, composer2, 3072, 0, 16288);
                            Spacers.spacer(composer2, SizeModifiers.height(modifierBase, 16.0f));
                            // Save is enabled only for unsaved changes that are not already
                            // saving. Example: dirty true and saving false enables it; dirty true
                            // and saving true disables it; dirty false disables it.
                            boolean saveEnabled = editingState.dirty && !editingState.saving;
                            // The save button's content is a composable lambda built from
                            // ServerDetailContent variant 14 over the same state.
                            CoroutineUtils.button(onSave, Strings.testTag(SizeModifiers.fillWidth(modifierBase, 1.0f), "serverDetail.saveButton"), saveEnabled, null, null, null, null,
                                    null, ComposableLambdaKt.composableLambda(447864400, new ServerDetailContent(14, editingState), composer2), composer2, 805306416, 504);
                            // A weighted spacer (weight 1, fill true) takes the column's remaining
                            // height, so the delete button follows it at the end of the column.
                            Spacers.spacer(composer2, new LayoutWeight(1.0f, true));
                            Shape buttonShape = ButtonStyles.shape;
                            // Delete colors come from the theme's errorContainer and error colors.
                            ButtonColors deleteColors = ButtonStyles.colors(ThemeAccess.colors(composer2).errorContainer, ThemeAccess.colors(composer2).error, 0L, 0L, composer2, 12);
                            CoroutineUtils.button(onDelete, Strings.testTag(SizeModifiers.fillWidth(modifierBase, 1.0f), "serverDetail.deleteButton"), false, null, deleteColors, null, null,
                                    null, MembershipSections.deleteLabel, composer2, 805306416, 492);
                            composer2.endNode();
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(2005713656);
                            composer2.endReplaceGroup();
                        }
                        // Closes the outer box opened for this screen.
                        composer2.endNode();
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                return composeAboutSection(o1, o2, o3);
            case 3:
                return composeActionSheet(o1, o2, o3);
            case 4:
                return composeSearchField(o1, o2, o3);
            // Kind 5: menu entries. For each element of the first slot's list it emits one
            // Menus.item with a leading composable, a text composable and a select action; an
            // empty list emits nothing.
            case 5:
                {
                    Iterable sections = (List) first;
                    Function1 onSelect = (Function1) second;
                    LabelSource labelSource = (LabelSource) third;
                    Function1 itemLabel = (Function1) fourth;
                    MutableState expanded = (MutableState) fifth;
                    ColumnScope menuScope = (ColumnScope) o1;
                    Composer composer3 = (Composer) o2;
                    int intValue = (Integer) o3;
                    menuScope.getClass();
                    if (composer3.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                        for (Object entry : sections) {
                            // Only the creation of the leading lambda is wrapped in a replace
                            // group; the text lambda and the remembered action sit in the
                            // surrounding group.
                            composer3.startReplaceGroup(-769271413);
                            // The leading content is MenuItemContent variant 21 over the entry and
                            // the label source.
                            Function3 leading = ComposableLambdaKt.composableLambda(-1590119710, new MenuItemContent(entry, 21, labelSource), composer3);
                            composer3.endReplaceGroup();
                            // The text content is MenuItemContent variant 22 over the label
                            // function and the entry.
                            Function3 text = ComposableLambdaKt.composableLambda(-1005384470, new MenuItemContent(itemLabel, 22, entry), composer3);
                            // Slots are matched by loop position, not by entry: if the list is
                            // reordered, changedInstance(entry) is true wherever a different
                            // object now sits, so that position's SelectAction is rebuilt with the
                            // new entry. changed(onSelect) uses equals.
                            boolean changed = composer3.changed(onSelect) | composer3.changedInstance(entry);
                            Object objL8 = composer3.rememberedValue();
                            if (changed || objL8 == empty) {
                                // SelectAction captures the selection callback, the entry and the
                                // expanded MutableState.
                                objL8 = new SelectAction(onSelect, entry, expanded, 0);
                                composer3.updateRememberedValue(objL8);
                            }
                            Menus.item(text, (Function0) objL8, null, leading, false, null, null, composer3, 6, 500);
                        }
                    } else {
                        composer3.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                return composeMembershipPage(o1, o2, o3);
            case 7:
                return composeSwitchRow(o1, o2, o3);
            default:
                {
                    // Any other kind: the settings list of four switches and two navigation rows
                    // separated by dividers, driven by the CacheSettingsState in the fifth slot
                    // and bound to SettingsViewModel setters.
                    SettingsViewModel viewModel = (SettingsViewModel) first;
                    RoamingAvailability roaming = (RoamingAvailability) second;
                    Function0 onReplayGain = (Function0) third;
                    Function0 onAudioQuality = (Function0) fourth;
                    State settingsState = (MutableState) fifth;
                    ColumnScope section = (ColumnScope) o1;
                    Composer composer4 = (Composer) o2;
                    int intValue = (Integer) o3;
                    section.getClass();
                    if (composer4.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                        String autoPlayTitle = ContextUtils.stringResource(2131624527, composer4);
                        // The play-circle vector is cached in a static field like the shield:
                        // built on the first composition that finds it null, reused afterwards.
                        ImageVector playCircle = ModifierExtras.playCircle;
                        if (playCircle == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("TwoTone.PlayCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.fillType;
                            long black = ColorUtils.black;
                            SolidColor solidColor = SolidColors.of(black);
                            // The play-circle vector has three layers; the first is added with 0.3
                            // in the two trailing float arguments, the other two with 1.0.
                            PathBuilder pathBuilder = StringFormatter.startPath(12.0f, 4.0f);
                            pathBuilder.curveToRelative(-4.41f, 0.0f, -8.0f, 3.59f, -8.0f, 8.0f);
                            pathBuilder.curveToRelative(0.0f, 4.41f, 3.59f, 8.0f, 8.0f, 8.0f);
                            pathBuilder.reflectiveCurveToRelative(8.0f, -3.59f, 8.0f, -8.0f);
                            pathBuilder.curveTo(20.0f, 7.59f, 16.41f, 4.0f, 12.0f, 4.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(9.5f, 16.5f);
                            pathBuilder.verticalLineToRelative(-9.0f);
                            pathBuilder.lineToRelative(7.0f, 4.5f);
                            pathBuilder.lineTo(9.5f, 16.5f);
                            pathBuilder.close();
                            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, solidColor, 0.3f, 0.3f);
                            SolidColor solidColor2 = SolidColors.of(black);
                            PathBuilder pathBuilder2 = StringFormatter.startPath(12.0f, 2.0f);
                            pathBuilder2.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                            pathBuilder2.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                            pathBuilder2.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                            pathBuilder2.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                            pathBuilder2.close();
                            pathBuilder2.moveTo(12.0f, 20.0f);
                            pathBuilder2.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                            pathBuilder2.curveToRelative(0.0f, -4.41f, 3.59f, -8.0f, 8.0f, -8.0f);
                            pathBuilder2.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f);
                            pathBuilder2.curveTo(20.0f, 16.41f, 16.41f, 20.0f, 12.0f, 20.0f);
                            pathBuilder2.close();
                            ImageVectorBuilder.addPath(builder, pathBuilder2.nodes, 0, solidColor2, 1.0f, 1.0f);
                            SolidColor solidColor3 = SolidColors.of(black);
                            ArrayList list = new ArrayList<>(32);
                            list.add(new PathMoveTo(9.5f, 16.5f));
                            list.add(new PathRelativeLineTo(7.0f, -4.5f));
                            list.add(new PathRelativeLineTo(-7.0f, -4.5f));
                            list.add(PathSegment.close);
                            ImageVectorBuilder.addPath(builder, list, 0, solidColor3, 1.0f, 1.0f);
                            playCircle = builder.build();
                            ModifierExtras.playCircle = playCircle;
                        }
                        // The switch value is read from the settings snapshot through the
                        // MutableState, so a new settings value recomposes this body.
                        boolean autoPlay = ((CacheSettingsState) settingsState.getValue()).settings.autoPlayOnStartup;
                        boolean zH6 = composer4.changedInstance(viewModel);
                        Object objL9 = composer4.rememberedValue();
                        if (zH6 || objL9 == empty) {
                            // OneArgReference wraps setAutoPlayOnStartup(boolean) on the view
                            // model and is remembered per view model reference.
                            objL9 = new OneArgReference(1, viewModel, SettingsViewModel.class, "setAutoPlayOnStartup", "setAutoPlayOnStartup(Z)V", 0, 0, 13);
                            composer4.updateRememberedValue(objL9);
                        }
                        SettingsRows.switchRow(autoPlayTitle, playCircle, autoPlay, (Function1) (FunctionReference) objL9, Strings.testTag(modifierBase, "settings_auto_play_on_startup_switch"), null, false,
                                composer4, 24576, 96);
                        SettingsRows.divider(null, composer4, 0);
                        String roamingTitle = ContextUtils.stringResource(2131624576, composer4);
                        ImageVector roamingIcon = Preconditions.roamingIcon();
                        // Each switch reads its own field of the same settings object on each
                        // execution.
                        boolean roamingEnabled = ((CacheSettingsState) settingsState.getValue()).settings.musicRoamingEnabled;
                        boolean zH7 = composer4.changedInstance(viewModel);
                        Object objL10 = composer4.rememberedValue();
                        if (zH7 || objL10 == empty) {
                            objL10 = new OneArgReference(1, viewModel, SettingsViewModel.class, "setMusicRoamingEnabled", "setMusicRoamingEnabled(Z)V", 0, 0,
                                    14);
                            composer4.updateRememberedValue(objL10);
                        }
                        FunctionReference roamingSetter = (FunctionReference) objL10;
                        boolean roamingAvailable = roaming.available;
                        // roaming.modifier() is chained after the test tag with then, so the tag
                        // comes first in the modifier chain.
                        Modifier roamingModifier = Strings.testTag(modifierBase, "settings_music_roaming_switch").then(roaming.modifier());
                        // roaming.available goes into the argument position where the other switch
                        // rows pass false.
                        SettingsRows.switchRow(roamingTitle, roamingIcon, roamingEnabled, (Function1) roamingSetter, roamingModifier, null, roamingAvailable, composer4, 0, 32);
                        SettingsRows.divider(null, composer4, 0);
                        String mixTitle = ContextUtils.stringResource(2131624575, composer4);
                        ImageVector mixIcon = SearchBar.mixIcon();
                        boolean mixWithOthers = ((CacheSettingsState) settingsState.getValue()).settings.mixWithOthers;
                        boolean zH8 = composer4.changedInstance(viewModel);
                        Object objL11 = composer4.rememberedValue();
                        if (zH8 || objL11 == empty) {
                            // Same pattern for setMixWithOthers: a reference remembered and keyed
                            // on the view model.
                            objL11 = new OneArgReference(1, viewModel, SettingsViewModel.class, "setMixWithOthers", "setMixWithOthers(Z)V", 0, 0, 15);
                            composer4.updateRememberedValue(objL11);
                        }
                        SettingsRows.switchRow(mixTitle, mixIcon, mixWithOthers, (Function1) (FunctionReference) objL11, null, null, false, composer4, 0, 112);
                        SettingsRows.divider(null, composer4, 0);
                        String fadeTitle = ContextUtils.stringResource(2131624649, composer4);
                        // The waves vector is cached in its own static field and built as a single
                        // layer of four closed subpaths, added with 1.0 in both trailing
                        // arguments.
                        ImageVector wavesIcon = WavesIconCache.waves;
                        if (wavesIcon == null) {
                            ImageVectorBuilder builder2 = new ImageVectorBuilder("TwoTone.Waves", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.fillType;
                            SolidColor solidColor4 = SolidColors.of(ColorUtils.black);
                            PathBuilder pathBuilder3 = StringFormatter.startPath(17.0f, 16.99f);
                            pathBuilder3.curveToRelative(-1.35f, 0.0f, -2.2f, 0.42f, -2.95f, 0.8f);
                            pathBuilder3.curveToRelative(-0.65f, 0.33f, -1.18f, 0.6f, -2.05f, 0.6f);
                            pathBuilder3.curveToRelative(-0.9f, 0.0f, -1.4f, -0.25f, -2.05f, -0.6f);
                            pathBuilder3.curveToRelative(-0.75f, -0.38f, -1.57f, -0.8f, -2.95f, -0.8f);
                            pathBuilder3.reflectiveCurveToRelative(-2.2f, 0.42f, -2.95f, 0.8f);
                            pathBuilder3.curveToRelative(-0.65f, 0.33f, -1.17f, 0.6f, -2.05f, 0.6f);
                            pathBuilder3.verticalLineToRelative(1.95f);
                            pathBuilder3.curveToRelative(1.35f, 0.0f, 2.2f, -0.42f, 2.95f, -0.8f);
                            pathBuilder3.curveToRelative(0.65f, -0.33f, 1.17f, -0.6f, 2.05f, -0.6f);
                            pathBuilder3.reflectiveCurveToRelative(1.4f, 0.25f, 2.05f, 0.6f);
                            pathBuilder3.curveToRelative(0.75f, 0.38f, 1.57f, 0.8f, 2.95f, 0.8f);
                            pathBuilder3.reflectiveCurveToRelative(2.2f, -0.42f, 2.95f, -0.8f);
                            pathBuilder3.curveToRelative(0.65f, -0.33f, 1.18f, -0.6f, 2.05f, -0.6f);
                            pathBuilder3.curveToRelative(0.9f, 0.0f, 1.4f, 0.25f, 2.05f, 0.6f);
                            pathBuilder3.curveToRelative(0.75f, 0.38f, 1.58f, 0.8f, 2.95f, 0.8f);
                            pathBuilder3.verticalLineToRelative(-1.95f);
                            pathBuilder3.curveToRelative(-0.9f, 0.0f, -1.4f, -0.25f, -2.05f, -0.6f);
                            pathBuilder3.curveToRelative(-0.75f, -0.38f, -1.6f, -0.8f, -2.95f, -0.8f);
                            pathBuilder3.close();
                            pathBuilder3.moveTo(17.0f, 12.54f);
                            pathBuilder3.curveToRelative(-1.35f, 0.0f, -2.2f, 0.43f, -2.95f, 0.8f);
                            pathBuilder3.curveToRelative(-0.65f, 0.32f, -1.18f, 0.6f, -2.05f, 0.6f);
                            pathBuilder3.curveToRelative(-0.9f, 0.0f, -1.4f, -0.25f, -2.05f, -0.6f);
                            pathBuilder3.curveToRelative(-0.75f, -0.38f, -1.57f, -0.8f, -2.95f, -0.8f);
                            pathBuilder3.reflectiveCurveToRelative(-2.2f, 0.43f, -2.95f, 0.8f);
                            pathBuilder3.curveToRelative(-0.65f, 0.32f, -1.17f, 0.6f, -2.05f, 0.6f);
                            pathBuilder3.verticalLineToRelative(1.95f);
                            pathBuilder3.curveToRelative(1.35f, 0.0f, 2.2f, -0.43f, 2.95f, -0.8f);
                            pathBuilder3.curveToRelative(0.65f, -0.35f, 1.15f, -0.6f, 2.05f, -0.6f);
                            pathBuilder3.reflectiveCurveToRelative(1.4f, 0.25f, 2.05f, 0.6f);
                            pathBuilder3.curveToRelative(0.75f, 0.38f, 1.57f, 0.8f, 2.95f, 0.8f);
                            pathBuilder3.reflectiveCurveToRelative(2.2f, -0.43f, 2.95f, -0.8f);
                            pathBuilder3.curveToRelative(0.65f, -0.35f, 1.15f, -0.6f, 2.05f, -0.6f);
                            pathBuilder3.reflectiveCurveToRelative(1.4f, 0.25f, 2.05f, 0.6f);
                            pathBuilder3.curveToRelative(0.75f, 0.38f, 1.58f, 0.8f, 2.95f, 0.8f);
                            pathBuilder3.verticalLineToRelative(-1.95f);
                            pathBuilder3.curveToRelative(-0.9f, 0.0f, -1.4f, -0.25f, -2.05f, -0.6f);
                            pathBuilder3.curveToRelative(-0.75f, -0.38f, -1.6f, -0.8f, -2.95f, -0.8f);
                            pathBuilder3.close();
                            pathBuilder3.moveTo(19.95f, 4.46f);
                            pathBuilder3.curveToRelative(-0.75f, -0.38f, -1.58f, -0.8f, -2.95f, -0.8f);
                            pathBuilder3.reflectiveCurveToRelative(-2.2f, 0.42f, -2.95f, 0.8f);
                            pathBuilder3.curveToRelative(-0.65f, 0.32f, -1.18f, 0.6f, -2.05f, 0.6f);
                            pathBuilder3.curveToRelative(-0.9f, 0.0f, -1.4f, -0.25f, -2.05f, -0.6f);
                            pathBuilder3.curveToRelative(-0.75f, -0.37f, -1.57f, -0.8f, -2.95f, -0.8f);
                            pathBuilder3.reflectiveCurveToRelative(-2.2f, 0.42f, -2.95f, 0.8f);
                            pathBuilder3.curveToRelative(-0.65f, 0.33f, -1.17f, 0.6f, -2.05f, 0.6f);
                            pathBuilder3.verticalLineToRelative(1.93f);
                            pathBuilder3.curveToRelative(1.35f, 0.0f, 2.2f, -0.43f, 2.95f, -0.8f);
                            pathBuilder3.curveToRelative(0.65f, -0.33f, 1.17f, -0.6f, 2.05f, -0.6f);
                            pathBuilder3.reflectiveCurveToRelative(1.4f, 0.25f, 2.05f, 0.6f);
                            pathBuilder3.curveToRelative(0.75f, 0.38f, 1.57f, 0.8f, 2.95f, 0.8f);
                            pathBuilder3.reflectiveCurveToRelative(2.2f, -0.43f, 2.95f, -0.8f);
                            pathBuilder3.curveToRelative(0.65f, -0.32f, 1.18f, -0.6f, 2.05f, -0.6f);
                            pathBuilder3.curveToRelative(0.9f, 0.0f, 1.4f, 0.25f, 2.05f, 0.6f);
                            pathBuilder3.curveToRelative(0.75f, 0.38f, 1.58f, 0.8f, 2.95f, 0.8f);
                            pathBuilder3.lineTo(22.0f, 5.04f);
                            pathBuilder3.curveToRelative(-0.9f, 0.0f, -1.4f, -0.25f, -2.05f, -0.58f);
                            pathBuilder3.close();
                            pathBuilder3.moveTo(17.0f, 8.09f);
                            pathBuilder3.curveToRelative(-1.35f, 0.0f, -2.2f, 0.43f, -2.95f, 0.8f);
                            pathBuilder3.curveToRelative(-0.65f, 0.35f, -1.15f, 0.6f, -2.05f, 0.6f);
                            pathBuilder3.reflectiveCurveToRelative(-1.4f, -0.25f, -2.05f, -0.6f);
                            pathBuilder3.curveToRelative(-0.75f, -0.38f, -1.57f, -0.8f, -2.95f, -0.8f);
                            pathBuilder3.reflectiveCurveToRelative(-2.2f, 0.43f, -2.95f, 0.8f);
                            pathBuilder3.curveToRelative(-0.65f, 0.35f, -1.15f, 0.6f, -2.05f, 0.6f);
                            pathBuilder3.verticalLineToRelative(1.95f);
                            pathBuilder3.curveToRelative(1.35f, 0.0f, 2.2f, -0.43f, 2.95f, -0.8f);
                            pathBuilder3.curveToRelative(0.65f, -0.32f, 1.18f, -0.6f, 2.05f, -0.6f);
                            pathBuilder3.reflectiveCurveToRelative(1.4f, 0.25f, 2.05f, 0.6f);
                            pathBuilder3.curveToRelative(0.75f, 0.38f, 1.57f, 0.8f, 2.95f, 0.8f);
                            pathBuilder3.reflectiveCurveToRelative(2.2f, -0.43f, 2.95f, -0.8f);
                            pathBuilder3.curveToRelative(0.65f, -0.32f, 1.18f, -0.6f, 2.05f, -0.6f);
                            pathBuilder3.curveToRelative(0.9f, 0.0f, 1.4f, 0.25f, 2.05f, 0.6f);
                            pathBuilder3.curveToRelative(0.75f, 0.38f, 1.58f, 0.8f, 2.95f, 0.8f);
                            pathBuilder3.lineTo(22.0f, 9.49f);
                            pathBuilder3.curveToRelative(-0.9f, 0.0f, -1.4f, -0.25f, -2.05f, -0.6f);
                            pathBuilder3.curveToRelative(-0.75f, -0.38f, -1.6f, -0.8f, -2.95f, -0.8f);
                            pathBuilder3.close();
                            ImageVectorBuilder.addPath(builder2, pathBuilder3.nodes, 0, solidColor4, 1.0f, 1.0f);
                            wavesIcon = builder2.build();
                            WavesIconCache.waves = wavesIcon;
                        }
                        // The fade switch follows the same read, remember and pass pattern as the
                        // three switches above.
                        boolean volumeFade = ((CacheSettingsState) settingsState.getValue()).settings.volumeFadeInOut;
                        boolean zH9 = composer4.changedInstance(viewModel);
                        Object objL12 = composer4.rememberedValue();
                        if (zH9 || objL12 == empty) {
                            objL12 = new OneArgReference(1, viewModel, SettingsViewModel.class, "setVolumeFadeInOut", "setVolumeFadeInOut(Z)V", 0, 0, 16);
                            composer4.updateRememberedValue(objL12);
                        }
                        SettingsRows.switchRow(fadeTitle, wavesIcon, volumeFade, (Function1) (FunctionReference) objL12, null, null, false, composer4, 0, 112);
                        SettingsRows.divider(null, composer4, 0);
                        // The navigation rows call the third and fourth slots' handlers directly;
                        // they are already Function0 values, so nothing is remembered for them.
                        SettingsRows.navigationRow(ContextUtils.stringResource(2131624629, composer4), ListFactory.replayGainIcon(), onReplayGain, Strings.testTag(modifierBase, "settings_replay_gain_button"), null, composer4,
                                3072, 48);
                        SettingsRows.divider(null, composer4, 0);
                        SettingsRows.navigationRow(ContextUtils.stringResource(2131624601, composer4), QualityIcons.audioQuality(), onAudioQuality, Strings.testTag(modifierBase, "settings_online_audio_quality_button"),
                                null, composer4, 3072, 48);
                    } else {
                        composer4.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds a kind-1 server detail body: onPrimary becomes the third slot, which the retry button
     * calls; onSecondary is the nickname callback; arg3 is the save handler and value the delete
     * handler.
     */
    public SettingsPageContent(ServerDetailState state, Function0 onPrimary, Function1 onSecondary, Function0 arg3, Function0 value) {
        this.kind = 1;
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.arg3 = arg3;
        this.value = value;
    }

    /**
     * General constructor: the arguments are stored in the order invoke reads them as first to
     * fifth, and kind picks the body; kinds 1 and 6 also have dedicated constructors with their
     * own parameter orders.
     */
    public SettingsPageContent(Object state, Object onSecondary, Object onPrimary, Object arg3, Object value, int kind) {
        this.kind = kind;
        this.state = state;
        this.onSecondary = onSecondary;
        this.onPrimary = onPrimary;
        this.arg3 = arg3;
        this.value = value;
    }
}
