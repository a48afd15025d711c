/*
 * Renders one lazy-list row for the item at the given index, with the row type fixed by kind when
 * the object is built. invoke receives the item scope, the index, the composer and the incoming
 * changed flags. It first adds flags for the scope and the index, then either skips the row or
 * builds it. In both branches the click handler is kept in the composer slot read by c.x, and it
 * is replaced through c.q only when isChanged is set or the slot holds Composer.Companion.a. The
 * index is used directly on items, so it must lie within the list.
 */
package app.search.ui;

import java.util.ArrayList;
import java.util.List;

import app.actions2.LazyItemScope;
import app.orders.OrderDetailActions;
import app.catalog.basket.BasketItem;
import app.interaction.SharedUtils;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.extensions.PriceFormatter;
import app.ui.controls2.DeferredAction;
import ui.product.ProductComposables;
import courier.ui.AvailableDateUi;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.Function42;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// kind 0: date option rows; otherwise basket item rows
public final class ItemListLambda implements Function42 {
    public final int kind;
    /**
     * Kind 0 casts this to an ArrayList of AvailableDateUi, while the other branch reads
     * BasketItem elements.
     */
    public final List items;
    /**
     * Holds a Double price for kind 0 and an OrderDetailActions otherwise.
     */
    public final Object arg0;
    /**
     * Holds a Function1 date callback for kind 0 and a Modifier attached to the row otherwise.
     */
    public final Object arg1;

    public ItemListLambda(List list, Object arg0, Object arg1, int kind) {
        this.kind = kind;
        this.items = list;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0 -> {
                LazyItemScope lazyItemScope = (LazyItemScope) p1;
                int itemIndex = ((Number) p2).intValue();
                Composer c = (Composer) p3;
                int changed = ((Number) p4).intValue();
                int changedFlags = changed;
                // When neither bit of 6 is set, 4 or 2 is added from c.L on the scope. The 48 mask
                // does the same for the index with 32 or 16, so the later tests see a value for
                // both.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= c.L(lazyItemScope) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= c.d(itemIndex) ? 32 : 16;
                }
                // When c.p returns false, only c.E runs, and no label, handler or row is built.
                if (!c.p(changedFlags & 1, (changedFlags & 147) != 146)) {
                    c.E();
                } else {
                    Function1 onDateSelected = (Function1) this.arg1;
                    AvailableDateUi availableDateUi = (AvailableDateUi) ((ArrayList) this.items).get(itemIndex);
                    c.M(620353789);
                    boolean isSelected = availableDateUi.isSelected;
                    AppStrings appStrings = (AppStrings) c.consume(AppStrings2.LocalAppStrings);
                    String weekday = SharedUtils.formatWeekdayShort(availableDateUi.date, 3);
                    // The price comes from arg0, so every row shows the same price next to its own
                    // weekday.
                    String priceText = PriceFormatter.formatPrice((Double) this.arg0, 3);
                    appStrings.getClass();
                    String itemLabel = AppStrings.join(weekday, priceText);
                    // The non-short-circuit | makes both c.L and c.z run on every pass.
                    boolean isChanged = c.L(onDateSelected) | c.z(availableDateUi);
                    Object f = c.x();
                    if (isChanged || f == Composer.Companion.a) {
                        f = new ItemClickAction(onDateSelected, availableDateUi);
                        c.q(f);
                    }
                    SelectableRowKt.SelectableRow(0, c, null, itemLabel, (Function0) f, isSelected);
                    c.G();
                }
                return Unit.INSTANCE;
            }
            default -> {
                LazyItemScope lazyItemScope = (LazyItemScope) p1;
                int itemIndex = ((Number) p2).intValue();
                Composer c = (Composer) p3;
                int changed = ((Number) p4).intValue();
                OrderDetailActions actions = (OrderDetailActions) this.arg0;
                int changedFlags = changed;
                if ((changedFlags & 6) == 0) {
                    changedFlags |= c.L(lazyItemScope) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= c.d(itemIndex) ? 32 : 16;
                }
                if (!c.p(changedFlags & 1, (changedFlags & 147) != 146)) {
                    c.E();
                } else {
                    BasketItem basketItem = (BasketItem) this.items.get(itemIndex);
                    c.M(-1591448862);
                    boolean isChanged = c.L(actions) | c.z(basketItem);
                    // This starts true and is then recomputed from the index bits. With bits 112
                    // equal to 32, 32^48 is 16, so it becomes true. With 48 it becomes false. With
                    // 64 the XOR gives 112, so it stays true unless c.d returns false, in which
                    // case 64&48 gives false.
                    boolean invalidIndex = true;
                    int indexBits = changedFlags & 112;
                    if ((indexBits ^ 48) <= 32 || !c.d(itemIndex)) {
                        invalidIndex = (changedFlags & 48) == 32;
                    }
                    // Folding this in rebuilds the DeferredAction when the index flags call for
                    // it, because the action captures itemIndex.
                    isChanged |= invalidIndex;
                    Object onClick = c.x();
                    if (isChanged || onClick == Composer.Companion.a) {
                        onClick = new DeferredAction(itemIndex, 1, actions, basketItem);
                        c.q(onClick);
                    }
                    Function0 handleClick = (Function0) onClick;
                    Modifier defaultModifier = Modifier.Companion;
                    // The click modifier comes first, then arg1 is attached through s, and padding
                    // is applied over the result.
                    Modifier clickableModifier = compose.LayoutBridge.clickable(15, defaultModifier, null, handleClick);
                    Modifier modifier = (Modifier) this.arg1;
                    ProductComposables.ProductItem(
                            compose.LayoutBridge.padding(clickableModifier.s(modifier), 0.0f, 16, 1),
                        basketItem.product, basketItem.quantity, basketItem.minQuantity, basketItem.maxQuantity, c, 0
                    );
                    c.G();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
