/*
 * Continuation for TextComposable.renderText that, when resumed, stores the outcome, sets the sign
 * bit of label while keeping its other bits, and calls renderText again with null and itself.
 */
package org.koin.generated.DefaultKy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ServiceContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TextComposable.renderText(null, this);
    }
}
