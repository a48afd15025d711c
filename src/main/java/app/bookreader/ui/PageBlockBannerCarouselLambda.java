/*
 * Repeats PageBlockBannerCarouselKt.PageBlockBannerCarousel with the modifier, screen state,
 * carousel block and actions captured at construction. It passes a fixed flag value rather than
 * any flags from the caller.
 */
package app.bookreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.productscreen.state.ProductScreenActions;
import app.productscreen.state.ProductScreenState;
import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PageBlockBannerCarouselLambda implements Function2 {
    public final Modifier modifier;
    public final ProductScreenState state;
    public final app.page.ConstructorPage.Carousel block;
    public final ProductScreenActions actions;

    /**
     * changed is ignored; only the four content arguments are kept.
     */
    public PageBlockBannerCarouselLambda(Modifier modifier, ProductScreenState state, app.page.ConstructorPage.Carousel block, ProductScreenActions actions, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.block = block;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The Integer argument is only cast and null-checked by getClass below; its value is not
        // read.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Constant 1 regardless of the argument.
        int flags = ComposeUtils.updateChangedFlags(1);
        PageBlockBannerCarouselKt.PageBlockBannerCarousel(this.modifier, this.state, this.block, this.actions, composer2, flags);
        return Unit.INSTANCE;
    }
}
