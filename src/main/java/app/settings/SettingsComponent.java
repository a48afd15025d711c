package app.settings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.galtano.mobile.ui.featureScreens.settings.SettingsAction;
import ru.galtano.mobile.ui.featureScreens.settings.SettingsCommand;
import ru.galtano.mobile.ui.featureScreens.settings.SettingsEvent;

public final class SettingsComponent extends k6.b<SettingsCommand, SettingsEvent, SettingsState, SettingsAction> {
    /**
     * Forwards every argument unchanged to k6.b, typed with the settings command, event, state and
     * action classes.
     */
    public SettingsComponent(Object value, Function2 firstHandler, Function2 secondHandler, Function3 thirdHandler, int flags) {
        super(value, firstHandler, secondHandler, thirdHandler, flags);
    }
}
