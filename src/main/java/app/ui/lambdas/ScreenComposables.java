/*
 * Holds three g0.f_2 constants, built once at class initialization, each wrapping a content object
 * with a fixed integer and false.
 */
package app.ui.lambdas;

public final class ScreenComposables {
    public static final g0.f_2 lambdaFirst = new g0.f_2(757949538, new PagedLoadingContent(), false);
    public static final g0.f_2 lambdaSecond = new g0.f_2(-1749928745, new PagedEmptyContent(), false);
    public static final g0.f_2 lambdaThird = new g0.f_2(-270142895, new EmptyPicContent(0), false);
}
