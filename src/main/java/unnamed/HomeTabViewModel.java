/*
 * Holds home tab state twice: as one combined HomeTabUiState flow, and as separate field flows
 * exposed read-only through asStateFlow. The starting tab is DISCOVER when
 * HomeTabs.opensOnDiscover(settings) is true, otherwise HOME, and both uiState and tabState start
 * from it. Each setter writes its own field flow first, then folds the same value into uiState
 * with a compareAndSet retry loop. A change made by another writer in between is therefore kept,
 * not overwritten.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class HomeTabViewModel extends ViewModel {
    public final MutableStateFlow uiState;

    public final MutableStateFlow tabState;
    public final StateFlow tab;

    public final MutableStateFlow expandedState;
    public final StateFlow expanded;

    public final MutableStateFlow refreshingState;
    public final StateFlow refreshing;

    public final MutableStateFlow pageIndexState;
    public final StateFlow pageIndex;

    public HomeTabViewModel(SettingsService settings) {
        HomeTab initialTab = HomeTabs.opensOnDiscover(settings) ? HomeTab.DISCOVER : HomeTab.HOME;
        // The combined state starts with flags false and index 0, matching the initial values of
        // the separate flows below.
        this.uiState = StateFlowKt.MutableStateFlow(new HomeTabUiState(initialTab, false, false, 0));
        this.tabState = StateFlowKt.MutableStateFlow(initialTab);
        this.tab = FlowKt.asStateFlow(tabState);
        this.expandedState = StateFlowKt.MutableStateFlow(false);
        this.expanded = FlowKt.asStateFlow(expandedState);
        this.refreshingState = StateFlowKt.MutableStateFlow(false);
        this.refreshing = FlowKt.asStateFlow(refreshingState);
        this.pageIndexState = StateFlowKt.MutableStateFlow(0);
        this.pageIndex = FlowKt.asStateFlow(pageIndexState);
    }

    public final void setTab(HomeTab tab) {
        tabState.setValue(tab);
        // Reads the current state and retries whenever another writer replaced it between getValue
        // and compareAndSet.
        while (true) {
            MutableStateFlow uiStateCopy = uiState;
            Object uiStateValue = uiStateCopy.getValue();

            // copy$default keeps the current values of the fields chosen by its final mask
            // argument and takes the passed tab.
            if (uiStateCopy.compareAndSet(uiStateValue, HomeTabUiState.copy$default((HomeTabUiState) uiStateValue, tab, false, false, 0, 126))) {
                break;
            }
        }
    }

    public final void setExpanded(boolean isExpanded) {
        expandedState.setValue(isExpanded);

        while (true) {
            MutableStateFlow uiStateCopy = uiState;
            Object uiStateValue = uiStateCopy.getValue();

            // Here the passed tab is null and the mask is 123 rather than 126, so the copy takes
            // the new expanded flag instead.
            if (uiStateCopy.compareAndSet(uiStateValue, HomeTabUiState.copy$default((HomeTabUiState) uiStateValue, null, isExpanded, false, 0, 123))) {
                break;
            }
        }
    }
}
