/*
 * Holds trailing and content KeyedLambda singletons for a chip, both created once at class
 * initialization and shared by all users.
 */
package app.cardinput;

import lambdas.KeyedLambda;
import app.searchresult.SearchResultComposable;
import app.shelf2.ShelfIconsComposable;

public final class ChipLambdas {
    public static final KeyedLambda trailingLambda = new KeyedLambda(1933758014, new ShelfIconsComposable((byte) 0, 8), false);
    public static final KeyedLambda contentLambda = new KeyedLambda(1947548957, new SearchResultComposable(3), false);
}
