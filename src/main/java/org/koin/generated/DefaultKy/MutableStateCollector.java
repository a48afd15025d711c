/*
 * Flow collector that writes each emitted value into a Compose MutableState, so the latest
 * emission replaces the previous one for every reader of that state; emit never suspends.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class MutableStateCollector implements FlowCollector {
    public final androidx.compose.runtime.MutableState state;

    public MutableStateCollector(androidx.compose.runtime.MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object elementStatus, Continuation continuation) {
        this.state.setValue(elementStatus);
        return Unit.INSTANCE;
    }
}
