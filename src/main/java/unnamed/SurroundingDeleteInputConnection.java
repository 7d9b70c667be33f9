/*
 * Wraps a text view's input connection so that deleting surrounding text first goes through a
 * helper working on the view's editable text. The wrapped connection is used only when the helper
 * reports it did nothing. Construction also passes the editor info to the IME helper when that
 * helper is supported.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class SurroundingDeleteInputConnection extends InputConnectionWrapper {
    public final EditHelper editHelper;
    public final TextView textView;

    public SurroundingDeleteInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        // Passing false makes the wrapper immutable, so its target cannot be swapped later.
        super(inputConnection, false);
        this.textView = textView;
        EditHelper editHelper = new EditHelper(14);
        this.editHelper = editHelper;
        boolean isSupported = ImeHelper.isSupported();
        if (isSupported) {
            ImeHelper.getInstance().applyEditorInfo(editorInfo);
        }
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int beforeInternal, int beforeLength) {
        Editable editableText = this.textView.getEditableText();
        this.editHelper.getClass();
        // The false flag marks the char-based variant; the code-point method below passes true.
        boolean length = EditHelper.deleteSurroundingInternal(this, editableText, beforeInternal, beforeLength, false);
        // Short-circuit evaluation means the wrapped connection deletes only when the helper
        // returned false, so the same request is never applied twice.
        return length || super.deleteSurroundingText(beforeInternal, beforeLength);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int beforeInternal, int beforeLength) {
        Editable editableText = this.textView.getEditableText();
        this.editHelper.getClass();
        boolean length = EditHelper.deleteSurroundingInternal(this, editableText, beforeInternal, beforeLength, true);
        return length || super.deleteSurroundingTextInCodePoints(beforeInternal, beforeLength);
    }
}
