package app.callbacks;

import app.ui.lambdas.ComposeUtils;

import app.lambdas.PaddingValues2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.actions2.ItemCallbacks;

import app.category2.CategoryViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Re-invokes CatalogList with the captured arguments. Note that its argument order differs from
 * the constructor's.
 */
public final class ScreenLambda2 implements Function2 {

    public final CategoryViewState.Content content;
    public final ItemCallbacks itemCallbacks;
    public final Function1 onSelect;
    public final Function0 onRefresh;
    public final Function2 header;
    public final Modifier modifier;
    public final PaddingValues2 paddingValues;

    /**
     * The trailing int is accepted but never stored.
     */
    public ScreenLambda2(Modifier modifier, CategoryViewState.Content content, ItemCallbacks itemCallbacks, PaddingValues2 paddingValues, Function2 header, Function1 onSelect, Function0 onRefresh, int unused) {
        this.modifier = modifier;
        this.content = content;
        this.itemCallbacks = itemCallbacks;
        this.paddingValues = paddingValues;
        this.header = header;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Passes only the force bit, so no argument is reported as unchanged.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        CatalogComposables.CatalogList(modifier, content, itemCallbacks, paddingValues, header, onSelect, onRefresh, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
