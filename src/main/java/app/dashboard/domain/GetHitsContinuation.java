package app.dashboard.domain;

import app.continuations.Continuation2;
import app.continuations.DebugMetadata;

/**
 * Resume frame for DashboardInteractor.getHits; result and label hold its suspended state between
 * calls.
 */
@DebugMetadata(
        c = "ru.galtano.mobile.domain.dashboard.DashboardInteractor",
        f = "DashboardInteractor.kt",
        l = {25},
        m = "getHits"
)
public final class GetHitsContinuation extends Continuation2 {

    public Object result;
    public int label;
    public final DashboardInteractor interactor;


    public GetHitsContinuation(DashboardInteractor interactor,Continuation2 completion) {
        super(completion);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit before re-entering getHits with this same object; the lower label bits
        // are kept.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.getHits(this);
    }
}
