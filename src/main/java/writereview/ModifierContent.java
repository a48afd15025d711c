package writereview;

import app.ui.lambdas.ComposeUtils;
import app.cart.ui.OrderDeliveryComposablesKt;
import app.pullrefresh.DashboardScreensKt;

import Yd.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ModifierContent implements Function2 {
    public final int caseIndex;
    public final androidx.compose.ui.e_2 modifier;

    /**
     * The middle int is not stored. Only caseIndex and modifier are kept.
     */
    public ModifierContent(androidx.compose.ui.e_2 modifier, int ignored, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Index 0 draws the review footer, 1 draws the loader, and any other value draws the
        // delivery info block. All three get flags derived from 7 and ignore changedArg beyond its
        // null check.
        switch (caseIndex) {
            case 0: {
                int changed = ComposeUtils.updateChangedFlags(7);
                WriteReviewComposablesKt.ReviewFooter(modifier, composer, changed);
                return Unit.a;
            }
            case 1: {
                int changed = ComposeUtils.updateChangedFlags(7);
                DashboardScreensKt.LottieLoader(modifier, composer, changed);
                return Unit.a;
            }
            default: {
                int changed = ComposeUtils.updateChangedFlags(7);
                OrderDeliveryComposablesKt.DeliveryInfoBlock(modifier, composer, changed);
                return Unit.a;
            }
        }
    }
}
