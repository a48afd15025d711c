/*
 * Holds suspend state for the factory's getPlatformProductsByType. Across suspensions it keeps the
 * resumed value, a label that records the resume point, and a results list. On invokeSuspend it
 * stores the value, sets the label's sign bit and calls back into the factory with itself.
 */
package productsource;

import coroutines.SuspendContinuation;
import coroutines.SuspendDebugInfo;

import java.util.ArrayList;

@SuspendDebugInfo(c = "ru.galtano.mobile.ui.featureScreens.productScreen.source.ProductScreenSourceFactory", f = "ProductScreenSourceFactory.kt", l = {22, 33, 35, 55, 61}, m = "getPlatformProductsByType")
public final class GetPlatformProductsByTypeContinuation extends SuspendContinuation {
    public ArrayList results;
    public Object result;
    public final ProductScreenSourceFactory factory;
    public int label;

    public GetPlatformProductsByTypeContinuation(ProductScreenSourceFactory productScreenSourceFactory, SuspendContinuation continuation) {
        super(continuation);
        this.factory = productScreenSourceFactory;
    }

    @Override // coroutines.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set while the low bits keep the resume point, e.g. label 2 becomes
        // Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null when resuming; the factory continues from this
        // object's state.
        return this.factory.getPlatformProductsByType(null, this);
    }
}
