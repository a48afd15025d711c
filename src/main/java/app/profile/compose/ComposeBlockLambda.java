/*
 * Packs a kind selector, an int of bits and up to three captured objects into one two-argument
 * callback, so invoke can route a Composer and an Integer to one of three composable calls. Kind 0
 * re-calls the profile fragment's UserInfo, kind 1 re-calls the basket fragment's CartContent, and
 * any other kind builds a cart item's action row. Each kind expects its own types in target, first
 * and second, because they are read back by casting.
 */
package app.profile.compose;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;

import app.basket2.BasketActions;
import app.basket4.CartState;
import app.basket.composables.CartItemViews;
import app.basket2.BasketProductState;
import app.eventpage.BasketItemFunction;
import app.product.compose.ContentLambda;
import app.ui.compose2.CallbackLambda;
import app.ui.extensions.ModifierExtensionsKt2;

import Yd.n_2;

public final class ComposeBlockLambda implements n_2 {
    public final Object second;
    public final Object target;
    public final Object first;
    public final int changedBits;
    public final int kind;

    /**
     * Arguments come as target, first, second, bits, kind; a kind that does not match the captured
     * types fails with ClassCastException only when invoke runs.
     */
    public ComposeBlockLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
        this.changedBits = i;
    }

    @Override // Yd.n_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                Modifier modifier = (Modifier) this.first;
                ProfileState profileState = (ProfileState) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing 1 sets the lowest bit before ComposeUtils receives the bits, so stored
                // bits 6 become 7 and 7 stays 7.
                profileFragment.UserInfo(modifier, profileState, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 1:
                BasketFragment basketFragment = (BasketFragment) this.target;
                CartState.Content content = (CartState.Content) this.first;
                BasketActions basketActions = (BasketActions) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                basketFragment.CartContent(content, basketActions, composer2, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                BasketProductState basketProductState = (BasketProductState) this.target;
                Function1 onQuantityChange = (Function1) this.first;
                Function1 onDeleteClick = (Function1) this.second;
                Composer composer3 = (Composer) obj;
                int flags = (Integer) obj2;
                // The second argument is false only when the low two bits equal 2, so flags 2
                // gives false while 0 or 3 gives true; when p returns false the row is skipped and
                // E is called.
                if (composer3.p(flags & 1, (flags & 3) != 2)) {
                    // Here changedBits is not a flag set but the number passed to j1, whose float
                    // result becomes the row height.
                    float spacing = ((j1.c_2) composer3.k(y0_2.h_3)).j1(this.changedBits);
                    Modifier modifier2 = ModifierExtensionsKt2.applyWith(compose.ModifierBridge.height(Modifier.Companion, spacing), basketProductState.modifierValue(), new BasketItemFunction(1));
                    boolean isAvailable = basketProductState.item.available;
                    boolean isBookmarkLoading = basketProductState.isBookmarkLoading;
                    boolean isDeleteLoading = basketProductState.isDeleteLoading;
                    boolean z = composer3.L(onQuantityChange) | composer3.z(basketProductState);
                    Object x = composer3.x();
                    Object object = Composer.Companion.Empty;
                    // A new ContentLambda is made and handed to q only when either check on the
                    // callback or state reports true, or the value read back equals
                    // Composer.Companion.Empty; otherwise the earlier object is reused.
                    if (z || x == object) {
                        x = new ContentLambda(onQuantityChange, 2, basketProductState);
                        composer3.q(x);
                    }
                    Function0 function0 = (Function0) x;
                    boolean z2 = composer3.L(onDeleteClick) | composer3.z(basketProductState);
                    Object x2 = composer3.x();
                    if (z2 || x2 == object) {
                        x2 = new CallbackLambda(onDeleteClick, 7, basketProductState);
                        composer3.q(x2);
                    }
                    CartItemViews.CartItemActions(modifier2, isAvailable, isDeleteLoading, isBookmarkLoading, function0, (Function0) x2, composer3, 0);
                } else {
                    composer3.E();
                }
                return Unit.INSTANCE;
        }
    }
}
