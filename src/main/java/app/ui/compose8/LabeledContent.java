/*
 * Composable lambda that blends two text styles by alpha with TextStyleKt.lerp. When animated is
 * set, it re-colors the blend with TextStyleCalls.copyWithColor using the size field. It then
 * hands the style, together with offset, to the content lambda through
 * TextFieldKt.ProvideTextFieldContent. All inputs except the Composer are fixed at construction.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;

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
        // Unboxing throws if the change word is null or not an Integer.
        int changedFlags = (Integer) changed;
        // When the composer may skip, nothing is blended or provided.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            // With lerp, alpha 0 yields startColor, 1 yields endColor, and 0.5 lands halfway
            // between them.
            TextStyle blended = TextStyleKt.lerp(this.startColor, this.endColor, this.alpha);
            TextStyle a = blended;
            // When animated is false, the blended style is used unchanged.
            if (this.animated) {
                a = TextStyleCalls.copyWithColor(blended, this.size);
            }

            TextFieldKt.ProvideTextFieldContent(this.offset, a, this.content, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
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
