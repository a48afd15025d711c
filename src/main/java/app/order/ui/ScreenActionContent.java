/*
 * Re-invokes OrderStatusKtKt.showStatusBadge with the modifier, ReservedOrderDomain, click
 * callback and both flag words captured when it was built. It takes the composer from its first
 * argument and ignores the int it receives as the second.
 */
package app.order.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.group.ReservedOrderDomain;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenActionContent implements Function2 {
	public final Modifier modifier;

	public final ReservedOrderDomain uiState;

	public final Function0 onClick;

	/**
	 * Flag word from the original call. It is stored as given and adjusted only when it is passed
	 * on.
	 */
	public final int changedFlags;

	public final int defaultFlags;

	public ScreenActionContent(
			Modifier modifier,
			ReservedOrderDomain uiState,
			Function0 onClick,
			int changedFlags,
			int defaultFlags) {
		this.modifier = modifier;
		this.uiState = uiState;
		this.onClick = onClick;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(
			Object o1,
			Object o2) {
		Composer composer = (Composer) o1;
		((Integer) o2).intValue();
		// Bit 0 is set on the stored flags before they go through
		// RecomposeScopeImplKt.updateChangedFlags, while defaultFlags is passed on unchanged.
		OrderStatusKtKt.showStatusBadge(
			this.modifier, this.uiState, this.onClick,
			composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1
		), this.defaultFlags
		);
		return Unit.INSTANCE;
	}
}
