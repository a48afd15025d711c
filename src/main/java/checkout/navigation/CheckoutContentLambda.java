/*
 * Captures the eleven arguments of a DeliverySection call and repeats that call when invoked with
 * a composer, using fresh change flags and ignoring the Integer it receives.
 */
package checkout.navigation;

import checkout.ui.CertificateInfoUi;
import checkout.ui.DeliveryOption;
import checkout.ui.PaymentMethodOption;
import checkout.ui.RecipientDetails;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckoutContentLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ DeliveryOption f$0;
    public final /* synthetic */ PaymentMethodOption f$1;
    public final /* synthetic */ RecipientDetails f$2;
    public final /* synthetic */ CertificateInfoUi f$3;
    public final /* synthetic */ Function0 f$4;
    public final /* synthetic */ Function0 f$5;
    public final /* synthetic */ Function1 f$6;
    public final /* synthetic */ Function0 f$7;
    public final /* synthetic */ Function1 f$8;
    public final /* synthetic */ Function0 f$9;
    public final /* synthetic */ Function0 f$10;

    /**
     * The trailing int is not stored. Fields f$0 to f$10 are passed by position, so their order
     * must match DeliverySection's parameters: four section models, then seven callbacks.
     */
    public /* synthetic */ CheckoutContentLambda(DeliveryOption deliveryOption, PaymentMethodOption paymentMethodOption, RecipientDetails recipientDetails, CertificateInfoUi certificateInfoUi, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function1 function12, Function0 function04, Function0 function05, int i) {
        this.f$0 = deliveryOption;
        this.f$1 = paymentMethodOption;
        this.f$2 = recipientDetails;
        this.f$3 = certificateInfoUi;
        this.f$4 = function0;
        this.f$5 = function02;
        this.f$6 = function1;
        this.f$7 = function03;
        this.f$8 = function12;
        this.f$9 = function04;
        this.f$10 = function05;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are always derived from 1 through updateChangedFlags; the received Integer is
        // only cast.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The last argument is 0 on every call.
        CheckoutComposablesKtKt.DeliverySection(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
