/*
 * Renders one of two clickable Compose pieces, chosen by kind, and both call the same onClick.
 * invoke receives a Composer and an Integer of change flags. Kind 0 draws a full-width primary
 * button with a label from AppStrings on the theme background color. Any other kind draws a padded
 * icon tinted with the theme text color.
 */
package app.ui.compose3;

import shapes.DimensionDp;

import resources.PainterResources;

import app.theme.colors.IconComposable;

import app.functions.TwoArgFunction;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;

import com.google.android.gms.internal.measurement.j0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import graphics.BorderStrokeDefaults;

import ru.galtano.mobile.ui.composables.primitive.ButtonsKt;

public final class ActionButtonContent implements TwoArgFunction {
    /**
     * Selects the branch in invoke: 0 gives the button strip, and every other value gives the
     * icon.
     */
    public final int kind;
    public final Function0 onClick;

    public ActionButtonContent(Function0 onClick, int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The flags are reduced before the call: the first argument is the lowest bit, and
                // the second is false only when the low two bits equal 2, so flags 3 pass (1,
                // true) and flags 2 pass (0, false).
                if (!composer.p(intValue & 1, (intValue & 3) != 2)) {
                    composer.E();
                } else {
                    // The strip is filled with the background color of the AppColors read from
                    // DefaultCache.cache, in the rectangle shape.
                    androidx.compose.ui.Modifier background = compose.ModifierBridge.background(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), ((AppColors) composer.k(DefaultCache.cache)).backgroundColor(), BorderStrokeDefaults.RectangleShape);
                    float padding = 20;
                    androidx.compose.ui.Modifier padded = compose.ModifierBridge.padding(background, padding, 12, padding, padding);
                    ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                    ButtonsKt.PrimaryButtonWithOptions(0, 12, composer, padded, AppStrings.actionButtonLabel, this.onClick, false, false);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.p(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.E();
                } else {
                    androidx.compose.ui.Modifier modifier = compose.LayoutBridge.clickable(15, j0_2.j(compose.LayoutBridge.padding(androidx.compose.ui.Modifier.Companion, 0.0f, 4, 0.0f, 0.0f, 13), DimensionDp.shape), null, this.onClick);
                    // The icon has no content description and takes its tint from the same
                    // AppColors that colors the button background.
                    IconComposable.Icon(PainterResources.painterResource(2131231087, 6, composer2), null, modifier, ((AppColors) composer2.k(DefaultCache.cache)).textColor(), composer2, 48, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
