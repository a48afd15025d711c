/*
 * Runs one deferred action chosen by kind on a captured target and value. Kinds 0 and 1 pass the
 * value to a Function1 target. Kind 2 works out a magnifier centre for a text selection handle and
 * returns it as r0.c_2. It uses the handle being dragged, the selection range and the text layout.
 * Any other kind logs a Firebase begin_checkout event. That event carries RUB item bundles built
 * from either the stored preorder product or the basket summary, plus the total, the coupon and
 * the checkout option.
 */
package app.ui.compose2;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseAnalyticsLogger;
import app.analytics.FirebaseAnalyticsProduct;
import app.catalog.basket.BasketItem;
import app.catalog.basket.CouponInfo;
import app.catalog.basket.ItemsSummary;
import app.filter2.FilterIcons;
import app.preorder.PreorderProductItemState;
import checkout.data.CheckoutData;
import decimals.DoubleExtensions;
import numbers.IntExtensions;

import K.k1_2;
import K.x0_2;

import R.E0_2;
import R.J0_2;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct;

public final class CheckoutAnalyticsThunk
    implements Function0
{

    @Override
    public final Object invoke()
    {
        int kind = this.kind;
        V0.b text = null;
        Object value = this.value;
        Object target = this.target;
        switch(kind)
        {
        case 0:
            {
                ((Function1)target).invoke((FilterIcons)value);
                return Unit.INSTANCE;
            }

        case 1:
            {
                ((Function1)target).invoke((PreorderProductItemState)value);
                return Unit.INSTANCE;
            }

        case 2:
            {
                // Magnifier centre for the dragged selection handle; the packed value below means "unspecified"
                E0_2 manager = (E0_2)target;
                // The a field of the state's value is kept as a packed long. Its high 32 bits are
                // later read as a width, and the whole long is compared with 0L.
                long magnifierSize = ((j1.l_2)((androidx.compose.runtime.MutableState)value).getValue()).a;
                r0.c_2 dragPosition = manager.n();
                long center = 9205357640488583168L;
                // Without a drag position, or when the text is missing or empty, the default
                // centre is returned unchanged.
                if(dragPosition != null)
                {
                    long position = dragPosition.a;
                    x0_2 state = manager.d;
                    if(state != null)
                    {
                        text = state.a.a;
                    }
                    if(text != null && text.b.length() != 0)
                    {
                        K.i0_2 handle = (K.i0_2)((MutableState)manager.r).getValue();
                        int handleIndex;
                        // A null handle maps to -1, which keeps the default centre. Otherwise the
                        // handle's ordinal is translated through the enum switch table.
                        if(handle == null)
                        {
                            handleIndex = -1;
                        } else
                        {
                            handleIndex = J0_2.c_2.$EnumSwitchMapping$0[handle.ordinal()];
                        }
                        if(handleIndex != -1)
                        {
                            long rawOffset;
                            // Table values 1 and 2 take the high 32 bits of the selection long as
                            // the offset, value 3 takes the low 32 bits, and any other value
                            // throws Jd.l_2.
                            if(handleIndex != 1 && handleIndex != 2)
                            {
                                if(handleIndex != 3)
                                {
                                    throw new Jd.l_2();
                                }
                                long selection = manager.q().b_4;
                                int ignored = V0.O_2.c;
                                rawOffset = selection & 0xffffffffL;
                            } else
                            {
                                long selection = manager.q().b_4;
                                int ignored = V0.O_2.c;
                                rawOffset = selection >> 32;
                            }
                            int offset = (int)rawOffset;
                            x0_2 layoutState = manager.d;
                            if(layoutState != null)
                            {
                                k1_2 layout = layoutState.d();
                                if(layout != null)
                                {
                                    x0_2 textState = manager.d;
                                    if(textState != null)
                                    {
                                        V0.b annotated = textState.a.a;
                                        if(annotated != null)
                                        {
                                            // The offset is mapped through manager.b.m and then
                                            // clamped to 0 through the text length, so the line
                                            // lookup below gets a position within the text.
                                            int transformedOffset = ee.j_2.D(manager.b.m(offset), 0, annotated.b.length());
                                            // The horizontal drag coordinate is the float stored
                                            // in the high 32 bits of layout.d(position).
                                            float intBitsToFloat = Float.intBitsToFloat((int)(layout.d(position) >> 32));
                                            V0.M_2 layoutResult = layout.a;
                                            V0.m_2 paragraph = layoutResult.b_4;
                                            int line = paragraph.d(transformedOffset);
                                            float lineLeft = layoutResult.e(line);
                                            float lineRight = layoutResult.f(line);
                                            // x is clamped to the line's horizontal extent, using
                                            // whichever of the left and right values is smaller as
                                            // the lower bound. For example, a drag at 150 on a
                                            // line spanning 10 to 120 gives 120.
                                            float clampedX = ee.j_2.C(intBitsToFloat, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                            // The centre is set when magnifierSize equals 0L, or
                                            // when the drag is within half the width held in its
                                            // high 32 bits, halved with integer division. With
                                            // width 100 the limit is 50, so the gap of 30 above
                                            // passes. With width 40 the limit is 20, and the
                                            // default centre is kept.
                                            if(j1.l_2.b(magnifierSize, 0L)
                                                    || !(Math.abs(intBitsToFloat - clampedX) > (int)(magnifierSize >> 32) / 2))
                                            {
                                                float lineTop = paragraph.f(line);
                                                // The vertical centre is the midpoint between the
                                                // line's top value and its bottom value, for example
                                                // 40 and 60 give 50.
                                                float centerY = (paragraph.b(line) - lineTop) / 2 + lineTop;
                                                // The float bits of x go into the high 32 bits and
                                                // those of y into the low 32 bits of one long.
                                                center = (long)Float.floatToRawIntBits(clampedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new r0.c_2(center);
            }

        default:
            {
                CheckoutData checkoutData = (CheckoutData)target;
                AnalyticsTracker tracker = (AnalyticsTracker)value;
                boolean preorder = checkoutData.isPreorder();
                PreorderProduct preorderProduct = checkoutData.preorderProduct;
                ItemsSummary summary = checkoutData.summary;
                // items keeps this initial value whenever the product data it needs is missing.
                List items = Kd.v_2.a;
                if(preorder)
                {
                    // A preorder reports a single item built from the product stored under
                    // PREORDER_PRODUCT_KEY. Its price comes from the preorder, or 0 when there is
                    // no preorder product. It gets position 0 and false as the last argument,
                    // where basket items pass true.
                    ProductDetailStateful stateful = tracker.productStore.get("PREORDER_PRODUCT_KEY");
                    List list;
                    if(stateful != null)
                    {
                        list = Bc.h.w(new FirebaseAnalyticsProduct(stateful, IntExtensions.orZero(preorderProduct != null ? Integer.valueOf(preorderProduct.price) : null), "RUB",
                                Integer.valueOf(0), false));
                    } else
                    {
                        list = null;
                    }
                    if(list != null)
                    {
                        items = list;
                    }
                } else
                {
                    ArrayList list;
                    if(summary != null)
                    {
                        Iterable<BasketItem> basketItems = (Iterable)summary.items;
                        list = new ArrayList<>(Kd.o_2.I(basketItems, 10));
                        int index = 0;
                        // Basket items get 1-based positions in summary order. index becomes
                        // negative only if the counter wraps past Integer.MAX_VALUE, which calls
                        // Bc.h.F() and then throws.
                        for(Object element : basketItems)
                        {
                            int position = index + 1;
                            if(index < 0)
                            {
                                Bc.h.F();
                                throw null;
                            }
                            BasketItem item = (BasketItem)element;
                            list.add(new FirebaseAnalyticsProduct(item.product, item.price, "RUB", Integer.valueOf(position), true));
                            index = position;
                        }
                    } else
                    {
                        list = null;
                    }
                    if(list != null)
                    {
                        items = list;
                    }
                }
                // For a preorder, the total is quantity times price, for example 2 × 150 = 300.0,
                // or 0 without a preorder product. Otherwise it is summary.totalPrice parsed as a
                // double, or 0 without a summary. A non-numeric string throws
                // NumberFormatException.
                double total = checkoutData.isPreorder() ? DoubleExtensions.orZero(preorderProduct != null ? Double.valueOf(preorderProduct.quantity * preorderProduct.price) : null)
                        : DoubleExtensions.orZero(summary != null ? Double.valueOf(Double.parseDouble(summary.totalPrice)) : null);
                FirebaseAnalyticsLogger firebaseLogger = tracker.firebaseLogger;
                CouponInfo coupon;
                String couponCode;
                // The coupon code is null unless both the summary and its coupon exist.
                if(summary != null && (coupon = summary.coupon) != null)
                {
                    couponCode = coupon.code;
                } else
                {
                    couponCode = null;
                }
                String checkoutOption = checkoutData.getCheckoutOption().value;
                firebaseLogger.getClass();
                Jd.n_2 currencyPair = new Jd.n_2<>("currency", "RUB");
                Iterable iterable = (Iterable)items;
                ArrayList itemBundles = new ArrayList<>(Kd.o_2.I(iterable, 10));
                for(FirebaseAnalyticsProduct product : (Iterable<FirebaseAnalyticsProduct>)iterable)
                {
                    // Unlike the cart event, checkout item bundles are built with a null
                    // promocode. The coupon goes onto the event bundle itself instead.
                    itemBundles.add(FirebaseAnalyticsProduct.toBundle$default(product, firebaseLogger.itemListProvider.get(), null, 4));
                }
                Jd.n_2 pairs[] = new Jd.n_2[2];
                pairs[0] = currencyPair;
                Object bundles[] = itemBundles.toArray(new Bundle[0]);
                pairs[1] = new Jd.n_2<>("items", bundles);
                Bundle bundle = G1.a_2.a(pairs);
                // coupon and checkout are handed to B2.p_2.i, while value is always written with
                // putDouble.
                B2.p_2.i("coupon", couponCode, bundle);
                bundle.putDouble("value", total);
                B2.p_2.i("checkout", checkoutOption, bundle);
                Unit applied = Unit.INSTANCE;
                // Each call logs one begin_checkout event, including when items still holds its
                // initial value.
                firebaseLogger.logEvent(bundle, "begin_checkout");
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Object target;
    public final Object value;

    public CheckoutAnalyticsThunk(Object target, int kind, Object value)
    {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
