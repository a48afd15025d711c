/*
 * Returns a value picked by the kind fixed at construction, for callers that need a no-argument
 * Function0.
 */
package app.eventpage;

import androidx.compose.runtime.SnapshotStateKt;

import app.checkout.mapping.SettingsConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1 returns SettingsConstants.value and kind 2 calls SnapshotStateKt.f with Boolean.TRUE. The rest
 * return Unit.
 */
public final class TrueStateLambda implements Function0 {
    public final int kind;

    public TrueStateLambda(int i) {
        this.kind = i;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return SettingsConstants.value;
            case 2:
                // Each call makes a new holder starting at true with structural equality, so one
                // instance invoked twice gives two separate states. Any kind above 2 falls through
                // to Unit.
                return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
