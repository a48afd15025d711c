/*
 * Stores a callback and one CertificateCoverUi. On each invoke it calls the callback with that
 * same value and returns Unit, discarding the callback's result.
 */
package app.about;

import app.certificate2.CertificateCoverUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallback2 implements Function0 {

    public final Function1 callback;
    public final CertificateCoverUi argument;

    public ValueCallback2(Function1 callback, CertificateCoverUi argument) {
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
