/*
 * Forwards three composable calls from Java to the Kotlin facades CartComposablesKtKt and
 * OrderStateRowsKt, passing the composer and changed flags through as given; only the parameter
 * order differs from each target.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.orders.CertificateLoadingState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import suggestion.OrderItem;

/**
 * The order item card and action button of CartComposablesKt.kt (facade CartComposablesKtKt) under
 * the names and argument order their restart lambdas (ProductBannerContent, ProductCardContent) call.
 */
public final class CartComposablesKt {
    /**
     * Private, so the class only holds static forwarders and is never instantiated.
     */
    private CartComposablesKt() {
    }

    public static void OrderItemCard(Modifier modifier, int index, int count, OrderItem item, Integer selectedId, CertificateLoadingState loadingState, Function1 onSelect, Function1 onRemove, Function1 onApply, Composer composer, int changed) {
        CartComposablesKtKt.ItemCard(modifier, index, count, item, selectedId, loadingState, onSelect, onRemove, onApply, composer, changed);
    }

    public static void OrderActionButton(int iconRes, int changed, Composer composer, Modifier modifier, String text, Function0 onClick, boolean enabled, boolean isLoading) {
        // The target takes its arguments in a different order: enabled and isLoading come before
        // onClick, and composer and changed go last.
        CartComposablesKtKt.ActionButton(iconRes, modifier, text, enabled, isLoading, onClick, composer, changed);
    }

    public static void OrderDivider(Modifier modifier, int paddingTop, int paddingBottom, Composer composer, int changed) {
        // paddingTop and paddingBottom stay plain ints here; OrderDivider turns them into dp.
        OrderStateRowsKt.OrderDivider(modifier, paddingTop, paddingBottom, composer, changed);
    }
}
