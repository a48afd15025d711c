/*
 * Lambda that, when invoked with a Composer, calls FilterBarKtKt.SortSection again with the
 * modifier, sort state, enabled flag and onSelect captured at construction.
 */
package app.products.ui;

import kotlin.jvm.functions.Function2;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.productlist2.ProductListSortsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductListSectionContent implements Function2
{
    public final Modifier modifier;
    public final ProductListSortsState model;
    public final boolean enabled;
    public final Function1 onSelect;

    public ProductListSectionContent(Modifier modifier, ProductListSortsState productListSortsModel, boolean z,
                                     Function1 function1, int i)
    {
        this.modifier = modifier;
        model = productListSortsModel;
        enabled = z;
        onSelect = function1;
    }

    /**
     * The second argument is only cast to Integer, so a null or non-Integer value throws before
     * SortSection runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags receives the constant 1, independent of the int given to the
        // constructor.
        int changed = ComposeUtils.updateChangedFlags(1);
        FilterBarKtKt.SortSection(modifier, model, enabled, onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
