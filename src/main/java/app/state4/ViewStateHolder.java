package app.state4;

import io.reactivex.subjects.BehaviorSubject;
import java.util.Collections;

public final class ViewStateHolder {

    public final BehaviorSubject<CityIconsState> stateFlow;

    public ViewStateHolder() {
        // The subject is seeded at construction, so the flow holds a state before anything is
        // emitted.
        CityIconsState initialState = new CityIconsState(Collections.emptyList(), Collections.emptyMap());
        this.stateFlow = BehaviorSubject.createDefault(initialState);
    }
}
