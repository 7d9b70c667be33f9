/*
 * Carries a PendingIntent for a session's activity. It applies the intent to a connected
 * controller, or forwards it through a remote callback.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.RemoteException;

import java.util.Objects;

public final class PendingIntentHolder implements ControllerUpdate, RemoteUpdate {
    public final PendingIntent pendingIntent;

    /**
     * code is not stored, so both constructors produce the same holder.
     */
    public PendingIntentHolder(int code, PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntentHolder(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void applySession(ConnectedController controller) {
        // Nothing happens when disconnected or when the intent is unchanged. Objects.equals also
        // treats two nulls as equal.
        if (controller.isConnected()) {
            PendingIntent current = controller.sessionActivity;
            PendingIntent updated = this.pendingIntent;
            if (!Objects.equals(current, updated)) {
                controller.sessionActivity = updated;
                ControllerImpl impl = controller.owner;
                impl.getClass();
                boolean onHandlerThread;
                // Compares the calling thread's looper with the owner's handler looper and passes
                // the outcome to ko5.y, after storing the new intent.
                if (Looper.myLooper() == impl.handler.getLooper()) {
                    onHandlerThread = true;
                } else {
                    onHandlerThread = false;
                }

                ko5.y(onHandlerThread);
                // Throws NullPointerException if the owner has no listener; the listener is
                // otherwise untouched.
                impl.listener.getClass();
            }
        }

    }

    @Override
    public void sendIntent(ActivityCallback callback, int sequenceNumber) throws RemoteException {
        // Forwards the stored intent with the caller's sequence number, which may be null.
        callback.setSessionActivity(sequenceNumber, this.pendingIntent);
    }
}
