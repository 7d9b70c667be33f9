package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows the soft keyboard for a text field through the platform's input method manager.
 */
public final class KeyboardHelper {
    private KeyboardHelper() {
    }

    /**
     * Focuses view and asks the input method to show its keyboard with the given
     * InputMethodManager.SHOW_* flags. A view that has been collected (null) or a context
     * without an input method service does nothing.
     */
    public static void show(EditText view, int flags) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = view.getContext().getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.showSoftInput(view, flags);
        }
    }
}
