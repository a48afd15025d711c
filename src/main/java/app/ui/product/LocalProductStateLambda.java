/*
 * Holds the arguments for ProductStateButtonKt.ProductActionButton and replays that call when
 * invoked with a Composer and an Integer whose value is ignored.
 */
package app.ui.product;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import ru.galtano.mobile.model.commonRepositories.product.LocalProductState;

public final class LocalProductStateLambda implements Function2 {
    public final Modifier modifier;
    public final LocalProductState productState;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Callback handed to ProductActionButton as is; this class never calls it itself.
     */
    public final Function0 onClick;

    public LocalProductStateLambda(
            Modifier modifier,
            LocalProductState productState,
            boolean enabled,
            boolean visible,
            Function0 onClick,
            int changedFlags) {
        this.modifier = modifier;
        this.productState = productState;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the constant 1 and the trailing argument to ProductActionButton is
        // always 0, so each invocation passes the same pair.
        int flags = ComposeUtils.updateChangedFlags(1);
        ProductStateButtonKt.ProductActionButton(
                modifier, productState, enabled, visible, onClick, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
