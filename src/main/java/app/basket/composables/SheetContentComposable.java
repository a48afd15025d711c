/*
 * Adapts PromocodeSectionKt.PromocodeSection to a two-argument Compose lambda. The constructor
 * captures all the section's inputs: the counts, the flag, the prices and totals, the bonus
 * filter, the promocode state and two content callbacks. invoke then replays them, unchanged and
 * in the same order, with the supplied composer. The int argument is read only so that it is cast
 * to Integer.
 */
package app.basket.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.catalog.basket.BonusFilter;
import kotlin.jvm.functions.Function2;
import app.basket2.PromocodeState;
import app.ui.lambdas.ComposeUtils;

public final class SheetContentComposable implements Function2 {
    public final Modifier modifier;
    public final int amount;
    public final int maxAmount;
    public final boolean enabled;
    public final int price;
    public final int discount;
    public final int total;
    public final int bonusTotal;
    public final BonusFilter bonusFilter;
    public final PromocodeState promocodeState;
    public final Function2 trailingContent;
    public final Function1 composeComposable;

    /**
     * The final changed parameter is dropped, so later calls do not depend on it.
     */
    public SheetContentComposable(final Modifier modifier, final int amount, final int maxAmount, final boolean enabled, final int price, final int discount, final int total, final int bonusTotal, final BonusFilter bonusFilter, final PromocodeState promocodeState, final Function2 trailingContent, final Function1 composeComposable, final int changed) {
        this.modifier = modifier;
        this.amount = amount;
        this.maxAmount = maxAmount;
        this.enabled = enabled;
        this.price = price;
        this.discount = discount;
        this.total = total;
        this.bonusTotal = bonusTotal;
        this.bonusFilter = bonusFilter;
        this.promocodeState = promocodeState;
        this.trailingContent = trailingContent;
        this.composeComposable = composeComposable;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The flags come from the constant 1, not from the int passed to invoke or the
        // constructor's changed value, so every call uses the same flags.
        final int n = ComposeUtils.changedFlags(1);
        final PromocodeState promocodeState = this.promocodeState;
        final Function2 trailingContent = this.trailingContent;
        final Function1 composeComposable = this.composeComposable;
        // The arguments keep the constructor's order. Swapping two ints such as price and discount
        // would compile but show the wrong values.
        PromocodeSectionKt.PromocodeSection(this.modifier, this.amount, this.maxAmount, this.enabled, this.price, this.discount, this.total, this.bonusTotal, this.bonusFilter, promocodeState, trailingContent, composeComposable, composer, n);
        return Unit.INSTANCE;
    }
}
