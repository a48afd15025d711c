/*
 * Builds a draw-behind modifier inside a composed block. The invoke step turns the radius into
 * pixels with the current density, remembers a vertical-line drawing lambda keyed on that pixel
 * radius and the color, and returns Modifier.Companion with that lambda drawn behind.
 */
package app.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import support.compat.ErrorMapper;

public final class DrawWithFactorModifier implements Function3 {
    public final long color;
    public final float radius;

    public DrawWithFactorModifier(long color, float radius) {
        this.color = color;
        this.radius = radius;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        ErrorMapper.composeCheck((Integer) changedArg, modifier, "$this$composed", composer, -980978008);
        // Density scales the radius to pixels; for example, radius 4 at density 2.5 gives radiusPx
        // 10.
        float radiusPx = composer.consume(CompositionLocalsKt.getLocalDensity()).getDensity() * this.radius;
        // The non-short-circuit | makes both changed calls run every time, so each value's slot is
        // checked in the same order on every composition.
        boolean changed = composer.changed(radiusPx) | composer.changed(this.color);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = VerticalLineDrawerCalls.verticalLineDrawer(this.color, radiusPx);
            composer.updateRememberedValue(rememberedValue);
        }
        Modifier drawModifier = DrawModifierKt.drawBehind(Modifier.Companion, (Function1) rememberedValue);
        composer.endReplaceGroup();
        return drawModifier;
    }
}
