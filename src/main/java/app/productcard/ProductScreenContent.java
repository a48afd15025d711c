/*
 * Draws one of four screen parts chosen by kind: the product page toolbar, the address search
 * field, a feature flag header, or the page selection content. The three-argument constructor sets
 * kind 0 and stores the page actions, content state and alpha state, while the five-argument one
 * stores a Modifier, an owner and a listener with the kind given. invoke casts the three stored
 * objects back to the types its kind expects and forwards them with the composer to a single
 * drawing function, returning Unit.INSTANCE.
 */
package app.productcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;

import addresssearch.SelectAddressState;
import address.search.ui.AddressSearchScreens;
import callbacks.CatalogListener;
import color.ColorValue;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import app.endpoints.FeatureFlag;
import app.ui.shared.EndpointScreensKt;
import app.events.EventDomain;
import kotlin.jvm.functions.Function2;
import app.pageselection.ui.PageSelectionSection;
import app.product.actions.ProductCardState;
import app.product.actions.ProductPageActions;
import ru.galtano.mobile.ui.composables.primitive.ToolbarComposablesKt;
import app.ui.lambdas.ComposeUtils;

/**
 * Kind 0 = product page toolbar with back and share actions.
 * Parameters: modifier (ProductPageActions), arg1 (ContentState), arg2 (alpha state State).
 *
 * Kind 1 = address search text field.
 * Parameters: modifier (Modifier), arg1 (SelectAddressState), arg2 (Function1).
 *
 * Kind 2 = feature flag header section.
 * Parameters: modifier (Modifier), arg1 (BooleanFeatureFlag), arg2 (Function1).
 *
 * Other kinds = page selection content.
 * Parameters: modifier (Modifier), arg1 (EventDomain), arg2 (Function0).
 */
public final class ProductScreenContent implements Function2 {

    /**
     * Values other than 0, 1 and 2 all take the page selection branch.
     */
    public final int kind;
    /**
     * Holds a Modifier for the other kinds but the ProductPageActions for kind 0, despite its
     * name.
     */
    public final Object modifier;
    public final Object arg1;
    public final Object arg2;

    /**
     * Fixes kind at 0; the parameter named items becomes modifier, and arg becomes arg2, which
     * case 0 reads as the alpha for the toolbar colour.
     */
    public ProductScreenContent(
            ProductPageActions items,
            ProductCardState.ContentState owner,
            State arg) {
        this.kind = 0;
        this.modifier = items;
        this.arg1 = owner;
        this.arg2 = arg;
    }

    /**
     * listener is stored as arg2 and later cast to Function1 or Function0 by kind, so it must
     * implement the type that kind expects. Given kind 0, case 0 would cast a Modifier to
     * ProductPageActions and throw ClassCastException.
     */
    public ProductScreenContent(androidx.compose.ui.Modifier modifier,
                                Object owner,
                                CatalogListener listener,
                                int flags,
                                int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.arg1 = owner;
        this.arg2 = listener;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                ProductPageActions items = (ProductPageActions) modifier;
                ProductCardState.ContentState owner = (ProductCardState.ContentState) arg1;
                State arg = (State) arg2;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                // A null changed throws NullPointerException on unboxing. The second argument to
                // c.p is false only when flags & 3 equals 2 (for example 2 or 6) and true for 0, 1
                // or 3.
                int flags = (Integer) changed;
                if (c.p(flags & 1, (flags & 3) != 2)) {
                    Function0<Unit> navBackAction = items.navBackClick;
                    Function0<Unit> shareAction = items.shareClick;
                    // The title is read through owner.productMainData.product on each run.
                    String title = owner.productMainData.product.getTitle();
                    ProvidableCompositionLocal colorsLocal = DefaultCache.cache;
                    // The toolbar colour gets the alpha from the State value, read as a float on
                    // every call, and both the plain and the faded colour go to NavBarWithShare.
                    long fadedColor = ColorValue.withAlpha(((AppColors) c.k(colorsLocal)).toolbarColor(),
                            ((Number) arg.getValue()).floatValue());
                    ToolbarComposablesKt.NavBarWithShare(null, title, navBackAction, shareAction,
                            ((AppColors) c.k(colorsLocal)).toolbarColor(), fadedColor, 1, c, 12582912, 65);
                } else {
                    c.E();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.ui.Modifier mod = (androidx.compose.ui.Modifier) modifier;
                SelectAddressState state = (SelectAddressState) arg1;
                Function1 to = (Function1) arg2;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                // The line above only checks that changed is a non-null Integer; its value is not
                // passed on, and the text field receives ComposeUtils.updateChangedFlags(7)
                // instead.
                AddressSearchScreens.AddressTextField(mod, state, to, c,
                        ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.ui.Modifier mod = (androidx.compose.ui.Modifier) modifier;
                FeatureFlag.BooleanFeatureFlag flag = (FeatureFlag.BooleanFeatureFlag) arg1;
                Function1 toggleCallback = (Function1) arg2;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                // As in case 1, changed is only type-checked and updateChangedFlags(7) is passed,
                // with arg2 handed on as the toggle callback.
                EndpointScreensKt.FlagsHeaderSection(mod, flag, toggleCallback, c,
                        ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.Modifier mod = (androidx.compose.ui.Modifier) modifier;
                EventDomain block = (EventDomain) arg1;
                Function0 cartLambda = (Function0) arg2;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                // Here the constant is updateChangedFlags(1), not 7, and arg2 is cast to Function0
                // before being passed as the third argument.
                PageSelectionSection.PageSelectionContent(mod, block, cartLambda, c,
                        ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
