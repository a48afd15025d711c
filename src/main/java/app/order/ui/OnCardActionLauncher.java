/*
 * Click action for a single filter card. Invoking it first passes the filter to onAction and then
 * launches a FilterChipScrollContinuation on the stored scope, built from the stored list state
 * and index. The callback always finishes before the launch call is made.
 */
package app.order.ui;

import androidx.compose.foundation.lazy.LazyListState;

import app.reservations.ReservationOrdersFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import app.orders2.FilterChipScrollContinuation;
import coroutines.CoroutineLauncher;

public final class OnCardActionLauncher implements Function0 {
	public final Function1<ReservationOrdersFilter, Unit> onAction;

	public final ReservationOrdersFilter item;

	public final CoroutineScope scope;

	public final LazyListState snackbarHostState;

	public final int index;

	public OnCardActionLauncher(
			Function1<? super ReservationOrdersFilter, Unit> onAction,
			ReservationOrdersFilter item,
			CoroutineScope scope,
			LazyListState snackbarHostState,
			int index) {
		// This unchecked cast only narrows the declared parameter type; invoke passes nothing to
		// the callback but item, a ReservationOrdersFilter.
		this.onAction = (Function1<ReservationOrdersFilter, Unit>) onAction;
		this.item = item;
		this.scope = scope;
		this.snackbarHostState = snackbarHostState;
		this.index = index;
	}

	@Override
	public final Object invoke() {
		// Runs synchronously, before the coroutine is launched below.
		this.onAction.invoke(this.item);
		// Launch the follow-up coroutine in the given scope
		CoroutineLauncher.launch(
			this.scope,
			null,
			null,
			new FilterChipScrollContinuation(
				this.snackbarHostState, this.index,
				null
			),
			3
		);
		return Unit.INSTANCE;
	}
}
