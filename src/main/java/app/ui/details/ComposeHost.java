/*
 * Packs three captured values and a kind into a (Composer, Integer) function that later draws one
 * of four pieces: a popular-queries detail section, a quantity-changes bottom sheet, an order
 * screen, or a product top bar. Kinds 0 and 1 forward straight to their composable with a computed
 * mask and no skip check. Kinds 2 and above read the incoming mask and skip when the composer
 * allows it. Otherwise they build their arguments from captured state and composition locals
 * before calling the target with a mask of 0. Every path returns Unit.INSTANCE.
 */
package app.ui.details;

import app.ui.lambdas.ComposeUtils;

import app.titlebar.CollapsingToolbarScrollBehavior;

import app.orders.OrderDetailActions;
import app.orders.OrderDetailState;

import app.cart.ui.OrderScreen;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;

import app.graphics.BorderStrokeDefaults;

import app.product.state.SimilarProductsState;
import app.product.state.AuthScreenCallbacks;

import app.productpage.ProductTopBarKt;

import app.ui.extensions.PhoneUtils;

import app.basket.composables.QuantityChangesBtmSheetKt;

import app.results.CatalogListener;

import search.ui.PopularQueriesUi;

import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeHost implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the CatalogListener untyped as the third value and drops the int named unused. Only
     * kind decides which casts invoke applies.
     */
    public ComposeHost(Object first, Object second, CatalogListener third, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 3 or above routes to the product top-bar branch.
     */
    public ComposeHost(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.first;
                    PopularQueriesUi popularQueries = (PopularQueriesUi) this.second;
                    Function1 onQueryClick = (Function1) this.third;
                    Composer composer = (Composer) o;
                    ((Integer) o2).getClass();
                    int changed = ComposeUtils.updateChangedFlags(1);
                    DetailSection.renderDetails(modifier, popularQueries, onQueryClick, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List items = (List) this.first;
                    Map changes = (Map) this.second;
                    Function0 onDismiss = (Function0) this.third;
                    Composer composer = (Composer) o;
                    ((Integer) o2).getClass();
                    int changed = ComposeUtils.updateChangedFlags(1);
                    QuantityChangesBtmSheetKt.QuantitiesChangedBottomSheet(items, changes, onDismiss, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CollapsingToolbarScrollBehavior scrollBehavior = (CollapsingToolbarScrollBehavior) this.first;
                    OrderDetailActions actions = (OrderDetailActions) this.second;
                    OrderDetailState state = (OrderDetailState) this.third;
                    Composer composer = (Composer) o;
                    // Unlike kinds 0 and 1, this branch reads the mask. A mask of 2 (binary 10)
                    // with a skipping composer skips, while 3 or 0 always draws.
                    int intValue = (Integer) o2;
                    // The body runs only when composer.p returns true. It receives the low bit of
                    // the mask and whether the two low bits differ from 2. Otherwise composer.skipToGroupEnd()
                    // is called and nothing is emitted.
                    if ((intValue & 3) != 2 || !composer.getSkipping()) {
                        // The background colour comes from the AppColors value provided through
                        // DefaultCache.cache, so it follows whatever the enclosing composition
                        // supplies. BorderStrokeDefaults.shape gives the shape.
                        Modifier modifier = compose.ModifierBridge.background(Modifier.Companion, ((AppColors) composer.consume(DefaultCache.cache)).getBackgroundColor(), BorderStrokeDefaults.shape);
                        // Only orderId from the state and the back and copy-order-id callbacks
                        // from the actions reach the order screen.
                        String orderId = state.orderId;
                        Function0 onBackClick = actions.onBackClick;
                        Function0 onCopyOrderIdClick = actions.onCopyOrderIdClick;
                        OrderScreen.showOrderScreen(modifier, scrollBehavior, onBackClick, orderId, onCopyOrderIdClick, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    SimilarProductsState similarProducts = (SimilarProductsState) this.first;
                    CollapsingToolbarScrollBehavior scrollBehavior = (CollapsingToolbarScrollBehavior) this.second;
                    AuthScreenCallbacks authCallbacks = (AuthScreenCallbacks) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o2;
                    // Same gate as the order branch: a false result from composer.p skips straight
                    // to composer.skipToGroupEnd().
                    if ((intValue & 3) != 2 || !composer.getSkipping()) {
                        // A null product draws nothing but still opens and closes its own group.
                        ProductDetailStateful product = similarProducts.product;
                        // Every startReplaceGroup on each path below is closed by exactly one endReplaceGroup.
                        // The outer M opened here or in the else is closed after the if/else.
                        // Adding a branch must keep that pairing.
                        if (product == null) {
                            // Separate keys for the null and non-null paths let Compose treat a
                            // switch between them as replacing one group with another rather than
                            // updating it in place.
                            composer.startReplaceGroup(-1773657988);
                        } else {
                            composer.startReplaceGroup(-1773657987);
                            // The top bar is drawn only when loading has finished with no init
                            // error. While loading or after a failure, the empty group 749928270
                            // is opened instead.
                            if ((!similarProducts.isLoading) && similarProducts.initError == null) {
                                composer.startReplaceGroup(754362014);
                                Function0<Unit> onBackClick = authCallbacks.onBackClick;
                                String str;
                                // Books get bookCaption and everything else gets productCaption.
                                // Each read sits in its own group so the two cases keep distinct
                                // keys.
                                if (product.isBook()) {
                                    composer.startReplaceGroup(754554741);
                                    ((AppStrings) composer.consume(AppStrings2.localStrings)).getClass();
                                    str = AppStrings.bookCaption;
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(754649074);
                                    ((AppStrings) composer.consume(AppStrings2.localStrings)).getClass();
                                    str = AppStrings.productCaption;
                                    composer.endReplaceGroup();
                                }
                                // The first argument is null and the mask is 0. Picture URL, title
                                // and short author names all come from the product.
                                ProductTopBarKt.ProductTopBar(null, scrollBehavior, onBackClick, PhoneUtils.wrapText(str), product.getMainPicUrl(), product.getTitle(), product.getAuthorsShortNames(), composer, 0);
                            } else {
                                composer.startReplaceGroup(749928270);
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
