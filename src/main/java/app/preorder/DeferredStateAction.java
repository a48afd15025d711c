/*
 * Defers one of two actions until invoked, keeping its inputs in three untyped slots whose types
 * depend on kind. Kind 0 reads them as item state, a swipeable sheet and a coroutine scope, and
 * may launch a coroutine that opens the sheet. Any other kind reads them as a clipboard, a string
 * and a follow-up callback. Callers must fill the slots in the order that matches the kind, or the
 * casts fail.
 */
package app.preorder;

import androidx.compose.material.SwipeableState;
import app.ui.extensions.PhoneUtilsKt;
import androidx.compose.ui.platform.ClipboardManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredStateAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredStateAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        switch (i) {
            case 0:
                PreorderProductItemState preorderProductItemState = (PreorderProductItemState) this.first;
                SwipeableState sheet = (SwipeableState) obj2;
                CoroutineScope scope = (CoroutineScope) obj;
                // Open the sheet only while it is closed
                if (preorderProductItemState.isBookmarkLoading() && sheet.getCurrentValue() == PreorderState.CLOSED) {
                    CoroutineLauncher.launch(scope, null, null, new PreorderOpenCoroutine(sheet), 3);
                }
                return Unit.INSTANCE;
            default:
                ClipboardManager clipboard = (ClipboardManager) this.first;
                // The wrapped text is written to the clipboard before the third slot's callback
                // runs, so the callback always follows a completed copy.
                clipboard.setText(PhoneUtilsKt.wrapText((String) obj2));
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
