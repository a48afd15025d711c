/*
 * Holds one shared ComposableBlock, built once when the class loads, that wraps a
 * ProductScreenLambda created with argument 1 under a fixed integer key.
 */
package ru.galtano.mobile.ui.composables.primitive;

import compose.internal.ComposableBlock;
import app.product2.ProductScreenLambda;

public final class SwitchLabelComposables {
    public static final ComposableBlock LabelComposable;

    static {
        ProductScreenLambda productScreenLambda = new ProductScreenLambda(1);
        LabelComposable = new ComposableBlock(-1615359492, productScreenLambda, false);
    }

}
