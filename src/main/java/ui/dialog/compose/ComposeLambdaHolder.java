/*
 * Captures three values plus a kind number and, when called with a composer and an int, draws one
 * of six composables from them: a text label, a city selection top bar, a dialog window host, a
 * numbered list, a shop action button or a book carousel. TextLabelComponent.TextLabel builds a
 * kind 0 holder from its own arguments, so calling that holder draws the label again with the same
 * modifier, scroll behavior and title. Every branch casts the stored objects to the types its kind
 * expects. A mismatch between kind and arguments therefore shows up as a ClassCastException only
 * when invoke runs.
 */
package ui.dialog.compose;

import android.hardware.display.DisplayManager;
import android.view.WindowManager;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.bookreader.ui.NumberedStringList;
import app.cityselect.ui.CitySelectTopBarKt;
import app.compose.ScreenLambda;
import app.constructor.ConstructorPage;
import app.functions.BiCallback;
import app.itemdetails.ItemDetails;
import app.pageselection.blocks.PageSelectionBlockBookCarouselKt;
import app.productpage2.ProductPageActions;
import app.productpage2.ProductPageState;
import app.productscreen.state.ProductScreenState;
import app.shops.actions.ShopActionButtons;
import app.shops.model.ShopActionType;
import app.titlebar.CollapsingToolbarScrollBehavior;
import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.DialogWindowHost;

import compose.internal.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment;

public final class ComposeLambdaHolder implements BiCallback {

    // Selects which composable invoke() renders
    public final int kind;
    /**
     * The meaning and type of these three fields depend on kind, and each branch of invoke reads
     * all three.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Fixes kind 2: the window manager, display manager and bottom sheet fragment feed the dialog
     * window host branch.
     */
    public ComposeLambdaHolder(WindowManager windowManager, DisplayManager displayManager, BaseBottomSheetDialogFragment context) {
        super();
        this.kind = 2;
        this.firstArg = windowManager;
        this.secondArg = displayManager;
        this.thirdArg = context;
    }

    // The changed flags are not kept; invoke() always passes fresh ones
    public ComposeLambdaHolder(Object firstArg, Object secondArg, Object thirdArg, int changed, int kind) {
        super();
        // Values 0 to 4 pick explicit branches; any other value, such as 5, reaches the default
        // carousel branch.
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public Object invoke(Object composer, Object intArg) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.firstArg;
                CollapsingToolbarScrollBehavior scrollBehavior = (CollapsingToolbarScrollBehavior) this.secondArg;
                // The third value arrives as a String and is passed on as the label's title;
                // TextLabel treats null as no title.
                String showSkipPayWarning = (String) this.thirdArg;
                Composer c = (Composer) composer;
                ((Integer) intArg).intValue();
                // Fixed flags from updateChangedFlags(1) replace the ignored incoming int, as in
                // branches 1, 3, 4 and the default.
                TextLabelComponent.TextLabel(
                        modifier,
                        scrollBehavior,
                        showSkipPayWarning,
                        c,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.firstArg;
                CollapsingToolbarScrollBehavior scrollBehavior = (CollapsingToolbarScrollBehavior) this.secondArg;
                Function0 onClick = (Function0) this.thirdArg;
                {
                    Composer c = (Composer) composer;
                    ((Integer) intArg).intValue();
                    CitySelectTopBarKt.CitySelectTopBar(
                            modifier,
                            scrollBehavior,
                            onClick,
                            c,
                            ComposeUtils.updateChangedFlags(1)
                    );
                    return Unit.INSTANCE;
                }
            }
            case 2: {
                WindowManager wm = (WindowManager) this.firstArg;
                DisplayManager dm = (DisplayManager) this.secondArg;
                BaseBottomSheetDialogFragment fragment = (BaseBottomSheetDialogFragment) this.thirdArg;
                Composer composer2 = (Composer) composer;
                int changed = ((Integer) intArg).intValue();
                // Only this branch reads the incoming flags. With changed = 3 the second argument
                // is true, and when composer2.p returns false the branch calls composer2.E()
                // instead of showing the host.
                if (composer2.p(changed & 1, (changed & 3) != 2)) {
                    // The dialog content is a ScreenLambda of kind 4 around the fragment.
                    // rememberComposableLambdaImpl wraps it under a fixed key before
                    // DialogWindowHost.show receives it.
                    DialogWindowHost.show(
                            wm,
                            dm,
                            ComposableLambdas.rememberComposableLambdaImpl(1744058956, new ScreenLambda(fragment, 4), composer2),
                            composer2,
                            384);
                } else {
                    composer2.E();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) this.firstArg;
                ProductScreenState screenState = (ProductScreenState) this.secondArg;
                ConstructorPage.Page extra = (ConstructorPage.Page) this.thirdArg;
                {
                    Composer c = (Composer) composer;
                    ((Integer) intArg).intValue();
                    NumberedStringList.NumberedList(
                            modifier,
                            screenState,
                            extra,
                            c,
                            ComposeUtils.updateChangedFlags(1)
                    );
                    return Unit.INSTANCE;
                }
            }
            case 4: {
                Modifier modifier = (Modifier) this.firstArg;
                ShopActionType actionType = (ShopActionType) this.secondArg;
                Function1 onActionClicked = (Function1) this.thirdArg;
                {
                    Composer c = (Composer) composer;
                    ((Integer) intArg).intValue();
                    ShopActionButtons.ActionButton(
                            modifier,
                            actionType,
                            onActionClicked,
                            c,
                            ComposeUtils.updateChangedFlags(1)
                    );
                    return Unit.INSTANCE;
                }
            }
            // Here the first value is the page state, not a Modifier as in branches 0, 1, 3 and 4.
            default: {
                ProductPageState state = (ProductPageState) this.firstArg;
                ItemDetails.Item item = (ItemDetails.Item) this.secondArg;
                {
                    {
                        ProductPageActions productPageActions = (ProductPageActions) this.thirdArg;
                        Composer c = (Composer) composer;
                        ((Integer) intArg).intValue();
                        PageSelectionBlockBookCarouselKt.PageSelectionBlockBookCarousel(
                                state, item, productPageActions, c, ComposeUtils.updateChangedFlags(1));
                        return Unit.INSTANCE;
                    }
                }
            }
        }
    }

}
