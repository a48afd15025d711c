/*
 * No-argument action that stores a Boolean in the captured MutableState. Kind 0 stores true and
 * any other kind stores false, so one kind opens a flag and another closes it. Each call returns
 * Unit.
 */
package app.productcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class FlagSetterAction2 implements Function0 {
    public final /* synthetic */ MutableState $flagState$inlined;
    public final /* synthetic */ int kind;

    public /* synthetic */ FlagSetterAction2(MutableState mutableState, int i) {
        this.kind = i;
        this.$flagState$inlined = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$flagState$inlined.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.$flagState$inlined.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
