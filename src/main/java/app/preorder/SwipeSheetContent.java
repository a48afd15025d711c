/*
 * Draws the draggable product summary sheet around a shared CardState. It attaches a remembered
 * layout callback, two offset anchors and one-time thresholds to that state, then paints the sheet
 * background with 16, 16, 16, 12 padding. Finally it renders ProductSummary with a click handler
 * built from the coroutine scope and the same CardState. The sheet height given at construction
 * positions the open anchor, and the size and content pass through to ProductSummary unchanged.
 */
package app.preorder;

import java.util.Map;

import app.otp.CardState;
import app.callbacks.DispatchFunction1;
import app.ui.extensions.ModifierExtensionsKt2;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import me.B_2;
import y.V_2;

public final class SwipeSheetContent implements Yd.n_2 {
    /**
     * Sets the distance between the anchors; for a sheetHeight of 300, the open anchor sits at
     * -300 and the closed one at 0.
     */
    public final float sheetHeight;
    public final g0.f_2 content;
    public final float size;
    public final B_2 scope;
    public final PreorderProductItemState state;
    public final CardState sheet;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must match
     * this signature rather than the field list.
     */
    public SwipeSheetContent(CardState cardState, float f, PreorderProductItemState preorderProductItemState, B_2 coroutineScope, float f2, g0.f_2 composableLambda) {
        this.sheet = cardState;
        this.sheetHeight = f;
        this.state = preorderProductItemState;
        this.scope = coroutineScope;
        this.size = f2;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            CardState cardState = this.sheet;
            boolean sheetChanged = composer.L(cardState);
            Object layoutCallback = composer.x();
            // A new DispatchFunction1 for the sheet is built when L returns true for cardState or
            // x returns Empty, and is then handed to q; otherwise the earlier one is reused.
            if (sheetChanged || layoutCallback == Composer.Companion.Empty) {
                layoutCallback = new DispatchFunction1(cardState, 2);
                composer.q(layoutCallback);
            }
            Modifier laidOut = androidx.compose.foundation.layout.e_2.a(Modifier.Companion, (Function1) layoutCallback);
            // Anchors: closed at zero, open shifted up by the sheet height
            Float closedOffset = Float.valueOf(0.0f);
            SheetState closedState = SheetState.CLOSED;
            Float openOffset = Float.valueOf(-this.sheetHeight);
            SheetState openState = SheetState.OPEN;
            Map anchors = Kd.E_2.v(new Jd.n_2[]{new Jd.n_2(closedOffset, closedState), new Jd.n_2(openOffset, openState)});
            V_2 orientation = V_2.Vertical;
            Object thresholds = composer.x();
            // Thresholds are checked only against Empty with no key, so one PreorderLambdaSwitch
            // is created and then kept regardless of later sheet or scope changes.
            if (thresholds == Composer.Companion.Empty) {
                thresholds = new PreorderLambdaSwitch(0);
                composer.q(thresholds);
            }
            Modifier draggable = ModifierExtensionsKt2.anchoredDraggable(laidOut, cardState, anchors, (Yd.n_2) thresholds);
            long background = ((AppColors) composer.consume(DefaultCache.cache)).sheetBackground();
            Modifier padded = compose.ModifierBridge.padding(compose.ModifierBridge.background(draggable, background, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 16, 16, 16, 12);
            B_2 coroutineScope = this.scope;
            // A non-short-circuit OR makes both z and L run every pass; the click handler is
            // rebuilt whenever either returns true.
            boolean scopeChanged = composer.z(coroutineScope) | composer.L(cardState);
            Object onClick = composer.x();
            if (scopeChanged || onClick == Composer.Companion.Empty) {
                onClick = new PreorderActionRunnable(coroutineScope, 0, cardState);
                composer.q(onClick);
            }
            ProductDetailViewsKt.ProductSummary(padded, this.state, (Function0) onClick, this.size, this.content, composer, 0);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
