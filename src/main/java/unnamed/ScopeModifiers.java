package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** The scope modifiers of Row and Column children (Java reaches their scope instances). */
public final class ScopeModifiers {
    private ScopeModifiers() {
    }

    public static Modifier columnAlign(Alignment.Horizontal alignment) {
        return ColumnScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }

    public static Modifier rowWeight(float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }
}
