package ru.galtano.mobile.ui.featureScreens.onboarding.notifications;

/**
 * Base type for onboarding notification steps. Skipped holds no state, so the shared instance is
 * used.
 */
public abstract class OnboardingNotificationStep {

    public static final class  Skipped extends OnboardingNotificationStep {
        public static final  Skipped instance = new Skipped();
    }

}
