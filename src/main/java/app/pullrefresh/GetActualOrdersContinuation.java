/*
 * Continuation state for a suspending call on DashboardViewModel: it keeps the resumed result and
 * a label. On resume it re-enters DashboardViewModel.loadDashboardData, passing itself along.
 */
package app.pullrefresh;

import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel;
import app.coroutines.internal.Continuation2;
import app.coroutines.internal.DebugMetadata;

@DebugMetadata(c="ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel", f="DashboardViewModel.kt", l={569}, m="getActualOrders")
public final class GetActualOrdersContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final DashboardViewModel viewModel;

    public GetActualOrdersContinuation(DashboardViewModel dashboardViewModel, Continuation2 completion) {
        this.viewModel = dashboardViewModel;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The highest bit of label is set before re-entry, while the lower bits are kept.
        this.label |= 0x80000000;
        return DashboardViewModel.loadDashboardData(this.viewModel, this);
    }
}
