package org.koin.generated.DefaultKy;

/**
 * Builds the g0.f_2 for PrimaryContentLambda once, when the class initializes.
 */
public abstract class ContentLambdaHolder {
    public static final g0.b contentLambda;

    static {
        PrimaryContentLambda primary = PrimaryContentLambda.INSTANCE;
        g0.b lambda = new g0.f_2(-82300778, primary, false);
        contentLambda = lambda;
        // Reading the other singletons initializes their classes.
        SecondaryContentLambda secondary = SecondaryContentLambda.INSTANCE;
        TertiaryContentLambda tertiary = TertiaryContentLambda.INSTANCE;
    }
}
