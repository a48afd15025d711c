/*
 * Two composable bodies chosen by type. Mode 0 forwards the certificate state and pending-order
 * callbacks to CertificateComposables.ThanksContent. Mode 1 draws a back toolbar wired to the
 * delivery screen's back click and scroll behaviour. Each constructor fixes the mode, so first and
 * second always hold the types that invoke casts them to.
 */
package app.certificate4;

import app.certificate.thanks.CertificateZenriMexState;
import app.certificate.thanks.PendingOrderCallbacks;
import app.delivery.ui.BackToolbar;
import app.delivery2.DeliveryScreenCallbacks;
import app.titlebar.CollapsingToolbarScrollBehavior;
import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThanksLambda implements Function2 {

    public final int type;

    public final Object first;

    public final Object second;

    /**
     * The trailing int is ignored.
     */
    public ThanksLambda(CertificateZenriMexState state, PendingOrderCallbacks callbacks, int unused) {
        this.type = 0;
        this.first = state;
        this.second = callbacks;
    }

    public ThanksLambda(DeliveryScreenCallbacks callbacks, CollapsingToolbarScrollBehavior scrollBehavior) {
        this.type = 1;
        this.first = callbacks;
        this.second = scrollBehavior;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Ignores obj2 and passes flags derived from the constant 1.
                CertificateComposables.ThanksContent((CertificateZenriMexState) this.first, (PendingOrderCallbacks) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // Draws unless the low two flag bits are 2 and the composer is skipping; then the
                // earlier output is kept.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // Passes null as the first argument and 0 as the changed flags.
                    BackToolbar.Content(null, (CollapsingToolbarScrollBehavior) this.second, ((DeliveryScreenCallbacks) this.first).onBackClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
