/*
 * Holds one composable lambda around a ShelfStateLambda, built once at class load and shared.
 */
package app.reservationmap;

import compose.internal.ComposableLambdaImpl;
import app.shelf.ShelfStateLambda;

public final class MapScreenComposables {
    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(1222018929, new ShelfStateLambda(3), false);

}
