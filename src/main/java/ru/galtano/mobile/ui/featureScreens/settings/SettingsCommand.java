/*
 * Declares three payload-free settings commands as nested subclasses of one abstract base, so
 * receivers can tell them apart by concrete type alone.
 */
package ru.galtano.mobile.ui.featureScreens.settings;

/**
 * The commands carry no data and are shared via INSTANCE.
 */
public abstract class SettingsCommand {

    public static final class Refresh extends SettingsCommand {
        public static final Refresh INSTANCE = new Refresh();
    }

    public static final class Submit extends SettingsCommand {
        public static final Submit INSTANCE = new Submit();
    }

    public static final class DeleteAccount extends SettingsCommand {
        public static final DeleteAccount INSTANCE = new DeleteAccount();
    }
}
