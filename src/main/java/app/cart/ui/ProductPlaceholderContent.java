/*
 * Renders either DeliveryPlaceholder or AppRateSection with the same captured modifier and click
 * handler, chosen by the variant captured at construction. The incoming Integer is only cast.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.composables.primitive.AppRateSectionKt;

public final class ProductPlaceholderContent implements Function2 {

    // Selects which composable is rendered
    public final int variant;

    public final Modifier modifier;

    public final Function0 onClick;

    /**
     * The first int is discarded and the second becomes the variant.
     */
    public ProductPlaceholderContent(int i7, int i8, Modifier modifier, Function0 function0) {
        this.variant = i8;
        this.modifier = modifier;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Variant 0 selects the delivery placeholder; every other value, not only 1, falls through
        // to the rating section.
        switch (variant) {
            case 0: {
                // Each branch passes its own fixed flag value: 1 here and 7 for the rating
                // section.
                int changed = ComposeUtils.updateChangedFlags(1);
                OrderDeliveryComposablesKt.DeliveryPlaceholder(this.modifier, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposeUtils.updateChangedFlags(7);
                AppRateSectionKt.AppRateSection(this.modifier, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
