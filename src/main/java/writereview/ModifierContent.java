/*
 * Deferred composable call that draws one of three modifier-only composables chosen by caseIndex:
 * ReviewFooter for 0, LottieLoader for 1, and DeliveryInfoBlock for any other value.
 */
package writereview;

import app.ui.lambdas.ComposeUtils;
import app.cart.ui.OrderDeliveryComposablesKtKt;
import app.pullrefresh.DashboardScreensKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ModifierContent implements Function2 {
    public final int caseIndex;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The middle int is not stored; only the modifier and caseIndex are kept.
     */
    public ModifierContent(androidx.compose.ui.Modifier modifier, int ignored, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Each branch ignores the incoming changed bits after the Integer check and passes
        // updateChangedFlags(7), so the callee receives the same flags on every call.
        switch (caseIndex) {
            case 0: {
                int changed = ComposeUtils.updateChangedFlags(7);
                WriteReviewComposablesKt.ReviewFooter(modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = ComposeUtils.updateChangedFlags(7);
                DashboardScreensKt.LottieLoader(modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposeUtils.updateChangedFlags(7);
                OrderDeliveryComposablesKtKt.DeliveryInfoBlock(modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
