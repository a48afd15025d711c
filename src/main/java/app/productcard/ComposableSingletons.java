/*
 * Holds two shared static AnimationSpec instances. Each is built once, when the class loads, from
 * a fixed integer key, a content object and false.
 */
package app.productcard;

import compose.internal.AnimationSpec;
import app.carousel.CarouselRender;

public final class ComposableSingletons {
    public static final AnimationSpec contentLambda;
    public static final AnimationSpec trailingLambda;

    static {
        ProductCardSpacerItem spacerItem = new ProductCardSpacerItem(0);
        contentLambda = new AnimationSpec(1802031434, spacerItem, false);
        CarouselRender carouselRender = new CarouselRender(1);
        trailingLambda = new AnimationSpec(-1259527729, carouselRender, false);
    }
}
