/*
 * Restart block for PagedUI. It stores the modifier, the paging state, the content builder and
 * four further slot values, and when invoked with a composer it calls PagedUI again with them.
 */
package app.paging.ui;

import app.ui.lambdas.ComposeUtils;
import compose.internal.AnimationSpec;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import paging2.PagingState;

public final class PagedUIRestart implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final PagingState sheetState;
    public final Function4 contentBuilder;
    public final AnimationSpec primaryColor;
    public final AnimationSpec secondaryColor;
    public final AnimationSpec tertiaryColor;
    public final AnimationSpec backgroundColor;
    public final int changed;

    public PagedUIRestart(androidx.compose.ui.Modifier a, PagingState b, Function4 c, AnimationSpec d1, AnimationSpec e1, AnimationSpec f1, AnimationSpec g, int defaultFlags, int changed) {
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
        // The four AnimationSpec fields are cast to Function4 here, so each stored object must
        // also implement Function4 or a ClassCastException is thrown. The first flag argument is
        // the constant 1797121 (0x1B6C01, bit 0 set) passed through updateChangedFlags, and the
        // stored changed value goes last.
        PagingStateContentKtKt.PagedUI(this.modifier, this.sheetState, this.contentBuilder, (Function4) this.primaryColor, (Function4) this.secondaryColor, (Function4) this.tertiaryColor, (Function4) this.backgroundColor, p1, ComposeUtils.updateChangedFlags(1797121), this.changed);
        return Unit.INSTANCE;
    }
}
