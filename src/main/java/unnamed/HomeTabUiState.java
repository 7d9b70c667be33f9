package unnamed;

/**
 * The home tab's state as one value (HomeTabViewModel.uiState): the page shown, whether the
 * now-playing panel is expanded, whether a refresh runs, and the pager's page.
 */
public final class HomeTabUiState {
    public final HomeTab tab;
    public final boolean expanded;
    public final boolean refreshing;
    public final int pageIndex;

    public HomeTabUiState(HomeTab tab, boolean expanded, boolean refreshing, int pageIndex) {
        this.tab = tab;
        this.expanded = expanded;
        this.refreshing = refreshing;
        this.pageIndex = pageIndex;
    }

    /**
     * A copy with some fields replaced, as a data class's copy: a set bit of keep keeps that field
     * of state (bit 0 the tab, bit 2 expanded, bit 3 refreshing, bit 4 the page) and a clear bit
     * takes the argument.
     */
    public static HomeTabUiState copy$default(HomeTabUiState state, HomeTab tab, boolean expanded,
            boolean refreshing, int pageIndex, int keep) {
        return new HomeTabUiState(
                (keep & 1) != 0 ? state.tab : tab,
                (keep & 4) != 0 ? state.expanded : expanded,
                (keep & 8) != 0 ? state.refreshing : refreshing,
                (keep & 16) != 0 ? state.pageIndex : pageIndex);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeTabUiState)) {
            return false;
        }
        HomeTabUiState that = (HomeTabUiState) other;
        return tab == that.tab && expanded == that.expanded && refreshing == that.refreshing
                && pageIndex == that.pageIndex;
    }

    @Override
    public int hashCode() {
        int result = tab != null ? tab.hashCode() : 0;
        result = 31 * result + (expanded ? 1 : 0);
        result = 31 * result + (refreshing ? 1 : 0);
        return 31 * result + pageIndex;
    }

    @Override
    public String toString() {
        return "HomeTabUiState(tab=" + tab + ", expanded=" + expanded + ", refreshing=" + refreshing
                + ", pageIndex=" + pageIndex + ")";
    }
}
