/*
 * Packs many different composable lambda bodies into one Function3. Each instance stores a kind
 * and four captured objects, and invoke switches on kind to cast those captures, and its three
 * call arguments (a scope or value, the Composer and the changed bitmask), to the types that
 * branch needs. Kinds 12 to 15 delegate to private compose methods, 0 to 11 are inline cases, and
 * any other kind falls to a default branch that builds a Modifier instead of emitting UI. Most
 * branches first ask shouldExecute and either emit nodes or call skipToGroupEnd; kinds 0, 3 and
 * the default run unconditionally. A kind must always be paired with captures of the types its
 * branch casts to.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import kotlin.reflect.KFunction;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import android.os.BaseBundle;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Implements the raw Function3 so it can be called as a three-argument composable lambda. Every
 * branch returns Unit.INSTANCE except the default branch, which returns a Modifier, so callers of
 * other kinds can ignore the result.
 */
public final class ComposableSlot implements Function3 {
    /**
     * Chooses which branch invoke runs and is fixed at construction. Values 0 to 15 select a
     * numbered case and anything else selects the default branch.
     */
    public final int kind;

    /**
     * The four captures are untyped and each branch casts them to its own types. If a kind is
     * paired with captures of the wrong types, the ClassCastException appears only when invoke
     * runs, not at construction.
     */
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;
    public final Object capturedFourth;

    /**
     * Builds a kind 9 slot. The parameter order differs from the field order: capturedSecond gets
     * the BooleanSupplier and capturedFourth the MutableState, which is how case 9 reads them
     * back.
     */
    public ComposableSlot(FormMode capturedFirst, MutableState capturedFourth, Function0 capturedSecond, Function1 capturedThird) {
        // Hard-codes kind 9, so this constructor can only produce the form branch in invoke.
        kind = 9;
        this.capturedFirst = capturedFirst;
        this.capturedFourth = capturedFourth;
        this.capturedSecond = capturedSecond;
        this.capturedThird = capturedThird;
    }

