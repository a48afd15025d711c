package app.productcard;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import app.product.actions.ProductPageActions;

/**
 * A change of the player's playing state to playing forwards the captured text to onVideoPlayed,
 * regardless of the event time.
 */
public final class TextActionListener implements AnalyticsListener {
    public final /* synthetic */ ProductPageActions $callbacks;
    public final /* synthetic */ String $text;

    public TextActionListener(ProductPageActions productPageActions, String str) {
        this.$callbacks = productPageActions;
        this.$text = str;
    }

    @Override // androidx.media3.exoplayer.analytics.AnalyticsListener
    public final void onIsPlayingChanged(AnalyticsListener.EventTime view, boolean z) {
        if (z) {
            this.$callbacks.getOnVideoPlayed().invoke(this.$text);
        }
    }
}
