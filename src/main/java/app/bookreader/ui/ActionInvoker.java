/*
 * Defers a call to a three-argument callback. When invoked, it passes the stored id, text and link
 * type to sender, in that order.
 */
package app.bookreader.ui;

import app.colors.LinkType;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final Function3 sender;
    public final LinkType meta;
    public final String id;
    public final String text;

    public ActionInvoker(Function3 sender, String id, String text, LinkType meta) {
        this.sender = sender;
        this.id = id;
        this.text = text;
        this.meta = meta;
    }

    @Override
    public final Object invoke() {
        String text = this.text;
        // Whatever sender returns is discarded, and the caller always gets Unit back.
        this.sender.invoke(this.id, text, this.meta);
        return Unit.INSTANCE;
    }
}
