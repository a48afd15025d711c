/*
 * Renders one item of a lazy list in one of three layouts chosen by kind: a product media
 * thumbnail, a location row, or a related-product card. Each branch casts items, owner and arg to
 * the types its kind needs, takes the row index from the call, reads that element of items and
 * passes it to a drawing function together with click or action callbacks. Those callbacks are
 * stored through c.q and reused until a change check reports true or c.x returns the value from
 * Composer.Companion.getEmpty(). Every branch returns Unit.INSTANCE.
 */
package app.productcard;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import city.CityScreen;
import app.city2.CitySelectAction;
import app.ui.sizing.DefaultPresets;
import app.ui.sizing.StateCache;
import app.event.page.ProductActionForwarder;
import app.event.page.ProductSecondActionForwarder;
import app.event.page.ProductThirdActionForwarder;
import app.events.EventDomain;
import functions.Function42;
import lazylist.ListItemScope;
import app.location.LocationComposables;
import app.product.ui.ProductMediaKt;
import app.eventpage.EventPageActions;
import pager.MediaPagerState;
import ui.product2.ProductCardKt;
import ru.galtano.mobile.domain.city.model.LocationDomain;
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain;
import scope.LaunchScope;

/**
 * Lazy list item content.
 *
 * Kind 0 = product media thumbnail; items (List of ProductMedia), owner (pager state),
 * arg (launch scope).
 *
 * Kind 1 = location row; items (List of LocationDomain), owner (selection callback),
 * arg (country search content).
 *
 * Other kinds = product card; items (List of ProductDomain), owner (EventDomain),
 * arg (EventPageActions).
 */
public final class ProductListItemContent implements Function42 {

    /**
     * Selects the branch in invoke: 0 and 1 have their own layouts, and every other value,
     * negative ones included, falls through to the product card.
     */
    public final int kind;
    /**
     * Indexed by the row index passed to invoke; elements must match kind (ProductMedia,
     * LocationDomain or ProductDomain) or the cast in invoke throws ClassCastException, and an
     * index outside the list makes get throw IndexOutOfBoundsException.
     */
    public final List items;
    /**
     * Cast per kind to MediaPagerState, to the Function1 called with a tapped location, or to the
     * EventDomain whose title feeds the card actions.
     */
    public final Object owner;
    /**
     * Cast per kind to LaunchScope, CountrySearchContent or EventPageActions.
     */
    public final Object arg;

