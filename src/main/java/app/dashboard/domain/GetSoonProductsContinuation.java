package app.dashboard.domain;

import app.continuations.Continuation2;
import app.continuations.DebugMetadata;

/**
 * Resume frame for DashboardInteractor.getSoonProducts; result and label hold its suspended state
 * between calls.
 */
@DebugMetadata(
        c = "ru.galtano.mobile.domain.dashboard.DashboardInteractor",
        f = "DashboardInteractor.kt",
        l = {29},
        m = "getSoonProducts"
)
public final class GetSoonProductsContinuation extends Continuation2 {

    public Object result;
    public int label;
    public final DashboardInteractor interactor;


    public GetSoonProductsContinuation(DashboardInteractor interactor,Continuation2 completion) {
        super(completion);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit before re-entering getSoonProducts with this same object; the lower
        // label bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.getSoonProducts(this);
    }
}
