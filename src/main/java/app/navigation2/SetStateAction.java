/*
 * Callback that writes a fixed Boolean into a shared MutableState: false when caseIndex is 0, and
 * true for every other value.
 */
package app.navigation2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0 {
    public final int caseIndex;
    public final MutableState flag;

    public SetStateAction(MutableState flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Cases 1, 2 and the default store the same value, so only the split between 0 and
        // non-zero changes the result. Composables reading the state see the new value when they
        // next recompose.
        switch (caseIndex) {
            case 0:
                flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
