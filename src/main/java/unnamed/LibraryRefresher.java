/*
 * Forwards callbacks to a RefreshTarget: a() and e() both call refresh on it, and g() does
 * nothing.
 */
package unnamed;

public final class LibraryRefresher implements a54 {
    public final RefreshTarget owner;

    public LibraryRefresher(RefreshTarget owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        this.owner.refresh();
    }

    @Override
    public final void e() {
        this.owner.refresh();
    }

    @Override
    public final void g() {
    }
}
