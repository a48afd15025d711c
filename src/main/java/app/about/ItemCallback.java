/*
 * A no-argument click callback that forwards a stored payload to a one-argument callback. Kind 0
 * unwraps a CertificateValue and passes only its option; kind 1 passes a ProductSummary and any
 * other kind a ProductDomain, each as stored.
 */
package app.about;

import app.certificate2.CertificateValue;
import app.search.ProductSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain;

public final class ItemCallback implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final Object payload;

    public ItemCallback(int kind, Object payload, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // The payload must have the type its kind expects; otherwise the cast throws
        // ClassCastException before the callback runs.
        switch (this.kind) {
            case 0: {
                CertificateValue.Option option = ((CertificateValue) this.payload).option;
                this.callback.invoke(option);
                return Unit.INSTANCE;
            }
            case 1: {
                ProductSummary summary = (ProductSummary) this.payload;
                this.callback.invoke(summary);
                return Unit.INSTANCE;
            }
            default: {
                ProductDomain product = (ProductDomain) this.payload;
                this.callback.invoke(product);
                return Unit.INSTANCE;
            }
        }
    }
}
