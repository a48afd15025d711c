/*
 * Composable lambda that renders RatingBarsKt.RatingValueText with a captured modifier,
 * RatingStatsDomain, TextStyle, width and height. It passes through the Composer it receives, and
 * the Integer argument is unboxed but not used.
 */
package app.ui.product;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

import domain.RatingStatsDomain;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class FloatShapeLambda implements Function2 {
    public final Modifier modifier;
    public final RatingStatsDomain layoutModifier;
    public final TextStyle shape;
    public final float width;
    public final float height;

    public FloatShapeLambda(
            Modifier modifier,
            RatingStatsDomain layoutModifier,
            TextStyle shape,
            float width,
            float height,
            int changedFlags) {
        this.modifier = modifier;
        this.layoutModifier = layoutModifier;
        this.shape = shape;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come only from the constant 1, whatever changedFlags was given to the
        // constructor.
        int flags = ComposeUtils.updateChangedFlags(1);
        RatingBarsKt.RatingValueText(
                modifier, layoutModifier, shape, width, height, composer, flags);
        return Unit.INSTANCE;
    }
}
