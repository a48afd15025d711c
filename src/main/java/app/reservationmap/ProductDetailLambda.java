/*
 * Holds the arguments of one SheetContent call and replays it whenever Compose invokes the lambda
 * with a Composer and a changed-flags int. The constructor stores twelve values, and invoke copies
 * them into locals and forwards them with the Composer; the caller's int is read but never used.
 */
package app.reservationmap;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import domain.MapPlace;
import kotlin.Unit;
import reservation.edit.AuthState;
import reservation.edit.ReceiverEditState;
import reservation.edit.ReservationActions;
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;

public final class ProductDetailLambda implements Function2 {
    public final MapPlace productState;
    public final ProductDetailStateful product;

    /**
     * Parameter order differs from field order: the paddings, then an int named changed, the
     * modifier, the three edit states, the product, the place and four booleans. The changed value
     * is not kept, so invoke never sees it.
     */
    public ProductDetailLambda(int topPadding, int bottomPadding, int changed, androidx.compose.ui.Modifier modifier, ReservationActions mediaState, ReceiverEditState specsState, AuthState reviewsState, ProductDetailStateful product, MapPlace productState, boolean isExpanded, boolean isLoading, boolean isFavorite, boolean isEnabled) {
        this.modifier = modifier;
        this.productState = productState;
        this.product = product;
        this.isExpanded = isExpanded;
        this.isLoading = isLoading;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.isFavorite = isFavorite;
        this.isEnabled = isEnabled;
        this.reviewsState = reviewsState;
        this.specsState = specsState;
        this.mediaState = mediaState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Each field is final and set once, so every invoke passes the same captured values and
        // only the Composer changes between calls.
        androidx.compose.ui.Modifier modifier = this.modifier;
        ReservationActions mediaState = this.mediaState;
        ReceiverEditState specsState = this.specsState;
        AuthState reviewsState = this.reviewsState;
        ProductDetailStateful product = this.product;
        MapPlace productState = this.productState;
        boolean isExpanded = this.isExpanded;
        boolean isLoading = this.isLoading;
        boolean isFavorite = this.isFavorite;
        boolean isEnabled = this.isEnabled;
        int topPadding = this.topPadding;
        int bottomPadding = this.bottomPadding;
        // Argument order must match SheetContent exactly: the two padding ints, then ComposeUtils.updateChangedFlags(7) and
        // the composer, then the captured objects and finally the four flags.
        ReservationMapFragmentKt.SheetContent(topPadding, bottomPadding, ComposeUtils.updateChangedFlags(7), composer, modifier, mediaState, specsState, reviewsState, product, productState, isExpanded, isLoading, isFavorite, isEnabled);
        // Function2 must return an object, so Unit stands for no result.
        return Unit.INSTANCE;
    }

    public final ReservationActions mediaState;
    public final int bottomPadding;

    public final boolean isFavorite;

    public final androidx.compose.ui.Modifier modifier;
    public final boolean isLoading;
    public final boolean isEnabled;

    public final boolean isExpanded;
    public final AuthState reviewsState;
    public final int topPadding;
    public final ReceiverEditState specsState;

}
