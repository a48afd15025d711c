/*
 * Calls LoaderDotsFady again with the modifier, width, colour, dot count, radius, stroke width and
 * alignment captured at construction.
 */
package app.ui.buttons;

import kotlin.Unit;

public final class SpacedLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final long color;
    public final int count;
    public final float radius;
    public final float strokeWidth;
    public final int alignment;

    /**
     * The trailing changed argument is accepted but not stored.
     */
    public SpacedLambda(androidx.compose.ui.Modifier modifier, float width, long color, int count, float radius, float strokeWidth, int alignment, int changed) {
        this.modifier = modifier;
        this.width = width;
        this.color = color;
        this.count = count;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Flags come from the constant 1 through the runtime's updateChangedFlags, so neither
        // rawChanged nor the constructor's changed affects them. rawChanged is only cast, which
        // fails on null or a non-Integer.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        LoaderDotsFadyKt.LoaderDotsFady(this.modifier, this.width, this.color, this.count, this.radius, this.strokeWidth, this.alignment, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
