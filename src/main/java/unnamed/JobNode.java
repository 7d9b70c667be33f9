/*
 * Base for nodes attached to a coroutine Job: it holds the job reference, detaches itself on
 * dispose and leaves cancellation behavior to subclasses.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

public abstract class JobNode extends JobNodeBase implements Disposable, CompletionHandler {
    /**
     * Must be assigned before dispose, getParent or toString; getJob throws an
     * uninitialized-property error while it is null.
     */
    public Job job;

    @Override // unnamed.Disposable
    public final void dispose() {
        getJob().removeNode(this);
    }

    @Override
    public final boolean isPersistent() {
        return true;
    }

    @Override
    public final NodeList getList() {
        // No node list of its own.
        return null;
    }

    public Job getParent() {
        return getJob();
    }

    public final Job getJob() {
        Job job = this.job;
        if (job != null) {
            return job;
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        throw null;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + PlayerUtilsKt.identityHexString(this) + "[job@" + PlayerUtilsKt.identityHexString(getJob()) + "]";
    }

    public abstract boolean isCancellable();

    public abstract void onCancellation(Throwable cause);
}
