package app.reservationmap;

import app.shelf.ShelfStateLambda;

public final class MapScreenComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1222018929, false, new ShelfStateLambda(3));

}
