package app.ui.popup;

import app.lambdas.MeasurePolicy2;
import app.lambdas.FixedOffsetPolicy;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import units.Density;
import units.LayoutDirection;

/**
 * Forwards all four measurements to a held MeasurePolicy2 and reads it again on every call rather
 * than keeping a copy.
 */
public final class DelegatingPositionProvider implements MeasurePolicy2 {
    public final MutableState state;

    public DelegatingPositionProvider() {
        // Defaults to a FixedOffsetPolicy built with 0.
        this(new FixedOffsetPolicy(0));
    }

    public DelegatingPositionProvider(MeasurePolicy2 measurePolicy2) {
        // The wrapped policy is stored through mutableStateOf, and each method reads it back via
        // MutableState.getValue.
        this.state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(measurePolicy2, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final int minWidth(Density density) {
        return ((MeasurePolicy2) ((MutableState) this.state).getValue()).minWidth(density);
    }

    @Override
    public final int minHeight(Density density) {
        return ((MeasurePolicy2) ((MutableState) this.state).getValue()).minHeight(density);
    }

    @Override
    public final int maxWidth(Density density, LayoutDirection layoutDirection) {
        return ((MeasurePolicy2) ((MutableState) this.state).getValue()).maxWidth(density, layoutDirection);
    }

    @Override
    public final int maxHeight(Density density, LayoutDirection layoutDirection) {
        return ((MeasurePolicy2) ((MutableState) this.state).getValue()).maxHeight(density, layoutDirection);
    }
}
