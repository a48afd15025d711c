/*
 * Runs one deferred action chosen by kind on a target and a value captured at construction, and
 * returns Unit. Kinds 0, 4 and 5 pass the value to a Function1 target. Kind 2 forwards constructor
 * link data to the product screen actions, kind 3 shows an info snackbar on a fragment, and any
 * other kind toggles pushes for an order. Kind 1 reports a cart view twice: first as a Firebase
 * view_cart event with RUB item bundles, the total and any accepted promocode, then as an
 * AppMetrica view_cart event whose map is keyed by product id.
 */
package app.ui.compose2;

import app.analytics.AnalyticsTracker;
import app.analytics.AppMetricaLogger;
import app.analytics.FirebaseAnalyticsLogger;
import app.analytics.FirebaseAnalyticsProduct;
import app.basket2.BasketProductState;
import app.basket2.ProductCardBasketState;
import app.basket2.PromocodeState;
import app.basket4.CartState;
import app.catalog.basket.BasketItem;
import app.constructor.ConstructorPage;
import app.constructor.model.LinkData;
import app.filter2.CatalogFilter;
import app.orders.OrderDetailActions;
import app.productscreen.state.ProductScreenActions;
import app.snackbar.SnackbarType;
import suggestion.OrderItem;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain;
import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi;
import ru.galtano.mobile.ui.featureScreens.qrCodeSeldeNex.QrCodeSeldeNexFragment;

