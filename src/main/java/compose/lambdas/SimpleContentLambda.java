/*
 * Composable slot lambda that draws one of two fixed pieces with a captured Modifier, chosen by
 * variant.
 */
package compose.lambdas;

import androidx.compose.runtime.Composer;

import app.cart.ui.OrderDeliveryComposablesKtKt;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleContentLambda implements Function2 {
    public final int variant;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * flags is taken but dropped; each branch derives its own from updateChangedFlags(7).
     */
    public SimpleContentLambda(androidx.compose.ui.Modifier modifier, int flags, int variant) {
        this.variant = variant; this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only variant 0 draws the onboarding BackgroundImage; any other value, such as 1 or -1,
        // falls through to PriceLabel.
        switch (variant) {
            case 0: {
                Composer composer = (Composer)object;
                int flags = ComposeUtils.updateChangedFlags(7);
                OnboardingScreenKt.BackgroundImage(modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
        Composer composer = (Composer)object;
        int flags = ComposeUtils.updateChangedFlags(7);
        OrderDeliveryComposablesKtKt.PriceLabel(modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
