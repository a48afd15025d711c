/*
 * Holds five composable content wrappers, each pairing a fixed integer key with a content lambda.
 * As static finals, they are built once when the class initialises, and every reader shares the
 * same instances.
 */
package product.ui;

import app.payment.ui.ContentLambda;

import app.product.compose.ComposeSlotLambda;

import compose.KeyedComposable;

public final class ComposableSingletons {
    public static final KeyedComposable lambda1 = new KeyedComposable(1283641278, new ComposeSlotLambda(1), false);
    public static final KeyedComposable lambda2 = new KeyedComposable(-1523265917, new CoverIconComposable(), false);
    public static final KeyedComposable lambda3 = new KeyedComposable(335019118, new BoxContentComposable(), false);
    public static final KeyedComposable lambda4 = new KeyedComposable(-760716467, new ContentLambda(1), false);
    public static final KeyedComposable lambda5 = new KeyedComposable(-1182795438, new CoverImageComposable(), false);
}
