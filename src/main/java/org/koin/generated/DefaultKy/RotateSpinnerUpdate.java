/*
 * Keeps one set of spinner arguments so the composition can draw the spinner again later. The
 * constructor stores all nine values unchanged, and each invoke hands them back to
 * RotateSpinnerKt.RotateSpinner with the composer it receives, so a redraw repeats the first
 * call's values exactly.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of RotateSpinnerKt.RotateSpinner: recomposes it with the resolved values it captured and the
 * original changed/defaults flags (changed with its force bit set, as the lowered restart lambdas do).
 */
public final class RotateSpinnerUpdate implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final long color;
    public final String contentDescription;
    public final Painter painter;
    public final int durationMillis;
    public final Easing easing;
    public final RepeatMode repeatMode;
    /**
     * Flags from the first call; invoke sets bit 1 on a copy each time and passes it through
     * ComposeUtils.updateChangedFlags, leaving this field as it was.
     */
    public final int changed;
    /**
     * Default mask as first passed; the Kotlin RotateSpinner entry sends 124, meaning description,
     * painter, duration, easing and repeat mode all take their defaults.
     */
    public final int defaults;

    public RotateSpinnerUpdate(Modifier modifier, long color, String contentDescription, Painter painter,
                               int durationMillis, Easing easing, RepeatMode repeatMode, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.contentDescription = contentDescription;
        this.painter = painter;
        this.durationMillis = durationMillis;
        this.easing = easing;
        this.repeatMode = repeatMode;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        RotateSpinnerKt.RotateSpinner(modifier, color, contentDescription, painter, durationMillis, easing, repeatMode,
                composer, app.ui.lambdas.ComposeUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
