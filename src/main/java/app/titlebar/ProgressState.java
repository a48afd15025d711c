package app.titlebar;

import app.image.GeneralUtils;

import app.ui.compose2.FilterPanelLambda;

import app.ui.screens.ResultMapper;

import app.range2.Ranges;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import saving.StateSaver;

public final class ProgressState {

    public static final StateSaver Saver = GeneralUtils.createMapped(new FilterPanelLambda((byte) 0, 6), new ResultMapper(10));

    public final MutableState<Float> totalState;

    public final MutableState<Float> secondaryState;

    public final MutableState<Float> progressState;

    public ProgressState(float total, float progress, float required) {
        this.totalState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(total, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.progressState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(progress, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.secondaryState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(required, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public final float getFraction()
    {
        float total = this.getTotal();
        // A zero total returns 0 instead of dividing by zero, which would give NaN or infinity.
        if (total == 0.0f) {
            return 0.0f;
        }
        return this.getProgress() / total;
    }

    public final void setProgress(float progress)
    {
        Float coerceIn;
        // Progress is clamped against the total as it stands at the time of the call. A later
        // change to the total does not re-clamp the stored value.
        coerceIn = Ranges.coerceIn(progress, this.getTotal(), 0.0F);
        ((MutableState) this.progressState).setValue(coerceIn);
    }

    public final float getProgress() {
        return ((Number) ((MutableState) this.progressState).getValue()).floatValue();
    }

    public final float getTotal() {
        return ((Number) ((MutableState) this.totalState).getValue()).floatValue();
    }
}
