/*
 * Compose content lambdas for review buttons, keyed by variant: 0 draws a clickable icon, and any
 * other value draws a full-width action button on the theme background. Both branches take a
 * Composer and a changed int, ask composer.p whether to emit, and otherwise call composer.E. In
 * both branches the onClick given at construction is the click handler. Theme colors and strings
 * are read from composition locals on each call.
 */
package app.myreviews;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.StringsCache;

import app.theme.colors.IconComposable;

import com.google.android.gms.internal.measurement.j0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.composables.primitive.ButtonsKt;

import graphics.BorderStrokeDefaults;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import resources.PainterResources;

import shape.CornerShapes;

public final class ReviewButtonContent implements Function2 {
    public final int variant;
    public final Function0 onClick;

    public ReviewButtonContent(Function0 function0, int i) {
        this.variant = i;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                // The second argument is false only when the low two bits are exactly 2, e.g. i =
                // 2 or 6, while i = 3 gives true; bit 0 is passed separately.
                if (composer.p(i & 1, (i & 3) != 2)) {
                    // The modifier is built from the inside out: padding on Modifier.Companion,
                    // then j0_2.j with CornerShapes.a, then the clickable wrapper that calls
                    // onClick.
                    Modifier modifier = compose.LayoutBridge.clickable(15,
                            j0_2.j(compose.LayoutBridge.padding(Modifier.Companion,
                                    0.0f, 4, 0.0f, 0.0f, 13), CornerShapes.a), null, this.onClick);
                    // The icon tint comes from AppColors.iconColor in the DefaultCache local; 48
                    // and 0 are the flag values passed to the icon call.
                    IconComposable.a(PainterResources.a(2131231087, 6, composer), null,
                            modifier,
                            ((AppColors) composer.consume(DefaultCache.cache)).iconColor(), composer, 48, 0);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            default:
                Composer $composer3 = (Composer) obj;
                int it = (Integer) obj2;
                if ($composer3.p(it & 1, (it & 3) != 2)) {
                    Modifier modifier2 = compose.ModifierBridge.background(
                            androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                            ((AppColors) $composer3.consume(DefaultCache.cache)).backgroundColor(),
                            BorderStrokeDefaults.a);
                    float f = 20;
                    // Three of the four padding values are 20 and one is 12, applied on top of the
                    // full-width background.
                    Modifier paddedModifier = compose.ModifierBridge.padding(modifier2, f, 12, f, f);
                    ((AppStrings) $composer3.k(StringsCache.cache)).getClass();
                    ButtonsKt.ActionButton(0, 12, $composer3, paddedModifier, AppStrings.buttonText, this.onClick, false, false);
                } else {
                    $composer3.E();
                }
                return Unit.INSTANCE;
        }
    }
}
