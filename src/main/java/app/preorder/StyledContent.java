/*
 * Holds the state, sheet height, event callback and content lambda for
 * ProductDetailViewsKt.ProductBottomSheet, and draws it when invoked with a Composer. The changed
 * Integer is only cast.
 */
package app.preorder;

import app.ui.lambdas.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyledContent implements kotlin.jvm.functions.Function2 {
    public final float sheetHeight;
    public final Function1 onEvent;
    public final kotlin.jvm.functions.Function3 content;
    public final int changedFlags;
    public final PreorderProductItemState state;

    public StyledContent(PreorderProductItemState preorderProductItemState, float f, Function1 function1, kotlin.jvm.functions.Function3 composableLambda, int i) {
        this.state = preorderProductItemState;
        this.sheetHeight = f;
        this.onEvent = function1;
        this.content = composableLambda;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike the sibling wrappers, the stored changedFlags is used here. Its low bit is set
        // before the update, so 0 becomes 1 and 4 becomes 5.
        ProductDetailViewsKt.ProductBottomSheet(this.state, this.sheetHeight, this.onEvent, this.content, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
