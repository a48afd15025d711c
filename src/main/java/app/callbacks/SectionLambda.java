/*
 * Composable two-argument function that renders one catalog item from a content state, a snackbar
 * host and catalog actions via CatalogComposablesKt.LazyCatalogItem.
 */
package app.callbacks;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.category2.CategoryViewState;

import app.snackbar.SnackbarHostState;

import app.lambdas.defaults.CatalogActions;

import kotlin.Unit;

public final class SectionLambda implements Function2 {

    public final CategoryViewState.Content content;
    public final SnackbarHostState snackbarHost;
    public final CatalogActions actions;
    /**
     * Caller-supplied changed bits, forwarded to the item after bit 0 is forced on.
     */
    public final int flags;

    public SectionLambda(CategoryViewState.Content content, SnackbarHostState snackbarHost, CatalogActions actions, int flags) {
        this.content = content;
        this.snackbarHost = snackbarHost;
        this.actions = actions;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 turns flags 4 into 5 and leaves flags 5 as 5 before
        // ComposeUtils.updateChangedFlags sees it.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(flags | 1);
        CatalogComposablesKt.LazyCatalogItem(content, snackbarHost, actions, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
