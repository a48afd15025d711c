package app.settings;

import Yd.n_2;
import Yd.o_2;

import ru.galtano.mobile.ui.featureScreens.settings.SettingsAction;
import ru.galtano.mobile.ui.featureScreens.settings.SettingsCommand;
import ru.galtano.mobile.ui.featureScreens.settings.SettingsEvent;

public final class SettingsComponent extends k6.b<SettingsCommand, SettingsEvent, SettingsState, SettingsAction> {
    /**
     * Forwards every argument unchanged to k6.b, typed with the settings command, event, state and
     * action classes.
     */
    public SettingsComponent(Object value, n_2 firstHandler, n_2 secondHandler, o_2 thirdHandler, int flags) {
        super(value, firstHandler, secondHandler, thirdHandler, flags);
    }
}
