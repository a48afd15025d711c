package ru.galtano.mobile.ui.featureScreens.settings;

/**
 * Dismiss is shared via INSTANCE; ShowErrorSnackbar has no shared instance.
 */
public abstract class SettingsEffect {

    public static final class Dismiss extends SettingsEffect {
        public static final Dismiss INSTANCE = new Dismiss();
    }

    public static final class ShowErrorSnackbar extends SettingsEffect {
    }
}
