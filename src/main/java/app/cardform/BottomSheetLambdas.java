/*
 * Holds three shared KeyedLambda singletons for header, body and footer content. Each is built
 * once at class initialization around a content block and a fixed integer key.
 */
package app.cardform;

import lambdas.KeyedLambda;
import app.otp.OtpContentLambda;
import app.lambdas.defaults.ProductCatalogFunction2;
import app.lambdas.defaults.ProductDetailFunction2;

public final class BottomSheetLambdas {
    public static final KeyedLambda headerLambda = new KeyedLambda(1947952373, new OtpContentLambda(6), false);
    public static final KeyedLambda bodyLambda = new KeyedLambda(-211023891, new ProductCatalogFunction2((byte) 0, 4), false);
    public static final KeyedLambda footerLambda = new KeyedLambda(1949532654, new ProductDetailFunction2(6), false);
}
