/*
 * Holds icon and text KeyedLambda singletons; the static block creates iconLambda first, then
 * textLambda, when the class initializes.
 */
package app.cardform;

import app.ui.compose2.FilterPanelLambda;
import lambdas.KeyedLambda;
import app.lambdas.defaults.ProductListComposables;

public final class PaymentButtonLambdas {
    public static final KeyedLambda textLambda;
    public static final KeyedLambda iconLambda;

    static {
        iconLambda = new KeyedLambda(797609770, new ProductListComposables(9), false);
        textLambda = new KeyedLambda(-1671104687, new FilterPanelLambda((byte) 0, 8), false);
    }
}
