/*
 * Function2 taking a Composer and a changed value that renders CertificateScreenKt.showCertificate
 * with the captured modifier, the certificate value and the select and action callbacks; the flags
 * constructor argument is not kept.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.certificate2.CertificateValue;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class PairedCallbackContent implements Function2 {

    public final Modifier modifier;
    public final CertificateValue item;
    public final Function1 onSelect;
    public final Function1 onAction;

    public PairedCallbackContent(Modifier modifier, CertificateValue item, Function1 onSelect, Function1 onAction, int flags) {
        this.modifier = modifier;
        this.item = item;
        this.onSelect = onSelect;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The first argument must be a Composer and the second a Number, otherwise the cast or
        // unboxing fails before anything renders.
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The caller's changed value is replaced by the fixed changedFlags(7) result.
        int changed = ComposeUtils.changedFlags(7);
        CertificateScreenKt.showCertificate(this.modifier, this.item, this.onSelect, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
