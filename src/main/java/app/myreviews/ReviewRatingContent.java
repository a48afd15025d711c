/*
 * Replays a ReviewCardKtKt.ProductHeader call with the modifier, product and review captured at
 * construction, plus the Composer from the first invoke argument.
 */
package app.myreviews;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain;
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ReviewRatingContent implements Function2 {
    public final Modifier modifier;
    public final ProductDomain product;
    public final ReviewUiModel review;
    public final int changed;

    public ReviewRatingContent(Modifier modifier, ProductDomain productDomain, ReviewUiModel reviewUiModel, int i) {
        this.modifier = modifier;
        this.product = productDomain;
        this.review = reviewUiModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer, or a null or non-Integer second one, throws
        // before ProductHeader runs.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get their low bit set before ComposeUtils.r, so 0 becomes 1 and 6
        // becomes 7.
        int $changed = ComposeUtils.r(this.changed | 1);
        ReviewCardKtKt.ProductHeader(this.modifier, this.product, this.review, $composer, $changed);
        return Unit.INSTANCE;
    }
}
