/*
 * Supplies four pieces of Compose content that share one stored callback, and id chooses which: 0
 * a close bar with an empty title, 1 a close bar with a debug menu title and a modifier built from
 * the AppColors background, 2 a primary button labelled from AppStrings, and any other id a
 * navigation bar. Every case unboxes the changed int from the second argument, draws only when
 * composer.p returns true, and otherwise calls E instead.
 */
package debug;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import androidx.compose.runtime.Composer;
import Yd.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.galtano.mobile.ui.composables.primitive.ButtonsKt;
import ru.galtano.mobile.ui.composables.primitive.ToolbarComposablesKt;
import s0.BorderStrokeDefaults;

public final class DebugMenuLambda implements Function2 {
    public final int id;

    public final Function0 onClick;

    public DebugMenuLambda(Function0 function0, int i) {
        this.id = i;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (id) {
            case 0:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                // The second argument is false only when the low two bits of changed equal 2:
                // changed 2 gives false, while changed 3 or 0 gives true.
                if (composer2.p(changed2 & 1, (changed2 & 3) != 2)) {
                    ToolbarComposablesKt.CloseBarWithTitle(null, onClick, false, false, "", 0L, 0L, composer2, 196608, 477);
                    return Unit.INSTANCE;
                }
                composer2.E();
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.p(changed3 & 1, (changed3 & 3) != 2)) {
                    long background = ((AppColors) composer3.k(AppColors.cache)).background();
                    BorderStrokeDefaults.ColorBrushKey colorBrushKey = BorderStrokeDefaults.colorBrushKey;
                    // Unlike case 0, the bar gets a modifier built from the background colour and
                    // a non-empty title.
                    ToolbarComposablesKt.CloseBarWithTitle(androidx.compose.foundation.a_2.b(androidx.compose.ui.e_2.a_2.a, background, colorBrushKey), onClick, false, false, "Дебаг меню", 0L, 0L, composer3, 196608, 476);
                    return Unit.INSTANCE;
                }
                composer3.E();
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                if (composer4.p(changed4 & 1, (changed4 & 3) != 2)) {
                    androidx.compose.ui.e_2 b = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.e_2.a_2.a, 1.0f), ((AppColors) composer4.k(AppColors.cache)).background(), BorderStrokeDefaults.colorBrushKey);
                    // The same value 20 goes in the first, third and fourth positions, with 12 in
                    // the second.
                    float f = 20;
                    androidx.compose.ui.e_2 padded = androidx.compose.foundation.layout.f_2.i(b, f, 12, f, f);
                    ((AppStrings) composer4.k(AppStrings.appStrings)).getClass();
                    ButtonsKt.PrimaryButtonWithOptions(0, 12, composer4, padded, AppStrings.debugMenuButton, onClick, false, false);
                    return Unit.INSTANCE;
                }
                composer4.E();
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                int changed5 = (Integer) obj2;
                if (composer5.p(changed5 & 1, (changed5 & 3) != 2)) {
                    ToolbarComposablesKt.NavBarWithTitle(null, null, null, 0L, 0L, onClick, composer5, 0, 31);
                    return Unit.INSTANCE;
                }
                composer5.E();
                return Unit.INSTANCE;
        }
    }
}
