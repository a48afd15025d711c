/*
 * Re-invokes OrderListKtKt.showOrderCard with the modifier, ReservedOrderDomain, the two callbacks
 * and both flag words captured when it was built. It reads the composer from its first argument
 * and unboxes, then discards, the int passed as the second.
 */
package app.order.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.group.ReservedOrderDomain;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenBodyContent implements Function2 {
	public final Modifier modifier;

	public final ReservedOrderDomain uiState;

	public final Function1 onBack;

	/**
	 * Second callback, passed to showOrderCard right after onBack. Keep that order if the call
	 * changes.
	 */
	public final Function1 onRetry;

	public final int changedFlags;

	public final int defaultFlags;

	public ScreenBodyContent(
			Modifier modifier,
			ReservedOrderDomain uiState,
			Function1 onBack,
			Function1 onRetry,
			int changedFlags,
			int defaultFlags) {
		this.modifier = modifier;
		this.uiState = uiState;
		this.onBack = onBack;
		this.onRetry = onRetry;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(
			Object o1,
			Object o2) {
		Composer composer = (Composer) o1;
		((Integer) o2).intValue();
		// As in the other restart lambda, bit 0 is set on changedFlags before
		// RecomposeScopeImplKt.updateChangedFlags, and defaultFlags is passed through untouched.
		OrderListKtKt.showOrderCard(
			this.modifier, this.uiState, this.onBack,
			this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(
				this.changedFlags | 1
			), this.defaultFlags
		);
		return Unit.INSTANCE;
	}
}
