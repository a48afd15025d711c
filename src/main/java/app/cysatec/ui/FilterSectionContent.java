/*
 * Serves as a Function2 over a Composer and changed flags for four unrelated composables: variant
 * decides which one is called and how the three untyped fields are cast. Variant 0 draws
 * SubscriptionInfoCard for an error state, 1 calls ShowOverlay with two actions, 2 draws the
 * extended page selection showcase, and any other value draws ProductTopBar. Each branch forwards
 * the captured values with flags from updateChangedFlags(1) and returns Unit.
 */
package app.cysatec.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.filter.ContentState;
import app.productpage2.ProductPageActions;
import app.productpage2.ProductPageState;
import app.eventpage.EventPageActions;
import app.eventpage.ProductViewState;
import app.snackbar.SnackbarHostState;
import app.event.page.ProductScreenKt;
import app.pageselection.blocks.PageSelectionBlockExtendedShowcaseKt;
import app.ui.lambdas.ComposeUtils;
import ui.composables.ComposeSurfaceKt;
import details.ItemDetails;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterSectionContent implements Function2 {
    public final int variant;
    /**
     * Holds the first argument of whichever composable the variant calls: a Modifier for variants
     * 0 and 1, a ProductPageState for 2 and a ProductViewState otherwise.
     */
    public final Object $target;
    public final Object $handler;
    public final Object $data;

    /**
     * The parameter order here is target, data, handler, unlike the second constructor's target,
     * handler, data; mixing them up swaps arguments or breaks the casts in invoke. changed is not
     * stored.
     */
    public FilterSectionContent(Object target, Object data, Object handler, int changed, int variant) {
        this.variant = variant;
        this.$target = target;
        this.$data = data;
        this.$handler = handler;
    }

    /**
     * Sets variant 1: handler becomes ShowOverlay's first action and data its second.
     */
    public FilterSectionContent(Modifier modifier, Function0 handler, Function0 data, int changed) {
        this.variant = 1;
        this.$target = modifier;
        this.$handler = handler;
        this.$data = data;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) this.$target;
                // The casts must match the variant the constructor set; e.g. variant 0 with
                // anything but a ContentState.Error in data throws ClassCastException here.
                ContentState.Error error = (ContentState.Error) this.$data;
                Function0 onRetry = (Function0) this.$handler;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                FilterComposablesKt.SubscriptionInfoCard(modifier, error, onRetry, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.$target;
                Function0 firstAction = (Function0) this.$handler;
                Function0 secondAction = (Function0) this.$data;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposeSurfaceKt.ShowOverlay(modifier2, firstAction, secondAction, composer2, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ProductPageState productPageState = (ProductPageState) this.$target;
                ItemDetails.Section section = (ItemDetails.Section) this.$data;
                ProductPageActions productPageActions = (ProductPageActions) this.$handler;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PageSelectionBlockExtendedShowcaseKt.PageSelectionBlockExtendedShowCase(productPageState, section, productPageActions, composer3, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ProductViewState productViewState = (ProductViewState) this.$target;
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.$data;
                EventPageActions eventPageActions = (EventPageActions) this.$handler;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ProductScreenKt.ProductTopBar(productViewState, snackbarHostState, eventPageActions, composer4, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
