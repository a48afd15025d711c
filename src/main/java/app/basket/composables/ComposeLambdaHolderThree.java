/*
 * Keeps one ComposableBlock, created once when the class loads, that wraps LambdaDispatch2(3) with
 * a fixed key and false.
 */
package app.basket.composables;

import app.ui.screens.LambdaDispatch2;

import compose.ComposableBlock;

public final class ComposeLambdaHolderThree {

    public static final ComposableBlock lambda = new ComposableBlock(284536322, new LambdaDispatch2(3), false);

}
