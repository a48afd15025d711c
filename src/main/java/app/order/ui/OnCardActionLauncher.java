/*
 * Click action for one filter entry. It first hands its filter to the stored callback, then starts
 * a FilterChipsScrollCoroutine with the K_2 value and the index, through me.g_2.d in the stored
 * B_2 scope.
 */
package app.order.ui;

import E.K_2;

import app.reservations.ReservationOrdersFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import me.B_2;

public final class OnCardActionLauncher implements Function0 {
	public final Function1<ReservationOrdersFilter, Unit> onAction;

	public final ReservationOrdersFilter item;

	public final B_2 scope;

	public final K_2 snackbarHostState;

	public final int index;

	public OnCardActionLauncher(
			Function1<? super ReservationOrdersFilter, Unit> onAction,
			ReservationOrdersFilter item,
			B_2 scope,
			K_2 snackbarHostState,
			int index) {
		// The cast only narrows the generic type. A callback taking any supertype of
		// ReservationOrdersFilter still accepts the stored item.
		this.onAction = (Function1<ReservationOrdersFilter, Unit>) onAction;
		this.item = item;
		this.scope = scope;
		this.snackbarHostState = snackbarHostState;
		this.index = index;
	}

	@Override
	public final Object invoke() {
		// The callback runs synchronously, before the coroutine is started.
		this.onAction.invoke(this.item);
		// Launch the follow-up coroutine in the given scope
		me.g_2.d(
			this.scope,
			null,
			null,
			new FilterChipsScrollCoroutine(
				this.snackbarHostState, this.index,
				null
			),
			3
		);
		return Unit.a;
	}
}
