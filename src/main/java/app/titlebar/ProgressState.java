package app.titlebar;

import app.image.GeneralUtils;

import app.ui.compose2.FilterPanelLambda;

import app.ui.screens.ResultMapper;

import app.range2.Ranges;

import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.n0_2;

import saving.StateSaver;

public final class ProgressState {

    public static final StateSaver Saver = GeneralUtils.createMapped(new FilterPanelLambda((byte) 0, 6), new ResultMapper(10));

    public final n0_2 totalState;

    public final n0_2 secondaryState;

    public final n0_2<Float> progressState;

    public ProgressState(float total, float progress, float required) {
        this.totalState = k1_2.f(total, null, 2);
        this.progressState = k1_2.f(progress, null, 2);
        this.secondaryState = k1_2.f(required, null, 2);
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
        ((i1_2) this.progressState).setValue(coerceIn);
    }

    public final float getProgress() {
        return ((Number) ((i1_2) this.progressState).getValue()).floatValue();
    }

    public final float getTotal() {
        return ((Number) ((i1_2) this.totalState).getValue()).floatValue();
    }
}
