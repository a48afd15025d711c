package app.state2;

import flow.MutableStateFlow;
import flow.StateFlowFactory;

/**
 * Holds a mutable state flow created with the initial value 0.
 */
public final class StateHolder {
    public final MutableStateFlow state;

    public StateHolder() {
        this.state = StateFlowFactory.create(0);
    }
}
