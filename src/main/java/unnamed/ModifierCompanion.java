package unnamed;

import androidx.compose.ui.Modifier;

/** The empty modifier (Modifier.Companion) as the compiled Java screens name it. */
public final class ModifierCompanion {
    private ModifierCompanion() {}

    public static final Modifier.Companion Instance = Modifier.Companion;
}
