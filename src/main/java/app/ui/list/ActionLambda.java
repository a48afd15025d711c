/*
 * Adapts one of five composable calls to the two-argument (composer, changed) function shape,
 * picking the call by the kind field set at construction. Each branch casts subject and callback
 * to the types it expects, so a kind value must be paired with matching objects or the casts throw
 * ClassCastException. Kinds 0 and 1, and every value not matched by a case, forward straight to a
 * rating dialog, a preorder item or a login prompt. Kinds 2 and 3 build a checkbox inline and
 * create its change handler only under the conditions the branch checks.
 */
package app.ui.list;

import app.ui.lambdas.ComposeUtils;

import app.productcard.ActionHandler;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.DefaultPresets;
import app.ui.sizing.StateCache;

import app.checkout.payment.PreorderViewsKt;

import checkbox.CheckboxKt;

import product.model.ProductDetailDomain;

import checkout.ui.CheckUiModel;

import app.basket4.CartState;

import app.basket2.BasketActions;
import app.basket2.BasketProductState;

import app.ui.qrcodebonuscard.LoyaltyScreenKt;

import shape.LazyKt;

import alignment.Alignment;
import alignment.AlignmentSpec;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function2 {
    /**
     * Branch selector for invoke: 0, 1, 2 and 3 each have their own case, and any other value
     * falls to the login prompt branch.
     */
    public final int kind;
    public final Object subject;
    public final Object callback;

    /**
     * Depending on kind, the callback may be a Function0, a Function1 or a BasketActions, and the
     * subject a votes object, a check model, cart content, a product state or a Modifier.
     */
    public ActionLambda(Object subject, int kind, Object callback) {
        this.kind = kind;
        this.subject = subject;
        this.callback = callback;
    }

    public ActionLambda(Object subject, Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    final ProductDetailDomain.VotesDetailed votesDetailed = (ProductDetailDomain.VotesDetailed) subject;
                    final Function0 function0 = (Function0) callback;
                    final Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    // The votes and callback are forwarded with a flag value computed from the
                    // constant 49, not from the incoming changed argument.
                    RatingComponentsKt.ratingDialog(votesDetailed, function0, composer2, ComposeUtils.updateChangedFlags(49));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    final CheckUiModel checkUiModel = (CheckUiModel) subject;
                    final Function0 onClick = (Function0) callback;
                    final Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    PreorderViewsKt.PreorderProductItem(checkUiModel, onClick, composer2, ComposeUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    final CartState.Content content = (CartState.Content) subject;
                    final BasketActions basketActions = (BasketActions) callback;
                    final Composer composer2 = (Composer) composer;
                    final int intValue = ((Integer) changed).intValue();
                    // The first argument is bit 0 of changed, and the second is whether bits 0-1
                    // differ from 2. For changed = 2 the second argument is false, and for changed
                    // = 0 or 1 it is true. When the check fails, E() is called instead of building
                    // the checkbox.
                    if (composer2.p(intValue & 1, (intValue & 3) != 2)) {
                        // The box is shown checked exactly when the content does not report
                        // hasNoFlaggedAvailable.
                        boolean checked = !content.hasNoFlaggedAvailable;
                        // The non-short-circuit | makes both L and z run on every pass, even when
                        // the first already returns true.
                        boolean invalid = composer2.L(basketActions) | composer2.z(content);
                        Object onCheckedChange = composer2.x();
                        // A new ActionHandler, tagged 2 and wrapping basketActions and content,
                        // replaces the stored value when either check reported true or the stored
                        // value equals the Composer.a_2.a marker. It is then handed to q.
                        // Otherwise the stored object is used as the change callback.
                        if (invalid || onCheckedChange == Composer.a_2.a) {
                            onCheckedChange = new ActionHandler(basketActions, 2, content);
                            composer2.q(onCheckedChange);
                        }
                        // No modifier is passed here, unlike the kind 3 checkbox.
                        CheckboxKt.Checkbox(checked, (Function1) onCheckedChange, null, false, null, null, composer2, 0, 0x3C);
                    }
                    else {
                        composer2.E();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    final BasketProductState basketProductState = (BasketProductState) subject;
                    final Function1 onToggle = (Function1) callback;
                    final Composer composer2 = (Composer) composer;
                    final int intValue = ((Integer) changed).intValue();
                    if (composer2.p(intValue & 1, (intValue & 3) != 2)) {
                        Modifier.Companion companion = Modifier.Companion;
                        AlignmentSpec boxAlignment = Alignment.Companion.DEFAULT;
                        Modifier aligned = androidx.compose.foundation.layout.b.a.a(companion, boxAlignment);
                        // The same -2 value is passed as both offset arguments to the layout
                        // helper.
                        float offset = -2;
                        Modifier shifted = androidx.compose.foundation.layout.e_2.b(aligned, offset, offset);
                        // The background colour comes from the AppColors read through
                        // DefaultCache.LOCAL in the current composition.
                        long background = ((AppColors) composer2.consume(DefaultCache.LOCAL)).backgroundColor();
                        ((DefaultPresets) composer2.k(StateCache.LOCAL)).getClass();
                        // On top of the aligned and offset modifier, this adds that background
                        // with a corner value of 4 converted by LazyKt.toDp, then a padding of 2.
                        Modifier modifier = compose.ModifierBridge.padding(compose.ModifierBridge.background(shifted,
                                background, LazyKt.toDp(4)), 2);
                        // The checked state is read directly from the item's code field.
                        boolean checked = basketProductState.item.code;
                        boolean invalid = composer2.L(onToggle) | composer2.z(basketProductState);
                        Object onCheckedChange = composer2.x();
                        if (invalid || onCheckedChange == Composer.a_2.a) {
                            // A handler tagged 4 wraps onToggle and the product state, rebuilt
                            // under the same conditions as in kind 2.
                            onCheckedChange = new ActionHandler(onToggle, 4, basketProductState);
                            composer2.q(onCheckedChange);
                        }
                        CheckboxKt.Checkbox(checked, (Function1) onCheckedChange, modifier, false, null, null, composer2, 0, 0x38);
                    }
                    else {
                        composer2.E();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any kind outside 0 to 3 lands here, so subject must be a Modifier and
                    // callback a Function0.
                    final Modifier modifier = (Modifier) subject;
                    final Function0 onLogin = (Function0) callback;
                    final Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    LoyaltyScreenKt.LoginPrompt(modifier, onLogin, composer2, ComposeUtils.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
        }
    }
}
