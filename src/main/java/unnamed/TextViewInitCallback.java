package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;
import androidx.emoji2.text.EmojiCompat;
import java.lang.ref.WeakReference;

/**
 * Waits for emoji support to finish loading for a TextView whose TextViewInputFilter could not yet
 * process its text, then processes the view's current text once, keeping the selection.
 * Both references are weak, so a pending callback does not keep the view alive.
 */
public final class TextViewInitCallback extends EmojiCompat.InitCallback {
    public final WeakReference<TextView> viewRef;
    public final WeakReference<InputFilter> filterRef;

    public TextViewInitCallback(TextView textView, InputFilter filter) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(filter);
    }

    @Override
    public void onInitialized() {
        TextView textView = viewRef.get();
        InputFilter filter = filterRef.get();
        if (textView == null || filter == null || !hasFilter(textView, filter) || !textView.isAttachedToWindow()) {
            return;
        }
        CharSequence text = textView.getText();
        int start = textView.getSelectionStart();
        int end = textView.getSelectionEnd();
        CharSequence processed = EmojiCompat.get().process(text);
        if (processed == text) {
            return;
        }
        textView.setText(processed);
        if (processed instanceof Spannable && start >= 0 && end >= 0) {
            Selection.setSelection((Spannable) processed, start, end);
        }
    }

    /** True while filter is still among the view's input filters. */
    private static boolean hasFilter(TextView textView, InputFilter filter) {
        InputFilter[] filters = textView.getFilters();
        if (filters == null) {
            return false;
        }
        for (InputFilter f : filters) {
            if (f == filter) {
                return true;
            }
        }
        return false;
    }
}
