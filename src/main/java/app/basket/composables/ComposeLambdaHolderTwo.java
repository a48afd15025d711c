/*
 * Keeps one ComposableBlock, created once when the class loads, that wraps EventPageLambda(5) with
 * a fixed key and false.
 */
package app.basket.composables;

import app.eventpage.EventPageLambda;

import compose.ComposableBlock;

public final class ComposeLambdaHolderTwo {

    public static final ComposableBlock lambda = new ComposableBlock(1961690274, new EventPageLambda(5), false);

}
