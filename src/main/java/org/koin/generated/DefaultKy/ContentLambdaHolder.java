package org.koin.generated.DefaultKy;

import compose.internal.ComposableLambdaImpl;

/**
 * Builds the ComposableLambdaImpl for PrimaryContentLambda once, when the class initializes.
 */
public abstract class ContentLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda;

    static {
        PrimaryContentLambda primary = PrimaryContentLambda.INSTANCE;
        androidx.compose.runtime.internal.ComposableLambda lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-82300778, false, primary);
        contentLambda = lambda;
        // Reading the other singletons initializes their classes.
        SecondaryContentLambda secondary = SecondaryContentLambda.INSTANCE;
        TertiaryContentLambda tertiary = TertiaryContentLambda.INSTANCE;
    }
}
