/*
 * Holds the resume state for loadDashboardData on the captured view model. result keeps the last
 * resumed value and label keeps the step marker. Each resumption re-enters loadDashboardData with
 * this object.
 */
package app.pullrefresh;

import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel", f="DashboardViewModel.kt", l={569}, m="getActualOrders")
public final class GetActualOrdersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DashboardViewModel viewModel;

    public GetActualOrdersContinuation(DashboardViewModel dashboardViewModel, Continuation completion) {
        super(completion);
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the highest bit of label and keeps its lower bits before control goes back into
        // loadDashboardData.
        this.label |= 0x80000000;
        return this.viewModel.loadDashboardData(this);
    }
}
