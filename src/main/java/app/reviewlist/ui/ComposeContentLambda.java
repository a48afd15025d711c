/*
 * Serves six Compose content bodies from one Lambda2 class, chosen by the kind tag fixed at
 * construction. Each instance carries three untyped slots whose meaning depends on kind. invoke
 * takes the Composer and an Integer, casts the slots back to the types that case expects, calls
 * the matching composable and returns Unit. Callers must fill the slots in the order the chosen
 * case reads them, or the casts throw ClassCastException when the content runs.
 */
package app.reviewlist.ui;

import android.hardware.display.DisplayManager;
import android.view.WindowManager;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import compose.internal.ComposableLambdas;

import app.ui.lambdas.ComposeUtils;

import details.ItemDetails;

import app.events3.EventListActions;
import app.events3.EventListState;

import app.products.ui.FilterBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lambdas.Lambda2;

import app.pageselection.blocks.TextBlock;

import app.product.actions.PhotosState;

import app.delivery2.PickupPointCallbacks;
import pickuppoints.PickupPointsState;
import checkout.points.ui.PickupPointsScreen;

import app.productpage2.ProductPageActions;
import app.productpage2.ProductPageState;

import ru.galtano.mobile.ui.base.BaseFragment;

import ui.productlist.SortAndFiltersActions;
import app.productlist2.ProductListSortsAndFiltersState;

import app.support.SupportScreens;

import theme.IconButtonContent;

import writereview.WindowContentLambda;

public final class ComposeContentLambda implements Lambda2 {
    /**
     * Selects the case in invoke: 0 to 4 pick their screens, and any other value falls to the
     * product page text block.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind to 2 and stores the window manager in the first slot and the display manager in
     * the second, the reverse of the parameter order, so case 2 casts each slot to the right type.
     */
    public ComposeContentLambda(DisplayManager displayManager, WindowManager windowManager, BaseFragment baseFragment) {
        this.kind = 2;
        this.first = windowManager;
        this.second = displayManager;
        this.third = baseFragment;
    }

    /**
     * The last int becomes kind and the three objects fill the slots in order, so the caller must
     * match the casts of the case that kind selects.
     */
    public ComposeContentLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                PhotosState photosState = (PhotosState) this.second;
                Function1 function1 = (Function1) this.third;
                ((Integer) obj2).intValue();
                PhotosBlock.render(modifier, photosState, function1, (Composer) obj, ComposeUtils.flags(7));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.first;
                PickupPointsState pickupPointsState = (PickupPointsState) this.second;
                PickupPointCallbacks pickupPointCallbacks = (PickupPointCallbacks) this.third;
                ((Integer) obj2).intValue();
                PickupPointsScreen.renderContent(modifier2, pickupPointsState, pickupPointCallbacks, (Composer) obj, ComposeUtils.flags(7));
                return Unit.INSTANCE;
            case 2:
                WindowManager windowManager = (WindowManager) this.first;
                DisplayManager displayManager = (DisplayManager) this.second;
                BaseFragment baseFragment = (BaseFragment) this.third;
                Composer composer = (Composer) obj;
                // Unlike the other cases, this one reads the Integer and uses its low bits to
                // choose between composing and skipping.
                int i = ((Integer) obj2).intValue();
                // Runs the content only when the composer cannot skip this group
                if (composer.p(i & 1, (i & 3) != 2)) {
                    // Wraps a WindowContentLambda of kind 3, built from the same three captures,
                    // remembered under a fixed key in this composer, and hands it to
                    // IconButtonContent with flags 6.
                    IconButtonContent.content(ComposableLambdas.rememberComposableLambdaImpl(1609051338, new WindowContentLambda(windowManager, displayManager, baseFragment, 3), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Modifier modifier3 = (Modifier) this.first;
                ProductListSortsAndFiltersState productListSortsAndFiltersState = (ProductListSortsAndFiltersState) this.second;
                SortAndFiltersActions sortAndFiltersActions = (SortAndFiltersActions) this.third;
                ((Integer) obj2).intValue();
                // This case and the default pass flags derived from 1, while cases 0, 1 and 4 pass
                // flags derived from 7.
                FilterBarKt.FilterSortRow(modifier3, productListSortsAndFiltersState, sortAndFiltersActions, (Composer) obj, ComposeUtils.flags(1));
                return Unit.INSTANCE;
            case 4:
                Modifier modifier4 = (Modifier) this.first;
                EventListState.Content content = (EventListState.Content) this.second;
                EventListActions eventListActions = (EventListActions) this.third;
                ((Integer) obj2).intValue();
                SupportScreens.StateContent(modifier4, content, eventListActions, (Composer) obj, ComposeUtils.flags(7));
                return Unit.INSTANCE;
            default:
                ProductPageState it = (ProductPageState) this.first;
                ItemDetails.State state = (ItemDetails.State) this.second;
                ProductPageActions actions = (ProductPageActions) this.third;
                ((Integer) obj2).intValue();
                TextBlock.render(it, state, actions, (Composer) obj, ComposeUtils.flags(1));
                return Unit.INSTANCE;
        }
    }
}
