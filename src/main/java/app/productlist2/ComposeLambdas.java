/*
 * Holds three shared ComposableBlock constants, each created once when the class loads from a
 * fixed key, a lambda instance and false.
 */
package app.productlist2;

import app.game.background.ItemLambda;

import app.composable.lambdas.LadderPaddingLambda;

import compose.ComposableBlock;

public final class ComposeLambdas {

    public static final ComposableBlock lambdaOne = new ComposableBlock(1156421150, new ItemLambda(3), false);
    public static final ComposableBlock lambdaTwo = new ComposableBlock(-1507691461, new ListLambdas(0), false);
    public static final ComposableBlock lambdaThree = new ComposableBlock(-1737343483, new LadderPaddingLambda(1), false);
}
