package org.koin.generated.DefaultKy;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

import java.util.Calendar;

public final class NavigationEventListener extends CustomTabsCallback {
    @Override
    public final void onNavigationEvent(int navigationEvent, Bundle extras) {
        super.onNavigationEvent(navigationEvent, extras);
        // 6: the custom tab was hidden
        if (navigationEvent == 6) {
            // The time is read at callback time and handed to TabHiddenContinuation. Only event 6
            // gets here, so no other navigation event launches work.
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            me.g_2.d(((CoroutineScopes) (ScopeProvider) CustomTabsServiceConnection.serviceLazy.getValue()).getIoScope(), null, null,
                    new TabHiddenContinuation(timeInMillis, null), 3);
        }
    }
}
