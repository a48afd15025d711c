/*
 * Function2 of Composer and Integer that calls ReviewCountHeader with its captured title resource
 * id, header callback and expanded flag, then returns Unit.
 */
package app.reviewlist.ui;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final int $titleRes;
    public final Function0 $onHeaderClick;
    public final boolean $isExpanded;
    public final int $$changed;

    /**
     * The first int is the title resource and the second the change bits.
     */
    public SectionContentLambda(int i, int i2, Function0 function0, boolean z) {
        this.$titleRes = i;
        this.$onHeaderClick = function0;
        this.$isExpanded = z;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 1 on the stored change bits before deriving flags; for example, stored 6
        // becomes 7.
        int flags = ComposeUtils.flags(this.$$changed | 1);
        ReviewListComposablesKtKt.ReviewCountHeader(this.$titleRes, this.$onHeaderClick, this.$isExpanded, composer, flags);
        return Unit.INSTANCE;
    }
}
