/*
 * Binds a composition hosted in a text-input session's view to a lifecycle, so it is torn down on
 * destroy and has its content re-applied on create. onStateChanged drives both dispose and
 * setContentWhenReady. The disposed flag makes the teardown happen once, and observedSource holds
 * the lifecycle this observer must be detached from.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ComposeHost implements ch0, LifecycleEventObserver {

    public final TextInputSession owner;

    public final LifecycleHandle original;

    public Lifecycle observedSource;

    public boolean disposed = false;

    public Function2 lastContent = DefaultContent.INITIAL;

    public ComposeHost(TextInputSession textInputSession, LifecycleHandle lifecycle) {
        this.owner = textInputSession;
        this.original = lifecycle;
    }

    /**
     * Clearing the tag and removing the observer happen only on the first call, but
     * original.release() runs on every call, including repeated calls after disposal.
     */
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.owner.getView().setTag(2131230936, null);
            Lifecycle source = this.observedSource;
            if (source != null) {
                source.removeObserver(this);
            }
            this.observedSource = null;
        }
        this.original.release();
    }

    @Override
    public final void onStateChanged(LifecycleOwner re, Lifecycle.Event je) {
        if (je == Lifecycle.Event.ON_DESTROY) {
            dispose();
        } else if (je == Lifecycle.Event.ON_CREATE && !this.disposed) {
            setContentWhenReady(this.lastContent);
        }
    }

    /**
     * The content is not set at once: it is wrapped and handed to the owner, which runs it when it
     * is ready to compose.
     */
    public final void setContentWhenReady(Function2 co) {
        MeasureLambda lambda = new MeasureLambda(this, 11, co);
        TextInputSession textInputSession = this.owner;
        textInputSession.setOnReadyForComposition(lambda);
    }
}
