/*
 * Callback that ignores the CheckoutSummary it receives and sets the feature's container
 * visibility to the flag fixed at construction.
 */
package app.visibility;

import Kf.CheckoutSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityAction implements Function1 {
    public final PaymentFeature feature;
    public final boolean flag;

    public VisibilityAction(PaymentFeature paymentFeature, boolean flag) {
        this.feature = paymentFeature;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any other argument, even though the value is
        // never used.
        CheckoutSummary summary = (CheckoutSummary) obj;
        this.feature.container.setVisible(this.flag);
        return Unit.INSTANCE;
    }
}
