package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** The layout node companion whose constructor the compiled layouts emit nodes with. */
public final class UiNodeFactory {
    private UiNodeFactory() {
    }

    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;
}
