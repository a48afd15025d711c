package ru.galtano.mobile.ui.featureScreens.settings;

/**
 * Idle is the only news and is shared via INSTANCE.
 */
public abstract class SettingsNews {

    public static final class Idle extends SettingsNews {
        public static final Idle INSTANCE = new Idle();
    }
}
