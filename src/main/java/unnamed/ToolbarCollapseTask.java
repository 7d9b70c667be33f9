/*
 * Runnable bound to a Toolbar whose classId picks the action: id 0 collapses the expanded menu
 * item's action view, and any other id calls m() on the toolbar.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarCollapseTask implements Runnable {
    public final int classId;
    public final Toolbar toolbar;

    public ToolbarCollapseTask(Toolbar toolbar, int classId) {
        this.classId = classId;
        this.toolbar = toolbar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                // Nothing happens when the toolbar has no presenter in V or the presenter has no
                // expanded item.
                CollapsibleView collapsibleView = null;
                ExpandedMenuPresenter expandedMenuPresenter = this.toolbar.V;
                if (expandedMenuPresenter != null) {
                    collapsibleView = expandedMenuPresenter.expandedItem;
                }
                if (collapsibleView != null) {
                    collapsibleView.collapseActionView();
                    break;
                }
                break;
            default:
                this.toolbar.m();
                break;
        }
    }
}
