package app.cart.ui;

import app.ui.compose3.PromoComposables;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ProductContentDefaults {

    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final ComposableLambda content;

    static {
        PromoComposables lambda = new PromoComposables(2);
        content = new ComposableLambda(-365546987, lambda, false);
    }
}
