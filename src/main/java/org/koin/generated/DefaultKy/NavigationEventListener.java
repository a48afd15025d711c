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
            // The time is read at callback time and handed to WebAuthTimeoutChecker. Only event 6
            // gets here, so no other navigation event launches work.
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            kotlinx.coroutines.BuildersKt.launch(CustomTabsServiceConnector.Companion.getServiceLazy().getValue().getIoScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> new WebAuthTimeoutChecker(timeInMillis).check(continuation));
        }
    }
}
