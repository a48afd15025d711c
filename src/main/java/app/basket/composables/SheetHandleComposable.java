/*
 * Function2 that renders a cart item's delete and bookmark actions through
 * CartItemViews.CartItemActions. It passes the stored modifier, the favorite flag, both loading
 * flags and both click callbacks.
 */
package app.basket.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

public final class SheetHandleComposable implements Function2 {
    public final Modifier composable;
    public final boolean isFavorite;
    /**
     * The loading flags are forwarded as captured at construction; a later change needs a new
     * instance.
     */
    public final boolean isDeleteLoading;
    public final boolean isBookmarkLoading;
    public final Function0 onDeleteClick;
    public final Function0 onBookmarkClick;

    public SheetHandleComposable(final Modifier composable, final boolean isFavorite, final boolean isDeleteLoading, final boolean isBookmarkLoading, final Function0 onDeleteClick, final Function0 onBookmarkClick, final int changed) {
        this.composable = composable;
        this.isFavorite = isFavorite;
        this.isDeleteLoading = isDeleteLoading;
        this.isBookmarkLoading = isBookmarkLoading;
        this.onDeleteClick = onDeleteClick;
        this.onBookmarkClick = onBookmarkClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        final int n = ComposeUtils.changedFlags(1);
        final Function0 onBookmarkClick = this.onBookmarkClick;
        final boolean isBookmarkLoading = this.isBookmarkLoading;
        final Function0 onDeleteClick = this.onDeleteClick;
        final boolean isDeleteLoading = this.isDeleteLoading;
        // isDeleteLoading and isBookmarkLoading are adjacent booleans, so swapping them would
        // compile; their order must follow CartItemActions.
        CartItemViews.CartItemActions(this.composable, this.isFavorite, isDeleteLoading, isBookmarkLoading, onDeleteClick, onBookmarkClick, composer, n);
        return Unit.INSTANCE;
    }
}
