package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** SettingsPageContent's name for ComposeUiNode's companion (its node factory and setters). */
public final class ConfigCallback {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private ConfigCallback() {
    }
}
