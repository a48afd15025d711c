package app.state4;

import streams.SynchronizedPool;

public final class ViewStateHolder {

    public final SynchronizedPool<ViewState> stateFlow;

    public ViewStateHolder() {
        // The pool is seeded at construction, so the flow holds a state before anything is
        // emitted.
        ViewState initialState = new ViewState(0);
        this.stateFlow = SynchronizedPool.withInitial(initialState);
    }
}
