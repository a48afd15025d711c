/*
 * Wraps a Function0 action together with an int kind, and exposes the pair as another Function0.
 */
package app.ui.promo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitInvoker implements Function0 {
	public final int kind;
	public final Function0 action;

	/**
	 * Takes the action first and kind second, the reverse of the field order.
	 */
	public UnitInvoker(Function0 action, int kind) {
		this.kind = kind;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		// Every kind runs the wrapped action and yields Unit.
		switch (kind) {
			case 0:
				action.invoke();
				return Unit.INSTANCE;
			default:
				action.invoke();
				return Unit.INSTANCE;
		}
	}
}
