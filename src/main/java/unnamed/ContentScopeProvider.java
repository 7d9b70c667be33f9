/*
 * A repository entry that also exposes an EventDispatcher through getContentScope.
 */
package unnamed;

public interface ContentScopeProvider extends RepositoryEntry {
    EventDispatcher getContentScope();
}
