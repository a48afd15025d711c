/*
 * Deferred composable call that captures a modifier, an edition list, padding values and three
 * callbacks. On each invoke it renders ProductItemKtKt.ProductListSection with them.
 */
package app.product.ui;

import androidx.compose.foundation.layout.PaddingValues;
import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditionsContent implements Function2 {

    public final Modifier modifier;
    public final List editions;
    public final PaddingValues style;
    public final Function1 onSelect;
    public final Function1 onOpen;
    public final Function0 onClose;

    public EditionsContent(Modifier modifier, List editions, PaddingValues style, Function1 onSelect, Function1 onOpen, Function0 onClose, int i) {
        this.modifier = modifier;
        this.editions = editions;
        this.style = style;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onClose = onClose;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // The Composer arrives as the first argument. The second must be an Integer; it is unboxed
        // and ignored, so null there throws.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The change flags come from a fixed constant passed through updateChangedFlags. Every
        // invoke therefore passes the same flags, however this object was built.
        ProductItemKtKt.ProductListSection(this.modifier, this.editions, this.style, this.onSelect, this.onOpen, this.onClose, composer, ComposeUtils.updateChangedFlags(391));
        return Unit.INSTANCE;
    }
}
