/*
 * Keeps the paused state of a ConstructorInteractor top-products lookup and, when resumed,
 * re-enters searchByIdsPaged with itself as the continuation.
 */
package app.constructor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.constructor.ConstructorInteractor", f = "ConstructorInteractor.kt", l = {53}, m = "getShelfProductsTop")
public final class ShelfProductsTopContinuation extends ContinuationImpl {
    // Outcome handed back by the awaited step, kept for the resumed method to read.
    public Object result;
    public int label;
    public final ConstructorInteractor outer;

    public ShelfProductsTopContinuation(ConstructorInteractor constructorInteractor, Continuation continuation2) {
        super(continuation2);
        this.outer = constructorInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the high bit lets searchByIdsPaged recognise a resume and continue from its
        // saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.outer.searchByIdsPaged(null, null, 0, false, this);
    }
}
