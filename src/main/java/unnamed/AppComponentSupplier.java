package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Builds the application's singleton graph. ComponentHolder calls it once, on the first get().
 */
public final class AppComponentSupplier implements ComponentSupplier {
    public final Application application;

    public AppComponentSupplier(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new AppComponentGraph(application);
    }
}
