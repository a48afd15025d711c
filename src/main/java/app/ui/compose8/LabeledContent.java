/*
 * Composable lambda that takes the style TextStyleInterpolator.lerp gives for startColor, endColor
 * and alpha. It replaces that style with TextStyle.a's result using size when animated, then
 * provides it with offset to content through TextFieldKt.ProvideTextFieldContent.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import functional.Function2;

import kotlin.Unit;

import text.TextStyle;
import text.TextStyleInterpolator;

public final class LabeledContent implements Function2 {
    public final Function2 content;
    public final boolean animated;
    public final long offset;
    public final long size;
    public final float alpha;
    public final TextStyle endColor;
    public final TextStyle startColor;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        int changedFlags = (Integer) changed;
        // The guard gets the low bit of changed and whether its low two bits differ from 2. On
        // false, only composer.E() runs and no style is computed.
        if (composer.p(changedFlags & 1, (changedFlags&3) != 2)) {
            TextStyle blended = TextStyleInterpolator.lerp(this.startColor, this.endColor, this.alpha);
            TextStyle a = blended;
            // When animated is false, the interpolated style is used as is and size is never read.
            if (this.animated) {
                a = TextStyle.a(blended, this.size, 0L, null, null, 0L, 0L, null, null, 16777214);
            }

            TextFieldKt.ProvideTextFieldContent(this.offset, a, this.content, composer, 0, 0);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }

    public LabeledContent(TextStyle startColor, TextStyle endColor, float alpha, long offset, Function2 content, boolean animated, long size) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.alpha = alpha;
        this.offset = offset;
        this.content = content;
        this.animated = animated;
        this.size = size;
    }
}
