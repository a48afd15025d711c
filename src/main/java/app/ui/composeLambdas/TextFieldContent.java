package app.ui.composeLambdas;

import compose.internal.ComposableLambdaImpl;

/**
 * The body of the how-to-gift screen (StepsContentLambda), built once at class load and shared by
 * every ActionButton.
 */
public final class TextFieldContent {
    public static final ComposableLambdaImpl content = new ComposableLambdaImpl(-1502385113, new StepsContentLambda(), false);
}
