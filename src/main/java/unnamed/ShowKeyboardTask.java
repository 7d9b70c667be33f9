/*
 * Shows the soft keyboard for an EditText one message-loop turn later: execute posts this task to
 * the view's handler, and run passes the view to KeyboardHelper. The view is held weakly, so if it
 * has been collected or has no handler, execute does nothing.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class ShowKeyboardTask extends ActionCallback implements Runnable {
    public final WeakReference viewRef;

    public ShowKeyboardTask(EditText editText) {
        this.viewRef = new WeakReference<>(editText);
    }

    @Override
    public final void execute() {
        View view = (EditText) this.viewRef.get();
        if (view != null) {
            Handler handler = view.getHandler();
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override
    public final void run() {
        // The reference is read again here, so if the view was collected after posting,
        // KeyboardHelper receives null.
        KeyboardHelper.show((EditText) this.viewRef.get(), 1);
    }
}
