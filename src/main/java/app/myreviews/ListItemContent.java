/*
 * Draws one entry of a lazy list of ReviewsFilter items as a selectable chip. invoke takes the
 * item scope, the index, the composer and a changed mask. It fills in the mask bits for the scope
 * and the index, then either draws the chip or skips. To draw, it reads the filter at the index,
 * builds chip colors from AppColors and a 4 dp shape, and remembers a ReviewOpenAction that is
 * rebuilt when its inputs or the index bits change.
 */
package app.myreviews;

import app.actions2.ItemCallbacks;
import app.actions2.LazyItemScope;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.DefaultPresets;
import app.ui.sizing.StateCache;

import app.theme.colors.ButtonBar;
import app.theme.colors.ButtonColors2;
import app.theme.colors.DefaultColors;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;

import compose.internal.ComposableLambdas;

import app.shapes.DimensionDp;
import app.shapes.DpValue;

import reviews.ReviewsFilter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.coroutines.CoroutineScope;

public final class ListItemContent implements Function4 {
    /**
     * Must hold ReviewsFilter objects, because invoke casts the element at the index to that type;
     * an index outside the list throws.
     */
    public final List items;
    public final Function1 onItemClick;
    public final CoroutineScope host;
    public final ItemCallbacks callbacks;

    public ListItemContent(final List items, final Function1 onItemClick, final CoroutineScope host, final ItemCallbacks callbacks) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.host = host;
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object lazyItemScope, Object index, Object composer, Object changed) {
        final LazyItemScope itemScope = (LazyItemScope)lazyItemScope;
        final int position = ((Number)index).intValue();
        final Composer currentComposer = (Composer)composer;
        // The mask keeps bits 0x6 for the item scope and 0x30 for the index; when a group is zero,
        // the code below fills it in.
        int dirty = ((Number)changed).intValue();
        // Example: with changed 0, the scope bits become 4 if the composer's check on itemScope
        // returns true and 2 otherwise, and the index bits become 32 or 16 in the same way.
        if ((dirty & 0x6) == 0x0) {
            int scopeBits;
            if (currentComposer.L(itemScope)) {
                scopeBits = 4;
            }
            else {
                scopeBits = 2;
            }
            dirty |= scopeBits;
        }
        if ((dirty & 0x30) == 0x0) {
            int indexBits;
            if (currentComposer.d(position)) {
                indexBits = 32;
            }
            else {
                indexBits = 16;
            }
            dirty |= indexBits;
        }
        // When (dirty & 0x93) equals 0x92, the second argument is false; the else branch calls E
        // instead of drawing.
        if (currentComposer.p(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            final ReviewsFilter reviewsFilter = (ReviewsFilter)this.items.get(position);
            currentComposer.M(2029613069);
            final boolean selected = reviewsFilter.selected;
            final float defaultSize = DefaultColors.defaultSize;
            final ButtonColors2 chipColors = DefaultColors.defaultColors(((AppColors)currentComposer.consume(DefaultCache.cache)).chipColor(), ((AppColors)currentComposer.consume(DefaultCache.cache)).chipTextColor(), currentComposer);
            ((DefaultPresets)currentComposer.k(StateCache.cache)).getClass();
            final DpValue shape = DimensionDp.of(4);
            boolean indexMatches = false;
            // The non-short-circuit | runs every composer check on each pass.
            boolean inputsChanged = currentComposer.L(this.onItemClick) | (currentComposer.L(reviewsFilter) | currentComposer.z(this.host) | currentComposer.L(this.callbacks));
            // The index is checked again only when bit 0x40 is set: 0x50 gives 0x50 ^ 0x30 = 0x60,
            // which is above 32, while 0x10 and 0x20 give 32 and 16.
            if (((0x70 & dirty) ^ 0x30) > 32) {
                inputsChanged = (currentComposer.d(position) | inputsChanged);
            }
            // Index bits of exactly 0x20 force the action to be rebuilt.
            if ((dirty & 0x30) == 0x20) {
                indexMatches = true;
            }
            final boolean recreate = inputsChanged | indexMatches;
            // The click action is remembered and rebuilt only when its inputs change.
            Object action = currentComposer.x();
            if (recreate || action == Composer.a_2.a) {
                action = new ReviewOpenAction(this.onItemClick, reviewsFilter, this.host, this.callbacks, position);
                currentComposer.q(action);
            }
            // The chip label is a remembered lambda built from the same filter; 384 is passed as
            // the chip call's mask.
            ButtonBar.chip(selected, (Function0)action, ComposableLambdas.rememberComposableLambdaImpl(-1325524298, new FilterChipLabel(reviewsFilter), currentComposer), null, false, shape, chipColors, null, null, currentComposer, 384);
            currentComposer.G();
        }
        else {
            currentComposer.E();
        }
        return Unit.INSTANCE;
    }
}
