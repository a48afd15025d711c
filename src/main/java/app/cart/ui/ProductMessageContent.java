/*
 * Replays a title, a message and a highlight flag into OrderMessage, with a fixed changed value of
 * 385 on every invocation.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

public final class ProductMessageContent implements Function2 {

    public final String title;

    public final String message;

    public final boolean highlighted;

    /**
     * The argument order is title, an unused int, message, then the flag; the int is not stored.
     */
    public ProductMessageContent(String str, int i7, String str2, boolean z) {
        this.title = str;
        this.message = str2;
        this.highlighted = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ComposeUtils.updateChangedFlags(385);
        OrderComposables.OrderMessage(this.title, this.message, this.highlighted, composer, changed);
        return Unit.INSTANCE;
    }
}
