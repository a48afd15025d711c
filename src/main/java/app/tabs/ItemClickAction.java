/*
 * Click handler for a filter chip: it reports the chosen Filter to onSelect, then launches a
 * coroutine in scope that scrolls sheetState for the chip's index.
 */
package app.tabs;

import androidx.compose.foundation.lazy.LazyListState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import constructor.nav.Filter;

public final class ItemClickAction implements Function0 {
    public final Function1<Filter, Unit> onSelect;
    public final Filter item;
    public final CoroutineScope scope;
    public final LazyListState sheetState;
    /**
     * Position in the chip list, passed to the scroll coroutine.
     */
    public final int index;

    public ItemClickAction(final Function1<? super Filter, Unit> onSelect, final Filter item, final CoroutineScope scope, final LazyListState sheetState, final int index) {
        this.onSelect = (Function1<Filter, Unit>) onSelect;
        this.item = item;
        this.scope = scope;
        this.sheetState = sheetState;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // onSelect is called before the scroll coroutine is even created, so an onSelect that
        // throws prevents the scroll.
        this.onSelect.invoke(this.item);
        CoroutineLauncher.launch(this.scope, null, null, new FilterChipsScrollCoroutine(this.sheetState, this.index, null), 3);
        return Unit.INSTANCE;
    }
}
