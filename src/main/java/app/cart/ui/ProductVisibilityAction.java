/*
 * Download action that calls the onDownloadAllPdfClick callback of the certificate actions only
 * when enabled is true. Otherwise it does nothing, and it returns Unit in both cases.
 */
package app.cart.ui;

import app.orders.OrderDetailActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductVisibilityAction implements Function0 {

    public final boolean enabled;

    public final OrderDetailActions actions;

    public ProductVisibilityAction(boolean z, OrderDetailActions orderDetailActions) {
        this.enabled = z;
        this.actions = orderDetailActions;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            this.actions.getCertificateActions().getOnDownloadAllPdfClick().invoke();
        }
        return Unit.INSTANCE;
    }
}
