package unnamed;

/**
 * Something that owns a dependency component: the application owns the singleton graph
 * (AppComponentGraph), an activity owns its activity component (AppComponent). EntryPoints looks
 * components up through this interface.
 */
public interface ComponentProvider {
    Object getComponent();
}
