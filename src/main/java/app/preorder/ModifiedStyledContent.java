/*
 * Captures every argument of ProductDetailViewsKt.ProductSummary except the composer, so the
 * summary can be drawn later when the object is invoked with a Composer. The changed Integer is
 * only cast, and the flags come from ComposeUtils.updateChangedFlags(1).
 */
package app.preorder;

import app.ui.lambdas.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModifiedStyledContent implements kotlin.jvm.functions.Function2 {
    public final float size;
    public final Function0 onClick;
    public final kotlin.jvm.functions.Function3 content;
    public final Modifier modifier;
    public final PreorderProductItemState state;

    /**
     * Arguments arrive as modifier, state, click callback, size and content lambda. The trailing
     * int is not kept, so invoke uses a fixed flag value.
     */
    public ModifiedStyledContent(Modifier modifier, PreorderProductItemState preorderProductItemState, Function0 function0, float f, kotlin.jvm.functions.Function3 composableLambda, int i) {
        this.modifier = modifier;
        this.state = preorderProductItemState;
        this.onClick = function0;
        this.size = f;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ProductDetailViewsKt.ProductSummary(this.modifier, this.state, this.onClick, this.size, this.content, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
