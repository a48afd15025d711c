/*
 * One-method interface whose inject takes a SettingsFragment; what it does with it is left to
 * implementations.
 */
package app.settings;

import ru.galtano.mobile.ui.featureScreens.settings.SettingsFragment;

public interface SettingsFragmentInjector {
    void inject(SettingsFragment fragment);
}
