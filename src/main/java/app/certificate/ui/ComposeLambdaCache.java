package app.certificate.ui;

import app.callbacks.ComposeContentLambda;

import app.lambdas.defaults.ProductDetailFunction2;

import app.searchresult.SearchResultComposable;

import app.shelf2.ShelfIconsComposable;
import app.shelf2.ShelfMiscComposable;

import app.ui.screens.ScreenContentLambda;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Static holders created once when the class loads. Every caller gets the same instance rather
 * than a fresh lambda on each draw.
 */
public final class ComposeLambdaCache {

    public static final ComposableLambda lambdaBadge;
    public static final ComposableLambda lambdaCover;
    public static final ComposableLambda lambdaDivider;
    public static final ComposableLambda lambdaFooter;
    public static final ComposableLambda lambdaPriceTag;
    public static final ComposableLambda lambdaRating;

    static {
        final ProductDetailFunction2 priceTagContent = new ProductDetailFunction2(4);
        // PriceBadgeContent passes this holder as the badge content. Each holder's int key is
        // fixed and differs from the others here.
        lambdaPriceTag = new ComposableLambda(-2001092941, priceTagContent, false);
        final ComposeContentLambda coverContent = new ComposeContentLambda(1);
        lambdaCover = new ComposableLambda(574703584, coverContent, false);
        final SearchResultComposable ratingContent = new SearchResultComposable(1);
        lambdaRating = new ComposableLambda(729508389, ratingContent, false);
        final ShelfIconsComposable dividerContent = new ShelfIconsComposable((byte)0, 2);
        lambdaDivider = new ComposableLambda(433448322, dividerContent, false);
        final ScreenContentLambda badgeContent = new ScreenContentLambda(2);
        lambdaBadge = new ComposableLambda(418156878, badgeContent, false);
        final ShelfMiscComposable footerContent = new ShelfMiscComposable(2);
        lambdaFooter = new ComposableLambda(-627725973, footerContent, false);
    }
}
