/*
 * Captures the visibility, enabled flag, delivery status and click callback for one
 * delivery-method row. Whenever it is invoked with a Composer, it draws that row through
 * DeliveryComponentsKt.DeliveryMethodItem, the same call that BasketContent's mode 0 makes for
 * each list item.
 */
package app.delivery.ui;

import app.ui.lambdas.ComposeUtils;

import status.DeliveryStatus;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderItemComposable implements Function2 {
	public final boolean visible;
	public final boolean enabled;
	public final DeliveryStatus item;
	public final Function1 onClick;

	public OrderItemComposable(boolean visible, boolean enabled, DeliveryStatus item, Function1 onClick, int unused) {
        this.visible = visible;
        this.enabled = enabled;
        this.item = item;
        this.onClick = onClick;
    }

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		((Integer) o1).getClass();
		// Unboxing above throws on a null Integer; the row receives the mask from
		// updateChangedFlags(1), not the passed bits.
		int changed = ComposeUtils.updateChangedFlags(1);
		DeliveryComponentsKt.DeliveryMethodItem(this.visible, this.enabled, this.item, this.onClick, composer, changed);
		return Unit.INSTANCE;
	}
}
