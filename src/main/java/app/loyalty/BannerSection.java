/*
 * Composable content lambda that redraws OrdersScreenKt.ItemsCarousel with the captured modifier,
 * items, item content and page controls. It uses the composer from the first argument, ignores the
 * second and returns Unit.
 */
package app.loyalty;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;

public final class BannerSection implements Function2 {
    public final Function2 $itemContent;
    public final List $items;
    public final int $overflow;
    public final Function2 $pageControls;
    public final Modifier $this_ItemsCarousel;

    public BannerSection(Modifier modifier, List list, Function2 function2, Function2 function22, int i) {
        this.$this_ItemsCarousel = modifier;
        this.$items = list;
        this.$itemContent = function2;
        this.$pageControls = function22;
        this.$overflow = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured $overflow is ORed with 1 before ComposeUtils.toChangedFlags converts it
        // into the flags argument.
        OrdersScreenKt.ItemsCarousel(this.$this_ItemsCarousel, this.$items, this.$itemContent, this.$pageControls, composer, ComposeUtils.toChangedFlags(1 | this.$overflow));
        return Unit.INSTANCE;
    }
}
