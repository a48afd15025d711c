/*
 * Defers one of two actions behind a no-argument callback, reading three stored objects by kind.
 * Kind 0 launches PreorderOpenCoroutine on a scope, but only while a bookmark load is in progress
 * and the sheet is closed. Any other kind passes wrapped text to a clipboard object and then calls
 * a follow-up callback.
 */
package app.preorder;

import app.otp.CardState;
import app.ui.extensions.PhoneUtils;
import androidx.compose.runtime.i1_2;
import androidx.compose.ui.platform.w0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import me.B_2;
import me.g_2;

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
        // The fields mean different things per kind: item state, CardState and scope for kind 0;
        // clipboard, text and callback otherwise.
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        switch (i) {
            case 0:
                PreorderProductItemState preorderProductItemState = (PreorderProductItemState) this.first;
                CardState sheet = (CardState) obj2;
                B_2 scope = (B_2) obj;
                // Open the sheet only while it is closed
                if (preorderProductItemState.isBookmarkLoading && ((i1_2) sheet.state).getValue() == SheetState.CLOSED) {
                    // Because isBookmarkLoading must also be true, a closed sheet stays closed
                    // when no bookmark load is running.
                    g_2.d(scope, null, null, new PreorderOpenCoroutine(sheet, null), 3);
                }
                return Unit.INSTANCE;
            default:
                w0_2 clipboard = (w0_2) this.first;
                clipboard.a(PhoneUtils.wrapText((String) obj2));
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
