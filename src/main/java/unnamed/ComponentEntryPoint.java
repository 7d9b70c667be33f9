package unnamed;

import java.util.Map;

/**
 * Entry point of an activity component for its default view-model factory: the classes of the
 * view models that the app graph constructs.
 */
public interface ComponentEntryPoint {
    Map<Class<?>, Boolean> obtainComponent();
}
