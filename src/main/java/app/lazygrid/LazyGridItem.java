/*
 * Supplies one grid interval to the lazy layout: key and content-type lambdas through the Interval
 * interface, plus a span lambda and the item body kept as public fields.
 */
package app.lazygrid;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

import kotlin.jvm.functions.Function2;
import app.lambda.ComposableLambda;

import kotlin.jvm.functions.Function1;

public final class LazyGridItem implements LazyLayoutIntervalContent.Interval {

    /**
     * Takes an item index, and its result is what the layout sees as that item's key.
     */
    public final Function1<Integer, Object> keyFn;
    /**
     * Not returned by either override, so span lookups have to read this field directly.
     */
    public final Function2<LazyGridSpanProvider, Integer, ItemSpan> spanFn;
    public final Function1<Integer, Object> typeFn;
    public final ComposableLambda content;

    public LazyGridItem(Function1 keyFn, Function2 spanFn, Function1 typeFn, ComposableLambda content) {
        this.keyFn = keyFn;
        this.spanFn = spanFn;
        this.typeFn = typeFn;
        this.content = content;
    }

    @Override
    public final Function1<Integer, Object> getKey() {
        return this.keyFn;
    }

    @Override
    public final Function1<Integer, Object> getType() {
        return this.typeFn;
    }
}
