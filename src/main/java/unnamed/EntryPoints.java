package unnamed;

import android.content.Context;

/**
 * Looks up an entry point on a component, or on the component of a ComponentProvider (an
 * activity, the application).
 */
public final class EntryPoints {
    private EntryPoints() {
    }

    public static <T> T entryPoint(Object component, Class<T> entryPoint) {
        if (entryPoint.isInstance(component)) {
            return entryPoint.cast(component);
        }
        if (component instanceof ComponentProvider) {
            return entryPoint(((ComponentProvider) component).getComponent(), entryPoint);
        }
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s",
                component.getClass(), entryPoint, ComponentProvider.class));
    }

    /** The entry point on the application's singleton graph. */
    public static <T> T fromApplication(Context context, Class<T> entryPoint) {
        return entryPoint(context.getApplicationContext(), entryPoint);
    }
}
