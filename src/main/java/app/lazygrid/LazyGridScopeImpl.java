/*
 * Collects grid intervals in call order. The constructor runs the given builder on this scope, and
 * each setContent or item call appends one interval to itemProviders, which getIntervals returns.
 * Field initializers run before the constructor body, so itemScope and the list already exist when
 * the builder runs.
 */
package app.lazygrid;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;

import app.lambda.ComposableLambda;
import app.mobile.callbacks.ComposeMiscLambda;
import app.mobile.callbacks.SpanFunctionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyGridScopeImpl extends LazyLayoutIntervalContent<LazyGridItem> implements NoAuthBottomSheetType {
    public static final ComposeMiscLambda identityFn = new ComposeMiscLambda(1);
    public boolean hasInitialItem;
    public final LazyGridItemScope itemScope = new LazyGridItemScope(this);
    public final MutableIntervalList<LazyGridItem> itemProviders = new MutableIntervalList<>();

    public LazyGridScopeImpl(Function1<? super NoAuthBottomSheetType, Unit> function1) {
        function1.invoke(this);
    }

    @Override
    public final void setContent(Function1 span, ComposableLambda content) {
        SpanFunctionAdapter spanFunctionAdapter = new SpanFunctionAdapter(span, 1);
        ItemTypeLambda itemTypeLambda = new ItemTypeLambda(0);
        LazyGridItemContent lazyGridItemContent = new LazyGridItemContent(content);
        ComposableLambda composableLambda = new ComposableLambda(-291643851, lazyGridItemContent, true);
        LazyGridItem lazyGridItem = new LazyGridItem(null, spanFunctionAdapter, itemTypeLambda, composableLambda);
        this.itemProviders.addInterval(1, lazyGridItem);
        this.hasInitialItem = true;
    }

    @Override
    public final void item(int count, Function1 key, ComposableLambda content) {
        LazyGridItem lazyGridItem = new LazyGridItem(key, identityFn, AppMetricaLogger.INSTANCE, content);
        this.itemProviders.addInterval(count, lazyGridItem);
    }

    @Override
    public final MutableIntervalList getIntervals() {
        return this.itemProviders;
    }
}
