/*
 * Draws the save button shown as the sheet's bottom bar. invoke receives the composer and a flag
 * word, skips when both allow it, and otherwise builds a full-width, padded modifier with the
 * theme background and a rectangle shape. The label comes from AppStrings and the button's
 * availability flag from inProgress.isSaveBtnAvailable. The click handler is a
 * SnackbarClickHandler remembered by the composer and rebuilt only when one of the five captured
 * values changes.
 */
package app.reservation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import reservation.edit.ReceiverEditState;

import androidx.compose.ui.graphics.RectangleShapeKt;

import ru.galtano.mobile.ui.composables.primitive.ButtonsKtKt;

public final class ProductDescriptionContent implements Function2 {
    /**
     * All five values are set once by ProductBottomBar; the sheet state and scope are the same
     * instances the editor content uses.
     */
    public final ReceiverEditState.InProgress inProgress;
    public final Function1<? super ReceiverEditState.InProgress, Unit> onSave;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0<Unit> onDismiss;

    public ProductDescriptionContent(SheetState sheetState, Function0<Unit> onDismiss, Function1<? super ReceiverEditState.InProgress, Unit> onSave, CoroutineScope scope, ReceiverEditState.InProgress inProgress) {
        this.inProgress = inProgress;
        this.onSave = onSave;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Work is skipped only when the low two bits of intValue equal 2 and the composer reports
        // it may skip; any other value, such as 0 or 3, redraws the button.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
            float f = 20;
            // The background color is read through the composer on every run of this block rather
            // than being stored in a field.
            Modifier withBackground = compose.ModifierBridge.background(fillWidth, composer.consume(DefaultCache.cache).backgroundColor(), RectangleShapeKt.getRectangleShape());
            // Padding is applied after the background, so the padded space keeps the background
            // color.
            Modifier padded = compose.LayoutBridge.padding(compose.LayoutBridge.padding(withBackground, 0.0f, 12, 0.0f, f, 5), f, 0.0f, 2);
            composer.consume(AppStrings2.strings);
            String label = AppStrings.INSTANCE.getButtonLabel();
            ReceiverEditState.InProgress inProgress = this.inProgress;
            // Read on each run and passed straight to the button, so its availability follows the
            // current inProgress.
            boolean isSaveBtnAvailable = inProgress.isSaveBtnAvailable();
            // These checks cover every value the handler captures; skipping one would let a reused
            // handler call an old onSave or save an old inProgress.
            boolean invalid = composer.changed(this.onSave) | composer.changed(inProgress) | composer.changedInstance(this.scope) | composer.changed(this.sheetState) | composer.changed(this.onDismiss);
            Function1<? super ReceiverEditState.InProgress, Unit> onSave = this.onSave;
            CoroutineScope scope = this.scope;
            SheetState sheetState = this.sheetState;
            Function0<Unit> onDismiss = this.onDismiss;
            Object remembered = composer.rememberedValue();
            // When nothing captured has changed, the remembered handler is reused, keeping the
            // button's callback instance stable.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new SnackbarClickHandler(sheetState, onDismiss, onSave, scope, inProgress);
                composer.updateRememberedValue(remembered);
            }
            ButtonsKtKt.PrimaryButtonWithOptions(padded, label, isSaveBtnAvailable, false, (Function0) remembered, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
