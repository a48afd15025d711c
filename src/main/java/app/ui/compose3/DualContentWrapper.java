/*
 * Calls back into one of two composables with the stored change flags, chosen by kind. Kind 0
 * shows DismissibleDialog with content as its callback, and any other kind shows showInfoText with
 * content as its modifier.
 */
package app.ui.compose3;

import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;
import app.ui.product.ProductBadgesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualContentWrapper implements Function2 {
    /**
     * Its runtime type must match kind, a Function0 for 0 and a Modifier otherwise, or the cast in
     * invoke throws.
     */
    public final Object content;
    public final int kind;
    public final int changed;

    public DualContentWrapper(int changed, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                DismissibleDialogKt.DismissibleDialog((Function0) this.content, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ProductBadgesKt.showInfoText((androidx.compose.ui.Modifier) this.content, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
