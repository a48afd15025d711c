/*
 * One composable body serves two variants chosen by the int given at construction. Variant 0 draws
 * a close bar titled with the error title, and its close action runs the stored callback. Any
 * other value draws a full-width primary retry button on the theme background, and that button
 * runs the same callback. ApplyCertificateScreen uses variant 0 as its scaffold's top bar.
 */
package app.ui.screens2;

import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.composables.primitive.ButtonsKtKt;
import ru.galtano.mobile.ui.composables.primitive.ToolbarComposablesKt;

import androidx.compose.ui.graphics.RectangleShapeKt;

public final class ErrorBannerContent implements Function2 {
    /**
     * Fixed at construction and read only by the switch in invoke: 0 selects the toolbar, and
     * every other value selects the retry button.
     */
    public final /* synthetic */ int $r8$classId;
    public final Function0 onRetry;

    public /* synthetic */ ErrorBannerContent(Function0 function0, int i) {
        this.$r8$classId = i;
        this.onRetry = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.onRetry;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the Integer carry the caller's change state. A value of 2
                // with a skipping composer means nothing changed, so the earlier output is kept.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The consumed strings object is only null-checked; the title text itself is
                    // read from the AppStrings.INSTANCE singleton.
                    composer.consume(AppStrings2.LocalAppStrings).getClass();
                    ToolbarComposablesKt.CloseBarWithTitle(null, function0, true, true, AppStrings.INSTANCE.getErrorTitle(), 0L, 0L, composer, 28032, 449);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    // A full-width strip in the theme background colour with a rectangular shape
                    // sits behind the button.
                    Modifier backgroundModifier = compose.ModifierBridge.background(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), composer2.consume(DefaultCache.cache).background(), RectangleShapeKt.getRectangleShape());
                    float f = 20;
                    // Uses 20 for the first three padding values and 12 for the last, as
                    // ModifierBridge.padding takes them.
                    Modifier paddedModifier = compose.ModifierBridge.padding(backgroundModifier, f, f, f, 12);
                    composer2.consume(AppStrings2.LocalAppStrings).getClass();
                    ButtonsKtKt.PrimaryButtonWithOptions(paddedModifier, AppStrings.INSTANCE.getRetryButtonText(), false, false, function0, composer2, 0, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
