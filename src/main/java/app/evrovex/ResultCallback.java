/*
 * Reacts to a Boolean activity result by handing a true result to the view model of the stored
 * fragment. A false result is ignored in both branches.
 */
package app.evrovex;

import androidx.activity.result.ActivityResultCallback;

import notification.model.NotificationSetting;

import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment;
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsViewModel;
import ru.galtano.mobile.ui.featureScreens.zenrimex.ZenriMexFragment;

/**
 * Handles a Boolean activity result. caseId 0 needs a ZenriMexFragment, and any other value
 * needs a NotificationSettingsFragment.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int caseId;
    public final BaseFragment fragment;

    public ResultCallback(BaseFragment baseFragment, int i) {
        this.caseId = i;
        this.fragment = baseFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.caseId) {
            case 0: {
                ZenriMexFragment thanksFragment = (ZenriMexFragment) this.fragment;
                Boolean it = (Boolean) obj;
                // Reports only success, and the subscription result is always sent as true.
                if (it.booleanValue()) {
                    thanksFragment.getViewModel().sendNotificationSubscriptionResult(true);
                }
                return;
            }
            default: {
                NotificationSettingsFragment settingsFragment = (NotificationSettingsFragment) this.fragment;
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    NotificationSettingsViewModel viewModel = settingsFragment.getViewModel();
                    NotificationSetting.Channel mobilepush = NotificationSetting.Channel.mobilepush;
                    // bool is always true at this point, and it is paired with the mobile push
                    // channel.
                    viewModel.setNotificationSubscribed(bool, mobilepush);
                }
                return;
            }
        }
    }
}
