package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ExecutorListenerRef {
    public final ListenerTarget target;
    public final WeakReference listenerRef;
    public final Executor executor;

    public ExecutorListenerRef(ListenerTarget target, Listener listener, Executor executor) {
        this.target = target;
        // Held weakly so this record does not keep the listener alive; get() may return null.
        this.listenerRef = new WeakReference<>(listener);
        this.executor = executor;
    }
}
