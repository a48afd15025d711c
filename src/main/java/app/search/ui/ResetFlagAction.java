/*
 * No-argument callback that sets the stored MutableState to false on each call and returns
 * Unit.INSTANCE. Kind 0 and every other kind run the same assignment, so kind does not change the
 * outcome, and readers of the state see false after any invoke.
 */
package app.search.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int kind;
    public final MutableState hasLoadedInitialData;

    public ResetFlagAction(MutableState mutableState, int i9) {
        this.kind = i9;
        this.hasLoadedInitialData = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.hasLoadedInitialData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.hasLoadedInitialData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
