/*
 * Holds every argument of ProductDetailComposablesKt.ProductImagePager so the call can be replayed
 * later as a two-argument function of a composer and a changed value. invoke passes the stored
 * fields through in constructor order, adding only the composer and a flags value derived from the
 * stored flags.
 */
package app.productcard;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import app.ui.lambdas.ComposeUtils;

/**
 * Composable lambda that re-invokes the product image pager with the captured arguments.
 */
public final class ProductDetailContent implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final PagerState viewModel;
    public final List items;
    public final SharedTransitionScope config;
    public final AnimatedVisibilityScope colors;
    public final Transition owner;
    public final Function0 onRetry;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function1 onSelect;
    /**
     * Changed-flag bits captured with the arguments; invoke always sets bit 0 on them before
     * passing them on.
     */
    public final int flags;

    public ProductDetailContent(
            androidx.compose.ui.Modifier modifier,
            PagerState viewModel,
            List items,
            SharedTransitionScope config,
            AnimatedVisibilityScope colors,
            Transition owner,
            Function0 onRetry,
            boolean enabled,
            Function1 onClick,
            Function1 onSelect,
            int flags) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.items = items;
        this.config = config;
        this.colors = colors;
        this.owner = owner;
        this.onRetry = onRetry;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed value is only type-checked above and never forwarded: a non-Integer
        // throws ClassCastException and null throws NullPointerException. The flags sent are the
        // stored flags with bit 0 set, so stored 4 becomes updateChangedFlags(5) and stored 5
        // stays 5.
        ProductDetailComposablesKt.ProductImagePager(
                modifier, viewModel, items, config, colors,
                owner, onRetry, enabled, onClick, onSelect,
                c, ComposeUtils.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
