/*
 * Executor that posts each task to the wrapped Handler, so tasks run later on that handler's
 * looper thread in posting order rather than on the caller's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int channel;
    public final Handler handler;

    public HandlerExecutor(Handler handler, int i) {
        this.channel = i;
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int mode = this.channel;
        this.handler.post(runnable);
    }
}
