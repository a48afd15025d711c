/*
 * Keeps one ComposableBlock, created once when the class loads, that wraps BasketItemFunction(2)
 * with a fixed key and false.
 */
package app.basket.composables;

import app.eventpage.BasketItemFunction;

import compose.ComposableBlock;

public final class ComposeLambdaHolderOne {

    public static final ComposableBlock lambda = new ComposableBlock(868896933, new BasketItemFunction(2), false);

}
