/*
 * Compose restart lambda that replays LazyCatalog with a captured modifier, content state, list
 * state, padding, header slot, and selection and refresh callbacks. Invoking it with a Composer
 * casts the second argument to Integer without using its value, computes changed flags from the
 * constant 1, and passes a trailing 0, so every replay sends the same values.
 */
package app.callbacks;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.lazy.LazyListState;

import app.category2.CategoryViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Re-invokes LazyCatalog with the captured arguments. Note that its argument order differs from
 * the constructor's.
 */
public final class LazyCatalogRestart implements Function2 {

    public final CategoryViewState.Content content;
    /**
     * List state passed through unchanged, so the replay keeps the same scroll position object.
     */
    public final LazyListState itemCallbacks;
    public final Function1 onSelect;
    public final Function0 onRefresh;
    /**
     * Header slot content, passed to LazyCatalog as a composable taking Composer and int.
     */
    public final Function2 header;
    public final Modifier modifier;
    public final PaddingValues paddingValues;

    /**
     * The final int parameter is accepted but not stored.
     */
    public LazyCatalogRestart(Modifier modifier, CategoryViewState.Content content, LazyListState itemCallbacks, PaddingValues paddingValues, Function2 header, Function1 onSelect, Function0 onRefresh, int unused) {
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
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        // The trailing 0 is passed unchanged on every replay.
        CatalogComposablesKt.LazyCatalog(modifier, content, itemCallbacks, paddingValues, header, onSelect, onRefresh, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }

}
