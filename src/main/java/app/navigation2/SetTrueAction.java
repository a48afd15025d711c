package app.navigation2;

import androidx.compose.runtime.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {
    public final int caseIndex;
    public final n0_2 flag;

    public SetTrueAction(n0_2 flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Both branches set the flag to true, so every caseIndex gives the same result.
        switch (caseIndex) {
            case 0:
                flag.setValue(Boolean.TRUE);
                return Unit.a;
            default:
                flag.setValue(Boolean.TRUE);
                return Unit.a;
        }
    }
}
