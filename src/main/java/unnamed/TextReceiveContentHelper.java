/*
 * Inserts received content into a text view's editable text: the first text item replaces the
 * current selection, and each later item is appended on a new line. Content whose source value is
 * 2 is returned untouched for other handling. All other content is consumed and null is returned,
 * even when no item produced text.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.ContentInfoCompat;

public final class TextReceiveContentHelper {
    public static ContentInfoCompat receiveContent(View view, ContentInfoCompat payload) {
        // Logs only when debug logging is enabled for this tag; level 3 is Log.DEBUG.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        ContentInfoCompat data = payload;
        if (data.getSource() == 2) {
            return payload;
        }
        ClipData clip = data.getClip();
        int flags = data.getFlags();
        // The view must be a TextView whose text is editable; any other view makes a cast throw.
        TextView textView = (TextView) view;
        Editable text = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence itemText;
            if ((flags & 1) != 0) {
                // Plain text requested: drop any styling spans
                itemText = item.coerceToText(context);
                if (itemText instanceof Spanned) {
                    itemText = itemText.toString();
                }
            } else {
                itemText = item.coerceToStyledText(context);
            }
            if (itemText != null) {
                if (!inserted) {
                    // The first item replaces the current selection
                    int selectionStart = Selection.getSelectionStart(text);
                    int selectionEnd = Selection.getSelectionEnd(text);
                    // Clamping handles reversed or missing selections: start 7 and end 3 give the
                    // range 3 to 7, and -1 and -1 give 0 to 0, an insert at the beginning.
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // The cursor is moved to the end before the replace, so the later inserts,
                    // which read the selection end, land after the inserted text.
                    Selection.setSelection(text, end);
                    text.replace(start, end, itemText);
                    inserted = true;
                } else {
                    // Later items go in at the cursor, each after a newline; an item whose text is
                    // null is skipped and adds no separator.
                    text.insert(Selection.getSelectionEnd(text), "\n");
                    text.insert(Selection.getSelectionEnd(text), itemText);
                }
            }
        }
        // Null tells the caller that all content was consumed.
        return null;
    }
}
