/*
 * Runs text entering a TextView through EmojiCompat once its data has loaded. While loading is
 * still pending, it registers a TextViewInitCallback for the view, kept in watcher.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;
import androidx.emoji2.text.EmojiCompat;

public final class TextViewInputFilter implements InputFilter {
    public TextViewInitCallback watcher;
    public final TextView textView;

    public TextViewInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        if (this.textView.isInEditMode()) {
            return charSequence;
        }
        // Load state 1 processes the text now; states 0 and 3 register the callback and pass the
        // text through; any other state passes it through unchanged.
        int loadState = EmojiCompat.get().getLoadState();
        if (loadState != 0) {
            if (loadState != 1) {
                if (loadState != 3) {
                    return charSequence;
                }
            } else {
                // Setting the view's own text into an empty buffer is passed through as is.
                if (i4 == 0 && i3 == 0 && spanned.length() == 0 && charSequence == this.textView.getText()) {
                    return charSequence;
                }
                if (charSequence == null) {
                    return null;
                }
                // Only the [i, i2) slice is processed, so the returned text stands in for exactly
                // that range.
                if (i != 0 || i2 != charSequence.length()) {
                    charSequence = charSequence.subSequence(i, i2);
                }
                return EmojiCompat.get().process(charSequence, 0, charSequence.length());
            }
        }
        EmojiCompat processor = EmojiCompat.get();
        // The callback is created once and reused on later calls.
        if (this.watcher == null) {
            this.watcher = new TextViewInitCallback(this.textView, this);
        }
        processor.registerInitCallback(this.watcher);
        return charSequence;
    }
}
