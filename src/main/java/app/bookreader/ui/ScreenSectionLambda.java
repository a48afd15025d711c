/*
 * Packs three composable calls into one Function2, chosen by a mode fixed at construction. Mode 0
 * renders SectionComposables.SectionContent for a product screen section block. Mode 1 renders
 * OrderEmptyStateKt.OrderEmptyState for an order filter. Any other mode renders
 * PageSelectionDetailComposablesKt.PageSelectionItem. Each path casts the three untyped slots to
 * the types its call needs and passes the fixed flag value 1.
 */
package app.bookreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.actions2.ItemCallbacks;
import app.orders2.OrderEmptyStateKt;
import app.pageselection.detail.PageSelectionDetailComposablesKt;
import app.productpage2.ProductPageActions;
import app.productpage2.ProductPageState;
import app.productscreen.state.ProductScreenActions;
import app.productscreen.state.ProductScreenState;
import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import suggestion.OrderFilter;

public final class ScreenSectionLambda implements Function2 {
    public final int mode;
    /**
     * The slot types depend on mode: in mode 1 this is a Modifier, in mode 0 a screen state,
     * otherwise a product page state.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * changed is accepted but not kept.
     */
    public ScreenSectionLambda(Object first, Object second, Object third, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Declared once and set in each branch; every branch sets it to 1.
        int flags;
        switch (this.mode) {
            case 0:
                ProductScreenState state = (ProductScreenState) this.first;
                pages.ConstructorPage.SectionBlock block = (pages.ConstructorPage.SectionBlock) this.second;
                ProductScreenActions actions = (ProductScreenActions) this.third;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                flags = ComposeUtils.updateChangedFlags(1);
                SectionComposables.SectionContent(state, block, actions, composer2, flags);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.first;
                OrderFilter filter = (OrderFilter) this.second;
                Function0 onClick = (Function0) this.third;
                Composer composer3 = (Composer) composer;
                ((Integer) changed).getClass();
                flags = ComposeUtils.updateChangedFlags(1);
                OrderEmptyStateKt.OrderEmptyState(modifier, filter, onClick, composer3, flags);
                return Unit.INSTANCE;
            // Any mode besides 0 and 1, such as 2 or -1, lands here.
            default:
                // A wrong slot type throws ClassCastException here when invoke runs, not at
                // construction.
                ProductPageState state2 = (ProductPageState) this.first;
                ProductPageActions actions2 = (ProductPageActions) this.second;
                ItemCallbacks callbacks = (ItemCallbacks) this.third;
                Composer composer4 = (Composer) composer;
                ((Integer) changed).getClass();
                flags = ComposeUtils.updateChangedFlags(1);
                PageSelectionDetailComposablesKt.PageSelectionItem(state2, actions2, callbacks, composer4, flags);
                return Unit.INSTANCE;
        }
    }
}
