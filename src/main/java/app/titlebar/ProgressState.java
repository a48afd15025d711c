/*
 * Holds a total, a progress and a secondary value as separate observable Compose states, so
 * composables that read them recompose when they change. The Saver carries all three through state
 * restoration, and getFraction gives progress as a share of total.
 */
package app.titlebar;

import app.range2.Ranges;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;

public final class ProgressState {

    // Saved as the list total, progress, secondary value; restored from at least three numbers.
    public static final Saver<ProgressState, Object> Saver = ListSaverKt.listSaver(
            (scope, state) -> java.util.Arrays.asList(state.getTotal(), state.getProgress(), state.secondaryState.getValue()),
            list -> new ProgressState(((Number) list.get(0)).floatValue(), ((Number) list.get(1)).floatValue(), ((Number) list.get(2)).floatValue()));

    public final MutableState<Float> totalState;

    /**
     * Within this class, only the constructor sets it. Indicator reads it to choose its animation
     * target.
     */
    public final MutableState<Float> secondaryState;

    public final MutableState<Float> progressState;

    public ProgressState(float total, float progress, float required) {
        // Under structural equality, writing a value equal to the current one does not invalidate
        // readers. The constructor stores its values without clamping them.
        this.totalState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(total, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.progressState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(progress, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.secondaryState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(required, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public final float getFraction()
    {
        float total = this.getTotal();
        // A zero total returns 0 instead of dividing. For example, progress 3 of total 4 gives
        // 0.75.
        if (total == 0.0f) {
            return 0.0f;
        }
        return this.getProgress() / total;
    }

    public final void setProgress(float progress)
    {
        Float coerceIn;
        // Progress is bounded through Ranges.coerceIn using the current total and zero. A later
        // change to total does not re-clamp the stored progress.
        coerceIn = Ranges.coerceIn(progress, this.getTotal(), 0.0F);
        this.progressState.setValue(coerceIn);
    }

    public final float getProgress() {
        return ((Number) this.progressState.getValue()).floatValue();
    }

    public final float getTotal() {
        return ((Number) this.totalState.getValue()).floatValue();
    }
}
