package app.catalog.update;

import Ck.EventPageLambda;

import Gk.ComposableSlotLambda;

import app.composable.lambdas.SpacerLambda;

import checkout.points.ui.PointSummaryLambda;

import androidx.compose.runtime.internal.ComposableLambda;

public final class BasketComposables {
    /**
     * All five are created once, when the class loads, and shared; each pairs a fixed int key with
     * its own lambda instance.
     */
    public static final ComposableLambda basketLambda1 = new ComposableLambda(1868099887, new ComposableLambda((byte) 0, 0), false);
    public static final ComposableLambda basketLambda2 = new ComposableLambda(1176785092, new EventPageLambda(4), false);
    public static final ComposableLambda basketLambda3 = new ComposableLambda(495595802, new SpacerLambda(1), false);
    public static final ComposableLambda basketLambda4 = new ComposableLambda(-1017989139, new ComposableSlotLambda(1), false);
    public static final ComposableLambda basketLambda5 = new ComposableLambda(1386752337, new PointSummaryLambda(1), false);
}
