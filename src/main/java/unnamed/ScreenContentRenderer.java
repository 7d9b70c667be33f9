/*
 * Two composable content lambdas selected by renderIndex, each reading two StateHolders. Index 0
 * shows a centred circular progress indicator with test tag artistDetail.tracksLoading. It appears
 * only while the UI state is a LoadingState and the track list is not empty. Any other index shows
 * an icon button when the membership state's account has membership, with a remembered StateAction
 * built from the holder named tracks. Both skip their body when shouldExecute is false, and a
 * failed condition still opens and closes an empty group.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ScreenContentRenderer implements Function3 {
    public final int renderIndex;
    public final StateHolder tracks;
    public final StateHolder uiState;

   public ScreenContentRenderer(StateHolder uiState, StateHolder tracks, int renderIndex) {
      this.renderIndex = renderIndex;
      this.uiState = uiState;
      this.tracks = tracks;
   }

    @Override
    public final Object invoke(Object it, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.renderIndex) {
            case 0: {
                ListItemScope scope = (ListItemScope) it;
                UiComposer composer = (UiComposer) obj2;
                // The Integer is unboxed, so a null here throws.
                int changed = (Integer) obj3;
                scope.getClass();
                // shouldExecute gets the lowest bit of changed and whether changed & 17 differs
                // from 16. For changed 16 that second argument is false, and for 0, 1 or 17 it is
                // true.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // An empty track list shows nothing in this slot, even while loading.
                    if ((LoadState) this.uiState.getValue() instanceof LoadingState
                            && !((List) this.tracks.getValue()).isEmpty()) {
                        // Each branch uses its own group key, so the composer does not mix their
                        // slots when the condition flips.
                        composer.startGroup(-1549524749);
                        Modifier modifier = SemanticsModifiers.testTag(
                                PlayerUtilsKt.padding(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0f), 16.0f),
                                "artistDetail.tracksLoading");
                        LayoutPolicy policy = BoxLayouts.boxPolicy(PropertyChangeSupport3.center, false);
                        // The compound key hash, current locals and materialized modifier are
                        // captured before startNode and then written into the node.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        SessionOwner locals = composer.currentLocals();
                        Modifier materialized = MathUtils.materializeModifier(composer, modifier);
                        UiNode.COMPANION.getClass();
                        NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                        composer.startNode();
                        // While inserting, a new node is created from the factory; on
                        // recomposition the existing node is reused, and the setters below only
                        // update it.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(UiNodeSetters.SET_POLICY, composer, policy);
                        NodeUpdater.set(UiNodeSetters.SET_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(UiNodeSetters.SET_KEY_HASH, composer, keyHashValue);
                        // init runs between the key-hash setter and the modifier setter; this
                        // order is kept for both new and reused nodes.
                        NodeUpdater.init(UiNodeSetters.INIT_NODE, composer);
                        NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
                        ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
                        // end(true) closes the node and end(false) closes the group opened above;
                        // dropping either leaves the composer's stack unbalanced.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startGroup(-1549091338);
                        composer.end(false);
                    }
                } else {
                    // Skipping keeps the content already composed for this group.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                RowContentScope scope = (RowContentScope) it;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    if (((MembershipUiState) this.uiState.getValue()).account.getHasMembership()) {
                        composer.startGroup(1629371797);
                        // ComposerConstants.EMPTY marks a slot with nothing stored yet, so the
                        // StateAction is built once and reused on each recomposition.
                        Object remembered = composer.rememberedValue();
                        if (remembered == ComposerConstants.EMPTY) {
                            remembered = new StateAction(25, this.tracks);
                            composer.updateRememberedValue(remembered);
                        }
                        // The remembered value is cast to NoArgFunction, which StateAction must
                        // satisfy, or this throws.
                        CoroutineNameHolder.iconButton((NoArgFunction) remembered, null, false, null, null, CoroutineLauncher.iconContent, composer, 1572870, 62);
                        composer.end(false);
                    } else {
                        composer.startGroup(1629713913);
                        composer.end(false);
                    }
                } else {
                    // Skipping keeps the previously composed row content.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
