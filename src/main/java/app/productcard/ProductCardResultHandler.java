/*
 * Activity result callback for a fragment. A true result tells the fragment's view model that the
 * notification subscription succeeded, and a false result does nothing.
 */
package app.productcard;

import androidx.activity.result.ActivityResultCallback;

import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment;

public final class ProductCardResultHandler implements ActivityResultCallback {
    public final /* synthetic */ ProductCardFragment $tmp0;

    public ProductCardResultHandler(ProductCardFragment productCardFragment) {
        this.$tmp0 = productCardFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object p0) {
        // The result is cast to Boolean, so a result of another type throws ClassCastException and
        // null throws on unboxing.
        if (((Boolean) p0).booleanValue()) {
            this.$tmp0.getViewModel().sendNotificationSubscriptionResult(true);
        }
    }
}
