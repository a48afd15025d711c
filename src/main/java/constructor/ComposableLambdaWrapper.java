/*
 * Routes one call to one of five composable renders, chosen by the variant number stored at
 * construction. The three Object fields hold that render's arguments and are cast back inside
 * invoke. Variant 0 redraws the shelf, 1 a page item, 2 the footer with its remembered derived
 * states and click handler, 3 a listing, and any other value the details view.
 * ConstructorComposables gives its restart scope a variant 0 instance so the shelf can be
 * recomposed with the same arguments.
 */
package constructor;

import Yd.n_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import clicks.ClickLambda;
import app.ui.lambdas.ComposeUtils;
import details.DetailsActions;
import details.DetailsState;
import detailsui.DetailsKt;
import footer.FooterState;
import footeractions.FooterActions;
import footerui.FooterKt;
import itemdetails.ItemDetails;
import app.actions2.LazyListStateHolder;
import listing.ListingState;
import listingui.ListingKt;
import liststate.ListStateLambda;
import page.ConstructorPage;
import pageitems.PageItemKt;
import app.productscreen.state.ProductScreenActions;
import app.productscreen.state.ProductScreenState;
import scrolling.ScrollLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// One lambda class shared by several composables; the variant selects which one runs.
public final class ComposableLambdaWrapper implements n_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The caller picks the variant and must pass the arguments in the order that variant's branch
     * casts them; changed is accepted but not stored.
     */
    public ComposableLambdaWrapper(Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Variant 1 puts the page item in third and the actions in second, matching the casts in case
     * 1; the trailing int is not stored.
     */
    public ComposableLambdaWrapper(ProductScreenState productScreenState, ConstructorPage.Item item, ProductScreenActions productScreenActions, int i) {
        this.variant = 1;
        this.first = productScreenState;
        this.third = item;
        this.second = productScreenActions;
    }

    /**
     * Variant 2 keeps the list state so invoke can build the footer's two derived states from it.
     */
    public ComposableLambdaWrapper(FooterState.Content content, FooterActions footerActions, LazyListStateHolder listState) {
        this.variant = 2;
        this.first = content;
        this.second = footerActions;
        this.third = listState;
    }

    /**
     * Every branch casts o to Composer; o1 is read only by variant 2, while the other branches
     * pass ComposeUtils.changedFlags(1) instead.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0: {
                ProductScreenState state = (ProductScreenState) first;
                ProductScreenActions actions = (ProductScreenActions) second;
                xi.m_2 snackbarHostState = (xi.m_2) third;
                Composer composer = (Composer) o;
                ConstructorComposables.renderShelf(state, actions, snackbarHostState, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                ProductScreenState state = (ProductScreenState) first;
                ConstructorPage.Item item = (ConstructorPage.Item) third;
                ProductScreenActions actions = (ProductScreenActions) second;
                Composer composer = (Composer) o;
                PageItemKt.PageItem(state, item, actions, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                FooterState.Content content = (FooterState.Content) first;
                FooterActions footerActions = (FooterActions) second;
                LazyListStateHolder listState = (LazyListStateHolder) third;
                Composer composer = (Composer) o;
                int changed = (Integer) o1;
                // changed & 3 equal to 2 makes the second argument false, so changed 2 gives false
                // while 0 or 3 gives true; when p returns false the footer is not built and E is
                // called instead.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    Object value = composer.x();
                    Object empty = Composer.Companion.getEmpty();
                    // A new derived state over the list state is built only when the composer
                    // hands back its empty marker, and is then passed to q; any other object read
                    // back is used as is.
                    if (value == empty) {
                        value = SnapshotStateKt.derivedStateOf(new ListStateLambda(listState, 14));
                        composer.q(value);
                    }
                    State listStateFlagState = (State) value;
                    FooterState.Content.Counters counters = content.counters;
                    int total = counters.total;
                    int count = counters.count;
                    int limit = counters.limit;
                    boolean visible = content.visible;
                    boolean enabled = content.enabled;
                    // This second read is handled like the first; the casts below assume each read
                    // returns the object built for it in this order, so the two blocks must not
                    // swap.
                    Object scrollValue = composer.x();
                    if (scrollValue == empty) {
                        scrollValue = SnapshotStateKt.derivedStateOf(new ScrollLambda(listState, 10));
                        composer.q(scrollValue);
                    }
                    boolean scrollFlag = (Boolean) ((State) scrollValue).getValue();
                    boolean listStateFlag = (Boolean) listStateFlagState.getValue();
                    boolean loading = content.loading;
                    // The non-short-circuit | runs both the actions check and the content check on
                    // every pass; a new ClickLambda is built when either returns true or nothing
                    // is stored yet.
                    boolean invalid = composer.L(footerActions) | composer.z(content);
                    Object onClick = composer.x();
                    if (invalid || onClick == empty) {
                        onClick = new ClickLambda(footerActions, 1, content);
                        composer.q(onClick);
                    }
                    // Arguments follow Footer's order: no modifier, then limit, count and total
                    // from the counters, the two derived flags, and the content's enabled, visible
                    // and loading flags.
                    FooterKt.Footer(null, limit, count, total, listStateFlag, scrollFlag, enabled, visible, loading, (Function0) onClick, composer, 1572864);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ListingState listingState = (ListingState) first;
                Function1 primaryCallback = (Function1) second;
                Function1 secondaryCallback = (Function1) third;
                Composer composer = (Composer) o;
                ListingKt.Listing(listingState, primaryCallback, secondaryCallback, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            // Any variant other than 0 to 3 falls through to the details view.
            default: {
                DetailsState detailsState = (DetailsState) first;
                ItemDetails.Entry entry = (ItemDetails.Entry) second;
                DetailsActions detailsActions = (DetailsActions) third;
                Composer composer = (Composer) o;
                DetailsKt.Details(detailsState, entry, detailsActions, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
