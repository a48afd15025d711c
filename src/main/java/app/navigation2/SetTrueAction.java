/*
 * Callback that sets a shared MutableState to true. Both switch branches store the same value, so
 * caseIndex never changes the effect, and repeated calls leave the flag true.
 */
package app.navigation2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {
    public final int caseIndex;
    public final MutableState flag;

    public SetTrueAction(MutableState flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
