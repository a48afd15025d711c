/*
 * Declares one method that receives an OnboardingNotificationFragment instance.
 */
package app.ui.onboarding;

import ru.galtano.mobile.ui.featureScreens.onboarding.notifications.OnboardingNotificationFragment;

public interface OnboardingNotificationInjector {
    void injectOnboardingNotification(OnboardingNotificationFragment onboardingNotificationFragment);
}
