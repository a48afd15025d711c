/*
 * Three composable content bodies share one Function2 that takes a Composer and a changed-flags
 * int, with kind choosing the body and first and second carrying two captured values. Each branch
 * applies the same gate to the flags: it draws only when composer.p returns true, and otherwise
 * calls composer.E and draws nothing. Kind 0 draws a top bar with a back button on the theme
 * background, kind 1 draws a search navigation bar showing the current query, and any other kind
 * renders a promo description as HTML with image tags removed. Colors, strings and typography are
 * read from composition locals during the call.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import Yd.n_2;

import app.ui.buttons.TopBarKt;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;
import app.searchresult.SearchResultActions;
import app.searchresult.SearchResultState;
import app.promo2.PromoDomain;
import promo.detail2.PromoDetailActions;
import app.titlebar.CollapsingToolbarScrollBehavior;

import V0.H_2;

import androidx.compose.ui.graphics.Shape;

import ru.galtano.mobile.ui.composables.primitive.ToolbarComposablesKt;

public final class ContentComposable implements n_2 {
    /**
     * first and second are cast per kind: scroll behavior and back callback for 0, search state
     * and actions for 1, promo and detail actions otherwise.
     */
    public final Object first;
    public final int kind;
    public final Object second;

    public ContentComposable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {

            case 0: {
                CollapsingToolbarScrollBehavior behavior = (CollapsingToolbarScrollBehavior) this.first;
                Function0 onBackClick = (Function0) this.second;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The first argument is the lowest flag bit; the second is false only when the two
                // lowest bits equal 2, so changed 2 gives false while 0 or 3 give true.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    long background = ((AppColors) composer.consume(DefaultCache.cache)).getBackground();
                    androidx.compose.ui.graphics.Shape shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                    Modifier modifier = compose.ModifierBridge.background(Modifier.Companion, background, shape);
                    ((AppStrings) composer.consume(AppStrings2.LocalStrings)).getClass();
                    TopBarKt.TopBarWithBackButton(modifier, 0.0f, behavior, AppStrings.backButtonTitle, onBackClick, composer, 0);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                SearchResultState state = (SearchResultState) this.first;
                SearchResultActions actions = (SearchResultActions) this.second;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    ProvidableCompositionLocal colorsLocal = DefaultCache.cache;
                    // Both background and text colors come from the same colors local through k,
                    // whereas kind 0 reads its colors through consume.
                    long background = ((AppColors) composer.k(colorsLocal)).getBackground();
                    androidx.compose.ui.graphics.Shape shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                    Modifier modifier2 = compose.ModifierBridge.background(Modifier.Companion, background, shape);
                    long text = ((AppColors) composer.k(colorsLocal)).getText();
                    // The bar shows state.query, back and search taps go straight to the actions'
                    // callbacks, and the trailing 0 and 48 are passed through as flag values.
                    ToolbarComposablesKt.NavBarWithSearch(modifier2, state.query, actions.onBackClick, actions.onSearchClick, null, 0L, text, composer, 0, 48);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }

            default: {
                PromoDomain newsItem = (PromoDomain) this.first;
                PromoDetailActions actions2 = (PromoDetailActions) this.second;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier3 = compose.LayoutBridge.padding(Modifier.Companion, 20, 0.0f, 2);
                    // Example: "<p>Hi<img src=x></p>" becomes "<p>Hi</p>", because the pattern
                    // runs from "<img" plus whitespace to the first ">"; a bare "<img>" with no
                    // space is left in place.
                    String description = newsItem.description;
                    // Inline images are removed from the HTML before it is rendered
                    String withoutImages = new Regex("<img\\s+[^>]*>").d(description, "");
                    ((Typography) composer.consume(AppLocals.LocalValues)).getClass();
                    // The base style is textStyleM recoloured to the theme text color by P_2.a;
                    // the accent color is passed separately in the H_2 argument below.
                    V0.P_2 textStyle = Typography.textStyleM;
                    ProvidableCompositionLocal colorsLocal = DefaultCache.cache;
                    // Links in the rendered HTML are delivered to actions2.onHtmlLinkClick, and 48
                    // and 2936 are passed unchanged as flag arguments.
                    J8.h.g(withoutImages, modifier3,
                            V0.P_2.a(textStyle, ((AppColors) composer.k(colorsLocal)).getText(), 0L, null, null, 0L, 0L, null, null, 16777214),
                            false, 0, 0, null, actions2.onHtmlLinkClick, 0L, 0,
                            new H_2(((AppColors) composer.k(colorsLocal)).getAccent(), 0L, null, null, null, null, null, 0L, null, null, null,
                                    0L, null, null, 65534), composer, 48, 2936);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
