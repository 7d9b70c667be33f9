package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/**
 * Helpers that hand a drag event's clip data to a view. Both return true so the drop always counts
 * as consumed.
 */
public abstract class DragDropUtils {

    public static boolean receiveDropIntoTextView(DragEvent dragEvent, TextView textView, Activity activity) {
        // assume that the activity unconditionally wants the drop
        activity.requestDragAndDropPermissions(dragEvent);

        // The offset is taken from the drop coordinates before the batch edit starts, so the
        // insertion lands where the pointer was released.
        final int offset = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The selection move and the insertion are grouped in one batch edit. The finally block
        // always ends it, even if insertion throws, so begin and end stay paired.
        textView.beginBatchEdit();

        try {
            // Enter the drop point into the selection
            Selection.setSelection((Spannable)textView.getText(), offset);

            // Pick the payload builder for the running API level, then hand the dropped clip to the view
            ClipData clipData = dragEvent.getClipData();
            ContentInfoCompat.Builder builder;
            // Both branches must carry the same clip and the same value 3 so the result matches on
            // every API level. Below 31 the fields are set on rj0 directly.
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new ContentInfoCompat.Builder(clipData, 3);
            } else {
                ContentInfoCompat.Builder legacyBuilder = new ContentInfoCompat.Builder(clipData, 3);
                builder = legacyBuilder;
                legacyBuilder.setClip(clipData);
                legacyBuilder.setSource(3);
            }
            ViewCompat.performReceiveContent(textView, builder.build());
        } finally {
            textView.endBatchEdit();
        }

        return true;
    }


    /**
     * Same payload path as the text view variant, but without moving any selection.
     */
    public static boolean receiveDropIntoView(DragEvent dragEvent, View view, Activity activity) {
        // assume that the activity unconditionally wants the drop
        activity.requestDragAndDropPermissions(dragEvent);

        // Pick the payload builder for the running API level, then hand the dropped clip to the view
        ClipData clipData = dragEvent.getClipData();
        ContentInfoCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoCompat.Builder(clipData, 3);
        } else {
            ContentInfoCompat.Builder legacyBuilder = new ContentInfoCompat.Builder(clipData, 3);
            builder = legacyBuilder;
            legacyBuilder.setClip(clipData);
            legacyBuilder.setSource(3);
        }
        ViewCompat.performReceiveContent(view, builder.build());
        return true;
    }
}
