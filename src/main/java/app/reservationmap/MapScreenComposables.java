/*
 * Holds one shared g0.f_2, built when the class initializes around ShelfStateLambda(3).
 */
package app.reservationmap;

import app.shelf.ShelfStateLambda;

public final class MapScreenComposables {
    public static final g0.f_2 contentLambda = new g0.f_2(1222018929, new ShelfStateLambda(3), false);

}