public final class CartAnalyticsThunk
    implements Function0
{

    @Override
    public final Object invoke()
    {
        // The fields are read once into locals. Each branch casts target and value to the types
        // its caller must have paired with that kind, so a mismatched pair fails with
        // ClassCastException here and not at construction.
        int kind = this.kind;
        Object value = this.value;
        Object target = this.target;
        switch(kind)
        {
        case 0:
            {
                ((Function1)target).invoke((CatalogFilter.SuggestFilter)value);
                return Unit.INSTANCE;
            }

        case 1:
            {
                AnalyticsTracker tracker = (AnalyticsTracker)target;
                CartState.Content content = (CartState.Content)value;
                FirebaseAnalyticsLogger firebaseLogger = tracker.firebaseLogger;
                Iterable<BasketProductState> products = (Iterable)content.availableProducts;
                // Positions are 1-based in cart order, so three available products get positions
                // 1, 2 and 3. Each item uses its unit price and the fixed RUB currency.
                ArrayList list = new ArrayList<>(Kd.o_2.I(products, 10));
                int position = 1;
                for(BasketProductState product : products)
                {
                    BasketItem item;
                    list.add(new FirebaseAnalyticsProduct((item = product.item).product, item.price, "RUB", Integer.valueOf(position), true));
                    position++;
                }
                double total = content.totalSums.total;
                PromocodeState.BackendResult backendResult = content.promocodeState.backendResult;
                // The promocode stays null unless the backend result is a PromocodeSuccess. Only
                // then is its accepted code attached to every item bundle below.
                String promocode = null;
                if(backendResult != null)
                {
                    PromocodeState.BackendResult.PromocodeSuccess success;
                    if(backendResult instanceof PromocodeState.BackendResult.PromocodeSuccess)
                    {
                        success = (PromocodeState.BackendResult.PromocodeSuccess)backendResult;
                    } else
                    {
                        success = null;
                    }
                    if(success != null)
                    {
                        promocode = success.acceptedPromocode;
                    }
                }
                // getClass only forces a NullPointerException if the Firebase logger is null,
                // before any bundle work starts.
                firebaseLogger.getClass();
                Jd.n_2 currencyPair = new Jd.n_2<>("currency", "RUB");
                ArrayList itemBundles = new ArrayList<>(Kd.o_2.I(list, 10));
                for(FirebaseAnalyticsProduct analyticsProduct : (ArrayList<FirebaseAnalyticsProduct>)list)
                {
                    // Item bundles keep the order of list. Each is built with the current value of
                    // the logger's itemListProvider and the promocode found above.
                    itemBundles.add(FirebaseAnalyticsProduct.toBundle$default(analyticsProduct, firebaseLogger.itemListProvider.get(), promocode, 4));
                }
                Jd.n_2 pairs[] = new Jd.n_2[2];
                pairs[0] = currencyPair;
                Object bundles[] = itemBundles.toArray(new Bundle[0]);
                pairs[1] = new Jd.n_2<>("items", bundles);
                Bundle bundle = G1.a_2.a(pairs);
                // value carries the cart's total sum, separately from the per-item prices.
                bundle.putDouble("value", total);
                B2.p_2.i("currency", "RUB", bundle);
                Unit applied = Unit.INSTANCE;
                firebaseLogger.logEvent(bundle, "view_cart");
                AppMetricaLogger appMetricaLogger = tracker.appMetricaLogger;
                appMetricaLogger.getClass();
                Iterable<BasketProductState> cartProducts = (Iterable)content.availableProducts;
                int capacity = Kd.D_2.r(Kd.o_2.I(cartProducts, 10));
                // The map's initial capacity is never below 16, so for three products the computed
                // size is raised to 16.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map map = new LinkedHashMap<>(initialCapacity);
                Iterator<BasketProductState> iterator = cartProducts.iterator();
                while(iterator.hasNext())
                {
                    Jd.n_2 params[] = new Jd.n_2[4];
                    BasketProductState cartProduct = iterator.next();
                    ProductDomain domain = cartProduct.item.product;
                    // The bitrix id serves as both the map key and item_id. Two products with the
                    // same id leave a single entry: it holds the later product's parameters at the
                    // earlier product's insertion position.
                    String analyticsProductBitrixId = domain.getAnalyticsProductBitrixId();
                    String analyticsProductName = domain.getAnalyticsProductName();
                    params[0] = new Jd.n_2<>("item_name", analyticsProductName);
                    String analyticsProductBitrixId1 = domain.getAnalyticsProductBitrixId();
                    params[1] = new Jd.n_2<>("item_id", analyticsProductBitrixId1);
                    String analyticsCategoryName = domain.getAnalyticsCategoryName();
                    params[2] = new Jd.n_2<>("item_category", analyticsCategoryName);
                    BasketItem basketItem = cartProduct.item;
                    // price is the line total, not the unit price: quantity 3 at price 120 is
                    // reported as String.valueOf of 360. The Firebase items above use the unit
                    // price instead.
                    String price = String.valueOf(basketItem.quantity * basketItem.price);
                    params[3] = new Jd.n_2<>("price", price);
                    map.put(analyticsProductBitrixId, Kd.E_2.v(params));
                }
                // The whole map goes to AppMetrica as a single view_cart event, so an empty cart
                // sends an empty map.
                appMetricaLogger.reportEvent("view_cart", map);
                return Unit.INSTANCE;
            }

        case 2:
            {
                ConstructorPage.Block.Link link = (ConstructorPage.Block.Link)target;
                ProductScreenActions actions = (ProductScreenActions)value;
                LinkData data = link.data;
                if(data != null)
                {
                    // When the link has no data, the click is dropped. Otherwise kind, value and
                    // label are passed to onConstructorLinkClick in that order.
                    actions.onConstructorLinkClick.invoke(data.kind, data.value, data.label);
                }
                return Unit.INSTANCE;
            }

        case 3:
            BaseFragment.showSnackbar((QrCodeSeldeNexFragment)target, (String)value, SnackbarType.INFO);
            return Unit.INSTANCE;

        case 4:
            {
                ((Function1)target).invoke((ProductCardBasketState)value);
                return Unit.INSTANCE;
            }

        case 5:
            {
                ((Function1)target).invoke((OrderItem)value);
                return Unit.INSTANCE;
            }

        default:
            {
                // Every kind other than 0 to 5 ends up here, so an unexpected kind is treated as
                // an order push toggle and fails on these casts if target and value have other
                // types.
                OrderDetailActions actions = (OrderDetailActions)target;
                OrderUi order = (OrderUi)value;
                ((Function1)actions.pushToggleActions.callback).invoke(order);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Object target;
    public final Object value;

    public CartAnalyticsThunk(Object target, int kind, Object value)
    {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
