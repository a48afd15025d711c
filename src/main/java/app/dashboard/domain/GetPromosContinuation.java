/*
 * Continuation for a suspending load on ProductsViewModel. It stores the resumed value in result
 * and its state in label, and when resumed it calls loadReservedOrders again with itself.
 */
package app.dashboard.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "ru.galtano.mobile.domain.dashboard.DashboardInteractor",
        f = "DashboardInteractor.kt",
        l = {41},
        m = "getPromos"
)
public final class GetPromosContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ProductsViewModel interactor;


    public GetPromosContinuation(ProductsViewModel interactor,ContinuationImpl completion) {
        super(completion);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label, in keeping with the Kotlin continuation convention, so
        // that the re-entered call is seen as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.loadReservedOrders(this);
    }
}
