/*
 * Lambda that calls FilterBarKtKt.SortOption again, with the Composer it is given, for the
 * captured modifier, sort-list content, selected flag and onSelect callback.
 */
package app.products.ui;

import kotlin.jvm.functions.Function2;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.productlist2.ProductListSortsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductListWrapperContent implements Function2
{
    public final Modifier modifier;
    public final ProductListSortsState.Content item;
    public final boolean selected;
    public final Function1 onSelect;
    /**
     * Change bits from the calling site; invoke sets bit 0 on top of them before use.
     */
    public final int changedFlags;

    public ProductListWrapperContent(Modifier modifier, ProductListSortsState.Content content, boolean z,
                                     Function1 function1, int i)
    {
        this.modifier = modifier;
        item = content;
        selected = z;
        onSelect = function1;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, changedFlags 6 is passed on as 7 and 1 stays 1; the result of
        // updateChangedFlags becomes SortOption's changed argument.
        int changed = ComposeUtils.updateChangedFlags(changedFlags | 1);
        FilterBarKtKt.SortOption(modifier, item, selected, onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
