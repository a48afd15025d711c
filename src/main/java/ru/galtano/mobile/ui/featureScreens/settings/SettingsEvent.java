/*
 * Events for the settings screen. Init carries a signed-in flag and compares by value. Save and
 * Logout carry no data and each use a single shared instance.
 */
package ru.galtano.mobile.ui.featureScreens.settings;

public abstract class SettingsEvent {

    public static final class Init extends SettingsEvent {
        public final boolean isSigned;

        public Init(boolean isSigned) {
            this.isSigned = isSigned;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Init)) {
                return false;
            }
            // Equality depends only on isSigned. For example, new Init(true) equals another new
            // Init(true) but not new Init(false).
            return isSigned == ((Init) other).isSigned;
        }

        @Override
        public final int hashCode() {
            // Kept consistent with equals: equal flags give equal hashes.
            return Boolean.hashCode(isSigned);
        }

        @Override
        public final String toString() {
            return "Init(isSigned=" + isSigned + ")";
        }
    }

    /**
     * Without an equals override, comparisons rely on identity, so code should use INSTANCE.
     */
    public static final class Save extends SettingsEvent {
        public static final Save INSTANCE = new Save();
    }

    public static final class Logout extends SettingsEvent {
        public static final Logout INSTANCE = new Logout();
    }
}
