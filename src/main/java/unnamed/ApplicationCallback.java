package unnamed;

import cn.lormetro.android.LormetroApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Callbacks bound to the application, chosen by kind. Kind 0, the start screen's retry after the
 * core failed to start (ScreenContentLambda2, StartupError): runs the application's core start
 * again, the same task LormetroApplication.startServices launches on IO with the app's data and
 * cache directories. The manager's state then goes back to starting, and MainViewModel follows it.
 */
public final class ApplicationCallback implements Function0 {
    public final LormetroApplication application;
    public final int kind;

    public ApplicationCallback(LormetroApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind != 0) {
            throw new IllegalStateException("ApplicationCallback: no callback of kind " + kind);
        }
        LormetroApplication app = this.application;
        String dataDirectoryPath = app.getFilesDir().getAbsolutePath();
        String cacheDirectoryPath = app.getCacheDir().getAbsolutePath();
        BuildersKt.launch(app.coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new LormetroSuspendTask(app, dataDirectoryPath, cacheDirectoryPath, null, 22));
        return Unit.INSTANCE;
    }
}
