/*
 * Renders one filter chip per list index: it builds dirty bits from the item scope and the index,
 * reads the Filter at that index, derives chip colours and a 4 dp shape, reuses or rebuilds an
 * ItemClickAction, and draws ButtonBar.Chip with a TabLabelContent label.
 */
package app.tabs;

import app.actions2.ItemCallbacks;
import app.actions2.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import app.theme.colors.ButtonBar;
import colors.ButtonColors;
import app.theme.colors.DefaultColors;

import coroutines.CoroutineScope;

import functions.Function42;

import compose.internal.ComposableLambdas;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import constructor.nav.Filter;

import shape.DimensionDp;
import shape.DpValue;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.DefaultPresets;
import app.ui.sizing.StateCache;

public final class TabItemContent implements Function42 {
    public final List items;
    public final Function1 onSelect;
    public final CoroutineScope scope;
    public final ItemCallbacks state;

    public TabItemContent(final List items, final Function1 onSelect, final CoroutineScope scope, final ItemCallbacks state) {
        this.items = items;
        this.onSelect = onSelect;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object indexArg, final Object composerArg, final Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty = changed;
        // Mask 6 holds the item-scope bits and is filled with 4 or 2 from L(itemScope) only when
        // the caller left it clear; mask 48 is filled the same way for the index with 32 or 16.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.L(itemScope) ? 4 : 2);
        }

        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }

        // (dirty & 147) equals 146 only when bits 2, 16 and 128 are set and bit 1 is clear; for
        // example, dirty 162 masks to 130, so the second argument is true.
        if (composer.p(dirty & 1, (dirty & 147) != 146)) {
            Filter item = (Filter) this.items.get(index);
            composer.M(-901379714);
            boolean selected = item.selected;
            float defaultSize = DefaultColors.defaultSize;
            CompositionLocal colorsLocal = DefaultCache.LocalColors;
            ButtonColors colors = DefaultColors.chipColors(((AppColors) composer.k(colorsLocal)).chipColor(), ((AppColors) composer.k(colorsLocal)).selectedChipColor(), composer);
            ((DefaultPresets) composer.k(StateCache.LocalPresets)).getClass();
            DpValue shape = DimensionDp.of(4);
            // For the index part: when dirty & 112 is 32, 32 ^ 48 gives 16, so (dirty & 48) == 32
            // marks it invalid; at 16 both tests fail; at 0, 48 > 32 holds and d(index) decides.
            boolean invalid = composer.L(this.onSelect) | composer.L(item) | composer.z(this.scope) | composer.L(this.state)
                    | ((dirty & 112 ^ 48) > 32 && composer.d(index) || (dirty & 48) == 32);
            Object onClick = composer.x();
            // A new ItemClickAction is built only when invalid is set or x() returned
            // Composer.Companion.a; otherwise the object from x() is reused as the click handler.
            if (invalid || onClick == Composer.Companion.a) {
                onClick = new ItemClickAction(this.onSelect, item, this.scope, this.state, index);
                composer.q(onClick);
            }

            ButtonBar.Chip(selected, (Function0) onClick, ComposableLambdas.rememberComposableLambdaImpl(-1975963932, new TabLabelContent(item), composer), null, false, shape, colors, null, null, composer, 384);
            composer.G();
        } else {
            composer.E();
        }

        return Unit.INSTANCE;
    }
}
