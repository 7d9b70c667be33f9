/*
 * Holds one readable and replaceable state record; the default merge returns null for any three
 * records.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateRecord;

public interface StateMerger {
    StateRecord getState();

    void setState(StateRecord viewState);

    default StateRecord merge(StateRecord state1, StateRecord state2, StateRecord state3) {
        return null;
    }
}
