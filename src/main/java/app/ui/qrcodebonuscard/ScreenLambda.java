/*
 * Composable body that draws LoyaltyScreenKtKt.LoyaltyBalance from a captured modifier, amount,
 * extra amount and date. Its changed flags come from updateChangedFlags(1).
 */
package app.ui.qrcodebonuscard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.core2.MoscowDate;
import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;
import kotlin.Unit;

public final class ScreenLambda implements Function2 {
    public final Modifier modifier;
    public final int amount;
    public final Integer extraAmount;
    public final MoscowDate date;

    public ScreenLambda(Modifier modifier, int amount, Integer extraAmount, MoscowDate date, int unused) {
        this.modifier = modifier;
        this.amount = amount;
        this.extraAmount = extraAmount;
        this.date = date;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ComposeUtils.updateChangedFlags(1);
        LoyaltyScreenKtKt.LoyaltyBalance(this.modifier, this.amount, this.extraAmount, this.date, composer, changed);
        return Unit.INSTANCE;
    }
}
