/*
 * Supplies composable content for several screens through one two-argument callback. The index
 * picks the branch, and up to three stored objects are cast to what that branch renders with.
 * Three branches draw only when the composer's p check on the flag bits passes and otherwise call
 * E; the product-item branch has no such check. The branches build a write-review top bar from the
 * review state, an about toolbar on a themed background, a product list item, or a display-info
 * provider that wraps content created for the fragment.
 */
package writereview;

import app.ui.lambdas.ComposeUtils;
import app.product.ui.ProductItemKt;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.DisplayInfoProvider;
import app.titlebar.CollapsingToolbarScrollBehavior;
import app.writereview.WriteReviewCallbacks;
import app.writereview.WriteReviewState;
import app.productpage.ProductTopBarKt;
import app.about.CollapsingToolbarKt;
import app.ui.compose3.ActionLambda;
import androidx.compose.runtime.Composer;
import compose.internal.AnimationSpec;
import compose.internal.ComposableLambdas;
import s0.BorderStrokeDefaults;
import V0.AnnotatedText;

import android.hardware.display.DisplayManager;
import android.view.WindowManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful;
import ru.galtano.mobile.ui.base.BaseFragment;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Picks the branch in invoke. Any value other than 0, 1 or 2 uses the display-info branch,
     * which expects a window manager, a display manager and a fragment.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScreenContentLambda(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes the index to 2, the product-item branch, and stores the modifier, product and click
     * handler in that order. The trailing int is not stored.
     */
    public ScreenContentLambda(androidx.compose.ui.Modifier modifier, ProductCatalogStateful product,
            Function1 onClick, int ignored) {
        this.caseIndex = 2;
        this.first = modifier;
        this.second = product;
        this.third = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {
                CollapsingToolbarScrollBehavior behavior = (CollapsingToolbarScrollBehavior) first;
                WriteReviewCallbacks callbacks = (WriteReviewCallbacks) second;
                WriteReviewState state = (WriteReviewState) third;
                Composer composer = (Composer) composerArg;
                int bits = (Integer) changedArg;
                // Both arguments come from the flag bits: the low bit, and whether the low two
                // bits differ from 2. Flags 2 give 0 and false, while flags 3 give 1 and true.
                if (composer.p(bits & 1, (bits & 3) != 2)) {
                    Function0<Unit> onBackClick = callbacks.onBackClick;
                    AppStrings strings = (AppStrings) composer.consume(AppStrings2.local);
                    // This only throws if the looked-up strings instance is null. The title itself
                    // comes from a static field, not from this instance.
                    strings.getClass();
                    String text = AppStrings.reviewTopBarTitle;
                    AnnotatedText annotatedText = new AnnotatedText(text);
                    String productImage = state.productImage;
                    String productTitle = state.productTitle;
                    String productAuthors = state.productAuthors;
                    int topBarFlags = 0;
                    ProductTopBarKt.ProductTopBar(null, behavior, onBackClick, annotatedText, productImage,
                            productTitle, productAuthors, composer, topBarFlags);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CollapsingToolbarScrollBehavior behavior = (CollapsingToolbarScrollBehavior) first;
                Function0 onBackClick = (Function0) second;
                Function0 onActionClick = (Function0) third;
                Composer composer = (Composer) composerArg;
                int bits = (Integer) changedArg;
                if (composer.p(bits & 1, (bits & 3) != 2)) {
                    // The background colour is looked up during composition, so it follows
                    // whatever colours the surrounding composition provides.
                    long color = ((AppColors) composer.consume(DefaultCache.cache)).toolbarBackground();
                    BorderStrokeDefaults.ColorBrushKey brush = BorderStrokeDefaults.DEFAULT;
                    androidx.compose.ui.Modifier modifier = compose.ModifierBridge.background(
                            androidx.compose.ui.Modifier.Companion, color, brush);
                    AppStrings strings = (AppStrings) composer.consume(AppStrings2.local);
                    strings.getClass();
                    String title = AppStrings.toolbarTitle;
                    int changed = 0;
                    float elevation = 0.0f;
                    CollapsingToolbarKt.AboutToolbar(modifier, elevation, behavior, title, onBackClick,
                            onActionClick, composer, changed);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) first;
                ProductCatalogStateful product = (ProductCatalogStateful) second;
                Function1 onClick = (Function1) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = ComposeUtils.updateChangedFlags(7);
                ProductItemKt.ProductItem(modifier, product, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                WindowManager windowManager = (WindowManager) first;
                DisplayManager displayManager = (DisplayManager) second;
                BaseFragment fragment = (BaseFragment) third;
                Composer composer = (Composer) composerArg;
                int bits = (Integer) changedArg;
                if (composer.p(bits & 1, (bits & 3) != 2)) {
                    // The fragment is handed to an ActionLambda with selector 5. That lambda
                    // becomes the content given to the display-info provider together with both
                    // managers.
                    ActionLambda provider = new ActionLambda(fragment, 5);
                    AnimationSpec content = ComposableLambdas.rememberComposableLambdaImpl(
                            -356692452, provider, composer);
                    int changed = 384;
                    DisplayInfoProvider.Provide(windowManager, displayManager, content, composer, changed);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
