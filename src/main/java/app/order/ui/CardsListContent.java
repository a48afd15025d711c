package app.order.ui;

import androidx.compose.foundation.lazy.LazyListState;

import app.reservations.ReservationOrdersFilter;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.DefaultPresets;
import app.ui.sizing.StateCache;

import W.C2_2;
import W.w0_2;
import W.z4_2;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Draws one filter chip for each lazy-list index, reading the filter from items at that index.
 */
public final class CardsListContent implements Function4 {
	public final List items;

	public final Function1 onItemClick;

	public final CoroutineScope scope;

	public final LazyListState snackbarHostState;

	public CardsListContent(
			List items,
			Function1 onItemClick,
			CoroutineScope scope,
			LazyListState snackbarHostState) {
		this.items = items;
		this.onItemClick = onItemClick;
		this.scope = scope;
		this.snackbarHostState = snackbarHostState;
	}

	@Override
	public final Object invoke(
			Object o1,
			Object o2,
			Object o3,
			Object o4) {
		androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) o1;
		int i = ((Number) o2).intValue();
		Composer composer = (Composer) o3;
		int i2 = ((Number) o4).intValue();
		// Record which of the item scope and index arguments changed
		if ((i2 & 6) == 0) {
			i2 |= composer.changed(lazyItemScope) ? 4 : 2;
		}
		if ((i2 & 0x30) == 0) {
			i2 |= composer.changed(i) ? 32 : 16;
		}
		// Mask 0x93 (147) keeps bits 0, 1, 4 and 7. The value 146 (0x92) means bits 1, 4 and 7 are
		// set and bit 0 is clear.
		if (((i2 & 0x93) != 146 || !composer.getSkipping())) {
			ReservationOrdersFilter reservationOrdersFilter =
				(ReservationOrdersFilter) this.items.get(i);
			composer.startReplaceGroup(-1874054334);
			boolean isSelected = reservationOrdersFilter.isSelected;
			float f = C2_2.a;
			z4_2 buttonColors = C2_2.a(((AppColors) composer.consume(DefaultCache.cache)).backgroundColor(), ((AppColors) composer.consume(DefaultCache.cache)).contentColor(),
				composer
			);
			DefaultPresets defaultPres = (DefaultPresets)
				composer.consume(StateCache.cache);
			defaultPres.getClass();
			J.e_2 shape = J.f_2.a(4);
			// Uses | rather than || so that every check is made, even after one returns true.
			boolean invalidate =
				composer.changed(this.onItemClick) | composer.changed(reservationOrdersFilter)
					| composer.changedInstance(this.scope)
					| composer.changed(this.snackbarHostState);
			// Because & binds tighter than ^, this reads ((i2 & 0x70) ^ 0x30) > 32. An index field
			// of 0x20 gives true and 0x10 gives false. Only a field with bit 0x40 falls back to
			// composer.changed(i).
			boolean changed =
				((i2 & 0x70 ^ 0x30) > 32 && composer.changed(i)) || (i2
					& 0x30) == 32;
			Object rememberedValue = composer.rememberedValue();
			// Recreate the click action when any captured value changed
			if (invalidate || changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
				CoroutineScope coroutineScope = this.scope;
				LazyListState itemCallbacks = this.snackbarHostState;
				Function1 function1 = this.onItemClick;
				OnCardActionLauncher
					onCardActions = new OnCardActionLauncher(
					function1, reservationOrdersFilter, coroutineScope, itemCallbacks, i
				);
				composer.updateRememberedValue(onCardActions);
				rememberedValue = onCardActions;
			}
			w0_2.b(
				isSelected, (Function0) rememberedValue,
				androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(82648736, true, new SubtitleContent(reservationOrdersFilter), composer, 0), null, false, shape, buttonColors, null, null, composer, 384
			);
			composer.endReplaceGroup();
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.a;
	}
}
