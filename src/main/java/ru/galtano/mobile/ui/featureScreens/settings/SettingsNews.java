package ru.galtano.mobile.ui.featureScreens.settings;

/**
 * The news carry no data and are shared via INSTANCE.
 */
public abstract class SettingsNews {

    public static final class Idle extends SettingsNews {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Failed extends SettingsNews {
        public static final Failed INSTANCE = new Failed();
    }
}
