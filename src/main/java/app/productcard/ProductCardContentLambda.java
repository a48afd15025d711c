/*
 * Composable lambda that captures every argument of ProductDetailContent together with the
 * caller's changed flags, and replays that call when Compose invokes it. Fields are filled in the
 * constructor's order and passed on in the same order. The names therefore do not describe the
 * values: they hold two LazyListStates, a PagerState, the shared-transition and
 * animated-visibility scopes, and a Function1.
 */
package app.productcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.product.actions.ProductCardState;
import app.snackbar.SnackbarHostState;
import app.product.actions.ProductPageActions;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import app.ui.lambdas.ComposeUtils;

public final class ProductCardContentLambda implements Function2 {
    public final /* synthetic */ ProductCardState.ContentState $contentState;
    public final /* synthetic */ boolean $flag;
    public final /* synthetic */ SnackbarHostState $content;
    public final /* synthetic */ ProductPageActions $callbacks;
    public final /* synthetic */ LazyListState $router;
    public final /* synthetic */ PagerState $store;
    public final /* synthetic */ LazyListState $secondRouter;
    public final /* synthetic */ SharedTransitionScope $onEvent;
    public final /* synthetic */ AnimatedVisibilityScope $secondStore;
    public final /* synthetic */ Function1 $theme;
    /**
     * The changed flags of the original call, kept so that every replay starts from them.
     */
    public final /* synthetic */ int $changed;

    public /* synthetic */ ProductCardContentLambda(ProductCardState.ContentState contentState, boolean z, SnackbarHostState snackbarHostState, ProductPageActions productPageActions, LazyListState itemCallbacks, PagerState pagerState, LazyListState itemCallbacks2, SharedTransitionScope themeConfig, AnimatedVisibilityScope animatedVisibilityScope, Function1 function1, int i) {
        this.$contentState = contentState;
        this.$flag = z;
        this.$content = snackbarHostState;
        this.$callbacks = productPageActions;
        this.$router = itemCallbacks;
        this.$store = pagerState;
        this.$secondRouter = itemCallbacks2;
        this.$onEvent = themeConfig;
        this.$secondStore = animatedVisibilityScope;
        this.$theme = function1;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set before conversion, so a stored value of 4 becomes 5 and a stored 1 stays 1.
        int r = ComposeUtils.updateChangedFlags(this.$changed | 1);
        // The trailing 0 is passed unchanged as the extra int argument after the converted flags.
        ProductDetailComposablesKt.ProductDetailContent(this.$contentState, this.$flag, this.$content, this.$callbacks, this.$router, this.$store, this.$secondRouter, this.$onEvent, this.$secondStore, this.$theme, composer, r, 0);
        return Unit.INSTANCE;
    }
}
