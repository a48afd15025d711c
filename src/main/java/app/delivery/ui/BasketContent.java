package app.delivery.ui;

import app.basket.composables.RestoreItemKt;
import app.basket2.BasketDeletedProduct;
import app.basket4.CartNavigation;
import app.lambdas.DispatchingLambda;
import app.pageselection.blocks.CarouselBlock;
import app.productpage2.ProductPageState;
import app.review2.MultiCaseFunction;
import app.titlebar.CollapsingToolbarScrollBehavior;
import app.ui.buttons.TopBarKt;
import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.DefaultPresets;
import app.ui.sizing.StateCache;
import constructor.ConstructorLambda;
import details.ItemDetails;
import dimens.DimensionDp;
import graphics.BorderStrokeDefaults;
import gestures.DraggableModifier;
import gestures.Orientation;
import gestures.SelectableList;
import gestures.SelectableListAdapter;
import status.DeliveryStatus;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment;

/**
 * One Function2 serves four renderings chosen by mode. Mode 0 is the delivery method list, 1 is a
 * top bar with a back button, 2 restores a deleted product, and any other value is the product
 * page carousel. data and callbacks are cast per mode, so a pair that does not match the mode
 * throws ClassCastException.
 */
public final class BasketContent implements Function2 {
    public final int mode;
    public final Object data;
    public final Object callbacks;

    public BasketContent(Object data, int mode, Object callbacks) {
        this.mode = mode;
        this.data = data;
        this.callbacks = callbacks;
    }

    // Mode 3 renders the product page carousel.
    public BasketContent(ProductPageState productPageState, ItemDetails.Carousel items, int unused) {
        this.mode = 3;
        this.data = productPageState;
        this.callbacks = items;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        BorderStrokeDefaults.ColorBrushKey colorBrushKey = BorderStrokeDefaults.defaultColorBrushKey;
        boolean falseValue = false;
        Object callbacks = this.callbacks;
        Object data = this.data;
        switch (mode) {
            case 0:
                {
                    List list = (List) data;
                    Function1 function = (Function1) callbacks;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // The second argument is false only when the low two bits of the Integer equal
                    // 2. When composer.skipping check returns false, the else branch calls composer.skipToGroupEnd() and
                    // draws nothing.
                    if (((intValue & 3) != 2 ? true : falseValue || !composer.getSkipping())) {
                        // Each element is cast to DeliveryStatus and drawn in list order. An empty
                        // list draws nothing.
                        for (DeliveryStatus item : (List<DeliveryStatus>) list) {
                            DeliveryComponents.DeliveryMethodItem(item.isVisible(), item.isEnabled(), item, function, composer, 0);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.a;
                }
            case 1:
                {
                    CollapsingToolbarScrollBehavior scrollBehavior = (CollapsingToolbarScrollBehavior) data;
                    Function0 function = (Function0) callbacks;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (((intValue & 3) != 2 ? true : falseValue || !composer.getSkipping())) {
                        long color = ((AppColors) composer.consume(DefaultCache.cache)).getBackground();
                        Modifier modifier = compose.ModifierBridge.background(androidx.compose.ui.Modifier.Companion, color, colorBrushKey);
                        ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                        TopBarKt.TopBarWithBackButton(modifier, 0.0F, scrollBehavior, AppStrings.backContentDescription, function,
                                composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.a;
                }
            case 2:
                {
                    BasketFragment fragment = (BasketFragment) data;
                    CartNavigation cartNavigation = (CartNavigation) callbacks;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (((intValue & 3) != 2 || !composer.getSkipping())) {
                        float padding = 10;
                        Modifier modifier = compose.ModifierBridge.padding(androidx.compose.ui.Modifier.Companion, padding, 0.0F, padding, padding);
                        ((DefaultPresets) composer.consume(StateCache.cache)).getClass();
                        Modifier spacedModifier = androidx.compose.ui.draw.ClipKt.clip(modifier, DimensionDp.dp(4));
                        boolean fragmentChanged = composer.changedInstance(fragment);
                        Object lambda = composer.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // The MultiCaseFunction is rebuilt only when fragment changed or the
                        // stored value equals empty. It is then stored with composer.updateRememberedValue, so later
                        // passes reuse it.
                        if (fragmentChanged || lambda == empty) {
                            lambda = new MultiCaseFunction(fragment, 11);
                            composer.updateRememberedValue(lambda);
                        }
                        Function1 function = (Function1) lambda;
                        DraggableModifier.Companion companion = DraggableModifier.companion;
                        androidx.compose.runtime.State state = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(function, composer, 0);
                        Object scrollState = composer.rememberedValue();
                        // Unlike the lambda above, the adapter is built only when the slot equals
                        // empty and is never rebuilt. It is given state, derived from the current
                        // function, rather than the function itself.
                        if (scrollState == empty) {
                            DispatchingLambda dispatchingLambda = new DispatchingLambda(state, 10);
                            SelectableListAdapter selectableList = new SelectableListAdapter(dispatchingLambda);
                            composer.updateRememberedValue(selectableList);
                            scrollState = selectableList;
                        }
                        Modifier draggableModifier = compose.ModifierBridge.background(DraggableModifier.draggable(spacedModifier, (SelectableList) scrollState, Orientation.Vertical, true,
                                        false, null, false, 96), ((AppColors) composer.consume(DefaultCache.cache)).getBorder(), colorBrushKey);
                        float margin = 16;
                        Modifier paddingModifier = compose.ModifierBridge.padding(draggableModifier, margin, margin, margin, 12);
                        // Mode 2 requires callbacks to be a CartNavigation.ShowDeletedProduct. Any
                        // other CartNavigation throws ClassCastException here.
                        BasketDeletedProduct deletedProduct = ((CartNavigation.ShowDeletedProduct) cartNavigation).deletedProduct;
                        // Bitwise | runs both calls on every pass, even when the first already
                        // reports a change.
                        boolean callbackChanged = composer.changedInstance(fragment) | composer.changed(cartNavigation);
                        Object onClick = composer.rememberedValue();
                        // The click handler is recreated when either fragment or cartNavigation
                        // changed, or nothing but empty was stored.
                        if (callbackChanged || onClick == empty) {
                            onClick = new ConstructorLambda(fragment, 1, cartNavigation);
                            composer.updateRememberedValue(onClick);
                        }
                        RestoreItemKt.RestoreItem(paddingModifier, deletedProduct, (Function1) onClick, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.a;
                }
            default:
                {
                    ProductPageState productPageState = (ProductPageState) data;
                    ItemDetails.Carousel items = (ItemDetails.Carousel) callbacks;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Reached for every mode other than 0, 1 or 2. Flag 1 is passed in place of
                    // the ignored Integer argument.
                    CarouselBlock.render(productPageState, items, composer, ComposeUtils.updateChangedFlags(1));
                    return Unit.a;
                }
        }
    }
}
