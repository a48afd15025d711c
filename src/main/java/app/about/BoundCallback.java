/*
 * Binds one CertificateCoverUi to a one-argument callback so it can be passed where a no-argument
 * Function0 is expected; each invoke forwards the same stored argument and returns Unit.
 */
package app.about;

import app.certificate2.CertificateCoverUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoundCallback implements Function0 {

    public final Function1<CertificateCoverUi, Unit> callback;
    public final CertificateCoverUi argument;

    public BoundCallback(Function1<? super CertificateCoverUi, Unit> callback, CertificateCoverUi argument) {
        // The unchecked cast narrows the wildcard type so the stored callback can be invoked with
        // a CertificateCoverUi.
        this.callback = (Function1<CertificateCoverUi, Unit>) callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
