/*
 * Each invoke creates a new MutableState holding initialValue with structural equality, so writing
 * a value equal to the current one does not count as a change.
 */
package app.ui.video2;


import kotlin.jvm.functions.Function0;

public final class BooleanStateFactory implements Function0 {
    public final boolean initialValue;

    public BooleanStateFactory(boolean z) {
        this.initialValue = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.initialValue, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
