/*
 * Compose restart lambda for ProductButtons.drawPriceBlock. It stores thirteen captured arguments
 * (two resource ints, the product state, three booleans, a count and three callbacks) and replays
 * them with the Composer each time the runtime restarts this part of the screen. Because the
 * values are fixed at construction, a change to any of them takes a new instance.
 */
package app.product.ui;

import app.product.actions.BonusSelection;
import app.product.actions.RetailStatsState;
import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.model.commonRepositories.product.LocalProductState;

public final class ProductDetailsContent implements Function2 {

    public final Modifier modifier;
    public final int titleRes;
    public final int subtitleRes;
    public final BonusSelection media;
    public final LocalProductState product;
    public final boolean inCart;
    public final boolean inWishlist;
    public final boolean available;
    public final RetailStatsState rating;
    public final int count;
    public final Function0 onBuy;
    public final Function0 onWish;
    public final Function0 onShare;

    /**
     * The trailing int i is not stored; the changed word sent later is always derived from the
     * constant 1 instead.
     */
    public ProductDetailsContent(Modifier modifier, int titleRes, int subtitleRes, BonusSelection media, LocalProductState product, boolean inCart, boolean inWishlist, boolean available, RetailStatsState rating, int count, Function0 onBuy, Function0 onWish, Function0 onShare, int i) {
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.media = media;
        this.product = product;
        this.inCart = inCart;
        this.inWishlist = inWishlist;
        this.available = available;
        this.rating = rating;
        this.count = count;
        this.onBuy = onBuy;
        this.onWish = onWish;
        this.onShare = onShare;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // A non-Composer first argument or a non-Integer second argument ends in a
        // ClassCastException, and a null second argument in a NullPointerException when it is
        // unboxed.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Arguments are positional, with runs of ints, booleans and callbacks, so swapping two of
        // the same type compiles but mixes up the values.
        // The second changed word and the defaults mask go as 0 (nothing known, every argument given).
        ProductButtons.drawPriceBlock(this.modifier, this.titleRes, this.subtitleRes, this.media, this.product, this.inCart, this.inWishlist, this.available, this.rating, this.count, this.onBuy, this.onWish, this.onShare, composer, ComposeUtils.updateChangedFlags(1), 0, 0);
        return Unit.INSTANCE;
    }
}
