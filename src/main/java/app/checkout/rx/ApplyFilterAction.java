/*
 * Kotlin one-argument callback run with a checkout summary. It hands the presenter, taken from the
 * actor's dependencies, a copy of the captured certificate. The copy keeps the number, pin code,
 * value and usability and takes its first field from the captured usePaymentCertificates flag.
 */
package app.checkout.rx;

import app.certificate.CertificateInfo;
import checkout.CheckoutSummary;
import app.dispatch.CheckoutPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyFilterAction implements Function1 {
    public final CheckoutActor presenter;
    public final boolean usePaymentCertificates;
    public final CertificateInfo certificate;

    public ApplyFilterAction(CertificateInfo certificateInfo, CheckoutActor checkoutActor, boolean z) {
        this.presenter = checkoutActor;
        this.certificate = certificateInfo;
        this.usePaymentCertificates = z;
    }

    @Override
    public final Object invoke(Object obj) {
        CheckoutSummary summary = (CheckoutSummary) obj;
        CheckoutPresenter checkoutPresenter = this.presenter.getDependencies();
        CertificateInfo certificateInfo = this.certificate;
        // The summary cast above has no bearing on the result. Every field except the first comes
        // from the certificate captured at construction, not from the presenter's current state.
        checkoutPresenter.setCertificate(certificateInfo.copy(this.usePaymentCertificates, certificateInfo.getCertNumber(), certificateInfo.getPinCode(), certificateInfo.getValue(), certificateInfo.isPossibleToUse()));
        return Unit.INSTANCE;
    }
}
