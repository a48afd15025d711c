/*
 * Supplies one of three composable bodies chosen by kind, all built around the same click
 * callback, and is invoked with a Composer and a change-flag integer. Kind 0 and any unlisted kind
 * draw a full-width bar on the theme's bottom-bar background. That bar holds a primary button
 * labelled with the static AppStrings.text, and the two bodies differ only in where the 12 sits
 * among the padding arguments. Kind 1 passes the callback to F2_2.a along with a 20-sized modifier
 * and the ChipLambdas content.
 */
package app.preorder;

import W.F2_2;
import app.cardinput.ChipLambdas;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.galtano.mobile.ui.composables.primitive.ButtonsKt;

public final class ActionButtonContent implements Yd.n_2 {
    /**
     * Selects the body in invoke: 0 and 1 are explicit cases, and every other value falls to the
     * default bar.
     */
    public final int kind;
    public final Function0 onClick;

    public ActionButtonContent(Function0 function0, int i) {
        this.kind = i;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The second argument is false only when the low two bits of changed equal 2; for
                // example, changed 6 gives 6 & 3 = 2. When p returns false nothing is drawn and E
                // is called instead.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    Modifier filled = compose.ModifierBridge.background(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), ((AppColors) composer.consume(DefaultCache.cache)).bottomBarBackground(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                    float margin = 20;
                    Modifier padded = compose.ModifierBridge.padding(filled, margin, margin, margin, 12);
                    ((AppStrings) composer.k(AppStrings2.instance)).getClass();
                    ButtonsKt.PrimaryButtonWithOptions(0, 12, composer, padded, AppStrings.text, this.onClick, false, false);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.p(changed2 & 1, (changed2 & 3) != 2)) {
                    // The padding is applied before the size of 20, and the two trailing integers
                    // are fixed flag values passed on unchanged.
                    F2_2.a(this.onClick, compose.ModifierBridge.size(compose.LayoutBridge.padding(Modifier.Companion, 0.0f, 0.0f, 18, 0.0f, 11), 20), true, null, ChipLambdas.contentLambda, composer2, 197040, 24);
                } else {
                    composer2.E();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (composer3.p(changed3 & 1, (changed3 & 3) != 2)) {
                    Modifier filled2 = compose.ModifierBridge.background(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), ((AppColors) composer3.consume(DefaultCache.cache)).bottomBarBackground(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                    float margin2 = 20;
                    // Same layout as kind 0 except that 12 is the second padding value rather than
                    // the fourth, with the three 20s filling the rest.
                    Modifier padded2 = compose.ModifierBridge.padding(filled2, margin2, 12, margin2, margin2);
                    ((AppStrings) composer3.k(AppStrings2.instance)).getClass();
                    ButtonsKt.PrimaryButtonWithOptions(0, 12, composer3, padded2, AppStrings.text, this.onClick, false, false);
                } else {
                    composer3.E();
                }
                return Unit.INSTANCE;
        }
    }
}
