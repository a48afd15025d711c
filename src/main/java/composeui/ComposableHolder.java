/*
 * Two static composable lambdas, created when the class loads, that wrap the values returned by
 * getScaledImageContent and getScaledImageContentAlt under fixed integer keys.
 */
package composeui;

public final class ComposableHolder {
    public static final compose.internal.ComposableLambdaImpl lambdaFirst = new compose.internal.ComposableLambdaImpl(-867431699, ScaledImageContentKt.getScaledImageContent(), false);
    public static final compose.internal.ComposableLambdaImpl lambdaSecond = new compose.internal.ComposableLambdaImpl(-2046215228, ScaledImageContentAltKt.getScaledImageContentAlt(), false);
}
