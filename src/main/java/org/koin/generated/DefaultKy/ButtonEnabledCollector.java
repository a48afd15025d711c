/*
 * Flow collector that calls the button's stateListener each time true is emitted and does nothing
 * for false.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import sid.sdk.auth.view.SIDButton;

public final class ButtonEnabledCollector implements FlowCollector {
    public final SIDButton button;

    public ButtonEnabledCollector(SIDButton sIDButton) {
        this.button = sIDButton;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Unboxing throws NullPointerException if a null value is emitted.
        if (((Boolean) value).booleanValue()) {
            this.button.stateListener.invoke();
        }
        return Unit.INSTANCE;
    }
}
