/*
 * Re-invokes one of five composables with three stored arguments, selected by kind, as a Function2
 * taking a Composer and a changed value. Kind 0 renders the certificate buy button from a
 * Modifier, an OrderFilter and a click action. Kind 1 renders a tag flow row from a Modifier, a
 * list and a selection callback. Kind 2 renders the location header preview and kind 3 the promo
 * detail scaffold, and every other kind renders a page text block. In each branch the changed
 * value is ignored and the constant 1 goes through updateChangedFlags, and the result is Unit.
 */
package app.ui.invokers;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.bookreader.ui.PageBlockTextKt;

import app.ui.details.TagComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.location.LocationComposables;

import pages.Page;

import app.productscreen.state.ProductScreenState;

import promo.detail.PromoDetailComposables;

import promo.detail2.PromoDetailActions;
import promo.detail2.PromoDetailState;

import ru.galtano.mobile.domain.city.model.LocationDomain;

import app.snackbar.SnackbarHostState;

import suggestion.OrderFilter;

public final class ComposeActionInvoker implements Function2 {
    /**
     * Selects the branch in invoke and so fixes the expected types of first, second and third.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The flags argument is not kept.
     */
    public ComposeActionInvoker(Object obj, Object obj2, Object obj3, int flags, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                OrderFilter orderFilter = (OrderFilter) this.second;
                Function0 function0 = (Function0) this.third;
                Composer composer2 = (Composer) composer;
                ((Number) changed).intValue();
                CertificateBuyButtonHost.CertificateBuyButton(modifier, orderFilter, function0, composer2, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Here second must be a List and third a Function1.
            case 1:
                Modifier modifier2 = (Modifier) this.first;
                List list = (List) this.second;
                Function1 function1 = (Function1) this.third;
                Composer composer3 = (Composer) composer;
                ((Number) changed).intValue();
                TagComposablesKt.TagFlowRow(modifier2, list, function1, composer3, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Here second is a LocationDomain and third a String.
            case 2:
                Modifier modifier3 = (Modifier) this.first;
                LocationDomain locationDomain = (LocationDomain) this.second;
                String str = (String) this.third;
                Composer composer4 = (Composer) composer;
                ((Number) changed).intValue();
                LocationComposables.LocationHeaderPreview(modifier3, locationDomain, str, composer4, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Here the three fields hold the screen state, the snackbar host state and the action
            // handlers, with no Modifier.
            case 3:
                PromoDetailState promoDetailState = (PromoDetailState) this.first;
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.second;
                PromoDetailActions promoDetailActions = (PromoDetailActions) this.third;
                Composer composer5 = (Composer) composer;
                ((Number) changed).intValue();
                PromoDetailComposables.PromoDetailScaffold(promoDetailState, snackbarHostState, promoDetailActions, composer5, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Kind 4 and any unrecognised kind end up here, expecting a Modifier, a
            // ProductScreenState and a Page.Block.
            default:
                Modifier modifier4 = (Modifier) this.first;
                ProductScreenState productScreenState = (ProductScreenState) this.second;
                Page.Block block = (Page.Block) this.third;
                Composer composer6 = (Composer) composer;
                ((Number) changed).intValue();
                PageBlockTextKt.PageBlockText(modifier4, productScreenState, block, composer6, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
