package app.ui.screens2;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import Yd.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.composables.primitive.ButtonsKt;
import ru.galtano.mobile.ui.composables.primitive.ToolbarComposablesKt;

import s0.P_2;

/**
 * Two composable bodies share this class, chosen by $r8$classId. Id 0 draws a closable title bar,
 * and any other id draws a retry button. In both cases onRetry is the action.
 */
public final class ErrorBannerContent implements n_2 {
    public final /* synthetic */ int $r8$classId;
    public final Function0 onRetry;

    public /* synthetic */ ErrorBannerContent(Function0 function0, int i) {
        this.$r8$classId = i;
        this.onRetry = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        Function0 function0 = this.onRetry;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The check uses bit 0 and the low two bits of the incoming changed mask. When it
                // fails, the else branch runs instead of drawing.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    ((AppStrings) composer.k(AppStrings2.LocalAppStrings)).getClass();
                    ToolbarComposablesKt.CloseBarWithTitle(null, function0, true, true, AppStrings.errorTitle, 0L, 0L, composer, 28032, 449);
                } else {
                    composer.E();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.p(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Modifier backgroundModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.g_2.d(Modifier.Companion.a, 1.0f), ((AppColors) composer2.k(DefaultCache.cache)).background(), P_2.a);
                    // The value 20 is used for three padding sides and 12 for the fourth. Changing
                    // f moves all three together.
                    float f = 20;
                    Modifier paddedModifier = androidx.compose.foundation.layout.f_2.i(backgroundModifier, f, f, f, 12);
                    ((AppStrings) composer2.k(AppStrings2.LocalAppStrings)).getClass();
                    ButtonsKt.PrimaryButtonWithOptions(0, 12, composer2, paddedModifier, AppStrings.retryButtonText, function0, false, false);
                } else {
                    composer2.E();
                }
                return unit;
        }
    }
}
