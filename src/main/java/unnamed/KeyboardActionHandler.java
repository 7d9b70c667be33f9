/*
 * Dispatches an IME action code to a callback from KeyboardActions when one is set; otherwise it
 * falls back to moving focus or hiding the keyboard, and reports whether the action was handled.
 * focusManager and keyboardActions are assigned after construction and must be set before the
 * codes that read them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardActionHandler {
    public FocusManager focusManager;
    public KeyboardActions keyboardActions;
    public final KeyboardHostHolder keyboardHost;

    public KeyboardActionHandler(KeyboardHostHolder keyboardHost) {
        this.keyboardHost = keyboardHost;
    }

    public final KeyboardActions getKeyboardActions() {
        KeyboardActions keyboardActions = this.keyboardActions;
        if (keyboardActions != null) {
            return keyboardActions;
        }
        Intrinsics.throwUninitializedPropertyAccessException("keyboardActions");
        throw null;
    }

    public final boolean performImeAction(int imeAction) {
        Function1 action;
        if (imeAction == 7) {
            // The result is discarded; the call only forces the initialization check, so codes 7,
            // 2, 5 and 4 throw if keyboardActions is unset even though they take no callback.
            getKeyboardActions();
            action = null;
        } else if (imeAction == 2) {
            getKeyboardActions();
            action = null;
        } else if (imeAction == 6) {
            action = getKeyboardActions().onNext;
        } else if (imeAction == 5) {
            getKeyboardActions();
            action = null;
        } else if (imeAction == 3) {
            action = getKeyboardActions().onSearch;
        } else if (imeAction == 4) {
            getKeyboardActions();
            action = null;
        } else {
            if (imeAction != 1 && imeAction != 0) {
                // Codes other than 0 through 7 are logged and reported as unhandled.
                ErrorLog2.logError("invalid ImeAction");
                return false;
            }
            action = null;
        }
        // Only codes 6 and 3 can reach a callback; a code-3 action with no onSearch set returns
        // false below.
        if (action != null) {
            action.invoke(this);
            return true;
        }
        // Without an onNext callback, code 6 falls back to moving focus with direction 1; code 5
        // always moves with direction 2.
        if (imeAction == 6) {
            FocusManager focusManager = this.focusManager;
            if (focusManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("focusManager");
                throw null;
            }
            ((FocusManagerImpl) focusManager).moveFocus(1, true);
            return true;
        }
        if (imeAction == 5) {
            FocusManager focusManager = this.focusManager;
            if (focusManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("focusManager");
                throw null;
            }
            ((FocusManagerImpl) focusManager).moveFocus(2, true);
            return true;
        }
        if (imeAction == 7) {
            KeyboardHostHolder host = this.keyboardHost;
            if (host != null) {
                ((KeyboardHost) host).hideKeyboard();
                return true;
            }
        }
        return false;
    }
}
