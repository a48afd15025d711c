package app.pullrefresh;

import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment;

/**
 * Supplies the dependencies of the given DashboardFragment.
 */
public interface DashboardFragmentInjector {
    void inject(DashboardFragment dashboardFragment);
}
