/*
 * Holds five shared AnimationSpec constants, created once when the class initializes. Each one
 * pairs an integer key with a lambda instance and a false flag. Callers read these static fields
 * rather than building new specs, so every use sees the same object.
 */
package app.catalog.update;

import Ck.EventPageLambda;

import Gk.ComposableSlotLambda;

import Jk.SpacerLambda;

import checkout.points.ui.PointSummaryLambda;

import compose.internal.AnimationSpec;

public final class BasketComposables {
    public static final AnimationSpec basketLambda1 = new AnimationSpec(1868099887, new ComposableLambda((byte) 0, 0), false);
    public static final AnimationSpec basketLambda2 = new AnimationSpec(1176785092, new EventPageLambda(4), false);
    public static final AnimationSpec basketLambda3 = new AnimationSpec(495595802, new SpacerLambda(1), false);
    public static final AnimationSpec basketLambda4 = new AnimationSpec(-1017989139, new ComposableSlotLambda(1), false);
    public static final AnimationSpec basketLambda5 = new AnimationSpec(1386752337, new PointSummaryLambda(1), false);
}
