/*
 * Draws one filter chip of a lazy list: from the item scope, an index, a Composer and changed
 * flags it reads the OrdersFilter at that index and draws a ButtonBar.Chip whose label is a
 * remembered StatusLabelLambda. The chip's click action is an OnRetryAction that carries onSelect,
 * the filter, the coroutine scope, the LazyListState and the index, and it is kept in the
 * composer's slot between compositions. When composer.p returns false, none of this runs and
 * composer.E is called instead.
 */
package app.orders2;

import app.actions2.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;

import app.theme.colors.DefaultColors;
import app.theme.colors.ButtonBar;
import app.theme.colors.ButtonColors2;

import androidx.compose.runtime.ProvidableCompositionLocal;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.DefaultPresets;
import app.ui.sizing.StateCache;

import shapes.DpValue;
import shapes.DimensionDp;

import app.orders3.OrdersFilter;

import androidx.compose.runtime.Composer;
import compose.internal.ComposableLambdas;

import functions.Function4;

public final class ListItemLambda implements Function4 {
    public final List items;
    public final Function1 onSelect;
    public final CoroutineScope scope;
    public final LazyListState snackbarHost;




    public ListItemLambda(List items, Function1 onFilterChipSelected, CoroutineScope filter, LazyListState scrollState) {
        this.items = items;
        this.onSelect = onFilterChipSelected;
        this.scope = filter;
        this.snackbarHost = scrollState;
    }



    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg){
        LazyItemScope itemScope = (LazyItemScope)scopeArg;
        int index = ((Number)indexArg).intValue();
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Bits 1–2 (mask 6) hold the scope's flag; when both are clear they are filled in from
        // composer.L: 4 if it returns true, otherwise 2.
        if ((changed & 6) == 0) {
            int scopeChanged = composer.L(itemScope) ? 4 : 2;
            changed = changed | scopeChanged;
        }

        // The index gets the same treatment in bits 4–5 (mask 48): 32 if composer.d(index) is
        // true, otherwise 16.
        if ((changed & 48) == 0) {
            int indexChanged = composer.d(index) ? 32 : 16;
            changed = changed | indexChanged;
        }

        // The second argument is false only when bits 1, 4 and 7 are set and bit 0 is clear, as
        // with changed 146; changed 18 gives 18 & 147 = 18, so it is true.
        if (composer.p(changed & 1, (changed & 147) != 146)) {
            // Throws if index is outside items.
            OrdersFilter filter = (OrdersFilter) items.get(index);
            composer.M(-474063528);
            final boolean selected = filter.selected;
            final float defaultSize = DefaultColors.defaultSize;
            ProvidableCompositionLocal colorsLocal = DefaultCache.cache;
            // Chip colours come from chipBackground and chipSelectedBackground of the AppColors
            // looked up through DefaultCache.cache.
            ButtonColors2 chipColors = DefaultColors.defaultColors(
                    ((AppColors)composer.k(colorsLocal)).chipBackground(),
                    ((AppColors)composer.k(colorsLocal)).chipSelectedBackground(), composer);
            ((DefaultPresets) composer.k(StateCache.presetsLocal)).getClass();
            DpValue shape = DimensionDp.roundedCorners(4);
            // The click action is remembered and only rebuilt when one of its inputs changes
            boolean invalid = composer.L(this.onSelect) | composer.L(filter) | composer.z(this.scope) | composer.L(this.snackbarHost)
                    | (((changed & 0x70) ^ 0x30) > 32 && composer.d(index) || (changed & 0x30) == 32);
            Object onClick = composer.x();
            // The action captures filter and index when it is built, which is why both feed
            // invalid. An index flag of 32 alone makes it invalid. The action is also built when
            // the slot holds Composer.Companion.getEmpty().
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                OnRetryAction action = new OnRetryAction(this.onSelect, filter, this.scope, this.snackbarHost, index);
                // The new action is passed to composer.q and is also used directly for this
                // composition.
                composer.q(action);
                onClick = action;
            }
            // The chip gets the selected flag, the action cast to Function0, the label lambda
            // under key 745985930, the rounded shape and the chip colours.
            ButtonBar.Chip(
                    selected,
                    (Function0) onClick, ComposableLambdas.rememberComposableLambdaImpl(745985930, new StatusLabelLambda(filter),
                            composer), null, false,
                            shape,
                            chipColors, null, null, composer, 384);
            composer.G();
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }


}
