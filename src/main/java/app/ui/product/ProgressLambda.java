/*
 * Holds the arguments for RatingBarsKt.RatingStatsText and replays that call when invoked with a
 * Composer and an ignored Integer.
 */
package app.ui.product;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import catalog.Rating;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class ProgressLambda implements Function2 {
    public final Modifier modifier;
    public final Rating progressState;
    public final TextStyle shape;
    public final float width;
    public final float height;
    /**
     * Receives the constructor's changedFlags argument; invoke sets bit 0 of this value and then
     * updates it.
     */
    public final int flags;
    public final int extraFlags;

    public ProgressLambda(
            Modifier modifier,
            Rating progressState,
            TextStyle shape,
            float width,
            float height,
            int changedFlags,
            int extraFlags) {
        this.modifier = modifier;
        this.progressState = progressState;
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.flags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Shadows the flags field with its updated value, and extraFlags is passed on unchanged
        // after it.
        int flags = ComposeUtils.updateChangedFlags(this.flags | 1);
        RatingBarsKt.RatingStatsText(
                modifier, progressState, shape, width, height, composer, flags, extraFlags);
        return Unit.INSTANCE;
    }
}
