/*
 * Zero-argument callback with two modes. kind 0 flips a Boolean held in a MutableState and reports
 * the new value; any other kind clears a text-field state and reports an empty string.
 */
package app.product.ui;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {

    public final int kind;
    public final Function1 onChange;
    public final MutableState flagState;

    public ToggleAction(Function1 onChange, MutableState flagState, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.flagState = flagState;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                MutableState flagState = this.flagState;
                // The state must hold a non-null Boolean, or unboxing throws. Example: false
                // becomes true, which is stored first and then passed to onChange.
                boolean next = !(Boolean) flagState.getValue();
                flagState.setValue(next);
                Boolean value = next;
                onChange.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                TextFieldValue value = compose.TextBridge.textFieldValue(null, 0L, 7);
                // The state is replaced before onChange runs, so the callback already sees the
                // cleared field.
                this.flagState.setValue(value);
                onChange.invoke("");
                return Unit.INSTANCE;
            }
        }
    }
}
