/*
 * Rx consumer that casts each received value to ItemsSummary and then discards it.
 */
package app.checkout.rx;

import app.catalog.basket.ItemsSummary;

import io.reactivex.functions.Consumer;

public final class IgnoreResultConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ItemsSummary itemsSummary = (ItemsSummary) obj;
    }
}
