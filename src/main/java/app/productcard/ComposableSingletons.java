package app.productcard;

import androidx.compose.runtime.internal.ComposableLambda;
import app.carousel.CarouselRender;

/**
 * Both specs are created once, when the class loads, and every caller shares them.
 */
public final class ComposableSingletons {
    public static final ComposableLambda contentLambda;
    public static final ComposableLambda trailingLambda;

    static {
        ProductCardSpacerItem spacerItem = new ProductCardSpacerItem(0);
        contentLambda = new ComposableLambda(1802031434, spacerItem, false);
        CarouselRender carouselRender = new CarouselRender(1);
        trailingLambda = new ComposableLambda(-1259527729, carouselRender, false);
    }
}
