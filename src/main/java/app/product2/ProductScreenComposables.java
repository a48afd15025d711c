/*
 * Holds one g0.f_2, built at class load around ProductScreenLambda(0).
 */
package app.product2;

public final class ProductScreenComposables {
    public static final g0.f_2 lambda = new g0.f_2(-1469323712, new ProductScreenLambda(0), false);
}
