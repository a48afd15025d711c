/*
 * Supplies the header and footer pieces of the debug screens through one lambda type. Its id picks
 * a close bar with an empty title, a themed close bar with a fixed title, a full-width primary
 * button, or a navigation bar. Each variant wires the single captured onClick to its click or
 * close action, and each skips itself when Compose reports nothing changed.
 */
package debug;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStringsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import compose.ModifierBridge;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.galtano.mobile.ui.composables.primitive.ButtonsKtKt;
import ru.galtano.mobile.ui.composables.primitive.ToolbarComposablesKt;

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
                // Bits 0–1 of changed equal 2 only when the caller reports no change; in that
                // case, if the composer permits skipping, the group is skipped instead of redrawn.
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    // DebugMenuKt uses this id 0 variant as the card's title slot.
                    ToolbarComposablesKt.CloseBarWithTitle(null, onClick, false, false, "", 0L, 0L, composer2, 196608, 477);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                if ((changed3 & 3) != 2 || !composer3.getSkipping()) {
                    // The background comes from the AppColors composition local, so it follows
                    // whichever theme is provided.
                    long background = composer3.consume(AppColors.cache).background();
                    Shape colorBrushKey = RectangleShapeKt.getRectangleShape();
                    ToolbarComposablesKt.CloseBarWithTitle(ModifierBridge.background(Modifier.Companion, background, colorBrushKey), onClick, false, false, "Дебаг меню", 0L, 0L, composer3, 196608, 476);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                if ((changed4 & 3) != 2 || !composer4.getSkipping()) {
                    Modifier b = ModifierBridge.background(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), composer4.consume(AppColors.cache).background(), RectangleShapeKt.getRectangleShape());
                    float f = 20;
                    // The padding arguments are 20, 12, 20, 20 in ModifierBridge.padding's own
                    // order, applied after the width fill and background.
                    Modifier padded = ModifierBridge.padding(b, f, 12, f, f);
                    // The strings local is read and only null-checked; the label itself comes from
                    // the static AppStrings.debugMenuButton field.
                    composer4.consume(AppStringsKt.getLocalAppStrings()).getClass();
                    ButtonsKtKt.PrimaryButtonWithOptions(padded, AppStrings.debugMenuButton, false, false, onClick, composer4, 0, 12);
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            // Any id other than 0, 1 or 2 falls here and renders the navigation bar.
            default:
                Composer composer5 = (Composer) obj;
                int changed5 = (Integer) obj2;
                if ((changed5 & 3) != 2 || !composer5.getSkipping()) {
                    ToolbarComposablesKt.NavBarWithTitle(null, null, null, 0L, 0L, onClick, composer5, 0, 31);
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
