/*
 * No-argument action that overwrites a Compose MutableState with a value chosen by kind. Kinds 0
 * and 2 write false, kind 1 writes a new text field value, and any other kind writes true.
 */
package app.productcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import compose.TextBridge;

public final class StateAssignFunction0 implements Function0 {
    public final /* synthetic */ MutableState $tmp0;
    public final /* synthetic */ int kind;

    public /* synthetic */ StateAssignFunction0(MutableState mutableState, int i) {
        this.kind = i;
        this.$tmp0 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$tmp0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // TextBridge.textFieldValue is called with null text, 0L and 7, and the state then
                // holds whatever it returns.
                this.$tmp0.setValue(TextBridge.textFieldValue((String) null, 0L, 7));
                return Unit.INSTANCE;
            case 2:
                this.$tmp0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.$tmp0.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
