package app.ui.invokers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import suggestion.OrderFilter;

/**
 * Java forwarder: the lowered Kotlin callers pass the composer themselves, which Kotlin allows only for a
 * Java method. CertificateBuyButtonHost.kt's CertificateBuyButton, no default used (the callers pass a modifier).
 */
public final class CertificateBuyButtonHost {
    private CertificateBuyButtonHost() {
    }

    public static void CertificateBuyButton(Modifier modifier, OrderFilter filter, Function0 onGoToBuyCertificate, Composer composer, int changed) {
        CertificateBuyButtonHostKt.CertificateBuyButton(modifier, filter, onGoToBuyCertificate, composer, changed, 0);
    }
}
