/*
 * One Function2 class serving six composable bodies chosen by kind, with three untyped captured
 * objects whose types depend on that kind. Kind 0 renders the catalog screen state, 1 draws the
 * reviews top bar with a built title, 2 hosts a scaffold around a display lambda, 3 shows promo
 * filter chips, 4 shows the basket error content, and any other kind shows feature-flag toggles.
 * The objects must match the types the chosen branch casts to, or invoke throws
 * ClassCastException.
 */
package app.callbacks;

import android.hardware.display.DisplayManager;
import android.view.WindowManager;

import java.util.List;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.category2.CategoryViewState;

import app.snackbar.SnackbarHostState;

import app.lambdas.defaults.CatalogActions;

import app.titlebar.CollapsingToolbarScrollBehavior;

import app.reviewlist.ReviewListState;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;

import text.AnnotatedText;
import text.SearchTextStyle;

import app.productpage.ProductTopBarKt;

import app.tabs.PromoDirectionFilterChipsKt;

import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment;
import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment;

import app.ui.shared.EndpointScreensKt;

import scaffold.ScaffoldContent;

import compose.internal.ComposableLambdas;

import app.sheets.DisplayLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenLambda implements Function2 {

    /**
     * Selects the branch in invoke; any value outside 0 to 4 falls to the feature-flag branch.
     */
    public final int kind;
    /**
     * For kind 1 the three objects are the scroll behavior, the callback handed to the top bar and
     * the review list state; other kinds use them in their own order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ScreenLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Behaves like the four-argument constructor; the extra int is dropped.
     */
    public ScreenLambda(Object first, Object second, Object third, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Used only as the false outcome of the kind 1 check.
        boolean flag = false;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags come from the constant 1; the incoming int is only cast.
                CatalogComposables.renderScreenState((CategoryViewState) first,
                        (SnackbarHostState) second,
                        (CatalogActions) third, composer,
                        ComposeUtils.updateChangedFlags(1));
                break;
            case 1:
                CollapsingToolbarScrollBehavior collapsingToolbarScrollBehavior =
                        (CollapsingToolbarScrollBehavior) first;
                Function0 function0 = (Function0) second;
                ReviewListState reviewListState = (ReviewListState) third;
                composer = (Composer) obj;
                int i2 = ((Integer) obj2).intValue();
                // The body runs only when p, given bit 0 of the int and whether its low two bits
                // differ from 2, returns true; otherwise E is called. For example i2 = 2 passes
                // false and i2 = 3 passes true.
                if (composer.p(i2 & 1, (i2 & 3) != 2 ? true : flag)) {
                    composer.M(-2097997425);
                    AnnotatedText.Builder builder = new AnnotatedText.Builder();
                    ((AppStrings) composer.consume(AppStrings2.local)).getClass();
                    builder.append(AppStrings.reviewsTitle);
                    // The equality check matches only a fully collapsed toolbar. Collapsed with a
                    // total of 12, the title is reviewsTitle followed by " – 12" with no extra
                    // style; at any other fraction the count follows a plain space and takes the
                    // text-color style.
                    if (collapsingToolbarScrollBehavior.state.getCollapsedFraction() == 1.0f) {
                        composer.M(-548736113);
                        composer.G();
                        builder.append(" – " + reviewListState.totalCount);
                    } else {
                        composer.M(-548647143);
                        SearchTextStyle searchTextStyle =
                                new SearchTextStyle(((AppColors) composer.consume(
                                        DefaultCache.cache)).getTextColor(), 0L,
                                        null, null, null, null, null, 0L,
                                        null, null, null, 0L, null,
                                        null, 65534);
                        // pushStyle returns an index that pop needs back; the finally block keeps
                        // push and pop paired even if append throws.
                        i2 = builder.pushStyle(searchTextStyle);
                        try {
                            builder.append(" " + reviewListState.totalCount);
                        } finally {
                            builder.pop(i2);
                        }
                        composer.G();
                    }
                    // The title is built before the top bar call, so it already reflects the
                    // collapse state read above.
                    AnnotatedText annotatedText = builder.build();
                    composer.G();
                    // The top bar also gets the product image, title and authors straight from the
                    // review list state.
                    ProductTopBarKt.ProductTopBar(null, collapsingToolbarScrollBehavior,
                            function0, annotatedText, reviewListState.productImage,
                            reviewListState.productTitle, reviewListState.productAuthors,
                            composer, 0);
                } else {
                    composer.E();
                }
                break;
            case 2:
                WindowManager windowManager = (WindowManager) first;
                DisplayManager displayManager = (DisplayManager) second;
                BaseBottomSheetDialogFragment baseBottomSheetDialogFragment =
                        (BaseBottomSheetDialogFragment) third;
                composer = (Composer) obj;
                int i3 = ((Integer) obj2).intValue();
                // Same check as kind 1: the body runs only when p returns true for bit 0 and the
                // test of the low two bits against 2.
                if (composer.p(i3 & 1, (i3 & 3) != 2)) {
                    // The scaffold receives a remembered lambda, created with the given constant
                    // key, that wraps the window manager, display manager and fragment; the false,
                    // 48 and 1 are passed as given.
                    ScaffoldContent.Scaffold(false, ComposableLambdas.rememberComposableLambdaImpl(1230726771,
                            new DisplayLambda(windowManager,
                                    displayManager,
                                    baseBottomSheetDialogFragment), composer), composer, 48, 1);
                } else {
                    composer.E();
                }
                break;
            case 3:
                Modifier modifier = (Modifier) first;
                List list = (List) second;
                Function1 function1 = (Function1) third;
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags come from the constant 1; the incoming int is only cast.
                i2 = ComposeUtils.updateChangedFlags(1);
                PromoDirectionFilterChipsKt.PromoDirectionFilterChips(modifier, list, function1, composer, i2);
                break;
            case 4:
                BasketFragment basketFragment = (BasketFragment) first;
                Modifier modifier2 = (Modifier) second;
                Function0 function2 = (Function0) third;
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                i2 = ComposeUtils.updateChangedFlags(1);
                // The call goes to a method on the captured fragment itself, so the fragment must
                // stay reachable as long as this lambda is.
                basketFragment.ErrorContent(modifier2, function2, composer, i2);
                break;
            default:
                modifier = (Modifier) first;
                Function0 function3 = (Function0) second;
                Function0 function4 = (Function0) third;
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other branches, flags here are computed from 7 rather than 1.
                i2 = ComposeUtils.updateChangedFlags(7);
                EndpointScreensKt.FeatureFlagsToggles(modifier, function3, function4, composer, i2);
                break;
        }
        return Unit.INSTANCE;
    }

}
