/*
 * Stores everything ReviewCardKtKt.ReviewCard needs: a modifier, a review, its product, three
 * single-argument handlers, a four-argument photo handler and a flags value. Each invoke passes
 * them unchanged together with the Composer.
 */
package app.myreviews;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain;
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ReviewListContent implements Function2 {
    public final Modifier modifier;
    public final ReviewUiModel review;
    public final ProductDomain product;
    public final Function1 onProductClick;
    public final Function1 onEditClick;
    public final Function1 onDeleteClick;
    public final kotlin.jvm.functions.Function4 onPhotoClick;
    public final int changed;

    public ReviewListContent(Modifier modifier, ReviewUiModel reviewUiModel, ProductDomain productDomain, Function1 onProductClick, Function1 onEditClick, Function1 onDeleteClick, kotlin.jvm.functions.Function4 onPhotoClick, int i) {
        this.modifier = modifier;
        this.review = reviewUiModel;
        this.product = productDomain;
        this.onProductClick = onProductClick;
        this.onEditClick = onEditClick;
        this.onDeleteClick = onDeleteClick;
        this.onPhotoClick = onPhotoClick;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer, or a second that is null or not an Integer,
        // throws before ReviewCard runs; the Integer's value is discarded.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags get their low bit set before updateChangedFlags, so 16 becomes 17.
        int $changed = ComposeUtils.updateChangedFlags(this.changed | 1);
        ReviewCardKtKt.ReviewCard(this.modifier, this.review, this.product, this.onProductClick, this.onEditClick, this.onDeleteClick, this.onPhotoClick, $composer, $changed);
        return Unit.INSTANCE;
    }
}
