/*
 * Receives the boolean outcome of an activity result request for the onboarding notification
 * fragment. When the outcome is true, it posts a single Skipped step event to the fragment's view
 * model; a false outcome posts nothing.
 */
package app.ui.onboarding;

import androidx.activity.result.ActivityResultCallback;
import ru.galtano.mobile.ui.featureScreens.onboarding.notifications.OnboardingNotificationFragment;
import ru.galtano.mobile.ui.featureScreens.onboarding.notifications.OnboardingNotificationStep;

public final class OnboardingNotificationResultCallback implements ActivityResultCallback {
    public final OnboardingNotificationFragment fragment;

    public OnboardingNotificationResultCallback(OnboardingNotificationFragment onboardingNotificationFragment) {
        this.fragment = onboardingNotificationFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The result is unboxed directly, so a null or non-Boolean value throws here instead of
        // being treated as false.
        if(((Boolean) obj).booleanValue()) {
            this.fragment.getViewModel()
                    .postSingleEvents(new OnboardingNotificationStep[]{OnboardingNotificationStep.Skipped.instance});
        }
    }
}
