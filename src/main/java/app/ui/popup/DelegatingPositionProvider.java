package app.ui.popup;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Forwards all four insets to held WindowInsets and reads it again on every call rather
 * than keeping a copy.
 */
public final class DelegatingPositionProvider implements WindowInsets {
    public final MutableState state;

    public DelegatingPositionProvider() {
        // Defaults to fixed insets of 0 on every side.
        this(WindowInsetsKt.WindowInsets(0, 0, 0, 0));
    }

    public DelegatingPositionProvider(WindowInsets measurePolicy2) {
        // The wrapped insets are stored in a snapshot state, and each method reads them back via
        // State.getValue.
        this.state = SnapshotStateKt.mutableStateOf(measurePolicy2, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final int getTop(Density density) {
        return ((WindowInsets) ((State) this.state).getValue()).getTop(density);
    }

    @Override
    public final int getBottom(Density density) {
        return ((WindowInsets) ((State) this.state).getValue()).getBottom(density);
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return ((WindowInsets) ((State) this.state).getValue()).getLeft(density, layoutDirection);
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return ((WindowInsets) ((State) this.state).getValue()).getRight(density, layoutDirection);
    }
}
