/*
 * Action on a Boolean MutableState whose effect depends on kind. Kind 0 writes false, kind 1 flips
 * the current value, and any other kind writes true.
 */
package app.productcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class StateToggleFunction0 implements Function0 {
    public final /* synthetic */ MutableState $tmp0;
    public final /* synthetic */ int kind;

    public /* synthetic */ StateToggleFunction0(MutableState mutableState, int i) {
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
                MutableState mutableState = this.$tmp0;
                // The flip reads the value and then writes its inverse, so false becomes true. A
                // value that is not a Boolean fails the cast, and null throws on unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                this.$tmp0.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
