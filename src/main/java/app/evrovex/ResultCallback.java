package app.evrovex;

import androidx.activity.result.ActivityResultCallback;

import app.notifications.NotificationTypes;

import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment;
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsViewModel;
import ru.galtano.mobile.ui.featureScreens.zenrimex.ZenriMexFragment;

/**
 * Handles a Boolean activity result; the fragment must be a NotificationSettingsFragment (the
 * thanks page's case now sits in ZenriMexFragment's launcher).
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
            default: {
                NotificationSettingsFragment settingsFragment = (NotificationSettingsFragment) this.fragment;
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    NotificationSettingsViewModel viewModel = settingsFragment.getViewModel();
                    NotificationTypes.Type mobilepush = NotificationTypes.Type.mobilepush;
                    // The Boolean passed here is always true, and it is applied to the mobilepush
                    // type only.
                    viewModel.setNotificationSubscribed(bool, mobilepush);
                }
                return;
            }
        }
    }
}
