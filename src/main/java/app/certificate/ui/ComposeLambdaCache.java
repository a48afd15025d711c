/*
 * Builds six shared AnimationSpec holders once, when the class loads. Each holder wraps a newly
 * made content object together with a fixed integer key and the flag false. Callers read these
 * fields instead of making a new wrapper on every pass; PriceBadgeContent, for example, passes
 * lambdaPriceTag as its content.
 */
package app.certificate.ui;

import app.callbacks.ComposeContentLambda;

import app.lambdas.defaults.ProductDetailFunction2;

import app.searchresult.SearchResultComposable;

import app.shelf2.ShelfIconsComposable;
import app.shelf2.ShelfMiscComposable;

import app.ui.screens.ScreenContentLambda;

import compose.internal.AnimationSpec;

public final class ComposeLambdaCache {

    public static final AnimationSpec lambdaBadge;
    public static final AnimationSpec lambdaCover;
    public static final AnimationSpec lambdaDivider;
    public static final AnimationSpec lambdaFooter;
    public static final AnimationSpec lambdaPriceTag;
    public static final AnimationSpec lambdaRating;

    static {
        // Each wrapper uses only the content object created on the line just before it, so the six
        // pairs do not depend on one another and can be reordered.
        final ProductDetailFunction2 priceTagContent = new ProductDetailFunction2(4);
        lambdaPriceTag = new AnimationSpec(-2001092941, priceTagContent, false);
        final ComposeContentLambda coverContent = new ComposeContentLambda(1);
        lambdaCover = new AnimationSpec(574703584, coverContent, false);
        final SearchResultComposable ratingContent = new SearchResultComposable(1);
        lambdaRating = new AnimationSpec(729508389, ratingContent, false);
        final ShelfIconsComposable dividerContent = new ShelfIconsComposable((byte)0, 2);
        lambdaDivider = new AnimationSpec(433448322, dividerContent, false);
        final ScreenContentLambda badgeContent = new ScreenContentLambda(2);
        lambdaBadge = new AnimationSpec(418156878, badgeContent, false);
        final ShelfMiscComposable footerContent = new ShelfMiscComposable(2);
        lambdaFooter = new AnimationSpec(-627725973, footerContent, false);
    }
}
