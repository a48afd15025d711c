/*
 * Collects a flow of numbers and sets the view model's shouldRefresh flag to false on each
 * emission, ignoring the number's value. emit returns Unit without suspending.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StopFlagCollector implements FlowCollector {
    public final ElkUiViewModel owner;

    public StopFlagCollector(ElkUiViewModel elkUiViewModel) {
        this.owner = elkUiViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The emitted value only acts as a signal.
        ((Number) obj).intValue();
        this.owner.setShouldRefresh(false);
        return Unit.INSTANCE;
    }
}
