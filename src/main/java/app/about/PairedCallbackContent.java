package app.about;

import androidx.compose.runtime.i_2;
import androidx.compose.ui.e_2;

import app.certificate2.CertificateValue;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

import functions.ComposableFunction2;

import kotlin.jvm.functions.Function1;

/**
 * Renders one certificate by handing modifier, item and both callbacks to showCertificate. The
 * constructor's flags argument is not kept.
 */
public final class PairedCallbackContent implements ComposableFunction2 {

    public final e_2 modifier;
    public final CertificateValue item;
    public final Function1 onSelect;
    public final Function1 onAction;

    public PairedCallbackContent(e_2 modifier, CertificateValue item, Function1 onSelect, Function1 onAction, int flags) {
        this.modifier = modifier;
        this.item = item;
        this.onSelect = onSelect;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        i_2 composer = (i_2) composerObject;
        ((Number) changedObject).intValue();
        // This always passes changedFlags(7), whatever the caller's value is; that value only has
        // to be a Number.
        int changed = ComposeUtils.changedFlags(7);
        CertificateScreen.showCertificate(this.modifier, this.item, this.onSelect, this.onAction, composer, changed);
        return Unit.a;
    }
}
