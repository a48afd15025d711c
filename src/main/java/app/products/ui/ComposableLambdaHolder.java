/*
 * Creates one shared KeyedLambda when the class initialises, wrapping a PreorderContentLambda
 * built with 2 under the key -1453159769 and false.
 */
package app.products.ui;

import app.preorder.PreorderContentLambda;

import compose.internal.KeyedLambda;

// Заранее созданная composable-лямбда с фиксированным ключом.
public final class ComposableLambdaHolder
{
	public static final KeyedLambda lambdaInstance;
	
	static
	{
		PreorderContentLambda block = new PreorderContentLambda(2);
		lambdaInstance = new KeyedLambda(-1453159769, block, false);
	}
}
