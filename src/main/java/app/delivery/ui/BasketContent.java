/*
 * Packs one of four composable bodies into a single Function2 that takes a Composer and an
 * Integer. The body is chosen by mode, and its inputs are read from the untyped data and callbacks
 * fields. Mode 0 draws a delivery-method item for each status in a list, and mode 1 draws a top
 * bar with a back button. Mode 2 draws a draggable restore row for a deleted basket product, and
 * any other mode, including the 3 fixed by the second constructor, renders the product page
 * carousel. Each branch casts data and callbacks to the types it needs, so a mode paired with the
 * wrong values throws ClassCastException when invoked.
 */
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

import com.google.android.gms.internal.measurement.j0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment;

public final class BasketContent implements Function2 {
    /**
     * Selects the branch in invoke; only 0, 1 and 2 have their own cases, and every other value
     * falls to the carousel branch.
     */
    public final int mode;
    /**
     * Read per mode as a list of DeliveryStatus, a CollapsingToolbarScrollBehavior, a
     * BasketFragment, or a ProductPageState.
     */
    public final Object data;
    /**
     * Read per mode as a Function1 item callback, a Function0 back action, a CartNavigation that
     * must be ShowDeletedProduct, or an ItemDetails.Carousel.
     */
    public final Object callbacks;

    /**
     * The caller picks the mode, and nothing here checks that data and callbacks fit it, so a
     * mismatch shows up only as a cast failure in invoke.
     */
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
                    // The second argument is false only when the low two bits of the Integer are
                    // 2: for 2 it is false, for 0 or 3 it is true; when the check fails, E runs
                    // instead of any drawing.
                    if (composer.p(1 & intValue, (intValue & 3) != 2 ? true : falseValue)) {
                        // Every status gets one DeliveryMethodItem with its own visible and
                        // enabled flags and the shared callback; an empty list draws nothing.
                        for (DeliveryStatus item : (List<DeliveryStatus>) list) {
                            DeliveryComponentsKt.DeliveryMethodItem(item.isVisible(), item.isEnabled(), item, function, composer, 0);
                        }
                    } else {
                        composer.E();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CollapsingToolbarScrollBehavior scrollBehavior = (CollapsingToolbarScrollBehavior) data;
                    Function0 function = (Function0) callbacks;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.p(1 & intValue, (intValue & 3) != 2 ? true : falseValue)) {
                        // The background colour comes from the AppColors supplied through
                        // DefaultCache.cache, and the back button's content description is the
                        // static AppStrings field, not a value taken from the consumed instance.
                        long color = ((AppColors) composer.consume(DefaultCache.cache)).getBackground();
                        Modifier modifier = compose.ModifierBridge.background(Modifier.Companion, color,
                                colorBrushKey);
                        ((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
                        TopBarKt.TopBarWithBackButton(modifier, 0.0F, scrollBehavior, AppStrings.backContentDescription, function,
                                composer, 0);
                    } else {
                        composer.E();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    BasketFragment fragment = (BasketFragment) data;
                    CartNavigation cartNavigation = (CartNavigation) callbacks;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                        float padding = 10;
                        Modifier modifier = compose.LayoutBridge.padding(Modifier.Companion,
                                padding, 0.0F, padding, padding, 2);
                        ((DefaultPresets) composer.k(StateCache.cache)).getClass();
                        Modifier spacedModifier = j0_2.j(modifier, DimensionDp.dp(4));
                        // The item lambda is rebuilt only when z reports true for the fragment or
                        // x returns the empty marker; otherwise the earlier lambda is reused.
                        boolean fragmentChanged = composer.z(fragment);
                        Object lambda = composer.x();
                        Object empty = Composer.Companion.getEmpty();
                        if (fragmentChanged || lambda == empty) {
                            lambda = new MultiCaseFunction(fragment, 11);
                            composer.q(lambda);
                        }
                        Function1 function = (Function1) lambda;
                        DraggableModifier.Companion companion = DraggableModifier.companion;
                        // The lambda is wrapped in rememberUpdatedState so that the
                        // SelectableListAdapter, built only once when x returns the empty marker,
                        // keeps calling the newest lambda after the fragment changes, because it
                        // reads through the State rather than holding the lambda.
                        androidx.compose.runtime.State state = SnapshotStateKt.rememberUpdatedState(function, composer, 0);
                        Object scrollState = composer.x();
                        if (scrollState == empty) {
                            DispatchingLambda dispatchingLambda = new DispatchingLambda(state, 10);
                            SelectableListAdapter selectableList = new SelectableListAdapter(dispatchingLambda);
                            composer.q(selectableList);
                            scrollState = selectableList;
                        }
                        // The drag is vertical; the border colour from AppColors becomes the
                        // background of the draggable, spaced modifier, and the 16 and 12 paddings
                        // then wrap the result.
                        Modifier draggableModifier = compose.ModifierBridge.background(
                                DraggableModifier.draggable(spacedModifier, (SelectableList) scrollState, Orientation.Vertical, true,
                                        false, null, false, 96),
                                ((AppColors) composer.consume(DefaultCache.cache)).getBorder(), colorBrushKey);
                        float margin = 16;
                        Modifier paddingModifier = compose.ModifierBridge.padding(draggableModifier, margin,
                                margin, margin, 12);
                        // This cast requires callbacks to be a CartNavigation.ShowDeletedProduct;
                        // any other navigation value throws here.
                        BasketDeletedProduct deletedProduct = ((CartNavigation.ShowDeletedProduct) cartNavigation).deletedProduct;
                        // The non-short-circuit | makes both checks run on every pass, so L is
                        // still called when z already returned true.
                        boolean callbackChanged = composer.z(fragment) | composer.L(cartNavigation);
                        Object onClick = composer.x();
                        if (callbackChanged || onClick == empty) {
                            onClick = new ConstructorLambda(fragment, 1, cartNavigation);
                            composer.q(onClick);
                        }
                        RestoreItemKt.RestoreItem(paddingModifier, deletedProduct, (Function1) onClick, composer, 0);
                    } else {
                        composer.E();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ProductPageState productPageState = (ProductPageState) data;
                    ItemDetails.Carousel items = (ItemDetails.Carousel) callbacks;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    CarouselBlock.render(productPageState, items, composer, ComposeUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
