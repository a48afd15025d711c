/*
 * Chip action listener that ignores the chip view and the boolean. On every action it passes the
 * captured text to the videoPlayed callback of the product page actions.
 */
package app.productcard;

import app.product.actions.ProductPageActions;
import app.ui.listeners.ChipActionListener;

public final class TextActionListener implements ChipActionListener {
    public final /* synthetic */ ProductPageActions $callbacks;
    public final /* synthetic */ String $text;

    public TextActionListener(ProductPageActions productPageActions, String str) {
        this.$callbacks = productPageActions;
        this.$text = str;
    }

    @Override // app.ui.listeners.ChipActionListener
    public final void onAction(ChipActionListener.ChipView view, boolean z) {
        this.$callbacks.videoPlayed.invoke(this.$text);
    }
}
