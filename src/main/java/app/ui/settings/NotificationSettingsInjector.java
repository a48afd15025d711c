package app.ui.settings;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface NotificationSettingsInjector {
    void inject(ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment fragment);
}
