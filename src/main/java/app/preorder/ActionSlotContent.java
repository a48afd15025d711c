/*
 * Supplies one of three composable slots chosen by kind, all built around a single no-argument
 * action. Kind 0 shows the preorder bottom sheet with the action, and kind 1 draws a full-width
 * bottom bar whose primary button runs it. Any other kind hands the action to
 * DismissibleDialog.showDialog. Kind 0 and the default ignore the incoming change flags and pass
 * updateChangedFlags(7) instead.
 */
package app.preorder;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;
import app.cardform.DismissibleDialog;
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

public final class ActionSlotContent implements Function2 {
    public final int kind;
    public final Function0 action;

    /**
     * Only the second integer is kept, as kind; the first is not stored.
     */
    public ActionSlotContent(int i, int i2, Function0 function0) {
        this.kind = i2;
        this.action = function0;
    }

    /**
     * Fixes kind 1, so instances built this way always draw the button bar.
     */
    public ActionSlotContent(Function0 function0) {
        this.kind = 1;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PreorderBottomSheetKt.PreorderBottomSheet(this.action, composer, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Draws unless the low two bits of changed equal 2 and the composer is also
                // skipping. For changed 2 with skipping on, the group is skipped. Changed 2 with
                // skipping off, or changed 0, still draws.
                if ((changed & 3) != 2 || !composer2.getSkipping()) {
                    Modifier filled = compose.ModifierBridge.background(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), ((AppColors) composer2.consume(DefaultCache.cache)).bottomBarBackground(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                    float margin = 20;
                    // Padding values 20, 12, 20, 20 are the same as in the default body of
                    // ActionButtonContent, so both give the same bar.
                    Modifier padded = compose.ModifierBridge.padding(filled, margin, 12, margin, margin);
                    ((AppStrings) composer2.consume(AppStrings2.instance)).getClass();
                    ButtonsKt.PrimaryButtonWithOptions(0, 12, composer2, padded, AppStrings.text, this.action, false, false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUtils.updateChangedFlags(7);
                Function0 function0 = this.action;
                DismissibleDialog.showDialog(function0, composer3, flags);
                return Unit.INSTANCE;
        }
    }
}
