package app.reviewlist.ui;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

/**
 * Java forwarder for WriteReviewLambda case 1 (foundation's LazyLayout measure lambda): Compose
 * 1.7.6 keeps LazyLayoutItemContentFactory and LazyLayoutMeasureScopeImpl internal in Kotlin
 * (public on the JVM), so the measure scope over the factory and the subcompose scope is built here.
 */
public final class WriteReviewLambdaCalls {
    private WriteReviewLambdaCalls() {
    }

    public static LazyLayoutMeasureScope measureScope(Object itemContentFactory, SubcomposeMeasureScope scope) {
        return new LazyLayoutMeasureScopeImpl((LazyLayoutItemContentFactory) itemContentFactory, scope);
    }
}
