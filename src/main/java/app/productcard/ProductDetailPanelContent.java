/*
 * Composable lambda that captures fifteen arguments of ProductPurchaseBlock and calls it with
 * them, plus the current Composer, whenever Compose invokes it. The constructor order and the call
 * order are the same. A new parameter must therefore go at the same position in the fields, the
 * constructor and the call. The trailing constructor int is not stored.
 */
package app.productcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.product.actions.BonusSelection;
import app.product.ui.AvailabilityStatus;
import app.product.actions.RetailStatsState;
import app.ui.lambdas.ComposeUtils;
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;

public final class ProductDetailPanelContent implements Function2 {
    public final /* synthetic */ AvailabilityStatus $availabilityStatus;
    public final /* synthetic */ BonusSelection $bonusSelection;
    public final /* synthetic */ int $count;
    public final /* synthetic */ boolean $inStock;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ Function0 $onAddToCart;
    public final /* synthetic */ Function0 $onBuyNow;
    public final /* synthetic */ Function0 $onFavorite;
    public final /* synthetic */ Function0 $onReviews;
    public final /* synthetic */ Function0 $onShare;
    public final /* synthetic */ ProductDetailStateful $product;
    public final /* synthetic */ RetailStatsState $retailStatsState;
    public final /* synthetic */ boolean $showDetails;
    public final /* synthetic */ Function0 $onSubscribe;
    public final /* synthetic */ String $title;

    public /* synthetic */ ProductDetailPanelContent(Modifier modifier, ProductDetailStateful productDetailStateful, boolean z, boolean z2, BonusSelection bonusSelection, AvailabilityStatus availabilityStatus, RetailStatsState retailStatsState, String str, int i, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, int i2) {
        this.$modifier = modifier;
        this.$product = productDetailStateful;
        this.$inStock = z;
        this.$showDetails = z2;
        this.$bonusSelection = bonusSelection;
        this.$availabilityStatus = availabilityStatus;
        this.$retailStatsState = retailStatsState;
        this.$title = str;
        this.$count = i;
        // The six Function0 callbacks are stored in the order subscribe, share, favorite, reviews,
        // add to cart and buy now. All share one type, so swapping constructor arguments compiles
        // but wires the actions to the wrong slots.
        this.$onSubscribe = function0;
        this.$onShare = function02;
        this.$onFavorite = function03;
        this.$onReviews = function04;
        this.$onAddToCart = function05;
        this.$onBuyNow = function06;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The constant 7 is converted into the flags, so the callee receives the same flags on
        // every call.
        int r = ComposeUtils.updateChangedFlags(7);
        // The final 0 is passed unchanged as the extra int argument after the flags.
        ProductDetailComposablesKt.ProductPurchaseBlock(this.$modifier, this.$product, this.$inStock, this.$showDetails, this.$bonusSelection, this.$availabilityStatus, this.$retailStatsState, this.$title, this.$count, this.$onSubscribe, this.$onShare, this.$onFavorite, this.$onReviews, this.$onAddToCart, this.$onBuyNow, composer, r, 0);
        return Unit.INSTANCE;
    }
}
