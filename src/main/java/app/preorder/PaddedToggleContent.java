/*
 * Supplies one of two composable bodies chosen by kind, storing two untyped inputs and an integer
 * whose meaning depends on kind. Kind 0 reads bookmark and loading flags from a
 * PreorderProductItemState. It then draws ProductActionBar at a height derived from flags, with a
 * remembered toggle callback built from the stored function. Any other kind passes a Modifier and
 * a PromoCard to PromoDetails.promoDetails.
 */
package app.preorder;

import app.ui.lambdas.ComposeUtils;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.y0_2;
import promo.PromoDetails;
import app.promo2.PromoCard;
import app.ui.compose2.CallbackLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaddedToggleContent implements Yd.n_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * In kind 0 this is the value handed to j1 to get the bar height; otherwise it is ORed with 1
     * before updateChangedFlags.
     */
    public final int flags;

    /**
     * Argument order differs from field order: the first integer becomes flags, the second becomes
     * kind.
     */
    public PaddedToggleContent(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PreorderProductItemState preorderProductItemState = (PreorderProductItemState) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Modifier sized = compose.ModifierBridge.height(Modifier.Companion, ((j1.c_2) composer.consume(y0_2.h_3)).j1(this.flags));
                    boolean bookmarked = preorderProductItemState.item.isBookmarked();
                    boolean loading = preorderProductItemState.isBookmarkLoading;
                    // A non-short-circuit OR is used so both changed and changedInstance run on
                    // every pass, even when the first already returns true.
                    boolean inputsChanged = composer.changed(function1) | composer.changedInstance(preorderProductItemState);
                    Object onToggle = composer.rememberedValue();
                    // The callback is rebuilt when the function or the state instance changed, or
                    // when nothing is remembered yet. Otherwise the remembered instance is reused
                    // across passes.
                    if (inputsChanged || onToggle == Composer.Companion.getEmpty()) {
                        onToggle = new CallbackLambda(function1, 1, preorderProductItemState);
                        composer.updateRememberedValue(onToggle);
                    }
                    ProductDetailViewsKt.ProductActionBar(sized, bookmarked, loading, (Function0) onToggle, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                PromoCard promoCard = (PromoCard) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PromoDetails.promoDetails((Modifier) this.first, promoCard, composer2, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
