/*
 * Runs one of two no-argument dialog actions, selected by kind, with three stored objects whose
 * types depend on that kind. Kind 0 launches a coroutine in the stored scope that runs the filter
 * hint dismiss effect on the sheet state. It then hands that sheet state and the stored callback
 * to a ReadyCallback attached through n. Any other kind reads the chosen date and passes it,
 * formatted, to the date picker result callback, then hides the picker.
 */
package app.ui.controls;

import androidx.compose.material3.SheetState;
import W.p2_2;

import androidx.compose.runtime.MutableState;

import cert.CertificateDatePicker;

import app.interaction.SharedUtils;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

public final class DialogAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DialogAction(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                SheetState sheetState = (SheetState) this.second;
                Function0 function0 = (Function0) this.third;
                // The ReadyCallback gets the same sheet state the dismiss effect works on, plus
                // the caller's callback.
                CoroutineLauncher.launch(coroutineScope, null, null, new FilterHintBottomSheet.FilterHintDismissEffect(sheetState, null), 3).n(new ReadyCallback(sheetState, function0, 0));
                return Unit.INSTANCE;
            default:
                p2_2 dateState = (p2_2) this.first;
                Function1 function1 = (Function1) this.second;
                MutableState visibleState = (MutableState) this.third;
                // The selection may be null; it then falls back to 0L, so the epoch start is
                // formatted rather than failing.
                Long selectedMillis = dateState.c();
                CertificateDatePicker.showDate(SharedUtils.formatDateMoscowTrimmed(new Date(selectedMillis != null ? selectedMillis.longValue() : 0L), "dd MMMM yyyy"), 0L, 6, function1);
                // The visibility flag is cleared only after showDate has been handed the formatted
                // text.
                visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
