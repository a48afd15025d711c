/*
 * Picks one of two modifier-only composables by variant: 0 draws
 * ProductDetailScreenKt.LoadingPlaceholder, and any other value draws
 * CartItemViews.CartItemFooter. The composer's change flags are ignored in both branches, and each
 * branch uses its own constant.
 */
package app.product.ui;

import app.basket.composables.CartItemViews;
import app.ui.lambdas.ComposeUtils;

public final class ProductIconContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The middle int is not stored.
     */
    public ProductIconContent(androidx.compose.ui.Modifier modifier, int dummy, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (variant) {
            case 0: {
                // Variant 0 always passes 7 (7 | 1) to updateChangedFlags.
                int changed = 7 | 1;
                int updated = ComposeUtils.updateChangedFlags(changed);
                ProductDetailScreenKt.LoadingPlaceholder(modifier, composer, updated);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Every other variant always passes 1.
                int changed = 1;
                int updated = ComposeUtils.updateChangedFlags(changed);
                CartItemViews.CartItemFooter(modifier, composer, updated);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
