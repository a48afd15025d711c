package app.pullrefresh;

import androidx.activity.result.ActivityResultCallback;
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment;

public final class DashboardResultCallback implements ActivityResultCallback {
    public final DashboardFragment fragment;

    public DashboardResultCallback(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Only a granted result changes the view model. A denial leaves the permission flag as it
        // was.
        if(((Boolean) obj).booleanValue()) {
            this.fragment.getViewModel().setPermissionGranted(true);
        }
    }
}
