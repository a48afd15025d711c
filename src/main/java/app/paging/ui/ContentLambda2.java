package app.paging.ui;

import app.ui.lambdas.ComposeUtils;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import paging2.PagingState;

/**
 * Replays PagingStateContent with the captured modifier, state, builder and four ComposableLambda
 * values.
 */
public final class ContentLambda2 implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final PagingState sheetState;
    public final Function4 contentBuilder;
    public final ComposableLambda primaryColor;
    public final ComposableLambda secondaryColor;
    public final ComposableLambda tertiaryColor;
    public final ComposableLambda backgroundColor;
    public final int changed;

    /**
     * The eighth argument is not kept. The ninth is the one stored in changed.
     */
    public ContentLambda2(androidx.compose.ui.Modifier a, PagingState b, Function4 c, ComposableLambda d1, ComposableLambda e1, ComposableLambda f1, ComposableLambda g, int defaultFlags, int changed) {
        this.modifier = a;
        this.sheetState = b;
        this.contentBuilder = c;
        this.primaryColor = d1;
        this.secondaryColor = e1;
        this.tertiaryColor = f1;
        this.backgroundColor = g;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer2, Object integer1) {
        androidx.compose.runtime.Composer p1 = (androidx.compose.runtime.Composer) composer2;
        ((Integer) integer1).getClass();
        // The adjusted flags come from a fixed constant rather than a field. The stored changed
        // goes last, in the second flags position.
        PagingStateContentKt.PagingStateContent(this.modifier, this.sheetState, this.contentBuilder, this.primaryColor, this.secondaryColor, this.tertiaryColor, this.backgroundColor, p1, ComposeUtils.updateChangedFlags(1797121), this.changed);
        return Unit.INSTANCE;
    }
}
