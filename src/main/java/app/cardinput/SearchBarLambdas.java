package app.cardinput;

import lambdas.KeyedLambda;
import app.searchresult.ProductListComposable;

public final class SearchBarLambdas {
    /**
     * Created once when the class loads, so every composition shares this instance and its fixed
     * key.
     */
    public static final KeyedLambda lambda = new KeyedLambda(-868747087, new ProductListComposable(4), false);
}
