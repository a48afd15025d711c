/*
 * Deferred composable call with two modes fixed by the constructor: kind 0 renders ShelfKtKt.Shelf
 * for a product shelf, and kind 1 renders the sign-up fragment's ActionRow. content, extra and
 * flags are shared slots whose meaning depends on kind, and invoke casts them back to match that
 * mode.
 */
package app.product.ui;

import app.product.actions.ProductShelveActions;
import app.shelves.ProductShelfState;
import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment;

public final class ContentFactory implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final boolean enabled;
    public final Object content;
    public final int flags;
    public final Object extra;

    /**
     * Mode 0: flags reaches Shelf as an ordinary argument, while the change flags given to Shelf
     * come from a fixed constant.
     */
    public ContentFactory(Modifier modifier, boolean enabled, ProductShelfState content, int flags, ProductShelveActions ctaModel, int flags2) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        this.extra = ctaModel;
    }

    /**
     * Mode 1: changed is kept in flags and is ORed with 1 at call time to form the change flags
     * for ActionRow.
     */
    public ContentFactory(SignUpFragment signUpFragment, boolean z, Function0 function0, Modifier modifier, int changed) {
        this.kind = 1;
        this.content = signUpFragment;
        this.enabled = z;
        this.extra = function0;
        this.modifier = modifier;
        this.flags = changed;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Any kind other than 0 takes the sign-up branch. If content or extra does not match the
        // mode, the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                ProductShelfState shelve = (ProductShelfState) this.content;
                ProductShelveActions cta = (ProductShelveActions) this.extra;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                ShelfKtKt.Shelf(this.modifier, this.enabled, shelve, this.flags, cta, composer, ComposeUtils.updateChangedFlags(3079));
                return Unit.INSTANCE;
            }
            default: {
                SignUpFragment signUpFragment = (SignUpFragment) this.content;
                Function0 function0 = (Function0) this.extra;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                signUpFragment.ActionRow(this.enabled, function0, this.modifier, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