    /**
     * Arguments arrive as items, owner, arg and then kind, unlike the field order.
     */
    public ProductListItemContent(List items, Object owner, Object arg, int kind) {
        this.kind = kind;
        this.items = items;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * index and changed arrive boxed as Number and are unboxed with intValue, so a null in either
     * throws NullPointerException.
     */
    @Override
    public final Object invoke(Object item, Object index,
           Object composer, Object changed) {

        switch (kind) {
            case 0: {
                // Product media thumbnail
                ListItemScope ls = (ListItemScope) item;
                int idx  = ((Number) index).intValue();
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                int h3   = ((Number) changed).intValue();
                LaunchScope scope = (LaunchScope) arg;
                MediaPagerState pager = (MediaPagerState) owner;

                // When the mask-6 bits of changed are clear, the scope's state is merged in as 4
                // if c.L(ls) is true, else 2; the next check does the same for the index with 32
                // or 16 under mask 48, so later tests read both from h3.
                if ((h3 & 6) == 0) {
                    h3 |= (c.L(ls) ? 4 : 2);
                }
                if ((h3 & 48) == 0) {
                    h3 |= (c.d(idx) ? 32 : 16);
                }
                // 0x93 masks the bits 1, 2, 16 and 128, so the second argument is false only when
                // 2, 16 and 128 are set and 1 is clear: h3 = 18 gives 18, so true, while h3 = 146
                // gives false. When c.p returns false the item is not drawn and c.E runs.
                if (c.p(h3 & 1, (h3 & 0x93) != 146)) {
                    ProductDetailStateful.ProductMedia media = (ProductDetailStateful.ProductMedia) items
                            .get(idx);
                    c.M(-968872407);
                    androidx.compose.ui.e_2 mod =
                            androidx.compose.foundation.layout.g_2
                            .n(androidx.compose.ui.e_2.a_2.a, 56);
                    // A thumbnail is marked selected when the pager's current page equals this
                    // row's index.
                    boolean selected = (pager.getCurrentPage() == idx);

                    boolean dirty = c.z(scope);
                    dirty |= c.L(pager);
                    boolean sameIdx = ((h3 & 112) ^ 48) > 32
                            && c.d(idx);
                    dirty = dirty | ((h3 & 48) == 32) | sameIdx;
                    Object next = c.x();
                    // A new ScopeLaunchAction is built only when the scope, pager or index checks
                    // report a change or c.x returns the empty value; otherwise the stored action
                    // is reused, still bound to the same scope, pager and index.
                    if (dirty || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        next = new ScopeLaunchAction(scope, pager, idx);
                        c.q(next);
                    }
                    ProductMediaKt.drawMediaItem(mod, media, selected,
                            (Function0) next, c, 6);
                    c.G();
                } else {
                    c.E();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                // Location row
                ListItemScope ls = (ListItemScope) item;
                int idx  = ((Number) index).intValue();
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                int h3   = ((Number) changed).intValue();
                // arg supplies the selection shared by every row, and owner is the callback that
                // CitySelectAction wraps together with this row's location.
                CityScreen.UiState.CountrySearchContent content =
                        (CityScreen.UiState.CountrySearchContent) arg;
                Function1 onSelect = (Function1) owner;

                if ((h3 & 6) == 0) {
                    h3 |= (c.L(ls) ? 4 : 2);
                }
                if ((h3 & 48) == 0) {
                    h3 |= (c.d(idx) ? 32 : 16);
                }
                if (c.p(h3 & 1, (h3 & 0x93) != 146)) {
                    LocationDomain location = (LocationDomain) items
                            .get(idx);
                    c.M(-21721859);
                    androidx.compose.ui.e_2 mod =
                            androidx.compose.foundation.layout.f_2
                            .g(androidx.compose.foundation.layout.g_2
                                .d(androidx.compose.ui.e_2.a_2.a,
                                   1.0F), 20, 12);
                    ((DefaultPresets) c.k(StateCache.cache)).getClass();
                    // The line above discards the looked-up DefaultPresets, so its getClass call
                    // only throws NullPointerException if the lookup yields null; the preset
                    // applied here comes from the static defaultPreset.
                    androidx.compose.ui.e_2 clipped =
                            com.google.android.gms.internal.measurement.j0_2
                            .j(mod, DefaultPresets.defaultPreset());
                    // The stored CitySelectAction is rebuilt when either the callback or this
                    // row's location is flagged, so the click always carries the current pair.
                    boolean dirty = c.L(onSelect) | c.L(location);
                    Object next = c.x();
                    if (dirty || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        next = new CitySelectAction(onSelect, location);
                        c.q(next);
                    }
                    mod = androidx.compose.foundation.c_2
                            .d(15, clipped, null, (Function0) next);
                    if (location.isForeign) {
                        c.M(-21504891);
                        LocationComposables.LocationHeaderPreview(mod, location,
                                content.selection, c, 0);
                        c.G();
                    } else {
                        c.M(-21400886);
                        LocationComposables.LocationHeaderDarkPreview(mod, location,
                                content.selection, c, 0);
                        c.G();
                    }
                    c.G();
                } else {
                    c.E();
                }
                return Unit.INSTANCE;
            }

            default: {
                // Related-product card
                ListItemScope ls = (ListItemScope) item;
                int idx  = ((Number) index).intValue();
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                int h3   = ((Number) changed).intValue();
                EventPageActions pageActions = (EventPageActions) arg;

                if ((h3 & 6) == 0) {
                    h3 |= (c.L(ls) ? 4 : 2);
                }
                if ((h3 & 48) == 0) {
                    h3 |= (c.d(idx) ? 32 : 16);
                }
                if (c.p(h3 & 1, (h3 & 0x93) != 146)) {
                    ProductDomain product = (ProductDomain) items
                            .get(idx);
                    c.M(2114306647);

                    if (idx > 0) {
                        c.M(-70343880);
                        com.google.android.gms.internal.measurement.j0_2.d(c,
                            androidx.compose.foundation.layout.g_2
                            .e(androidx.compose.ui.e_2.a_2.a, 48));
                    } else {
                        c.M(2097934120);
                    }
                    c.G();
                    EventDomain block = (EventDomain) owner;

                    // The three forwarder blocks repeat the same checks on pageActions, the index
                    // and block.title; each stores its own instance through c.q and is rebuilt
                    // when any check is true or its c.x value is the empty value.
                    boolean changedAction =
                            c.L(pageActions);
                    // Same index rule as the thumbnail branch: c.d runs only when bit 64 of h3 is
                    // set, and h3 & 48 equal to 32 counts as a change by itself.
                    boolean changedIdx = (((h3 & 112) ^ 48) > 32
                            && c.d(idx))
                            | ((h3 & 48) == 32);
                    boolean changedTitle =
                            c.L(block.title);

                    Object p0Cache = c.x();
                    boolean needP0 = changedAction | changedIdx | changedTitle;
                    if (needP0 || p0Cache == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // A rebuilt forwarder captures the current page actions, row index and
                        // block title, and the second and third forwarders take the same three
                        // values.
                        p0Cache = new ProductActionForwarder(
                                pageActions, idx, block.title);
                        c.q(p0Cache);
                    }
                    Function1 actionA = (Function1) p0Cache;

                    boolean changedAction2 =
                            c.L(pageActions);
                    boolean changedIdx2 = (((h3 & 112) ^ 48) > 32
                            && c.d(idx))
                            | ((h3 & 48) == 32);
                    boolean changedTitle2 =
                            c.L(block.title);

                    Object p1Cache = c.x();
                    boolean needP1 = changedAction2 | changedIdx2 | changedTitle2;
                    if (needP1 || p1Cache == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        p1Cache = new ProductSecondActionForwarder(
                                pageActions, idx, block.title);
                        c.q(p1Cache);
                    }
                    Function1 actionB = (Function1) p1Cache;

                    boolean changedAction3 =
                            c.L(pageActions);
                    boolean changedIdx3 = (((h3 & 112) ^ 48) > 32
                            && c.d(idx))
                            | ((h3 & 48) == 32);
                    boolean changedTitle3 =
                            c.L(block.title);

                    Object p2Cache = c.x();
                    boolean needP2 = changedAction3 | changedIdx3 | changedTitle3;
                    if (needP2 || p2Cache == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        p2Cache = new ProductThirdActionForwarder(
                                pageActions, idx, block.title);
                        c.q(p2Cache);
                    }
                    Function1 actionC = (Function1) p2Cache;

                    // The card gets the product, the fixed value 4 and the forwarders in order A,
                    // B, C; the null slots and the two trailing ints are passed as constants.
                    ProductCardKt.ProductCard(null, product, null, null,
                            Integer.valueOf(4), actionA, actionB, actionC,
                            c, 100663296, 253);
                    c.G();
                } else {
                    c.E();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
