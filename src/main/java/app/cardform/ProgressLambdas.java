/*
 * Exposes one shared KeyedLambda for progress content, created at class initialization.
 */
package app.cardform;

import app.callbacks.ComposeContentLambda;
import lambdas.KeyedLambda;

public final class ProgressLambdas {
    public static final KeyedLambda contentLambda = new KeyedLambda(248441219, new ComposeContentLambda(3), false);
}
