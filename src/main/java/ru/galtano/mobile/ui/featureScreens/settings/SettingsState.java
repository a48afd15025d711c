package ru.galtano.mobile.ui.featureScreens.settings;

/**
 * Idle is the only state and is shared via INSTANCE.
 */
public abstract class SettingsState {

    public static final class Idle extends SettingsState {
        public static final Idle INSTANCE = new Idle();
    }
}
