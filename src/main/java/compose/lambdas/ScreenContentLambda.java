/*
 * Function object shared by two screens that picks what to draw by variant. Variant 0 draws the
 * city onboarding content from an OnboardingSelectCityState and two no-argument handlers. Any
 * other value draws an order's delivery status from an Order and two one-argument callbacks. The
 * target and callbacks are stored as Object and Function, so the variant must match their real
 * types or the casts throw ClassCastException.
 */
package compose.lambdas;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;

import app.orders2.OrderComposablesKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import suggestion.Order;

public final class ScreenContentLambda implements Function2 {
    public final Object target;
    public final int variant;

    public final Function firstCallback;
    public final Function secondCallback;

    /**
     * invoke builds its flags from the constant 1, not from this flags argument.
     */
    public ScreenContentLambda(Object target, Function firstCallback,
                          Function secondCallback, int flags, int variant) {
        this.target = target; this.firstCallback = firstCallback;
        this.secondCallback = secondCallback; this.variant = variant;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (variant) {
            case 0: {
                OnboardingSelectCityState state = (OnboardingSelectCityState)target;
                // firstCallback becomes the second argument and secondCallback the third, in both
                // branches.
                Function0 handler2 = (Function0)firstCallback;
                Function0 handler1 = (Function0)secondCallback;
                Composer composer = (Composer)object;
                int flags = ComposeUtils.updateChangedFlags(1);
                OnboardingScreenKt.CityOnboardingContent(state, handler2, handler1, composer, flags);
                return Unit.INSTANCE;
            }
        }
        // Reached for every variant other than 0, for example variant 1.
        Order order = (Order)target;
        Function1 callback2 = (Function1)firstCallback;
        Function1 callback1 = (Function1)secondCallback;
        Composer composer = (Composer)object;
        int flags = ComposeUtils.updateChangedFlags(1);
        OrderComposablesKt.OrderDeliveryStatus(order, callback2, callback1, composer, flags);
        return Unit.INSTANCE;
    }
}
