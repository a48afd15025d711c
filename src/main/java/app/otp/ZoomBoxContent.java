/*
 * Composable content lambda that stores a modifier, a start x and y, a radius, a long center value
 * and a shape, and passes them to ZoomFrameCalls.drawZoomFrame when invoked.
 */
package app.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;

public final class ZoomBoxContent implements Function2 {
    public final Modifier modifier;
    public final float startX;
    public final float startY;
    public final float radius;
    public final long center;
    public final Shape brush;

    /**
     * flags is accepted but not stored; invoke always sends the callee changed flags built from 1.
     */
    public ZoomBoxContent(Modifier modifier, float startX, float startY, float radius, long center, Shape brush, int flags) {
        this.modifier = modifier;
        this.startX = startX;
        this.startY = startY;
        this.radius = radius;
        this.center = center;
        this.brush = brush;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = ComposeUtils.updateChangedFlags(1);
        ZoomFrameCalls.drawZoomFrame(this.modifier, this.startX, this.startY, this.radius, this.center, this.brush, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
