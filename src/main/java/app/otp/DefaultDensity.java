/*
 * Singleton coroutine context element that reports a motion duration scale of 1.0, so animations
 * running in such a context keep their normal speed. Lookup, removal and combination delegate to
 * the standard Element default implementations.
 */
package app.otp;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DefaultDensity implements MotionDurationScale {

    /**
     * The class holds no state, so one shared instance serves every use.
     */
    public static final DefaultDensity INSTANCE = new DefaultDensity();

    @Override
    public final float getScaleFactor() {
        return 1.0f;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        // Keyed by MotionDurationScale.Key, so adding this to a context replaces any other MotionDurationScale
        // element there.
        return MotionDurationScale.Key;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // A single element folds by applying the operation once, to the initial value and itself.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

}