    /**
     * Kind 12 body for a RowScope. It emits one primary button whose role depends on the
     * ServerConfigUiState held in capturedThird. While not confirmed, it shows the save button,
     * enabled unless busy. Once confirmed, and only if the CheckState in capturedFirst equals
     * CheckDone, it shows the confirm button, enabled only when not busy and a selection exists.
     * In any other confirmed state it emits an empty group. Each branch opens its own replace
     * group with a distinct key, so switching state replaces one button with the other rather than
     * reusing its slots.
     */
    private final Object composeSaveButton(Object scopeArg, Object composerArg, Object changedArg) {
        MutableState checkState = (MutableState) this.capturedFirst;
        LoadingState viewModel = (LoadingState) this.capturedSecond;
        MutableState uiState = (MutableState) this.capturedThird;
        Function2 onConfirm = (Function2) this.capturedFourth;
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // getClass() on the scope works as a null check: a null scope throws NullPointerException
        // here, before anything is composed. The same idiom guards the scope in the other
        // branches.
        rowScope.getClass();

        // The body runs unless the masked changed bits equal 16 and the composer allows skipping.
        // When it skips, skipToGroupEnd in the else branch keeps whatever this group emitted last
        // time.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            boolean confirmed = ((ServerConfigUiState) uiState.getValue()).confirmed;
            // Sentinel that rememberedValue returns for a slot never written. It is compared by
            // identity below to decide whether a callback must be created for the first time.
            Object empty = Composer.Companion.getEmpty();
            if (!confirmed) {
                composer.startReplaceGroup(-1381764496);
                boolean enabled = !((ServerConfigUiState) uiState.getValue()).busy;
                Modifier modifier = TestTags.tag(Modifier.Companion, "serverConfig.saveButton");
                // The click handler is rebuilt when either the check state holder or the view
                // model instance changes. The bitwise | rather than || makes both changed calls
                // run every time, which keeps the composer's slot positions in step across
                // recompositions.
                boolean invalid = composer.changed(checkState) | composer.changedInstance(viewModel);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == empty) {
                    onClick = new ClickAction(viewModel, 11, checkState);
                    // Storing the new handler lets later recompositions with the same inputs reuse
                    // one lambda instance instead of allocating another.
                    composer.updateRememberedValue(onClick);
                }
                UiHelpers.primaryButton((Function0) onClick, modifier, enabled, null, null, UiComponents.saveButtonContent, composer, 1572912, 56);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual((CheckState) checkState.getValue(), CheckDone.INSTANCE)) {
                composer.startReplaceGroup(-1380983978);
                boolean invalid = composer.changed(uiState) | composer.changed(onConfirm);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == empty) {
                    onClick = new ClickAction(onConfirm, 12, uiState);
                    composer.updateRememberedValue(onClick);
                }
                // The enabled flag is the AND of two reads of the same state. For example, busy
                // false with a non-null selection enables the button, while busy true or a null
                // selection disables it.
                UiHelpers.primaryButton((Function0) onClick, null, !((ServerConfigUiState) uiState.getValue()).busy && ((ServerConfigUiState) uiState.getValue()).selection != null, null, null, UiComponents.confirmButtonContent, composer, 1572864, 58);
                composer.endReplaceGroup();
            } else {
                // The empty group keeps the group structure the same shape in every state, so
                // moving between states swaps groups instead of shifting later slots.
                composer.startReplaceGroup(-1380246891);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Kind 13 body used inside AnimatedContent. It emits a full-width column padded by 24 and 28
     * and fills it according to the runtime type of the CheckState in capturedFirst. Idle and
     * preparing show a loading icon, a title and message, and the retry action bound to
     * capturedSecond. Loading shows a spinner, progress shows a bar with actions bound to
     * capturedThird and capturedFourth, items shows a count, and done shows a finish button bound
     * to capturedFourth. Any other state adds nothing. Each nested node opened with
     * startReusableNode is closed with endNode before the outer column ends.
     */
    private final Object composeStatusContent(Object scopeArg, Object composerArg, Object changedArg) {
        CheckState checkState = (CheckState) this.capturedFirst;
        Function0 onPrimaryAction = (Function0) this.capturedSecond;
        Function0 onProgressAction = (Function0) this.capturedThird;
        Function0 onSecondaryAction = (Function0) this.capturedFourth;
        AnimatedContentScope contentScope = (AnimatedContentScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        contentScope.getClass();

        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Modifier base = Modifier.Companion;
            Modifier padded = ScreenKit.paddingSymmetric(SizeModifiers.fillWidth(base, 1.0F), 24.0F, 28.0F);
            Alignment.Horizontal centerAlignment = Alignments.centerHorizontally;
            // The column spaces its children 20 apart and centres them horizontally. The policy is
            // computed here, before the node is emitted, because the setters below need it.
            MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(20.0F, true, new ArrangementAlignment(7)), centerAlignment, composer, 54);
            // The composite key hash is a long in the composer and is narrowed to int with
            // Long.hashCode before it is written to the node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            UiNodeFactory.INSTANCE.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // This is the standard node emission sequence. startReusableNode, then createNode on
            // first composition or useNode on recomposition, means a new node is built from the
            // constructor only once; later passes reuse it, and the setters below update only the
            // properties that changed.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            // The setter functions are fetched once here and reused for every nested node this
            // method emits, so the nested columns and the outer one are configured the same way.
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(measurePolicySetter, composer, columnPolicy);
            Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(localMapSetter, composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(keyHashSetter, composer, keyHashValue);
            Function1 attachCallback = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdates.attach(attachCallback, composer);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(modifierSetter, composer, materialized);
            // Idle and preparing share the else branch at the bottom. The chain below is tested in
            // order (loading, progress, items, done), and a state that matches none of them emits
            // only an empty group inside the column.
            if (!(checkState instanceof CheckIdle) && !(checkState instanceof CheckPreparing)) {
                if (checkState instanceof CheckLoading) {
                    composer.startReplaceGroup(-1899709015);
                    // Unlike the idle branch, the loading case puts its icon, title, spinner and
                    // message straight into the outer column, with no nested node and no action
                    // button.
                    StatusWidgets.loadingIcon(56, 48, composer, null);
                    String title = Resources.string(2131624434, composer);
                    CompositionLocal themeLocal = ThemeLocals.theme;
                    TextStyle titleStyle = ((Theme) composer.consume(themeLocal)).typography.titleMedium;
                    FontWeight weight = FontWeights.semiBold;
                    Texts.text(title, null, ((Theme) composer.consume(themeLocal)).colors.onSurface, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                    Indicators.circularProgress(SizeModifiers.size(base, 32.0F), StatusWidgets.accentColor, 3.0F, 0L, 0, 0.0F, composer, 438, 56);
                    String message = Resources.string(2131624446, composer);
                    TextStyle bodyStyle = ((Theme) composer.consume(themeLocal)).typography.bodyMedium;
                    Texts.text(message, null, ((Theme) composer.consume(themeLocal)).colors.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                } else if (checkState instanceof CheckProgress) {
                    composer.startReplaceGroup(-1898675320);
                    StatusWidgets.statusIcon(2131165329, StatusWidgets.accentColor, StatusWidgets.accentContainerColor, null, 56, composer, 25008);
                    // A nested column with spacing 4 holds only the title here. It must be closed
                    // by its own endNode before the progress column opens, or the progress widgets
                    // would become its children.
                    MeasurePolicy innerPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(4.0F, true, new ArrangementAlignment(7)), centerAlignment, composer, 54);
                    int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, base);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }

                    NodeUpdates.set(measurePolicySetter, composer, innerPolicy);
                    NodeUpdates.set(localMapSetter, composer, innerLocalMap);
                    // applyKeyHash writes the nested node's key hash through the setter and attach
                    // callback fetched for the outer node, replacing the separate set and attach
                    // steps the outer node used.
                    ComposeHelpers.applyKeyHash(innerKeyHash, composer, keyHashSetter, composer, attachCallback);
                    NodeUpdates.set(modifierSetter, composer, innerModifier);
                    String title = Resources.string(2131624449, composer);
                    CompositionLocal themeLocal = ThemeLocals.theme;
                    TextStyle titleStyle = ((Theme) composer.consume(themeLocal)).typography.titleMedium;
                    FontWeight weight = FontWeights.semiBold;
                    Texts.text(title, null, ((Theme) composer.consume(themeLocal)).colors.onSurface, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                    composer.endNode();
                    CheckProgress progress = (CheckProgress) checkState;
                    long remaining = progress.remaining;
                    long total = progress.total;
                    // Fraction done is (total - remaining) / total, clamped to 0..1. It stays 0
                    // when total is 0 or negative, which avoids dividing by zero. Example: total
                    // 200 and remaining 50 give 150 / 200 = 0.75; remaining 250 would give -0.25,
                    // which clamps to 0.
                    float fraction = 0.0F;
                    if (total > 0L) {
                        fraction = MathUtil.clamp((float) (total - remaining) / total, 0.0F, 1.0F);
                    }

                    Modifier rowModifier = SizeModifiers.fillWidth(base, 1.0F);
                    // A full-width column aligned to the start edge with spacing 8 holds the
                    // progress bar and the caption under it.
                    MeasurePolicy progressPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(8.0F, true, new ArrangementAlignment(7)), Alignments.start, composer, 6);
                    int progressKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap progressLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier progressModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }

                    NodeUpdates.set(measurePolicySetter, composer, progressPolicy);
                    NodeUpdates.set(localMapSetter, composer, progressLocalMap);
                    ComposeHelpers.applyKeyHash(progressKeyHash, composer, keyHashSetter, composer, attachCallback);
                    NodeUpdates.set(modifierSetter, composer, progressModifier);
                    StatusWidgets.progressBar(fraction, 0, composer, null);
                    // The caption is formatted with the remaining count as its only argument and
                    // pushed to the end edge by HorizontalAlignModifier, so it sits under the
                    // right end of the bar in left-to-right layouts.
                    String message = Resources.formattedString(2131624447, new Object[]{remaining}, composer);
                    TextStyle captionStyle = ((Theme) composer.consume(themeLocal)).typography.bodySmall;
                    long captionColor = ((Theme) composer.consume(themeLocal)).colors.onSurfaceVariant;
                    Alignment.Horizontal endAlignment = Alignments.end;
                    Texts.text(message, new HorizontalAlignModifier(endAlignment), captionColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131064);
                    composer.endNode();
                    // Both buttons are emitted after the progress column is closed, so they land
                    // in the outer column. The action button calls capturedThird and the text
                    // button calls capturedFourth.
                    StatusWidgets.actionButton(onProgressAction, null, false, UiComponents.progressActionContent, composer, 3072);
                    MaterialKit.textButton(onSecondaryAction, null, false, null, null, null, UiComponents.progressCancelContent, composer, 805306368, 510);
                    composer.endReplaceGroup();
                } else if (checkState instanceof CheckItems) {
                    composer.startReplaceGroup(-1894664664);
                    StatusWidgets.statusIcon(2131165358, StatusWidgets.accentColor, StatusWidgets.accentContainerColor, null, 56, composer, 25008);
                    String title = Resources.string(2131624443, composer);
                    CompositionLocal themeLocal = ThemeLocals.theme;
                    TextStyle titleStyle = ((Theme) composer.consume(themeLocal)).typography.titleMedium;
                    FontWeight weight = FontWeights.semiBold;
                    Texts.text(title, null, ((Theme) composer.consume(themeLocal)).colors.onSurface, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                    // The message argument is the size of the CheckItems entry list, so an empty
                    // list still shows the message, formatted with 0.
                    String message = Resources.formattedString(2131624444, new Object[]{((CheckItems) checkState).entries.size()}, composer);
                    TextStyle bodyStyle = ((Theme) composer.consume(themeLocal)).typography.bodyMedium;
                    Texts.text(message, null, ((Theme) composer.consume(themeLocal)).colors.onSurfaceVariant, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042);
                    composer.endReplaceGroup();
                } else if (checkState instanceof CheckDone) {
                    composer.startReplaceGroup(-1893665348);
                    CompositionLocal themeLocal = ThemeLocals.theme;
                    // The done state takes its icon colours from the theme's primary pair rather
                    // than the shared accent colours used in the other states.
                    StatusWidgets.statusIcon(2131165295, ((Theme) composer.consume(themeLocal)).colors.primary, ((Theme) composer.consume(themeLocal)).colors.primaryContainer, null, 56, composer, 24576);
                    String title = Resources.string(2131624435, composer);
                    TextStyle titleStyle = ((Theme) composer.consume(themeLocal)).typography.titleMedium;
                    FontWeight weight = FontWeights.semiBold;
                    Texts.text(title, null, ((Theme) composer.consume(themeLocal)).colors.onSurface, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                    // The finish button calls capturedFourth, the same callback that the cancel
                    // text button uses in the progress state.
                    MaterialKit.outlinedButton(onSecondaryAction, null, false, Shapes.rounded(12.0F), null, null, null, UiComponents.finishContent, composer, 805306368, 502);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1892771711);
                    composer.endReplaceGroup();
                }
            } else {
                // Reached for CheckIdle and CheckPreparing. It shows the loading icon, a nested
                // column with title and message, and an action bound to capturedSecond, which is
                // the only place this method uses that callback.
                composer.startReplaceGroup(-1901376009);
                StatusWidgets.loadingIcon(56, 48, composer, null);
                MeasurePolicy innerPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(4.0F, true, new ArrangementAlignment(7)), centerAlignment, composer, 54);
                int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, base);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }

                NodeUpdates.set(measurePolicySetter, composer, innerPolicy);
                NodeUpdates.set(localMapSetter, composer, innerLocalMap);
                ComposeHelpers.applyKeyHash(innerKeyHash, composer, keyHashSetter, composer, attachCallback);
                NodeUpdates.set(modifierSetter, composer, innerModifier);
                String title = Resources.string(2131624434, composer);
                CompositionLocal themeLocal = ThemeLocals.theme;
                TextStyle titleStyle = ((Theme) composer.consume(themeLocal)).typography.titleMedium;
                FontWeight weight = FontWeights.semiBold;
                Texts.text(title, null, ((Theme) composer.consume(themeLocal)).colors.onSurface, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                String message = Resources.string(2131624427, composer);
                TextStyle bodyStyle = ((Theme) composer.consume(themeLocal)).typography.bodyMedium;
                Texts.text(message, null, ((Theme) composer.consume(themeLocal)).colors.onSurfaceVariant, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042);
                composer.endNode();
                StatusWidgets.actionButton(onPrimaryAction, null, false, UiComponents.retryContent, composer, 3072);
                composer.endReplaceGroup();
            }

            // Closes the outer column. Every branch above leaves the node stack balanced, so this
            // endNode matches the startReusableNode at the top.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Kind 14 body for a ColumnScope. It emits a padded column with a heading, a root path field,
     * an optional task card, and a row with either a cancel or a start button. The ScanUiState in
     * capturedFirst drives all of it: the field's change callback is capturedSecond, cancel is
     * capturedThird and start is capturedFourth. The task's status string decides both whether the
     * field is editable and which button appears.
     */
    private final Object composeScanPanel(Object scopeArg, Object composerArg, Object changedArg) {
        ScanUiState uiState = (ScanUiState) this.capturedFirst;
        Function1 onRootPathChange = (Function1) this.capturedSecond;
        Function0 onCancelScan = (Function0) this.capturedThird;
        Function0 onStartScan = (Function0) this.capturedFourth;
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        columnScope.getClass();

        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Modifier base = Modifier.Companion;
            Modifier padded = ScreenKit.paddingAll(base, 16.0F);
            MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(12.0F, true, new ArrangementAlignment(7)), Alignments.start, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            UiNodeFactory.INSTANCE.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(measurePolicySetter, composer, columnPolicy);
            Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(localMapSetter, composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(keyHashSetter, composer, keyHashValue);
            Function1 attachCallback = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdates.attach(attachCallback, composer);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(modifierSetter, composer, materialized);
            Texts.text(Resources.string(2131624185, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Theme) composer.consume(ThemeLocals.theme)).typography.titleSmall, composer, 0, 0, 131070);
            String rootPath = uiState.rootPath;
            ScanTask task = uiState.task;
            // The path field is enabled unless the task status is running or cancelling. With no
            // task, the status passed to contains is null, which is in neither list, so the field
            // stays enabled.
            Inputs.labeledTextField(rootPath, onRootPathChange, Resources.string(2131624190, composer), TestTags.tag(base, "serverManagement.scanRootPathInput"), "/sdcard/Music", null, null, !CollectionsKt.contains((Iterable) CollectionsKt.listOf(new String[]{"running", "cancelling"}), task != null ? task.status : null), false, null, null, composer, 27648, 0, 16224);
            // A null task emits an empty group and a present task renders a card. The two branches
            // use adjacent but different group keys, so Compose treats them as distinct groups.
            if (task == null) {
                composer.startReplaceGroup(-771835620);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-771835619);
                ScanWidgets.taskCard(task, composer, 0);
                composer.endReplaceGroup();
            }

            // The active set also includes pending. A pending task therefore shows the cancel
            // button while its path field is still editable. Example: status pending gives
            // scanActive true with the field enabled, and status null or any other string gives
            // the start button.
            boolean scanActive = CollectionsKt.contains((Iterable) CollectionsKt.listOf(new String[]{"running", "cancelling", "pending"}), task != null ? task.status : null);
            // The row spaces its buttons 8 apart and centres them vertically. It is emitted as a
            // nested node inside the outer column.
            MeasurePolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(8.0F, true, new ArrangementAlignment(7)), Alignments.centerVertically, composer, 6);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            NodeUpdates.set(measurePolicySetter, composer, rowPolicy);
            NodeUpdates.set(localMapSetter, composer, rowLocalMap);
            ComposeHelpers.applyKeyHash(rowKeyHash, composer, keyHashSetter, composer, attachCallback);
            NodeUpdates.set(modifierSetter, composer, rowModifier);
            // Either button gets weight 1 through WeightModifier, with the second argument true,
            // so the single button shown fills the row's width.
            float weight = Float.MAX_VALUE;
            if (scanActive) {
                composer.startReplaceGroup(-1200714287);
                if (!(1.0F > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero");
                }

                MaterialKit.outlinedButton(onCancelScan, TestTags.tag(new WeightModifier(weight = !(1.0F > Float.MAX_VALUE) ? 1.0F : weight, true), "serverManagement.scanCancelButton"), false, null, null, null, null, Animations.cancelScanContent, composer, 805306368, 508);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1200347681);
                // Start is enabled only when the root path contains a non-whitespace character. A
                // blank path disables it but still shows it.
                boolean canStart = !StringsKt.isBlank(uiState.rootPath);
                if (!(1.0F > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero");
                }

                MaterialKit.filledButton(onStartScan, TestTags.tag(new WeightModifier(weight = !(1.0F > Float.MAX_VALUE) ? 1.0F : weight, true), "serverManagement.scanStartButton"), canStart, null, null, null, null, null, Animations.startScanContent, composer, 805306368, 504);
                composer.endReplaceGroup();
            }

            // The first endNode closes the button row and the second closes the outer column. They
            // must stay in this order.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Kind 15 body. Its first call argument is a content lambda (Function2) rather than a scope,
     * and the content is wrapped in a centred Box whose scale and alpha animate with selection.
     * Selection means the item in capturedFirst equals the selected item in capturedSecond. A
     * remembered ClickAction built from the item and the Navigator in capturedThird is handed to
     * the alpha effect, and capturedFourth labels the semantics.
     */
    private final Object composeToggleSwitch(Object scopeArg, Object composerArg, Object changedArg) {
        NavItem item = (NavItem) this.capturedFirst;
        NavItem selectedItem = (NavItem) this.capturedSecond;
        Navigator navigator = (Navigator) this.capturedThird;
        String label = (String) this.capturedFourth;
        Function2 content = (Function2) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;

        // If the caller supplied no change information for the content lambda (bits 2 and 4 both
        // clear), the composer's instance check fills it in: 4 if the lambda changed, 2 if it did
        // not.
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(content) ? 4 : 2;
        }

        // The mask 0x13 covers the content bits and two more. Skipping is allowed only when the
        // masked value is 18, which includes the unchanged value 2 set above.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            boolean selected = Intrinsics.areEqual(item, selectedItem);
            AnimationSpec effectsSpec = MaterialKit.motionSpec(MotionToken.FastEffects, composer);
            boolean clickInvalid = composer.changed(item) | composer.changedInstance(navigator);
            Object onClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (clickInvalid || onClick == empty) {
                onClick = new ClickAction(item, 14, navigator);
                composer.updateRememberedValue(onClick);
            }

            Function0 onSelect = (Function0) onClick;
            // The Animatable is remembered without keys, so one instance lives as long as this
            // slot. It starts at 1 when not selected and 0 when selected, and later changes come
            // only from the effect below.
            Object alphaHolder = composer.rememberedValue();
            if (alphaHolder == empty) {
                alphaHolder = Animations.animatable(!selected ? 1.0F : 0.0F);
                composer.updateRememberedValue(alphaHolder);
            }

            AnimatedFloat alpha = (AnimatedFloat) alphaHolder;
            Boolean alphaKey = selected;
            // The alpha effect is rebuilt when the animatable, the selection, the motion spec or
            // the select callback changes. The effect call below, however, is keyed by selection
            // alone.
            boolean alphaInvalid = composer.changedInstance(alpha) | composer.changed(selected) | composer.changedInstance(effectsSpec) | composer.changed(onSelect);
            Object alphaEffect = composer.rememberedValue();
            if (alphaInvalid || alphaEffect == empty) {
                alphaEffect = new AlphaEffect(alpha, selected, effectsSpec, onSelect, null, 2);
                composer.updateRememberedValue(alphaEffect);
            }

            // The boolean selected is passed as the effect key, separate from the inputs that
            // rebuild the effect object above.
            Effects.launchedEffect((Function2) alphaEffect, composer, alphaKey);
            AnimationState alphaState = alpha.state;
            AnimationSpec spatialSpec = MaterialKit.motionSpec(MotionToken.FastSpatial, composer);
            Object scaleHolder = composer.rememberedValue();
            if (scaleHolder == empty) {
                // Scale starts at 1 when not selected and 0.8 when selected. The same animated
                // value is read below for both scaleX and scaleY, so the box scales uniformly.
                scaleHolder = Animations.animatable(!selected ? 1.0F : 0.8F);
                composer.updateRememberedValue(scaleHolder);
            }

            AnimatedFloat scale = (AnimatedFloat) scaleHolder;
            Boolean scaleKey = selected;
            boolean scaleInvalid = composer.changedInstance(scale) | composer.changed(selected) | composer.changedInstance(spatialSpec);
            Object scaleEffect = composer.rememberedValue();
            if (scaleInvalid || scaleEffect == empty) {
                scaleEffect = new ScaleEffect(scale, selected, spatialSpec, null);
                composer.updateRememberedValue(scaleEffect);
            }

            Effects.launchedEffect((Function2) scaleEffect, composer, scaleKey);
            AnimationState scaleState = scale.state;
            float scaleX = ((Number) scaleState.current.getValue()).floatValue();
            float scaleY = ((Number) scaleState.current.getValue()).floatValue();
            float alphaValue = ((Number) alphaState.current.getValue()).floatValue();
            // The graphics layer takes the scale and alpha read during this composition. The
            // trailing argument tells graphicsLayer which parameters were supplied.
            Modifier layered = UiComponents.graphicsLayer(Modifier.Companion, scaleX, scaleY, alphaValue, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 1048568);
            // The semantics lambda is rebuilt when the selection, the item or the label changes,
            // so the semantics always describe the current selection state.
            boolean semanticsInvalid = composer.changed(selected) | composer.changed(item) | composer.changed(label);
            Object semanticsAction = composer.rememberedValue();
            if (semanticsInvalid || semanticsAction == empty) {
                semanticsAction = new SemanticsAction(selected, label, item, 6);
                composer.updateRememberedValue(semanticsAction);
            }

            Modifier semanticModifier = Semantics.semantics(layered, false, (Function1) semanticsAction);
            MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, semanticModifier);
            UiNodeFactory.INSTANCE.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The content runs inside the box and receives only its own bits of changed (mask
            // 0xe), so it sees whether the lambda itself changed.
            content.invoke(composer, changed & 0xe);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind. The scalar Modifier.Companion, the empty sentinel, Unit and the four
     * captures are loaded once before the switch, and each case casts the captures it uses. Kinds
     * 12 to 15 forward the same three arguments unchanged to the private compose methods above.
     */
    @Override
    public final Object invoke(Object input, Object composerArg, Object changedArg) {
        int variant = kind;
        Modifier base = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object fourth = this.capturedFourth;
        Object third = this.capturedThird;
        Object second = this.capturedSecond;
        Object first = this.capturedFirst;

        switch(variant) {
            // Kind 0 hosts content in a custom layout node. It remembers a HostLayoutState built
            // from the HostScope argument plus a StateSetter over the MutableState in
            // capturedFourth, and a LayoutNodeHolder around it. Both are remembered without keys,
            // so they survive recomposition even if the scope argument changes. With a controller,
            // it resolves a ViewRegistry, prepares a registration callback, and chains a
            // ControllerModifier onto the modifier from capturedSecond before calling hostLayout.
            case 0: {
                    HostController controller = (HostController) first;
                    Modifier modifier = (Modifier) second;
                    ContentSlot slot = (ContentSlot) third;
                    MutableState state = (MutableState) fourth;
                    HostScope hostScope = (HostScope) input;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    Object layoutStateHolder = composer.rememberedValue();
                    if (layoutStateHolder == empty) {
                        layoutStateHolder = new HostLayoutState(hostScope, new StateSetter(22, state));
                        composer.updateRememberedValue(layoutStateHolder);
                    }

                    HostLayoutState layoutState = (HostLayoutState) layoutStateHolder;
                    Object nodeHolderValue = composer.rememberedValue();
                    if (nodeHolderValue == empty) {
                        nodeHolderValue = new LayoutNodeHolder(new NodeFactory(layoutState));
                        composer.updateRememberedValue(nodeHolderValue);
                    }

                    LayoutNodeHolder nodeHolder = (LayoutNodeHolder) nodeHolderValue;
                    if (controller != null) {
                        composer.startReplaceGroup(1743490539);
                        composer.startReplaceGroup(887527095);
                        // A non-null override registry takes priority. Otherwise the registry is
                        // looked up in the current View's tag, then created and stored in that tag
                        // when absent, so composables under the same View share one registry.
                        ViewRegistry registry = ViewRegistries.override;
                        if (registry != null) {
                            composer.startReplaceGroup(1345554384);
                        } else {
                            composer.startReplaceGroup(1345603457);
                            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                            boolean viewChanged = composer.changed(view);
                            Object registryValue = composer.rememberedValue();
                            // The registry is re-resolved when the View instance changes. A tag
                            // holding an object of another type is treated as absent and replaced
                            // with a new ViewTagRegistry.
                            if (viewChanged || registryValue == empty) {
                                Object tag = view.getTag(2131230802);
                                ViewRegistry tagged = tag instanceof ViewRegistry ? (ViewRegistry) tag : null;
                                if (tagged == null) {
                                    ViewTagRegistry created = new ViewTagRegistry(view);
                                    view.setTag(2131230802, created);
                                    registryValue = created;
                                } else {
                                    registryValue = tagged;
                                }

                                composer.updateRememberedValue(registryValue);
                            }

                            registry = (ViewRegistry) registryValue;
                        }

                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        // These four keys are compared one by one further down. Each changed call
                        // advances a slot, so the loop must visit the keys in the same order on
                        // every composition.
                        Object[] keys = new Object[]{controller, layoutState, nodeHolder, registry};
                        boolean invalid = composer.changed(controller) | composer.changedInstance(layoutState) | composer.changedInstance(nodeHolder) | composer.changedInstance(registry);
                        Object callbackValue = composer.rememberedValue();
                        if (invalid || callbackValue == empty) {
                            callbackValue = new QuadAction(controller, layoutState, nodeHolder, registry, 7);
                            composer.updateRememberedValue(callbackValue);
                        }

                        Function1 registerCallback = (Function1) callbackValue;
                        Object[] keysCopy = Arrays.copyOf(keys, 4);
                        boolean keysChanged = false;

                        for (Object key : keysCopy) {
                            keysChanged |= composer.changed(key);
                        }

                        Object effectValue = composer.rememberedValue();
                        if (keysChanged || effectValue == empty) {
                            effectValue = new DisposableEffectAction(registerCallback);
                            composer.updateRememberedValue(effectValue);
                        }

                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1744076749);
                        composer.endReplaceGroup();
                    }

                    int hostFlags = HostDefaults.flags;
                    if (controller != null) {
                        // The controller modifier is appended after the caller's modifier, so the
                        // caller's modifiers come first in the chain.
                        Modifier controllerModifier = modifier.then(new ControllerModifier(controller));
                        if (controllerModifier != null) {
                            modifier = controllerModifier;
                        }
                    }

                    // The content lambda is rebuilt when the layout state or the ContentSlot in
                    // capturedThird changes, and is then handed to hostLayout as its composable
                    // content.
                    boolean contentInvalid = composer.changed(layoutState) | composer.changed(slot);
                    Object contentValue = composer.rememberedValue();
                    if (contentInvalid || contentValue == empty) {
                        contentValue = new SlotContent(layoutState, 26, slot);
                        composer.updateRememberedValue(contentValue);
                    }

                    Hosts.hostLayout(nodeHolder, modifier, (Function2) contentValue, composer, 8);
                    return unit;
                }
            // Kind 1 is a navigation destination. The String argument is passed through, and
            // remembered back, navigate and tab callbacks are built from the NavHostController and
            // TabState. libraryScreen receives them along with the captured text, the padding and
            // the selected tab, plus only the argument's bits of changed.
            case 1: {
                    int sameFlag = 2;
                    String text = (String) first;
                    PaddingValues padding = (PaddingValues) second;
                    NavHostController host = (NavHostController) third;
                    TabState tabs = (TabState) fourth;
                    String argument = (String) input;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    argument.getClass();

                    if ((changed & 6) == 0) {
                        // sameFlag holds 2, the value recorded when the argument is unchanged; 4
                        // records a changed argument.
                        changed |= composer.changed(argument) ? 4 : sameFlag;
                    }

                    if (composer.shouldExecute((changed & 0x13) != 18 ? true : false, changed & 1)) {
                        boolean hostChanged = composer.changedInstance(host);
                        Object backValue = composer.rememberedValue();
                        if (hostChanged || backValue == empty) {
                            backValue = new NavAction(host, 4);
                            composer.updateRememberedValue(backValue);
                        }

                        Function0 onBack = (Function0) backValue;
                        // Two separate remembered slots are both keyed on the host instance: one
                        // holds the no-argument back action and the other the one-argument
                        // navigate callback. Each slot needs its own changed call so the slots
                        // stay aligned.
                        boolean hostChangedAgain = composer.changedInstance(host);
                        Object navigateValue = composer.rememberedValue();
                        if (hostChangedAgain || navigateValue == empty) {
                            navigateValue = new NavCallback(host, 16);
                            composer.updateRememberedValue(navigateValue);
                        }

                        Function1 onNavigate = (Function1) navigateValue;
                        boolean tabsChanged = composer.changedInstance(tabs);
                        Object tabValue = composer.rememberedValue();
                        if (tabsChanged || tabValue == empty) {
                            tabValue = new TabCallback(tabs, 4);
                            composer.updateRememberedValue(tabValue);
                        }

                        // changed & 0xe forwards only the argument's change bits, the first
                        // parameter of libraryScreen.
                        ScreenKit.libraryScreen(argument, text, padding, onBack, onNavigate, (Function1) tabValue, tabs.selected, composer, changed & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }
            // Kind 2 mirrors kind 1 but calls discoverScreen and has no navigate callback. It also
            // reads the optional discoverPreset string from the back stack entry's arguments and
            // passes null when the entry has no arguments or no such key.
            case 2: {
                    NavBackStackEntry entry = (NavBackStackEntry) first;
                    PaddingValues padding = (PaddingValues) second;
                    NavHostController host = (NavHostController) third;
                    TabState tabs = (TabState) fourth;
                    String argument = (String) input;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    argument.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(argument) ? 4 : 2;
                    }

                    if (composer.shouldExecute((changed & 0x13) != 18 ? true : false, changed & 1)) {
                        BaseBundle bundle = entry.getArguments();
                        String preset = bundle != null ? bundle.getString("discoverPreset") : null;
                        boolean hostChanged = composer.changedInstance(host);
                        Object backValue = composer.rememberedValue();
                        if (hostChanged || backValue == empty) {
                            backValue = new NavAction(host, 2);
                            composer.updateRememberedValue(backValue);
                        }

                        Function0 onBack = (Function0) backValue;
                        boolean tabsChanged = composer.changedInstance(tabs);
                        Object tabValue = composer.rememberedValue();
                        if (tabsChanged || tabValue == empty) {
                            tabValue = new TabCallback(tabs, 3);
                            composer.updateRememberedValue(tabValue);
                        }

                        ScreenKit.discoverScreen(argument, preset, padding, onBack, (Function1) tabValue, tabs.selected, composer, changed & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }
            // Kind 3 takes TabState as its argument and builds the navigation graph. A QuadAction
            // over tabs, metrics, padding and host is remembered and passed to navigationHost as
            // the builder, together with the captured route. It has no skip check, and the
            // remembered builder is replaced only when one of its four inputs changes.
            case 3: {
                    NavHostController host = (NavHostController) first;
                    String route = (String) second;
                    ScreenMetrics metrics = (ScreenMetrics) third;
                    PaddingValues padding = (PaddingValues) fourth;
                    TabState tabs = (TabState) input;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    tabs.getClass();
                    // Tabs, padding and host are compared by instance and metrics by equality, so
                    // an equal but new metrics object does not rebuild the builder.
                    boolean invalid = composer.changedInstance(tabs) | composer.changed(metrics) | composer.changedInstance(padding) | composer.changedInstance(host);
                    Object builder = composer.rememberedValue();
                    if (invalid || builder == empty) {
                        QuadAction created = new QuadAction(tabs, metrics, padding, host, 2);
                        composer.updateRememberedValue(created);
                        builder = created;
                    }

                    UiComponents.navigationHost(host, route, null, null, null, null, null, null, (Function1) builder, composer, 0);
                    return unit;
                }
            // Kind 4 is a lazy list item that shows the sort bar in a padded full-width column.
            // The current SortOption comes from capturedFirst, and hasItems is false exactly when
            // the list in capturedFourth is empty. Selections go through a remembered
            // SelectionAction, rebuilt when the sort state, the change callback or the callbacks
            // instance changes.
            case 4: {
                    MutableState sortState = (MutableState) first;
                    Function1 onSortChange = (Function1) second;
                    SelectionCallbacks callbacks = (SelectionCallbacks) third;
                    MutableState itemsState = (MutableState) fourth;
                    LazyItemScope itemScope = (LazyItemScope) input;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    itemScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Modifier padded = ScreenKit.paddingEdges(ScreenKit.paddingHorizontal(base, 16.0F, 0.0F, 2), 0.0F, 12.0F, 0.0F, 0.0F, 13);
                        MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.Companion, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        UiNodeFactory.INSTANCE.getClass();
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }

                        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
                        NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        SortOption sortOption = (SortOption) sortState.getValue();
                        // The list inside the state is read on every run, so the bar's hasItems
                        // flag follows the list without an extra key.
                        boolean hasItems = !((List) itemsState.getValue()).isEmpty();
                        boolean invalid = composer.changed(sortState) | composer.changed(onSortChange) | composer.changedInstance(callbacks);
                        Object onSelect = composer.rememberedValue();
                        if (invalid || onSelect == empty) {
                            onSelect = new SelectionAction(onSortChange, callbacks, sortState, 1);
                            composer.updateRememberedValue(onSelect);
                        }

                        ListControls.sortBar(sortOption, hasItems, (Function1) onSelect, SizeModifiers.fillWidth(base, 1.0F), null, null, composer, 3072, 48);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }
            // Kind 5 gets its label by invoking capturedFirst as a composable and calls
            // Checks.fail when the label is blank. It then renders a labeledItem with TRUE, the
            // ItemContext argument, the captured content and the click callback.
            case 5: {
                    Function2 labelProvider = (Function2) first;
                    LabeledItemScope itemScope = (LabeledItemScope) second;
                    Function3 content = (Function3) third;
                    Function0 onClick = (Function0) fourth;
                    ItemContext itemContext = (ItemContext) input;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        // As in the other cases, missing change information for the item context
                        // is filled in by equality: 4 if changed, 2 if not.
                        changed |= composer.changed(itemContext) ? 4 : 2;
                    }

                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // The label is recomputed on every run of the body. A label made only of
                        // whitespace counts as blank and fails the check.
                        String label = (String) labelProvider.invoke(composer, 0);
                        if (StringsKt.isBlank(label)) {
                            Checks.fail("Label must not be blank");
                        }

                        itemScope.getClass();
                        // changed << 9 & 0x1c00 moves the item context's bits from positions 1..3
                        // to 10..12, the slot for labeledItem's third parameter. Example: changed
                        // 4 becomes 2048.
                        LabeledItems.INSTANCE.labeledItem(label, Boolean.TRUE, itemContext, content, onClick, composer, changed << 9 & 0x1c00);
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }
            // Kind 6 renders the server section of a connection form. It shows a full-width text
            // field for form.serverText, then two switch rows for the library and media toggles,
            // each enabled only when the server text is not blank. The photo library icon is built
            // once from path data and cached in IconCache.photoLibrary, so later compositions skip
            // the build.
            case 6: {
                    ConnectionForm form = (ConnectionForm) first;
                    Function1 onLibraryToggle = (Function1) second;
                    Function1 onMediaToggle = (Function1) third;
                    Function1 onTextChange = (Function1) fourth;
                    ColumnScope columnScope = (ColumnScope) input;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();

                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Modifier padded = ScreenKit.paddingSymmetric(SizeModifiers.fillWidth(base, 1.0F), 16.0F, 12.0F);
                        MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.Companion, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        UiNodeFactory.INSTANCE.getClass();
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }

                        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
                        NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        // The text read here serves both as the field's value and as the source of
                        // the enabled flag for the two switches below.
                        String text = form.serverText;
                        Modifier fieldModifier = SizeModifiers.fillWidth(base, 1.0F);
                        InputOptions inputOptions = new InputOptions(5, 0, 123);
                        UiComponents.textField(text, onTextChange, fieldModifier, false, null, FieldLabels.textLabel, FieldLabels.textPlaceholder, null, null, null, false,
                                null, inputOptions, null, true, 0, 0, null, null, composer, 14156160, 12779520, 8224568);
                        composer.endNode();
                        SettingsRows.divider(null, composer, 0);
                        String libraryTitle = Resources.string(2131624538, composer);
                        Vector2 icon = IconCache.photoLibrary;
                        if (icon == null) {
                            // Builds a 24 by 24 vector from two black-filled paths. The first
                            // addPath call passes 0.3 for its last two arguments and the second
                            // passes 1.0, which layers a lighter shape under the outline.
                            VectorBuilder builder = new VectorBuilder("TwoTone.PhotoLibrary", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            long black;
                            SolidBrush fill = new SolidBrush(black = Colors.black);
                            PathBuilder backgroundPath = new PathBuilder(1);
                            backgroundPath.moveTo(8.0F, 16.0F);
                            backgroundPath.horizontalLineToRelative(12.0F);
                            backgroundPath.lineTo(20.0F, 4.0F);
                            backgroundPath.lineTo(8.0F, 4.0F);
                            backgroundPath.verticalLineToRelative(12.0F);
                            backgroundPath.close();
                            backgroundPath.moveTo(11.5F, 11.67F);
                            backgroundPath.lineToRelative(1.69F, 2.26F);
                            backgroundPath.lineToRelative(2.48F, -3.09F);
                            backgroundPath.lineTo(19.0F, 15.0F);
                            backgroundPath.lineTo(9.0F, 15.0F);
                            backgroundPath.lineToRelative(2.5F, -3.33F);
                            backgroundPath.close();
                            VectorBuilder.addPath(builder, backgroundPath.nodes, 0, fill, 0.3F, 0.3F);
                            SolidBrush outlineFill = new SolidBrush(black);
                            PathBuilder outlinePath = new PathBuilder(1);
                            outlinePath.moveTo(22.0F, 16.0F);
                            outlinePath.lineTo(22.0F, 4.0F);
                            outlinePath.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            outlinePath.lineTo(8.0F, 2.0F);
                            outlinePath.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            outlinePath.verticalLineToRelative(12.0F);
                            outlinePath.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            outlinePath.horizontalLineToRelative(12.0F);
                            outlinePath.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            outlinePath.close();
                            outlinePath.moveTo(20.0F, 16.0F);
                            outlinePath.lineTo(8.0F, 16.0F);
                            outlinePath.lineTo(8.0F, 4.0F);
                            outlinePath.horizontalLineToRelative(12.0F);
                            outlinePath.verticalLineToRelative(12.0F);
                            outlinePath.close();
                            outlinePath.moveTo(15.67F, 10.83F);
                            outlinePath.lineToRelative(-2.48F, 3.09F);
                            outlinePath.lineToRelative(-1.69F, -2.25F);
                            outlinePath.lineTo(9.0F, 15.0F);
                            outlinePath.horizontalLineToRelative(10.0F);
                            outlinePath.close();
                            outlinePath.moveTo(4.0F, 22.0F);
                            outlinePath.horizontalLineToRelative(14.0F);
                            outlinePath.verticalLineToRelative(-2.0F);
                            outlinePath.lineTo(4.0F, 20.0F);
                            outlinePath.lineTo(4.0F, 6.0F);
                            outlinePath.lineTo(2.0F, 6.0F);
                            outlinePath.verticalLineToRelative(14.0F);
                            outlinePath.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            outlinePath.close();
                            VectorBuilder.addPath(builder, outlinePath.nodes, 0, outlineFill, 1.0F, 1.0F);
                            icon = builder.build();
                            // Storing the built icon in the static cache makes the null check
                            // above false on later calls, so the path data is processed only once.
                            IconCache.photoLibrary = icon;
                        }

                        // Both switches are disabled while serverText is empty or whitespace.
                        // Typing a non-blank server enables them in the same composition.
                        SettingsRows.switchRow(libraryTitle, icon.image, form.libraryToggle, onLibraryToggle, null, null, !StringsKt.isBlank(text), composer, 0, 48);
                        SettingsRows.divider(null, composer, 0);
                        SettingsRows.switchRow(Resources.string(2131624539, composer), MediaIcons.secondaryIcon(), form.mediaToggle, onMediaToggle, null, null, !StringsKt.isBlank(text), composer, 0, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }
            // Kind 7 renders the secret section of the form. It shows a full-width text field for
            // form.secretText masked by a SecretTransformation, a switch row for form.secretToggle
            // bound to capturedSecond, and an action row that calls capturedThird. Dividers
            // separate the three rows.
            case 7: {
                    ConnectionForm form = (ConnectionForm) first;
                    Function1 onToggle = (Function1) second;
                    Function0 onAction = (Function0) third;
                    Function1 onTextChange = (Function1) fourth;
                    ColumnScope columnScope = (ColumnScope) input;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();

                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Modifier padded = ScreenKit.paddingSymmetric(SizeModifiers.fillWidth(base, 1.0F), 16.0F, 12.0F);
                        MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.Companion, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        UiNodeFactory.INSTANCE.getClass();
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }

                        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
                        NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        String secretText = form.secretText;
                        Modifier fieldModifier = SizeModifiers.fillWidth(base, 1.0F);
                        // A new transformation instance is created on every run of the body rather
                        // than remembered.
                        SecretTransformation transformation = new SecretTransformation();
                        UiComponents.textField(secretText, onTextChange, fieldModifier, false, null, FieldLabels.secretLabel, FieldLabels.secretPlaceholder, null, null, null,
                                false, transformation, null, null, true, 0, 0, null, null, composer, 14156160, 12582912, 8240952);
                        composer.endNode();
                        SettingsRows.divider(null, composer, 0);
                        SettingsRows.switchRow(Resources.string(2131624545, composer), ToggleIcons.icon(), form.secretToggle, onToggle, null, null, false, composer, 0, 112);
                        SettingsRows.divider(null, composer, 0);
                        SettingsRows.actionRow(Resources.string(2131624562, composer), ScanWidgets.actionIcon(), onAction, null, null, composer, 0, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }
            // Kind 8 fills a header row with back, search, reload and navigate actions. Reload is
            // a remembered function reference to the view model's loadDiscoverData, rebuilt only
            // when the view model instance changes, so it always targets the current view model.
            case 8: {
                    Function0 onBack = (Function0) first;
                    Function0 onSearch = (Function0) second;
                    DiscoverViewModel viewModel = (DiscoverViewModel) third;
                    Function1 onNavigate = (Function1) fourth;
                    RowScope rowScope = (RowScope) input;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    rowScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : false, changed & 1)) {
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object reloadReference = composer.rememberedValue();
                        if (viewModelChanged || reloadReference == empty) {
                            reloadReference = new LoadReference(0, viewModel, DiscoverViewModel.class, "loadDiscoverData", "loadDiscoverData()V", 0, 0, 1);
                            composer.updateRememberedValue(reloadReference);
                        }

                        // The reference is cast through KFunction to Function0, so headerActions
                        // can call it as a plain no-argument callback.
                        NodeUpdates.headerActions(onBack, onSearch, (Function0) (KFunction) reloadReference, onNavigate, null, null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }
            // Kind 9 renders a padded form: a title chosen by mode, a text field bound to the
            // MutableState in capturedFourth, a row with dismiss and confirm buttons, and a 32
            // spacer at the bottom. Children are spaced 16 apart and aligned to the start edge.
            case 9: {
                    FormMode mode = (FormMode) first;
                    MutableState textState = (MutableState) fourth;
                    Function0 onDismiss = (Function0) second;
                    Function1 onSubmit = (Function1) third;
                    ColumnScope columnScope = (ColumnScope) input;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();

                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Modifier padded = ScreenKit.paddingSymmetric(SizeModifiers.fillWidth(base, 1.0F), 24.0F, 16.0F);
                        MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(16.0F, true, new ArrangementAlignment(7)), Alignments.start, composer, 6);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        UiNodeFactory.INSTANCE.getClass();
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }

                        Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdates.set(measurePolicySetter, composer, columnPolicy);
                        Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdates.set(localMapSetter, composer, localMap);
                        Integer keyHashValue = keyHash;
                        Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdates.set(keyHashSetter, composer, keyHashValue);
                        Function1 attachCallback = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        NodeUpdates.attach(attachCallback, composer);
                        Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdates.set(modifierSetter, composer, materialized);
                        int groupKey;
                        int titleRes;
                        // CreateMode selects one title resource and group key, and any other mode
                        // selects the other. Keying the group by that choice keeps the two titles
                        // from sharing slot positions.
                        if (mode instanceof CreateMode) {
                            groupKey = 1478790435;
                            titleRes = 2131624061;
                        } else {
                            groupKey = 1478886690;
                            titleRes = 2131624077;
                        }

                        String title = ComposeHelpers.groupString(composer, groupKey, titleRes, composer, false);
                        CompositionLocal themeLocal = ThemeLocals.theme;
                        TextStyle titleStyle = ((Theme) composer.consume(themeLocal)).typography.titleMedium;
                        Texts.text(title, null, 0L, 0L, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
                        String currentText = (String) textState.getValue();
                        Modifier fieldModifier = SizeModifiers.fillWidth(base, 1.0F);
                        Shape shape = Shapes.rounded(12.0F);
                        // The callback is remembered with no key, so it keeps writing to the
                        // MutableState captured on first composition.
                        Object onTextChange = composer.rememberedValue();
                        if (onTextChange == empty) {
                            onTextChange = new TextChangeAction(10, textState);
                            composer.updateRememberedValue(onTextChange);
                        }

                        UiComponents.textField(currentText, (Function1) onTextChange, fieldModifier, false, null, DialogContent.inputLabel, DialogContent.inputPlaceholder, null, null, null, false, null, null, null, true, 0, 0, shape, null, composer, 14156208, 12582912, 6160184);
                        Modifier rowModifier = SizeModifiers.fillWidth(base, 1.0F);
                        // spaceBetween puts the dismiss button at the start of the row and the
                        // confirm button at the end, with an 8 wide spacer between them.
                        MeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }

                        NodeUpdates.set(measurePolicySetter, composer, rowPolicy);
                        NodeUpdates.set(localMapSetter, composer, rowLocalMap);
                        ComposeHelpers.applyKeyHash(rowKeyHash, composer, keyHashSetter, composer, attachCallback);
                        NodeUpdates.set(modifierSetter, composer, rowMaterialized);
                        MaterialKit.textButton(onDismiss, null, false, null, null, null, DialogContent.dismissContent, composer, 805306368, 510);
                        Spacers.spacer(composer, SizeModifiers.width(base, 8.0F));
                        boolean submitChanged = composer.changed(onSubmit);
                        Object onConfirm = composer.rememberedValue();
                        // The confirm action is rebuilt only when onSubmit changes, and it is
                        // built from onSubmit and the text state.
                        if (submitChanged || onConfirm == empty) {
                            onConfirm = new SubmitAction(onSubmit, textState, 2);
                            composer.updateRememberedValue(onConfirm);
                        }

                        Function0 confirmAction = (Function0) onConfirm;
                        TextValidator validator = Validators.nonBlank;
                        String text = (String) textState.getValue();
                        text.getClass();
                        // Confirm is enabled when the trimmed text passes the nonBlank validator,
                        // recomputed on each run. For example, "  abc " trims to "abc".
                        String trimmed = StringsKt.trim(text).toString();
                        MaterialKit.filledButton(confirmAction, null, Validators.nonBlank.isValid(trimmed), null, null, null, null, null, DialogContent.confirmContent, composer, 805306368, 506);
                        // This endNode closes the button row, so the 32 spacer lands in the outer
                        // column, which the next endNode closes.
                        composer.endNode();
                        Spacers.spacer(composer, SizeModifiers.height(base, 32.0F));
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }
            // Kind 10 shows three choice rows for online audio settings. Mobile and Wi-Fi quality
            // are chosen from all AudioQuality entries, and the transcode format from the captured
            // list. Each row's setter is a function reference on the SettingsViewModel, remembered
            // in its own slot and rebuilt when the view model instance changes. The selected
            // qualities come from the CacheSettingsState in capturedFourth and the selected format
            // from capturedSecond.
            case 10: {
                    SettingsViewModel viewModel = (SettingsViewModel) first;
                    OnlineTranscodeFormat transcodeFormat = (OnlineTranscodeFormat) second;
                    List formats = (List) third;
                    MutableState settingsState = (MutableState) fourth;
                    ColumnScope columnScope = (ColumnScope) input;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();

                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        String mobileTitle = Resources.string(2131624595, composer);
                        ImageVector mobileIcon = MobileIcons.icon();
                        AudioQuality mobileQuality = ((CacheSettingsState) settingsState.getValue()).settings.mobileOnlineAudioQuality;
                        List qualities = AudioQuality.getEntries();
                        // Each row gets its own list copy of the entries from toList, although
                        // both copies come from the same entry list.
                        List mobileOptions = CollectionsKt.toList(qualities);
                        boolean mobileChanged = composer.changedInstance(viewModel);
                        Object mobileSetter = composer.rememberedValue();
                        if (mobileChanged || mobileSetter == empty) {
                            mobileSetter = new SetterReference(1, viewModel, SettingsViewModel.class, "setMobileOnlineAudioQuality", "setMobileOnlineAudioQuality(Lcn/lormetro/android/domain/model/AppOnlineAudioQuality;)V", 0, 0, 15);
                            composer.updateRememberedValue(mobileSetter);
                        }

                        // The reference is cast through KFunction to Function1, so choiceRow can
                        // call it with the chosen option. The OptionLabel argument differs per
                        // row.
                        SettingsRows.choiceRow(mobileTitle, mobileIcon, mobileQuality, mobileOptions, (Function1) (KFunction) mobileSetter, new OptionLabel(8), TestTags.tag(base, "online_audio_quality_mobile_selector"), false, composer, 1572864, 128);
                        SettingsRows.divider(null, composer, 0);
                        String wifiTitle = Resources.string(2131624603, composer);
                        ImageVector wifiIcon = WifiIcons.icon();
                        AudioQuality wifiQuality = ((CacheSettingsState) settingsState.getValue()).settings.wifiOnlineAudioQuality;
                        List wifiOptions = CollectionsKt.toList(qualities);
                        boolean wifiChanged = composer.changedInstance(viewModel);
                        Object wifiSetter = composer.rememberedValue();
                        if (wifiChanged || wifiSetter == empty) {
                            wifiSetter = new SetterReference(1, viewModel, SettingsViewModel.class, "setWifiOnlineAudioQuality", "setWifiOnlineAudioQuality(Lcn/lormetro/android/domain/model/AppOnlineAudioQuality;)V", 0, 0, 16);
                            composer.updateRememberedValue(wifiSetter);
                        }

                        SettingsRows.choiceRow(wifiTitle, wifiIcon, wifiQuality, wifiOptions, (Function1) (KFunction) wifiSetter, new OptionLabel(9), TestTags.tag(base, "online_audio_quality_wifi_selector"), false, composer, 1572864, 128);
                        SettingsRows.divider(null, composer, 0);
                        String formatTitle = Resources.string(2131624602, composer);
                        ImageVector formatIcon = FormatIcons.icon();
                        boolean formatChanged = composer.changedInstance(viewModel);
                        Object formatSetter = composer.rememberedValue();
                        if (formatChanged || formatSetter == empty) {
                            SetterReference reference = new SetterReference(1, viewModel, SettingsViewModel.class, "setOnlineTranscodeFormat", "setOnlineTranscodeFormat(Lcn/lormetro/android/domain/model/AppOnlineTranscodeFormat;)V", 0, 0, 17);
                            composer.updateRememberedValue(reference);
                            formatSetter = reference;
                        }

                        SettingsRows.choiceRow(formatTitle, formatIcon, transcodeFormat, formats, (Function1) (KFunction) formatSetter, new OptionLabel(10), TestTags.tag(base, "online_audio_quality_transcode_format_selector"), false, composer, 1572864, 128);
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }
            // Kind 11 matches kind 8 with a different view model. Its reload slot holds a
            // remembered reference to the SessionViewModel's onSessionChanged, rebuilt when the
            // view model instance changes, and it is passed to headerActions with the back, search
            // and navigate callbacks.
            case 11: {
                    Function0 onBack = (Function0) first;
                    Function0 onSearch = (Function0) second;
                    SessionViewModel viewModel = (SessionViewModel) third;
                    Function1 onNavigate = (Function1) fourth;
                    RowScope rowScope = (RowScope) input;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    rowScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : false, changed & 1)) {
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object sessionReference = composer.rememberedValue();
                        if (viewModelChanged || sessionReference == empty) {
                            sessionReference = new SessionReference(0, viewModel, SessionViewModel.class, "onSessionChanged", "onSessionChanged()V", 0, 0, 5);
                            composer.updateRememberedValue(sessionReference);
                        }

                        NodeUpdates.headerActions(onBack, onSearch, (Function0) (KFunction) sessionReference, onNavigate, null, null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }
            case 12:
                return this.composeSaveButton(input, composerArg, changedArg);
            case 13:
                return this.composeStatusContent(input, composerArg, changedArg);
            case 14:
                return this.composeScanPanel(input, composerArg, changedArg);
            case 15:
                return this.composeToggleSwitch(input, composerArg, changedArg);
            // Any kind outside 0..15 lands here and returns a Modifier instead of Unit. Four
            // conditions must all hold: hover support is enabled, the field has focus, the
            // selection is collapsed, and the brush colour is not 16L. Then it starts a press
            // effect keyed by the text and range and returns the input modifier extended with a
            // context menu. Otherwise it returns the bare Modifier.Companion rather than the input
            // modifier.
            default: {
                    SolidBrush brush = (SolidBrush) first;
                    FocusState focusState = (FocusState) second;
                    TextValue textValue = (TextValue) third;
                    long selection = textValue.selection;
                    TextLayoutHolder layoutHolder = (TextLayoutHolder) fourth;
                    Modifier modifier = (Modifier) input;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    composer.startReplaceGroup(-84507373);
                    // The press flag comes from a composition local. When it changes, a new
                    // PressState replaces the remembered one.
                    boolean pressFlag = (Boolean) composer.consume(UiLocals.localPressFlag);
                    boolean flagChanged = composer.changed(pressFlag);
                    int specified = 1;
                    Object pressHolder = composer.rememberedValue();
                    if (flagChanged || pressHolder == empty) {
                        pressHolder = new PressState(pressFlag);
                        composer.updateRememberedValue(pressHolder);
                    }

                    PressState pressState = (PressState) pressHolder;
                    // colorSpecified is 0 when brush.color equals 16L and 1 otherwise, and only 1
                    // lets the context menu branch run.
                    int colorSpecified = brush.color == 16L ? 0 : specified;
                    if (((HoverSupportImpl) (HoverSupport) composer.consume(UiLocals.localHoverSupport)).isEnabled() && focusState.hasFocus() && TextRange.isCollapsed(selection) && colorSpecified != 0) {
                        composer.startReplaceGroup(-707487962);
                        AnnotatedText text = textValue.text;
                        TextRange range = new TextRange(selection);
                        boolean pressChanged = composer.changedInstance(pressState);
                        Object pressEffect = composer.rememberedValue();
                        if (pressChanged || pressEffect == empty) {
                            pressEffect = new PressEffect(8, null, pressState);
                            composer.updateRememberedValue(pressEffect);
                        }

                        // The effect is keyed by the annotated text and the selection range, so
                        // editing the text or moving the caret supplies new keys.
                        Effects.launchedEffectPair(text, range, (Function2) pressEffect, composer);
                        // The menu lambda is rebuilt when the press state, layout holder, text
                        // value, focus state or brush changes. Text value and brush are compared
                        // by equality and the others by instance.
                        boolean menuInvalid = composer.changedInstance(pressState) | composer.changedInstance(layoutHolder) | composer.changed(textValue) | composer.changedInstance(focusState) | composer.changed(brush);
                        Object menuAction = composer.rememberedValue();
                        if (menuInvalid || menuAction == empty) {
                            menuAction = new ContextMenuAction(pressState, layoutHolder, textValue, focusState, brush);
                            composer.updateRememberedValue(menuAction);
                        }

                        base = UiHelpers.contextMenuModifier(modifier, (Function1) menuAction);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-705473241);
                        composer.endReplaceGroup();
                    }

                    // Closes the group opened at the top of this case. Both inner branches open
                    // and close their own group, so the groups stay balanced.
                    composer.endReplaceGroup();
                    return base;
                }
        }

    }

    /**
     * Fixes kind 5 and stores the captures in field order: label provider, item scope, content and
     * click callback, which is the order case 5 reads them.
     */
    public ComposableSlot(Function2 capturedFirst, LabeledItemScope capturedSecond, Function3 capturedThird, Function0 capturedFourth) {
        kind = 5;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
        this.capturedThird = capturedThird;
        this.capturedFourth = capturedFourth;
    }

    /**
     * General constructor: the caller picks the kind and must pass captures whose runtime types
     * match the casts in that kind's branch of invoke.
     */
    public ComposableSlot(Object capturedFirst, Object capturedSecond, Object capturedThird, Object capturedFourth, int kind) {
        this.kind = kind;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
        this.capturedThird = capturedThird;
        this.capturedFourth = capturedFourth;
    }
}
