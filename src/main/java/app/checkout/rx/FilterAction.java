/*
 * One-argument callback whose kind decides how the stored target is cast and what it updates. Kind
 * 0 treats the target as a checkout actor and sets its use-certificate flag. Every other kind
 * treats it as a payment feature, reads the certificate from the container's current state and
 * writes a copy back whose first field is the stored flag. In both cases the incoming checkout
 * summary is only cast.
 */
package app.checkout.rx;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import app.certificate.CertificateInfo;
import app.checkout.CheckoutSummary;
import app.dispatch.CheckoutPresenter;
import app.visibility.PaymentFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterAction implements Function1 {
    public final int kind;
    public final Function2 target;
    public final boolean usePaymentCertificates;

    public FilterAction(Function2 target, boolean z, int i9) {
        this.kind = i9;
        this.target = target;
        this.usePaymentCertificates = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // A target of the wrong type for its kind fails with ClassCastException at the cast in
        // that branch.
        switch (this.kind) {
            case 0: {
                CheckoutActor checkoutActor = (CheckoutActor) this.target;
                CheckoutSummary summary = (CheckoutSummary) obj;
                checkoutActor.dependencies.setUseCertificate(this.usePaymentCertificates);
                return Unit.INSTANCE;
            }
            default: {
                PaymentFeature paymentFeature = (PaymentFeature) this.target;
                CheckoutSummary summary = (CheckoutSummary) obj;
                CheckoutPresenter checkoutPresenter = paymentFeature.container;
                // The certificate is read from the state manager on each call, so the copy starts
                // from the latest state rather than from a value captured at construction.
                CertificateInfo certificateInfo = checkoutPresenter.checkoutStateManager.getState().certificate;
                boolean z = this.usePaymentCertificates;
                checkoutPresenter.setCertificate(CertificateInfo.copy(certificateInfo, z, null, null, 0, false, 30));
                return Unit.INSTANCE;
            }
        }
    }
}
