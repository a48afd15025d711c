/*
 * Collects a flow of numbers and, on each emission, sets both hasProcessedEvent and errorHandled
 * on the view model to false. emit returns Unit without suspending.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ResetFlagsCollector implements FlowCollector {
    public final ElkUiViewModel owner;

    public ResetFlagsCollector(ElkUiViewModel elkUiViewModel) {
        this.owner = elkUiViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The emitted value only acts as a signal.
        ((Number) obj).intValue();
        ElkUiViewModel viewModel = this.owner;
        // Repeated identical numbers reset the flags again.
        viewModel.setHasProcessedEvent(false);
        viewModel.setErrorHandled(false);
        return Unit.INSTANCE;
    }
}
