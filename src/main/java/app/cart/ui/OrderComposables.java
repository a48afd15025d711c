package app.cart.ui;

import androidx.compose.runtime.Composer;

/**
 * OrderLoading and OrderMessage of OrderStateRows.kt under the class name and argument order their restart lambdas
 * (ProductLoadingContent, ProductMessageContent) call.
 */
public final class OrderComposables {
    private OrderComposables() {
    }

    public static void OrderLoading(int itemCount, int changed, Composer composer) {
        OrderStateRowsKt.OrderLoading(itemCount, composer, changed);
    }

    public static void OrderMessage(String title, String message, boolean highlighted, Composer composer, int changed) {
        OrderStateRowsKt.OrderMessage(title, message, highlighted, composer, changed);
    }
}
