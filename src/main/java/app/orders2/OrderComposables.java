package app.orders2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import suggestion.Order;

/**
 * Java forwarder: the lowered Kotlin callers pass the composer themselves, which Kotlin allows only for a
 * Java method. Same parameters and flags as OrderComposables.kt's composables.
 */
public final class OrderComposables {
    private OrderComposables() {
    }

    public static void OrderCardWithPayButton(Modifier modifier, Order order, Function1 onStatusClick, Function1 onOrderClick, Function1 onPayForOrderClick, boolean enabled, Composer composer, int changed, int defaults) {
        OrderComposablesKt.OrderCardWithPayButton(modifier, order, onStatusClick, onOrderClick, onPayForOrderClick, enabled, composer, changed, defaults);
    }
}
