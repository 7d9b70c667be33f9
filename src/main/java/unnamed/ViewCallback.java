/*
 * Acts as a one-argument function whose behavior is fixed by the branch number given at
 * construction, with every branch working for the same TextInputSession. Branch 0 moves focus in a
 * FocusEvent's direction, branch 1 runs a command on the session's handler thread, and any other
 * value builds a TextInputAdapter for a coroutine scope.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Lambda;

public final class ViewCallback extends Lambda implements Function1 {
    public final int branch;
    public final TextInputSession owner;

    public ViewCallback(TextInputSession textInputSession, int i) {
        super(1);
        this.branch = i;
        this.owner = textInputSession;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                FocusEvent focusEvent = (FocusEvent) obj;
                ((FocusOwner) this.owner.getFocusOwner()).moveFocus(focusEvent.direction, false);
                return Unit.INSTANCE;
            case 1:
                Function0 command = (Function0) obj;
                this.owner.getUncaughtExceptionHandler$ui();
                Handler handler = this.owner.getHandler();
                // Run right away on the handler's thread, otherwise post to it.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    // With no handler and a calling thread that has no Looper, both sides are
                    // null, so the command runs here at once.
                    command.invoke();
                } else {
                    Handler postHandler = this.owner.getHandler();
                    if (postHandler != null) {
                        // If the session has no handler, the command is dropped.
                        postHandler.post(new PostedRunnable(1, command));
                    }
                }
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                TextInputSession textInputSession = this.owner;
                // Any branch other than 0 or 1 ends here and returns the new adapter instead of
                // Unit.
                return new TextInputAdapter(textInputSession, textInputSession.getTextInputService(), coroutineScope);
        }
    }
}
