package app.state2;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the unread notification count as a mutable state flow created with the initial value 0.
 */
public final class StateHolder {
    public final MutableStateFlow<Integer> state;

    public StateHolder() {
        this.state = StateFlowKt.MutableStateFlow(0);
    }

    /**
     * Publishes a freshly loaded unread count; the settings loaded with it are not kept here.
     */
    public final void update(int count, List<?> settings) {
        this.state.setValue(count);
    }
}
