/*
 * Composable content lambda that redraws PageSelectionsKtKt.PagerRow with the captured modifier,
 * items, item content and selection callback. It uses the composer from the first argument,
 * ignores the second and returns Unit.
 */
package app.loyalty;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;

public final class CarouselContent implements Function2 {
    public final Function2 $itemContent;
    public final List $items;
    public final Function1 $onItemSelected;
    public final int $overflow;
    public final Modifier $this_PagerRow;

    public CarouselContent(Modifier modifier, List list, Function2 function2, Function1 function1, int i) {
        this.$this_PagerRow = modifier;
        this.$items = list;
        this.$itemContent = function2;
        this.$onItemSelected = function1;
        this.$overflow = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // $overflow is ORed with 1 before ComposeUtils.toChangedFlags converts it; the trailing 0
        // is passed as is.
        PageSelectionsKtKt.PagerRow(this.$this_PagerRow, this.$items, this.$itemContent, this.$onItemSelected, composer, ComposeUtils.toChangedFlags(1 | this.$overflow), 0);
        return Unit.INSTANCE;
    }
}
