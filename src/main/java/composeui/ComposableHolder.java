/*
 * Two g0.f_2 constants, created when the class loads, that wrap the two scaled image contents.
 */
package composeui;

public final class ComposableHolder {
    public static final g0.f_2 lambdaFirst = new g0.f_2(-867431699, new ScaledImageContent(0), false);
    public static final g0.f_2 lambdaSecond = new g0.f_2(-2046215228, new ScaledImageContentAlt(0), false);
}
