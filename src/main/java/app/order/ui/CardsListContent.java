/*
 * Renders one entry of a lazy list of reservation order filters, called with the item scope, the
 * index, the composer and a flag word. It first records in the flag bits which arguments changed,
 * and skips the whole body when composer.p reports that nothing needs recomposing. Otherwise it
 * reads the filter at the given index and takes colours from AppColors. It then passes w0_2.b the
 * filter's selection state, those colours, a shape and a click action. The click action is an
 * OnCardActionLauncher kept across passes through the composer. It is rebuilt only when a captured
 * value or the index changed. The filter's label comes from a SubtitleContent built for the same
 * filter.
 */
package app.order.ui;

import E.K_2;

import app.reservations.ReservationOrdersFilter;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.DefaultPresets;
import app.ui.sizing.StateCache;

import W.C2_2;
import W.w0_2;
import W.z4_2;

import Yd.p_2;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import me.B_2;

public final class CardsListContent implements p_2 {
	/**
	 * Read by position; the element at each requested index is cast to ReservationOrdersFilter, so
	 * every element must be one.
	 */
	public final List items;

	/**
	 * Handed to each OnCardActionLauncher, which calls it with the tapped filter.
	 */
	public final Function1 onItemClick;

	public final B_2 scope;

	public final K_2 snackbarHostState;

	public CardsListContent(
			List items,
			Function1 onItemClick,
			B_2 scope,
			K_2 snackbarHostState) {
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
		E.g_2 lazyItemScope = (E.g_2) o1;
		int i = ((Number) o2).intValue();
		Composer composer = (Composer) o3;
		int i2 = ((Number) o4).intValue();
		// Record which of the item scope and index arguments changed
		if ((i2 & 6) == 0) {
			// The 0x6 field is filled in only when the caller left it zero; for example a changed
			// item scope makes composer.L return true and adds 4, otherwise 2.
			i2 |= composer.L(lazyItemScope) ? 4 : 2;
		}
		if ((i2 & 0x30) == 0) {
			i2 |= composer.d(i) ? 32 : 16;
		}
		// The else branch calls composer.E instead of drawing; for example flags of 0x92 with bit
		// 0 clear give false as the second argument.
		if (composer.p(i2 & 1, (i2 & 0x93) != 146)) {
			ReservationOrdersFilter reservationOrdersFilter =
				(ReservationOrdersFilter) this.items.get(i);
			composer.M(-1874054334);
			boolean isSelected = reservationOrdersFilter.isSelected;
			float f = C2_2.a;
			z4_2 buttonColors = C2_2.a(((AppColors) composer.consume(DefaultCache.cache)).backgroundColor(), ((AppColors) composer.consume(DefaultCache.cache)).contentColor(),
				composer
			);
			DefaultPresets defaultPres = (DefaultPresets)
				composer.k(StateCache.cache);
			// Calling getClass throws NullPointerException if composer.k returned null, so the
			// preset must be present.
			defaultPres.getClass();
			J.e_2 shape = J.f_2.a(4);
			// The non-short-circuit | makes every check run on each pass rather than stopping at
			// the first change.
			boolean invalidate =
				composer.L(this.onItemClick) | composer.L(reservationOrdersFilter)
					| composer.z(this.scope)
					| composer.L(this.snackbarHostState);
			// The index counts as changed when its field is 0x20, or when it is still unknown and
			// composer.d(i) reports a change; for example a field of 0x10 gives 0x10 ^ 0x30 = 32,
			// which is not above 32, so it stays unchanged.
			boolean changed =
				((i2 & 0x70 ^ 0x30) > 32 && composer.d(i)) || (i2
					& 0x30) == 32;
			Object rememberedValue = composer.x();
			// Recreate the click action when any captured value changed
			if (invalidate || changed || rememberedValue == Composer.a_2.a) {
				B_2 coroutineScope = this.scope;
				K_2 itemCallbacks = this.snackbarHostState;
				Function1 function1 = this.onItemClick;
				OnCardActionLauncher
					onCardActions = new OnCardActionLauncher(
					function1, reservationOrdersFilter, coroutineScope, itemCallbacks, i
				);
				// The new launcher is given to composer.q and also used directly as the click
				// action in this pass.
				composer.q(onCardActions);
				rememberedValue = onCardActions;
			}
			w0_2.b(
				isSelected, (Function0) rememberedValue,
				g0.g_2.c(
					82648736,
					new SubtitleContent(reservationOrdersFilter),
					composer
				), null, false, shape, buttonColors, null, null, composer, 384
			);
			composer.G();
		} else {
			composer.E();
		}
		return Unit.INSTANCE;
	}
}
